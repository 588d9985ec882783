/*
 * Fills the six view fields of a room row holder from its inflated row view and clears them again
 * on unbind. The constructor is marked for the UI thread and reads the row layout. unbind works
 * only once, because it nulls the stored target before clearing the fields.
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

public class HouseMinedAdapter$HouseMinedViewHolder_ViewBinding implements Unbinder {
  private HouseMinedAdapter.HouseMinedViewHolder target;

  @UiThread
  public HouseMinedAdapter$HouseMinedViewHolder_ViewBinding(
      HouseMinedAdapter.HouseMinedViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is not of the given class. A layout mismatch therefore shows up when the holder is
    // created rather than when a row is bound.
    target.mIvFragmentHouseMineImg = Utils.findRequiredViewAsType(source, R.id.iv_fragment_house_mine_img, "field 'mIvFragmentHouseMineImg'", ImageView.class);
    target.mTvFragmentHouseMineId = Utils.findRequiredViewAsType(source, R.id.tv_fragment_house_mine_id, "field 'mTvFragmentHouseMineId'", TextView.class);
    target.mIvFragmentHouseMineOverdue = Utils.findRequiredViewAsType(source, R.id.iv_fragment_house_mine_overdue, "field 'mIvFragmentHouseMineOverdue'", ImageView.class);
    target.mTvFragmentHouseMineLeft = Utils.findRequiredViewAsType(source, R.id.tv_fragment_house_mine_left, "field 'mTvFragmentHouseMineLeft'", TextView.class);
    target.mTvFragmentMineInto = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_into, "field 'mTvFragmentMineInto'", TextView.class);
    target.mTvFragmentMineContinuing = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_continuing, "field 'mTvFragmentMineContinuing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseMinedAdapter.HouseMinedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFragmentHouseMineImg = null;
    target.mTvFragmentHouseMineId = null;
    target.mIvFragmentHouseMineOverdue = null;
    target.mTvFragmentHouseMineLeft = null;
    target.mTvFragmentMineInto = null;
    target.mTvFragmentMineContinuing = null;
  }
}
