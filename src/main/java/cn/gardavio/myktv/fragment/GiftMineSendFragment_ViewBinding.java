/*
 * Binds GiftMineSendFragment.mRcView to the rc_view RecyclerView of the inflated layout, and sets
 * that field back to null on unbind.
 */
package cn.gardavio.myktv.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class GiftMineSendFragment_ViewBinding implements Unbinder {
  private GiftMineSendFragment target;

  public GiftMineSendFragment_ViewBinding(GiftMineSendFragment target, View source) {
    this.target = target;

    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GiftMineSendFragment target = this.target;
    // Calling unbind twice throws, so the fragment clears its unbinder reference right after
    // unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcView = null;
  }
}
