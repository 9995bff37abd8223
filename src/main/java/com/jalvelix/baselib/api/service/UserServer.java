/*
 * Declares the HTTP client contract for the user account, login, feedback, operation, birthday and
 * reporting endpoints, as a Retrofit interface whose implementation Retrofit generates at runtime.
 * Each method describes exactly one request: its verb and path, how arguments are encoded (query
 * string, form fields, multipart parts, path segments or a converted body) and the response type.
 * Every response except the two raw-URL calls is wrapped in BaseJsonModel and deserialized by
 * whatever converter the Retrofit instance was built with. Methods share no state and need no call
 * order; each returns an RxJava Observable that sends its request only when subscribed.
 */
package com.jalvelix.baselib.api.service;

import com.jalvelix.baselib.api.BaseJsonModel;
import com.jalvelix.baselib.model.FinAccount;
import com.jalvelix.baselib.model.HopeCoinLog;
import com.jalvelix.baselib.model.HopeObjCount;
import com.jalvelix.baselib.model.Page;
import com.jalvelix.baselib.model.TestPersonalCardList;
import com.jalvelix.baselib.model.User;
import com.jalvelix.baselib.model.UserAudition;
import com.jalvelix.baselib.model.UserFeedback;
import com.jalvelix.baselib.model.UserShareStatus;
import com.jalvelix.baselib.model.UserSupportReport;
import com.jalvelix.baselib.model.WxBindStatus;
import com.jalvelix.baselib.ui.user.model.PresenterValue;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit reads each method's annotations on its first invocation, unless the builder validates
 * eagerly, so an invalid combination such as form fields on a multipart method fails there and not
 * at compile time.
 */
public interface UserServer {

    /**
     * 校验手机号
     *
     * @param mobile
     * @return
     */
    @POST("userService/mobileIsExist")
    Observable<BaseJsonModel<String>> mobileIsExist(@Query("mobile") String mobile);

    /**
     * 校验手机号和微信openId
     *
     * @return
     */
    @POST("userService/checkMobileWithWx")
    Observable<BaseJsonModel<Object>> checkMobileWithWx(@Query("mobile") String mobile, @Query("signature") String signature);

    /**
     * 获取验证码
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("checkCodeService/sendCheckCodeV2")
    Observable<BaseJsonModel<Object>> sendCheckCode(@Field("mobile") String mobile, @Field("codeType") int type, @Field("signature") String signature);

    /**
     * 注册
     *
     * @param mobile
     * @param checkCode
     * @param passwd
     * @return 用户json
     */
    @FormUrlEncoded
    @POST("userService/regist")
    Observable<BaseJsonModel<User>> regist(@Field("mobile") String mobile, @Field("securityCode") String checkCode, @Field("password") String passwd, @Field("wxOpenId") String wxOpenId, @Field("signature") String signature, @Field("nickName") String nickName, @Field("sex") String sex, @Field("receivingAddress") String receivingAddress, @Field("faceFilePath") String faceFilePath);

    /**
     * 登录
     *
     * @param mobile
     * @param wxOpenId
     * @param passwd
     * @return 用户json
     */
    @FormUrlEncoded
    @POST("userService/login")
    Observable<BaseJsonModel<User>> login(@Field("mobile") String mobile, @Field("wxOpenId") String wxOpenId, @Field("password") String passwd, @Field("signature") String signature);


    /**
     * 重置密码
     *
     * @param mobile
     * @param checkCode
     * @param passwd
     * @return 用户json
     */
    @FormUrlEncoded
    @POST("userService/getBackPass")
    Observable<BaseJsonModel<User>> getBackPass(@Field("mobile") String mobile, @Field("password") String passwd, @Field("checkCode") String checkCode);

    /**
     * 绑定微信
     *
     * @param userId
     * @param openId
     * @param headPath
     * @param nickName
     * @return 更新后的User, 里面会包括openId
     */
    @POST("userService/bindWx")
    Observable<BaseJsonModel<User>> bindWx(@Query("userId") String userId, @Query("wxOpenId") String openId, @Query("wxFaceFilePath") String headPath, @Query("wxNickName") String nickName);

    /**
     * 通过微信，重新绑定手机号
     *
     * @param userId
     * @param openId
     * @param headPath
     * @param nickName
     * @return 更新后的User, 里面会包括openId
     */
    @POST("userService/rebindWx")
    Observable<BaseJsonModel<User>> rebindWx(@Query("userId") String userId, @Query("wxOpenId") String openId, @Query("wxFaceFilePath") String headPath, @Query("wxNickName") String nickName);

