/*
 * Connects HouseAttention2Fragment's view fields to the views of an inflated layout, and later
 * clears them. The constructor finds each field's view by id in the source view and casts it to
 * the field's type. unbind nulls the same fields and drops the fragment reference, so it can
 * succeed only once.
 */
package cn.gardavio.myktv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HouseAttention2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeat call.
   */
  private HouseAttention2Fragment target;

  @UiThread
  public HouseAttention2Fragment_ViewBinding(HouseAttention2Fragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, fails the binding with the
    // quoted field name in the message.
    target.mTvAttentionMine = Utils.findRequiredViewAsType(source, R.id.tv_attention_mine, "field 'mTvAttentionMine'", TextView.class);
    target.mTvAttentionMore = Utils.findRequiredViewAsType(source, R.id.tv_attention_more, "field 'mTvAttentionMore'", TextView.class);
    target.mRcvAttentionTop = Utils.findRequiredViewAsType(source, R.id.rcv_attention_top, "field 'mRcvAttentionTop'", RecyclerView.class);
    target.mLlyAttentionFull = Utils.findRequiredViewAsType(source, R.id.lly_attention_full, "field 'mLlyAttentionFull'", LinearLayout.class);
    target.mIvAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'mIvAttention'", ImageView.class);
    target.mTvAttentionNot = Utils.findRequiredViewAsType(source, R.id.tv_attention_not, "field 'mTvAttentionNot'", TextView.class);
    target.mTvAttentionAfter = Utils.findRequiredViewAsType(source, R.id.tv_attention_after, "field 'mTvAttentionAfter'", TextView.class);
    target.mLlyAttentionFindHouse = Utils.findRequiredViewAsType(source, R.id.lly_attention_find_house, "field 'mLlyAttentionFindHouse'", LinearLayout.class);
    target.mLlyAttentionEmpty = Utils.findRequiredViewAsType(source, R.id.lly_attention_empty, "field 'mLlyAttentionEmpty'", LinearLayout.class);
    target.mTvAttentionAbility = Utils.findRequiredViewAsType(source, R.id.tv_attention_ability, "field 'mTvAttentionAbility'", TextView.class);
    target.mRcvAttentionAbility = Utils.findRequiredViewAsType(source, R.id.rcv_attention_ability, "field 'mRcvAttentionAbility'", RecyclerView.class);
    target.mTvAttentionAbilityAll = Utils.findRequiredViewAsType(source, R.id.tv_attention_ability_all, "field 'mTvAttentionAbilityAll'", TextView.class);
    target.mLlyAttentionAbility = Utils.findRequiredViewAsType(source, R.id.lly_attention_ability, "field 'mLlyAttentionAbility'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseAttention2Fragment target = this.target;
    // A second call throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before any field is touched.
    this.target = null;

    // Every field bound in the constructor is set back to null, releasing the fragment's
    // references into the view hierarchy.
    target.mTvAttentionMine = null;
    target.mTvAttentionMore = null;
    target.mRcvAttentionTop = null;
    target.mLlyAttentionFull = null;
    target.mIvAttention = null;
    target.mTvAttentionNot = null;
    target.mTvAttentionAfter = null;
    target.mLlyAttentionFindHouse = null;
    target.mLlyAttentionEmpty = null;
    target.mTvAttentionAbility = null;
    target.mRcvAttentionAbility = null;
    target.mTvAttentionAbilityAll = null;
    target.mLlyAttentionAbility = null;
  }
}
