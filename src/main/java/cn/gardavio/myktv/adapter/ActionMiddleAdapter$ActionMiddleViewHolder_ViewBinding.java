/*
 * Finds ActionMiddleViewHolder's picture and selected-mark image views by id in a row and stores
 * them in its fields. A missing id or a wrong view type makes the constructor throw. unbind nulls
 * both fields and may run only once; a second call throws IllegalStateException.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class ActionMiddleAdapter$ActionMiddleViewHolder_ViewBinding implements Unbinder {
  private ActionMiddleAdapter.ActionMiddleViewHolder target;

  public ActionMiddleAdapter$ActionMiddleViewHolder_ViewBinding(
      ActionMiddleAdapter.ActionMiddleViewHolder target, View source) {
    this.target = target;

    target.mIvActionMiddle = Utils.findRequiredViewAsType(source, R.id.iv_action_middle, "field 'mIvActionMiddle'", ImageView.class);
    target.mIvActionSelected = Utils.findRequiredViewAsType(source, R.id.iv_action_selected, "field 'mIvActionSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActionMiddleAdapter.ActionMiddleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvActionMiddle = null;
    target.mIvActionSelected = null;
  }
}
