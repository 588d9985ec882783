/*
 * Binds the fragment's single RecyclerView at rc_view to mRcView on construction and nulls it in
 * unbind. The target reference is cleared on the first unbind, so a second call throws.
 */
package cn.gardavio.myktv.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class RankDayFragment_ViewBinding implements Unbinder {
  private RankDayFragment target;

  public RankDayFragment_ViewBinding(RankDayFragment target, View source) {
    this.target = target;

    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcView = null;
  }
}
