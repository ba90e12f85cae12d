/*
 * Declares the app server's Retrofit endpoints. Each method returns an RxJava Observable that
 * sends nothing until it is subscribed, then emits the raw ResponseBody once, so the caller's
 * observer parses the envelope. @FormUrlEncoded methods send their @Field values as a url-encoded
 * body, @Body maps go through the configured converter, and @Query values go into the query
 * string. Retrofit leaves out any @Field or @Query whose value is null, so String and boxed
 * parameters can be passed as null to omit them.
 */
package com.elnoto.lib_commom.apis;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app's own server API. Every answer is the envelope {"code","msg","data"}; paths are relative
 * to the KEY_URL0 base URL. The login token travels in the Authorization header (NetManager).
 */
public interface BaseApiService {

    // ---- sign-in and account ----

    /** type: 0 register, 1 login, 2 forgotten password, 3 verify current phone, 4 bind new phone. */
    @FormUrlEncoded
    @POST("api/auth/sms/captcha")
    Observable<ResponseBody> smsCaptcha(@Field("phone") String phone, @Field("type") int type);

    /** data "true" when the phone already has an account. */
    @FormUrlEncoded
    @POST("api/auth/sms/register-check")
    Observable<ResponseBody> registerCheckVerifyCode(@Field("phone") String phone, @Field("code") String code);

    /**
     * Same two form fields as registerCheckVerifyCode but posted to a different path; the result
     * comes only as the raw envelope.
     */
    @FormUrlEncoded
    @POST("api/auth/sms/check")
    Observable<ResponseBody> checkVerifyCode(@Field("phone") String phone, @Field("code") String code);

    /**
     * The number travels in a field named mobile, not phone as in the captcha calls. The caller
     * supplies grantType and scope, which are sent as grant_type and scope.
     */
    @FormUrlEncoded
    @POST("api/auth/token/sms")
    Observable<ResponseBody> tokenSms(@Field("mobile") String mobile, @Field("code") String code,
                                      @Field("grant_type") String grantType, @Field("scope") String scope);

    /**
     * The password is sent as given in the form body, and the account name goes in a field named
     * username. grant_type and scope are passed through from the caller as in tokenSms.
     */
    @FormUrlEncoded
    @POST("api/auth/token/password")
    Observable<ResponseBody> passwordLogin(@Field("username") String username, @Field("password") String password,
                                           @Field("grant_type") String grantType, @Field("scope") String scope);

    /** mobile: "WX@openid@icon@name", "QQ@openid@icon@name" or "OT@token@null@null". */
    @FormUrlEncoded
    @POST("api/auth/token/social")
    Observable<ResponseBody> thirdSms(@Field("mobile") String mobile, @Field("grant_type") String grantType,
                                      @Field("scope") String scope);

    /**
     * Both password values are sent as given; nothing here checks that they match.
     */
    @FormUrlEncoded
    @POST("api/auth/password")
    Observable<ResponseBody> setPassword(@Field("mobile") String mobile, @Field("password") String password,
                                         @Field("passwordRepeat") String passwordRepeat);

    /**
     * A POST with no parameters, so the member is known only from the request headers.
     */
    @POST("api/auth/logout")
    Observable<ResponseBody> logout();

    /**
     * A GET with no parameters; the raw body is returned for the caller to parse.
     */
    @GET("api/app/version")
    Observable<ResponseBody> getByVersion();

    @Multipart
    @POST
    Observable<ResponseBody> upLoadFields(@Url String url, @Part("key") RequestBody key,
                                          @Part List<MultipartBody.Part> files);

    // ---- member ----

    @GET("api/member/info")
    Observable<ResponseBody> memberUserInfo();

    /** Keys: nickname, avatar, autograph, sex. */
    @POST("api/member/update")
    Observable<ResponseBody> memberUpdateById(@Body Map<String, Object> params);

    /**
     * Sends only the phone and no SMS code.
     */
    @FormUrlEncoded
    @POST("api/member/bind-phone")
    Observable<ResponseBody> bindUsername(@Field("phone") String phone);

    /** type 0 WeChat, 1 QQ; a null openId unbinds. */
    @FormUrlEncoded
    @POST("api/member/bind-third")
    Observable<ResponseBody> bindThreeLogin(@Field("openId") String openId, @Field("type") int type,
                                            @Field("avatar") String avatar, @Field("nickname") String nickname);

    /** Deletes the account. */
    @POST("api/member/deregister")
    Observable<ResponseBody> userLogout();

    /** Switches push notices on or off. */
    @POST("api/member/push-switch")
    Observable<ResponseBody> messageNotice();

