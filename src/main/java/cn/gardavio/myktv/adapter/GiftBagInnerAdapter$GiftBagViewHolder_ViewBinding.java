/*
 * Looks up the gift picture and count views of an inner gift row by id and stores them in the
 * GiftBagViewHolder's fields. unbind sets both back to null and may run only once; a second call
 * throws IllegalStateException because the target is already cleared.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class GiftBagInnerAdapter$GiftBagViewHolder_ViewBinding implements Unbinder {
  private GiftBagInnerAdapter.GiftBagViewHolder target;

  public GiftBagInnerAdapter$GiftBagViewHolder_ViewBinding(
      GiftBagInnerAdapter.GiftBagViewHolder target, View source) {
    this.target = target;

    target.mIvBugPic = Utils.findRequiredViewAsType(source, R.id.iv_bug_pic, "field 'mIvBugPic'", ImageView.class);
    target.mTvBagNumber = Utils.findRequiredViewAsType(source, R.id.tv_bag_number, "field 'mTvBagNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftBagInnerAdapter.GiftBagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBugPic = null;
    target.mTvBagNumber = null;
  }
}
