/*
 * Connects the nine widgets of the exchange layout to the fields of an EarnsExchangeActivity and
 * releases them on unbind. The one-argument constructor searches from the activity's decor view,
 * and the two-argument one searches from a given root. Every lookup is required, so a layout that
 * lacks any of the ids, or holds a different widget class under one, makes construction throw.
 */
package cn.gardavio.myktv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class EarnsExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null to mark the binding as spent.
   */
  private EarnsExchangeActivity target;

  @UiThread
  public EarnsExchangeActivity_ViewBinding(EarnsExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnsExchangeActivity_ViewBinding(EarnsExchangeActivity target, View source) {
    this.target = target;

    // The back icon is looked up as an ImageView; a view of another class under this id would
    // throw.
    target.mIvExchangeBack = Utils.findRequiredViewAsType(source, R.id.iv_exchange_back, "field 'mIvExchangeBack'", ImageView.class);
    target.mTvExchangeTitle = Utils.findRequiredViewAsType(source, R.id.tv_exchange_title, "field 'mTvExchangeTitle'", TextView.class);
    target.mTvExchangeMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_exchange_money_number, "field 'mTvExchangeMoneyNumber'", TextView.class);
    target.mTvExchangeParts = Utils.findRequiredViewAsType(source, R.id.tv_exchange_parts, "field 'mTvExchangeParts'", TextView.class);
    target.mIvExchangeOneHundred = Utils.findRequiredViewAsType(source, R.id.iv_exchange_one_hundred, "field 'mIvExchangeOneHundred'", ImageView.class);
    target.mTvExchangeGiftTwo = Utils.findRequiredViewAsType(source, R.id.tv_exchange_gift_two, "field 'mTvExchangeGiftTwo'", TextView.class);
    target.mIvExchangeTwoHundred = Utils.findRequiredViewAsType(source, R.id.iv_exchange_two_hundred, "field 'mIvExchangeTwoHundred'", ImageView.class);
    target.mTvExchangeGiftSix = Utils.findRequiredViewAsType(source, R.id.tv_exchange_gift_six, "field 'mTvExchangeGiftSix'", TextView.class);
    // The last required lookup; by this point every field that initView touches has been set.
    target.mTvExchangeAll = Utils.findRequiredViewAsType(source, R.id.tv_exchange_all, "field 'mTvExchangeAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnsExchangeActivity target = this.target;
    // Guards against a double unbind; the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree.
    target.mIvExchangeBack = null;
    target.mTvExchangeTitle = null;
    target.mTvExchangeMoneyNumber = null;
    target.mTvExchangeParts = null;
    target.mIvExchangeOneHundred = null;
    target.mTvExchangeGiftTwo = null;
    target.mIvExchangeTwoHundred = null;
    target.mTvExchangeGiftSix = null;
    target.mTvExchangeAll = null;
  }
}
