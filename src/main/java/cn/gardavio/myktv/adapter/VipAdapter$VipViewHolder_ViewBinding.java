/*
 * Connects the four views of a VIP row to a VipViewHolder's fields by id: background image, icon,
 * name and description. unbind clears them again.
 */
package cn.gardavio.myktv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class VipAdapter$VipViewHolder_ViewBinding implements Unbinder {
  private VipAdapter.VipViewHolder target;

  @UiThread
  public VipAdapter$VipViewHolder_ViewBinding(VipAdapter.VipViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.mIvVipBg = Utils.findRequiredViewAsType(source, R.id.iv_vip_bg, "field 'mIvVipBg'", ImageView.class);
    target.mIvVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'mIvVipIcon'", ImageView.class);
    target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
    target.mTvVipDes = Utils.findRequiredViewAsType(source, R.id.tv_vip_des, "field 'mTvVipDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipAdapter.VipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running twice.
    this.target = null;

    target.mIvVipBg = null;
    target.mIvVipIcon = null;
    target.mTvVipName = null;
    target.mTvVipDes = null;
  }
}
