/*
 * Copies view references out of an inflated layout into the fields of a MeFragment, and later
 * clears them again. The constructor looks up each view by resource id under the given root view
 * and assigns it, already cast, to the matching field. unbind reverses this by nulling the same
 * fields. The two methods share one piece of state, the target reference, which is set on
 * construction and dropped on the first unbind so that a second unbind is refused. Construction
 * needs the inflated layout that declares every id used here, and unbind belongs where the
 * fragment's views are torn down.
 */
package cn.gardavio.myktv.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;
import cn.gardavio.myktv.widget.CycleViewPager;
import cn.gardavio.myktv.widget.StickyScrollView;

/**
 * The fragment keeps the returned Unbinder so it can release these view fields later; this binder
 * holds the link back to the fragment until then.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; unbind treats a null value as proof
   * that the bindings were already cleared.
   */
  private MeFragment target;

  /**
   * Every lookup searches under source, so source must be the root of the layout that declares all
   * sixty ids. If an id is missing or a view has another type, the lookup throws and the
   * constructor stops. Fields above that line are then assigned, and those below keep their
   * previous values.
   */
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // Each call finds the view with the given id, casts it to the class in the last argument and
    // returns it. The quoted text only labels the field in a failure message; for example, "field
    // 'mIvFragmentMeBackground'" is reported when iv_fragment_me_background is absent.
    target.mIvFragmentMeBackground = Utils.findRequiredViewAsType(source, R.id.iv_fragment_me_background, "field 'mIvFragmentMeBackground'", ImageView.class);
    target.mTvFragmentMeId = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_id, "field 'mTvFragmentMeId'", TextView.class);
    target.mIvFragmentMeInto = Utils.findRequiredViewAsType(source, R.id.iv_fragment_me_into, "field 'mIvFragmentMeInto'", ImageView.class);
    target.mTvFragmentMeCustomer = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_customer, "field 'mTvFragmentMeCustomer'", TextView.class);
    target.mIvFragmentMeGender = Utils.findRequiredViewAsType(source, R.id.iv_fragment_me_gender, "field 'mIvFragmentMeGender'", ImageView.class);
    target.mTvFragmentMeLevel = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_level, "field 'mTvFragmentMeLevel'", TextView.class);
    target.mTvFragmentMeSigned = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_signed, "field 'mTvFragmentMeSigned'", TextView.class);
    target.mTvFragmentMeLocation = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_location, "field 'mTvFragmentMeLocation'", TextView.class);
    // The fans, attention, kmoney and housemoney blocks each bind three views: a label TextView, a
    // number TextView and a LinearLayout with the same suffix. This lets the fragment reach the
    // figure and its container separately.
    target.mTvFragmentMeFans = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_fans, "field 'mTvFragmentMeFans'", TextView.class);
    target.mTvFragmentMeFansNumber = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_fans_number, "field 'mTvFragmentMeFansNumber'", TextView.class);
    target.mLlyFragmentMeFans = Utils.findRequiredViewAsType(source, R.id.lly_fragment_me_fans, "field 'mLlyFragmentMeFans'", LinearLayout.class);
    target.mTvFragmentMeAttention = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_attention, "field 'mTvFragmentMeAttention'", TextView.class);
    target.mTvFragmentMeAttentionNumber = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_attention_number, "field 'mTvFragmentMeAttentionNumber'", TextView.class);
    target.mLlyFragmentMeAttentions = Utils.findRequiredViewAsType(source, R.id.lly_fragment_me_attentions, "field 'mLlyFragmentMeAttentions'", LinearLayout.class);
    target.mTvFragmentMeKmoney = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_kmoney, "field 'mTvFragmentMeKmoney'", TextView.class);
    target.mTvFragmentMeKmoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_kmoney_number, "field 'mTvFragmentMeKmoneyNumber'", TextView.class);
    target.mLlyFragmentMeKmoney = Utils.findRequiredViewAsType(source, R.id.lly_fragment_me_kmoney, "field 'mLlyFragmentMeKmoney'", LinearLayout.class);
    target.mTvFragmentMeHousemoney = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_housemoney, "field 'mTvFragmentMeHousemoney'", TextView.class);
    target.mTvFragmentMeHousemoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_housemoney_number, "field 'mTvFragmentMeHousemoneyNumber'", TextView.class);
    target.mLlyFragmentMeHousemoney = Utils.findRequiredViewAsType(source, R.id.lly_fragment_me_housemoney, "field 'mLlyFragmentMeHousemoney'", LinearLayout.class);
    // This is the only field bound as CircleImageView rather than plain ImageView, so the view
    // under iv_me_head must be that widget class or the cast in the lookup fails.
    target.mIvMeHead = Utils.findRequiredViewAsType(source, R.id.iv_me_head, "field 'mIvMeHead'", CircleImageView.class);
    // From grade through dress the bindings come in pairs, a TextView followed by a LinearLayout
    // with the same suffix.
    target.mTvFragmentMeGrade = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_grade, "field 'mTvFragmentMeGrade'", TextView.class);
    target.mLlyFragmentMeGrade = Utils.findRequiredViewAsType(source, R.id.lly_fragment_me_grade, "field 'mLlyFragmentMeGrade'", LinearLayout.class);
    target.mTvFragmentMeVip = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_vip, "field 'mTvFragmentMeVip'", TextView.class);
    target.mLlyFragmentMeVip = Utils.findRequiredViewAsType(source, R.id.lly_fragment_me_vip, "field 'mLlyFragmentMeVip'", LinearLayout.class);
    target.mTvFragmentMeHouse = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_house, "field 'mTvFragmentMeHouse'", TextView.class);
    target.mLlyFragmentMeHouse = Utils.findRequiredViewAsType(source, R.id.lly_fragment_me_house, "field 'mLlyFragmentMeHouse'", LinearLayout.class);
    target.mTvFragmentMeFriend = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_friend, "field 'mTvFragmentMeFriend'", TextView.class);
    target.mLlyFragmentMeFriend = Utils.findRequiredViewAsType(source, R.id.lly_fragment_me_friend, "field 'mLlyFragmentMeFriend'", LinearLayout.class);
    target.mTvFragmentMeCouple = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_couple, "field 'mTvFragmentMeCouple'", TextView.class);
    target.mLlyFragmentMeCouple = Utils.findRequiredViewAsType(source, R.id.lly_fragment_me_couple, "field 'mLlyFragmentMeCouple'", LinearLayout.class);
    target.mTvFragmentMeWallet = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_wallet, "field 'mTvFragmentMeWallet'", TextView.class);
    target.mLlyFragmentMeWallet = Utils.findRequiredViewAsType(source, R.id.lly_fragment_me_wallet, "field 'mLlyFragmentMeWallet'", LinearLayout.class);
    target.mTvFragmentMeHonour = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_honour, "field 'mTvFragmentMeHonour'", TextView.class);
    target.mLlyFragmentMeHonour = Utils.findRequiredViewAsType(source, R.id.lly_fragment_me_honour, "field 'mLlyFragmentMeHonour'", LinearLayout.class);
    target.mTvFragmentMeAction = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_action, "field 'mTvFragmentMeAction'", TextView.class);
    target.mLlyFragmentMeAction = Utils.findRequiredViewAsType(source, R.id.lly_fragment_me_action, "field 'mLlyFragmentMeAction'", LinearLayout.class);
    target.mTvFragmentMeState = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_state, "field 'mTvFragmentMeState'", TextView.class);
    target.mLlyFragmentMeState = Utils.findRequiredViewAsType(source, R.id.lly_fragment_me_state, "field 'mLlyFragmentMeState'", LinearLayout.class);
    target.mTvFragmentMeDress = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_dress, "field 'mTvFragmentMeDress'", TextView.class);
    target.mLlyFragmentMeDress = Utils.findRequiredViewAsType(source, R.id.lly_fragment_me_dress, "field 'mLlyFragmentMeDress'", LinearLayout.class);
    // Bound as CycleViewPager; the declared class here, not the img prefix of the id, decides what
    // the layout must contain at img_hot_activity.
    target.mImgHotActivity = Utils.findRequiredViewAsType(source, R.id.img_hot_activity, "field 'mImgHotActivity'", CycleViewPager.class);
    target.mTvFragmentMeFound = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_found, "field 'mTvFragmentMeFound'", TextView.class);
    target.mTvFragmentMeFoundNumber = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_found_number, "field 'mTvFragmentMeFoundNumber'", TextView.class);
    // The found block is the only one whose container is a RelativeLayout, alongside a label and a
    // number TextView.
    target.mRlyFragmentMeFound = Utils.findRequiredViewAsType(source, R.id.rly_fragment_me_found, "field 'mRlyFragmentMeFound'", RelativeLayout.class);
    target.mTvFragmentMeGiftMessage = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_gift_message, "field 'mTvFragmentMeGiftMessage'", TextView.class);
    target.mTvFragmentMeShow = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_show, "field 'mTvFragmentMeShow'", TextView.class);
    target.mTvFragmentMeMedal = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_medal, "field 'mTvFragmentMeMedal'", TextView.class);
    target.mTvFragmentMeSetting = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_setting, "field 'mTvFragmentMeSetting'", TextView.class);
    // The layout's scroll_view must be a StickyScrollView; a view of another class there fails the
    // type check in this lookup.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", StickyScrollView.class);
    // The ten pendant images are bound in the order 4 to 10, then 1, 3 and 2. Each lookup is
    // independent, so the order has no effect on the result, and unbind clears them in the same
    // order.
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
  }

  @Override
  public void unbind() {
    // Reads the target into a local before the check, so the field can be cleared first and the
    // local still used to null the view fields.
    MeFragment target = this.target;
    // A second call finds target null and throws, so each binder can be released only once.
    // RankDayFragment.onDestroyView therefore nulls its Unbinder after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the field clears marks this binder as used; from here on it
    // keeps no link to the fragment.
    this.target = null;

    // Nulls all sixty fields the constructor set, in the same order, so the fragment no longer
    // points at views of a destroyed layout. Fragment code that reads these fields after unbind
    // sees null.
    target.mIvFragmentMeBackground = null;
    target.mTvFragmentMeId = null;
    target.mIvFragmentMeInto = null;
    target.mTvFragmentMeCustomer = null;
    target.mIvFragmentMeGender = null;
    target.mTvFragmentMeLevel = null;
    target.mTvFragmentMeSigned = null;
    target.mTvFragmentMeLocation = null;
    target.mTvFragmentMeFans = null;
    target.mTvFragmentMeFansNumber = null;
    target.mLlyFragmentMeFans = null;
    target.mTvFragmentMeAttention = null;
    target.mTvFragmentMeAttentionNumber = null;
    target.mLlyFragmentMeAttentions = null;
    target.mTvFragmentMeKmoney = null;
    target.mTvFragmentMeKmoneyNumber = null;
    target.mLlyFragmentMeKmoney = null;
    target.mTvFragmentMeHousemoney = null;
    target.mTvFragmentMeHousemoneyNumber = null;
    target.mLlyFragmentMeHousemoney = null;
    target.mIvMeHead = null;
    target.mTvFragmentMeGrade = null;
    target.mLlyFragmentMeGrade = null;
    target.mTvFragmentMeVip = null;
    target.mLlyFragmentMeVip = null;
    target.mTvFragmentMeHouse = null;
    target.mLlyFragmentMeHouse = null;
    target.mTvFragmentMeFriend = null;
    target.mLlyFragmentMeFriend = null;
    target.mTvFragmentMeCouple = null;
    target.mLlyFragmentMeCouple = null;
    target.mTvFragmentMeWallet = null;
    target.mLlyFragmentMeWallet = null;
    target.mTvFragmentMeHonour = null;
    target.mLlyFragmentMeHonour = null;
    target.mTvFragmentMeAction = null;
    target.mLlyFragmentMeAction = null;
    target.mTvFragmentMeState = null;
    target.mLlyFragmentMeState = null;
    target.mTvFragmentMeDress = null;
    target.mLlyFragmentMeDress = null;
    target.mImgHotActivity = null;
    target.mTvFragmentMeFound = null;
    target.mTvFragmentMeFoundNumber = null;
    target.mRlyFragmentMeFound = null;
    target.mTvFragmentMeGiftMessage = null;
    target.mTvFragmentMeShow = null;
    target.mTvFragmentMeMedal = null;
    target.mTvFragmentMeSetting = null;
    target.mScrollView = null;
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
  }
}
