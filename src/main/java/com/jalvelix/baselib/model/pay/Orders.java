/*
 * Holds only an order's int id, exposed through a getter.
 */
package com.jalvelix.baselib.model.pay;

/**
 * 商城订单
 */
public class Orders {
    private int id;

    public int getId() {
        return id;
    }
}
