/*
 * Drives the login screen, which offers three ways in. Phone login checks the bound phone number
 * and routes to the code page. Third-party login sets mLoginFlag and calls authLogin;
 * mUMAuthListener reads the same flag when the platform answers and passes the profile to
 * userThirdVerify. One-key login asks for READ_PHONE_STATE, gets a token from OneKeyLoginManager
 * and passes it to userShanyanLogin. Each server path stores the login through
 * UserInfoStatusConfig.userLogin and closes the view only on the result "suc".
 */
package cn.garnetro.login.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.databinding.ObservableField;

import cn.garnetro.library.mvvmbase.base.BaseViewModel;
import cn.garnetro.library.mvvmbase.binding.command.BindingAction;
import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;
import cn.garnetro.library.mvvmbase.binding.command.BindingConsumer;
import cn.garnetro.library.mvvmbase.component.router.RouterManager;
import cn.garnetro.library.mvvmbase.net.NetWorkSubscriber;
import cn.garnetro.library.mvvmbase.utils.GsonUtil;
import cn.garnetro.library.mvvmbase.utils.LogUtils;
import cn.garnetro.library.mvvmbase.utils.RegexUtils;
import cn.garnetro.library.mvvmbase.utils.RxPermissionUtils;
import cn.garnetro.library.mvvmbase.utils.RxUtils;
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils;
import cn.garnetro.login.model.UserLoginModel;
import cn.garnetro.thirdlib.config.ThirdLibConfig;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;
import cn.garnetro.userinfo.pojo.UserLoginEntity;
import cn.garnetro.userinfo.pojo.UserShanYanentity;

