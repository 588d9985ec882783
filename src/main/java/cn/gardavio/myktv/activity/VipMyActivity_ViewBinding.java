/*
 * Finds the eight views that VipMyActivity declares with @BindView inside a root view, casts each
 * to its declared type and assigns it to the matching field; unbind later nulls those same fields.
 * The one-argument constructor searches the window's decor view. The ids here must stay in step
 * with the activity's annotations, because a missing id makes the lookup fail during construction.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class VipMyActivity_ViewBinding implements Unbinder {
  private VipMyActivity target;

  public VipMyActivity_ViewBinding(VipMyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipMyActivity_ViewBinding(VipMyActivity target, View source) {
    this.target = target;

    target.mIvVipMyBack = Utils.findRequiredViewAsType(source, R.id.iv_vip_my_back, "field 'mIvVipMyBack'", ImageView.class);
    target.mIvVipHead = Utils.findRequiredViewAsType(source, R.id.iv_vip_head, "field 'mIvVipHead'", CircleImageView.class);
    target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
    target.mTvVipStar = Utils.findRequiredViewAsType(source, R.id.tv_vip_star, "field 'mTvVipStar'", TextView.class);
    target.mProgressbarVip = Utils.findRequiredViewAsType(source, R.id.progressbar_vip, "field 'mProgressbarVip'", ProgressBar.class);
    target.mTvVipProgress = Utils.findRequiredViewAsType(source, R.id.tv_vip_progress, "field 'mTvVipProgress'", TextView.class);
    target.mTvMyLeaveScore = Utils.findRequiredViewAsType(source, R.id.tv_my_leave_score, "field 'mTvMyLeaveScore'", TextView.class);
    target.mIvVipStar = Utils.findRequiredViewAsType(source, R.id.iv_vip_star, "field 'mIvVipStar'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing the stored target lets unbind run only once; a repeat call throws
    // IllegalStateException.
    VipMyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVipMyBack = null;
    target.mIvVipHead = null;
    target.mTvVipName = null;
    target.mTvVipStar = null;
    target.mProgressbarVip = null;
    target.mTvVipProgress = null;
    target.mTvMyLeaveScore = null;
    target.mIvVipStar = null;
  }
}
