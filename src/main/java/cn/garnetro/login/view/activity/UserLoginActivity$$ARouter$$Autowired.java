/*
 * Copies the "phone" intent extra into UserLoginActivity.number when ARouter injects that
 * activity. If the extra is absent, number stays null and nothing is logged.
 */
package cn.garnetro.login.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserLoginActivity substitute = (UserLoginActivity)target;
    substitute.number = substitute.getIntent().getStringExtra("phone");
  }
}
