/*
 * Wires the fourteen views of a nearby-room row into the holder's fields and clears them again.
 * The constructor looks up each view by id in the inflated row, checks its class and stores it.
 * unbind takes the target out of the binding first and then nulls every field, so the holder stops
 * referencing the row's views. Construction is marked for the UI thread, and unbind works only
 * once.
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
import cn.gardavio.myktv.widget.CircleImageView;

public class HouseNearbyAdapter$HouseNearbyViewHolder_ViewBinding implements Unbinder {
  private HouseNearbyAdapter.HouseNearbyViewHolder target;

  @UiThread
  public HouseNearbyAdapter$HouseNearbyViewHolder_ViewBinding(
      HouseNearbyAdapter.HouseNearbyViewHolder target, View source) {
    this.target = target;

    // This field is checked against the app's CircleImageView class, so the layout must use that
    // widget under this id; a plain ImageView would fail the check.
    target.mIvHouseNearbyHead = Utils.findRequiredViewAsType(source, R.id.iv_house_nearby_head, "field 'mIvHouseNearbyHead'", CircleImageView.class);
    target.mTvHouseNearbyDistance = Utils.findRequiredViewAsType(source, R.id.tv_house_nearby_distance, "field 'mTvHouseNearbyDistance'", TextView.class);
    target.mTvHouseNearbyStar = Utils.findRequiredViewAsType(source, R.id.tv_house_nearby_star, "field 'mTvHouseNearbyStar'", TextView.class);
    target.mTvHouseAttentionKeep = Utils.findRequiredViewAsType(source, R.id.tv_house_attention_keep, "field 'mTvHouseAttentionKeep'", TextView.class);
    target.mIvHouseNearbyBackground = Utils.findRequiredViewAsType(source, R.id.iv_house_nearby_background, "field 'mIvHouseNearbyBackground'", ImageView.class);
    target.mTvHouseNearbyTheme = Utils.findRequiredViewAsType(source, R.id.tv_house_nearby_theme, "field 'mTvHouseNearbyTheme'", TextView.class);
    target.mTvHouseNearbyHumanNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_nearby_human_number, "field 'mTvHouseNearbyHumanNumber'", TextView.class);
    target.mTvHouseNearbyIntoHouse = Utils.findRequiredViewAsType(source, R.id.tv_house_nearby_into_house, "field 'mTvHouseNearbyIntoHouse'", TextView.class);
    target.mIvWordMessage = Utils.findRequiredViewAsType(source, R.id.iv_word_message, "field 'mIvWordMessage'", ImageView.class);
    target.mTvWordMessage = Utils.findRequiredViewAsType(source, R.id.tv_word_message, "field 'mTvWordMessage'", TextView.class);
    target.mIvShareMessage = Utils.findRequiredViewAsType(source, R.id.iv_share_message, "field 'mIvShareMessage'", ImageView.class);
    target.mTvShareMessage = Utils.findRequiredViewAsType(source, R.id.tv_share_message, "field 'mTvShareMessage'", TextView.class);
    target.mTvGiftMessage = Utils.findRequiredViewAsType(source, R.id.tv_gift_message, "field 'mTvGiftMessage'", TextView.class);
    // The bottom view is fetched with findRequiredView, which only checks that the id exists, so
    // any View subclass in the layout is accepted.
    target.mViewHouseNearbyBottom = Utils.findRequiredView(source, R.id.view_house_nearby_bottom, "field 'mViewHouseNearbyBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseNearbyAdapter.HouseNearbyViewHolder target = this.target;
    // A second call, or any call after the target was cleared, throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHouseNearbyHead = null;
    target.mTvHouseNearbyDistance = null;
    target.mTvHouseNearbyStar = null;
    target.mTvHouseAttentionKeep = null;
    target.mIvHouseNearbyBackground = null;
    target.mTvHouseNearbyTheme = null;
    target.mTvHouseNearbyHumanNumber = null;
    target.mTvHouseNearbyIntoHouse = null;
    target.mIvWordMessage = null;
    target.mTvWordMessage = null;
    target.mIvShareMessage = null;
    target.mTvShareMessage = null;
    target.mTvGiftMessage = null;
    target.mViewHouseNearbyBottom = null;
  }
}
