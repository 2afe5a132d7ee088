/*
 * Shows the verification-code screen for the phone number passed under "login_phone", backed by
 * UserYzmLoginViewModel. initView gives the number and the prompt text to the view model, attaches
 * the input observer, and immediately requests a code.
 */
package cn.garnetro.login.view.activity;

import android.os.Bundle;

import cn.garnetro.library.mvvmbase.base.BaseActivity;
import cn.garnetro.login.BR;
import cn.garnetro.login.R;
import cn.garnetro.login.databinding.UserloginActivityUserYzmLoginBinding;
import cn.garnetro.login.viewmodel.UserYzmLoginViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaeger.library.StatusBarUtil;

public class UserYzmLoginActivity extends BaseActivity<UserloginActivityUserYzmLoginBinding, UserYzmLoginViewModel> {
    @Autowired(name = "login_phone")
    String userPhone;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        return R.layout.userlogin_activity_user_yzm_login;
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
        // The phone must be set before getUserYzm, because that request sends whatever number the
        // view model holds.
        mVM.setUserPhone(userPhone);
        // The prompt text is followed by two spaces and the number. A null userPhone appears as
        // the literal "null".
        mVM.setYzmText("验证码发送至  " + userPhone);
        mVM.setNumberInputObserver();
        // Opening this screen sends a code request right away, without waiting for the user to
        // act.
        mVM.getUserYzm();
    }
}
