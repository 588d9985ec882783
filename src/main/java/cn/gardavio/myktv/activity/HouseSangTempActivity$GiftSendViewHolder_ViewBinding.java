/*
 * Binds the image view and two text views of one GiftSendViewHolder from the row view passed in,
 * casting each to its field type, and unbind nulls them. There is no decor-view constructor, so
 * callers must supply the row's root view.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HouseSangTempActivity$GiftSendViewHolder_ViewBinding implements Unbinder {
  private HouseSangTempActivity.GiftSendViewHolder target;

  public HouseSangTempActivity$GiftSendViewHolder_ViewBinding(HouseSangTempActivity.GiftSendViewHolder target, View source) {
    this.target = target;

    target.mIvSendGift = Utils.findRequiredViewAsType(source, R.id.iv_send_gift, "field 'mIvSendGift'", ImageView.class);
    target.mTvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'mTvSendName'", TextView.class);
    target.mTvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'mTvSendPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseSangTempActivity.GiftSendViewHolder target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSendGift = null;
    target.mTvSendName = null;
    target.mTvSendPrice = null;
  }
}
