package cn.garnetro.login.viewmodel;

import android.app.Application;
import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import cn.garnetro.library.mvvmbase.base.BaseViewModel;
import cn.garnetro.library.mvvmbase.binding.command.BindingAction;
import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;
import cn.garnetro.library.mvvmbase.net.NetWorkSubscriber;
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity;
import cn.garnetro.library.mvvmbase.utils.IntentUtils;
import cn.garnetro.library.mvvmbase.utils.RegexUtils;
import cn.garnetro.library.mvvmbase.utils.RxUtils;
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils;
import cn.garnetro.login.model.UserLoginModel;
import cn.garnetro.login.view.adapter.YzmNumberInputAdatper;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;
import cn.garnetro.userinfo.pojo.UserLoginEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Code page: an SMS code is requested for the phone when the page opens, the number pad fills the
 * four code boxes, and the fourth digit signs in. A successful sign-in finishes the page with
 * RESULT_OK, which also closes the phone login page that opened it (request code 110).
 */
public class UserYzmLoginViewModel extends BaseViewModel<UserLoginModel> {

    public ObservableField<String> yzmText = new ObservableField<>("");//验证码发送至 ...
    public ObservableField<String> yzmOne = new ObservableField<>("");
    public ObservableField<String> yzmTwo = new ObservableField<>("");
    public ObservableField<String> yzmThree = new ObservableField<>("");
    public ObservableField<String> yzmFour = new ObservableField<>("");
    public ObservableField<String> userGetYzm = new ObservableField<>("获取验证码");
    public ObservableBoolean userGetYzmEnable = new ObservableBoolean(true);

    /**
     * Digits typed so far, at most 4. The observer set in setNumberInputObserver copies them into
     * the four boxes.
     */
    private ObservableField<String> inputNumber = new ObservableField<>("");

    /**
     * Pad cells in layout order: 1-9, then clear (position 9, icon), 0, back one digit (position
     * 11, icon). The icon cells carry no digit.
     */
    public YzmNumberInputAdatper numberAdapter = new YzmNumberInputAdatper(
            Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", ""));

    private String userPhone;

    /**
     * Countdown of the resend text, kept so that a failed request can stop it.
     */
    private Subscription mSubYzm;

    public UserYzmLoginViewModel(Application application) {
        super(application);
        initModel();
    }

    public void setUserPhone(String phone) {
        this.userPhone = phone;
    }

    public void setYzmText(String text) {
        yzmText.set(text);
    }

    public BindingCommand finishViewClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finishView();
        }
    });

    public BindingCommand onGetYzmClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            getUserYzm();
        }
    });

    /**
     * Pad taps change inputNumber; each change refills the boxes, and the fourth digit signs in.
     */
    public void setNumberInputObserver() {
        numberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String number = inputNumber.get();
                if (position == 9) { //清空
                    inputNumber.set("");
                } else if (position == 11) { //退一位
                    if (!number.isEmpty()) {
                        inputNumber.set(number.substring(0, number.length() - 1));
                    }
                } else if (number.length() < 4) {
                    inputNumber.set(number + adapter.getItem(position));
                }
            }
        });

        inputNumber.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String number = inputNumber.get();
                yzmOne.set(number.length() > 0 ? number.substring(0, 1) : "");
                yzmTwo.set(number.length() > 1 ? number.substring(1, 2) : "");
                yzmThree.set(number.length() > 2 ? number.substring(2, 3) : "");
                yzmFour.set(number.length() > 3 ? number.substring(3, 4) : "");
                if (number.length() == 4) {
                    userLogin(number);
                }
            }
        });
    }

    /**
     * Requests an SMS code for the phone. The countdown starts in onStart; a network error or a
     * "fail" result stops it and lets the user ask again.
     */
    public void getUserYzm() {
        if (!RegexUtils.isMobileSimple(userPhone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        mModel.getUserYzm(0, userPhone).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .subscribe(new NetWorkSubscriber<BaseEntity<BaseEntity>>() {
            @Override
            public void onStart() {
                super.onStart();
                startTimeDown();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                resetYzmView();
            }

            @Override
            public void onResult(BaseEntity<BaseEntity> result) {
                BaseEntity baseEntity = result.getRows().get(0);
                if (baseEntity.getResult().equals("fail")) {
                    ToastUtils.showToast(baseEntity.getMsg());
                    resetYzmView();
                }
            }
        });
    }

    private void resetYzmView() {
        if (mSubYzm != null) {
            mSubYzm.unsubscribe();
        }
        userGetYzmEnable.set(true);
        userGetYzm.set("重新获取验证码");
    }

    private void startTimeDown() {
        // Same countdown as the supplement page: 60 ticks, one a second.
        mSubYzm = rx.Observable.interval(1, TimeUnit.SECONDS).take(60)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onStart() {
                        super.onStart();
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
                        userGetYzm.set(59 - aLong + "秒后重试");
                    }
                });
    }

    /**
     * Signs in with the phone and the four digits. A wrong code shows the server's message and
     * empties the boxes for another try.
     */
    private void userLogin(String yzm) {
        mModel.userLogin(userPhone, yzm).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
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
                inputNumber.set("");
            }

            @Override
            public void onResult(UserLoginEntity.LoginBean result) {
                if (result.getResult().equals("suc")) {
                    UserInfoStatusConfig.userLogin(result);
                    ToastUtils.showToast("登录成功");
                    new IntentUtils.Builder((Context) getLifecycleProvider())
                            .build()
                            .setResultOkWithFinishUi();
                } else {
                    ToastUtils.showToast(result.getMsg());
                    inputNumber.set("");
                }
            }
        });
    }
}
