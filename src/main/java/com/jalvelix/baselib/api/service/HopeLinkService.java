/*
 * Contact and hoper-link endpoints under v2/. Contact and code calls post a caller-built Map as
 * the JSON body, while the lookup and code-used calls are GETs that carry ids in the path.
 */
package com.jalvelix.baselib.api.service;

import com.jalvelix.baselib.api.BaseJsonModel;
import com.jalvelix.baselib.model.Page;
import com.jalvelix.baselib.model.User;
import com.jalvelix.baselib.model.UserFans;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 陌生人聊天
 */
public interface HopeLinkService {

    @POST("v2/userContacts/addContacts")
    Observable<BaseJsonModel<Object>> addContacts(@Body Map<String, Object> map);

    @GET("v2/hoperLink/codeUsed/{userId}")
    Observable<BaseJsonModel<Object>> codeUsed(@Path("userId") String userId);

    @POST("v2/userContacts/getUserByContacts")
    Observable<BaseJsonModel<Page<UserFans>>> getUserByContacts(@Body Map<String, Object> map);

    /**
     * Retrofit percent-encodes the keyword, including any slash, so it always fills exactly one
     * path segment. A null userId or keyword makes Retrofit fail while building the request.
     */
    @GET("v2/hoperLink/getUserByMobileOrHoperID/{userId}/{keyword}")
    Observable<BaseJsonModel<UserFans>> getUserByMobileOrHoperID(@Path("userId") String userId, @Path("keyword") String keyword);

    @POST("v2/hoperLink/invitationCode")
    Observable<BaseJsonModel<User>> invitationCode(@Body Map<String, Object> map);

    @POST("v2/hoperLink/userToTop")
    Observable<BaseJsonModel<Object>> userToTop(@Body Map<String, Object> map);
}
