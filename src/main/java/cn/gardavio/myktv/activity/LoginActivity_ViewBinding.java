/*
 * Finds the login screen's thirteen views under a root view and writes each one into the matching
 * LoginActivity field, then sets all of them back to null on unbind. Every lookup runs in the
 * constructor and fails at once if a view is missing. Those fields are assigned directly, so they
 * must stay non-private and in this package. Unbind may be called only once per instance.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class LoginActivity_ViewBinding implements Unbinder {

  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private LoginActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * lookups below find nothing and throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mIvUsernameTitle = Utils.findRequiredViewAsType(source, R.id.iv_username_title, "field 'mIvUsernameTitle'", ImageView.class);
    target.mEtLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'mEtLoginUsername'", EditText.class);
    target.mIvCodeTitle = Utils.findRequiredViewAsType(source, R.id.iv_code_title, "field 'mIvCodeTitle'", ImageView.class);
    target.mEtLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'mEtLoginCode'", EditText.class);
    target.mTvLoginVerify = Utils.findRequiredViewAsType(source, R.id.tv_login_verify, "field 'mTvLoginVerify'", TextView.class);
    target.mIvLoginGouzhu = Utils.findRequiredViewAsType(source, R.id.iv_login_gouzhu, "field 'mIvLoginGouzhu'", ImageView.class);
    target.mIvLoginMeigouzhu = Utils.findRequiredViewAsType(source, R.id.iv_login_meigouzhu, "field 'mIvLoginMeigouzhu'", ImageView.class);
    target.mTvLoginPrivate = Utils.findRequiredViewAsType(source, R.id.tv_login_private, "field 'mTvLoginPrivate'", TextView.class);
    target.mLlyLoginAgreement = Utils.findRequiredViewAsType(source, R.id.lly_login_agreement, "field 'mLlyLoginAgreement'", LinearLayout.class);
    target.mIvLoginQq = Utils.findRequiredViewAsType(source, R.id.iv_login_qq, "field 'mIvLoginQq'", ImageView.class);
    target.mIvLoginWeixin = Utils.findRequiredViewAsType(source, R.id.iv_login_weixin, "field 'mIvLoginWeixin'", ImageView.class);
    target.mTvLoginOperate = Utils.findRequiredViewAsType(source, R.id.tv_login_operate, "field 'mTvLoginOperate'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before any view is nulled, so a repeated call
    // throws instead of touching the activity again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mIvUsernameTitle = null;
    target.mEtLoginUsername = null;
    target.mIvCodeTitle = null;
    target.mEtLoginCode = null;
    target.mTvLoginVerify = null;
    target.mIvLoginGouzhu = null;
    target.mIvLoginMeigouzhu = null;
    target.mTvLoginPrivate = null;
    target.mLlyLoginAgreement = null;
    target.mIvLoginQq = null;
    target.mIvLoginWeixin = null;
    target.mTvLoginOperate = null;
  }
}
