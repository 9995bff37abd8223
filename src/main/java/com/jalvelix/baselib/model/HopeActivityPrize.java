/*
 * Serializable holder for four integer prize amounts. Each amount is 0 until set, and the setters
 * accept any value, including negatives. It is nested in HopeActivity and is serialized along with
 * it.
 */
package com.jalvelix.baselib.model;

import java.io.Serializable;

public class HopeActivityPrize implements Serializable {
    private int leaf;

    private int halfCoupon;
    private int jujuTag;

    private int area;

    public int getLeaf() {
        return leaf;
    }

    public void setLeaf(int leaf) {
        this.leaf = leaf;
    }

    public int getHalfCoupon() {
        return halfCoupon;
    }

    public void setHalfCoupon(int halfCoupon) {
        this.halfCoupon = halfCoupon;
    }

    public int getJujuTag() {
        return jujuTag;
    }

    public void setJujuTag(int jujuTag) {
        this.jujuTag = jujuTag;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }
}
