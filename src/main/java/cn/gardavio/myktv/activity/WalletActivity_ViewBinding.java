/*
 * Connects the twelve annotated wallet fields to their layout views by id and clears them again on
 * unbind. One constructor looks up views under the activity window's decor view, and the other
 * takes any source view. Each field is bound to a view that must exist and have the declared type.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind to mark the binding as
   * cleared.
   */
  private WalletActivity target;

  /**
   * Uses the window's decor view as the root, so it finds views only after setContentView has run.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mIvWalletBack = Utils.findRequiredViewAsType(source, R.id.iv_wallet_back, "field 'mIvWalletBack'", ImageView.class);
    target.mTvRecordWallet = Utils.findRequiredViewAsType(source, R.id.tv_record_wallet, "field 'mTvRecordWallet'", TextView.class);
    target.mTvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'mTvWalletMoney'", TextView.class);
    target.mLlyWalletRecharge = Utils.findRequiredViewAsType(source, R.id.lly_wallet_recharge, "field 'mLlyWalletRecharge'", LinearLayout.class);
    target.mTvWalletCash = Utils.findRequiredViewAsType(source, R.id.tv_wallet_cash, "field 'mTvWalletCash'", TextView.class);
    target.mTvWalletWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_wallet_withdraw, "field 'mTvWalletWithdraw'", TextView.class);
    target.mIvQuestionWallet = Utils.findRequiredViewAsType(source, R.id.iv_question_wallet, "field 'mIvQuestionWallet'", ImageView.class);
    target.mRlyWalletQuestion = Utils.findRequiredViewAsType(source, R.id.rly_wallet_question, "field 'mRlyWalletQuestion'", RelativeLayout.class);
    target.mIvVipWallet = Utils.findRequiredViewAsType(source, R.id.iv_vip_wallet, "field 'mIvVipWallet'", ImageView.class);
    target.mRlyWalletVip = Utils.findRequiredViewAsType(source, R.id.rly_wallet_vip, "field 'mRlyWalletVip'", RelativeLayout.class);
    target.mIvVerifyWallet = Utils.findRequiredViewAsType(source, R.id.iv_verify_wallet, "field 'mIvVerifyWallet'", ImageView.class);
    target.mRlyWalletVerify = Utils.findRequiredViewAsType(source, R.id.rly_wallet_verify, "field 'mRlyWalletVerify'", RelativeLayout.class);
  }

  /**
   * May run only once: a second call throws because target is already null. Target is cleared
   * before the fields are nulled.
   */
  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWalletBack = null;
    target.mTvRecordWallet = null;
    target.mTvWalletMoney = null;
    target.mLlyWalletRecharge = null;
    target.mTvWalletCash = null;
    target.mTvWalletWithdraw = null;
    target.mIvQuestionWallet = null;
    target.mRlyWalletQuestion = null;
    target.mIvVipWallet = null;
    target.mRlyWalletVip = null;
    target.mIvVerifyWallet = null;
    target.mRlyWalletVerify = null;
  }
}
