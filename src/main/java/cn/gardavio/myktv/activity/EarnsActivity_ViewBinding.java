/*
 * Fills the three view fields of an EarnsActivity from its layout and nulls them again on unbind.
 * Each lookup throws if the id is missing or its view has the wrong type, so the layout must
 * contain all three.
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

public class EarnsActivity_ViewBinding implements Unbinder {
  private EarnsActivity target;

  @UiThread
  public EarnsActivity_ViewBinding(EarnsActivity target) {
    // Uses the window's decor view as the search root, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnsActivity_ViewBinding(EarnsActivity target, View source) {
    this.target = target;

    target.mIvEarnsBack = Utils.findRequiredViewAsType(source, R.id.iv_earns_back, "field 'mIvEarnsBack'", ImageView.class);
    target.mTvEarnsMoney = Utils.findRequiredViewAsType(source, R.id.tv_earns_money, "field 'mTvEarnsMoney'", TextView.class);
    target.mTvEarnsExchange = Utils.findRequiredViewAsType(source, R.id.tv_earns_exchange, "field 'mTvEarnsExchange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnsActivity target = this.target;
    // A second unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEarnsBack = null;
    target.mTvEarnsMoney = null;
    target.mTvEarnsExchange = null;
  }
}
