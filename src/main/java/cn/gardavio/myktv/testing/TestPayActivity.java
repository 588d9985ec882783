/*
 * Screen with two buttons that start a recharge for a fixed activity id and then pay through
 * WeChat or Alipay. A tap records the pay type and asks the presenter for an order. The presenter
 * calls activityRecharge with the order bean, and payType decides which SDK receives it. Alipay
 * runs on a worker thread and posts its result string to mHandler, which parses it on the main
 * thread and shows a toast. onDestroy nulls mHandler before the worker can post, so a result that
 * arrives late is dropped.
 */
package cn.gardavio.myktv.testing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.gardavio.myktv.MyKtvApplication;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.alipay.PayResult;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.mvp.entity.ActivityIndexReturnBean;
import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IActivityRechargeView;
import cn.gardavio.myktv.mvp.presnenters.impl.ActivityRechargePresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;
import java.util.Map;

public class TestPayActivity extends BaseActivity implements View.OnClickListener, IActivityRechargeView {
    /**
     * Message "what" value that marks an Alipay result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    Button mBtnWechat;
    Button mBtnZhibubao;

    private ActivityRechargePresenter mActivityRechargePresenter;
    /**
     * Fixed in onCreate and sent with every recharge request from this screen.
     */
    private int mActivityId;

    /**
     * 2.微信    3.支付宝
     */
    private int payType;
    /**
     * Private copy of the last order returned by the presenter, made with clone().
     */
    private ActivityRechargeReturnBean mActivityRechargeReturnBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_pay);
        ButterKnife.bind(this);
        // The presenter must have this view attached before onClick calls it, because it reports
        // back through activityRecharge, onRequestStart and onFailure.
        mActivityRechargePresenter = new ActivityRechargePresenter();
        mActivityRechargePresenter.onViewAttached(this);
        mActivityId = 3;
        initView();
    }

    private void initView() {
        mBtnWechat.setOnClickListener(this);
        mBtnZhibubao.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wechat:
                payType = 2;
                // The user id comes from the "ID" preference. payType is set first because the
                // later activityRecharge callback reads it to pick the SDK.
                mActivityRechargePresenter.activityRecharge(PreferencesUtils.getInt(TestPayActivity.this, "ID"),
                        mActivityId, payType);
                break;
            case R.id.btn_zhibubao:
                payType = 3;
                mActivityRechargePresenter.activityRecharge(PreferencesUtils.getInt(TestPayActivity.this, "ID"),
                        mActivityId, payType);
                break;
        }
    }

    /**
     * Copies the server's prepay fields one by one into a WeChat PayReq and sends it through the
     * application-wide IWXAPI instance. The result comes back through the WeChat SDK, not through
     * this activity.
     */
    private void wechatPay(ActivityRechargeReturnBean bean) {
        IWXAPI api = MyKtvApplication.getInstance().api;
        // 新建订单
        PayReq req = new PayReq();
        //微信分配的账号ID
        req.appId = bean.mAppid;
        //微信支付分配的商户号
        req.partnerId = bean.mPartnerid;
        //微信返回的支付交易会话ID
        req.prepayId = bean.mPrepayid;
        //扩展字段
        req.packageValue = bean.mPackage;
        //随机字符串
        req.nonceStr = bean.mNoncestr;
        //时间戳
        req.timeStamp = bean.mTimestamp;
        //商户签名
        req.sign = bean.mSign;
        api.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        // Clears queued messages and nulls the handler before super.onDestroy, so an Alipay thread
        // that finishes later finds null and posts nothing.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
        if (mActivityRechargePresenter != null) {
            mActivityRechargePresenter.onViewDetached();
        }
    }

    @Override
    public void activityRecharge(ActivityRechargeReturnBean bean) {
        loadingDismiss();
        // The callback uses whatever payType holds when the response arrives. If both buttons are
        // tapped before it returns, the later tap decides: payType 3 sends this bean to
        // zhifubaoPay.
        mActivityRechargeReturnBean = (ActivityRechargeReturnBean) bean.clone();
        if (payType == 2) {
            wechatPay(bean);
        } else if (payType == 3) {
            zhifubaoPay(bean);
        }
    }

    @Override
    public void onRequestStart() {

        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        // An exact match on the expired-login message sends the user to login. Any other message
        // is shown as a short toast.
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
            goToLogining();
        } else {
            ToastUtils.showShort(this, e.getMessage());
        }
    }

    // 支付宝支付
    public void zhifubaoPay(final ActivityRechargeReturnBean mActivityRechargeReturnBean) {
        // PayTask.pay blocks until Alipay finishes, so it runs off the main thread. Its raw result
        // string travels to mHandler as msg.obj.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(TestPayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(mActivityRechargeReturnBean.mOrderString, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // 页面销毁后 mHandler 已置空
                Handler handler = mHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        };

        // A new plain thread is started for each tap, and nothing joins it or holds a reference to
        // it.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built while the activity is constructed, so it is bound to the main looper. handleMessage
     * can therefore show toasts directly.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Splits the raw Alipay string into key/value pairs, which PayResult exposes
                    // as result and status.
                    Map<String, String> payResultMap = PayResult.getStringToMap((String) msg.obj);
                    PayResult payResult = new PayResult(payResultMap);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Statuses are matched in their braced form. "{9000}" gives the success toast,
                    // "{8000}" pending, "{6001}" cancelled, and anything else, including null,
                    // shows the failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "{9000}")) {
                        // 支付成功
                        Toast.makeText(TestPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // "8000" 代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "{8000}")) {
                            Toast.makeText(TestPayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resultStatus, "{6001}")) {
                            Toast.makeText(TestPayActivity.this, "支付取消了", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(TestPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Required by IActivityRechargeView. This screen never asks for the activity list, so the
     * callback does nothing.
     */
    @Override
    public void activityIndex(List<ActivityIndexReturnBean> beanList) {

    }
}
