/*
 * Fills the progress-bar field of a ranking footer holder with the view whose id is pb_progress
 * under the given root, and nulls that field again on unbind. Each binder can be cleared only
 * once: after the first unbind its target is null, so a second unbind throws
 * IllegalStateException.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class RankCommonAdapter$RankFooterViewHolder_ViewBinding implements Unbinder {
  private RankCommonAdapter.RankFooterViewHolder target;

  public RankCommonAdapter$RankFooterViewHolder_ViewBinding(RankCommonAdapter.RankFooterViewHolder target,
      View source) {
    this.target = target;

    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RankCommonAdapter.RankFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbProgress = null;
  }
}
