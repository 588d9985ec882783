/*
 * Binds views from a layout to fields of HouseSangActivity and later clears them again. A
 * constructor looks up each view by resource id inside a root view, casts it to the field's
 * declared type and stores it on the target activity. unbind later sets every one of those fields
 * back to null and drops the binding's own reference to the activity. The fields therefore hold
 * views only between construction and the single allowed unbind call. Code in the activity that
 * reads them outside that window sees null.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.AutoPollRecyclerView;
import cn.gardavio.myktv.widget.CircleImageView;
import cn.gardavio.myktv.widget.LGVideoView;
import cn.gardavio.songcurrentlibrary.LrcView;

/**
 * Implements Butterknife's Unbinder, so the owner can keep this object and release every bound
 * view with one call.
 */
public class HouseSangActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on this field becoming null to detect a
   * repeated call.
   */
  private HouseSangActivity target;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's window
   * can be found. The content view must already be set, or the required lookups in the other
   * constructor find nothing and throw.
   */
  public HouseSangActivity_ViewBinding(HouseSangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed here, not only the decor view, as long as every listed id exists
   * somewhere beneath it.
   */
  public HouseSangActivity_ViewBinding(HouseSangActivity target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent under source, or the view found is not of the
    // requested class, Butterknife's Utils throws an IllegalStateException whose message includes
    // the quoted field description. For example, if iv_sang_star were a plain ImageView rather
    // than a CircleImageView, binding would fail on this line and the fields below would stay
    // unassigned.
    target.mIvSangStar = Utils.findRequiredViewAsType(source, R.id.iv_sang_star, "field 'mIvSangStar'", CircleImageView.class);
    target.mTvSangStar = Utils.findRequiredViewAsType(source, R.id.tv_sang_star, "field 'mTvSangStar'", TextView.class);
    target.mTvSangId = Utils.findRequiredViewAsType(source, R.id.tv_sang_id, "field 'mTvSangId'", TextView.class);
    target.mTvSangAttention = Utils.findRequiredViewAsType(source, R.id.tv_sang_attention, "field 'mTvSangAttention'", TextView.class);
    target.mRlySangInfo = Utils.findRequiredViewAsType(source, R.id.rly_sang_info, "field 'mRlySangInfo'", RelativeLayout.class);
    target.mIvSangFengfang = Utils.findRequiredViewAsType(source, R.id.iv_sang_fengfang, "field 'mIvSangFengfang'", ImageView.class);
    target.mIvSangAway = Utils.findRequiredViewAsType(source, R.id.iv_sang_away, "field 'mIvSangAway'", ImageView.class);
    target.mTvSangFansOnline = Utils.findRequiredViewAsType(source, R.id.tv_sang_fans_online, "field 'mTvSangFansOnline'", TextView.class);
    target.mTvSangFansWaiting = Utils.findRequiredViewAsType(source, R.id.tv_sang_fans_waiting, "field 'mTvSangFansWaiting'", TextView.class);
    target.mIvSangPlayerCurrent = Utils.findRequiredViewAsType(source, R.id.iv_sang_player_current, "field 'mIvSangPlayerCurrent'", CircleImageView.class);
    // Fields ending in an underscore, such as mIvSangPlayerCurrent_, come from their own ids and
    // are distinct from the same name without the underscore. Both must be present in the layout.
    target.mIvSangPlayerCurrent_ = Utils.findRequiredViewAsType(source, R.id.iv_sang_player_current_, "field 'mIvSangPlayerCurrent_'", CircleImageView.class);
    target.mFlySangPlayerCurrent = Utils.findRequiredViewAsType(source, R.id.fly_sang_player_current, "field 'mFlySangPlayerCurrent'", FrameLayout.class);
    target.mIvSangPlayerFirst = Utils.findRequiredViewAsType(source, R.id.iv_sang_player_first, "field 'mIvSangPlayerFirst'", CircleImageView.class);
    target.mIvSangPlayerFirst_ = Utils.findRequiredViewAsType(source, R.id.iv_sang_player_first_, "field 'mIvSangPlayerFirst_'", CircleImageView.class);
    target.mTvSangPlayerFirst = Utils.findRequiredViewAsType(source, R.id.tv_sang_player_first, "field 'mTvSangPlayerFirst'", TextView.class);
    target.mFlySangPlayerFirst = Utils.findRequiredViewAsType(source, R.id.fly_sang_player_first, "field 'mFlySangPlayerFirst'", FrameLayout.class);
    target.mIvSangPlayerSecond = Utils.findRequiredViewAsType(source, R.id.iv_sang_player_second, "field 'mIvSangPlayerSecond'", CircleImageView.class);
    target.mIvSangPlayerSecond_ = Utils.findRequiredViewAsType(source, R.id.iv_sang_player_second_, "field 'mIvSangPlayerSecond_'", CircleImageView.class);
    target.mTvSangPlayerSecond = Utils.findRequiredViewAsType(source, R.id.tv_sang_player_second, "field 'mTvSangPlayerSecond'", TextView.class);
    target.mFlySangPlayerSecond = Utils.findRequiredViewAsType(source, R.id.fly_sang_player_second, "field 'mFlySangPlayerSecond'", FrameLayout.class);
    target.mIvSangPlayerThird = Utils.findRequiredViewAsType(source, R.id.iv_sang_player_third, "field 'mIvSangPlayerThird'", CircleImageView.class);
    target.mIvSangPlayerThird_ = Utils.findRequiredViewAsType(source, R.id.iv_sang_player_third_, "field 'mIvSangPlayerThird_'", CircleImageView.class);
    target.mTvSangPlayerThird = Utils.findRequiredViewAsType(source, R.id.tv_sang_player_third, "field 'mTvSangPlayerThird'", TextView.class);
    target.mFlySangPlayerThird = Utils.findRequiredViewAsType(source, R.id.fly_sang_player_third, "field 'mFlySangPlayerThird'", FrameLayout.class);
    target.mIvSangAdd = Utils.findRequiredViewAsType(source, R.id.iv_sang_add, "field 'mIvSangAdd'", CircleImageView.class);
    target.mIvSangTyphonGiftBig = Utils.findRequiredViewAsType(source, R.id.iv_sang_typhon_gift_big, "field 'mIvSangTyphonGiftBig'", ImageView.class);
    target.mTvSangTyphonContentBig = Utils.findRequiredViewAsType(source, R.id.tv_sang_typhon_content_big, "field 'mTvSangTyphonContentBig'", TextView.class);
    target.mLlySangTyphonGiftBig = Utils.findRequiredViewAsType(source, R.id.lly_sang_typhon_gift_big, "field 'mLlySangTyphonGiftBig'", LinearLayout.class);
    target.mIvSangTyphonGiftSmall = Utils.findRequiredViewAsType(source, R.id.iv_sang_typhon_gift_small, "field 'mIvSangTyphonGiftSmall'", ImageView.class);
    target.mTvSangTyphonContentSmall = Utils.findRequiredViewAsType(source, R.id.tv_sang_typhon_content_small, "field 'mTvSangTyphonContentSmall'", TextView.class);
    target.mLlySangTyphonGiftSmall = Utils.findRequiredViewAsType(source, R.id.lly_sang_typhon_gift_small, "field 'mLlySangTyphonGiftSmall'", LinearLayout.class);
    // AutoPollRecyclerView, and later LrcView and LGVideoView, are project classes. The layout
    // must declare these classes or subclasses of them, or the type check fails.
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'mRcView'", AutoPollRecyclerView.class);
    target.mIvSangGift = Utils.findRequiredViewAsType(source, R.id.iv_sang_gift, "field 'mIvSangGift'", CircleImageView.class);
    target.mIvSangSing = Utils.findRequiredViewAsType(source, R.id.iv_sang_sing, "field 'mIvSangSing'", CircleImageView.class);
    target.mIvSangMessage = Utils.findRequiredViewAsType(source, R.id.iv_sang_message, "field 'mIvSangMessage'", CircleImageView.class);
    target.mIvSangMore = Utils.findRequiredViewAsType(source, R.id.iv_sang_more, "field 'mIvSangMore'", CircleImageView.class);
    // Bound with findRequiredView, which only checks that the id exists and applies no cast. Any
    // View class in the layout is accepted for mViewLrc.
    target.mViewLrc = Utils.findRequiredView(source, R.id.view_lrc, "field 'mViewLrc'");
    target.mLrcView = Utils.findRequiredViewAsType(source, R.id.lrc_view, "field 'mLrcView'", LrcView.class);
    target.mIvSangThumb = Utils.findRequiredViewAsType(source, R.id.iv_sang_thumb, "field 'mIvSangThumb'", ImageView.class);
    target.mTvSangLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_sang_leave_time, "field 'mTvSangLeaveTime'", TextView.class);
    target.mTvSangLeaveTitle = Utils.findRequiredViewAsType(source, R.id.tv_sang_leave_title, "field 'mTvSangLeaveTitle'", TextView.class);
    target.mLlySangThumb = Utils.findRequiredViewAsType(source, R.id.lly_sang_thumb, "field 'mLlySangThumb'", LinearLayout.class);
    target.mRlySangMusic = Utils.findRequiredViewAsType(source, R.id.rly_sang_music, "field 'mRlySangMusic'", RelativeLayout.class);
    target.mIvSangPhone = Utils.findRequiredViewAsType(source, R.id.iv_sang_phone, "field 'mIvSangPhone'", ImageView.class);
    target.mIvSangLove = Utils.findRequiredViewAsType(source, R.id.iv_sang_love, "field 'mIvSangLove'", ImageView.class);
    target.mIvSangShare = Utils.findRequiredViewAsType(source, R.id.iv_sang_share, "field 'mIvSangShare'", ImageView.class);
    target.mIvSangBuyFirst = Utils.findRequiredViewAsType(source, R.id.iv_sang_buy_first, "field 'mIvSangBuyFirst'", ImageView.class);
    target.mIvSangGiftFans = Utils.findRequiredViewAsType(source, R.id.iv_sang_gift_fans, "field 'mIvSangGiftFans'", CircleImageView.class);
    target.mTvSangGiftNotes = Utils.findRequiredViewAsType(source, R.id.tv_sang_gift_notes, "field 'mTvSangGiftNotes'", TextView.class);
    target.mIvSangGiftShow = Utils.findRequiredViewAsType(source, R.id.iv_sang_gift_show, "field 'mIvSangGiftShow'", ImageView.class);
    target.mRlySangGiftAlert = Utils.findRequiredViewAsType(source, R.id.rly_sang_gift_alert, "field 'mRlySangGiftAlert'", RelativeLayout.class);
    target.mTvSangGiftNumber = Utils.findRequiredViewAsType(source, R.id.tv_sang_gift_number, "field 'mTvSangGiftNumber'", TextView.class);
    target.mRlyActivityHouseSang = Utils.findRequiredViewAsType(source, R.id.rly_activity_house_sang, "field 'mRlyActivityHouseSang'", RelativeLayout.class);
    // Last lookup in the constructor. Once it succeeds, every field assigned above is non-null
    // until unbind.
    target.mLgVideoView = Utils.findRequiredViewAsType(source, R.id.lg_video_view, "field 'mLgVideoView'", LGVideoView.class);
  }

  /**
   * Must be called at most once per binding. Callers usually pair it with the end of the
   * activity's view lifetime.
   */
  @Override
  public void unbind() {
    // Copies the target to a local before clearing the member, so the field resets below still
    // reach the activity.
    HouseSangActivity target = this.target;
    // On a second call the member is already null, so the call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later statement failed, this binding would no
    // longer reference the activity.
    this.target = null;

    // Each field assigned in the constructor is reset here, so the activity stops holding
    // references to the views. A field added to the constructor needs a matching reset in this
    // list, or that view stays referenced after unbind.
    target.mIvSangStar = null;
    target.mTvSangStar = null;
    target.mTvSangId = null;
    target.mTvSangAttention = null;
    target.mRlySangInfo = null;
    target.mIvSangFengfang = null;
    target.mIvSangAway = null;
    target.mTvSangFansOnline = null;
    target.mTvSangFansWaiting = null;
    target.mIvSangPlayerCurrent = null;
    target.mIvSangPlayerCurrent_ = null;
    target.mFlySangPlayerCurrent = null;
    target.mIvSangPlayerFirst = null;
    target.mIvSangPlayerFirst_ = null;
    target.mTvSangPlayerFirst = null;
    target.mFlySangPlayerFirst = null;
    target.mIvSangPlayerSecond = null;
    target.mIvSangPlayerSecond_ = null;
    target.mTvSangPlayerSecond = null;
    target.mFlySangPlayerSecond = null;
    target.mIvSangPlayerThird = null;
    target.mIvSangPlayerThird_ = null;
    target.mTvSangPlayerThird = null;
    target.mFlySangPlayerThird = null;
    target.mIvSangAdd = null;
    target.mIvSangTyphonGiftBig = null;
    target.mTvSangTyphonContentBig = null;
    target.mLlySangTyphonGiftBig = null;
    target.mIvSangTyphonGiftSmall = null;
    target.mTvSangTyphonContentSmall = null;
    target.mLlySangTyphonGiftSmall = null;
    target.mRcView = null;
    target.mIvSangGift = null;
    target.mIvSangSing = null;
    target.mIvSangMessage = null;
    target.mIvSangMore = null;
    target.mViewLrc = null;
    target.mLrcView = null;
    target.mIvSangThumb = null;
    target.mTvSangLeaveTime = null;
    target.mTvSangLeaveTitle = null;
    target.mLlySangThumb = null;
    target.mRlySangMusic = null;
    target.mIvSangPhone = null;
    target.mIvSangLove = null;
    target.mIvSangShare = null;
    target.mIvSangBuyFirst = null;
    target.mIvSangGiftFans = null;
    target.mTvSangGiftNotes = null;
    target.mIvSangGiftShow = null;
    target.mRlySangGiftAlert = null;
    target.mTvSangGiftNumber = null;
    target.mRlyActivityHouseSang = null;
    // Final reset. After this the activity holds none of the views this binding assigned.
    target.mLgVideoView = null;
  }
}
