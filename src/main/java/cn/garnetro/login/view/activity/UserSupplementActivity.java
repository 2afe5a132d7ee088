/*
 * Shows the supplement screen, where a third-party account is completed with phone details, backed
 * by UserSupplementViewModel. The identifiers come in as routed intent extras and are injected
 * before the layout is set up. They are then passed to the view model, which builds the request
 * from them.
 */
package cn.garnetro.login.view.activity;

import android.os.Bundle;

import cn.garnetro.library.mvvmbase.base.BaseActivity;
import cn.garnetro.login.BR;
import cn.garnetro.login.R;
import cn.garnetro.login.databinding.UserloginActivityUserSuppleBinding;
import cn.garnetro.login.viewmodel.UserSupplementViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserSupplementActivity extends BaseActivity<UserloginActivityUserSuppleBinding, UserSupplementViewModel> {
    @Autowired(name = "sanfang.uid")
    String uid;
    @Autowired(name = "sanfang.openid")
    String openid;
    @Autowired(name = "sanfang.unionid")
    String unionid;
    @Autowired(name = "sanfang.user_name")
    String name;
    @Autowired(name = "sanfang.icon_url")
    String iconurl;
    @Autowired(name = "sanfang.gender")
    String gender;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Injection must run before initView, because initView reads name, uid, openid and
        // unionid.
        ARouter.getInstance().inject(this);

        return R.layout.userlogin_activity_user_supple;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        // The base setup runs first, and only then are the injected values copied into the view
        // model.
        super.initView();

        // Any extra that was absent reaches the view model as null.
        mVM.setUserName(name);
        mVM.setUid(uid);
        mVM.setOpenid(openid);
        mVM.setUnionid(unionid);
    }
}
