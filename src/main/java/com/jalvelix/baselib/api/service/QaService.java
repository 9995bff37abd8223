/*
 * Two Q&A endpoints, both POSTs: a search that posts a string map as JSON, and a list fetch that
 * takes no parameters.
 */
package com.jalvelix.baselib.api.service;

import com.jalvelix.baselib.api.BaseJsonModel;
import com.jalvelix.baselib.model.HopeQa;
import com.jalvelix.baselib.model.Tips;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface QaService {
    
    @POST("v2/qa/search")
    Observable<BaseJsonModel<List<Tips>>> searchQa(@Body Map<String, String> map);

    @POST("v2/qa/list")
    Observable<BaseJsonModel<List<HopeQa>>> getQaList();

}
