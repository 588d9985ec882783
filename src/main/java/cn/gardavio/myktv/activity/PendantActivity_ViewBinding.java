/*
 * Fills the five view fields of a PendantActivity from its layout and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the lookup root.
 */
package cn.gardavio.myktv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class PendantActivity_ViewBinding implements Unbinder {
  private PendantActivity target;

  @UiThread
  public PendantActivity_ViewBinding(PendantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PendantActivity_ViewBinding(PendantActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing view or a view of the wrong class fails
    // binding at once.
    target.mIvPendantBack = Utils.findRequiredViewAsType(source, R.id.iv_pendant_back, "field 'mIvPendantBack'", ImageView.class);
    target.mTvPendantSave = Utils.findRequiredViewAsType(source, R.id.tv_pendant_save, "field 'mTvPendantSave'", TextView.class);
    target.mIvPendantHead = Utils.findRequiredViewAsType(source, R.id.iv_pendant_head, "field 'mIvPendantHead'", CircleImageView.class);
    target.mTvPendantOpen = Utils.findRequiredViewAsType(source, R.id.tv_pendant_open, "field 'mTvPendantOpen'", TextView.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendantActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPendantBack = null;
    target.mTvPendantSave = null;
    target.mIvPendantHead = null;
    target.mTvPendantOpen = null;
    target.mRcView = null;
  }
}
