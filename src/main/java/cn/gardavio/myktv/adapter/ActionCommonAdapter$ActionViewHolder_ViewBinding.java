/*
 * Looks up ActionViewHolder's three image views by id in a row view and assigns them to its
 * fields. unbind nulls those fields so the holder no longer refers to the views.
 * ActionViewHolder's constructor reaches this class through ButterKnife.bind(this, itemView).
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class ActionCommonAdapter$ActionViewHolder_ViewBinding implements Unbinder {
  private ActionCommonAdapter.ActionViewHolder target;

  public ActionCommonAdapter$ActionViewHolder_ViewBinding(ActionCommonAdapter.ActionViewHolder target,
      View source) {
    this.target = target;

    target.mIvActionMovement = Utils.findRequiredViewAsType(source, R.id.iv_action_movement, "field 'mIvActionMovement'", ImageView.class);
    target.mIvActionVip = Utils.findRequiredViewAsType(source, R.id.iv_action_vip, "field 'mIvActionVip'", ImageView.class);
    target.mIvActionSelected = Utils.findRequiredViewAsType(source, R.id.iv_action_selected, "field 'mIvActionSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActionCommonAdapter.ActionViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvActionMovement = null;
    target.mIvActionVip = null;
    target.mIvActionSelected = null;
  }
}
