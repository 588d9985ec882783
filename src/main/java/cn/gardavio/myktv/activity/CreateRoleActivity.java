/*
 * Creates a user role from a gender choice and a nickname, then logs that user in to the NIM chat
 * service. createRole validates the nickname and calls CreateRolePresenter.registerUser with the
 * phone number stored under "PHONE". The presenter answers through registerUser(bean) or
 * onFailure. On success saveUserInfo logs in to NIM with the returned id and chat token, and only
 * after the NIM login succeeds are the user's details saved to preferences and VersionActivity
 * opened.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.mvp.entity.UserReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.ICreateRoleView;
import cn.gardavio.myktv.mvp.presnenters.impl.CreateRolePresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class CreateRoleActivity extends BaseActivity implements View.OnClickListener,ICreateRoleView {
    private static final String TAG = "2425";
    @BindView(R.id.bt_male)
    Button mBtMale;
    @BindView(R.id.bt_female)
    Button mBtFemale;
    @BindView(R.id.lly_create_role)
    LinearLayout mLlyCreateRole;
    @BindView(R.id.et_nikename)
    EditText mEtNikename;
    @BindView(R.id.tv_create_role)
    TextView mTvCreateRole;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Attached in onCreate; it returns results through the ICreateRoleView callbacks.
     */
    CreateRolePresenter mCreateRolePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_role);
        ButterKnife.bind(this);
        mCreateRolePresenter = new CreateRolePresenter();
        mCreateRolePresenter.onViewAttached(this);
        initView();
    }

    private void initView() {
        // Male is selected by default.
        setMaleFemale(true);
        mIvBack.setOnClickListener(this);
        mBtMale.setOnClickListener(this);
        mBtFemale.setOnClickListener(this);
        mTvCreateRole.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_male:
                setMaleFemale(true);
                break;
            case R.id.bt_female:
                setMaleFemale(false);
                break;
            case R.id.tv_create_role:
                createRole();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void createRole() {
        // The male button's selected state decides the gender, so one of the two is always chosen.
        boolean selected = mBtMale.isSelected();
        String trim = mEtNikename.getText().toString();
        // A nickname that is empty or only whitespace shows a toast and sends nothing; otherwise
        // the trimmed name is sent.
        if (TextUtils.isEmpty(trim) || TextUtils.isEmpty(trim.trim())) {
            ToastUtils.showShort(this,"\u89d2\u8272\u7a7a\u4e86 ....");
        } else {
            // gender: 1 = male, 2 = female
            mCreateRolePresenter.registerUser(PreferencesUtils.getString(this,"PHONE"),selected?1:2,trim.trim());
        }
    }

    /**
     * Keeps exactly one of the two buttons selected.
     */
    private void setMaleFemale(boolean male) {
                mBtMale.setSelected(male);
                mBtFemale.setSelected(!male);
    }

    private void saveUserInfo(final UserReturnBean mUserReturnBean) {
        // The NIM account is the numeric user id turned into a string, and the chat token from the
        // server is the password.
        LoginInfo mLoginInfo=new LoginInfo(mUserReturnBean.mId +"",mUserReturnBean.mChatToken);
        RequestCallback<LoginInfo> loginInfoRequestCallback=new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // Preferences are written only after the NIM login succeeds, so a failed login
                // stores none of this user's data.
                PreferencesUtils.putInt(CreateRoleActivity.this,"ID",mUserReturnBean.mId);
                PreferencesUtils.putString(CreateRoleActivity.this,"NAME",mUserReturnBean.mName);
                PreferencesUtils.putString(CreateRoleActivity.this,"PICTURE",mUserReturnBean.mPicture);
                PreferencesUtils.putInt(CreateRoleActivity.this,"GENDER",mUserReturnBean.mGender);
                PreferencesUtils.putString(CreateRoleActivity.this,"CHAT_TOKEN",mUserReturnBean.mChatToken);
                PreferencesUtils.putInt(CreateRoleActivity.this,"SUPER_MANAGER_ROLE",mUserReturnBean.mRole);
                PreferencesUtils.putInt(CreateRoleActivity.this,"FIRST_ACTCATE_ID",mUserReturnBean.mFirstActCateId);
                PreferencesUtils.putInt(CreateRoleActivity.this,"FIRST_ACT_STATUS",mUserReturnBean.mFirstActStatus);
                // Sets default values for the two settings switches.
                PreferencesUtils.putBoolean(CreateRoleActivity.this, "SWITCH_SETTING_LISTEN",false);
                PreferencesUtils.putBoolean(CreateRoleActivity.this, "SWITCH_SETTING_REMIND",true);
                goToActivity();
            }

            @Override
            public void onFailed(int code) {
                // Logged and shown to the user, who stays on this screen.
                Log.e(TAG, "yunXin===onFailed: " + code);
                // The user stays on this screen and can submit again.
                ToastUtils.showShort(CreateRoleActivity.this,"登录失败,请重试");
            }

            @Override
            public void onException(Throwable exception) {
                Log.e(TAG, "yunXin===onException: " + exception.getMessage());
                // Shows the exception's own message as the toast text.
                ToastUtils.showShort(CreateRoleActivity.this,exception.getMessage());
            }
        };
        NIMClient.getService(AuthService.class).login(mLoginInfo).setCallback(loginInfoRequestCallback);
    }

    private void goToActivity() {
        // Opens VersionActivity; this activity stays on the back stack.
        Intent intent=new Intent(this, VersionActivity.class);
        startActivity(intent);
    }

    @Override
    public void registerUser(UserReturnBean mUserReturnBean) {
        // Logs the bean, then hides the loader before the NIM login starts; that login shows no
        // loader of its own.
        Log.e(TAG, "registerUser: "+mUserReturnBean.toString());
        loadingDismiss();
        saveUserInfo(mUserReturnBean);
    }

    @Override
    public void onRequestStart() {
        // Shown at the start of each request and dismissed in registerUser or onFailure.
        loadingShow();
    }

    @Override
    public void onFailure(Throwable throwable) {
        loadingDismiss();
        // A server message equal to this fixed string sends the user to login.
        if ("\u767b\u5f55\u5df2\u5931\u6548,\u8bf7\u91cd\u65b0\u767b\u5f55.".equals(throwable.getMessage())) {
            goToLogining();
        } else {
            // A hostname-lookup failure gets a network toast; every other failure, including a
            // null message, gets one fixed generic toast instead of the server text.
            if(throwable.getMessage() != null && throwable.getMessage().contains("No address associated with hostname")){
                ToastUtils.showShort(this,"\u7f51\u7edc\u5f02\u5e38,\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc!");
            }else {
                ToastUtils.showShort(this,"\u521b\u5efa\u89d2\u8272\u5931\u8d25");
            }
        }
    }
}