    /** date: "yyyy/MM/dd"; answers that month. */
    @GET("api/member/sign-in")
    Observable<ResponseBody> getSignDate(@Query("date") String date);

    /**
     * Same path as getSignDate, but a POST with no parameters.
     */
    @POST("api/member/sign-in")
    Observable<ResponseBody> createSignIn();

    /** One page of the member's courses of every type: page size first, as getCollect and the other lists. */
    @GET("api/member/courses")
    Observable<ResponseBody> memberCourseList(@Query("size") int size, @Query("page") int page);

    /** type: 0 homework, 1 posts. */
    @GET("api/member/works")
    Observable<ResponseBody> getMyWorkInfo(@Query("type") int type, @Query("page") int page);

    // ---- messages and support ----

    @GET("api/message/unread")
    Observable<ResponseBody> getReadFlag();

    /**
     * A GET with no parameters.
     */
    @GET("api/message/center")
    Observable<ResponseBody> getMessageCenter();

    /**
     * A GET with no parameters.
     */
    @GET("api/service/contacts")
    Observable<ResponseBody> getServiceMsg();

    /**
     * A GET with no parameters.
     */
    @GET("api/service/wechat")
    Observable<ResponseBody> getWeChatQRCode();

    /** Keys: content, type, and for a report workId and title. */
    @POST("api/feedback")
    Observable<ResponseBody> feedbackCreate(@Body Map<String, Object> params);

    // ---- courses and lessons ----

    @GET("api/course/types")
    Observable<ResponseBody> classAllType();

    /** data 1 when bought, 0 when not. */
    @GET("api/course/check-buy")
    Observable<ResponseBody> checkBuyCourse(@Query("courseType") int courseType, @Query("memberId") String memberId);

    /** Sales page of the course of this type. */
    @GET("api/course/price")
    Observable<ResponseBody> getCoursePrice(@Query("courseType") int courseType);

    /** Price of a grade or a course by its id. */
    @GET("api/course/item-price")
    Observable<ResponseBody> getCoursePrice(@Query("id") long id, @Query("type") int type);

    /**
     * Takes no parameters. courseorderCreate sends its applyModeId as a String field.
     */
    @GET("api/course/apply-modes")
    Observable<ResponseBody> getApplyList();

    /**
     * courseType goes into the query as an int, as in checkBuyCourse and getCoursePrice.
     */
    @GET("api/course/grades")
    Observable<ResponseBody> getClassGrade(@Query("courseType") int courseType);

    /**
     * gradeId is a long here but a String in getCourseDetail; both reach the server as the same
     * decimal text.
     */
    @FormUrlEncoded
    @POST("api/course/free")
    Observable<ResponseBody> freeLearning(@Field("gradeId") long gradeId);

    /**
     * A null gradeId leaves the query out.
     */
    @GET("api/course/lessons")
    Observable<ResponseBody> getCourseDetail(@Query("gradeId") String gradeId);

    /**
     * The id is sent as query text; a null id is left out.
     */
    @GET("api/course/lesson")
    Observable<ResponseBody> getDetailAndWorkNum(@Query("id") String id);

    /**
     * id is a boxed Long, so null omits the field, while type is always sent.
     */
    @FormUrlEncoded
    @POST("api/course/lesson/like")
    Observable<ResponseBody> detailGiveALike(@Field("id") Long id, @Field("type") int type);

    /**
     * Any of video, image, description or tags that is null is left out of the form, so one call
     * covers a video-only or an image-only submission.
     */
    @FormUrlEncoded
    @POST("api/course/homework")
    Observable<ResponseBody> submitAJob(@Field("lessonId") String lessonId, @Field("type") int type,
                                       @Field("video") String video, @Field("image") String image,
                                       @Field("description") String description, @Field("tags") Integer tags);

    // ---- course orders and exchange codes ----

    /** payWay: 0 Alipay, 1 WeChat, 4 exchange code. */
    @FormUrlEncoded
    @POST("api/order/create")
    Observable<ResponseBody> courseorderCreate(@Field("dataId") Long dataId, @Field("typeId") int typeId,
                                               @Field("payWay") int payWay, @Field("exchangeCode") String exchangeCode,
                                               @Field("applyModeId") String applyModeId);

    /**
     * orderId is a String and payWay an int, both sent as form fields.
     */
    @FormUrlEncoded
    @POST("api/order/pay")
    Observable<ResponseBody> courseorderPay(@Field("orderId") String orderId, @Field("payWay") int payWay);

    /** status: -1 all, 0 waiting, 1 paid. */
    @GET("api/order/list")
    Observable<ResponseBody> courseOrderList(@Query("status") int status, @Query("page") int page,
                                             @Query("size") int size);

