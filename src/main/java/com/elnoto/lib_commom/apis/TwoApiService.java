/*
 * Declares one Retrofit GET call: size and page fill the path placeholders, and the raw response
 * body comes back as an RxJava Observable.
 */
package com.elnoto.lib_commom.apis;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface TwoApiService {
    @GET("/api/data/Android/{size}/{page}#baseurl_path_size=2")
    @Headers("Domain-Name: gank")
    Observable<ResponseBody>getData(
            @Path("size") int size,
            @Path("page")int page

            );
}
