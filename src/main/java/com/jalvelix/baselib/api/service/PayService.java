/*
 * Payment, order and coupon endpoints. Order-creation calls for products, postcards, tutor, camp
 * and mi-pay orders emit a payLog, and lookups such as getPayLog, getOrderInfo and wxPayNum yield
 * one too. Older payService calls pass every field as a URL query parameter, often alongside a
 * signature string. The v2 calls put the user id in the path or send a JSON body. No state is
 * held; each method call builds an independent request.
 */
package com.jalvelix.baselib.api.service;

import com.jalvelix.baselib.api.BaseJsonModel;
import com.jalvelix.baselib.model.Coupon;
import com.jalvelix.baselib.model.pay.BirthdayCoupon;
import com.jalvelix.baselib.model.pay.CancelOder;
import com.jalvelix.baselib.model.pay.CreateOrderDTO;
import com.jalvelix.baselib.model.pay.Orders;
import com.jalvelix.baselib.model.pay.PayType;
import com.jalvelix.baselib.model.pay.RefundMoney;
import com.jalvelix.baselib.model.pay.payLog;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PayService {

    /**
     * Hits the same endpoint as placeProductOrder but sends userId, count, platform and signature
     * as query parameters with an empty body instead of a JSON map.
     */
    @POST("payService/placeProductOrder")
    Observable<BaseJsonModel<payLog>> placeProductOrder2(@Query("userId") String userId,
                                                         @Query("count") int count,
                                                         @Query("platform") int platform,
                                                         @Query("signature") String signature);

    /**
     * The map is serialized as the JSON body by the configured converter, so its keys become the
     * JSON field names.
     */
    @POST("payService/placeProductOrder")
    Observable<BaseJsonModel<payLog>> placeProductOrder(@Body Map<String, Object> map);

    /**
     * hopeId is a query parameter, and a null hopeId is dropped from the URL rather than sent
     * empty.
     */
    @POST("payService/getOrders")
    Observable<BaseJsonModel<List<Orders>>> getOrders(@Query("hopeId") String hopeId);

    /**
     * Each map entry becomes a query parameter using its value's toString. Retrofit rejects a null
     * key or value with an IllegalArgumentException, so absent fields must be left out of the map.
     */
    @POST("payService/createTutorOrder")
    Observable<BaseJsonModel<payLog>> createTutorOrder(@QueryMap Map<String, Object> map);

    /**
     * Every field is a query parameter. The int and long values, such as couponId and shippingFee,
     * are always sent, whereas a null String such as sendDate or userAddressId is omitted from the
     * URL.
     */
    @POST("payService/createPostcardOrderV2")
    Observable<BaseJsonModel<payLog>> createPostcardOrderV2(@Query("userId") String userId,
                                                            @Query("hopeId") String hopeId,
                                                            @Query("amount") int amount,
                                                            @Query("postcardId") String postcardId,
                                                            @Query("couponId") long couponId,
                                                            @Query("sendDate") String sendDate,
                                                            @Query("userAddressId") String userAddressId,
                                                            @Query("shippingFee") int shippingFee,
                                                            @Query("signature") String signature);

    /**
     * Takes exactly the same parameters as createPostcardOrderV2 and differs only in the endpoint
     * path. A field added to one is not picked up by the other.
     */
    @POST("payService/aliCreatePostcardOrder")
    Observable<BaseJsonModel<payLog>> aliCreatePostcardOrder(@Query("userId") String userId,
                                                             @Query("hopeId") String hopeId,
                                                             @Query("amount") int amount,
                                                             @Query("postcardId") String postcardId,
                                                             @Query("couponId") long couponId,
                                                             @Query("sendDate") String sendDate,
                                                             @Query("userAddressId") String userAddressId,
                                                             @Query("shippingFee") int shippingFee,
                                                             @Query("signature") String signature);

    //未付款取消订单
    @POST("payService/cancelOrderV2")
    Observable<BaseJsonModel<CancelOder>> cancelOrder(@Query("ordersId") String ordersId,
                                                      @Query("signature") String signature,
                                                      @Query("userId") String userId);

    /**
     * mallOrdersId is an int here, while cancelOrder takes its order id as a String. Both reach
     * the server as query text.
     */
    @POST("payService/cancelMallOrder")
    Observable<BaseJsonModel<Object>> cancelMallOrder(@Query("mallOrdersId") int mallOrdersId
            , @Query("signature") String signature);

    //获取支付信息  微信用
    @POST("payService/getPayLog")
    Observable<BaseJsonModel<payLog>> getPayLog(@Query("wxOrdersNum") String wxOrdersNum);

    //获取支付信息
    @POST("aliService/orderInfoV2")
    Observable<BaseJsonModel<payLog>> getOrderInfo(@Query("userId") String userId,
                                                   @Query("amount") int amount,
                                                   @Query("signature") String signature,
                                                   @Query("payType") int payType,
                                                   @Query("couponId") long couponId);

    //微信发送数据得到订单号
    @POST("payService/wxPayNum")
    Observable<BaseJsonModel<payLog>> wxPayNum(@Query("userId") String userId,
                                               @Query("amount") int amount,
                                               @Query("signature") String signature);

    //微信发送数据得到订单号
    @POST("payService/wxPayNum")
    Observable<BaseJsonModel<payLog>> wxPayNumV2(@Query("userId") String userId,
                                                 @Query("amount") int amount,
                                                 @Query("signature") String signature,
                                                 @Query("payType") int payType,
                                                 @Query("couponId") long couponId);


    //修改用户订单信息
    @POST("payService/updateOrdersUserAddressV2")
    Observable<BaseJsonModel<Object>> updateOrdersUserAddressV2(@Query("ordersId") String ordersId,
                                                                @Query("realname") String realname,
                                                                @Query("address") String address,
                                                                @Query("mobile") String mobile,
                                                                @Query("signature") String signature,
                                                                @Query("province") String province,
                                                                @Query("city") String city,
                                                                @Query("district") String district);

    //获取商品订单
    @POST("payService/getProductOrders")
    Observable<BaseJsonModel<List<Orders>>> getProductOrders(@Query("userId") String userId,
                                                             @Query("signature") String signature);

    //获取优惠券
    @POST("payService/getCoupons")
    Observable<BaseJsonModel<List<Coupon>>> getCoupons(@Query("userId") String userId);

    /**
     * Like getProductOrders but adds productId as a query parameter. A null productId is omitted.
     */
    @POST("payService/getOrderDetailListH5")
    Observable<BaseJsonModel<List<Orders>>> getOrderDetailListH5(@Query("userId") String userId,
                                                                 @Query("productId") String productId,
                                                                 @Query("signature") String signature);

    /**
     * The user id fills a path segment, so a null userId makes the request fail with an
     * IllegalArgumentException when it is built.
     */
    @GET("v2/pay/getPayTypeListV4/{userId}")
    Observable<BaseJsonModel<List<PayType>>> getPayTypeList(@Path("userId") String userId);

    /**
     * Follows the same query-map rules as createTutorOrder: entries become query parameters and a
     * null key or value is rejected.
     */
    @POST("payService/createCampOrder")
    Observable<BaseJsonModel<payLog>> createCampOrder(@QueryMap Map<String, Object> map);

    //获取私人备忘录金额
    @GET("v2/pay/getPayment/{userId}")
    Observable<BaseJsonModel<String>> getPayment(@Path("userId") String userId);

    @GET("v2/coupon/getCanReceiveBirthdayCoupon/{userId}")
    Observable<BaseJsonModel<BirthdayCoupon>> getCanReceiveBirthdayCoupon(@Path("userId") String userId);

    @GET("v2/coupon/getCanReceiveCouponInfoV2/{userId}")
    Observable<BaseJsonModel<List<Coupon>>> getCanReceiveCouponInfo(@Path("userId") String userId);

    //误发退款
    @GET("v2/pay/getMaterialRefundMoney")
    Observable<BaseJsonModel<RefundMoney>> getMaterialRefundMoney(@Query("userId") String userId,
                                                                  @Query("ordersId") int ordersId);

    /**
     * Uses POST but sends no body. The user id in the path is the only input.
     */
    @POST("v2/coupon/pick/{userId}")
    Observable<BaseJsonModel<List<Coupon>>> getCouponsV2(@Path("userId") String userId);

    /**
     * Adds voiceId to the usual order fields. All four numeric values are primitives and so always
     * appear in the query, for example couponId=0 when the caller passes 0.
     */
    @POST("payService/payByCoupon")
    Observable<BaseJsonModel<Integer>> payByCoupon(@Query("userId") String userId, @Query("amount") int amount, @Query("signature") String signature,
                                                   @Query("payType") int payType, @Query("couponId") long couponId, @Query("voiceId") int voiceId);

    @POST("v2/coupon/pickByScopeTypes")
    Observable<BaseJsonModel<List<Coupon>>> pickByScopeTypes(@Body Map<String, Object> map);

    @POST("v2/coupon/receiveCouponV2")
    Observable<BaseJsonModel<Integer>> receiveCoupon(@Body Map<String, Object> map);

    //小米支付
    @GET("v2/mi-pay/getCoupons/{userId}")
    Observable<BaseJsonModel<List<Coupon>>> getMiCoupons(@Path("userId") String userId);

    /**
     * Unlike the other order calls, the body is a typed CreateOrderDTO serialized by the converter
     * rather than a loose map.
     */
    @POST("v2/mi-pay/createPostcardOrder")
    Observable<BaseJsonModel<payLog>> createMiPostcardOrder(@Body CreateOrderDTO map);

    /**
     * Sent as a PUT with an empty body. ordersId and userId go into the query, and the Boolean
     * payload carries the server's answer.
     */
    @PUT("v2/mi-pay/payOrder")
    Observable<BaseJsonModel<Boolean>> payMiOrder(@Query("ordersId") int ordersId,
                                                  @Query("userId") String userId);

}
