/*
 * Profile, matching, task and plan endpoints under the accompany/ path, each returning an RxJava
 * Observable of BaseJsonModel. Profile updates go up as multipart parts, one per map entry named
 * by its key. Most list and task calls send a caller-built Map as the JSON body through the
 * converter configured on the Retrofit instance. Single user or plan ids go into the URL path. The
 * three monthly user-list calls share one body shape and each emits a Page of CpUser.
 */
package com.jalvelix.baselib.api.service;

import com.jalvelix.baselib.api.BaseJsonModel;
import com.jalvelix.baselib.model.CpUser;
import com.jalvelix.baselib.model.Page;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

/**
 * Retrofit generates the implementation. The RxJava2 call adapter makes the HTTP call only when
 * the Observable is subscribed, and each new subscription sends the request again. A non-2xx
 * status arrives as onError.
 */
public interface AccompanyService {


    //设置个人信息
    @Multipart
    @POST("accompany/setUserInfo")
    Observable<BaseJsonModel<CpUser>> setCpUserInfo(
            @PartMap Map<String, RequestBody> map);

    //获取用户信息
    @GET("accompany/getUserInfo/{userId}")
    Observable<BaseJsonModel<CpUser>> getUserInfo(@Path("userId") String userId);

    //本月用户想了解的人
    @POST("accompany/getMatchUsers")
    Observable<BaseJsonModel<Page<CpUser>>> getMatchUsers(@Body Map<String, Object> map);


    //本月我想了解的人
    @POST("accompany/getILightUsers")
    Observable<BaseJsonModel<Page<CpUser>>> getILightUsers(@Body Map<String, Object> map);


    //本月想了解我的人
    @POST("accompany/getLightMeUsers")
    Observable<BaseJsonModel<Page<CpUser>>> getLightMeUsers(@Body Map<String, Object> map);


    //参与
    @POST("accompany/userJoin/{userId}")
    Observable<BaseJsonModel<Void>> setUserJoin(@Path("userId") String userId);


    //每天首页浮动图片点击
    @POST("accompany/sumTask")
    Observable<BaseJsonModel<Void>> sumTask(@Body Map<String, Object> map);


    //预测未来填写预测附言
    @POST("accompany/predictTask")
    Observable<BaseJsonModel<Void>> predictTask(@Body Map<String, Object> map);


    //提交月末规划
    @POST("accompany/submitMyPlan/{planId}")
    Observable<BaseJsonModel<Void>> submitMyPlan(@Path("planId") String planId);


    //赠送月末规划选择的限定心愿卡
    @POST("accompany/giveHopeGift")
    Observable<BaseJsonModel<Void>> giveHopeGift(@Body Map<String, Object> map);


    //获得参与人数
    @GET("accompany/getJoinCount")
    Observable<BaseJsonModel<Map<String, Integer>>> getJoinCount();

    //点亮心意用户是否VIP,剧幽币余额
    @POST("accompany/setVipAndJuju")
    Observable<BaseJsonModel<Void>> setVipAndJuju(@Body Map<String, Object> map);

}
