package com.jalvelix.baselib.model.pay;

/**
 * 创建订单的请求体（v2/mi-pay/createPostcardOrder）
 */
public class CreateOrderDTO {
}
