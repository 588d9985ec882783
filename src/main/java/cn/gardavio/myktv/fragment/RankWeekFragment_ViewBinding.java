/*
 * Generated ButterKnife binder that looks up the rc_view RecyclerView in RankWeekFragment's layout
 * and later clears that field.
 */
package cn.gardavio.myktv.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class RankWeekFragment_ViewBinding implements Unbinder {
  private RankWeekFragment target;

  @UiThread
  public RankWeekFragment_ViewBinding(RankWeekFragment target, View source) {
    this.target = target;

    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankWeekFragment target = this.target;
    // A second unbind is rejected, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcView = null;
  }
}
