/*
 * Shows the login screen, backed by UserLoginViewModel. ARouter injection fills number, which
 * initView then passes to the view model. initView also underlines the agreement text and starts
 * the Shanyan network setup. Activity results are forwarded to UMShareAPI so third-party sign-ins
 * can complete.
 */
package cn.garnetro.login.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;

import cn.garnetro.library.mvvmbase.base.BaseActivity;
import cn.garnetro.login.BR;
import cn.garnetro.login.R;
import cn.garnetro.login.databinding.UserloginActivityUserLoginBinding;
import cn.garnetro.login.viewmodel.UserLoginViewModel;
import cn.garnetro.thirdlib.config.ThirdLibConfig;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;

public class UserLoginActivity extends BaseActivity<UserloginActivityUserLoginBinding, UserLoginViewModel> {
    @Autowired(name = "phone")
    String number;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Injection runs here so that number is filled from the intent before initView hands it to
        // the view model.
        ARouter.getInstance().inject(this);

        return R.layout.userlogin_activity_user_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void initView() {
        // The underline flag is ORed into the existing paint flags, so anti-alias and any other
        // flags already set are kept.
        mVB.tvXieyi.getPaint().setFlags(mVB.tvXieyi.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mVM.setPhoneNumber(number);

        ThirdLibConfig.initShanyanNetwork();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI receives every result so that the Umeng social sign-in flow launched from
        // this screen can deliver its outcome.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);

        // Only a RESULT_OK reply to request code 110 closes this screen. Any other result is
        // forwarded to UMShareAPI and nothing more.
        if (resultCode == RESULT_OK && requestCode == 110) {
            finishActivity();
        }
    }
}
