/*
 * Assigns the day-label TextView of a DressExchangeInnerAdapter row to
 * DressViewHolder.mTvDressDay, throwing if the id is absent or the view is not a TextView. unbind
 * nulls the field and throws if called again.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class DressExchangeInnerAdapter$DressViewHolder_ViewBinding implements Unbinder {
  private DressExchangeInnerAdapter.DressViewHolder target;

  public DressExchangeInnerAdapter$DressViewHolder_ViewBinding(
      DressExchangeInnerAdapter.DressViewHolder target, View source) {
    this.target = target;

    target.mTvDressDay = Utils.findRequiredViewAsType(source, R.id.tv_dress_day, "field 'mTvDressDay'", TextView.class);
  }

  @Override
  public void unbind() {
    DressExchangeInnerAdapter.DressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDressDay = null;
  }
}
