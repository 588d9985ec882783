/*
 * Connects the CreateRoleActivity view fields to the views in its layout by resource id, and
 * clears them again.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class CreateRoleActivity_ViewBinding implements Unbinder {
  private CreateRoleActivity target;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public CreateRoleActivity_ViewBinding(CreateRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateRoleActivity_ViewBinding(CreateRoleActivity target, View source) {
    this.target = target;

    // Each view is found by id and cast to the field's type; a missing view makes Utils throw an
    // error that names the field.
    target.mBtMale = Utils.findRequiredViewAsType(source, R.id.bt_male, "field 'mBtMale'", Button.class);
    target.mBtFemale = Utils.findRequiredViewAsType(source, R.id.bt_female, "field 'mBtFemale'", Button.class);
    target.mLlyCreateRole = Utils.findRequiredViewAsType(source, R.id.lly_create_role, "field 'mLlyCreateRole'", LinearLayout.class);
    target.mEtNikename = Utils.findRequiredViewAsType(source, R.id.et_nikename, "field 'mEtNikename'", EditText.class);
    target.mTvCreateRole = Utils.findRequiredViewAsType(source, R.id.tv_create_role, "field 'mTvCreateRole'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreateRoleActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtMale = null;
    target.mBtFemale = null;
    target.mLlyCreateRole = null;
    target.mEtNikename = null;
    target.mTvCreateRole = null;
    target.mIvBack = null;
  }
}
