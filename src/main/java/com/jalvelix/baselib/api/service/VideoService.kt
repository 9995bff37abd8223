/*
 * Declares one Retrofit GET endpoint that puts the user ID into the path and emits a wrapped
 * RaiseLog as an Observable.
 */
package com.jalvelix.baselib.api.service

import com.jalvelix.baselib.api.BaseJsonModel
import com.jalvelix.baselib.model.RaiseLog
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface VideoService {
    @GET("v2/video/getPromoteModule/{userId}")
    fun getPromoteModule(@Path("userId") userId: String?): Observable<BaseJsonModel<RaiseLog>>

}
