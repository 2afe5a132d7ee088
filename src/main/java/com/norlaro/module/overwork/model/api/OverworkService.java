/*
 * Retrofit declaration for the overtime endpoint. Each method form-encodes one string as field d
 * and POSTs it to the C_JIA_BAN path. The methods differ only in name and in whether the reply is
 * a raw ResponseBody or an AesEntity.
 */
package com.norlaro.module.overwork.model.api;

import cn.garnetro.library.mvvmbase.net.pojo.AesEntity;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OverworkService {
    /**
     * Relative path, resolved against the base URL of the Retrofit that creates this interface.
     */
    String C_JIA_BAN = "C_JiaBan/JiaBan";

    @POST(C_JIA_BAN)
    @FormUrlEncoded
    Observable<ResponseBody> getData(@Field("d") String data);

    @FormUrlEncoded
    @POST(C_JIA_BAN)
    Observable<AesEntity> getShedingSel(@Field("d") String data);

    @FormUrlEncoded
    @POST(C_JIA_BAN)
    Observable<AesEntity> setSheding(@Field("d") String data);

}
