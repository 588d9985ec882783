/*
 * Fills the two views of a task row, the round icon and the task text, into MoreViewHolder by id
 * when ButterKnife.bind runs, and unbind clears them again.
 */
package cn.gardavio.myktv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class HouseSangMoreTaskAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private HouseSangMoreTaskAdapter.MoreViewHolder target;

  @UiThread
  public HouseSangMoreTaskAdapter$MoreViewHolder_ViewBinding(
      HouseSangMoreTaskAdapter.MoreViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a CircleImageView.
    target.mIvMoreTask = Utils.findRequiredViewAsType(source, R.id.iv_more_task, "field 'mIvMoreTask'", CircleImageView.class);
    target.mTvMoreTask = Utils.findRequiredViewAsType(source, R.id.tv_more_task, "field 'mTvMoreTask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseSangMoreTaskAdapter.MoreViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMoreTask = null;
    target.mTvMoreTask = null;
  }
}
