/*
 * Binds LabelSpecialActivity's mIvLabelBack ImageView and mRcView RecyclerView to their views by
 * id, and sets both back to null on unbind.
 */
package cn.gardavio.myktv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class LabelSpecialActivity_ViewBinding implements Unbinder {
  private LabelSpecialActivity target;

  public LabelSpecialActivity_ViewBinding(LabelSpecialActivity target) {
    // Uses the decor view of the activity's window as the search root, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public LabelSpecialActivity_ViewBinding(LabelSpecialActivity target, View source) {
    this.target = target;

    target.mIvLabelBack = Utils.findRequiredViewAsType(source, R.id.iv_label_back, "field 'mIvLabelBack'", ImageView.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LabelSpecialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later unbind call throws
    // IllegalStateException.
    this.target = null;

    target.mIvLabelBack = null;
    target.mRcView = null;
  }
}