import com.shanyan.onekey.OneKeyLoginManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UserLoginViewModel extends BaseViewModel<UserLoginModel> {

    public ObservableField<String> phoneNumber =new ObservableField<>("");
    /**
     * Selects the third-party platform: 0 WEIXIN, 1 QQ, 2 SINA. The click commands write it before
     * authLogin, and mUMAuthListener.onComplete reads it again later, so it must stay unchanged
     * between the request and the callback.
     */
    private int mLoginFlag = 0;

    public UserLoginViewModel(Application application) {
        super(application);
        initModel();
    }

    public void setPhoneNumber(String phone){
        phoneNumber.set(phone);
    }

    /**
     * Keeps phoneNumber in step with the text field, because goToNextPage validates this value
     * rather than reading the view.
     */
    public BindingCommand<String> numberChanged = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            phoneNumber.set(s);
        }
    });
    public BindingCommand finishViewClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finishView();
        }
    });

    public BindingCommand clearPhoneNumberClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Clears to an empty string, the same as the initial value, so phoneNumber.get() does
            // not become null through this command.
            phoneNumber.set("");
        }
    });
    public BindingCommand nextStepClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            goToNextPage();
        }
    });
    public BindingCommand wechatClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The flag is set first because authLogin switches on it to pick the platform.
            mLoginFlag = 0;
            authLogin();
        }
    });
    public BindingCommand qqClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            mLoginFlag = 1;
            authLogin();
        }
    });
    public BindingCommand weiboClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            mLoginFlag = 2;
            authLogin();
        }
    });

    public BindingCommand protocolClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the web view route with a title, a URL and an empty city extra.
            RouterManager.getInstance().buildPath("/web/webview",true)
                    .withString("view.Title","用户服务协议")
                    .withString("gongju.URL","https://service.example/about.aspx?id=238")
                    .withString("gongju.NEED_CITY","")
                    .navigation();
        }
    });

    public BindingCommand oneLoginClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The one-key flow runs only when READ_PHONE_STATE is granted. On denial the code
            // calls ThirdLibConfig.initShanyanNetwork instead and attempts no login.
            RxPermissionUtils.checkPermission(Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
                if(granted){
                    showLoadingDialog();
                    // On CODE_SUCCESS the result is parsed from JSON into UserShanYanentity and
                    // sent to the server. The loading dialog stays up, to be hidden by that
                    // request's subscriber. Any other code hides the dialog and shows the raw
                    // result text as a toast.
                    OneKeyLoginManager.getInstance().getOneKeyLoginResult((code, result) -> {
                        if(code == OneKeyLoginManager.CODE_SUCCESS){
                            userShanyanLogin(GsonUtil.fromJson(result, UserShanYanentity.class));
                        }else{
                            hideLoadingDialog();
                            ToastUtils.showToast(result);
                        }
                    });
                }else{
                    ThirdLibConfig.initShanyanNetwork();
                }
            });

        }
    });

    /**
     * Sends the one-key entity through the model and binds the request to the lifecycle, so it
     * ends with the view. onStart shows the loading dialog, and onCompleted or onError hides it.
     */
    private void userShanyanLogin(UserShanYanentity shanYanentity) {
        mModel.userShanyanLogin(shanYanentity).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .subscribe(new NetWorkSubscriber<UserLoginEntity.LoginBean>() {

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onCompleted() {
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }

            @Override
            public void onResult(UserLoginEntity.LoginBean result) {
                // Only the literal "suc" counts as success: it stores the login and closes the
                // view. Any other result shows the server's message and leaves the view open.
                if(result.getResult().equals("suc")){
                    UserInfoStatusConfig.userLogin(result);
                    ToastUtils.showToast("登录成功");
                    finishView();
                }else{
                    ToastUtils.showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * One listener serves all three platforms, and onStart shows the loading dialog. Each end
     * callback either hides the dialog itself or hands off to a server request whose subscriber
     * hides it.
     */
    private UMAuthListener mUMAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoadingDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            String loginType = "";
            // Turns the flag into the platform label sent to the server. A flag outside 0–2 leaves
            // loginType empty.
            switch (mLoginFlag){
                case 0:
                    loginType = "微信";
                    break;
                case 1:
                    loginType = "qq";
                    break;
                case 2:
                    loginType = "微博";
                    break;
            }
            // Profile fields are read from the platform's info map by key; any of them may be
            // null. Only uid is checked.
            String uid = map.get("uid");
            String name = map.get("name");
            String gender = map.get("gender");
            String iconurl = map.get("iconurl");
            String openid = map.get("openid");
            String unionid = map.get("unionid");
            LogUtils.w("onComplete: uid : "  +uid +" name :" +name
            +" iconurl :" +iconurl  + " gender : "+gender + " openid : " +openid);
            // A null or empty uid stops here, before any server call. The dialog is hidden here
            // because no subscriber will run to hide it.
            if(uid == null || uid.isEmpty()){
                ToastUtils.showToast("登录失败，请重新登录");
                hideLoadingDialog();
                return;
            }
            // uid is passed both as the first and as the sixth argument, next to the profile
            // fields and loginType.
            mModel.userThirdVerify(uid,name,iconurl,gender,loginType,uid,openid,unionid).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .subscribe(new NetWorkSubscriber<UserLoginEntity.LoginBean>() {
                @Override
                public void onCompleted() {
                    hideLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideLoadingDialog();
                }

                @Override
                public void onResult(UserLoginEntity.LoginBean result) {
                    String loginResult = result.getResult();
                    LogUtils.w("result :" + loginResult);
                    // "replenish" routes to the supplement page with the profile extras and
                    // request code 110, leaving this view open. The cast needs the lifecycle
                    // provider to be an Activity.
                    if(loginResult.equals("replenish")){ //需要补充信息
                        RouterManager.getInstance().buildPath("/login/PagerLoginSupplement",true)
                                .withString("sanfang.user_name",name)
                                .withString("sanfang.icon_url",iconurl)
                                .withString("sanfang.gender",gender)
                                .withString("sanfang.uid",uid)
                                .withString("sanfang.openid",openid)
                                .withString("sanfang.unionid",unionid)
                        .withString("view.Title","补充信息")
                        .navigation((Activity) getLifecycleProvider(),110);
                    }else if(loginResult.equals("suc")){ //登录成功
                        UserInfoStatusConfig.userLogin(result);
                        ToastUtils.showToast("登录成功");
                        finishView();
                    }else{
                        ToastUtils.showToast(result.getMsg());
                    }
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            hideLoadingDialog();
            LogUtils.w("onError"+ throwable.getMessage());
            ToastUtils.showToast("授权出错");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            hideLoadingDialog();
            LogUtils.w("onCancel");
            ToastUtils.showToast("授权取消");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener reference on destroy. The listener is an anonymous inner class, so it
        // holds this view model.
        if(mUMAuthListener != null){
            mUMAuthListener = null;
        }
    }

    /**
     * For the platform in mLoginFlag, checks that the app is installed and then requests platform
     * info with mUMAuthListener. If the app is missing, only a toast is shown and no listener
     * callback follows. A flag outside 0–2 does nothing.
     */
    private void authLogin() {
        UMShareAPI umShareAPI = UMShareAPI.get(getApplication());
        // Throws ClassCastException if the lifecycle provider is not an Activity.
        Activity activity = (Activity) getLifecycleProvider();
        switch (mLoginFlag){
            case 0: //微信
                if(!umShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN)){
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                umShareAPI.getPlatformInfo(activity,SHARE_MEDIA.WEIXIN,mUMAuthListener);
                break;

            case 1://qq
                if(!umShareAPI.isInstall(activity,SHARE_MEDIA.QQ)){
                    ToastUtils.showToast("请先安装QQ");
                    return;
                }
                umShareAPI.getPlatformInfo(activity,SHARE_MEDIA.QQ,mUMAuthListener);
                break;
            case 2://微博
                if(!umShareAPI.isInstall(activity,SHARE_MEDIA.SINA)){
                    ToastUtils.showToast("请先安装新浪微博");
                    return;
                }
                umShareAPI.getPlatformInfo(activity,SHARE_MEDIA.SINA,mUMAuthListener);
                break;
        }
    }

    //进入输入验证码页面
    private void goToNextPage() {
        // An invalid number shows a toast and no navigation happens.
        if(!RegexUtils.isMobileSimple(phoneNumber.get())){
            ToastUtils.showToast("请输入正确的手机号.");
            return;
        }
       // Passes the number as the "login_phone" extra and starts the page for a result with
       // request code 110. The supplement route above uses the same code.
       RouterManager.getInstance().buildPath("/login/PagerYzmLogin",true).withString("login_phone",phoneNumber.get())
               .navigation((Activity) getLifecycleProvider(),110);
    }
}