    /**
     * Same single id field as courseOrderDelete; only the path differs.
     */
    @FormUrlEncoded
    @POST("api/order/cancel")
    Observable<ResponseBody> courseOrderCancel(@Field("id") String id);

    /**
     * Same single id field as courseOrderCancel; only the path differs.
     */
    @FormUrlEncoded
    @POST("api/order/delete")
    Observable<ResponseBody> courseOrderDelete(@Field("id") String id);

    /**
     * Page size comes before the page number, as in the other paged lists.
     */
    @GET("api/code/list")
    Observable<ResponseBody> getCodeList(@Query("size") int size, @Query("page") int page);

    /**
     * Despite its name this is a GET that sends only codeId and changes nothing.
     */
    @GET("api/code/detail")
    Observable<ResponseBody> codeBuy(@Query("codeId") String codeId);

    // ---- community ----

    @GET("api/community/home")
    Observable<ResponseBody> communityGetPage();

    /** sort: 0 recommended, 1 newest. */
    @GET("api/community/works")
    Observable<ResponseBody> communityGetWorkList(@Query("size") int size, @Query("page") int page,
                                                  @Query("sort") int sort);

    /**
     * A GET with no parameters.
     */
    @GET("api/community/hot-search")
    Observable<ResponseBody> topSearch();

    /** type: 0 sheet music, 1 users, 2 courses. */
    @GET("api/community/search")
    Observable<ResponseBody> communitySearch(@Query("size") int size, @Query("page") int page,
                                             @Query("type") int type, @Query("keyword") String keyword);

    /**
     * memberId is sent as text; a null memberId is left out.
     */
    @GET("api/community/member")
    Observable<ResponseBody> getMemberHomeDate(@Query("memberId") String memberId);

    /** category: 0 homework, 1 posts. */
    @GET("api/community/member/works")
    Observable<ResponseBody> getHomePage(@Query("size") int size, @Query("page") int page,
                                         @Query("memberId") String memberId, @Query("category") int category);

    /**
     * A single id field, posted as a form.
     */
    @FormUrlEncoded
    @POST("api/community/work/delete")
    Observable<ResponseBody> memberDeleteWork(@Field("id") String id);

    /** Keys: title, image (comma-separated URLs), video, onlyYourselfVisible. */
    @POST("api/community/work")
    Observable<ResponseBody> publishDynamic(@Body Map<String, Object> params);

    // ---- sheet music ----

    @GET("api/spectrum/detail")
    Observable<ResponseBody> getByIdCollect(@Query("id") String id);

    /**
     * A null keyword leaves the query out.
     */
    @GET("api/spectrum/list")
    Observable<ResponseBody> guitarSpectrumGetList(@Query("size") int size, @Query("page") int page,
                                                   @Query("keyword") String keyword);

    /** Collects, or uncollects when already collected. */
    @FormUrlEncoded
    @POST("api/spectrum/collect")
    Observable<ResponseBody> addCollect(@Field("id") String id);

    /**
     * Page size comes before the page number.
     */
    @GET("api/spectrum/collections")
    Observable<ResponseBody> getCollect(@Query("size") int size, @Query("page") int page);

    // ---- points ----

    @GET("api/integral/goods")
    Observable<ResponseBody> integralGoodsGetPage(@Query("size") int size, @Query("page") int page);

    /**
     * A GET with no parameters.
     */
    @GET("api/integral/rules")
    Observable<ResponseBody> settingGetIntegral();

    /**
     * Page size comes before the page number.
     */
    @GET("api/integral/details")
    Observable<ResponseBody> integralDetailGetPage(@Query("size") int size, @Query("page") int page);

    /**
     * A null id is left out of the query.
     */
    @GET("api/integral/goods/detail")
    Observable<ResponseBody> integralGoodsGetById(@Query("id") String id);

    /** Keys: goodsId, and for physical goods receiptName, receiptPhone, receiptAddress. */
    @POST("api/integral/order")
    Observable<ResponseBody> integralOrderCreateOrder(@Body Map<String, Object> params);

    /** status: 0 all, 1 to be shipped, 2 finished. */
    @GET("api/integral/orders")
    Observable<ResponseBody> integralOrderOrderList(@Query("size") int size, @Query("page") int page,
                                                    @Query("status") int status);

    /**
     * A null id is left out of the query.
     */
    @GET("api/integral/order/detail")
    Observable<ResponseBody> integralOrderOrderDetail(@Query("id") String id);

    /**
     * A GET with no parameters; the whole area data comes back in one body.
     */
    @GET("api/area")
    Observable<ResponseBody> getArea();
}
