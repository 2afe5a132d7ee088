/*
 * Fills the six third-party fields of UserSupplementActivity from intent extras whose keys begin
 * with "sanfang.", one extra per field. Any missing extra leaves its field null, and no log entry
 * is written.
 */
package cn.garnetro.login.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserSupplementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserSupplementActivity substitute = (UserSupplementActivity)target;
    substitute.uid = substitute.getIntent().getStringExtra("sanfang.uid");
    substitute.openid = substitute.getIntent().getStringExtra("sanfang.openid");
    substitute.unionid = substitute.getIntent().getStringExtra("sanfang.unionid");
    substitute.name = substitute.getIntent().getStringExtra("sanfang.user_name");
    substitute.iconurl = substitute.getIntent().getStringExtra("sanfang.icon_url");
    substitute.gender = substitute.getIntent().getStringExtra("sanfang.gender");
  }
}
