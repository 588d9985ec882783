/*
 * Screen that turns a tap on a text view into a voice-token request and reports the results
 * through the view callbacks of two presenters. onCreate binds the views, creates each presenter
 * and attaches this activity as its view, and onDestroy detaches them. A click builds the request
 * parameters and hands them to the voice-token presenter, which then calls back onRequestStart,
 * onFailure or getVoiceToken.
 */
package cn.gardavio.myktv.testing;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.mvp.entity.VoiceTokenParamBean;
import cn.gardavio.myktv.mvp.entity.VoiceTokenReturnBean;
import cn.gardavio.myktv.mvp.http.ResponseBase;
import cn.gardavio.myktv.mvp.presnenters.handlers.ITestView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IVoiceTokenView;
import cn.gardavio.myktv.mvp.presnenters.impl.TestPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.VoiceTokenPresenter;
import cn.gardavio.myktv.utils.ToastUtils;

public class TestingMvpActivity extends BaseActivity implements View.OnClickListener, ITestView, IVoiceTokenView {

    TestPresenter mTestPresenter;
    VoiceTokenPresenter mVoiceTokenPresenter;
    @BindView(R.id.tv_hello)
    TextView mTvHello;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);
        // Binding must follow setContentView because it looks up tv_hello in the inflated layout;
        // the listener call on the next line needs the bound field.
        ButterKnife.bind(this);
        mTvHello.setOnClickListener(this);
        mTestPresenter = new TestPresenter();
        mTestPresenter.onViewAttached(this);
        mVoiceTokenPresenter = new VoiceTokenPresenter();
        mVoiceTokenPresenter.onViewAttached(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        VoiceTokenParamBean voiceTokenParamBean = new VoiceTokenParamBean();
        // Both keys come from string resources, and the uid and channel are fixed, so every click
        // sends the same request.
        voiceTokenParamBean.mAppID = getResources().getString(R.string.agora_app_id);
        voiceTokenParamBean.mAppCertificate = getResources().getString(R.string.agora_access_token);
        voiceTokenParamBean.mUid = 10001;
        voiceTokenParamBean.mChannelId = "testing0715";
        mVoiceTokenPresenter.getVoiceToken(voiceTokenParamBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks let onDestroy run even if onCreate never reached the presenter
        // assignments.
        if (mTestPresenter != null) {
            mTestPresenter.onViewDetached();
        }
        if (mVoiceTokenPresenter != null) {
            mVoiceTokenPresenter.onViewDetached();
        }
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        Log.e("2425", "onFailure: " + e.toString());
        // Only this exact login-expired message sends the user to the login flow; any other
        // failure message is shown as a short toast.
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
            goToLogining();
        } else {
            ToastUtils.showShort(TestingMvpActivity.this, e.getMessage());
        }
    }

    @Override
    public void testInfo(ResponseBase mResponseBase) {
        Toast.makeText(TestingMvpActivity.this, "hello world!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void getVoiceToken(VoiceTokenReturnBean mVoiceTokenReturnBean) {
        // The token is only logged here.
        Log.e("2425", "getVoiceToken(ResponseBase mResponseBase)===" + mVoiceTokenReturnBean.mToken);
    }
}
