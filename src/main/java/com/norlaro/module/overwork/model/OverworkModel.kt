/*
 * Builds the overwork requests for hour-based entries and day-off entries: listing for a given
 * date, saving and deleting. Every public method follows the same chain. It packs a request type
 * and its fields into RetrofitUtils.toAesJsonString, sends that through OverworkService.getData,
 * unwraps the reply with mapToAesEntity, converts it to the target entity class, and finally
 * applies RxUtils.applySchedulers. The user id and token are not stored. They are read from
 * UserInfoStatusConfig on every call, so each request carries the session that is current when the
 * method runs.
 */
package com.norlaro.module.overwork.model

import android.app.Application

import cn.garnetro.library.mvvmbase.base.BaseModel
import cn.garnetro.library.mvvmbase.net.RetrofitUtils
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity
import cn.garnetro.library.mvvmbase.utils.RxUtils
import cn.garnetro.userinfo.config.UserInfoStatusConfig

import com.norlaro.module.overwork.model.api.OverworkService
import com.norlaro.module.overwork.model.pojo.OverworkDayoffListEntity
import com.norlaro.module.overwork.model.pojo.OverworkHourListEntity
import com.norlaro.module.overwork.view.fragment.kt.FragmentFlag

import rx.Observable

class OverworkModel(app: Application) : BaseModel(app) {

    /**
     * Read again on each call so a login change between requests is picked up; usertoken below
     * behaves the same way.
     */
    private fun userid(): String {
        return UserInfoStatusConfig.getUserId()
    }

    private fun usertoken(): String {
        return UserInfoStatusConfig.getUserToken()
    }

    /**
     * A service is requested from mRetrofitClient for every request instead of being kept in a
     * field.
     */
    private fun service(): OverworkService {
        return mRetrofitClient.createUtilsService(OverworkService::class.java)
    }

    /**
     * 获取加班-小时列表
     */
    fun getHourListData(date: String?): Observable<OverworkHourListEntity> {
        // The two map steps must stay in this order: the raw reply first becomes the Aes entity,
        // and only that result is converted to OverworkHourListEntity, with the schedulers applied
        // last after both conversions.
        return service()
            .getData(
                RetrofitUtils.toAesJsonString(
                    "type", "xiaoshi_list",
                    "uid", userid(),
                    "date_m", date,
                    "token", usertoken()
                )
            )
            .map(RetrofitUtils.mapToAesEntity())
            .map(RetrofitUtils.mapAesEntityToEntity(OverworkHourListEntity::class.java))
            .compose(RxUtils.applySchedulers())
    }

    /**
     * 获取加班-调休列表
     */
    fun getDayoffListData(date: String?): Observable<OverworkDayoffListEntity> {
        // Same chain as getHourListData; only the request type and the target class differ, and a
        // null date is passed through as given.
        return service()
            .getData(
                RetrofitUtils.toAesJsonString(
                    "type", "tiaoxiu_list",
                    "uid", userid(),
                    "date_m", date,
                    "token", usertoken()
                )
            )
            .map(RetrofitUtils.mapToAesEntity())
            .map(RetrofitUtils.mapAesEntityToEntity(OverworkDayoffListEntity::class.java))
            .compose(RxUtils.applySchedulers())
    }

    /**
     * 保存 加班-按小时
     */
    fun saveHourData(
        jb_id: String, shixin: String, jb_date: String,
        shichang: String, beizhu: String, jb_money: String
    ): Observable<BaseEntity<*>> {
        // The reply is converted only to a raw BaseEntity, with no typed payload class, so callers
        // get no list data back from a save.
        return service()
            .getData(
                RetrofitUtils.toAesJsonString(
                    "type", "xiaoshi_add",
                    "jb_id", jb_id,
                    "shixin", shixin,
                    "jb_date", jb_date,
                    "shichang", shichang,
                    "beizhu", beizhu,
                    "jb_money", jb_money,
                    "uid", userid(),
                    "token", usertoken()
                )
            )
            .map(RetrofitUtils.mapToAesEntity())
            .map(RetrofitUtils.mapAesEntityToEntity(BaseEntity::class.java))
            .compose(RxUtils.applySchedulers<BaseEntity<*>>())
    }

    /**
     * 保存 加班-按调休
     */
    fun saveDayoffData(
        tx_id: String, tx_date: String, shichang: String,
        tx_shichang: String, beizhu: String
    ): Observable<BaseEntity<*>> {
        // The request lists tx_shichang after beizhu, unlike the parameter order; keys are named
        // so that order is harmless, but callers must still pass shichang before tx_shichang by
        // position.
        return service()
            .getData(
                RetrofitUtils.toAesJsonString(
                    "type", "tiaoxiu_add",
                    "tx_id", tx_id,
                    "tx_date", tx_date,
                    "shichang", shichang,
                    "beizhu", beizhu,
                    "tx_shichang", tx_shichang,
                    "uid", userid(),
                    "token", usertoken()
                )
            )
            .map(RetrofitUtils.mapToAesEntity())
            .map(RetrofitUtils.mapAesEntityToEntity(BaseEntity::class.java))
            .compose(RxUtils.applySchedulers<BaseEntity<*>>())
    }

    /**
     * 删除 【加班-按小时】 【加班-按调休】
     */
    fun deleteData(flag: FragmentFlag, id: String): Observable<BaseEntity<*>> {
        // Picks the request type and the id field name from the flag. HOUR sends the id under
        // jb_id with type xiaoshi_del, and DAYOFF sends it under tx_id with type tiaoxiu_del.
        // These are the same id keys the save methods use.
        var type = ""
        var idKey = ""
        when (flag) {
            FragmentFlag.HOUR -> {
                type = "xiaoshi_del"
                idKey = "jb_id"
            }
            FragmentFlag.DAYOFF -> {
                type = "tiaoxiu_del"
                idKey = "tx_id"
            }
            else -> {}
        }

        // idKey is used as a map key here, so the same id value lands under whichever field the
        // flag chose above.
        return service()
            .getData(
                RetrofitUtils.toAesJsonString(
                    "type", type,
                    idKey, id,
                    "uid", userid(),
                    "token", usertoken()
                )
            )
            .map(RetrofitUtils.mapToAesEntity())
            .map(RetrofitUtils.mapAesEntityToEntity(BaseEntity::class.java))
            .compose(RxUtils.applySchedulers<BaseEntity<*>>())
    }
}
