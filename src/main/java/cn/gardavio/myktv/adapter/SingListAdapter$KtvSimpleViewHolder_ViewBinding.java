/*
 * Connects a SingListAdapter.KtvSimpleViewHolder to its item layout and later releases those
 * links. The constructor finds the cover image, song title and singer name views by id in the
 * inflated item and stores them in the holder's fields. unbind() sets those same fields back to
 * null.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class SingListAdapter$KtvSimpleViewHolder_ViewBinding implements Unbinder {
  private SingListAdapter.KtvSimpleViewHolder target;

  public SingListAdapter$KtvSimpleViewHolder_ViewBinding(SingListAdapter.KtvSimpleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the item layout or the view found is
    // not of the given class, so a layout change surfaces here at bind time.
    target.mIvKtvCommonStar = Utils.findRequiredViewAsType(source, R.id.iv_ktv_common_star, "field 'mIvKtvCommonStar'", ImageView.class);
    target.mTvKtvCommonSong = Utils.findRequiredViewAsType(source, R.id.tv_ktv_common_song, "field 'mTvKtvCommonSong'", TextView.class);
    target.mTvKtvCommonStarName = Utils.findRequiredViewAsType(source, R.id.tv_ktv_common_star_name, "field 'mTvKtvCommonStarName'", TextView.class);
  }

  @Override
  public void unbind() {
    SingListAdapter.KtvSimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvKtvCommonStar = null;
    target.mTvKtvCommonSong = null;
    target.mTvKtvCommonStarName = null;
  }
}
