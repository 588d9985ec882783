/*
 * Binds the single header TextView of FansFriendsAdapter.AudiViewHolder from tv_audi_human, and
 * nulls it again in unbind(). The lookup throws an IllegalStateException if the id is missing or
 * is not a TextView, and unbind() throws if called a second time.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class FansFriendsAdapter$AudiViewHolder_ViewBinding implements Unbinder {
  private FansFriendsAdapter.AudiViewHolder target;

  public FansFriendsAdapter$AudiViewHolder_ViewBinding(FansFriendsAdapter.AudiViewHolder target,
      View source) {
    this.target = target;

    // HouseViewHolder looks up this same id, because onCreateViewHolder inflates both holders from
    // dialog_fans_friends_audi.
    target.mTvAudiHuman = Utils.findRequiredViewAsType(source, R.id.tv_audi_human, "field 'mTvAudiHuman'", TextView.class);
  }

  @Override
  public void unbind() {
    FansFriendsAdapter.AudiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAudiHuman = null;
  }
}
