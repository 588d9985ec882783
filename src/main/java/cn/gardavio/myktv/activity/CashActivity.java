/*
 * Runs a cash-withdrawal form with three fields: payee name, account and amount. Each field has a
 * text watcher that sets its own flag, and the submit button is enabled only while all three flags
 * are true. Submitting parses the amount, stores it in mMoneyLeft and passes it to CashPresenter.
 * The presenter answers through the ICashVView callbacks. On success the stored amount is
 * subtracted from the displayed balance, RESULT_OK is set and a confirmation dialog opens. On
 * failure the stored amount is cleared.
 */
package cn.gardavio.myktv.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.ICashVView;
import cn.gardavio.myktv.mvp.presnenters.impl.CashPresenter;
import cn.gardavio.myktv.utils.MoneyValueFilter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;

import java.math.BigDecimal;

public class CashActivity extends BaseActivity implements View.OnClickListener,ICashVView {
    @BindView(R.id.iv_cash_back)
    ImageView mIvCashBack;
    @BindView(R.id.et_cash_name)
    EditText mEtCashName;
    @BindView(R.id.et_cash_account)
    EditText mEtCashAccount;
    @BindView(R.id.et_cash_money)
    EditText mEtCashMoney;
    @BindView(R.id.tv_cash_tip)
    TextView mTvCashTip;
    @BindView(R.id.tv_cash_all)
    TextView mTvCashAll;
    @BindView(R.id.tv_cash_fee)
    TextView mTvCashFee;
    @BindView(R.id.tv_cash_operating)
    TextView mTvCashOperating;
    /**
     * Wallet balance taken from the "WALLET_MONEY" extra, or 0 if the extra is absent; it caps the
     * withdrawable amount and is reduced after each successful request.
     */
    private float mCash;
    private CommonDialog mCommonDialogApplyCash;
    private CashPresenter mCashPresenter;
    private int userId;
    /**
     * One flag per input field, each written only by that field's watcher; makeOperatingLive needs
     * all three to be true.
     */
    private boolean mShowName = false;
    private boolean mShowAccount = false;
    private boolean mShowMoney = false;
    /**
     * Amount of the request in flight: cashOperating sets it before calling the presenter, and
     * applyCash(bean) reads it to work out the new balance, so it must not change between the two.
     */
    private float mMoneyLeft=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        ButterKnife.bind(this);
        // Same "ID" preference key that CreateRoleActivity writes after a successful login.
        userId=PreferencesUtils.getInt(CashActivity.this,"ID");
        mCash = getIntent().getFloatExtra("WALLET_MONEY", 0);
        mCashPresenter=new CashPresenter();
        // Attached before any listener is wired, so a click can never start a request without a
        // view to report back to.
        mCashPresenter.onViewAttached(this);
        initView();
        initEvent();
    }

    private void initView() {
        // The float is concatenated directly onto the prefix, so a balance of 500 displays as
        // "500.0".
        mTvCashTip.setText("\u94b1\u5305\u4f59\u989d\uffe5"+mCash);
        mIvCashBack.setOnClickListener(this);
        mTvCashAll.setOnClickListener(this);
        mTvCashOperating.setOnClickListener(this);
        // The button starts off; only makeOperatingLive turns it on again, once all three fields
        // are valid.
        mTvCashOperating.setSelected(false);
        mTvCashOperating.setEnabled(false);
        mEtCashMoney.setFilters(new InputFilter[]{new MoneyValueFilter()});
    }

    private void initEvent() {
        mEtCashName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is only whitespace counts as empty, so "   " leaves the flag false.
                String trim = mEtCashName.getText().toString();
                if (TextUtils.isEmpty(trim) || TextUtils.isEmpty(trim.trim())) {
                    mShowName = false;
                } else {
                    mShowName = true;
                }
                makeOperatingLive(mShowName,mShowAccount,mShowMoney);
            }
        });
        mEtCashAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = mEtCashAccount.getText().toString();
                if (TextUtils.isEmpty(trim) || TextUtils.isEmpty(trim.trim())) {
                    mShowAccount = false;
                } else {
                    mShowAccount = true;
                }
                makeOperatingLive(mShowName,mShowAccount,mShowMoney);
            }
        });
        mEtCashMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = mEtCashMoney.getText().toString();
                if (TextUtils.isEmpty(trim) || TextUtils.isEmpty(trim.trim())) {
                    mShowMoney = false;
                } else {
                    // Example: with mCash 500, "250" fails the lower bound and "350" passes,
                    // enabling the button if name and account are filled.
                    float money = Float.parseFloat(trim.trim());
                    // amount must lie between 300 and the wallet balance
                    if (money > mCash || money < 300) {
                        mShowMoney = false;
                    } else {
                        mShowMoney = true;
                    }
                }
                makeOperatingLive(mShowName,mShowAccount,mShowMoney);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cash_back:
                finish();
                break;
            case R.id.tv_cash_all:
                // The balance becomes text such as "500.0". setText fires the amount watcher, so
                // the button state is rechecked, and the cursor is then moved to the end.
                String s=mCash+"";
                mEtCashMoney.setText(s);
                mEtCashMoney.setSelection(s.length());
                break;
            case R.id.tv_cash_operating:
                cashOperating();
                break;
            default:
                break;
        }
    }

    /**
     * Selected and enabled state always change together, so the button's look follows whether it
     * can be pressed.
     */
    private void makeOperatingLive(boolean name,boolean account,boolean money){
        if (name && account && money) {
            mTvCashOperating.setSelected(true);
            mTvCashOperating.setEnabled(true);
        } else {
            mTvCashOperating.setSelected(false);
            mTvCashOperating.setEnabled(false);
        }
    }

    private void cashOperating() {
        String cardUser = mEtCashName.getText().toString().trim();
        String cardCoade = mEtCashAccount.getText().toString().trim();
        // Unlike name and account, the amount is parsed without trimming.
        String trim = mEtCashMoney.getText().toString();
        mMoneyLeft = Float.parseFloat(trim);
        // Repeats the balance check at submit time; if the amount is too high, a toast is shown
        // and no request is sent.
        if(mCash<mMoneyLeft){
            ToastUtils.showShort(this,"\u63d0\u73b0\u91d1\u989d\u987b\u5927\u4e8e\u4f59\u989d!");
            return;
        }
        // The 3 and 1 are sent as fixed values with every request.
        mCashPresenter.applyCash(userId,3,cardUser,cardCoade,mMoneyLeft,1);
    }

    private void applyCash() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_wallet_apply_cash, null);
        // Built from the dialog_wallet_apply_cash layout, 280dp wide, centred, and closable by
        // touching outside; no buttons are wired here.
        mCommonDialogApplyCash = new CommonDialog.Builder(this).view(view).cancelTouchout(true).style(R.style.MyDialog).setGravity(Gravity.CENTER).widthpx(ScreenUtil.dp2px(this, 280)).heightpx(ViewGroup.LayoutParams.WRAP_CONTENT).build();
        mCommonDialogApplyCash.show();
    }

    @Override
    public void applyCash(UserRoomCommonBean mUserRoomCommonBean) {
        loadingDismiss();
        // Clearing the amount fires its watcher, which clears mShowMoney and disables the button,
        // so the same request cannot be submitted again at once.
        mEtCashMoney.setText("");
        // Subtraction goes through BigDecimal built from the floats. Example: 500 − 320 gives 180,
        // stored back into mCash as a float.
        BigDecimal cash=new BigDecimal(mCash);
        BigDecimal moneyLeft= new BigDecimal(mMoneyLeft);
        mTvCashTip.setText("\u94b1\u5305\u4f59\u989d\uffe5"+cash.subtract(moneyLeft).floatValue());
        mCash=cash.subtract(moneyLeft).floatValue();
        // Reset only after mCash has been updated, because the subtraction above reads it.
        mMoneyLeft=0;
        // WalletActivity started this screen for a result and reloads the purse on RESULT_OK.
        setResult(RESULT_OK);
        applyCash();
    }
    @Override
    public void onRequestStart() {
        // Every request shows a loader, and each callback below dismisses it.
        loadingShow();
    }

    @Override
    public void onFailure(Throwable throwable) {
        loadingDismiss();
        // A server message equal to this fixed string sends the user to login; mMoneyLeft is not
        // cleared on that path.
        if ("\u767b\u5f55\u5df2\u5931\u6548,\u8bf7\u91cd\u65b0\u767b\u5f55.".equals(throwable.getMessage())) {
            goToLogining();
        } else {
            // A null message or a hostname-lookup failure gets a fixed network toast; any other
            // message is shown as it is.
            if (throwable.getMessage() == null || throwable.getMessage().contains("No address associated with hostname")) {
                ToastUtils.showShort(this, "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc!");
            } else {
                ToastUtils.showShort(this, throwable.getMessage());
            }
            // Clears the failed amount so it cannot be subtracted later.
            mMoneyLeft=0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCashPresenter != null) {
            // Detaches the view that onCreate attached.
            mCashPresenter.onViewDetached();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first back-key event finishes the activity, returning false; held-key
                // repeats fall through to the superclass.
                if (event.getRepeatCount() == 0) {
                    finish();
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
