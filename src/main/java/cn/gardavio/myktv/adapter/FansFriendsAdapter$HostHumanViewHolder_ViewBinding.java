/*
 * Connects every view field of FansFriendsAdapter.HostHumanViewHolder, the row used for role 0 and
 * role 1 members, to a child of dialog_fans_friends_host_human, and releases those fields on
 * unbind(). ButterKnife.bind in the holder's constructor creates this object before the holder
 * attaches its click listeners. Those listeners therefore rely on all twenty-one fields being
 * non-null by then. Field names here must stay in step with the holder's package-visible fields.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class FansFriendsAdapter$HostHumanViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is cleared on the first unbind(), and later calls check it to detect
   * reuse.
   */
  private FansFriendsAdapter.HostHumanViewHolder target;

  /**
   * findRequiredViewAsType throws an IllegalStateException that names the quoted field if an id is
   * absent from source or has a different view class. Each id below must therefore exist in the
   * host human layout with exactly this type, or creating the holder fails.
   */
  public FansFriendsAdapter$HostHumanViewHolder_ViewBinding(FansFriendsAdapter.HostHumanViewHolder target,
      View source) {
    this.target = target;

    target.mIvHumanHead = Utils.findRequiredViewAsType(source, R.id.iv_human_head, "field 'mIvHumanHead'", CircleImageView.class);
    target.mTvHumanType = Utils.findRequiredViewAsType(source, R.id.tv_human_type, "field 'mTvHumanType'", TextView.class);
    target.mFlyHumanHead = Utils.findRequiredViewAsType(source, R.id.fly_human_head, "field 'mFlyHumanHead'", FrameLayout.class);
    target.mTvHumanName = Utils.findRequiredViewAsType(source, R.id.tv_human_name, "field 'mTvHumanName'", TextView.class);
    target.mIvHumanSex = Utils.findRequiredViewAsType(source, R.id.iv_human_sex, "field 'mIvHumanSex'", ImageView.class);
    target.mIvHumanVip = Utils.findRequiredViewAsType(source, R.id.iv_human_vip, "field 'mIvHumanVip'", ImageView.class);
    target.mTvHumanGrade = Utils.findRequiredViewAsType(source, R.id.tv_human_grade, "field 'mTvHumanGrade'", TextView.class);
    target.mTvHumanOnline = Utils.findRequiredViewAsType(source, R.id.tv_human_online, "field 'mTvHumanOnline'", TextView.class);
    target.mTvHumanSigned = Utils.findRequiredViewAsType(source, R.id.tv_human_signed, "field 'mTvHumanSigned'", TextView.class);
    target.mIvHumanDownUp = Utils.findRequiredViewAsType(source, R.id.iv_human_down_up, "field 'mIvHumanDownUp'", ImageView.class);
    // The sing icon and the invite text are bound here too, although the member mode hides them.
    // onBindViewHolder shows one or the other only in the singing and invite modes.
    target.mIvHumanSing = Utils.findRequiredViewAsType(source, R.id.iv_human_sing, "field 'mIvHumanSing'", ImageView.class);
    target.mTvHumanInvite = Utils.findRequiredViewAsType(source, R.id.tv_human_invite, "field 'mTvHumanInvite'", TextView.class);
    // The nine LinearLayouts from here on are the action options. onBindViewHolder toggles each
    // one per row, and the holder gives each its own click listener.
    target.mLlyHumanShangmai = Utils.findRequiredViewAsType(source, R.id.lly_human_shangmai, "field 'mLlyHumanShangmai'", LinearLayout.class);
    target.mLlyHumanSuijixuanren = Utils.findRequiredViewAsType(source, R.id.lly_human_suijixuanren, "field 'mLlyHumanSuijixuanren'", LinearLayout.class);
    target.mLlyHumanGmChexiao = Utils.findRequiredViewAsType(source, R.id.lly_human_gm_chexiao, "field 'mLlyHumanGmChexiao'", LinearLayout.class);
    target.mLlyHumanGmBaotashangmai = Utils.findRequiredViewAsType(source, R.id.lly_human_gm_baotashangmai, "field 'mLlyHumanGmBaotashangmai'", LinearLayout.class);
    target.mLlyHumanGmJinyan = Utils.findRequiredViewAsType(source, R.id.lly_human_gm_jinyan, "field 'mLlyHumanGmJinyan'", LinearLayout.class);
    target.mLlyHumanGmJiejin = Utils.findRequiredViewAsType(source, R.id.lly_human_gm_jiejin, "field 'mLlyHumanGmJiejin'", LinearLayout.class);
    target.mLlyHumanGmTiren = Utils.findRequiredViewAsType(source, R.id.lly_human_gm_tiren, "field 'mLlyHumanGmTiren'", LinearLayout.class);
    target.mLlyHumanGmFenghao = Utils.findRequiredViewAsType(source, R.id.lly_human_gm_fenghao, "field 'mLlyHumanGmFenghao'", LinearLayout.class);
    // The holder's arrow listener shows or hides this container as a whole.
    target.mLlyHumanAll = Utils.findRequiredViewAsType(source, R.id.lly_human_all, "field 'mLlyHumanAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FansFriendsAdapter.HostHumanViewHolder target = this.target;
    // Calling unbind() twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled, so the holder no longer holds references to the row's views after
    // unbinding.
    target.mIvHumanHead = null;
    target.mTvHumanType = null;
    target.mFlyHumanHead = null;
    target.mTvHumanName = null;
    target.mIvHumanSex = null;
    target.mIvHumanVip = null;
    target.mTvHumanGrade = null;
    target.mTvHumanOnline = null;
    target.mTvHumanSigned = null;
    target.mIvHumanDownUp = null;
    target.mIvHumanSing = null;
    target.mTvHumanInvite = null;
    target.mLlyHumanShangmai = null;
    target.mLlyHumanSuijixuanren = null;
    target.mLlyHumanGmChexiao = null;
    target.mLlyHumanGmBaotashangmai = null;
    target.mLlyHumanGmJinyan = null;
    target.mLlyHumanGmJiejin = null;
    target.mLlyHumanGmTiren = null;
    target.mLlyHumanGmFenghao = null;
    target.mLlyHumanAll = null;
  }
}
