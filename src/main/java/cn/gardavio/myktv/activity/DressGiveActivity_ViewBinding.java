/*
 * Binds nine widgets in the layout of a DressGiveActivity to that activity's fields, and later
 * clears them. The one-argument constructor searches from the activity window's decor view. The
 * two-argument constructor searches from any root view, finds each id and casts it to the field's
 * widget type, and throws if an id is absent or has the wrong type. unbind may be called only once
 * per binding, because a second call throws.
 */
package cn.gardavio.myktv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class DressGiveActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private DressGiveActivity target;

  @UiThread
  public DressGiveActivity_ViewBinding(DressGiveActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DressGiveActivity_ViewBinding(DressGiveActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message thrown when the id is missing or its
    // view is not the requested class.
    target.mIvGiveBack = Utils.findRequiredViewAsType(source, R.id.iv_give_back, "field 'mIvGiveBack'", ImageView.class);
    target.mTvGiveRecharge = Utils.findRequiredViewAsType(source, R.id.tv_give_recharge, "field 'mTvGiveRecharge'", TextView.class);
    target.mTvGiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_give_money, "field 'mTvGiveMoney'", TextView.class);
    target.mRbGiveMale = Utils.findRequiredViewAsType(source, R.id.rb_give_male, "field 'mRbGiveMale'", RadioButton.class);
    target.mRbGiveFemale = Utils.findRequiredViewAsType(source, R.id.rb_give_female, "field 'mRbGiveFemale'", RadioButton.class);
    target.mRgGive = Utils.findRequiredViewAsType(source, R.id.rg_give, "field 'mRgGive'", RadioGroup.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvGivePresent = Utils.findRequiredViewAsType(source, R.id.tv_give_present, "field 'mTvGivePresent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DressGiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the null check above.
    this.target = null;

    target.mIvGiveBack = null;
    target.mTvGiveRecharge = null;
    target.mTvGiveMoney = null;
    target.mRbGiveMale = null;
    target.mRbGiveFemale = null;
    target.mRgGive = null;
    target.mTabLayout = null;
    target.mRecyclerView = null;
    target.mTvGivePresent = null;
  }
}