    /**
     * 检查微信授权状态
     *
     * @param openId
     * @return
     */
    @POST("userService/getWxBindStatusV2")
    Observable<BaseJsonModel<WxBindStatus>> getWxBindStatusV2(@Query("wxOpenId") String openId);

    /**
     * 解绑微信
     *
     * @param userId
     * @param openId
     * @return 更新后的User
     */
    @POST("userService/unBindWx")
    Observable<BaseJsonModel<User>> unBindWx(@Query("userId") String userId, @Query("wxOpenId") String openId);

    /**
     * 使用微信code登录
     *
     * @param code
     * @return
     */
    @POST("userService/wxLogin")
    Observable<BaseJsonModel<User>> wxLogin(@Query("code") String code);

    /**
     * 重置密码
     *
     * @param mobile
     * @param checkCode
     * @param newPasswd
     * @return
     */
    @FormUrlEncoded
    @POST("userService/resetPassword")
    Observable<BaseJsonModel<Object>> resetPassword(@Field("mobile") String mobile, @Field("securityCode") String checkCode, @Field("password") String newPasswd);

    /**
     * 更新密码
     *
     * @param userId
     * @param password
     * @param newPasswd
     * @return
     */
    @FormUrlEncoded
    @POST("userService/updatePass")
    Observable<BaseJsonModel<User>> updatePass(@Field("userId") String userId, @Field("newPass") String newPasswd, @Field("oldPass") String password);

    /**
     * Every map entry becomes a form field. With encoded set to true, keys and values are sent as
     * given and not URL-encoded again, so callers must encode reserved characters such as & or =
     * themselves. Values are turned into text with their string form. Retrofit rejects a null key
     * or value with IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("userService/updateUserV2")
    Observable<BaseJsonModel<User>> updateUser(@FieldMap(encoded = true) Map<String, Object> data);

    /**
     * Unlike updateUser, this map is not sent as form fields: it is serialized whole into the
     * request body by the configured converter, under a different path prefix.
     */
    @POST("v2/user/updateUserLocation")
    Observable<BaseJsonModel<Object>> updateUserLocation(@Body Map<String, Object> data);

    /**
     * 更新用户头像
     *
     * @param data
     * @return
     */
    @Multipart
    @POST("userService/updateHeadImg")
    Observable<BaseJsonModel<User>> updateHeadImg(@PartMap Map<String, RequestBody> data);

    /**
     * 设置手机号码
     *
     * @param userId
     * @param mobile
     * @param securityCode
     * @return
     */
    @POST("userService/setMobile")
    Observable<BaseJsonModel<User>> setMobile(@Query("userId") String userId, @Query("mobile") String mobile, @Query("securityCode") String securityCode);

    /**
     * 更换手机号码
     *
     * @param userId
     * @param mobile
     * @param securityCode
     * @return
     */
    @POST("userService/changeMobile")
    Observable<BaseJsonModel<Object>> changeMobile(@Query("userId") String userId, @Query("mobile") String mobile, @Query("securityCode") String securityCode);

    @POST("userService/setPlatform")
    Observable<BaseJsonModel<Object>> setPlatform(@Query("userId") String userId, @Query("platform") String platform);

    /**
     * Returns the updated User rather than a bare acknowledgement, so the caller can refresh its
     * cached user from the response.
     */
    @POST("userService/setDeviceToken")
    Observable<BaseJsonModel<User>> setDeviceToken(@Query("userId") String userId, @Query("deviceToken") String deviceToken);

    /**
     * Which linked account is removed depends only on the unBindType string; no account identifier
     * is sent.
     */
    @POST("userService/unBindOtherAccount")
    Observable<BaseJsonModel<User>> unBindOtherAccount(@Query("userId") String userId, @Query("unBindType") String unBindType);

    /**
     * 获取时间银行排行榜
     *
     * @return
     */
    @POST("userService/getHopeCoinRankList")
    Observable<BaseJsonModel<Page<User>>> getHopeCoinRankList();

    /**
     * 根据 id 获取 User
     *
     * @param id
     * @return
     */
    @POST("userService/getUserById")
    Observable<BaseJsonModel<User>> getUserById(@Query("userId") String id);

    /**
     * 根据 id 和手机号 获取 User
     *
     * @param id
     * @param mobile
     * @return
     */
    @POST("userService/getUserByIdAndMobile")
    Observable<BaseJsonModel<User>> getUserByIdAndMobile(@Query("id") String id, @Query("mobile") String mobile);

    /**
     * Counts by the job value alone. No user id goes with the request.
     */
    @POST("userService/getJobCount")
    Observable<BaseJsonModel<Integer>> getJobCount(@Query("job") String job);

