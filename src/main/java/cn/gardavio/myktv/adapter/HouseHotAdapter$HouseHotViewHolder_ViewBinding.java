/*
 * Fills a HouseHotViewHolder's six view fields from a hot-room row and nulls them on unbind. Each
 * lookup searches the given source view by id and throws if a view is missing or of the wrong
 * type. unbind sets the stored target to null before clearing, so a second call throws
 * IllegalStateException.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HouseHotAdapter$HouseHotViewHolder_ViewBinding implements Unbinder {
  private HouseHotAdapter.HouseHotViewHolder target;

  public HouseHotAdapter$HouseHotViewHolder_ViewBinding(HouseHotAdapter.HouseHotViewHolder target, View source) {
    this.target = target;

    target.mIvHotHouse = Utils.findRequiredViewAsType(source, R.id.iv_hot_house, "field 'mIvHotHouse'", ImageView.class);
    target.mTvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'mTvHouseName'", TextView.class);
    target.mTvHouseStar = Utils.findRequiredViewAsType(source, R.id.tv_house_star, "field 'mTvHouseStar'", TextView.class);
    target.mTvHouseMusic = Utils.findRequiredViewAsType(source, R.id.tv_house_music, "field 'mTvHouseMusic'", TextView.class);
    target.mTvHotHitsNumber = Utils.findRequiredViewAsType(source, R.id.tv_hot_hits_number, "field 'mTvHotHitsNumber'", TextView.class);
    target.mTvHotOnline = Utils.findRequiredViewAsType(source, R.id.tv_hot_online, "field 'mTvHotOnline'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseHotAdapter.HouseHotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the holder's references are dropped; the views themselves stay in the row's hierarchy.
    this.target = null;

    target.mIvHotHouse = null;
    target.mTvHouseName = null;
    target.mTvHouseStar = null;
    target.mTvHouseMusic = null;
    target.mTvHotHitsNumber = null;
    target.mTvHotOnline = null;
  }
}
