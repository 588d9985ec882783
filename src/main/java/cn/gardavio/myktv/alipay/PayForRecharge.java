package cn.gardavio.myktv.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.gardavio.myktv.MyKtvApplication;
import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

/**
 * Launches a payment for an order the server has signed (WeChat or Alipay) from the screen given
 * to init. Callers get no result back, so the Alipay outcome is shown here as a toast, as the
 * screens with their own payment code do.
 */
public class PayForRecharge {
    private static final int SDK_PAY_FLAG = 1;
    private static final String PACKAGE_WECHAT = "com.tencent.mm";
    private static final String PACKAGE_ALIPAY = "com.eg.android.AlipayGphone";

    private Activity mActivity;

    public static PayForRecharge newInstance() {
        return new PayForRecharge();
    }

    public void init(Activity activity) {
        mActivity = activity;
    }

    public boolean isWeixinAvilible(Context context) {
        return isInstalled(context, PACKAGE_WECHAT);
    }

    public boolean isAliPayInstalled(Context context) {
        return isInstalled(context, PACKAGE_ALIPAY);
    }

    private boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //微信支付
    public void wechatPay(ActivityRechargeReturnBean bean) {
        IWXAPI api = MyKtvApplication.getInstance().api;
        PayReq req = new PayReq();
        req.appId = bean.mAppid;
        req.partnerId = bean.mPartnerid;
        req.prepayId = bean.mPrepayid;
        req.packageValue = bean.mPackage;
        req.nonceStr = bean.mNoncestr;
        req.timeStamp = bean.mTimestamp;
        req.sign = bean.mSign;
        // sendReq is false when WeChat could not be opened for the payment.
        if (!api.sendReq(req)) {
            Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    //支付宝支付
    public void zhifubaoPay(final ActivityRechargeReturnBean bean) {
        final Activity activity = mActivity;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(bean.mOrderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what != SDK_PAY_FLAG) {
                return;
            }
            Map<String, String> map = PayResult.getStringToMap((String) msg.obj);
            PayResult payResult = new PayResult(map);
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功; the server credits the order on Alipay's notice.
            if (TextUtils.equals(resultStatus, "{9000}")) {
                Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.equals(resultStatus, "{8000}")) {
                Toast.makeText(mActivity, "支付结果确认中", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.equals(resultStatus, "{6001}")) {
                Toast.makeText(mActivity, "支付取消了", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
