/*
 * Base of the data layer. Each model takes the RetrofitClient for the given application when it is
 * constructed.
 */
package cn.garnetro.library.mvvmbase.base;

import android.app.Application;

import cn.garnetro.library.mvvmbase.net.RetrofitClient;

/**
 * 数据层的基类：子类通过 mRetrofitClient 创建接口服务
 */
public class BaseModel {

    protected RetrofitClient mRetrofitClient;

    public BaseModel(Application application) {
        mRetrofitClient = RetrofitClient.getInstance(application);
    }
}
