package com.jalvelix.baselib.api.service;

import com.jalvelix.baselib.api.BaseJsonModel;
import com.jalvelix.baselib.model.HopeActivity;
import com.jalvelix.baselib.model.HopeActivityMenu;
import com.jalvelix.baselib.model.Page;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 许愿活动
 */
public interface HopeActivityService {

    //获取点击弹窗
    @GET("hopeActivityService/getPopUpActivity/{userId}")
    Observable<BaseJsonModel<HopeActivity>> getPopUpActivity(@Path("userId") String userId);

    //获取首页活动
    @GET("hopeActivityService/getNeededActivity/{userId}")
    Observable<BaseJsonModel<HopeActivity>> getNeededActivity(@Path("userId") String userId);

    //获取侧边栏活动
    @GET("hopeActivityService/getHopeSide/{userId}")
    Observable<BaseJsonModel<HopeActivity>> getHopeSide(@Path("userId") String userId);

    //获取活动账户信息
    @GET("hopeActivityService/getMenuInfo/{userId}")
    Observable<BaseJsonModel<HopeActivityMenu>> getMenuInfo(@Path("userId") String userId);

    //发起活动
    @Multipart
    @POST("hopeActivityService/submitActivity")
    Observable<BaseJsonModel<HopeActivity>> submitActivity(@PartMap() Map<String, RequestBody> map);

    //获取活动列表
    @POST("hopeActivityService/getHopeActivities")
    Observable<BaseJsonModel<Page<HopeActivity>>> getHopeActivities(@Query("userId") String userId, @Query("pageNum") int page, @Query("perPageCount") int pageSize);

    //获取活动详情
    @GET("hopeActivityService/getActivityDetail/{activityId}/{userId}")
    Observable<BaseJsonModel<HopeActivity>> getActivityDetail(@Path("activityId") int ActivityId, @Path("userId") String userId);

    //删除图片
    @POST("hopeActivityService/deleteActivityImg")
    Observable<BaseJsonModel<Object>> deleteActivityImg(@Query("userId") String userId, @Query("activityId") int ActivityId, @Query("imageId") int imageId);

    //取消活动
    @POST("hopeActivityService/cancelActivity/{activityId}/{userId}")
    Observable<BaseJsonModel<Object>> cancelActivity(@Path("activityId") int ActivityId, @Path("userId") String userId);

}
