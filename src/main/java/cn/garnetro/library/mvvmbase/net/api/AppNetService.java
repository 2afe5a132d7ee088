/*
 * Declares a Retrofit service whose methods each make one HTTP call and return an RxJava
 * Observable of the raw response body for the caller to parse. Most methods POST form-encoded
 * fields to a relative path, which is resolved against the base URL of the Retrofit instance that
 * creates the service. Nothing is sent until the Observable is subscribed.
 */
package cn.garnetro.library.mvvmbase.net.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

@SuppressWarnings("all")
public interface AppNetService {

    /**
     * Both getEncryptedData overloads post to this path: one sends a whole field map, the other
     * sends a single field named d.
     */
    String ENCRYPTED_ASPX = "encrypted.aspx";

    /**
     * 不需要token的接口
     */
    String NOTOKEN_ASPX = "noToken.aspx";

    /**
     * 需要token的接口
     */
    String DEFAULT_ASPX = "default.aspx";

    /**
     * 意见反馈
     */
    String YIJIAN_ASPX = "YiJian.aspx";

    /**
     * 统计
     */
    String TONGJI_ASPX = "tongji.aspx";

    /**
     * 工具接口
     */
    String SDK_ASPX = "sdk.aspx";

    @GET
    Observable<ResponseBody> getFullUrlData(@Url String url);

    // 需要加密的接口(全部字段)
    @FormUrlEncoded
    @POST(ENCRYPTED_ASPX)
    Observable<ResponseBody> getEncryptedData(@FieldMap Map<String, String> params);

    // 需要加密的接口(字段 "d")
    @FormUrlEncoded
    @POST(ENCRYPTED_ASPX)
    Observable<ResponseBody> getEncryptedData(@Field("d") String data);

    // 不需要token 的方法(字段 "d")
    @FormUrlEncoded
    @POST(NOTOKEN_ASPX)
    Observable<ResponseBody> getNoTokenData(@Field("d") String data);

    // 分为 需要token 和 不需要token 两个接口

    // 不需要token 的方法
    @FormUrlEncoded
    @POST(NOTOKEN_ASPX)
    Observable<ResponseBody> getNoTokenData(@FieldMap Map<String, String> params);


    // 需要token 的方法
    @FormUrlEncoded
    @POST(DEFAULT_ASPX)
    Observable<ResponseBody> getDefaultData(@FieldMap Map<String, String> params);


    // 意见反馈方法
    @FormUrlEncoded
    @POST(YIJIAN_ASPX)
    Observable<ResponseBody> getUserSuggestData(@FieldMap Map<String, String> params);

    // 统计方法
    @FormUrlEncoded
    @POST(TONGJI_ASPX)
    Observable<ResponseBody> getStatisticsData(@FieldMap Map<String, String> params);

    // 工具方法
    @FormUrlEncoded
    @POST(SDK_ASPX)
    Observable<ResponseBody> getToolDialogData(@FieldMap Map<String, String> params);

}
