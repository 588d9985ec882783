/*
 * Finds the gift icon, gift count and claim-status views of a streak reward row by id and stores
 * them in SignInContinuousAdapter.SignGetViewHolder, then clears them on unbind. Each lookup
 * throws when the id is missing or the view has the wrong class, and a second unbind throws
 * IllegalStateException.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class SignInContinuousAdapter$SignGetViewHolder_ViewBinding implements Unbinder {
  private SignInContinuousAdapter.SignGetViewHolder target;

  public SignInContinuousAdapter$SignGetViewHolder_ViewBinding(SignInContinuousAdapter.SignGetViewHolder target,
      View source) {
    this.target = target;

    target.mIvGetGift = Utils.findRequiredViewAsType(source, R.id.iv_get_gift, "field 'mIvGetGift'", ImageView.class);
    target.mTvGetNumber = Utils.findRequiredViewAsType(source, R.id.tv_get_number, "field 'mTvGetNumber'", TextView.class);
    target.mTvGetStatus = Utils.findRequiredViewAsType(source, R.id.tv_get_status, "field 'mTvGetStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields means the null check catches any repeat call.
    SignInContinuousAdapter.SignGetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGetGift = null;
    target.mTvGetNumber = null;
    target.mTvGetStatus = null;
  }
}
