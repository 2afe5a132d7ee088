/*
 * Builds one Retrofit backed by an OkHttp client with 20-second timeouts and Gson and RxJava
 * adapters. getInstance reads the server URL property on every call and replaces the cached client
 * when that URL changes. Business and tool services are both created from the same Retrofit.
 */
package cn.garnetro.library.mvvmbase.net;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端。服务器地址只有一个设置：系统属性 overwork.server.url（默认 http://localhost:8090/），
 * 接口里的路径（encrypted.aspx、noToken.aspx、C_JiaBan/JiaBan ...）都相对于它；工具接口用同一个地址。
 * 设置改变后，下一次 getInstance 会按新地址重建。
 */
public class RetrofitClient {

    private static final String SERVER_URL_PROPERTY = "overwork.server.url";
    private static final String DEFAULT_SERVER_URL = "http://localhost:8090/";

    /**
     * Applied separately to the connect, read and write timeouts, in seconds.
     */
    private static final int DEFAULT_TIMEOUT = 20;

    private static RetrofitClient sInstance;

    private final String mBaseUrl;
    private final Retrofit mRetrofit;

    private RetrofitClient(String baseUrl) {
        mBaseUrl = baseUrl;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        mRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getInstance(Context context) {
        String baseUrl = serverUrl();
        if (sInstance == null || !sInstance.mBaseUrl.equals(baseUrl)) {
            sInstance = new RetrofitClient(baseUrl);
        }
        return sInstance;
    }

    /**
     * 服务器地址；Retrofit 要求以 "/" 结尾
     */
    private static String serverUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * 创建业务接口
     */
    public <T> T createUtilsService(Class<T> service) {
        return mRetrofit.create(service);
    }

    /**
     * 工具接口与业务接口是同一服务器地址，用同一个 Retrofit
     */
    public RetrofitClient generateToolsRetrofit(Context context) {
        // Returns the same client, so createToolsService and createUtilsService behave the same
        // way.
        return this;
    }

    /**
     * 创建工具接口
     */
    public <T> T createToolsService(Class<T> service) {
        return mRetrofit.create(service);
    }
}
