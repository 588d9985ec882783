/*
 * Binds FansFriendsAdapter.HostViewHolder's header TextView from tv_host_human, and nulls it in
 * unbind(). A missing id or a view of the wrong type throws an IllegalStateException at creation,
 * and a second unbind() throws as well.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class FansFriendsAdapter$HostViewHolder_ViewBinding implements Unbinder {
  private FansFriendsAdapter.HostViewHolder target;

  public FansFriendsAdapter$HostViewHolder_ViewBinding(FansFriendsAdapter.HostViewHolder target,
      View source) {
    this.target = target;

    // SingViewHolder and OnlineViewHolder bind this same id, because all three headers are
    // inflated from dialog_fans_friends_host.
    target.mTvHostHuman = Utils.findRequiredViewAsType(source, R.id.tv_host_human, "field 'mTvHostHuman'", TextView.class);
  }

  @Override
  public void unbind() {
    FansFriendsAdapter.HostViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHostHuman = null;
  }
}
