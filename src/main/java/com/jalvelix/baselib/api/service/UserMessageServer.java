/*
 * Message endpoints: a paged list, mark-as-read, unread count and newest message. Each is keyed by
 * a userId query parameter on a POST with no body.
 */
package com.jalvelix.baselib.api.service;

import com.jalvelix.baselib.api.BaseJsonModel;
import com.jalvelix.baselib.model.HopeObjCount;
import com.jalvelix.baselib.model.Page;
import com.jalvelix.baselib.model.UserMessage;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 消息
 */
public interface UserMessageServer {

    /**
     * pageNum and perPageCount are primitive ints and always sent. For example, passing 2 and 20
     * appends pageNum=2&perPageCount=20.
     */
    @POST("userMessageService/getUserMessages")
    Observable<BaseJsonModel<Page<UserMessage>>> getUserMessages(@Query("userId") String userId,
                                                                 @Query("pageNum") int pageNum,
                                                                 @Query("perPageCount") int perPageCount);

    @POST("userMessageService/readMessages")
    Observable<BaseJsonModel<Object>> readMessages(@Query("userId") String userId);

    @POST("userMessageService/getUnreadCount")
    Observable<BaseJsonModel<HopeObjCount>> getUnreadCount(@Query("userId") String userId);

    //获取最新一条消息
    @POST("userMessageService/getNewestUserMessage")
    Observable<BaseJsonModel<UserMessage>> getNewestUserMessage(@Query("userId") String userId);


}
