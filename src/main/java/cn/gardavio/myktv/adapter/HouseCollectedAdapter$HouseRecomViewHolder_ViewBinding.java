/*
 * Binds the four room-row views of a HouseCollectedAdapter.HouseRecomViewHolder, looking up each
 * id in the row and casting it, and nulls them in unbind. ButterKnife.bind in the holder's
 * constructor creates this binding; unbind works only once.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HouseCollectedAdapter$HouseRecomViewHolder_ViewBinding implements Unbinder
{
  private HouseCollectedAdapter.HouseRecomViewHolder target;

  public HouseCollectedAdapter$HouseRecomViewHolder_ViewBinding(HouseCollectedAdapter.HouseRecomViewHolder target, View source)
  {
    this.target = target;

    // Fails with an exception naming mIvIcon if the id is absent or the view is not an ImageView.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'mTvHouseName'", TextView.class);
    target.mTvHouseHits = Utils.findRequiredViewAsType(source, R.id.tv_house_hits, "field 'mTvHouseHits'", TextView.class);
  }

  @Override
  public void unbind()
  {
    HouseCollectedAdapter.HouseRecomViewHolder target = this.target;
    // target is cleared before the fields, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvCity = null;
    target.mTvHouseName = null;
    target.mTvHouseHits = null;
  }
}
