/*
 * Wires the views of SettingActivity's layout into its fields and later releases them.
 * Construction looks up each id under a root view, casts it to the field's declared type and
 * assigns it straight into the activity's package-visible fields; unbind clears the same fields.
 * The activity's content view must already be set, because every lookup is required and a missing
 * or mistyped view fails at once instead of leaving a null field.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as released.
   */
  private SettingActivity target;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content can be
   * found.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name appears in that error.
    target.mIvSettingBack = Utils.findRequiredViewAsType(source, R.id.iv_setting_back, "field 'mIvSettingBack'", ImageView.class);
    target.mSwitchSettingListen = Utils.findRequiredViewAsType(source, R.id.switch_setting_listen, "field 'mSwitchSettingListen'", Switch.class);
    target.mSwitchSettingScene = Utils.findRequiredViewAsType(source, R.id.switch_setting_scene, "field 'mSwitchSettingScene'", Switch.class);
    target.mSwitchSettingRemind = Utils.findRequiredViewAsType(source, R.id.switch_setting_remind, "field 'mSwitchSettingRemind'", Switch.class);
    target.mSwitchSettingNetwork = Utils.findRequiredViewAsType(source, R.id.switch_setting_network, "field 'mSwitchSettingNetwork'", Switch.class);
    target.mIvSettingBindPhone = Utils.findRequiredViewAsType(source, R.id.iv_setting_bind_phone, "field 'mIvSettingBindPhone'", ImageView.class);
    target.mTvSettingBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_setting_bind_phone, "field 'mTvSettingBindPhone'", TextView.class);
    target.mRlySettingBindPhone = Utils.findRequiredViewAsType(source, R.id.rly_setting_bind_phone, "field 'mRlySettingBindPhone'", RelativeLayout.class);
    target.mRlySettingCache = Utils.findRequiredViewAsType(source, R.id.rly_setting_cache, "field 'mRlySettingCache'", RelativeLayout.class);
    target.mRlySettingAbout = Utils.findRequiredViewAsType(source, R.id.rly_setting_about, "field 'mRlySettingAbout'", RelativeLayout.class);
    target.mRlySettingAgreement = Utils.findRequiredViewAsType(source, R.id.rly_setting_agreement, "field 'mRlySettingAgreement'", RelativeLayout.class);
    target.mRlySettingPrivate = Utils.findRequiredViewAsType(source, R.id.rly_setting_private, "field 'mRlySettingPrivate'", RelativeLayout.class);
    target.mRlySettingVersion = Utils.findRequiredViewAsType(source, R.id.rly_setting_version, "field 'mRlySettingVersion'", RelativeLayout.class);
    target.mTvSettingLogout = Utils.findRequiredViewAsType(source, R.id.tv_setting_logout, "field 'mTvSettingLogout'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target before nulling fields, so a second unbind hits the null check and
    // throws rather than repeating.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once it is torn down.
    target.mIvSettingBack = null;
    target.mSwitchSettingListen = null;
    target.mSwitchSettingScene = null;
    target.mSwitchSettingRemind = null;
    target.mSwitchSettingNetwork = null;
    target.mIvSettingBindPhone = null;
    target.mTvSettingBindPhone = null;
    target.mRlySettingBindPhone = null;
    target.mRlySettingCache = null;
    target.mRlySettingAbout = null;
    target.mRlySettingAgreement = null;
    target.mRlySettingPrivate = null;
    target.mRlySettingVersion = null;
    target.mTvSettingLogout = null;
  }
}
