/*
 * Connects the gift image and count label of a HouseBuyFirstInnerAdapter.BuyInnerViewHolder row to
 * its fields, and clears them again on unbind.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HouseBuyFirstInnerAdapter$BuyInnerViewHolder_ViewBinding implements Unbinder {
  private HouseBuyFirstInnerAdapter.BuyInnerViewHolder target;

  public HouseBuyFirstInnerAdapter$BuyInnerViewHolder_ViewBinding(
      HouseBuyFirstInnerAdapter.BuyInnerViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes findRequiredViewAsType throw IllegalStateException
    // while the holder is being built.
    target.mIvBuyInner = Utils.findRequiredViewAsType(source, R.id.iv_buy_inner, "field 'mIvBuyInner'", ImageView.class);
    target.mTvBuyFirstNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_first_number, "field 'mTvBuyFirstNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseBuyFirstInnerAdapter.BuyInnerViewHolder target = this.target;
    // unbind is single use: target is nulled first, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBuyInner = null;
    target.mTvBuyFirstNumber = null;
  }
}
