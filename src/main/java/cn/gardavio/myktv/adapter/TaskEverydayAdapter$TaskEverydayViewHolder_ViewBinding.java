/*
 * Binds the eight views of one daily-task row to the fields of a TaskEverydayViewHolder and
 * releases them again. The constructor looks up each view by id in the row's root view and stores
 * it in the holder. unbind nulls the same fields and the stored holder, so the two lists must be
 * kept in step whenever a field is added or removed.
 */
package cn.gardavio.myktv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class TaskEverydayAdapter$TaskEverydayViewHolder_ViewBinding implements Unbinder {
  private TaskEverydayAdapter.TaskEverydayViewHolder target;

  @UiThread
  public TaskEverydayAdapter$TaskEverydayViewHolder_ViewBinding(
      TaskEverydayAdapter.TaskEverydayViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated class. If the id is missing or the view has
    // another type, the lookup throws, and the quoted field name is used in that error message.
    target.mIvTaskIcon = Utils.findRequiredViewAsType(source, R.id.iv_task_icon, "field 'mIvTaskIcon'", ImageView.class);
    target.mTvTaskRecord = Utils.findRequiredViewAsType(source, R.id.tv_task_record, "field 'mTvTaskRecord'", TextView.class);
    target.mTvTaskExperience = Utils.findRequiredViewAsType(source, R.id.tv_task_experience, "field 'mTvTaskExperience'", TextView.class);
    target.mProgressbarTaskExperience = Utils.findRequiredViewAsType(source, R.id.progressbar_task_experience, "field 'mProgressbarTaskExperience'", ProgressBar.class);
    target.mTvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'mTvTaskTime'", TextView.class);
    target.mLlyTaskOnline = Utils.findRequiredViewAsType(source, R.id.lly_task_online, "field 'mLlyTaskOnline'", LinearLayout.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    target.mTvTaskGet = Utils.findRequiredViewAsType(source, R.id.tv_task_get, "field 'mTvTaskGet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskEverydayAdapter.TaskEverydayViewHolder target = this.target;
    // unbind may run only once per binding, because a second call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTaskIcon = null;
    target.mTvTaskRecord = null;
    target.mTvTaskExperience = null;
    target.mProgressbarTaskExperience = null;
    target.mTvTaskTime = null;
    target.mLlyTaskOnline = null;
    target.mRcView = null;
    target.mTvTaskGet = null;
  }
}
