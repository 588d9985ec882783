/*
 * Connects a HallRoomHotAdapter row holder to the room image and five text views in its row
 * layout. ButterKnife.bind in the holder's constructor locates this class by the holder's binary
 * name plus "_ViewBinding" and calls the constructor. unbind later drops the same six fields.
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

public class HallRoomHotAdapter$HouseKSongHotViewHolder_ViewBinding implements Unbinder {
  private HallRoomHotAdapter.HouseKSongHotViewHolder target;

  @UiThread
  public HallRoomHotAdapter$HouseKSongHotViewHolder_ViewBinding(
      HallRoomHotAdapter.HouseKSongHotViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is absent or the view is not
    // of the given type, so after the constructor all six fields are set.
    target.mIvHotHouse = Utils.findRequiredViewAsType(source, R.id.iv_hot_house, "field 'mIvHotHouse'", ImageView.class);
    target.mTvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'mTvHouseName'", TextView.class);
    target.mTvHouseStar = Utils.findRequiredViewAsType(source, R.id.tv_house_star, "field 'mTvHouseStar'", TextView.class);
    target.mTvHouseMusic = Utils.findRequiredViewAsType(source, R.id.tv_house_music, "field 'mTvHouseMusic'", TextView.class);
    target.mTvHotHitsNumber = Utils.findRequiredViewAsType(source, R.id.tv_hot_hits_number, "field 'mTvHotHitsNumber'", TextView.class);
    target.mTvHotOnline = Utils.findRequiredViewAsType(source, R.id.tv_hot_online, "field 'mTvHotOnline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HallRoomHotAdapter.HouseKSongHotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the holder's fields, so a repeated unbind fails at the check above
    // instead of running twice.
    this.target = null;

    target.mIvHotHouse = null;
    target.mTvHouseName = null;
    target.mTvHouseStar = null;
    target.mTvHouseMusic = null;
    target.mTvHotHitsNumber = null;
    target.mTvHotOnline = null;
  }
}
