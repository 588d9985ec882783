/*
 * Looks up the four views of a gift-bag row, including its nested RecyclerView, by id and stores
 * them in the GiftBagOuterAdapter.GiftBagViewHolder's fields. unbind nulls those fields once. A
 * second call throws IllegalStateException because the stored target has already been cleared. The
 * holder's constructor relies on these fields being set before it attaches its click listener.
 */
package cn.gardavio.myktv.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class GiftBagOuterAdapter$GiftBagViewHolder_ViewBinding implements Unbinder {
  private GiftBagOuterAdapter.GiftBagViewHolder target;

  public GiftBagOuterAdapter$GiftBagViewHolder_ViewBinding(
      GiftBagOuterAdapter.GiftBagViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.mIvBagGift = Utils.findRequiredViewAsType(source, R.id.iv_bag_gift, "field 'mIvBagGift'", ImageView.class);
    target.mTvBagGift = Utils.findRequiredViewAsType(source, R.id.tv_bag_gift, "field 'mTvBagGift'", TextView.class);
    target.mTvBagTitle = Utils.findRequiredViewAsType(source, R.id.tv_bag_title, "field 'mTvBagTitle'", TextView.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GiftBagOuterAdapter.GiftBagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBagGift = null;
    target.mTvBagGift = null;
    target.mTvBagTitle = null;
    target.mRcView = null;
  }
}
