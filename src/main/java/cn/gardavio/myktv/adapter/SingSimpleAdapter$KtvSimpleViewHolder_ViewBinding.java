/*
 * Connects a SingSimpleAdapter.KtvSimpleViewHolder to its item layout and releases those links on
 * unbind. The constructor finds four views by id in the inflated item: cover image, song title,
 * singer name and the ProgressButton. It stores them in the holder's fields. The holder's
 * constructor attaches its click listener right after this binding, so the button field must be
 * set by then.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.ProgressButton;

public class SingSimpleAdapter$KtvSimpleViewHolder_ViewBinding implements Unbinder {
  private SingSimpleAdapter.KtvSimpleViewHolder target;

  public SingSimpleAdapter$KtvSimpleViewHolder_ViewBinding(SingSimpleAdapter.KtvSimpleViewHolder target,
      View source) {
    this.target = target;

    target.mIvKtvCommonStar = Utils.findRequiredViewAsType(source, R.id.iv_ktv_common_star, "field 'mIvKtvCommonStar'", ImageView.class);
    target.mTvKtvCommonSong = Utils.findRequiredViewAsType(source, R.id.tv_ktv_common_song, "field 'mTvKtvCommonSong'", TextView.class);
    target.mTvKtvCommonStarName = Utils.findRequiredViewAsType(source, R.id.tv_ktv_common_star_name, "field 'mTvKtvCommonStarName'", TextView.class);
    // Like the other lookups, this throws if the layout lacks the id or the view is not a
    // ProgressButton.
    target.mPbKtvCommonSang = Utils.findRequiredViewAsType(source, R.id.pb_ktv_common_sang, "field 'mPbKtvCommonSang'", ProgressButton.class);
  }

  @Override
  public void unbind() {
    SingSimpleAdapter.KtvSimpleViewHolder target = this.target;
    // A second unbind() throws because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvKtvCommonStar = null;
    target.mTvKtvCommonSong = null;
    target.mTvKtvCommonStarName = null;
    target.mPbKtvCommonSang = null;
  }
}
