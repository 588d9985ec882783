/*
 * Shows up to six purchasable activity packages in horizontal rows and takes the user through
 * paying for one with WeChat or Alipay. onCreate wires the presenter and payment helper, then asks
 * the presenter for the package list stored under "FIRST_ACTCATE_ID"; the activityIndex callback
 * copies it into mListOuter and showInfo fills row i from element i. Tapping a row's button
 * records its index in mPosition, opens a payment chooser, and after an install check asks the
 * presenter to create an order. The activityRecharge callback hands that order to the SDK matching
 * payType; Alipay results come back through mHandler, and success sets a stored status flag.
 */
package cn.gardavio.myktv.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.MyKtvApplication;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.HouseBuyFirstInnerAdapter;
import cn.gardavio.myktv.alipay.PayForRecharge;
import cn.gardavio.myktv.alipay.PayResult;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.entity.ActivityIndexItemReturnBean;
import cn.gardavio.myktv.mvp.entity.ActivityIndexReturnBean;
import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IActivityRechargeView;
import cn.gardavio.myktv.mvp.presnenters.impl.ActivityRechargePresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.SpaceItemDecoration;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BuyFirstActivity extends BaseActivity implements View.OnClickListener, IActivityRechargeView {
    @BindView(R.id.iv_buy_back)
    ImageView mIvBuyBack;
    @BindView(R.id.rc_view_first)
    RecyclerView mRcViewFirst;
    @BindView(R.id.tv_buy_first)
    TextView mTvBuyFirst;
    @BindView(R.id.rc_view_second)
    RecyclerView mRcViewSecond;
    @BindView(R.id.tv_buy_second)
    TextView mTvBuySecond;
    @BindView(R.id.rc_view_third)
    RecyclerView mRcViewThird;
    @BindView(R.id.tv_buy_third)
    TextView mTvBuyThird;
    @BindView(R.id.rc_view_forth)
    RecyclerView mRcViewForth;
    @BindView(R.id.tv_buy_forth)
    TextView mTvBuyForth;
    @BindView(R.id.rc_view_fifth)
    RecyclerView mRcViewFifth;
    @BindView(R.id.tv_buy_fifth)
    TextView mTvBuyFifth;
    @BindView(R.id.rc_view_sixth)
    RecyclerView mRcViewSixth;
    @BindView(R.id.tv_buy_sixth)
    TextView mTvBuySixth;
    /**
     * Per-row gift lists; each adapter holds one of these lists, so rows are refreshed by mutating
     * the list and notifying the adapter, never by swapping in a new list.
     */
    private List<ActivityIndexItemReturnBean> mListFirst;
    private List<ActivityIndexItemReturnBean> mListSecond;
    private List<ActivityIndexItemReturnBean> mListThird;
    private List<ActivityIndexItemReturnBean> mListForth;
    private List<ActivityIndexItemReturnBean> mListFifth;
    private List<ActivityIndexItemReturnBean> mListSixth;
    private HouseBuyFirstInnerAdapter mBuyFirstAdapter;
    private HouseBuyFirstInnerAdapter mBuySecondAdapter;
    private HouseBuyFirstInnerAdapter mBuyThirdAdapter;
    private HouseBuyFirstInnerAdapter mBuyForthAdapter;
    private HouseBuyFirstInnerAdapter mBuyFifthAdapter;
    private HouseBuyFirstInnerAdapter mBuySixthAdapter;
    /**
     * Index (0 to 5) of the row whose buy button was tapped; it stays -1 until the first tap, and
     * initBuy bounds-checks it against mListOuter.
     */
    private int mPosition = -1;
    /**
     * Packages from the last activityIndex callback, in row order: element 0 feeds the first row,
     * element 5 the sixth, and later elements are never shown.
     */
    private List<ActivityIndexReturnBean> mListOuter;
    private ActivityRechargePresenter mRechargePresenter;
    private PayForRecharge mPayForRecharge;
    /**
     * Value of Message.what that marks an Alipay result posted from the payment thread to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Set in the chooser before the order request is sent and read again in activityRecharge, so
     * it must hold the chosen method until the presenter answers.
     */
    private int payType;
    private static final int mWechat = 2;
    private static final int mZhifubao = 3;
    private CommonDialog mCommonDialogPay;
    private TextView mTvPayWechat;
    private TextView mTvPayAlipay;
    private TextView mTvPayCancel;
    private int mPaying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView touches them; the presenter must exist before
        // initData calls activityIndex on it.
        setContentView(R.layout.activity_buy_first);
        ButterKnife.bind(this);
        mRechargePresenter = new ActivityRechargePresenter();
        mRechargePresenter.onViewAttached(this);
        mPayForRecharge = PayForRecharge.newInstance();
        mPayForRecharge.init(this);
        // initData runs before initView because the adapters built there take the lists that
        // initData allocates; swapping the order would hand them null lists.
        initData();
        initView();
    }

    private void initData() {
        mListFirst = new ArrayList<>();
        mListSecond = new ArrayList<>();
        mListThird = new ArrayList<>();
        mListForth = new ArrayList<>();
        mListFifth = new ArrayList<>();
        mListSixth = new ArrayList<>();
        mListOuter = new ArrayList<>();
        mRechargePresenter.activityIndex(PreferencesUtils.getInt(this, "FIRST_ACTCATE_ID"));
    }

    private void initView() {
        mIvBuyBack.setOnClickListener(this);
        mTvBuyFirst.setOnClickListener(this);
        mTvBuySecond.setOnClickListener(this);
        mTvBuyThird.setOnClickListener(this);
        mTvBuyForth.setOnClickListener(this);
        mTvBuyFifth.setOnClickListener(this);
        mTvBuySixth.setOnClickListener(this);
        LinearLayoutManager linearLayoutManagerFirst = new LinearLayoutManager(this);
        linearLayoutManagerFirst.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayoutManager linearLayoutManagerSecond = new LinearLayoutManager(this);
        linearLayoutManagerSecond.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayoutManager linearLayoutManagerThird = new LinearLayoutManager(this);
        linearLayoutManagerThird.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayoutManager linearLayoutManagerForth = new LinearLayoutManager(this);
        linearLayoutManagerForth.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayoutManager linearLayoutManagerFifth = new LinearLayoutManager(this);
        linearLayoutManagerFifth.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayoutManager linearLayoutManagerSixth = new LinearLayoutManager(this);
        linearLayoutManagerSixth.setOrientation(LinearLayout.HORIZONTAL);
        mRcViewFirst.setLayoutManager(linearLayoutManagerFirst);
        mRcViewSecond.setLayoutManager(linearLayoutManagerSecond);
        mRcViewThird.setLayoutManager(linearLayoutManagerThird);
        mRcViewForth.setLayoutManager(linearLayoutManagerForth);
        mRcViewFifth.setLayoutManager(linearLayoutManagerFifth);
        mRcViewSixth.setLayoutManager(linearLayoutManagerSixth);
        // Width left over after two dp_36 margins and five dp_54 widths; for example, with a 1080
        // px screen, dp_36 = 54 px and dp_54 = 81 px this gives 1080 - 108 - 405 = 567 px.
        int width1 = ScreenUtil.getScreenWidth(this) - (int) (getResources().getDimension(R.dimen.dp_36) * 2) - (int) (getResources().getDimension(R.dimen.dp_54) * 5);
        // Integer division truncates: with width1 = 567 this is 567 / 20 = 28 px plus dp_4.
        int width = width1 / (27 - 7) + (int) (getResources().getDimension(R.dimen.dp_4));
        // A single decoration instance is shared by all six lists, so every row gets the same
        // spacing.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(width, 5);
        mRcViewFirst.addItemDecoration(spaceItemDecoration);
        mRcViewSecond.addItemDecoration(spaceItemDecoration);
        mRcViewThird.addItemDecoration(spaceItemDecoration);
        mRcViewForth.addItemDecoration(spaceItemDecoration);
        mRcViewFifth.addItemDecoration(spaceItemDecoration);
        mRcViewSixth.addItemDecoration(spaceItemDecoration);
        mBuyFirstAdapter = new HouseBuyFirstInnerAdapter(this, mListFirst);
        mBuySecondAdapter = new HouseBuyFirstInnerAdapter(this, mListSecond);
        mBuyThirdAdapter = new HouseBuyFirstInnerAdapter(this, mListThird);
        mBuyForthAdapter = new HouseBuyFirstInnerAdapter(this, mListForth);
        mBuyFifthAdapter = new HouseBuyFirstInnerAdapter(this, mListFifth);
        mBuySixthAdapter = new HouseBuyFirstInnerAdapter(this, mListSixth);
        mRcViewFirst.setAdapter(mBuyFirstAdapter);
        mRcViewSecond.setAdapter(mBuySecondAdapter);
        mRcViewThird.setAdapter(mBuyThirdAdapter);
        mRcViewForth.setAdapter(mBuyForthAdapter);
        mRcViewFifth.setAdapter(mBuyFifthAdapter);
        mRcViewSixth.setAdapter(mBuySixthAdapter);
    }

    @Override
    public void onClick(View v) {
        // Each buy button sets mPosition to its row index before initBuy, which reads it.
        switch (v.getId()) {
            case R.id.iv_buy_back:
                finish();
                break;
            case R.id.tv_buy_first:
                mPosition = 0;
                initBuy();
                break;
            case R.id.tv_buy_second:
                mPosition = 1;
                initBuy();
                break;
            case R.id.tv_buy_third:
                mPosition = 2;
                initBuy();
                break;
            case R.id.tv_buy_forth:
                mPosition = 3;
                initBuy();
                break;
            case R.id.tv_buy_fifth:
                mPosition = 4;
                initBuy();
                break;
            case R.id.tv_buy_sixth:
                mPosition = 5;
                initBuy();
                break;
        }
    }

    /**
     * Starts a purchase for the row in mPosition only if the list has that many packages; with two
     * packages, tapping the third button (mPosition 2) fails 2 <= 1 and does nothing. The package
     * id and the user id stored under "ID" are passed on to the payment chooser.
     */
    private void initBuy() {
        if (mListOuter != null && mPosition <= (mListOuter.size() - 1)) {
            int id = mListOuter.get(mPosition).mId;
            int userId = PreferencesUtils.getInt(this, "ID");
            payWith(userId, id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached when the activity is destroyed, so it stops calling back into
        // this view.
        if (mRechargePresenter != null) {
            mRechargePresenter.onViewDetached();
        }
    }

    /**
     * Fills rows in order and stops at the first index the list lacks; with three packages, rows
     * one to three get their gifts, their name on the button and a visible button, while rows four
     * to six are not touched. The gifts are appended with addAll, so each row shows whatever its
     * list already held plus the new items.
     */
    private void showInfo() {
        if (mListOuter.size() < 1) return;
        mListFirst.addAll(mListOuter.get(0).mGiftOutList);
        mBuyFirstAdapter.notifyDataSetChanged();
        mTvBuyFirst.setText(mListOuter.get(0).mName);
        mTvBuyFirst.setVisibility(View.VISIBLE);
        if (mListOuter.size() < 2) return;
        mListSecond.addAll(mListOuter.get(1).mGiftOutList);
        mBuySecondAdapter.notifyDataSetChanged();
        mTvBuySecond.setText(mListOuter.get(1).mName);
        mTvBuySecond.setVisibility(View.VISIBLE);
        if (mListOuter.size() < 3) return;
        mListThird.addAll(mListOuter.get(2).mGiftOutList);
        mBuyThirdAdapter.notifyDataSetChanged();
        mTvBuyThird.setText(mListOuter.get(2).mName);
        mTvBuyThird.setVisibility(View.VISIBLE);
        if (mListOuter.size() < 4) return;
        mListForth.addAll(mListOuter.get(3).mGiftOutList);
        mBuyForthAdapter.notifyDataSetChanged();
        mTvBuyForth.setText(mListOuter.get(3).mName);
        mTvBuyForth.setVisibility(View.VISIBLE);
        if (mListOuter.size() < 5) return;
        mListFifth.addAll(mListOuter.get(4).mGiftOutList);
        mBuyFifthAdapter.notifyDataSetChanged();
        mTvBuyFifth.setText(mListOuter.get(4).mName);
        mTvBuyFifth.setVisibility(View.VISIBLE);
        if (mListOuter.size() < 6) return;
        mListSixth.addAll(mListOuter.get(5).mGiftOutList);
        mBuySixthAdapter.notifyDataSetChanged();
        mTvBuySixth.setText(mListOuter.get(5).mName);
        mTvBuySixth.setVisibility(View.VISIBLE);
    }

    @Override
    public void activityRecharge(ActivityRechargeReturnBean activityRechargeReturnBean) {
        loadingDismiss();
        if (payType == mWechat) {
            wechatPay(activityRechargeReturnBean);
        } else if (payType == mZhifubao) {
            zhifubaoPay(activityRechargeReturnBean);
        }
    }

    @Override
    public void activityIndex(List<ActivityIndexReturnBean> mList) {
        loadingDismiss();
        mListOuter.clear();
        mListOuter.addAll(mList);
        showInfo();
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
            goToLogining();
        } else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, e.getMessage());
        }
    }

    //处理支付
    private void dealWithPay(int userId, int id, int payType) {
        // The order is requested only when the matching app is installed; otherwise the user sees
        // a toast, no request is sent, and activityRecharge is never reached.
        if (payType == mWechat) {
            if (mPayForRecharge.isWeixinAvilible(this)) {
                mRechargePresenter.activityRecharge(userId, id, payType);
            } else {
                ToastUtils.showShort(this, "您还没有安装 微信 ....");
            }
        } else if (payType == mZhifubao) {
            if (mPayForRecharge.isAliPayInstalled(this)) {
                mRechargePresenter.activityRecharge(userId, id, payType);
            } else {
                ToastUtils.showShort(this, "您还没有安装 支付宝 ....");
            }
        }
    }

    //支付方式
    private void payWith(int userId, int id) {
        // Builds a fresh bottom-anchored dialog on every call. The listeners capture userId and
        // id, so each dialog pays for the package that was tapped when it opened.
        View viewPay = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        mTvPayWechat = viewPay.findViewById(R.id.tv_pay_wechat);
        mTvPayAlipay = viewPay.findViewById(R.id.tv_pay_alipay);
        mTvPayCancel = viewPay.findViewById(R.id.tv_pay_cancel);
        mCommonDialogPay = new CommonDialog.Builder(this)
                .view(viewPay)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.BOTTOM)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .addViewOnclick(R.id.tv_pay_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogPay.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_pay_wechat, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first, then payType is set before dealWithPay,
                        // because the later activityRecharge callback relies on that field.
                        mCommonDialogPay.dismiss();
                        mPaying = mWechat;
                        payType = mWechat;
                        dealWithPay(userId, id, mPaying);
                    }
                })
                .addViewOnclick(R.id.tv_pay_alipay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogPay.dismiss();
                        mPaying = mZhifubao;
                        payType = mZhifubao;
                        dealWithPay(userId, id, mPaying);
                    }
                })
                .build();
        mCommonDialogPay.show();
    }

    //微信支付
    private void wechatPay(ActivityRechargeReturnBean activityRechargeReturnBean) {
        // Copies the server-signed order fields one-to-one into a WeChat PayReq and sends it
        // through the application-wide IWXAPI. The payment outcome is not handled in this class.
        IWXAPI msgApi = MyKtvApplication.getInstance().api;
        PayReq request = new PayReq();
        request.appId = activityRechargeReturnBean.mAppid;
        request.partnerId = activityRechargeReturnBean.mPartnerid;
        request.prepayId = activityRechargeReturnBean.mPrepayid;
        request.packageValue = activityRechargeReturnBean.mPackage;
        request.nonceStr = activityRechargeReturnBean.mNoncestr;
        request.timeStamp = activityRechargeReturnBean.mTimestamp;
        request.sign = activityRechargeReturnBean.mSign;
        msgApi.sendReq(request);
    }

    //支付宝支付
    public void zhifubaoPay(ActivityRechargeReturnBean activityRechargeReturnBean) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //支付宝
                PayTask alipay = new PayTask(BuyFirstActivity.this);
                // PayTask.pay blocks until the Alipay flow ends and returns the raw result string,
                // so it runs on the worker thread. The result goes to mHandler because the toasts
                // must be shown on the main thread.
                String result = alipay.pay(activityRechargeReturnBean.mOrderString, true);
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

    /**
     * A no-argument Handler attaches to the Looper of the thread that creates it; this field is
     * initialised while the activity is constructed, on the main thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    //支付宝
                    Map<String, String> stringToMap = PayResult.getStringToMap((String) msg.obj);
                    PayResult payResult = new PayResult(stringToMap);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "{9000}")) {
                        Toast.makeText(BuyFirstActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        changeStatus();
                    } else if (TextUtils.equals(resultStatus, "{8000}")) {
                        Toast.makeText(BuyFirstActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else if (TextUtils.equals(resultStatus, "{6001}")) {
                        Toast.makeText(BuyFirstActivity.this, "支付取消了", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(BuyFirstActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Stores 1 under "FIRST_ACT_STATUS" in preferences, and is called only after an Alipay
     * success.
     */
    private void changeStatus() {
        PreferencesUtils.putInt(this,"FIRST_ACT_STATUS",1);
    }
}
