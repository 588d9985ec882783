/*
 * Binds FansFriendsAdapter.SingViewHolder's header TextView from tv_host_human, and releases it in
 * unbind(). A missing or mistyped view throws at creation, and unbinding twice throws an
 * IllegalStateException.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class FansFriendsAdapter$SingViewHolder_ViewBinding implements Unbinder {
  private FansFriendsAdapter.SingViewHolder target;

  public FansFriendsAdapter$SingViewHolder_ViewBinding(FansFriendsAdapter.SingViewHolder target,
      View source) {
    this.target = target;

    // This shares the host header id, because onCreateViewHolder inflates the singing header from
    // dialog_fans_friends_host.
    target.mTvHostHuman = Utils.findRequiredViewAsType(source, R.id.tv_host_human, "field 'mTvHostHuman'", TextView.class);
  }

  @Override
  public void unbind() {
    FansFriendsAdapter.SingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHostHuman = null;
  }
}
