/*
 * Builds a default ImageWatcher for the given activity through the library's Helper builder.
 * @JvmStatic lets Java code call it as a static method.
 */
package com.norlaro.overwork.model.utils

import android.app.Activity

import byc.imagewatcher.ImageWatcher

/**
 * 大图查看
 */
object ImageWatcherUtils {
    /**
     * 创建一个盖在 activity 内容之上的图片查看器
     */
    @JvmStatic
    fun initImageWatcher(activity: Activity): ImageWatcher {
        return ImageWatcher.Helper.with(activity).create()
    }
}
