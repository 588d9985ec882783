/*
 * Wires the views of one gift-send row into a GiftSendViewHolder's fields, and clears them again
 * on unbind. The constructor looks up each view by id inside the row's root view. unbind can run
 * only once: it clears the stored target first, so a second call finds it null and throws.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HouseGiftSendAdapter$GiftSendViewHolder_ViewBinding implements Unbinder {
  private HouseGiftSendAdapter.GiftSendViewHolder target;

  public HouseGiftSendAdapter$GiftSendViewHolder_ViewBinding(HouseGiftSendAdapter.GiftSendViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type,
    // and the quoted field name appears in that error.
    target.mIvSendGift = Utils.findRequiredViewAsType(source, R.id.iv_send_gift, "field 'mIvSendGift'", ImageView.class);
    target.mTvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'mTvSendNum'", TextView.class);
    target.mTvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'mTvSendName'", TextView.class);
    target.mTvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'mTvSendPrice'", TextView.class);
    target.mLlyContent = Utils.findRequiredViewAsType(source, R.id.lly_content, "field 'mLlyContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HouseGiftSendAdapter.GiftSendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSendGift = null;
    target.mTvSendNum = null;
    target.mTvSendName = null;
    target.mTvSendPrice = null;
    target.mLlyContent = null;
  }
}
