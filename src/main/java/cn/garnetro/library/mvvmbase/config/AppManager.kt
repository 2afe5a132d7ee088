/*
 * Keeps a process-wide stack of live activities, with the most recently added one treated as the
 * current one. Every operation is synchronized on the object.
 */
package cn.garnetro.library.mvvmbase.config

import android.app.Activity

import java.util.Stack

/**
 * 应用程序 Activity 管理：BaseApplication 在每个 Activity 创建/销毁时入栈/出栈，栈顶即当前 Activity
 */
object AppManager {

    private val activityStack = Stack<Activity>()

    /**
     * 添加Activity到堆栈
     */
    @Synchronized
    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * 移除指定的Activity
     */
    @Synchronized
    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的），没有时为 null
     */
    @Synchronized
    fun currentActivity(): Activity? {
        // lastElement is the most recently added activity that has not been removed yet. It is not
        // necessarily the one in the foreground.
        return if (activityStack.isEmpty()) null else activityStack.lastElement()
    }

    /**
     * 退出应用程序：关闭所有界面（进程交给系统回收，不在这里结束）
     */
    @Synchronized
    fun AppExit() {
        // Iterates over a copy so that removeActivity calls triggered by finish() cannot change
        // the list during the loop. Activities that are already finishing are skipped.
        for (activity in activityStack.toList()) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        activityStack.clear()
    }
}
