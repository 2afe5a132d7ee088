/*
 * Completes a third-party login with a user name, a phone number and a 4-character code. The
 * *Changed commands keep the three text fields bound. The caller sets uid, openid and unionid
 * through setters before completion. Either code button sets mGetYzmFlag and calls getUserYzm,
 * which checks the phone, requests the code and starts a 60-second countdown on the matching
 * button. resetYzmView stops that countdown when the request fails. goToComplete checks all
 * fields, sends them with the ids, and on "suc" stores the login and finishes with RESULT_OK.
 */
package cn.garnetro.login.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.garnetro.library.mvvmbase.base.BaseViewModel;
import cn.garnetro.library.mvvmbase.binding.command.BindingAction;
import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;
import cn.garnetro.library.mvvmbase.binding.command.BindingConsumer;
import cn.garnetro.library.mvvmbase.component.router.RouterManager;
import cn.garnetro.library.mvvmbase.net.NetWorkSubscriber;
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity;
import cn.garnetro.library.mvvmbase.utils.IntentUtils;
import cn.garnetro.library.mvvmbase.utils.RegexUtils;
import cn.garnetro.library.mvvmbase.utils.RxUtils;
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils;
import cn.garnetro.login.model.UserLoginModel;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;
import cn.garnetro.userinfo.pojo.UserLoginEntity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserSupplementViewModel extends BaseViewModel<UserLoginModel> {

    public ObservableField<String> userName = new ObservableField<>("");//用户名
    public ObservableField<String> userPhone = new ObservableField<>("");//手机号
    public ObservableField<String> userYzm = new ObservableField<>("");//验证码
    /**
     * Label of the SMS button. The countdown text replaces it, and reset or completion restores it
     * with the retry wording, not this initial text.
     */
    public ObservableField<String> userGetYzm = new ObservableField<>("获取验证码");
    public ObservableBoolean userGetYzmEnable = new ObservableBoolean(true);
    public ObservableField<String> userGetVoiceYzm = new ObservableField<>("获取语音验证码");
    public ObservableBoolean userGetVoiceYzmEnable = new ObservableBoolean(true);
    /**
     * Ids from the third-party profile, sent by goToComplete. Only the setters write them, so they
     * stay null unless the caller sets them.
     */
    private String uid;
    private String openid;
    private String unionid;

    /**
     * Handles of the two countdowns, kept so resetYzmView can stop the one that matches a failed
     * request.
     */
    private Subscription mSubYzm,mSubVoiceYzm;

    /**
     * Also sent to the model as the request type, and read by startTimeDown to pick which button
     * counts down.
     */
    private int mGetYzmFlag = 0; //0 短信验证码 1 语音验证码
    public UserSupplementViewModel(Application application) {
        super(application);
        initModel();
    }

    public void setUserName(String name){
        userName.set(name);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    /**
     * Keep the bound fields in step with their inputs, because goToComplete and getUserYzm
     * validate these values.
     */
    public BindingCommand<String> userNameChanged = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            userName.set(s);
        }
    });
    public BindingCommand<String> userPhoneChanged = new BindingCommand<String>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            userPhone.set(s);
        }
    });
    public BindingCommand<String> userYzmChanged = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            userYzm.set(s);
        }
    });
    public BindingCommand onIvResetClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            userName.set("");
        }
    });

    public BindingCommand onGetYzmClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The flag is set before getUserYzm because both the request and startTimeDown read
            // it.
            mGetYzmFlag = 0;
            getUserYzm();
        }
    });

    public BindingCommand onGetVoiceYzmClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            mGetYzmFlag = 1;
            getUserYzm();
        }
    });

    public BindingCommand onBtnCompleteClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            goToComplete();
        }
    });

    public BindingCommand onProtocolClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            RouterManager.getInstance().buildPath("/web/webview",true)
                    .withString("view.Title","用户服务协议")
                    .withString("gongju.URL","https://app.example/about.aspx?id=75")
                    .withString("gongju.NEED_CITY","")
                    .navigation((Activity) getLifecycleProvider());
        }
    });

    /**
     * Requests a code of the kind held in mGetYzmFlag. The countdown starts in onStart, before any
     * response arrives. resetYzmView undoes it on a network error or a "fail" result, for the kind
     * of this request.
     */
    private void getUserYzm( ) {
        // Kept in a local copy so the error paths reset the kind this request asked for, even if
        // the other button changes mGetYzmFlag before the response.
        final int getYzmFlag = mGetYzmFlag;
        if(!RegexUtils.isMobileSimple(userPhone.get())){
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        mModel.getUserYzm(mGetYzmFlag,userPhone.get()).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .subscribe(new NetWorkSubscriber<BaseEntity<BaseEntity>>() {
            @Override
            public void onStart() {
                super.onStart();
                // onStart runs during subscribe, still inside getUserYzm, so startTimeDown reads
                // the same mGetYzmFlag that was sent with the request.
                startTimeDown();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
               resetYzmView(getYzmFlag);
            }

            @Override
            public void onResult(BaseEntity<BaseEntity> result) {
                // Only the first row is checked. Any result other than "fail" leaves the countdown
                // running as the success case.
                BaseEntity baseEntity = result.getRows().get(0);
                if(baseEntity.getResult().equals("fail")){
                    ToastUtils.showToast(baseEntity.getMsg());
                    resetYzmView(getYzmFlag);
                }
            }
        });
    }

    /**
     * Stops and re-enables the countdown of the given kind (0 SMS, 1 voice).
     */
    private void resetYzmView(int getYzmFlag) {
        // A flag other than 0 or 1 changes nothing.
        switch (getYzmFlag){
            case 0:
                if(mSubYzm != null){
                    mSubYzm.unsubscribe();
                }
                userGetYzmEnable.set(true);
                userGetYzm.set("重新获取验证码");
                break;

            case 1:
                if(mSubVoiceYzm != null){
                    mSubVoiceYzm.unsubscribe();
                }
                userGetVoiceYzmEnable.set(true);
                userGetVoiceYzm.set("重新获取语音验证码");
                break;
        }
    }

    /**
     * interval emits 0, 1, 2… once per second, and take(60) ends after the tick with value 59.
     * onCompleted then restores the retry label and re-enables the button. The chain is bound to
     * the lifecycle, so it also stops with the view.
     */
    private void startTimeDown() {
        switch (mGetYzmFlag){
            case 0:
                mSubYzm = Observable.interval(1, TimeUnit.SECONDS).take(60)
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                // The button is disabled on every tick too; onStart has already
                                // disabled it before the first tick, one second after start.
                                userGetYzmEnable.set(false);
                            }
                        }).subscribe(new Subscriber<Long>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                // Shown and disabled at once, before the first tick, because
                                // onStart runs on subscribe.
                                userGetYzmEnable.set(false);
                                userGetYzm.set("60秒后重试");
                            }

                            @Override
                            public void onCompleted() {
                                userGetYzm.set("重新获取验证码");
                                userGetYzmEnable.set(true);
                            }

                            @Override
                            public void onError(Throwable e) {
                                userGetYzm.set("重新获取验证码");
                                userGetYzmEnable.set(true);
                            }

                            @Override
                            public void onNext(Long aLong) {
                                // Worked numbers: tick 0 (one second in) shows "59秒后重试", and tick
                                // 59 (sixty seconds in) shows "0秒后重试". onCompleted replaces that
                                // text right after.
                                userGetYzm.set(59 - aLong + "秒后重试");
                            }
                        });
                break;

            case 1:
                // The voice branch mirrors the SMS one but writes only the voice button's fields
                // and mSubVoiceYzm, so both countdowns can run at once.
                mSubVoiceYzm = Observable.interval(1, TimeUnit.SECONDS).take(60)
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                userGetVoiceYzmEnable.set(false);
                            }
                        }).subscribe(new Subscriber<Long>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                userGetVoiceYzmEnable.set(false);
                                userGetVoiceYzm.set("60秒后重试");
                            }

                            @Override
                            public void onCompleted() {
                                userGetVoiceYzm.set("重新获取语音验证码");
                                userGetVoiceYzmEnable.set(true);
                            }

                            @Override
                            public void onError(Throwable e) {
                                userGetVoiceYzm.set("重新获取语音验证码");
                                userGetVoiceYzmEnable.set(true);
                            }

                            @Override
                            public void onNext(Long aLong) {
                                // Same arithmetic as the SMS countdown: 59 minus the tick value.
                                userGetVoiceYzm.set(59 - aLong + "秒后重试");
                            }
                        });
                break;
        }
    }

    /**
     * Checks the name, then the phone, then the code. The first check that fails shows its toast
     * and returns, so no request is sent.
     */
    private void goToComplete() {
         if(userName.get().isEmpty()){
            ToastUtils.showToast("请输入用户名");
            return;
        }

        if(!RegexUtils.isMobileSimple(userPhone.get())){
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }

        // Only the length is checked: "1234" passes, while "123" and "12345" are rejected. The
        // characters themselves are not checked.
        if(userYzm.get().length() != 4){
            ToastUtils.showToast("请输入正确的验证码");
            return;
        }

         // Argument order is name, uid, phone, code, openid, unionid, then uid again.
         mModel.userSuppleLogin(userName.get(),getUid(),userPhone.get(),userYzm.get(),getOpenid(),getUnionid(),getUid())
                 .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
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
                 if(result.getResult().equals("suc")){
                     UserInfoStatusConfig.userLogin(result);
                     ToastUtils.showToast("登录成功");
                     // On success, sets RESULT_OK and finishes the screen through IntentUtils.
                     // This needs the lifecycle provider to be a Context. Any non-"suc" result
                     // shows the server's message and keeps the screen open.
                     new IntentUtils.Builder((Context) getLifecycleProvider())
                     .build()
                     .setResultOkWithFinishUi();
                 }else{
                     ToastUtils.showToast(result.getMsg());
                 }
             }
         });
    }
}
