/*
 * Links the nested RecyclerView and the title label of a
 * HouseBuyFirstOuterAdapter.BuyOuterViewHolder to its fields, and releases them on unbind.
 */
package cn.gardavio.myktv.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HouseBuyFirstOuterAdapter$BuyOuterViewHolder_ViewBinding implements Unbinder {
  private HouseBuyFirstOuterAdapter.BuyOuterViewHolder target;

  public HouseBuyFirstOuterAdapter$BuyOuterViewHolder_ViewBinding(
      HouseBuyFirstOuterAdapter.BuyOuterViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the row layout with these types, or holder creation fails with
    // IllegalStateException.
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    target.mTvBuyFirstOuterMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_first_outer_money, "field 'mTvBuyFirstOuterMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseBuyFirstOuterAdapter.BuyOuterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than repeat.
    this.target = null;

    target.mRcView = null;
    target.mTvBuyFirstOuterMoney = null;
  }
}
