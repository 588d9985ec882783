/*
 * Fills each bound view field of PersonInformActivity by finding its id under a root view, and
 * clears the fields again in unbind. The one-argument constructor uses the window's decor view as
 * that root, so the content view must already be set, as onCreate does before binding. Each lookup
 * uses ButterKnife's Utils.findRequiredViewAsType, which throws when the id is missing or the view
 * has another type; the string argument names the field in that error.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class PersonInformActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null so that a second call can be
   * detected.
   */
  private PersonInformActivity target;

  public PersonInformActivity_ViewBinding(PersonInformActivity target) {
    // The decor view contains the layout that setContentView installed, so every id below is
    // searched there.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInformActivity_ViewBinding(PersonInformActivity target, View source) {
    this.target = target;

    // Field names and ids do not always match; here rly_mine_head fills mRlyMineAwayHead. Each id
    // must agree with the @BindView on the activity's field.
    target.mRlyMineAwayHead = Utils.findRequiredViewAsType(source, R.id.rly_mine_head, "field 'mRlyMineAwayHead'", RelativeLayout.class);
    // The layout view must be a CircleImageView, not any other ImageView, or the type check
    // throws.
    target.mClImg = Utils.findRequiredViewAsType(source, R.id.cl_img, "field 'mClImg'", CircleImageView.class);
    target.mIvMineAwayHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_away_head, "field 'mIvMineAwayHead'", ImageView.class);
    target.mIvMineAwayNickname = Utils.findRequiredViewAsType(source, R.id.iv_mine_away_nickname, "field 'mIvMineAwayNickname'", ImageView.class);
    target.mTvMineNickname = Utils.findRequiredViewAsType(source, R.id.tv_mine_nickname, "field 'mTvMineNickname'", TextView.class);
    target.mRlyMineNickname = Utils.findRequiredViewAsType(source, R.id.rly_mine_nickname, "field 'mRlyMineNickname'", RelativeLayout.class);
    target.mIvMineAwaySex = Utils.findRequiredViewAsType(source, R.id.iv_mine_away_sex, "field 'mIvMineAwaySex'", ImageView.class);
    target.mIvMineSex = Utils.findRequiredViewAsType(source, R.id.iv_mine_sex, "field 'mIvMineSex'", ImageView.class);
    target.mRlyMineSex = Utils.findRequiredViewAsType(source, R.id.rly_mine_sex, "field 'mRlyMineSex'", RelativeLayout.class);
    target.mIvMineAwayLocation = Utils.findRequiredViewAsType(source, R.id.iv_mine_away_location, "field 'mIvMineAwayLocation'", ImageView.class);
    target.mTvMineLocation = Utils.findRequiredViewAsType(source, R.id.tv_mine_location, "field 'mTvMineLocation'", TextView.class);
    target.mRlyMineLocation = Utils.findRequiredViewAsType(source, R.id.rly_mine_location, "field 'mRlyMineLocation'", RelativeLayout.class);
    target.mTvMineGrade = Utils.findRequiredViewAsType(source, R.id.tv_mine_grade, "field 'mTvMineGrade'", TextView.class);
    target.mTvMineAwaySigned = Utils.findRequiredViewAsType(source, R.id.tv_mine_away_signed, "field 'mTvMineAwaySigned'", TextView.class);
    target.mTvMineSigned = Utils.findRequiredViewAsType(source, R.id.tv_mine_signed, "field 'mTvMineSigned'", TextView.class);
    target.mRlyMineSigned = Utils.findRequiredViewAsType(source, R.id.rly_mine_signed, "field 'mRlyMineSigned'", RelativeLayout.class);
    target.mRlyMineGiftInform = Utils.findRequiredViewAsType(source, R.id.rly_mine_gift_inform, "field 'mRlyMineGiftInform'", RelativeLayout.class);
    target.mRlyMineVerify = Utils.findRequiredViewAsType(source, R.id.rly_mine_verify, "field 'mRlyMineVerify'", RelativeLayout.class);
    target.mIvMineBack = Utils.findRequiredViewAsType(source, R.id.iv_mine_back, "field 'mIvMineBack'", ImageView.class);
    target.mTvMineId = Utils.findRequiredViewAsType(source, R.id.tv_mine_id, "field 'mTvMineId'", TextView.class);
    target.mTvMinePopular = Utils.findRequiredViewAsType(source, R.id.tv_mine_popular, "field 'mTvMinePopular'", TextView.class);
    target.mTvMineSend = Utils.findRequiredViewAsType(source, R.id.tv_mine_send, "field 'mTvMineSend'", TextView.class);
    target.mTvMineReceive = Utils.findRequiredViewAsType(source, R.id.tv_mine_receive, "field 'mTvMineReceive'", TextView.class);
    target.mTvMineBroadcaster = Utils.findRequiredViewAsType(source, R.id.tv_mine_broadcaster, "field 'mTvMineBroadcaster'", TextView.class);
    target.mTvMineSave = Utils.findRequiredViewAsType(source, R.id.tv_mine_save, "field 'mTvMineSave'", TextView.class);
  }

  /**
   * Throws IllegalStateException if called a second time. Otherwise it nulls every bound field, so
   * the activity stops referencing the views.
   */
  @Override
  public void unbind() {
    PersonInformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above stops any later call.
    this.target = null;

    target.mRlyMineAwayHead = null;
    target.mClImg = null;
    target.mIvMineAwayHead = null;
    target.mIvMineAwayNickname = null;
    target.mTvMineNickname = null;
    target.mRlyMineNickname = null;
    target.mIvMineAwaySex = null;
    target.mIvMineSex = null;
    target.mRlyMineSex = null;
    target.mIvMineAwayLocation = null;
    target.mTvMineLocation = null;
    target.mRlyMineLocation = null;
    target.mTvMineGrade = null;
    target.mTvMineAwaySigned = null;
    target.mTvMineSigned = null;
    target.mRlyMineSigned = null;
    target.mRlyMineGiftInform = null;
    target.mRlyMineVerify = null;
    target.mIvMineBack = null;
    target.mTvMineId = null;
    target.mTvMinePopular = null;
    target.mTvMineSend = null;
    target.mTvMineReceive = null;
    target.mTvMineBroadcaster = null;
    target.mTvMineSave = null;
  }
}
