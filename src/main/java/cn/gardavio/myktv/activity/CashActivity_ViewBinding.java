/*
 * Connects the CashActivity view fields to the views in its layout by resource id, and clears them
 * again.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public CashActivity_ViewBinding(CashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashActivity_ViewBinding(CashActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; a missing view makes
    // Utils throw an error that names the field.
    target.mIvCashBack = Utils.findRequiredViewAsType(source, R.id.iv_cash_back, "field 'mIvCashBack'", ImageView.class);
    target.mEtCashName = Utils.findRequiredViewAsType(source, R.id.et_cash_name, "field 'mEtCashName'", EditText.class);
    target.mEtCashAccount = Utils.findRequiredViewAsType(source, R.id.et_cash_account, "field 'mEtCashAccount'", EditText.class);
    target.mEtCashMoney = Utils.findRequiredViewAsType(source, R.id.et_cash_money, "field 'mEtCashMoney'", EditText.class);
    target.mTvCashTip = Utils.findRequiredViewAsType(source, R.id.tv_cash_tip, "field 'mTvCashTip'", TextView.class);
    target.mTvCashAll = Utils.findRequiredViewAsType(source, R.id.tv_cash_all, "field 'mTvCashAll'", TextView.class);
    // mTvCashFee is bound here even though CashActivity never reads it.
    target.mTvCashFee = Utils.findRequiredViewAsType(source, R.id.tv_cash_fee, "field 'mTvCashFee'", TextView.class);
    target.mTvCashOperating = Utils.findRequiredViewAsType(source, R.id.tv_cash_operating, "field 'mTvCashOperating'", TextView.class);
  }

  @Override
  public void unbind() {
    CashActivity target = this.target;
    // Guards against a second unbind; clearing target first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCashBack = null;
    target.mEtCashName = null;
    target.mEtCashAccount = null;
    target.mEtCashMoney = null;
    target.mTvCashTip = null;
    target.mTvCashAll = null;
    target.mTvCashFee = null;
    target.mTvCashOperating = null;
  }
}