    /**
     * The feedback text is sent under the form field name "info", not "feedback"; the parameter
     * name does not reach the server.
     */
    @FormUrlEncoded
    @POST("userFeedbackService/addUserFeedback")
    Observable<BaseJsonModel<Object>> addUserFeedback(@Field("userId") String userId, @Field("info") String feedback);

    /**
     * Multipart upload. Each map key becomes a part name, and each RequestBody supplies that
     * part's content type and bytes. The response is a list of UserFeedback entries rather than a
     * single record.
     */
    @Multipart
    @POST("userFeedbackService/addUserFeedbackV2")
    Observable<BaseJsonModel<List<UserFeedback>>> addUserFeedbackV2(@PartMap Map<String, RequestBody> data);

    /**
     * Pages by starting index: beginIndex counts items and perPageCount sets the page size.
     * getHopeCoinLogs pages by pageNum instead, so the two lists need different offset arithmetic.
     */
    @FormUrlEncoded
    @POST("userFeedbackService/getUserFeedbacks")
    Observable<BaseJsonModel<Page<UserFeedback>>> getUserFeedbacks(@Field("userId") String userId, @Field("beginIndex") int beginIndex, @Field("perPageCount") int perPageCount);

    /**
     * The userId replaces {userId} in the path and is URL-encoded by Retrofit. A null userId makes
     * Retrofit throw IllegalArgumentException before any request is sent.
     */
    @GET("userFeedbackService/getUnreadCount/{userId}")
    Observable<BaseJsonModel<Object>> getUnreadCount(@Path("userId") String userId);

    /**
     * Marks replies as read for the whole user; no feedback or reply id is passed.
     */
    @POST("userFeedbackService/readReply")
    Observable<BaseJsonModel<Object>> readReply(@Query("userId") String userId);

    /**
     * Marks a single operation as read by its id. readUserOperations below does the same for every
     * operation of a user.
     */
    @POST("userOperationService/readUserOperation")
    Observable<BaseJsonModel<Object>> readUserOperation(@Query("userOperationId") String userOperationId);

    /**
     * Bulk counterpart of readUserOperation, keyed by user id instead of operation id.
     */
    @POST("userOperationService/readUserOperations")
    Observable<BaseJsonModel<Object>> readUserOperations(@Query("userId") String userId);

    /**
     * Compares two users by mobile number, not by user id. The unwrapped Boolean can be null if
     * the server sends no data.
     */
    @POST("userService/isFriend")
    Observable<BaseJsonModel<Boolean>> isFriend(@Query("mobileA") String mobileA, @Query("mobileB") String mobileB);

    /**
     * Sends both the reply id and the hope id, and operationType picks the kind of operation. All
     * four values are form fields, so a null value is passed to the form encoder rather than
     * dropped as a query value would be.
     */
    @FormUrlEncoded
    @POST("userOperationService/like")
    Observable<BaseJsonModel<Object>> like(@Field("userId") String userId, @Field("hopeReplyId") String hopeReplyId, @Field("operationType") String operationType, @Field("hopeId") String hopeId);

    /**
     * Identifies the hope to collect by hopeId together with the acting userId in the query
     * string.
     */
    @POST("userOperationService/collectHope")
    Observable<BaseJsonModel<Object>> collectHope(@Query("userId") String userId, @Query("hopeId") String hopeId);

    /**
     * pageNum selects a page while perPageCount sets its size, in contrast to the beginIndex
     * offset used by getUserFeedbacks.
     */
    @POST("userService/getHopeCoinLogs")
    Observable<BaseJsonModel<Page<HopeCoinLog>>> getHopeCoinLogs(@Query("userId") String userId, @Query("pageNum") int pageNum, @Query("perPageCount") int perPageCount);

    /**
     * Takes no arguments, and the result is left as an untyped Object for the caller to interpret.
     */
    @POST("appVersionService/androidVersion")
    Observable<BaseJsonModel<Object>> androidVersion();

    /**
     * status is an int sent as query text; this interface puts no range on it.
     */
    @POST("userService/setAppCommentStatus")
    Observable<BaseJsonModel<Object>> setAppCommentStatus(@Query("userId") String userId, @Query("appCommentStatus") int status);

    /**
     * Reads the share status that updateUserShareStatus below writes.
     */
    @POST("userService/getUserShareStatus")
    Observable<BaseJsonModel<UserShareStatus>> getUserShareStatus(@Query("userId") String userId);

