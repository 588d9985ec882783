/*
 * Binds the progress bar of a HouseCollectingAdapter.FootViewHolder to its field and clears it on
 * unbind; unbind may run only once.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HouseCollectingAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private HouseCollectingAdapter.FootViewHolder target;

  public HouseCollectingAdapter$FootViewHolder_ViewBinding(HouseCollectingAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException when pb_progress is missing from the footer layout or is not a
    // ProgressBar.
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HouseCollectingAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbProgress = null;
  }
}
