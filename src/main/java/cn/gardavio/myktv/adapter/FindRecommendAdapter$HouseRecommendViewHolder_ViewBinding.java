/*
 * Fills the twelve view fields of FindRecommendAdapter's recommendation row holder (song image,
 * title, type, hit count, avatar, user name, follow label and the message, share and gift views)
 * with views found by id. Each lookup also checks the view's class through ButterKnife's Utils, so
 * a missing or wrongly typed view fails while the holder is created. unbind nulls the same twelve
 * fields and rejects any call after the first.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class FindRecommendAdapter$HouseRecommendViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which makes a repeated unbind throw.
   */
  private FindRecommendAdapter.HouseRecommendViewHolder target;

  public FindRecommendAdapter$HouseRecommendViewHolder_ViewBinding(FindRecommendAdapter.HouseRecommendViewHolder target,
      View source) {
    this.target = target;

    target.mIvSongImg = Utils.findRequiredViewAsType(source, R.id.iv_song_img, "field 'mIvSongImg'", ImageView.class);
    target.mTvSongTile = Utils.findRequiredViewAsType(source, R.id.tv_song_tile, "field 'mTvSongTile'", TextView.class);
    target.mTvSongType = Utils.findRequiredViewAsType(source, R.id.tv_song_type, "field 'mTvSongType'", TextView.class);
    target.mTvHitsNumber = Utils.findRequiredViewAsType(source, R.id.tv_hits_number, "field 'mTvHitsNumber'", TextView.class);
    // The avatar view must be a CircleImageView, not just any ImageView, or this lookup fails.
    target.mIvHumanHead = Utils.findRequiredViewAsType(source, R.id.iv_human_head, "field 'mIvHumanHead'", CircleImageView.class);
    target.mTvHumanName = Utils.findRequiredViewAsType(source, R.id.tv_human_name, "field 'mTvHumanName'", TextView.class);
    target.mTvSongAttention = Utils.findRequiredViewAsType(source, R.id.tv_song_attention, "field 'mTvSongAttention'", TextView.class);
    target.mIvWordMessage = Utils.findRequiredViewAsType(source, R.id.iv_word_message, "field 'mIvWordMessage'", ImageView.class);
    target.mTvWordMessage = Utils.findRequiredViewAsType(source, R.id.tv_word_message, "field 'mTvWordMessage'", TextView.class);
    target.mIvShareMessage = Utils.findRequiredViewAsType(source, R.id.iv_share_message, "field 'mIvShareMessage'", ImageView.class);
    target.mTvShareMessage = Utils.findRequiredViewAsType(source, R.id.tv_share_message, "field 'mTvShareMessage'", TextView.class);
    target.mTvGiftMessage = Utils.findRequiredViewAsType(source, R.id.tv_gift_message, "field 'mTvGiftMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    FindRecommendAdapter.HouseRecommendViewHolder target = this.target;
    // Clearing the target before the fields means a failure part way through cannot lead to the
    // same holder being unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSongImg = null;
    target.mTvSongTile = null;
    target.mTvSongType = null;
    target.mTvHitsNumber = null;
    target.mIvHumanHead = null;
    target.mTvHumanName = null;
    target.mTvSongAttention = null;
    target.mIvWordMessage = null;
    target.mTvWordMessage = null;
    target.mIvShareMessage = null;
    target.mTvShareMessage = null;
    target.mTvGiftMessage = null;
  }
}
