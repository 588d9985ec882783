/*
 * Looks up the gift count, double badge, gift icon, signed mark and content area of a daily
 * check-in cell by id and stores them in SignInDaysAdapter.SignInViewHolder, and unbind sets them
 * back to null. Each lookup throws if the id is missing or the view has another class, with the
 * quoted field name in the message.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class SignInDaysAdapter$SignInViewHolder_ViewBinding implements Unbinder {
  private SignInDaysAdapter.SignInViewHolder target;

  public SignInDaysAdapter$SignInViewHolder_ViewBinding(SignInDaysAdapter.SignInViewHolder target, View source) {
    this.target = target;

    target.mTvGridNumber = Utils.findRequiredViewAsType(source, R.id.tv_grid_number, "field 'mTvGridNumber'", TextView.class);
    target.mIvGridDouble = Utils.findRequiredViewAsType(source, R.id.iv_grid_double, "field 'mIvGridDouble'", ImageView.class);
    target.mIvGridIcon = Utils.findRequiredViewAsType(source, R.id.iv_grid_icon, "field 'mIvGridIcon'", ImageView.class);
    target.mIvGridSigned = Utils.findRequiredViewAsType(source, R.id.iv_grid_signed, "field 'mIvGridSigned'", ImageView.class);
    target.mRlyGridContent = Utils.findRequiredViewAsType(source, R.id.rly_grid_content, "field 'mRlyGridContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields makes any later unbind fail the null check with
    // IllegalStateException.
    SignInDaysAdapter.SignInViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGridNumber = null;
    target.mIvGridDouble = null;
    target.mIvGridIcon = null;
    target.mIvGridSigned = null;
    target.mRlyGridContent = null;
  }
}
