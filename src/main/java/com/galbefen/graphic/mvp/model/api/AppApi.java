/*
 * Declares the Retrofit HTTP endpoints the app uses for VIP pricing and ordering, app statistics
 * and activation, ad control, account registration and log-off, feedback, and text recognition.
 * Every method carries an absolute URL, so each call goes to the host written in its own
 * annotation whatever base URL the Retrofit instance was built with. Each method returns an RxJava
 * Observable that performs the request only when subscribed, so callers choose the threads and
 * error handling.
 */
package com.galbefen.graphic.mvp.model.api;

import com.galbefen.graphic.mvp.model.entity.BaseBean;
import com.galbefen.graphic.mvp.model.entity.DiscernResp;
import com.galbefen.graphic.mvp.model.entity.MemberBean;
import com.galbefen.graphic.mvp.model.entity.PayBeen;
import com.galbefen.graphic.mvp.model.entity.Resp;
import com.galbefen.graphic.mvp.model.entity.TokenResp;
import com.galbefen.graphic.mvp.model.entity.VipPrice;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppApi {

  //  获取VIP价格
  @GET("http://member.example/home/GetVipPrice")
  Observable<VipPrice> getVipPrice(@Query("AppName") String AppName);

  //  创建支付宝VIP订单
  @POST("http://member.example/payAliPay/VipCreateOrder")
  Observable<PayBeen> createAliPayVipOrder(@Body RequestBody requestBody);

  //  创建微信VIP订单
  @POST("http://member.example/payWeChet/VipPayCreateOrder")
  Observable<PayBeen> createWeChatVipOrder(@Body RequestBody requestBody);


  //  获取VIP用户信息
  @GET("http://member.example/home/GetVIPInfo")
  Observable<MemberBean> getVipInfo(@Query("userPhone") String userPhone, @Query("appName") String appName);

  /**
   * Requests an app count for the given app name; the reply is parsed into the generic BaseBean
   * shape that the activation, download and last-login calls also use.
   */
  @GET("http://console.example/API/GetAPPCount.aspx")
  Observable<BaseBean> getAppCount(@Query("appname") String appname);

  //插入激活信息
  @GET("http://console.example/API/Insert_Activation.aspx")
  Observable<BaseBean> insertActivation(@Query("Client_type") String Client_type,
                                        @Query("pid") String pid,
                                        @Query("AppName") String appName);

  //下载地址
  @GET("http://console.example/API/DownLoad_Open.aspx")
  Observable<BaseBean> getDownloadInfo(@Query("AppName") String AppName,
                                       @Query("StoreName") String StoreName,
                                       @Query("Version") String Version);


  /**
   * Fetches the ad-control settings for the named app, parsed into the same Resp type used by the
   * account and feedback calls.
   */
  @GET("http://ads.example/api/adv/GetAdvControll.aspx")
  Observable<Resp> getAdvControl(@Query("appname") String appname);

  //注册
  @POST("http://account.example/UserCreate/Create.aspx")
  Observable<Resp> createUser(
          @Body RequestBody requestBody,
          @Query("APP_Name") String appname);

  //上次登录时间
  @GET("http://account.example/UserLogin/lasttime.aspx")
  Observable<BaseBean> getLastLoginTime(
          @Query("acount") String acount,
          @Query("appname") String appname);

  //注销
  @POST("http://account.example/LogOffUser/LogOff.aspx")
  Observable<Resp> logOff(
          @Body RequestBody requestBody);

  /**
   * Although this is a POST, every feedback value, including the text itself, is sent as a URL
   * query parameter and no request body is supplied.
   */
  @POST("http://feedback.example/Feedback.aspx")
  Observable<Resp> submitFeedback(@Query("FeedbackText") String feedback,
                                  @Query("UserID") String UserID,
                                  @Query("Client_Type") String Client_Type,
                                  @Query("APPName") String APPName);

  /**
   * Form-encoded POST: the access token and image travel in the request body as fields, and the
   * explicit Content-Type header matches that encoding.
   */
  @FormUrlEncoded
  @Headers({"Content-Type:application/x-www-form-urlencoded"})
  @POST("https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic")
  Observable<DiscernResp> recognizeGeneralText(@Field("access_token") String accessToken,
                                               @Field("image") String image);

  //百度AI Token
  @POST("https://aip.baidubce.com/oauth/2.0/token")
  Observable<TokenResp> getAccessToken(@Query("grant_type") String grant_type,
                                       @Query("client_id") String client_id,
                                       @Query("client_secret") String client_secret);


}
