package com.elnoto.lib_commom.apis;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * WeChat OAuth calls, sent to the "wechat" domain (API setting KEY_URL1). The answers are
 * WeChat's own JSON, not the app server's envelope.
 */
public interface OneApiService {
    @GET("sns/userinfo")
    @Headers("Domain-Name: wechat")
    Observable<ResponseBody> userinfo(@Query("access_token") String accessToken, @Query("openid") String openid);

    /** params: appid, secret, code, grant_type. */
    @GET("sns/oauth2/access_token")
    @Headers("Domain-Name: wechat")
    Observable<ResponseBody> wxAccessToken(@QueryMap Map<String, Object> params);
}
