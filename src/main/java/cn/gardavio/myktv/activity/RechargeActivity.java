/*
 * Runs the top-up screen. It loads the user's profile, balance and six preset packages; the user
 * picks a package or types a custom amount, picks a payment app, and starts payment. onCreate
 * creates both presenters and the payment helper before initView, because initView marks package 0
 * and sends the first getCharge request. The presenters call back into getCharge, kMoneyRecharge,
 * onRequestStart and onFailure. index holds the chosen package (0 to 5 for presets, 6 for custom)
 * and payType the chosen app, and goToPay reads both. A successful order reply goes to the payment
 * helper, reloads the balance and sets RESULT_OK.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.alipay.PayForRecharge;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.gift.HeadVipLevelUtils;
import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;
import cn.gardavio.myktv.mvp.entity.GetChargeMoneyBean;
import cn.gardavio.myktv.mvp.entity.GetChargeReturnBean;
import cn.gardavio.myktv.mvp.entity.GetChargeUserBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetChargeView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IKMoneyRechargeView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetChargePresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.KMoneyRechargePresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.CircleImageView;

import java.util.List;

//充值
public class RechargeActivity extends BaseActivity implements View.OnClickListener, IGetChargeView,IKMoneyRechargeView {
    @BindView(R.id.tv_recharge_back)
    TextView mTvRechargeBack;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.tv_money_current)
    TextView mTvMoneyCurrent;
    @BindView(R.id.tv_record)
    TextView mTvRecord;
    @BindView(R.id.tv_title_six)
    TextView mTvTitleSix;
    @BindView(R.id.tv_money_six)
    TextView mTvMoneySix;
    @BindView(R.id.lly_money_six)
    LinearLayout mLlyMoneySix;
    @BindView(R.id.tv_title_eighteen)
    TextView mTvTitleEighteen;
    @BindView(R.id.tv_money_eighteen)
    TextView mTvMoneyEighteen;
    @BindView(R.id.lly_money_eighteen)
    LinearLayout mLlyMoneyEighteen;
    @BindView(R.id.tv_title_thirty)
    TextView mTvTitleThirty;
    @BindView(R.id.tv_money_thirty)
    TextView mTvMoneyThirty;
    @BindView(R.id.lly_money_thirty)
    LinearLayout mLlyMoneyThirty;
    @BindView(R.id.tv_title_ninety_eight)
    TextView mTvTitleNinetyEight;
    @BindView(R.id.tv_money_ninety_eight)
    TextView mTvMoneyNinetyEight;
    @BindView(R.id.lly_money_ninety_eight)
    LinearLayout mLlyMoneyNinetyEight;
    @BindView(R.id.tv_title_two_hundred)
    TextView mTvTitleTwoHundred;
    @BindView(R.id.tv_money_two_hundred)
    TextView mTvMoneyTwoHundred;
    @BindView(R.id.lly_money_two_hundred)
    LinearLayout mLlyMoneyTwoHundred;
    @BindView(R.id.tv_title_five_hundred)
    TextView mTvTitleFiveHundred;
    @BindView(R.id.tv_money_five_hundred)
    TextView mTvMoneyFiveHundred;
    @BindView(R.id.lly_money_five_thousand)
    LinearLayout mLlyMoneyFiveThousand;
    @BindView(R.id.et_recharge_custom)
    EditText mEtRechargeCustom;
    @BindView(R.id.tv_recharge_custom)
    TextView mTvRechargeCustom;
    @BindView(R.id.rly_recharge_custom)
    RelativeLayout mRlyRechargeCustom;
    @BindView(R.id.rbt_wechat)
    RadioButton mRbtWechat;
    @BindView(R.id.rbt_bao)
    RadioButton mRbtBao;
    @BindView(R.id.rg_recharge)
    RadioGroup mRgRecharge;
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;
    private GetChargePresenter mGetChargePresenter;
    private int userId;
    /**
     * Copy of the last getCharge reply. It stays null until the first reply, and while it is null
     * goToPay does nothing for a preset package.
     */
    private GetChargeReturnBean mGetChargeReturnBean;
    /**
     * Selected package: 0 to 5 are the preset tiles in screen order and 6 is the custom amount.
     * Only setSelector writes it.
     */
    private int index = 0;
    /**
     * Payment app code sent with the order: 2 for the wechat button and 3 for the bao button. It
     * starts at 2 without reading the radio group.
     */
    private int payType = 2;
    private PayForRecharge mPayForRecharge;
    private KMoneyRechargePresenter mKMoneyRechargePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        // userId is read once here and used for every balance request and every order.
        userId = PreferencesUtils.getInt(RechargeActivity.this, "ID");
        mGetChargePresenter = new GetChargePresenter();
        mGetChargePresenter.onViewAttached(this);
        mKMoneyRechargePresenter =  new KMoneyRechargePresenter();
        mKMoneyRechargePresenter.onViewAttached(this);
        mPayForRecharge = PayForRecharge.newInstance();
        // The presenters and payment helper must exist before initView, which already calls
        // mGetChargePresenter.
        mPayForRecharge.init(this);
        initView();
        initEvent();
    }

    private void initView() {
        // Preset 0 is highlighted before any data arrives. A tap on pay before the first reply
        // therefore reaches the null check in goToPay.
        setSelector(0);
        mGetChargePresenter.getCharge(userId);
        mTvRechargeBack.setOnClickListener(this);
        mLlyMoneySix.setOnClickListener(this);
        mLlyMoneyEighteen.setOnClickListener(this);
        mLlyMoneyThirty.setOnClickListener(this);
        mLlyMoneyNinetyEight.setOnClickListener(this);
        mLlyMoneyTwoHundred.setOnClickListener(this);
        mLlyMoneyFiveThousand.setOnClickListener(this);
        mRlyRechargeCustom.setOnClickListener(this);
        mTvRecord.setOnClickListener(this);
        mTvRecharge.setOnClickListener(this);
    }

    private void initEvent() {
        mRgRecharge.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbt_wechat:
                        payType = 2;
                        break;
                    case R.id.rbt_bao:
                        payType = 3;
                        break;
                }
            }
        });
        mEtRechargeCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = mEtRechargeCustom.getText().toString();
                if (!TextUtils.isEmpty(money)) {
                    setSelector(6);
                    try {
                        int m = Integer.parseInt(money);
                        long k = m * 10L;
                        mTvRechargeCustom.setText(k + "");
                    } catch (NumberFormatException e) {
                        mTvRechargeCustom.setText("0");
                    }
                } else {
                    mTvRechargeCustom.setText("0");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recharge_back:
                finish();
                break;
            case R.id.lly_money_six:
                setSelector(0);
                break;
            case R.id.lly_money_eighteen:
                setSelector(1);
                break;
            case R.id.lly_money_thirty:
                setSelector(2);
                break;
            case R.id.lly_money_ninety_eight:
                setSelector(3);
                break;
            case R.id.lly_money_two_hundred:
                setSelector(4);
                break;
            case R.id.lly_money_five_thousand:
                setSelector(5);
                break;
            case R.id.rly_recharge_custom:
                setSelector(6);
                break;
            case R.id.tv_record://充值记录点击事件
                startActivity(new Intent(this,RechargeRecordActivity.class));
                break;
            case R.id.tv_recharge:
                goToPay();
                break;
        }
    }

    /**
     * Every path that sends an order goes through the same kMoneyRecharge call, and only when the
     * app for payType is installed. Otherwise a toast names the missing app and nothing is sent.
     */
    private void goToPay() {
        // 进行充值  进入微信  或者 支付宝
        if (index == 6) {
            // Custom branch: the package id sent is 0 and the coin amount is the typed cash times
            // ten. For example, typing 50 sends money 500 and cash 50.
            String str = mEtRechargeCustom.getText().toString();
            if (TextUtils.isEmpty(str)) {
                ToastUtils.showShort(RechargeActivity.this, "请输入您所需要充值的金额");
                return;
            }
            int s;
            try {
                s = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                ToastUtils.showShort(RechargeActivity.this, "请输入您所需要充值的金额");
                return;
            }
            // Zero, or an amount whose tenfold does not fit an int, gets the same prompt as an
            // empty field.
            if (s == 0 || s > Integer.MAX_VALUE / 10) {
                ToastUtils.showShort(RechargeActivity.this, "请输入您所需要充值的金额");
                return;
            }
            // This cannot overflow: the check above caps s at 214748364, and its tenfold,
            // 2147483640, still fits an int.
            int k = s * 10;
            if(payType==2){
                if(mPayForRecharge.isWeixinAvilible(this)){
                    mKMoneyRechargePresenter.kMoneyRecharge(userId,0,k,s,payType);
                }else{
                    ToastUtils.showShort(this, "您还没有安装 微信 ....");
                }
            }else if(payType==3){
                if(mPayForRecharge.isAliPayInstalled(this)){
                    mKMoneyRechargePresenter.kMoneyRecharge(userId,0,k,s,payType);
                }else{
                    ToastUtils.showShort(this, "您还没有安装 支付宝 ....");
                }
            }
        } else {
            // Preset branch: the package id, coin amount and cash come from the stored reply at
            // position index. The reply must therefore list at least index + 1 packages.
            if (mGetChargeReturnBean == null) {
                return;
            }
            List<GetChargeMoneyBean> list = mGetChargeReturnBean.mList;
            if(payType==2){
                if(mPayForRecharge.isWeixinAvilible(this)){
                    mKMoneyRechargePresenter.kMoneyRecharge(userId,list.get(index).mId,list.get(index).mMoney,list.get(index).mCash,payType);
                }else{
                    ToastUtils.showShort(this, "您还没有安装 微信 ....");
                }
            }else if(payType==3){
                if(mPayForRecharge.isAliPayInstalled(this)){
                    mKMoneyRechargePresenter.kMoneyRecharge(userId,list.get(index).mId,list.get(index).mMoney,list.get(index).mCash,payType);
                }else{
                    ToastUtils.showShort(this, "您还没有安装 支付宝 ....");
                }
            }
        }
    }

    /**
     * Stores index first, then marks exactly one of the seven tiles as selected. An index outside
     * 0 to 6 is still stored but leaves every tile as it was.
     */
    private void setSelector(int index) {
        this.index = index;
        if (index == 0) {
            mLlyMoneySix.setSelected(true);
            mLlyMoneyEighteen.setSelected(false);
            mLlyMoneyThirty.setSelected(false);
            mLlyMoneyNinetyEight.setSelected(false);
            mLlyMoneyTwoHundred.setSelected(false);
            mLlyMoneyFiveThousand.setSelected(false);
            mRlyRechargeCustom.setSelected(false);
        } else if (index == 1) {
            mLlyMoneySix.setSelected(false);
            mLlyMoneyEighteen.setSelected(true);
            mLlyMoneyThirty.setSelected(false);
            mLlyMoneyNinetyEight.setSelected(false);
            mLlyMoneyTwoHundred.setSelected(false);
            mLlyMoneyFiveThousand.setSelected(false);
            mRlyRechargeCustom.setSelected(false);
        } else if (index == 2) {
            mLlyMoneySix.setSelected(false);
            mLlyMoneyEighteen.setSelected(false);
            mLlyMoneyThirty.setSelected(true);
            mLlyMoneyNinetyEight.setSelected(false);
            mLlyMoneyTwoHundred.setSelected(false);
            mLlyMoneyFiveThousand.setSelected(false);
            mRlyRechargeCustom.setSelected(false);
        } else if (index == 3) {
            mLlyMoneySix.setSelected(false);
            mLlyMoneyEighteen.setSelected(false);
            mLlyMoneyThirty.setSelected(false);
            mLlyMoneyNinetyEight.setSelected(true);
            mLlyMoneyTwoHundred.setSelected(false);
            mLlyMoneyFiveThousand.setSelected(false);
            mRlyRechargeCustom.setSelected(false);
        } else if (index == 4) {
            mLlyMoneySix.setSelected(false);
            mLlyMoneyEighteen.setSelected(false);
            mLlyMoneyThirty.setSelected(false);
            mLlyMoneyNinetyEight.setSelected(false);
            mLlyMoneyTwoHundred.setSelected(true);
            mLlyMoneyFiveThousand.setSelected(false);
            mRlyRechargeCustom.setSelected(false);
        } else if (index == 5) {
            mLlyMoneySix.setSelected(false);
            mLlyMoneyEighteen.setSelected(false);
            mLlyMoneyThirty.setSelected(false);
            mLlyMoneyNinetyEight.setSelected(false);
            mLlyMoneyTwoHundred.setSelected(false);
            mLlyMoneyFiveThousand.setSelected(true);
            mRlyRechargeCustom.setSelected(false);
        } else if (index == 6) {
            mLlyMoneySix.setSelected(false);
            mLlyMoneyEighteen.setSelected(false);
            mLlyMoneyThirty.setSelected(false);
            mLlyMoneyNinetyEight.setSelected(false);
            mLlyMoneyTwoHundred.setSelected(false);
            mLlyMoneyFiveThousand.setSelected(false);
            mRlyRechargeCustom.setSelected(true);
        }
    }

    /**
     * Reads six packages by position, 0 to 5, so a reply with fewer entries throws here. Each tile
     * shows the coin amount as its title and the cash after a yuan sign. The default head image
     * follows the stored gender: 1 gives the male icon and any other value the female one.
     */
    private void showInfo(GetChargeReturnBean getChargeReturnBean) {
        GetChargeUserBean user = getChargeReturnBean.mUser;
        List<GetChargeMoneyBean> list = getChargeReturnBean.mList;
        int gender = PreferencesUtils.getInt(this, "GENDER");
        HeadVipLevelUtils.newInstance().showHead(this, user.mPicture, gender == 1 ? R.mipmap.icon_male : R.mipmap.icon_female, mIvHead);
        mTvName.setText(user.mName);
        mTvId.setText("ID:" + user.mId);
        mTvMoneyCurrent.setText("" + user.mMoney);
        mTvTitleSix.setText("" + list.get(0).mMoney);
        mTvMoneySix.setText("￥" + list.get(0).mCash);
        mTvTitleEighteen.setText("" + list.get(1).mMoney);
        mTvMoneyEighteen.setText("￥" + list.get(1).mCash);
        mTvTitleThirty.setText("" + list.get(2).mMoney);
        mTvMoneyThirty.setText("￥" + list.get(2).mCash);
        mTvTitleNinetyEight.setText("" + list.get(3).mMoney);
        mTvMoneyNinetyEight.setText("￥" + list.get(3).mCash);
        mTvTitleTwoHundred.setText("" + list.get(4).mMoney);
        mTvMoneyTwoHundred.setText("￥" + list.get(4).mCash);
        mTvTitleFiveHundred.setText("" + list.get(5).mMoney);
        mTvMoneyFiveHundred.setText("￥" + list.get(5).mCash);
    }

    @Override
    public void getCharge(GetChargeReturnBean getChargeReturnBean) {
        loadingDismiss();
        // goToPay later reads this copy; the screen is filled from the reply as received.
        mGetChargeReturnBean = (GetChargeReturnBean) getChargeReturnBean.clone();
        showInfo(getChargeReturnBean);
    }

    @Override
    public void onRequestStart() {
        // Shows the loading state; getCharge and onFailure dismiss it.
        loadingShow();
    }

    /**
     * A session-expired message hands off to goToLogining. A null message or a host lookup failure
     * shows a generic network toast. Any other message is shown as it is.
     */
    @Override
    public void onFailure(Throwable throwable) {
        loadingDismiss();
        if("登录已失效,请重新登录.".equals(throwable.getMessage())){
            goToLogining();
        }else if(throwable.getMessage() == null || throwable.getMessage().contains("No address associated with hostname")){
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        }else{
            ToastUtils.showShort(this, throwable.getMessage());
        }
    }

    /**
     * Each presenter attached in onCreate is detached here, pairing every onViewAttached call with
     * onViewDetached.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGetChargePresenter != null) {
            mGetChargePresenter.onViewDetached();
        }
        if(mKMoneyRechargePresenter!=null){
            mKMoneyRechargePresenter.onViewDetached();
        }
    }

    @Override
    public void kMoneyRecharge(ActivityRechargeReturnBean data) {
        if(data!=null){
           if(payType==2){
               mPayForRecharge.wechatPay(data);
           }else{
               mPayForRecharge.zhifubaoPay(data);
           }
        }
        mGetChargePresenter.getCharge(userId);
        // WalletActivity started this screen for a result and reloads the purse on RESULT_OK.
        setResult(RESULT_OK);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event finishes the screen and reports the key as not handled.
        // Repeats from a held key, and every other key, go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&& event.getRepeatCount() == 0) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
