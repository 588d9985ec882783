/*
 * Looks up fifteen views of a VipActivity by resource id, casts each to its expected type and
 * stores it in the matching activity field, then clears those fields again on unbind. The
 * constructor fills every field at once, and one unbind call empties them all.
 * Utils.findRequiredViewAsType gets the field name as text so that a missing or wrongly typed view
 * can be reported by name.
 */
package cn.gardavio.myktv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * Uses the window's decor view as the search root, so each id must exist somewhere in the
   * activity's full view tree.
   */
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Keeps the target so unbind can clear the same object later; each lookup writes straight into a
   * field of the activity.
   */
  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    target.mIvVipBack = Utils.findRequiredViewAsType(source, R.id.iv_vip_back, "field 'mIvVipBack'", ImageView.class);
    target.mTvVipGive = Utils.findRequiredViewAsType(source, R.id.tv_vip_give, "field 'mTvVipGive'", TextView.class);
    target.mTvVipDes = Utils.findRequiredViewAsType(source, R.id.tv_vip_des, "field 'mTvVipDes'", TextView.class);
    target.mIvVipHead = Utils.findRequiredViewAsType(source, R.id.iv_vip_head, "field 'mIvVipHead'", CircleImageView.class);
    target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
    target.mTvVipBrand = Utils.findRequiredViewAsType(source, R.id.tv_vip_brand, "field 'mTvVipBrand'", TextView.class);
    target.mTvVipSigned = Utils.findRequiredViewAsType(source, R.id.tv_vip_signed, "field 'mTvVipSigned'", TextView.class);
    target.mTvVipGrade = Utils.findRequiredViewAsType(source, R.id.tv_vip_grade, "field 'mTvVipGrade'", TextView.class);
    target.mProgressbarVip = Utils.findRequiredViewAsType(source, R.id.progressbar_vip, "field 'mProgressbarVip'", ProgressBar.class);
    target.mTvVipTotal = Utils.findRequiredViewAsType(source, R.id.tv_vip_total, "field 'mTvVipTotal'", TextView.class);
    target.mTvVipBegin = Utils.findRequiredViewAsType(source, R.id.tv_vip_begin, "field 'mTvVipBegin'", TextView.class);
    target.mTvVipDistance = Utils.findRequiredViewAsType(source, R.id.tv_vip_distance, "field 'mTvVipDistance'", TextView.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    target.mTvVipProgress = Utils.findRequiredViewAsType(source, R.id.tv_vip_progress, "field 'mTvVipProgress'", TextView.class);
    target.mTvVipEnd = Utils.findRequiredViewAsType(source, R.id.tv_vip_end, "field 'mTvVipEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the target and then nulling it makes unbind one-shot, so a second call finds null
    // and throws instead of clearing twice.
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVipBack = null;
    target.mTvVipGive = null;
    target.mTvVipDes = null;
    target.mIvVipHead = null;
    target.mTvVipName = null;
    target.mTvVipBrand = null;
    target.mTvVipSigned = null;
    target.mTvVipGrade = null;
    target.mProgressbarVip = null;
    target.mTvVipTotal = null;
    target.mTvVipBegin = null;
    target.mTvVipDistance = null;
    target.mRcView = null;
    target.mTvVipProgress = null;
    target.mTvVipEnd = null;
  }
}
