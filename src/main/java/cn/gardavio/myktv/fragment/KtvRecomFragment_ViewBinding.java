/*
 * Binds the rc_view RecyclerView of a KtvRecomFragment into its mRcView field and clears it on
 * unbind.
 */
package cn.gardavio.myktv.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class KtvRecomFragment_ViewBinding implements Unbinder {
  private KtvRecomFragment target;

  @UiThread
  public KtvRecomFragment_ViewBinding(KtvRecomFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if rc_view is missing or is not a RecyclerView.
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KtvRecomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as used, so any later unbind throws.
    this.target = null;

    target.mRcView = null;
  }
}
