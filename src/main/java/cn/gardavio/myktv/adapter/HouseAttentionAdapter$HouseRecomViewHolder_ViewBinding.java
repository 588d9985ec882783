/*
 * Binds the four row views of a HouseAttentionAdapter.HouseRecomViewHolder, finding each id in the
 * inflated row and casting it, and clears the same fields in unbind. ButterKnife.bind in the
 * holder's constructor creates it; a second unbind is refused.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HouseAttentionAdapter$HouseRecomViewHolder_ViewBinding implements Unbinder
{
  private HouseAttentionAdapter.HouseRecomViewHolder target;

  public HouseAttentionAdapter$HouseRecomViewHolder_ViewBinding(HouseAttentionAdapter.HouseRecomViewHolder target, View source)
  {
    this.target = target;

    // Throws if source has no view with this id or it is not an ImageView, naming the field in the
    // message.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'mTvHouseName'", TextView.class);
    target.mTvHouseHits = Utils.findRequiredViewAsType(source, R.id.tv_house_hits, "field 'mTvHouseHits'", TextView.class);
  }

  @Override
  public void unbind()
  {
    HouseAttentionAdapter.HouseRecomViewHolder target = this.target;
    // The target is nulled before the fields, so a repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvCity = null;
    target.mTvHouseName = null;
    target.mTvHouseHits = null;
  }
}
