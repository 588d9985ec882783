/*
 * Runs the phone-and-code login screen and the QQ and WeChat social logins. Both paths end in an
 * NIM login that stores the user profile and opens VersionActivity. Three flags record a phone
 * number of 11 characters, a non-blank code and an accepted agreement; text watchers and the
 * agreement toggle update them, and showLoginOperating enables the login button only when all
 * three hold. The verify button asks UserPresenter for a phone code and starts a 60-second
 * countdown, and the login button sends the phone and code for validation. UserPresenter answers
 * through the IUserView and MvpView callbacks, where a new social user or a validated existing
 * user both reach saveUserInfo.
 */
package cn.gardavio.myktv.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.base.FinishActivityManager;
import cn.gardavio.myktv.mvp.entity.PhoneCodeReturnBean;
import cn.gardavio.myktv.mvp.entity.UserParamBean;
import cn.gardavio.myktv.mvp.entity.UserReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IUserView;
import cn.gardavio.myktv.mvp.presnenters.handlers.MvpView;
import cn.gardavio.myktv.mvp.presnenters.impl.UserPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity implements View.OnClickListener, IUserView, MvpView {

    private static final String TAG = "2425";

    ImageView mIvBg;
    ImageView mIvUsernameTitle;
    EditText mEtLoginUsername;
    TextView mTvLoginVerify;
    ImageView mIvCodeTitle;
    EditText mEtLoginCode;
    ImageView mIvLoginMeigouzhu;
    ImageView mIvLoginGouzhu;
    LinearLayout mLlyLoginAgreement;
    TextView mTvLoginPrivate;
    TextView mTvLoginOperate;
    ImageView mIvLoginQq;
    ImageView mIvLoginWeixin;

    /**
     * The presenter is attached in onCreate and detached in onDestroy. Its results arrive through
     * the IUserView and MvpView methods below.
     */
    private UserPresenter mUserPresenter;

    /**
     * These are the three gate flags that showLoginOperating combines: the phone length is right,
     * the code is non-blank, and the agreement is accepted.
     */
    private boolean isShowUsername = false;
    private boolean isShowVerify = false;
    private boolean isShowAgreement = false;

    //友盟
    private SHARE_MEDIA mSHAREMedia;

    /**
     * Keeps the countdown subscription so onDestroy can dispose of it before it updates views of a
     * destroyed activity.
     */
    private Disposable mCountdownDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Makes the status bar translucent, so the layout draws underneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        mUserPresenter = new UserPresenter();
        // The presenter is attached before initView sets any click listener, so no request can
        // start without a view to report to.
        mUserPresenter.onViewAttached(this);

        initView();
    }

    /**
     * 初始化参数
     */
    private void initView() {
        // Runtime permission requests exist only from Android M onward, so older devices skip this
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }

        Glide.with(this).asGif().load(R.mipmap.icon_login).into(mIvBg);
        // Both buttons start disabled. The watchers and the agreement toggle enable them once
        // their inputs qualify, and enabled and selected are always set to the same value.
        mTvLoginVerify.setEnabled(false);
        mTvLoginVerify.setSelected(false);
        mTvLoginOperate.setEnabled(false);
        mTvLoginOperate.setSelected(false);
        mTvLoginVerify.setOnClickListener(this);
        mTvLoginOperate.setOnClickListener(this);
        mIvLoginQq.setOnClickListener(this);
        mIvLoginWeixin.setOnClickListener(this);

        // setFlags replaces every paint flag, so anti-aliasing has to be switched back on in the
        // next call.
        mTvLoginPrivate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvLoginPrivate.getPaint().setAntiAlias(true);
        mTvLoginPrivate.setOnClickListener(this);

        // Sets the starting values of the listen and remind switches. A successful login later
        // sets listen to false.
        PreferencesUtils.putBoolean(this, "SWITCH_SETTING_LISTEN", true);
        PreferencesUtils.putBoolean(this, "SWITCH_SETTING_REMIND", true);

        mEtLoginUsername.addTextChangedListener(mTextWatcher);
        // Sets isShowVerify for the code field. Input made only of spaces counts as empty, so a
        // blank code keeps the login button disabled.
        mEtLoginCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mUsername = mEtLoginCode.getText().toString();
                if (!TextUtils.isEmpty(mUsername) && !TextUtils.isEmpty(mUsername.trim())) {
                    isShowVerify = true;
                } else {
                    isShowVerify = false;
                }
                showLoginOperating();
            }
        });
        mLlyLoginAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the agreement flag. When the flag is true it shows mIvLoginGouzhu
                // and hides mIvLoginMeigouzhu, and the reverse when false.
                isShowAgreement = !isShowAgreement;
                mIvLoginMeigouzhu.setVisibility(isShowAgreement ? View.GONE : View.VISIBLE);
                mIvLoginGouzhu.setVisibility(isShowAgreement ? View.VISIBLE : View.GONE);
                showLoginOperating();
            }
        });
    }

    /**
     * Watches the phone field. Exactly 11 characters enables the verify button and sets the phone
     * flag. Longer input also shows a toast, and shorter or blank input clears both. Length is
     * measured on the untrimmed text, so spaces count. Example: typing the 11th digit enables
     * verify, and typing a 12th shows the toast and disables it.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String mUsername = mEtLoginUsername.getText().toString();
            if (!TextUtils.isEmpty(mUsername) && !TextUtils.isEmpty(mUsername.trim())) {
                if (mUsername.length() > 11) {
                    ToastUtils.showShort(LoginActivity.this, "只可输入11位手机号码");
                    mTvLoginVerify.setEnabled(false);
                    mTvLoginVerify.setSelected(false);
                    isShowUsername = false;
                    return;
                } else if (mUsername.length() == 11) {
                    mTvLoginVerify.setEnabled(true);
                    mTvLoginVerify.setSelected(true);
                    isShowUsername = true;
                } else if (mUsername.length() < 11) {
                    mTvLoginVerify.setEnabled(false);
                    mTvLoginVerify.setSelected(false);
                    isShowUsername = false;
                }
            } else {
                mTvLoginVerify.setEnabled(false);
                mTvLoginVerify.setSelected(false);
                isShowUsername = false;
            }
            showLoginOperating();
        }
    };

    /**
     * The login button becomes usable only when all three gate flags are true; any single false
     * flag disables it.
     */
    private void showLoginOperating() {
        if (isShowUsername && isShowVerify && isShowAgreement) {
            mTvLoginOperate.setEnabled(true);
            mTvLoginOperate.setSelected(true);
        } else {
            mTvLoginOperate.setEnabled(false);
            mTvLoginOperate.setSelected(false);
        }
    }

    @Override
    public void onClick(View view) {
        // One listener handles the buttons, the privacy link and both social icons. The agreement
        // row has its own listener, set in initView.
        switch (view.getId()) {
            case R.id.tv_login_verify:
                goToVerify();
                break;
            case R.id.tv_login_operate:
                goToLogin();
                break;
            case R.id.tv_login_private:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("AD_WEBVIEW", 12000);
                intent.putExtra("AD_WEBVIEW_URL", "http://app.example/mobile/article/detail/id/3.html");
                startActivity(intent);
                break;
            case R.id.iv_login_qq:
                goToQq();
                break;
            case R.id.iv_login_weixin:
                goToWeixin();
                break;
        }
    }

    /**
     * QQ登录
     */
    private void goToQq() {
        // The platform is saved before the install check, so it is stored even when authorization
        // never starts.
        PreferencesUtils.putString(this, "PLATFORM_TYPE", "PLATFORM_QQ");
        isNotInstall(SHARE_MEDIA.QQ, "您还没有安装 QQ 呢 ....");
    }

    /**
     * 微信登录
     */
    private void goToWeixin() {
        PreferencesUtils.putString(this, "PLATFORM_TYPE", "PLATFORM_WEIXIN");
        isNotInstall(SHARE_MEDIA.WEIXIN, "您还没有安装 微信 呢 ....");
    }

    /**
     * 登录
     */
    private void goToLogin() {
        // The text is sent exactly as typed; unlike goToVerify, the phone number is not trimmed
        // here.
        String mUsername = mEtLoginUsername.getText().toString();
        String mCode = mEtLoginCode.getText().toString();
        mUserPresenter.validateCode(mUsername, mCode);
    }

    //设置验证码信息_______________________________________________________________________________
    private void goToVerify() {
        String mUsername = mEtLoginUsername.getText().toString();
        // The phone watcher is removed so that edits during the countdown cannot re-enable the
        // verify button. verify() adds it back afterward.
        mUserPresenter.getPhoneCode(mUsername.trim());
        mEtLoginUsername.removeTextChangedListener(mTextWatcher);

        //倒计时
        mCountdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // take(60) limits the ticks to n = 0 through 59, and each becomes 59 - n.
                        // So the label counts down 59, 58, ... 0, one step per second.
                        return 59 - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {// 在数据发射之前执行
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on subscription, one second before the first tick, so the button is
                        // disabled at once.
                        mTvLoginVerify.setEnabled(false);
                        mTvLoginVerify.setSelected(false);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion comes after the last tick, so the label reset and verify()
                        // run here as well as on the tick that shows 0.
                        mTvLoginVerify.setText("获取验证码");
                        verify();
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mTvLoginVerify.setText(String.valueOf(aLong) + "秒");
                        mTvLoginVerify.setEnabled(false);
                        mTvLoginVerify.setSelected(false);
                        // The tick that shows 0 is the final one. It restores the label and
                        // re-checks the phone number straight away.
                        if (aLong == 0) {
                            mTvLoginVerify.setText("获取验证码");
                            verify();
                        }
                    }
                });
    }

    /**
     * 验证码验证
     */
    private void verify() {
        // Restores the verify button and the phone flag from the current phone text once the
        // countdown ends. The watcher is removed before it is added, so it is never registered
        // twice.
        String mUsername = mEtLoginUsername.getText().toString();
        if (!TextUtils.isEmpty(mUsername) && !TextUtils.isEmpty(mUsername.trim())) {
            boolean isValidLength = mUsername.length() == 11;
            mTvLoginVerify.setEnabled(isValidLength);
            mTvLoginVerify.setSelected(isValidLength);
            isShowUsername = isValidLength;
            mEtLoginUsername.removeTextChangedListener(mTextWatcher);
            mEtLoginUsername.addTextChangedListener(mTextWatcher);
        } else {
            mTvLoginVerify.setEnabled(false);
            mTvLoginVerify.setSelected(false);
            isShowUsername = false;
        }
        showLoginOperating();
    }

    //友盟_________________________________________________________________________________________
    private void isNotInstall(SHARE_MEDIA platform, String text) {
        // Authorization starts only if the platform app is installed. The platform is stored so
        // that onComplete can choose the account type.
        boolean isInstall = UMShareAPI.get(this).isInstall(this, platform);
        if (isInstall) {
            mSHAREMedia = platform;
            UMShareAPI.get(this).getPlatformInfo(this, platform, authListener);
        } else {
            ToastUtils.showShort(this, text);
        }
    }

    /**
     * Receives the result of the platform authorization. onComplete turns the returned profile
     * into a createUser request, and the other callbacks only log and show a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e(TAG, "onStart(SHARE_MEDIA platform) ....");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e(TAG, "action:" + action + ",data:" + data.keySet());
            ToastUtils.showShort(LoginActivity.this, "登录成功");
            UserParamBean userParamBean = new UserParamBean();
            userParamBean.mUid = data.get("uid");
            // The data map needs a gender entry. A match on the compared value gives 1, and any
            // other value gives 2.
            userParamBean.mGender = data.get("gender").equals("男") ? 1 : 2;
            userParamBean.mName = data.get("name");
            userParamBean.mProvince = data.get("province");
            userParamBean.mCity = data.get("city");
            userParamBean.mIconurl = data.get("iconurl");
            // WeChat maps to type 1, and every other platform (here only QQ) maps to type 2.
            userParamBean.mType = mSHAREMedia != SHARE_MEDIA.WEIXIN ? 2 : 1;
            mUserPresenter.createUser(userParamBean.mUid, userParamBean.mGender, userParamBean.mName, userParamBean.mProvince,
                    userParamBean.mCity, userParamBean.mIconurl, userParamBean.mType);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e(TAG, "action:" + action + ",Throwable:" + t.toString());
            ToastUtils.showShort(LoginActivity.this, t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e(TAG, "action:" + action);
            ToastUtils.showShort(LoginActivity.this, "取消了 ....");
        }
    };

    /**
     * 用户信息加载
     */
    private void saveUserInfo(UserReturnBean bean) {
        // The IM account is the numeric user id turned into a string, so id 42 becomes "42". The
        // chat token is used as the login token.
        LoginInfo info = new LoginInfo("" + bean.mId, bean.mChatToken);
        RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // Preferences are written and navigation happens only after NIM login succeeds.
                // onFailed logs and shows a toast.
                PreferencesUtils.putInt(LoginActivity.this, "ID", bean.mId);
                PreferencesUtils.putString(LoginActivity.this, "NAME", bean.mName);
                PreferencesUtils.putString(LoginActivity.this, "PICTURE", bean.mPicture);
                PreferencesUtils.putInt(LoginActivity.this, "GENDER", bean.mGender);
                PreferencesUtils.putString(LoginActivity.this, "CHAT_TOKEN", bean.mChatToken);
                PreferencesUtils.putInt(LoginActivity.this, "SUPER_MANAGER_ROLE", bean.mRole);
                PreferencesUtils.putInt(LoginActivity.this, "FIRST_ACTCATE_ID", bean.mFirstActCateId);
                PreferencesUtils.putInt(LoginActivity.this, "FIRST_ACT_STATUS", bean.mFirstActStatus);
                PreferencesUtils.putBoolean(LoginActivity.this, "SWITCH_SETTING_LISTEN", false);
                PreferencesUtils.putBoolean(LoginActivity.this, "SWITCH_SETTING_REMIND", true);
                goToActivity();
            }

            @Override
            public void onFailed(int code) {
                Log.e(TAG, "yunXin===onFailed: " + code);
                ToastUtils.showShort(LoginActivity.this, "登录失败,请重试");
            }

            @Override
            public void onException(Throwable exception) {
                Log.e(TAG, "yunXin===onException: " + exception.getMessage());
                ToastUtils.showShort(LoginActivity.this, exception.getMessage());
            }
        };
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    private void goToActivity() {
        // Records that the welcome step is done before opening VersionActivity. This activity is
        // not finished here.
        PreferencesUtils.putString(this, "INIT_WELCOME", "INIT_WELCOME");
        Intent intent = new Intent(this, VersionActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //qq_activity
        if (requestCode == 11101) {
            // For this request code, the QQ result has to be forwarded to the Tencent SDK. A null
            // listener is passed.
            Tencent.onActivityResultData(requestCode, resultCode, data, null);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK, stops a countdown that may still be running, and then detaches
        // the presenter.
        UMShareAPI.get(this).release();
        if (mCountdownDisposable != null) {
            mCountdownDisposable.dispose();
        }
        if (mUserPresenter != null) {
            mUserPresenter.onViewDetached();
        }
    }

    //MvpView
    @Override
    public void onRequestStart() {
        // Shows the loading indicator when a presenter request starts. Each result callback below
        // dismisses it.
        loadingShow();
    }

    @Override
    public void onFailure(Throwable errorException) {
        loadingDismiss();
        // getMessage() may be null. Only this exact message leads to re-login, and the
        // hostname substring is treated as a network failure.
        String message = errorException.getMessage();
        if ("登录已失效,请重新登录.".equals(message)) {
            goToLogining();
        } else if (message == null || message.contains("No address associated with hostname")) {
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, errorException.getMessage());
        }
    }

    @Override
    public void createUser(UserReturnBean info) {
        // A social user returned by the server goes straight on to the IM login with that profile.
        loadingDismiss();
        saveUserInfo(info);
    }

    @Override
    public void validateCode(UserReturnBean info) {
        loadingDismiss();
        // The phone is stored before the branch, so it is kept on both paths, including role
        // creation.
        PreferencesUtils.putString(this, "PHONE", info.mPhone);
        // Status "0" sends the user on to create a role, and any other status logs straight in.
        // mStatus must not be null here.
        if (info.mStatus.equals("0")) {
            Intent intent = new Intent(this, CreateRoleActivity.class);
            startActivity(intent);
        } else {
            saveUserInfo(info);
        }
    }

    @Override
    public void getPhoneCode(PhoneCodeReturnBean data) {
        // Only dismisses the loading indicator, because the countdown already started when the
        // request was sent.
        loadingDismiss();
    }

    //logout
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event counts. Repeats from a held key fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            String logout = getIntent().getStringExtra("logout");
            if (!TextUtils.isEmpty(logout)) {
                // When the screen was opened with the logout extra, back asks
                // FinishActivityManager to finish all activities. It then returns false instead of
                // running the default back handling.
                if (logout.equals("logout")) {
                    FinishActivityManager.getManager().finishAllActivity();
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
