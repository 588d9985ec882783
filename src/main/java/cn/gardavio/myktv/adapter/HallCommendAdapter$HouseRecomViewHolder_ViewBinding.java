/*
 * Binds the four row views of a HallCommendAdapter.HouseRecomViewHolder by looking each id up in
 * the inflated row and casting it to the field's type, and unbinds them by nulling the same
 * fields. ButterKnife.bind in the holder's constructor creates this object, and unbind can succeed
 * only once.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HallCommendAdapter$HouseRecomViewHolder_ViewBinding implements Unbinder
{
  private HallCommendAdapter.HouseRecomViewHolder target;

  public HallCommendAdapter$HouseRecomViewHolder_ViewBinding(HallCommendAdapter.HouseRecomViewHolder target, View source)
  {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class,
    // and the quoted field name appears in that error message.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'mTvHouseName'", TextView.class);
    target.mTvHouseHits = Utils.findRequiredViewAsType(source, R.id.tv_house_hits, "field 'mTvHouseHits'", TextView.class);
  }

  @Override
  public void unbind()
  {
    HallCommendAdapter.HouseRecomViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvCity = null;
    target.mTvHouseName = null;
    target.mTvHouseHits = null;
  }
}
