/*
 * Connects the nine view fields of FansFriendsAdapter.PleaseHumanViewHolder to children of
 * dialog_fans_friends_please_human, and nulls them in unbind(). The holder's constructor needs
 * mTvHumanInvite to be set here before it attaches its click listener. Field names and types must
 * match the holder's package-visible fields.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class FansFriendsAdapter$PleaseHumanViewHolder_ViewBinding implements Unbinder {
  private FansFriendsAdapter.PleaseHumanViewHolder target;

  public FansFriendsAdapter$PleaseHumanViewHolder_ViewBinding(FansFriendsAdapter.PleaseHumanViewHolder target,
      View source) {
    // Unlike the host human binding, there is no type label, arrow, sing icon or action options
    // here. The please layout only needs the ids listed below.
    this.target = target;

    target.mIvHumanHead = Utils.findRequiredViewAsType(source, R.id.iv_human_head, "field 'mIvHumanHead'", CircleImageView.class);
    target.mFlyHumanHead = Utils.findRequiredViewAsType(source, R.id.fly_human_head, "field 'mFlyHumanHead'", FrameLayout.class);
    target.mTvHumanName = Utils.findRequiredViewAsType(source, R.id.tv_human_name, "field 'mTvHumanName'", TextView.class);
    target.mIvHumanSex = Utils.findRequiredViewAsType(source, R.id.iv_human_sex, "field 'mIvHumanSex'", ImageView.class);
    target.mIvHumanVip = Utils.findRequiredViewAsType(source, R.id.iv_human_vip, "field 'mIvHumanVip'", ImageView.class);
    target.mTvHumanGrade = Utils.findRequiredViewAsType(source, R.id.tv_human_grade, "field 'mTvHumanGrade'", TextView.class);
    target.mTvHumanOnline = Utils.findRequiredViewAsType(source, R.id.tv_human_online, "field 'mTvHumanOnline'", TextView.class);
    target.mTvHumanSigned = Utils.findRequiredViewAsType(source, R.id.tv_human_signed, "field 'mTvHumanSigned'", TextView.class);
    // The holder's only click target. A missing or non-TextView view with this id throws an
    // IllegalStateException before any listener is set.
    target.mTvHumanInvite = Utils.findRequiredViewAsType(source, R.id.tv_human_invite, "field 'mTvHumanInvite'", TextView.class);
  }

  @Override
  public void unbind() {
    FansFriendsAdapter.PleaseHumanViewHolder target = this.target;
    // A repeated unbind() throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHumanHead = null;
    target.mFlyHumanHead = null;
    target.mTvHumanName = null;
    target.mIvHumanSex = null;
    target.mIvHumanVip = null;
    target.mTvHumanGrade = null;
    target.mTvHumanOnline = null;
    target.mTvHumanSigned = null;
    target.mTvHumanInvite = null;
  }
}
