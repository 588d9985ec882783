/*
 * Binds the twelve views of one KTV-room row into a HouseKtvViewHolder and releases them on
 * unbind. The constructor resolves each field by id within the source view. When a view is missing
 * or has another type, it fails with an exception that names the field. unbind works once: it
 * clears its target before nulling the fields, so a repeat call throws IllegalStateException.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class HouseKtvAdapter$HouseKtvViewHolder_ViewBinding implements Unbinder {
  private HouseKtvAdapter.HouseKtvViewHolder target;

  public HouseKtvAdapter$HouseKtvViewHolder_ViewBinding(HouseKtvAdapter.HouseKtvViewHolder target, View source) {
    // The target is kept only so that unbind can later null the same holder's fields.
    this.target = target;

    target.mIvSongImg = Utils.findRequiredViewAsType(source, R.id.iv_song_img, "field 'mIvSongImg'", ImageView.class);
    target.mTvSongTile = Utils.findRequiredViewAsType(source, R.id.tv_song_tile, "field 'mTvSongTile'", TextView.class);
    target.mTvSongId = Utils.findRequiredViewAsType(source, R.id.tv_song_id, "field 'mTvSongId'", TextView.class);
    target.mTvHitsNumber = Utils.findRequiredViewAsType(source, R.id.tv_hits_number, "field 'mTvHitsNumber'", TextView.class);
    target.mIvPlayer = Utils.findRequiredViewAsType(source, R.id.iv_player, "field 'mIvPlayer'", ImageView.class);
    // The head view in the layout must be a CircleImageView; a plain ImageView there makes this
    // lookup fail.
    target.mIvHumanHead = Utils.findRequiredViewAsType(source, R.id.iv_human_head, "field 'mIvHumanHead'", CircleImageView.class);
    target.mTvHumanName = Utils.findRequiredViewAsType(source, R.id.tv_human_name, "field 'mTvHumanName'", TextView.class);
    target.mIvHumanSex = Utils.findRequiredViewAsType(source, R.id.iv_human_sex, "field 'mIvHumanSex'", ImageView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mTvSigned = Utils.findRequiredViewAsType(source, R.id.tv_signed, "field 'mTvSigned'", TextView.class);
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseKtvAdapter.HouseKtvViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSongImg = null;
    target.mTvSongTile = null;
    target.mTvSongId = null;
    target.mTvHitsNumber = null;
    target.mIvPlayer = null;
    target.mIvHumanHead = null;
    target.mTvHumanName = null;
    target.mIvHumanSex = null;
    target.mTvLevel = null;
    target.mIvVip = null;
    target.mTvSigned = null;
    target.mTvAttention = null;
  }
}
