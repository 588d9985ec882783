/*
 * Binds SignInActivity's eight view fields from its layout and clears them on unbind: each id
 * lookup is required and type-checked, and clearing target first makes a repeated unbind throw.
 */
package cn.gardavio.myktv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  public SignInActivity_ViewBinding(SignInActivity target) {
    // Defaults the lookup root to the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    target.mIvSignInBack = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_back, "field 'mIvSignInBack'", ImageView.class);
    target.mTvSignIngRule = Utils.findRequiredViewAsType(source, R.id.tv_sign_ing_rule, "field 'mTvSignIngRule'", TextView.class);
    // Both RecyclerViews are required; the activity's initView uses them without null checks, so
    // binding must succeed before it runs.
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    target.mTvSignInDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_date, "field 'mTvSignInDate'", TextView.class);
    target.mTvSignInDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_days, "field 'mTvSignInDays'", TextView.class);
    target.mTvSignInNone = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_none, "field 'mTvSignInNone'", TextView.class);
    target.mTvSignInDistance = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_distance, "field 'mTvSignInDistance'", TextView.class);
    target.mRcViewGet = Utils.findRequiredViewAsType(source, R.id.rc_view_get, "field 'mRcViewGet'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second call fails the check above.
    this.target = null;

    target.mIvSignInBack = null;
    target.mTvSignIngRule = null;
    target.mRcView = null;
    target.mTvSignInDate = null;
    target.mTvSignInDays = null;
    target.mTvSignInNone = null;
    target.mTvSignInDistance = null;
    target.mRcViewGet = null;
  }
}
