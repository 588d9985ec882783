/*
 * Connects a GiftMineSendAdapter row holder to its gift image, name and count views, and releases
 * them in unbind. The holder's ButterKnife.bind call finds this class by the holder's binary name
 * plus "_ViewBinding" and runs the constructor once for each new holder.
 */
package cn.gardavio.myktv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class GiftMineSendAdapter$GiftMineCommonViewHolder_ViewBinding implements Unbinder {
  private GiftMineSendAdapter.GiftMineCommonViewHolder target;

  @UiThread
  public GiftMineSendAdapter$GiftMineCommonViewHolder_ViewBinding(
      GiftMineSendAdapter.GiftMineCommonViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field
    // description, so a layout change fails when the holder is made rather than when it is bound.
    target.mIvGiftImg = Utils.findRequiredViewAsType(source, R.id.iv_gift_img, "field 'mIvGiftImg'", ImageView.class);
    target.mTvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'mTvGiftName'", TextView.class);
    target.mTvGiftNumber = Utils.findRequiredViewAsType(source, R.id.tv_gift_number, "field 'mTvGiftNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftMineSendAdapter.GiftMineCommonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind call throws above instead of touching the holder
    // again.
    this.target = null;

    target.mIvGiftImg = null;
    target.mTvGiftName = null;
    target.mTvGiftNumber = null;
  }
}
