/*
 * Connects the view fields of a HerHomeActivity to the views of its layout, and later disconnects
 * them. The constructor looks up each listed id under one root view, checks that it has the
 * expected class and stores it straight into the activity's field. Those fields must therefore be
 * reachable from this package, and the layout must contain every id. The one-argument constructor
 * uses the window's decor view as that root, so it must run after the activity has set its content
 * view. unbind clears the same fields and the stored target, and may run only once per binding.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

/**
 * Its only state is the bound activity. A null target marks a binding that has already been
 * cleared.
 */
public class HerHomeActivity_ViewBinding implements Unbinder {
  private HerHomeActivity target;

  /**
   * Binds against the whole window content. If the content view has not been set yet, the first
   * required lookup below finds nothing and throws.
   */
  public HerHomeActivity_ViewBinding(HerHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches the subtree of source for the id. If the view is absent, or is not of the
   * requested class, the lookup throws IllegalStateException. So a layout change that drops or
   * retypes any of these views fails here, when binding, instead of later when the field is used.
   */
  public HerHomeActivity_ViewBinding(HerHomeActivity target, View source) {
    this.target = target;

    // The quoted description strings are used only in those error messages. Keep each one matching
    // its field name so that a failure points at the right member.
    target.mIvHerBg = Utils.findRequiredViewAsType(source, R.id.iv_her_bg, "field 'mIvHerBg'", ImageView.class);
    target.mIvHerBack = Utils.findRequiredViewAsType(source, R.id.iv_her_back, "field 'mIvHerBack'", ImageView.class);
    target.mTvHerId = Utils.findRequiredViewAsType(source, R.id.tv_her_id, "field 'mTvHerId'", TextView.class);
    target.mTvHerLahei = Utils.findRequiredViewAsType(source, R.id.tv_her_lahei, "field 'mTvHerLahei'", TextView.class);
    target.mTvHerName = Utils.findRequiredViewAsType(source, R.id.tv_her_name, "field 'mTvHerName'", TextView.class);
    target.mTvHerSigned = Utils.findRequiredViewAsType(source, R.id.tv_her_signed, "field 'mTvHerSigned'", TextView.class);
    target.mTvHerLocation = Utils.findRequiredViewAsType(source, R.id.tv_her_location, "field 'mTvHerLocation'", TextView.class);
    target.mTvHerFans = Utils.findRequiredViewAsType(source, R.id.tv_her_fans, "field 'mTvHerFans'", TextView.class);
    target.mTvHerFansNumber = Utils.findRequiredViewAsType(source, R.id.tv_her_fans_number, "field 'mTvHerFansNumber'", TextView.class);
    // The id and the field name differ in wording here. Both must stay as written, because the id
    // has to exist in the layout this activity inflates.
    target.mLlyFragmentMeFans = Utils.findRequiredViewAsType(source, R.id.lly_fragment_me_fans, "field 'mLlyFragmentMeFans'", LinearLayout.class);
    target.mTvHerAttention = Utils.findRequiredViewAsType(source, R.id.tv_her_attention, "field 'mTvHerAttention'", TextView.class);
    target.mTvHerAttentionNumber = Utils.findRequiredViewAsType(source, R.id.tv_her_attention_number, "field 'mTvHerAttentionNumber'", TextView.class);
    target.mLlyHerAttentions = Utils.findRequiredViewAsType(source, R.id.lly_her_attentions, "field 'mLlyHerAttentions'", LinearLayout.class);
    target.mTvHerFriend = Utils.findRequiredViewAsType(source, R.id.tv_her_friend, "field 'mTvHerFriend'", TextView.class);
    target.mTvHerFriendNumber = Utils.findRequiredViewAsType(source, R.id.tv_her_friend_number, "field 'mTvHerFriendNumber'", TextView.class);
    target.mLlyHerFriend = Utils.findRequiredViewAsType(source, R.id.lly_her_friend, "field 'mLlyHerFriend'", LinearLayout.class);
    // The head view must be declared as a CircleImageView in the layout. A plain ImageView under
    // this id fails the class check.
    target.mIvHerHead = Utils.findRequiredViewAsType(source, R.id.iv_her_head, "field 'mIvHerHead'", CircleImageView.class);
    target.mTvHerGrade = Utils.findRequiredViewAsType(source, R.id.tv_her_grade, "field 'mTvHerGrade'", TextView.class);
    target.mLlyHerGrade = Utils.findRequiredViewAsType(source, R.id.lly_her_grade, "field 'mLlyHerGrade'", LinearLayout.class);
    target.mIvHerSense = Utils.findRequiredViewAsType(source, R.id.iv_her_sense, "field 'mIvHerSense'", ImageView.class);
    target.mTvHerPopularNumber = Utils.findRequiredViewAsType(source, R.id.tv_her_popular_number, "field 'mTvHerPopularNumber'", TextView.class);
    target.mTvHerSingNumber = Utils.findRequiredViewAsType(source, R.id.tv_her_sing_number, "field 'mTvHerSingNumber'", TextView.class);
    target.mTvHerOnline = Utils.findRequiredViewAsType(source, R.id.tv_her_online, "field 'mTvHerOnline'", TextView.class);
    target.mTvHerCouple = Utils.findRequiredViewAsType(source, R.id.tv_her_couple, "field 'mTvHerCouple'", TextView.class);
    target.mIvHerMedalAway = Utils.findRequiredViewAsType(source, R.id.iv_her_medal_away, "field 'mIvHerMedalAway'", ImageView.class);
    target.mTvHerMedalMax = Utils.findRequiredViewAsType(source, R.id.tv_her_medal_max, "field 'mTvHerMedalMax'", TextView.class);
    target.mRlyHerMedal = Utils.findRequiredViewAsType(source, R.id.rly_her_medal, "field 'mRlyHerMedal'", RelativeLayout.class);
    target.mIvHerGiftAway = Utils.findRequiredViewAsType(source, R.id.iv_her_gift_away, "field 'mIvHerGiftAway'", ImageView.class);
    target.mTvHerGiftGreat = Utils.findRequiredViewAsType(source, R.id.tv_her_gift_great, "field 'mTvHerGiftGreat'", TextView.class);
    target.mRlyHerGift = Utils.findRequiredViewAsType(source, R.id.rly_her_gift, "field 'mRlyHerGift'", RelativeLayout.class);
    target.mIvHerLook = Utils.findRequiredViewAsType(source, R.id.iv_her_look, "field 'mIvHerLook'", ImageView.class);
    target.mTvHerWordOperating = Utils.findRequiredViewAsType(source, R.id.tv_her_word_operating, "field 'mTvHerWordOperating'", TextView.class);
    target.mTvHerAttentionOperating = Utils.findRequiredViewAsType(source, R.id.tv_her_attention_operating, "field 'mTvHerAttentionOperating'", TextView.class);
    target.mTvHerJinyan = Utils.findRequiredViewAsType(source, R.id.tv_her_jinyan, "field 'mTvHerJinyan'", TextView.class);
    target.mTvHerJiejin = Utils.findRequiredViewAsType(source, R.id.tv_her_jiejin, "field 'mTvHerJiejin'", TextView.class);
    target.mTvHerFenghao = Utils.findRequiredViewAsType(source, R.id.tv_her_fenghao, "field 'mTvHerFenghao'", TextView.class);
    target.mTvHerJiefeng = Utils.findRequiredViewAsType(source, R.id.tv_her_jiefeng, "field 'mTvHerJiefeng'", TextView.class);
    target.mLlyHerOperating = Utils.findRequiredViewAsType(source, R.id.lly_her_operating, "field 'mLlyHerOperating'", LinearLayout.class);
    // The pendant lookups run in the order 4 to 10, then 1, 3, 2. Each lookup is independent, so
    // the order has no effect. A new pendant can go anywhere in this block, provided unbind clears
    // it as well.
    target.mIvPendant4 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_4, "field 'mIvPendant4'", ImageView.class);
    target.mIvPendant5 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_5, "field 'mIvPendant5'", ImageView.class);
    target.mIvPendant6 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_6, "field 'mIvPendant6'", ImageView.class);
    target.mIvPendant7 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_7, "field 'mIvPendant7'", ImageView.class);
    target.mIvPendant8 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_8, "field 'mIvPendant8'", ImageView.class);
    target.mIvPendant9 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_9, "field 'mIvPendant9'", ImageView.class);
    target.mIvPendant10 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_10, "field 'mIvPendant10'", ImageView.class);
    target.mIvPendant1 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_1, "field 'mIvPendant1'", ImageView.class);
    target.mIvPendant3 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_3, "field 'mIvPendant3'", ImageView.class);
    target.mIvPendant2 = Utils.findRequiredViewAsType(source, R.id.iv_pendant_2, "field 'mIvPendant2'", ImageView.class);
    target.mIvHomeNiceNumber = Utils.findRequiredViewAsType(source, R.id.iv_home_nice_number, "field 'mIvHomeNiceNumber'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local, so the field can be cleared before the views are nulled
    // through the local.
    HerHomeActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this assignment the binding cannot be unbound again, whatever happens to the activity
    // afterwards.
    this.target = null;

    // Every field assigned in the constructor is reset here. A field added there but not here
    // would keep holding its view after unbind.
    target.mIvHerBg = null;
    target.mIvHerBack = null;
    target.mTvHerId = null;
    target.mTvHerLahei = null;
    target.mTvHerName = null;
    target.mTvHerSigned = null;
    target.mTvHerLocation = null;
    target.mTvHerFans = null;
    target.mTvHerFansNumber = null;
    target.mLlyFragmentMeFans = null;
    target.mTvHerAttention = null;
    target.mTvHerAttentionNumber = null;
    target.mLlyHerAttentions = null;
    target.mTvHerFriend = null;
    target.mTvHerFriendNumber = null;
    target.mLlyHerFriend = null;
    target.mIvHerHead = null;
    target.mTvHerGrade = null;
    target.mLlyHerGrade = null;
    target.mIvHerSense = null;
    target.mTvHerPopularNumber = null;
    target.mTvHerSingNumber = null;
    target.mTvHerOnline = null;
    target.mTvHerCouple = null;
    target.mIvHerMedalAway = null;
    target.mTvHerMedalMax = null;
    target.mRlyHerMedal = null;
    target.mIvHerGiftAway = null;
    target.mTvHerGiftGreat = null;
    target.mRlyHerGift = null;
    target.mIvHerLook = null;
    target.mTvHerWordOperating = null;
    target.mTvHerAttentionOperating = null;
    target.mTvHerJinyan = null;
    target.mTvHerJiejin = null;
    target.mTvHerFenghao = null;
    target.mTvHerJiefeng = null;
    target.mLlyHerOperating = null;
    // The pendant fields are cleared in the same order in which they were looked up.
    target.mIvPendant4 = null;
    target.mIvPendant5 = null;
    target.mIvPendant6 = null;
    target.mIvPendant7 = null;
    target.mIvPendant8 = null;
    target.mIvPendant9 = null;
    target.mIvPendant10 = null;
    target.mIvPendant1 = null;
    target.mIvPendant3 = null;
    target.mIvPendant2 = null;
    target.mIvHomeNiceNumber = null;
  }
}
