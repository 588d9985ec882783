/*
 * Fills the six view fields of an EarnsPartsActivity: the back icon, three amount options, the
 * withdraw link and the payment row. It clears them on unbind. Each lookup throws if its id is
 * missing from the layout or names a different widget class.
 */
package cn.gardavio.myktv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class EarnsPartsActivity_ViewBinding implements Unbinder {
  private EarnsPartsActivity target;

  @UiThread
  public EarnsPartsActivity_ViewBinding(EarnsPartsActivity target) {
    // Delegates to the two-argument constructor with the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnsPartsActivity_ViewBinding(EarnsPartsActivity target, View source) {
    this.target = target;

    target.mIvPartsBack = Utils.findRequiredViewAsType(source, R.id.iv_parts_back, "field 'mIvPartsBack'", ImageView.class);
    target.mTvPartsPointThree = Utils.findRequiredViewAsType(source, R.id.tv_parts_point_three, "field 'mTvPartsPointThree'", TextView.class);
    target.mTvPartsOne = Utils.findRequiredViewAsType(source, R.id.tv_parts_one, "field 'mTvPartsOne'", TextView.class);
    target.mTvPartsTen = Utils.findRequiredViewAsType(source, R.id.tv_parts_ten, "field 'mTvPartsTen'", TextView.class);
    target.mTvPartsEarns = Utils.findRequiredViewAsType(source, R.id.tv_parts_earns, "field 'mTvPartsEarns'", TextView.class);
    // The payment row is bound as a LinearLayout, so the id must belong to that class or a
    // subclass.
    target.mLlyPay = Utils.findRequiredViewAsType(source, R.id.lly_pay, "field 'mLlyPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnsPartsActivity target = this.target;
    // Fails on a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPartsBack = null;
    target.mTvPartsPointThree = null;
    target.mTvPartsOne = null;
    target.mTvPartsTen = null;
    target.mTvPartsEarns = null;
    target.mLlyPay = null;
  }
}
