/*
 * Binds SongListActivity's back button, empty-state layout and list from its layout, failing on
 * any missing or mistyped view, and nulls them on unbind.
 */
package cn.gardavio.myktv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class SongListActivity_ViewBinding implements Unbinder {
  private SongListActivity target;

  public SongListActivity_ViewBinding(SongListActivity target) {
    // Defaults the lookup root to the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SongListActivity_ViewBinding(SongListActivity target, View source) {
    this.target = target;

    target.mIvSongListBack = Utils.findRequiredViewAsType(source, R.id.iv_song_list_back, "field 'mIvSongListBack'", ImageView.class);
    target.mLlySongListNone = Utils.findRequiredViewAsType(source, R.id.lly_song_list_none, "field 'mLlySongListNone'", LinearLayout.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SongListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws at the check above because the first call cleared target.
    this.target = null;

    target.mIvSongListBack = null;
    target.mLlySongListNone = null;
    target.mRcView = null;
  }
}
