/*
 * Binds FansFriendsAdapter.HouseViewHolder's header TextView from tv_audi_human, and nulls it in
 * unbind(). Creation throws if the id is absent or of another type, and a repeated unbind() throws
 * an IllegalStateException.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class FansFriendsAdapter$HouseViewHolder_ViewBinding implements Unbinder {
  private FansFriendsAdapter.HouseViewHolder target;

  public FansFriendsAdapter$HouseViewHolder_ViewBinding(FansFriendsAdapter.HouseViewHolder target,
      View source) {
    this.target = target;

    // This reuses the audience header id, because onCreateViewHolder inflates this holder from the
    // same dialog_fans_friends_audi layout.
    target.mTvAudiHuman = Utils.findRequiredViewAsType(source, R.id.tv_audi_human, "field 'mTvAudiHuman'", TextView.class);
  }

  @Override
  public void unbind() {
    FansFriendsAdapter.HouseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAudiHuman = null;
  }
}
