/*
 * Settings screen that goes back, opens article pages, clears local data, logs out after a
 * confirmation dialog, and stores switch states. Clicks are routed by view id in onClick, and
 * switch changes in onCheckedChanged. The listen and remind switches are written to preferences
 * under fixed keys and read back in initView. The network switch turns wifi on or off and, when
 * mobile data exists but is not connected, uses reflection on ConnectivityManager's internal
 * service to call setMobileDataEnabled.
 */
package cn.gardavio.myktv.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.utils.DataCleanManager;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "2425";

    /**
     * These views are assigned by ButterKnife.bind in onCreate, so they are null until then.
     */
    ImageView mIvSettingBack;
    Switch mSwitchSettingListen;
    Switch mSwitchSettingScene;
    Switch mSwitchSettingRemind;
    Switch mSwitchSettingNetwork;
    TextView mTvSettingBindPhone;
    ImageView mIvSettingBindPhone;
    RelativeLayout mRlySettingBindPhone;
    RelativeLayout mRlySettingCache;
    RelativeLayout mRlySettingAbout;
    RelativeLayout mRlySettingAgreement;
    RelativeLayout mRlySettingPrivate;
    TextView mTvSettingLogout;
    RelativeLayout mRlySettingVersion;

    /**
     * The dialog is kept in a field so its own button listeners can dismiss it.
     */
    private CommonDialog mCommonDialogLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);


        initView();
    }

    private void initView() {
        /**
         * 设置点击监听
         */
        mIvSettingBack.setOnClickListener(this);
        mRlySettingBindPhone.setOnClickListener(this);
        mRlySettingCache.setOnClickListener(this);
        mRlySettingAbout.setOnClickListener(this);
        mRlySettingAgreement.setOnClickListener(this);
        mRlySettingPrivate.setOnClickListener(this);
        mTvSettingLogout.setOnClickListener(this);

        // Listeners are set before the setChecked calls below, so restoring a saved state that
        // differs from the layout also fires onCheckedChanged and writes the same value back.
        mSwitchSettingListen.setOnCheckedChangeListener(this);
        mSwitchSettingScene.setOnCheckedChangeListener(this);
        mSwitchSettingRemind.setOnCheckedChangeListener(this);
        mSwitchSettingNetwork.setOnCheckedChangeListener(this);

        //设置switch
        mSwitchSettingListen.setChecked(PreferencesUtils.getBoolean(SettingActivity.this, "SWITCH_SETTING_LISTEN"));
        mSwitchSettingRemind.setChecked(PreferencesUtils.getBoolean(SettingActivity.this, "SWITCH_SETTING_REMIND"));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting_back:
                finish();
                break;
            case R.id.rly_setting_bind_phone: //绑定手机号
                Toast.makeText(SettingActivity.this, "点击了 绑定手机号 ....", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rly_setting_cache:
                //清除缓存
                cleanCache();
                // The success toast is shown once the four cleaning calls return.
                ToastUtils.showLong(SettingActivity.this, "清除成功");
                break;
            case R.id.rly_setting_about://关于
                // Each article page passes its own code (10000, 11000 or 12000) together with its
                // address through goToWebView.
                goToWebView("http://app.example/mobile/article/detail/id/2.html", 10000);
                break;
            case R.id.rly_setting_agreement://协议
                goToWebView("http://app.example/mobile/article/detail/id/4.html", 11000);
                break;
            case R.id.rly_setting_private: //隐私政策
                goToWebView("http://app.example/mobile/article/detail/id/3.html", 12000);
                break;
            case R.id.tv_setting_logout: //退出登录
                //显示退出登录弹窗
                goToLogin();
                break;
            default:
                break;
        }
    }

    /**
     * The code goes under AD_WEBVIEW and the address under AD_WEBVIEW_URL in the intent.
     */
    private void goToWebView(String url, int resCode) {
        Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
        intent.putExtra("AD_WEBVIEW", resCode);
        intent.putExtra("AD_WEBVIEW_URL", url);
        startActivity(intent);
    }

    /**
     * Clears databases, external cache, internal cache and files, in that order.
     */
    private void cleanCache() {
        DataCleanManager.cleanDatabases(SettingActivity.this);
        DataCleanManager.cleanExternalCache(SettingActivity.this);
        DataCleanManager.cleanInternalCache(SettingActivity.this);
        DataCleanManager.cleanFiles(SettingActivity.this);
    }

    private void logOut() {
        logOuted();
    }

    /**
     * 退出登录弹窗
     */
    private void goToLogin() {

        // The dialog layout is inflated with no parent; the builder sets its size below.
        View view = LayoutInflater.from(SettingActivity.this).inflate(R.layout.dialog_logout, null);

        // Width is 317 dp converted to pixels. Touching outside cancels the dialog.
        mCommonDialogLogout = new CommonDialog.Builder(SettingActivity.this)
                .view(view)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.CENTER)
                .widthpx(ScreenUtil.dp2px(SettingActivity.this, 317f))
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .addViewOnclick(R.id.tv_audience_cancel, new View.OnClickListener() {//在对应的id做处理
                    @Override
                    public void onClick(View v) {
                        mCommonDialogLogout.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_audience_okay, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed before logOut runs.
                        mCommonDialogLogout.dismiss();
                        //退出登录
                        logOut();
                    }
                }).build();

        mCommonDialogLogout.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.switch_setting_listen:
                PreferencesUtils.putBoolean(SettingActivity.this, "SWITCH_SETTING_LISTEN", b);
                break;
            case R.id.switch_setting_remind:
                PreferencesUtils.putBoolean(SettingActivity.this, "SWITCH_SETTING_REMIND", b);
                break;
            case R.id.switch_setting_network:
                // Unlike the two cases above, nothing is stored here, so initView cannot restore
                // this switch.
                controlNetWork(SettingActivity.this, b);
                break;
            default:

                break;
        }
    }

    /**
     * 开启网络  控制4g网络的打开关闭
     */
    private void controlNetWork(Context mContext, boolean enabled) {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        // Wifi follows the switch directly, whatever the mobile data state is.
        wifiManager.setWifiEnabled(enabled);

        ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Mobile data is only toggled when mobile network info exists and is not connected. A null
        // result or a connected mobile network skips this step.
        if (mobNetInfo != null && !mobNetInfo.isConnected()) {
            ConnectivityManager conn = (ConnectivityManager) mContext.getSystemService(CONNECTIVITY_SERVICE);
            Class<?> conMgrClass;
            try {
                // Reflection finds the manager's class, reads its private mService field, and
                // invokes setMobileDataEnabled(boolean) on that object. Any exception along the
                // way is caught and printed, so the switch keeps its new position either way.
                conMgrClass = Class.forName(conn.getClass().getName());
                Field iConMgrField = conMgrClass.getDeclaredField("mService");
                iConMgrField.setAccessible(true);
                Object iConMgr = iConMgrField.get(conn);
                Class<?> iConMgrClass = Class.forName(iConMgr.getClass().getName());
                Method setMobileDataEnabledMethod = iConMgrClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
                setMobileDataEnabledMethod.setAccessible(true);
                setMobileDataEnabledMethod.invoke(iConMgr, enabled);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * These authorization callbacks only show toasts; onStart does nothing.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * 授权开始的回调
         *
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * 授权成功的回调
         *
         * @param platform 平台名称
         * @param action   行为序号，开发者用不上
         * @param data     用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(SettingActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        /**
         * 授权失败的回调
         *
         * @param platform 平台名称
         * @param action   行为序号，开发者用不上
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(SettingActivity.this, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * 授权取消的回调
         *
         * @param platform 平台名称
         * @param action   行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(SettingActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };
}
