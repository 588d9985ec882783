/*
 * ButterKnife binding for ActionBeginFragment. The constructor assigns the cover ImageView and the
 * RecyclerView from the inflated layout, throwing if either id is missing or has the wrong type,
 * and unbind nulls both fields.
 */
package cn.gardavio.myktv.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class ActionBeginFragment_ViewBinding implements Unbinder {
  private ActionBeginFragment target;

  public ActionBeginFragment_ViewBinding(ActionBeginFragment target, View source) {
    this.target = target;

    target.mIvActionCommon = Utils.findRequiredViewAsType(source, R.id.iv_action_common, "field 'mIvActionCommon'", ImageView.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActionBeginFragment target = this.target;
    // A second unbind throws; the fragment avoids this by nulling its unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvActionCommon = null;
    target.mRcView = null;
  }
}
