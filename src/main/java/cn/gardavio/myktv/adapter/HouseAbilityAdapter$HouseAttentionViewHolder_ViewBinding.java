/*
 * Wires the six views of a followed-room row into the fields of
 * HouseAbilityAdapter.HouseAttentionViewHolder and later clears them. The constructor fills the
 * fields when the holder binds itself through ButterKnife. Unbind reverses that and may run only
 * once per instance.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class HouseAbilityAdapter$HouseAttentionViewHolder_ViewBinding implements Unbinder {
  private HouseAbilityAdapter.HouseAttentionViewHolder target;

  public HouseAbilityAdapter$HouseAttentionViewHolder_ViewBinding(
      HouseAbilityAdapter.HouseAttentionViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType looks each id up under source and throws IllegalStateException when
    // the view is absent or has another type; the quoted field description goes into that message.
    // A row layout lacking any of these ids therefore fails when the holder is created.
    target.mIvHouseAttentionImg = Utils.findRequiredViewAsType(source, R.id.iv_house_attention_img, "field 'mIvHouseAttentionImg'", ImageView.class);
    target.mTvHouseAttentionCity = Utils.findRequiredViewAsType(source, R.id.tv_house_attention_city, "field 'mTvHouseAttentionCity'", TextView.class);
    target.mIvHouseAttentionHead = Utils.findRequiredViewAsType(source, R.id.iv_house_attention_head, "field 'mIvHouseAttentionHead'", CircleImageView.class);
    target.mIvHouseAttentionVip = Utils.findRequiredViewAsType(source, R.id.iv_house_attention_vip, "field 'mIvHouseAttentionVip'", ImageView.class);
    target.mTvHouseAttentionName = Utils.findRequiredViewAsType(source, R.id.tv_house_attention_name, "field 'mTvHouseAttentionName'", TextView.class);
    target.mTvHouseAttentionKeep = Utils.findRequiredViewAsType(source, R.id.tv_house_attention_keep, "field 'mTvHouseAttentionKeep'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseAbilityAdapter.HouseAttentionViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call finds null and throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.mIvHouseAttentionImg = null;
    target.mTvHouseAttentionCity = null;
    target.mIvHouseAttentionHead = null;
    target.mIvHouseAttentionVip = null;
    target.mTvHouseAttentionName = null;
    target.mTvHouseAttentionKeep = null;
  }
}
