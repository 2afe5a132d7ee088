/*
 * Builds the feedback submission request. Phone, email and description go through
 * RetrofitUtils.toAesJsonString into the "d" field, and the screenshot string is sent alongside it
 * unchanged. The reply is mapped through RetrofitUtils into a BaseEntity, with threading applied
 * by RxUtils.
 */
package com.norlaro.overwork.suggest

import android.app.Application

import cn.garnetro.library.mvvmbase.base.BaseModel
import cn.garnetro.library.mvvmbase.net.RetrofitUtils
import cn.garnetro.library.mvvmbase.net.api.AppNetService
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity
import cn.garnetro.library.mvvmbase.utils.RxUtils

import java.util.HashMap

import rx.Observable

class UserSuggestModel(app: Application) : BaseModel(app) {
    /**
     * 提交用户反馈
     *
     * @param mob        手机号
     * @param email      邮箱
     * @param miaoshu    内容描述
     * @param base64_list 截图base 集合
     */
    fun upSuggest(
        mob: String,
        email: String,
        miaoshu: String,
        base64_list: String
    ): Observable<BaseEntity<*>> {
        // The arguments alternate as key then value, so the array must keep an even length. "type"
        // and "ostype" are fixed values.
        val json_into: String = RetrofitUtils.toAesJsonString(
            *arrayOf(
                "type", "yijianadd",
                "mob", mob, "email", email, "miaoshu", miaoshu, "ostype", "android"
            )
        )
        val map: MutableMap<String, String> = HashMap()
        map["d"] = json_into
        // base64_list is sent as its own form field and is not part of the "d" payload.
        map["base64_list"] = base64_list
        // The mappers run in order: mapToAesEntity first, then mapAesEntityToEntity, and
        // applySchedulers wraps the result last.
        return mRetrofitClient.createUtilsService(AppNetService::class.java)
            .getUserSuggestData(map).map(RetrofitUtils.mapToAesEntity())
            .map(RetrofitUtils.mapAesEntityToEntity(BaseEntity::class.java))
            .compose(RxUtils.applySchedulers<BaseEntity<*>>())
    }
}
