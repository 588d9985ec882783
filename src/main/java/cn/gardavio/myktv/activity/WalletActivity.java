/*
 * Runs the wallet screen: it loads the user's balance on start, shows it, and routes taps to
 * recharge, records, withdrawal, help and VIP purchase. A VIP purchase goes through a chain of
 * steps. Price tiers are fetched once and cached, then shown in a bottom price dialog. The chosen
 * tier opens a pay-method dialog, which records the pay way in mPaying and asks OpenPresenter to
 * create an order. When that order comes back, dealWithPay reads mPaying to pick WeChat or Alipay.
 * Each presenter is attached in onCreate and detached in onDestroy.
 */
package cn.gardavio.myktv.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.alipay.PayForRecharge;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;
import cn.gardavio.myktv.mvp.entity.GetVipPriceReturnBean;
import cn.gardavio.myktv.mvp.entity.VipPriceReturnBean;
import cn.gardavio.myktv.mvp.entity.WalletReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetVipPriceView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IOpenView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IWalletVView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetVipPricePresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.OpenPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.WalletPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for three presenters, whose callbacks (getPurse, getVipPrice, open,
 * onRequestStart, onFailure) all land here and drive the loading indicator.
 */
public class WalletActivity extends BaseActivity implements View.OnClickListener,
                                                            IWalletVView,
                                                            IGetVipPriceView,
                                                            IOpenView {

    @BindView(R.id.iv_wallet_back)
    ImageView mIvWalletBack;
    @BindView(R.id.tv_record_wallet)
    TextView mTvRecordWallet;
    @BindView(R.id.tv_wallet_money)
    TextView mTvWalletMoney;
    @BindView(R.id.lly_wallet_recharge)
    LinearLayout mLlyWalletRecharge;
    @BindView(R.id.tv_wallet_cash)
    TextView mTvWalletCash;
    @BindView(R.id.tv_wallet_withdraw)
    TextView mTvWalletWithdraw;
    @BindView(R.id.iv_question_wallet)
    ImageView mIvQuestionWallet;
    @BindView(R.id.rly_wallet_question)
    RelativeLayout mRlyWalletQuestion;
    @BindView(R.id.iv_vip_wallet)
    ImageView mIvVipWallet;
    @BindView(R.id.rly_wallet_vip)
    RelativeLayout mRlyWalletVip;
    @BindView(R.id.iv_verify_wallet)
    ImageView mIvVerifyWallet;
    @BindView(R.id.rly_wallet_verify)
    RelativeLayout mRlyWalletVerify;

    /**
     * Request code for RechargeActivity; any RESULT_OK coming back reloads the purse, whichever
     * code it carries.
     */
    private int mRequestRecharge = 1;
    /**
     * Request code for CashActivity, handled the same way as the recharge code in
     * onActivityResult.
     */
    private int mRequestCash = 2;
    private CommonDialog mCommonDialogWithDraw;
    private WalletPresenter mWalletPresenter;
    /**
     * Holds the last purse loaded; it stays null until the first getPurse callback, and withdrawal
     * does nothing until then.
     */
    private WalletReturnBean mWalletReturnBean;
    private GetVipPricePresenter mGetVipPricePresenter;
    /**
     * Cache of VIP price tiers, filled by getVipPrice; an empty list means the tiers have not been
     * fetched yet.
     */
    private List<VipPriceReturnBean> mVipPriceReturnBeanList = new ArrayList<>();
    private OpenPresenter mOpenPresenter;
    private PayForRecharge mPayForRecharge;

    private int userId;

    private CommonDialog mCommonDialogPay;

    /**
     * Pay-way codes, sent to OpenPresenter.open and compared in dealWithPay.
     */
    private static final int mWechat = 2;
    private static final int mZhifubao = 3;
    /**
     * The pay way last chosen in the pay dialog; it must be set before open() is called, because
     * the order response only carries the order, not the method.
     */
    private int mPaying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);

        // The user id read from preferences is sent to both getPurse and the VIP order.
        userId = PreferencesUtils.getInt(this, "ID");

        mGetVipPricePresenter = new GetVipPricePresenter();
        mGetVipPricePresenter.onViewAttached(this);

        mOpenPresenter = new OpenPresenter();
        mOpenPresenter.onViewAttached(this);

        mPayForRecharge = PayForRecharge.newInstance();
        mPayForRecharge.init(this);

        mWalletPresenter = new WalletPresenter();
        mWalletPresenter.onViewAttached(this);
        // Fetches the balance right away; onRequestStart shows loading and getPurse fills both
        // text views.
        mWalletPresenter.getPurse(userId);

        initView();
    }

    private void initView() {
        mIvWalletBack.setOnClickListener(this);
        mTvRecordWallet.setOnClickListener(this);
        mLlyWalletRecharge.setOnClickListener(this);
        mTvWalletWithdraw.setOnClickListener(this);
        mRlyWalletQuestion.setOnClickListener(this);
        mRlyWalletVip.setOnClickListener(this);
        mRlyWalletVerify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wallet_back:
                finish();
                break;
            case R.id.tv_record_wallet:
                startActivity(new Intent(this, RechargeRecordActivity.class));
                break;
            case R.id.lly_wallet_recharge: // 充值
                Intent intent = new Intent(this, RechargeActivity.class);
                intent.putExtra("WALLET_RECHARGE", "WALLET_RECHARGE");
                startActivityForResult(intent, mRequestRecharge);
                break;
            case R.id.tv_wallet_withdraw:
                goToWithDraw();
                break;
            case R.id.rly_wallet_question:
                question();
                break;
            case R.id.rly_wallet_vip:
                goToPrice();
                break;
            case R.id.rly_wallet_verify: // 实名认证
                Toast.makeText(this, "点击了 实名认证....", Toast.LENGTH_SHORT).show();
                break;
            // These four ids and the dismiss id belong to the VIP dialog's views, which register
            // this listener only after openOrGrade inflates them.
            case R.id.lly_vip_open_one:
                // Rows map to indexes 1 to 4, which later select list entries 0 to 3.
                setSelectedOpen(1);
                break;
            case R.id.lly_vip_open_three:
                setSelectedOpen(2);
                break;
            case R.id.lly_vip_open_twelve:
                setSelectedOpen(3);
                break;
            case R.id.lly_vip_open_hundred:
                setSelectedOpen(4);
                break;
            case R.id.iv_vip_open_dismiss:
                mCommonDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the help article in the in-app web view; the numeric extra is passed through
     * unchanged.
     */
    private void question() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("AD_WEBVIEW", 13000);
        intent.putExtra("AD_WEBVIEW_URL", "http://help.ktv.example/mobile/article/detail/id/5.html");
        startActivity(intent);
    }

    /**
     * Chooses the path by cash balance: 300 or more opens CashActivity with the amount, while
     * anything less (for example 250) only shows the withdraw notice dialog.
     */
    private void goToWithDraw() {
        if (mWalletReturnBean == null) {
            return;
        }
        if (mWalletReturnBean.mCash >= 300) {
            Intent intent = new Intent(this, CashActivity.class);
            intent.putExtra("WALLET_CASH", "WALLET_CASH");
            intent.putExtra("WALLET_MONEY", mWalletReturnBean.mCash);
            startActivityForResult(intent, mRequestCash);
        } else {
            withDraw();
        }
    }

    /**
     * Builds a centred dialog 265dp wide that closes on an outside touch; it has no buttons wired
     * here.
     */
    private void withDraw() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_wallet_withdraw, null);
        mCommonDialogWithDraw = new CommonDialog
                .Builder(this)
                .view(view)
                .cancelTouchout(true)
                .style(R.style.MyDialog)
                .setGravity(Gravity.CENTER)
                .widthpx(ScreenUtil.dp2px(this, 265))
                .heightpx(LinearLayout.LayoutParams.WRAP_CONTENT)
                .build();

                mCommonDialogWithDraw.show();
    }

    /**
     * Keeps a clone of the purse for the withdrawal check and shows money and cash as plain number
     * strings.
     */
    @Override
    public void getPurse(WalletReturnBean bean) {
        loadingDismiss();
        mWalletReturnBean = (WalletReturnBean) bean.clone();
        mTvWalletMoney.setText(bean.mMoney + "");
        mTvWalletCash.setText(bean.mCash + "");
    }

    /**
     * Appends the fetched tiers and goes straight to the price dialog; goToPrice only fetches
     * while the list is empty, so the list is filled once.
     */
    @Override
    public void getVipPrice(GetVipPriceReturnBean bean) {
        loadingDismiss();
        mVipPriceReturnBeanList.addAll(bean.mList);
        showPrice();
    }

    /**
     * A null order only clears loading; otherwise payment starts with the method held in mPaying.
     */
    @Override
    public void open(ActivityRechargeReturnBean bean) {
        loadingDismiss();
        if(bean != null){
            dealWithPay(bean);
        }
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    /**
     * Sorts errors three ways: the expired-login message sends the user to log in, a null message
     * or an unresolved host shows a generic network toast, and any other message is shown as it
     * is.
     */
    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        if("登录已失效,请重新登录.".equals(e.getMessage())){
            goToLogining();
        }else
        if(e.getMessage() == null || e.getMessage().contains("No address associated with hostname")){
            ToastUtils.showShort(this,"网络异常,请检查您的网络!");
        }else{
            ToastUtils.showShort(this,e.getMessage());
        }
    }

    /**
     * Detaches all three presenters so late callbacks don't reach a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mWalletPresenter != null) {
            mWalletPresenter.onViewDetached();
        }

        if(mGetVipPricePresenter != null){
            mGetVipPricePresenter.onViewDetached();
        }

        if(mOpenPresenter != null){
            mOpenPresenter.onViewDetached();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            mWalletPresenter.getPurse(userId);
        }
    }

    /** -------------------------------------------VIP 开通---------------------------------------- */
    private void goToPrice() {
        if (mVipPriceReturnBeanList.size() == 0) {
            mGetVipPricePresenter.getVipPrice();
        } else {
            showPrice();
        }
    }

    private void showPrice() {
        openOrGrade();
    }

    /**
     * Views of the VIP dialog, replaced each time openOrGrade inflates a new dialog.
     */
    private RelativeLayout mRlyVipOpenSend;
    private ImageView mIvSearch;
    private EditText mEtSendPresent;
    private ImageView mIvVipOpenDismiss;
    private TextView mTvVipOneMonth;
    private TextView mTvVipOnePrice;
    private TextView mTvVipThreeMonth;
    private TextView mTvVipThreePrice;
    private TextView mTvVipTwelveMonth;
    private TextView mTvVipTwelvePrice;
    private TextView mTvVipThirtySixMonth;
    private TextView mTvVipThirtySixPrice;
    private LinearLayout mLlyVipOpenOne;
    private LinearLayout mLlyVipOpenThree;
    private LinearLayout mLlyVipOpenTwelve;
    private LinearLayout mLlyVipOpenHundred;
    private TextView mTvVipOpenHurry;
    /**
     * Builds the VIP price dialog from the first four cached tiers in list order, so the list
     * needs at least four entries. Index 1 is selected at the start, the gift-send area is hidden,
     * and the dialog is shown pinned to the bottom at full width.
     */
    private void openOrGrade() {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_vip_open, null);

        mRlyVipOpenSend = (RelativeLayout) view.findViewById(R.id.rly_vip_open_send);
        mIvSearch = (ImageView) view.findViewById(R.id.iv_search);
        mEtSendPresent = (EditText) view.findViewById(R.id.et_vip_send_present);
        mIvVipOpenDismiss = (ImageView) view.findViewById(R.id.iv_vip_open_dismiss);
        mIvVipOpenDismiss.setOnClickListener(this);
        mTvVipOneMonth = (TextView) view.findViewById(R.id.tv_vip_one_month);
        mTvVipOnePrice = (TextView) view.findViewById(R.id.tv_vip_one_price);
        mTvVipThreeMonth = (TextView) view.findViewById(R.id.tv_vip_three_month);
        mTvVipThreePrice = (TextView) view.findViewById(R.id.tv_vip_three_price);
        mTvVipTwelveMonth = (TextView) view.findViewById(R.id.tv_vip_twelve_month);
        mTvVipTwelvePrice = (TextView) view.findViewById(R.id.tv_vip_twelve_price);
        mTvVipThirtySixMonth = (TextView) view.findViewById(R.id.tv_vip_thirty_six_month);
        mTvVipThirtySixPrice = (TextView) view.findViewById(R.id.tv_vip_thirty_six_price);
        mTvVipOneMonth.setText(mVipPriceReturnBeanList.get(0).mMonth + "个月");
        mTvVipThreeMonth.setText(mVipPriceReturnBeanList.get(1).mMonth + "个月");
        mTvVipTwelveMonth.setText(mVipPriceReturnBeanList.get(2).mMonth + "个月");
        mTvVipThirtySixMonth.setText(mVipPriceReturnBeanList.get(3).mMonth + "个月");
        mTvVipOnePrice.setText("￥" + mVipPriceReturnBeanList.get(0).mPrice);
        mTvVipThreePrice.setText("￥" + mVipPriceReturnBeanList.get(1).mPrice);
        mTvVipTwelvePrice.setText("￥" + mVipPriceReturnBeanList.get(2).mPrice);
        mTvVipThirtySixPrice.setText("￥" + mVipPriceReturnBeanList.get(3).mPrice);
        mLlyVipOpenOne = (LinearLayout) view.findViewById(R.id.lly_vip_open_one);
        mLlyVipOpenThree = (LinearLayout) view.findViewById(R.id.lly_vip_open_three);
        mLlyVipOpenTwelve = (LinearLayout) view.findViewById(R.id.lly_vip_open_twelve);
        mLlyVipOpenHundred = (LinearLayout) view.findViewById(R.id.lly_vip_open_hundred);
        mTvVipOpenHurry = (TextView) view.findViewById(R.id.tv_vip_open_hurry);
        mLlyVipOpenOne.setOnClickListener(this);
        mLlyVipOpenThree.setOnClickListener(this);
        mLlyVipOpenTwelve.setOnClickListener(this);
        mLlyVipOpenHundred.setOnClickListener(this);
        mTvVipOpenHurry.setOnClickListener(this);

        // Resets the selection each time the dialog opens, so a new dialog always starts on the
        // first tier.
        setSelectedOpen(1);

        mRlyVipOpenSend.setVisibility(View.GONE);

        mTvVipOpenHurry.setText("立即开通");
        // Replaces the listener set a few lines above, so the confirm button skips the shared
        // onClick and orders the tier at index - 1 for the current user.
        mTvVipOpenHurry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
                int send = userId;
                // With the twelve-month row selected, index is 3, so the order uses the id of
                // list.get(2).
                int id = mVipPriceReturnBeanList.get(index - 1).mId;
                payWith(send,0, id);
                
            }
        });

        mCommonDialog = new CommonDialog.Builder(this)
                .view(view)
                .style(R.style.MyDialog)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .cancelTouchout(true)
                .setGravity(Gravity.BOTTOM)
                .build();

        mCommonDialog.show();
    }

    /**
     * One-based tier selection shared between setSelectedOpen and the confirm button.
     */
    private int index = 1; // 选中的月份下标
    /**
     * Latest VIP dialog; the dismiss and confirm handlers close whichever one was built last.
     */
    private CommonDialog mCommonDialog;
    /**
     * Stores the index first, then marks exactly one of the four rows as selected. A value outside
     * 1 to 4 is still stored but leaves the selection states as they were.
     */
    private void setSelectedOpen(int index) {
        WalletActivity.this.index = index;
        if (index == 1) {
            mLlyVipOpenOne.setSelected(true);
            mLlyVipOpenThree.setSelected(false);
            mLlyVipOpenTwelve.setSelected(false);
            mLlyVipOpenHundred.setSelected(false);
        } else if (index == 2) {
            mLlyVipOpenOne.setSelected(false);
            mLlyVipOpenThree.setSelected(true);
            mLlyVipOpenTwelve.setSelected(false);
            mLlyVipOpenHundred.setSelected(false);
        }else if(index == 3){
            mLlyVipOpenOne.setSelected(false);
            mLlyVipOpenThree.setSelected(false);
            mLlyVipOpenTwelve.setSelected(true);
            mLlyVipOpenHundred.setSelected(false);
        }else if(index == 4){
            mLlyVipOpenOne.setSelected(false);
            mLlyVipOpenThree.setSelected(false);
            mLlyVipOpenTwelve.setSelected(false);
            mLlyVipOpenHundred.setSelected(true);
        }
    }

    /**
     * Before handing the order to the SDK, checks that the app for the chosen method is installed;
     * if it isn't, only a toast is shown. Any mPaying value other than the two codes does nothing.
     */
    private void dealWithPay(ActivityRechargeReturnBean bean) {
        if(mPaying == mWechat){
            if(mPayForRecharge.isWeixinAvilible(this)){
                mPayForRecharge.wechatPay(bean);
            }else{
                ToastUtils.showShort(this,"您还没有安装 微信 ....");
            }
        }else if(mPaying == mZhifubao){
            if(mPayForRecharge.isAliPayInstalled(this)){
                mPayForRecharge.zhifubaoPay(bean);
            }else{
                ToastUtils.showShort(this,"您还没有安装 支付宝 ....");
            }
        }
    }

    // 支付方式 : 支付宝 (payWay : 3), 微信 (payWay : 2)
    private void payWith(int receive, int send, int vipPriceId) {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        mTvPayWechat = (TextView) view.findViewById(R.id.tv_pay_wechat);
        mTvPayAlipay = (TextView) view.findViewById(R.id.tv_pay_alipay);
        mTvPayCancel = (TextView) view.findViewById(R.id.tv_pay_cancel);

        mCommonDialogPay = new CommonDialog.Builder(this)
                .view(view)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.BOTTOM)
                .widthpx(WindowManager.LayoutParams.MATCH_PARENT)
                .heightpx(WindowManager.LayoutParams.WRAP_CONTENT)
                .addViewOnclick(R.id.tv_pay_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogPay.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_pay_wechat, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogPay.dismiss();
                        mPaying = mWechat;
                        // The order response arrives later in open(), which reads mPaying set on
                        // the line above.
                        mOpenPresenter.open(receive,send,vipPriceId,mPaying);
                    }
                })
                .addViewOnclick(R.id.tv_pay_alipay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogPay.dismiss();
                        mPaying = mZhifubao;
                        mOpenPresenter.open(receive,send,vipPriceId,mPaying);
                    }
                })
                .build();

        mCommonDialogPay.show();
    }

    private TextView mTvPayWechat;
    private TextView mTvPayAlipay;
    private TextView mTvPayCancel;
}
