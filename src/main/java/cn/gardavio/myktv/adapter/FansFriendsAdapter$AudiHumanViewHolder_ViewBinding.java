/*
 * Connects each view field of FansFriendsAdapter.AudiHumanViewHolder to a child of the inflated
 * audience row, and releases those fields later. ButterKnife.bind in the holder's constructor
 * builds this object from the holder and its item view. The constructor fills all nineteen fields,
 * and unbind() sets the same nineteen back to null. The field names used here must match the
 * holder's package-visible fields, so renaming or removing a field in the holder needs the same
 * change here.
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

public class FansFriendsAdapter$AudiHumanViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null on the first unbind(), which is how a repeated unbind()
   * is detected.
   */
  private FansFriendsAdapter.AudiHumanViewHolder target;

  /**
   * Each lookup uses findRequiredViewAsType. It throws an IllegalStateException that names the
   * quoted field when source has no view with that id, or when the view is not of the given class.
   * A layout missing any of these ids therefore fails as soon as the holder is created, not later
   * when a row is bound.
   */
  public FansFriendsAdapter$AudiHumanViewHolder_ViewBinding(FansFriendsAdapter.AudiHumanViewHolder target,
      View source) {
    this.target = target;

    target.mIvAudiHead = Utils.findRequiredViewAsType(source, R.id.iv_audi_head, "field 'mIvAudiHead'", CircleImageView.class);
    target.mTvAudiType = Utils.findRequiredViewAsType(source, R.id.tv_audi_type, "field 'mTvAudiType'", TextView.class);
    target.mFlyAudiHead = Utils.findRequiredViewAsType(source, R.id.fly_audi_head, "field 'mFlyAudiHead'", FrameLayout.class);
    target.mTvAudiName = Utils.findRequiredViewAsType(source, R.id.tv_audi_name, "field 'mTvAudiName'", TextView.class);
    target.mIvAudiSex = Utils.findRequiredViewAsType(source, R.id.iv_audi_sex, "field 'mIvAudiSex'", ImageView.class);
    target.mIvAudiVip = Utils.findRequiredViewAsType(source, R.id.iv_audi_vip, "field 'mIvAudiVip'", ImageView.class);
    target.mTvAudiGrade = Utils.findRequiredViewAsType(source, R.id.tv_audi_grade, "field 'mTvAudiGrade'", TextView.class);
    target.mTvAudiOnline = Utils.findRequiredViewAsType(source, R.id.tv_audi_online, "field 'mTvAudiOnline'", TextView.class);
    target.mTvAudiSigned = Utils.findRequiredViewAsType(source, R.id.tv_audi_signed, "field 'mTvAudiSigned'", TextView.class);
    target.mIvAudiDownUp = Utils.findRequiredViewAsType(source, R.id.iv_audi_down_up, "field 'mIvAudiDownUp'", ImageView.class);
    // The audience row reuses ids named for the human rows (iv_human_sing, tv_human_invite and,
    // further down, lly_human_gm_fenghao). The dialog_fans_friends_audi_human layout must
    // therefore define those ids as well.
    target.mIvHumanSing = Utils.findRequiredViewAsType(source, R.id.iv_human_sing, "field 'mIvHumanSing'", ImageView.class);
    target.mTvHumanInvite = Utils.findRequiredViewAsType(source, R.id.tv_human_invite, "field 'mTvHumanInvite'", TextView.class);
    target.mLlyAudiGmShewei = Utils.findRequiredViewAsType(source, R.id.lly_audi_gm_shewei, "field 'mLlyAudiGmShewei'", LinearLayout.class);
    target.mLlyAudiGmBaotashangmai = Utils.findRequiredViewAsType(source, R.id.lly_audi_gm_baotashangmai, "field 'mLlyAudiGmBaotashangmai'", LinearLayout.class);
    target.mLlyAudiGmJinyan = Utils.findRequiredViewAsType(source, R.id.lly_audi_gm_jinyan, "field 'mLlyAudiGmJinyan'", LinearLayout.class);
    target.mLlyAudiGmJiejin = Utils.findRequiredViewAsType(source, R.id.lly_audi_gm_jiejin, "field 'mLlyAudiGmJiejin'", LinearLayout.class);
    target.mLlyAudiGmTiren = Utils.findRequiredViewAsType(source, R.id.lly_audi_gm_tiren, "field 'mLlyAudiGmTiren'", LinearLayout.class);
    target.mLlyHumanGmFenghao = Utils.findRequiredViewAsType(source, R.id.lly_human_gm_fenghao, "field 'mLlyHumanGmFenghao'", LinearLayout.class);
    // The holder's toggle listener shows or hides this container as a whole, while
    // onBindViewHolder sets each option inside it one by one.
    target.mLlyAudiGm = Utils.findRequiredViewAsType(source, R.id.lly_audi_gm, "field 'mLlyAudiGm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FansFriendsAdapter.AudiHumanViewHolder target = this.target;
    // A second call throws instead of returning quietly, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so they can no longer
    // be reached through the holder once unbinding is done.
    target.mIvAudiHead = null;
    target.mTvAudiType = null;
    target.mFlyAudiHead = null;
    target.mTvAudiName = null;
    target.mIvAudiSex = null;
    target.mIvAudiVip = null;
    target.mTvAudiGrade = null;
    target.mTvAudiOnline = null;
    target.mTvAudiSigned = null;
    target.mIvAudiDownUp = null;
    target.mIvHumanSing = null;
    target.mTvHumanInvite = null;
    target.mLlyAudiGmShewei = null;
    target.mLlyAudiGmBaotashangmai = null;
    target.mLlyAudiGmJinyan = null;
    target.mLlyAudiGmJiejin = null;
    target.mLlyAudiGmTiren = null;
    target.mLlyHumanGmFenghao = null;
    target.mLlyAudiGm = null;
  }
}
