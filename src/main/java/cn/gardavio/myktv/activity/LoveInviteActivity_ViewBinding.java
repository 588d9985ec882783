/*
 * Finds the love-invite screen's fifteen views under a root view and writes each one into the
 * matching LoveInviteActivity field, then sets them all back to null on unbind. Every lookup runs
 * in the constructor and fails at once if a view is missing or of the wrong class. Because the
 * fields are assigned directly, they must stay non-private and in this package. Unbind may run
 * only once per instance.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class LoveInviteActivity_ViewBinding implements Unbinder {

  /**
   * The activity being bound; unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  private LoveInviteActivity target;

  /**
   * Searches from the window's decor view, so setContentView must have run first or every required
   * lookup throws.
   */
  public LoveInviteActivity_ViewBinding(LoveInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoveInviteActivity_ViewBinding(LoveInviteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view does not match the given class; the
    // quoted field name appears in that error message.
    target.mIvAudiMarring = Utils.findRequiredViewAsType(source, R.id.iv_audi_marring, "field 'mIvAudiMarring'", ImageView.class);
    target.mIvAudiAway = Utils.findRequiredViewAsType(source, R.id.iv_audi_away, "field 'mIvAudiAway'", ImageView.class);
    target.mTvAudiLimited = Utils.findRequiredViewAsType(source, R.id.tv_audi_limited, "field 'mTvAudiLimited'", TextView.class);
    // The avatar and gift slots are checked as CircleImageView, so the layout must use that class
    // or a subclass at these ids.
    target.mIvAudiMaleHead = Utils.findRequiredViewAsType(source, R.id.iv_audi_male_head, "field 'mIvAudiMaleHead'", CircleImageView.class);
    target.mTvAudiMaleName = Utils.findRequiredViewAsType(source, R.id.tv_audi_male_name, "field 'mTvAudiMaleName'", TextView.class);
    target.mIvAudiFemaleHead = Utils.findRequiredViewAsType(source, R.id.iv_audi_female_head, "field 'mIvAudiFemaleHead'", CircleImageView.class);
    target.mTvAudiFemaleName = Utils.findRequiredViewAsType(source, R.id.tv_audi_female_name, "field 'mTvAudiFemaleName'", TextView.class);
    target.mIvAudiGiftLeft = Utils.findRequiredViewAsType(source, R.id.iv_audi_gift_left, "field 'mIvAudiGiftLeft'", CircleImageView.class);
    target.mTvAudiGiftLeftValue = Utils.findRequiredViewAsType(source, R.id.tv_audi_gift_left_value, "field 'mTvAudiGiftLeftValue'", TextView.class);
    target.mIvAudiGiftRight = Utils.findRequiredViewAsType(source, R.id.iv_audi_gift_right, "field 'mIvAudiGiftRight'", CircleImageView.class);
    target.mTvAudiGiftRightValue = Utils.findRequiredViewAsType(source, R.id.tv_audi_gift_right_value, "field 'mTvAudiGiftRightValue'", TextView.class);
    target.mIvAudiMoneyBag = Utils.findRequiredViewAsType(source, R.id.iv_audi_money_bag, "field 'mIvAudiMoneyBag'", ImageView.class);
    target.mTvAudiMoneyBagRandom = Utils.findRequiredViewAsType(source, R.id.tv_audi_money_bag_random, "field 'mTvAudiMoneyBagRandom'", TextView.class);
    target.mTvAudiGiveGiftRandom = Utils.findRequiredViewAsType(source, R.id.tv_audi_give_gift_random, "field 'mTvAudiGiveGiftRandom'", TextView.class);
    target.mTvAudiOperating = Utils.findRequiredViewAsType(source, R.id.tv_audi_operating, "field 'mTvAudiOperating'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled first, so a second unbind throws instead of
    // clearing the activity's views again.
    LoveInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAudiMarring = null;
    target.mIvAudiAway = null;
    target.mTvAudiLimited = null;
    target.mIvAudiMaleHead = null;
    target.mTvAudiMaleName = null;
    target.mIvAudiFemaleHead = null;
    target.mTvAudiFemaleName = null;
    target.mIvAudiGiftLeft = null;
    target.mTvAudiGiftLeftValue = null;
    target.mIvAudiGiftRight = null;
    target.mTvAudiGiftRightValue = null;
    target.mIvAudiMoneyBag = null;
    target.mTvAudiMoneyBagRandom = null;
    target.mTvAudiGiveGiftRandom = null;
    target.mTvAudiOperating = null;
  }
}
