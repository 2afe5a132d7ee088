/*
 * Fills AppWebLinkActivity's url from the intent extra "gongju.URL"; if that extra is missing, url
 * is null. It looks up ARouter's SerializationService before it touches the target.
 */
package com.norlaro.overwork.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this injector up by its generated class name
class `AppWebLinkActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is not an AppWebLinkActivity.
        target as AppWebLinkActivity
        target.url = target.intent.getStringExtra("gongju.URL")
    }

}
