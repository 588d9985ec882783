/*
 * Binds the three TextView fields of InvitePersonActivity to their views by id, and sets them back
 * to null on unbind.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class InvitePersonActivity_ViewBinding implements Unbinder {
  private InvitePersonActivity target;

  public InvitePersonActivity_ViewBinding(InvitePersonActivity target) {
    // The search root is the decor view of the activity's window, so the content view has to be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InvitePersonActivity_ViewBinding(InvitePersonActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not a TextView. The quoted field name
    // is used in that error message.
    target.mTvInviteTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_title, "field 'mTvInviteTitle'", TextView.class);
    target.mTvInviteCancel = Utils.findRequiredViewAsType(source, R.id.tv_invite_cancel, "field 'mTvInviteCancel'", TextView.class);
    target.mTvInviteOkay = Utils.findRequiredViewAsType(source, R.id.tv_invite_okay, "field 'mTvInviteOkay'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitePersonActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInviteTitle = null;
    target.mTvInviteCancel = null;
    target.mTvInviteOkay = null;
  }
}