    /**
     * Mixes one fixed field with a map of further fields. If the map also holds a "userId" key,
     * both copies are sent in the form body. Map values are not re-encoded, as in updateUser.
     */
    @FormUrlEncoded
    @POST("userService/updateUserShareStatus")
    Observable<BaseJsonModel<Object>> updateUserShareStatus(@Field("userId") String userId, @FieldMap(encoded = true) Map<String, String> data);

    /**
     * goalStatus is an int and is sent as its decimal text in the query string.
     */
    @POST("userService/setGoalStatus")
    Observable<BaseJsonModel<Object>> setGoalStatus(@Query("userId") String userId, @Query("goalStatus") int goalStatus);


    /**
     * currentStep is passed as a String, even though the status setters around it take ints.
     */
    @POST("userService/setCurrentStep")
    Observable<BaseJsonModel<Object>> setCurrentStep(@Query("userId") String userId, @Query("currentStep") String currentStep);

    /**
     * canChat is an int flag sent in the query string; this interface does not limit its values.
     */
    @POST("userService/setCanChat")
    Observable<BaseJsonModel<Object>> setCanChat(@Query("userId") String userId, @Query("canChat") int canChat);

    /**
     * Returns the counts as a HopeObjCount for one user.
     */
    @POST("userOperationService/getUserOperationCount")
    Observable<BaseJsonModel<HopeObjCount>> getUserOperationCount(@Query("userId") String userId);

    @GET
    Observable<ResponseBody> getAccessToken(@Url String url);

    /**
     * Uses the same raw-URL pattern as getAccessToken: the caller builds the full URL and must
     * read and close the returned body.
     */
    @GET
    Observable<ResponseBody> getWxUser(@Url String url);

    /**
     * The map is converted into the request body, so its keys become the body's field names as the
     * converter writes them.
     */
    @POST("v2/birthday/record")
    Observable<BaseJsonModel<Object>> birthdayRecord(@Body Map<String, Object> data);

    /**
     * POST with the userId only in the path and no body. The Integer result gives whether, or how
     * many times, the birthday may still be changed, as the server reports it.
     */
    @POST("v2/birthday/canUpdate/{userId}")
    Observable<BaseJsonModel<Integer>> birthdayCanUpdate(@Path("userId") String userId);

    /**
     * Takes no arguments and returns a map from names to Float rates.
     */
    @POST("v2/user/getBriefAudioRate")
    Observable<BaseJsonModel<Map<String, Float>>> getBriefAudioRate();

    /**
     * The request goes in the body as a converted map, although the endpoint only reads data. The
     * response is deserialized into FinAccount.
     */
    @POST("v2/user/getAccount")
    Observable<BaseJsonModel<FinAccount>> getAccount(@Body Map<String, Object> data);

    /**
     * 验证红包核销
     *
     * @param data userId/actionType/viewType/redPacketId*
     */
    @POST("v2/writeOff")
    Observable<BaseJsonModel<Object>> writeOff(@Body Map<String, Object> data);

    /**
     * 用户分销收支记录
     *
     * @param data userId/actionType/viewType*
     */
    @POST("v2/event/dispatch")
    Observable<BaseJsonModel<Object>> dispatch(@Body Map<String, Object> data);

    /**
     * 给用户发送临时密码
     *
     * @param data mobile*
     */
    @POST("v2/user/sendTempPwd")
    Observable<BaseJsonModel<Object>> sendTempPwd(@Body Map<String, Object> data);

    /**
     * 初始化密码
     *
     * @param data trialKey/newPass*
     */
    @POST("v2/user/initPassword")
    Observable<BaseJsonModel<Object>> initPassword(@Body Map<String, Object> data);

    /**
     * 赠送平台优惠券
     *
     * @param data userId/beginDate/endDate/templateCode*
     */
    @POST("v2/user/givePlatformCoupon")
    Observable<BaseJsonModel<Void>> givePlatformCoupon(@Body Map<String, Object> data);

    /**
     * 赠送生日优惠券
     *
     * @param data userId*
     */
    @POST("v2/user/sendBirthdayCoupon")
    Observable<BaseJsonModel<Void>> sendBirthdayCoupon(@Body Map<String, Object> data);

    /**
     * 上传音频
     *
     * @param data multipart
     */
    @Multipart
    @POST("v2/crossAudio/createAudio")
    Observable<BaseJsonModel<Object>> createAudio(@PartMap Map<String, RequestBody> data);

    /**
     * 获取用户跨界投递数统计
     *
     * @param userId
     * @return
     */
    @GET("v2/crossAudio/getSendCount/{userId}")
    Observable<BaseJsonModel<Map<String, Integer>>> getSendCount(@Path("userId") String userId);

