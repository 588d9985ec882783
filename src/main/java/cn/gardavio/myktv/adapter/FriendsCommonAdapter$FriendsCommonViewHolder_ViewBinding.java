/*
 * Looks up the eight views of a friend row by resource id and stores them in the matching fields
 * of a FriendsCommonViewHolder. unbind later sets each of those fields back to null. The binding
 * keeps its target only until unbind runs, so a second unbind finds it null and throws
 * IllegalStateException. The holder's click listeners are attached after this lookup, so they
 * depend on these fields being filled first.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class FriendsCommonAdapter$FriendsCommonViewHolder_ViewBinding implements Unbinder {
  private FriendsCommonAdapter.FriendsCommonViewHolder target;

  public FriendsCommonAdapter$FriendsCommonViewHolder_ViewBinding(
      FriendsCommonAdapter.FriendsCommonViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the quoted
    // field name is used in the error text.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mTvSigned = Utils.findRequiredViewAsType(source, R.id.tv_signed, "field 'mTvSigned'", TextView.class);
    target.mLlyInformFriends = Utils.findRequiredViewAsType(source, R.id.lly_inform_friends, "field 'mLlyInformFriends'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FriendsCommonAdapter.FriendsCommonViewHolder target = this.target;
    // Clearing the target first is what makes repeated unbind calls fail instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvAttention = null;
    target.mTvName = null;
    target.mIvSex = null;
    target.mTvGrade = null;
    target.mIvVip = null;
    target.mTvSigned = null;
    target.mLlyInformFriends = null;
  }
}
