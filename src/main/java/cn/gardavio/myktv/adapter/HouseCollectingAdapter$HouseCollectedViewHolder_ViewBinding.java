/*
 * Fills the cover image, id label and enter button fields of
 * HouseCollectingAdapter.HouseCollectedViewHolder from the row layout, and nulls them again when
 * unbind is called once.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HouseCollectingAdapter$HouseCollectedViewHolder_ViewBinding implements Unbinder {
  private HouseCollectingAdapter.HouseCollectedViewHolder target;

  public HouseCollectingAdapter$HouseCollectedViewHolder_ViewBinding(
      HouseCollectingAdapter.HouseCollectedViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is missing or the view
    // has a different type, so all three ids are required in the row layout.
    target.mIvFragmentHouseMineImg = Utils.findRequiredViewAsType(source, R.id.iv_fragment_house_mine_img, "field 'mIvFragmentHouseMineImg'", ImageView.class);
    target.mTvFragmentHouseMineId = Utils.findRequiredViewAsType(source, R.id.tv_fragment_house_mine_id, "field 'mTvFragmentHouseMineId'", TextView.class);
    target.mTvFragmentMineInto = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_into, "field 'mTvFragmentMineInto'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseCollectingAdapter.HouseCollectedViewHolder target = this.target;
    // Because target is nulled before the fields, calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFragmentHouseMineImg = null;
    target.mTvFragmentHouseMineId = null;
    target.mTvFragmentMineInto = null;
  }
}
