/*
 * Looks up the four views of a song-list row by resource id and stores them in the matching fields
 * of a FindSongListViewHolder, then clears those fields on unbind. The constructor fills the
 * fields and unbind empties them. Unbind works only once: a second call finds the target already
 * null and throws IllegalStateException.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class FindSongListAdapter$FindSongListViewHolder_ViewBinding implements Unbinder {
  private FindSongListAdapter.FindSongListViewHolder target;

  public FindSongListAdapter$FindSongListViewHolder_ViewBinding(
      FindSongListAdapter.FindSongListViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the row layout or the
    // view has another type, and the quoted field name appears in that error.
    target.mIvSongImg = Utils.findRequiredViewAsType(source, R.id.iv_song_img, "field 'mIvSongImg'", ImageView.class);
    target.mTvHitsNumber = Utils.findRequiredViewAsType(source, R.id.tv_hits_number, "field 'mTvHitsNumber'", TextView.class);
    target.mTvSongType = Utils.findRequiredViewAsType(source, R.id.tv_song_type, "field 'mTvSongType'", TextView.class);
    target.mTvSongDes = Utils.findRequiredViewAsType(source, R.id.tv_song_des, "field 'mTvSongDes'", TextView.class);
  }

  @Override
  public void unbind() {
    FindSongListAdapter.FindSongListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSongImg = null;
    target.mTvHitsNumber = null;
    target.mTvSongType = null;
    target.mTvSongDes = null;
  }
}
