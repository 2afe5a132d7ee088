/*
 * Reads the "login_phone" extra into UserYzmLoginActivity.userPhone. When the extra is missing,
 * the field stays null and an error is logged.
 */
package cn.garnetro.login.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserYzmLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserYzmLoginActivity substitute = (UserYzmLoginActivity)target;
    substitute.userPhone = substitute.getIntent().getStringExtra("login_phone");
    // A missing phone is only logged under the tag "ARouter::". Injection then finishes normally,
    // and the activity continues with a null number.
    if (null == substitute.userPhone) {
      Log.e("ARouter::", "The field 'userPhone' is null, in class '" + UserYzmLoginActivity.class.getName() + "!");
    }
  }
}
