/*
 * Looks up each view of a nearby-room row by its resource id inside the given root view and stores
 * it in the matching field of a RecyclerViewBaseAdapter.HouseNearbyViewHolder, then clears those
 * fields again on unbind. The constructor does every lookup at once, so it has to run after the
 * row layout is inflated; the holder calls ButterKnife.bind from its own constructor for this. The
 * stored target is the only state, and unbind may run at most once.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class RecyclerViewBaseAdapter$HouseNearbyViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewBaseAdapter.HouseNearbyViewHolder target;

  /**
   * Every lookup is required: Utils.findRequiredViewAsType throws if the id is absent from source
   * or the view is not of the requested class. The quoted field name goes into that error message,
   * so a layout edit that drops or retypes a view fails here when the row is created, not later
   * when the field is used.
   */
  public RecyclerViewBaseAdapter$HouseNearbyViewHolder_ViewBinding(RecyclerViewBaseAdapter.HouseNearbyViewHolder target,
      View source) {
    this.target = target;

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
    // The bottom view is fetched as a plain View with no class check, so any widget with this id
    // satisfies it.
    target.mViewHouseNearbyBottom = Utils.findRequiredView(source, R.id.view_house_nearby_bottom, "field 'mViewHouseNearbyBottom'");
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing makes a second unbind fail
    // with IllegalStateException instead of clearing again.
    RecyclerViewBaseAdapter.HouseNearbyViewHolder target = this.target;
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
