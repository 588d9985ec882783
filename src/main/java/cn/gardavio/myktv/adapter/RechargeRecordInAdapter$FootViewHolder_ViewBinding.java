/*
 * Fills the progress-bar field of a recharge-record footer holder with the view whose id is
 * pb_progress under the given root, and nulls that field on unbind. A second unbind finds the
 * target already null and throws IllegalStateException, so each binder is cleared once.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class RechargeRecordInAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private RechargeRecordInAdapter.FootViewHolder target;

  public RechargeRecordInAdapter$FootViewHolder_ViewBinding(RechargeRecordInAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RechargeRecordInAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbProgress = null;
  }
}
