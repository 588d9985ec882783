/*
 * Looks up ten views of a DressActivity layout by resource id, stores them in the activity's
 * fields, and sets those fields back to null on unbind. The one-argument constructor searches from
 * the activity window's decor view, and the two-argument one searches under any root it is given.
 * unbind may run only once per binding.
 */
package cn.gardavio.myktv.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class DressActivity_ViewBinding implements Unbinder {
  private DressActivity target;

  public DressActivity_ViewBinding(DressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DressActivity_ViewBinding(DressActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is absent under source or
    // the view has another type, so the layout must hold all ten views.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvDressMoney = Utils.findRequiredViewAsType(source, R.id.tv_dress_money, "field 'mTvDressMoney'", TextView.class);
    target.mTvDressPresent = Utils.findRequiredViewAsType(source, R.id.tv_dress_present, "field 'mTvDressPresent'", TextView.class);
    target.mRbDressTry = Utils.findRequiredViewAsType(source, R.id.rb_dress_try, "field 'mRbDressTry'", RadioButton.class);
    target.mRbDressWhere = Utils.findRequiredViewAsType(source, R.id.rb_dress_where, "field 'mRbDressWhere'", RadioButton.class);
    target.mRgDress = Utils.findRequiredViewAsType(source, R.id.rg_dress, "field 'mRgDress'", RadioGroup.class);
    target.mTvDressExchange = Utils.findRequiredViewAsType(source, R.id.tv_dress_exchange, "field 'mTvDressExchange'", TextView.class);
    target.mTvDressClear = Utils.findRequiredViewAsType(source, R.id.tv_dress_clear, "field 'mTvDressClear'", TextView.class);
    target.mTvDressSave = Utils.findRequiredViewAsType(source, R.id.tv_dress_save, "field 'mTvDressSave'", TextView.class);
  }

  @Override
  public void unbind() {
    DressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the exception above and does
    // not touch the activity again.
    this.target = null;

    target.mTabLayout = null;
    target.mRecyclerView = null;
    target.mTvDressMoney = null;
    target.mTvDressPresent = null;
    target.mRbDressTry = null;
    target.mRbDressWhere = null;
    target.mRgDress = null;
    target.mTvDressExchange = null;
    target.mTvDressClear = null;
    target.mTvDressSave = null;
  }
}
