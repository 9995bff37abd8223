/*
 * Unrelated endpoints: accusation reports, app version and switch flags, file downloads, health
 * checks, payment and login helpers, and config lookups. Methods with a fixed path resolve against
 * the Retrofit base URL. Those taking an @Url argument go to whatever absolute or relative address
 * the caller passes. Download methods hand back the raw ResponseBody for the caller to read, one
 * returns the whole Response, and the rest decode JSON into BaseJsonModel or a plain Map.
 */
package com.jalvelix.baselib.api.service;

import com.jalvelix.baselib.api.BaseJsonModel;
import com.jalvelix.baselib.model.AccusationType;
import com.jalvelix.baselib.model.AppVersion;
import com.jalvelix.baselib.model.ClubPayedValue;
import com.jalvelix.baselib.model.CooperationUrl;
import com.jalvelix.baselib.model.CouponTime;
import com.jalvelix.baselib.model.SwitchConfig;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface OtherServer {
    @POST("accusationService/getAccusationTypes")
    Observable<BaseJsonModel<List<AccusationType>>> getAccusationTypes();

    /**
     * All five values travel as query parameters on a POST with no body. A null String is left out
     * of the URL, while the primitive accusationTypeId is always sent.
     */
    @POST("accusationService/addAccusation")
    Observable<BaseJsonModel<Object>> addAccusation(@Query("hopeId") String hopeId, @Query("hopeReplyId") String hopeReplyId,
                                                    @Query("userId") String userId,
                                                    @Query("accusationTypeId") long accusationTypeId,
                                                    @Query("accusationInfo") String accusationInfo);

    @POST("accusationService/addAccusationV3")
    Observable<BaseJsonModel<Object>> addAccusationV3(@Query("userId") String userId,
                                                      @Query("accusationTypeId") long accusationTypeId,
                                                      @Query("accusationInfo") String accusationInfo,
                                                      @Query("subHopeId") String subHopeId);

    /**
     * 添加举报
     *
     * @param tapeId      被举报人语音id
     * @param defendantId 被举报人userId
     */
    @POST("accusationService/addAccusationV2")
    Observable<BaseJsonModel<Object>> addAccusationV2(@Query("hopeId") String hopeId,
                                                      @Query("userId") String userId,
                                                      @Query("accusationTypeId") long accusationTypeId,
                                                      @Query("accusationInfo") String accusationInfo,
                                                      @Query("tapeId") String tapeId,
                                                      @Query("defendantId") String defendantId);

    //android最新版本
    @POST("appVersionService/androidVersion")
    Observable<BaseJsonModel<AppVersion>> androidVersion();

    //android版本开关
    @POST("appVersionService/androidSwitch")
    Observable<BaseJsonModel<Integer>> androidSwitch();

    //商谈链接
    @GET("v2/hope/getCooperateInfo")
    Observable<BaseJsonModel<CooperationUrl>> getCooperateInfo();

    @POST("antiClockwiseService/getAntiClockwise")
    Observable<BaseJsonModel<String>> getAntiClockwise();

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String fileUrl);
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String fileUrl);
    @GET
    @Streaming
    Observable<ResponseBody> progressdownload(@Url String fileUrl);

    /**
     * The range string becomes the HTTP Range header, for example "bytes=1024-" to resume after
     * the first 1024 bytes. A null range omits the header and fetches the whole file.
     */
    @GET
    @Streaming
    Observable<ResponseBody> progressdownloadRange(@Header("Range") String range, @Url String fileUrl);

    @GET
    Observable<BaseJsonModel<Object>> pressureCheck(@Url String url);

    @POST
    Observable<BaseJsonModel<String>> healthcheck(@Url String url);

    /**
     * Wrapping in Response exposes the status code and headers. A non-2xx reply is emitted as a
     * value rather than an error, so the caller must check isSuccessful itself.
     */
    @GET("mobile_tel_segment.htm")
    Observable<Response<ResponseBody>> mobileNoTrack(@Query("tel")String tel);

    //获取微信prepayid
    @POST
    Observable<BaseJsonModel<String>> getWxPrepayId(@Url String url,@Body String body);

    @GET("v2/vip/preferentialTime")
    Observable<BaseJsonModel<CouponTime>> preferentialTime();

    @GET("v2/examGift/isOpen")
    Observable<BaseJsonModel<Boolean>> examGiftIsOpen();


    /**
     * Each request from this method carries the static header url_name with the value
     * loginTokenVerify. The reply is parsed straight into a string map rather than the
     * BaseJsonModel envelope.
     */
    @Headers({"url_name:loginTokenVerify"})
    @POST
    Observable<Map<String,String>> loginTokenVerify(@Url String url, @Body Map<String, String> map);

    //俱乐部支付
    @POST("v2/getClubPayedValue/{userId}")
    Observable<BaseJsonModel<ClubPayedValue>> getClubPayedValue(@Path("userId") String userId);

    //首页，栏目开关，价格
    @GET("v2/switchConfig/getSwitchConfig")
    Observable<BaseJsonModel<SwitchConfig>> getSwitchConfig();

}