    /**
     * 获取显示在个人主页上的时间银行ID
     *
     * @param userId
     * @return
     */
    @GET("v2/user/getHoperIDByUserId/{userId}")
    Observable<BaseJsonModel<Object>> getHoperIDByUserId(@Path("userId") String userId);

    /**
     * 流转设为过期
     *
     * @param userId
     * @return
     */
    @GET("v2/user/getLastTip/{userId}")
    Observable<BaseJsonModel<Object>> getLastTip(@Path("userId") String userId);

    /**
     * 获取星际合伙人信息
     *
     * @param userId
     * @return
     */
    @GET("v2/user/getPartnerValue/{userId}")
    Observable<BaseJsonModel<PresenterValue>> getPartnerValue(@Path("userId") String userId);

    /**
     * 获取用户关注老师的创建记录
     *
     * @param userId
     * @return
     */
    @GET("v2/user/getJourney/{userId}")
    Observable<BaseJsonModel<Map<String, Integer>>> getJourney(@Path("userId") String userId);

    /**
     * 添加用户操作
     *
     * @param userId     userId*
     * @param actionType actionType*
     * @param viewType
     */
    @POST("v2/user/addOperateLog")
    Observable<BaseJsonModel<Object>> addOperateLog(@Query("userId") String userId, @Query("actionType") String actionType, @Query("viewType") String viewType);

    /**
     * 更新体验的开始日期
     *
     * @param userId
     * @return Void
     */
    @POST("v2/user/setAuditionBeginDate/{userId}")
    Observable<BaseJsonModel<Void>> setAuditionBeginDate(@Path("userId") String userId);

    /**
     * 查询体验的开始日期
     *
     * @param userId
     * @return UserAudition
     */
    @GET("v2/user/getAuditionBeginDate/{userId}")
    Observable<BaseJsonModel<UserAudition>> getAuditionBeginDate(@Path("userId") String userId);

    /**
     * 成为邀请人获得的勋章
     *
     * @param userId
     * @return 勋章ID
     */
    @GET("v2/adopt/getMedalId/{userId}")
    Observable<BaseJsonModel<Integer>> getMedalId(@Path("userId") String userId);

    /**
     * 获取用户支持报告
     *
     * @param userId
     * @return UserSupportReport
     */
    @POST("v2/getUserSupportReport/{userId}")
    Observable<BaseJsonModel<UserSupportReport>> getUserSupportReport(@Path("userId") String userId);

    /**
     * 记录用户购买星纜单位
     *
     * @param userId    userId
     * @param viewType  viewType*
     * @param wxOrderNum 微信订单号*
     */
    @POST("v2/user/reportPayTimes")
    Observable<BaseJsonModel<Object>> reportPayTimes(@Query("userId") String userId, @Query("viewType") String viewType, @Query("wxOrderNum") String wxOrderNum);

    /**
     * 上报超级明日事件得到的数量
     *
     * @param userId    userId*
     * @param viewType 投递数量
     */
    @POST("v2/user/reportSuperTomorrowTimes")
    Observable<BaseJsonModel<Object>> reportSuperTomorrowTimes(@Query("userId") String userId, @Query("viewType") String viewType);

    /**
     * 用户从APP获取用户数据
     *
     * @param userId    userId*
     * @param actionType actionType*
     * @param viewType  viewType*
     */
    @POST("v2/user/reportUserActionLog")
    Observable<BaseJsonModel<Object>> reportUserActionLog(@Query("userId") String userId, @Query("actionType") String actionType, @Query("viewType") String viewType);

    /**
     * 跨界轻松登录
     *
     * @param data
     */
    @POST("v2/user/loginEasily")
    Observable<BaseJsonModel<User>> loginEasily(@Body Map<String, Object> data);

    /**
     * APP获取体验营的用户反馈的列表
     *
     */
    @GET("v2/camp/getUserFeedback")
    Observable<BaseJsonModel<List<String>>> getUserFeedback();

    /**
     * 写心声接口
     *
     * @param data
     */
    @Multipart
    @POST("userFeedbackService/addUserFeedbackV2")
    Observable<BaseJsonModel<List<UserFeedback>>> testUpload(@PartMap Map<String, RequestBody> data);

    /**
     * 测试用的生日书接口
     *
     * @param data
     */
    @POST("v2/test/personalCard")
    Observable<BaseJsonModel<TestPersonalCardList>> personalCard(@Body Map<String, Object> data);

    /**
     * 用验证码登录
     *
     * @param data
     */
    @POST("v2/user/loginBySecurityCode")
    Observable<BaseJsonModel<User>> loginBySecurityCode(@Body Map<String, Object> data);
}
