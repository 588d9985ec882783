/*
 * Binds the three views of a red packet row into RedPacketItemAdapter.PacketViewHolder by id and
 * clears them again on unbind. Each lookup throws if the id is missing or the view has another
 * class, and a second unbind throws IllegalStateException.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class RedPacketItemAdapter$PacketViewHolder_ViewBinding implements Unbinder {
  private RedPacketItemAdapter.PacketViewHolder target;

  public RedPacketItemAdapter$PacketViewHolder_ViewBinding(RedPacketItemAdapter.PacketViewHolder target, View source) {
    this.target = target;

    target.mIvItemHead = Utils.findRequiredViewAsType(source, R.id.iv_item_head, "field 'mIvItemHead'", ImageView.class);
    // The layout view with id iv_item_money must be a TextView, or this lookup throws.
    target.mIvItemMoney = Utils.findRequiredViewAsType(source, R.id.iv_item_money, "field 'mIvItemMoney'", TextView.class);
    target.mTvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'mTvItemTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPacketItemAdapter.PacketViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvItemHead = null;
    target.mIvItemMoney = null;
    target.mTvItemTime = null;
  }
}
