/*
 * Binds the send-gift holder's image, name and price views, looked up by id under the given source
 * view, and nulls them on unbind.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HouseSangActivity$GiftSendViewHolder_ViewBinding implements Unbinder {
  private HouseSangActivity.GiftSendViewHolder target;

  public HouseSangActivity$GiftSendViewHolder_ViewBinding(HouseSangActivity.GiftSendViewHolder target,
      View source) {
    this.target = target;

    target.mIvSendGift = Utils.findRequiredViewAsType(source, R.id.iv_send_gift, "field 'mIvSendGift'", ImageView.class);
    target.mTvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'mTvSendName'", TextView.class);
    target.mTvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'mTvSendPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseSangActivity.GiftSendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw IllegalStateException instead of nulling
    // the fields again.
    this.target = null;

    target.mIvSendGift = null;
    target.mTvSendName = null;
    target.mTvSendPrice = null;
  }
}
