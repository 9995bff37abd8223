/*
 * Follower, remark and friend-link endpoints. Every call passes its ids and paging values as query
 * parameters on a POST with no body. The list calls take beginIndex and perPageCount and emit a
 * Page of UserFans, and getHoperLinkList also takes a type.
 */
package com.jalvelix.baselib.api.service;

import com.jalvelix.baselib.api.BaseJsonModel;
import com.jalvelix.baselib.model.Page;
import com.jalvelix.baselib.model.UserFans;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserFansServer {
/*
*   获取用户粉丝关系详情
* */
    @POST("userFansService/getUserFansV2")
    Observable<BaseJsonModel<UserFans>> getUserFans(@Query("userId")String userId, @Query("fansId")String fansId);

    /**
     * Takes the same userId and fansId query pair as getUserFans. A null id is dropped from the
     * query rather than sent empty.
     */
    @POST("userFansService/beFans")
    Observable<BaseJsonModel<UserFans>> beFans(@Query("userId")String userId, @Query("fansId")String fansId);

    @POST("userFansService/delFans")
    Observable<BaseJsonModel<UserFans>> delFans(@Query("userId")String userId, @Query("fansId")String fansId);

    /**
     * Remark text travels in the URL query, so Retrofit percent-encodes it.
     */
    @POST("userFansService/updateFansRemark")
    Observable<BaseJsonModel<Object>> updateFansRemark(@Query("userId")String userId, @Query("fansId")String fansId
            , @Query("remark")String remark);

    /**
     * Same parameters as updateFansRemark but a different endpoint path.
     */
    @POST("userFansService/updateRemark")
    Observable<BaseJsonModel<Object>> updateRemark(@Query("userId")String userId, @Query("fansId")String fansId
            , @Query("remark")String remark);

/*
*   获取我的粉丝
* */
    @POST("userFansService/getMyFans")
    Observable<BaseJsonModel<Page<UserFans>>> getMyFans(@Query("userId")String userId
            ,@Query("beginIndex")int beginIndex,@Query("perPageCount")int perPageCount);

/*
*   获取我的友链
* */
    @POST("userFansService/getMyFriends")
    Observable<BaseJsonModel<Page<UserFans>>> getMyFriends(@Query("userId")String userId
            ,@Query("beginIndex")int beginIndex,@Query("perPageCount")int perPageCount);

/*
*   获取希望友链
* */
    @POST("userFansService/getHoperLinkList")
    Observable<BaseJsonModel<Page<UserFans>>> getHoperLinkList(@Query("userId")String userId
            , @Query("beginIndex")int beginIndex, @Query("perPageCount")int perPageCount
            , @Query("type")int type);

    /**
     * The Java parameter is named fansId, but it is sent as the companionId query parameter.
     */
    @POST("userFansService/delCompanion")
    Observable<BaseJsonModel<Object>> delCompanion(@Query("userId")String userId, @Query("companionId")String fansId);

}
