/*
 * Finds the progress bar of a MeSeenAdapter footer row by id and stores it in the holder, clearing
 * it on unbind.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class MeSeenAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private MeSeenAdapter.FootViewHolder target;

  public MeSeenAdapter$FootViewHolder_ViewBinding(MeSeenAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    // Throws if pb_progress is missing from source or is not a ProgressBar.
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MeSeenAdapter.FootViewHolder target = this.target;
    // Throws on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbProgress = null;
  }
}
