/*
 * Binds each view field of SearchSingActivity by looking up its id under a root view and assigning
 * the result to that field. The one-argument constructor uses the window's decor view as the root.
 * unbind sets those fields and the stored target to null, so a second unbind throws.
 */
package cn.gardavio.myktv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.ClearEditText;

public class SearchSingActivity_ViewBinding implements Unbinder {
  private SearchSingActivity target;

  @UiThread
  public SearchSingActivity_ViewBinding(SearchSingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSingActivity_ViewBinding(SearchSingActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to be present with the stated type. The quoted field name
    // identifies the failing binding in the error raised otherwise.
    target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mIvCancel'", TextView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mEtSing = Utils.findRequiredViewAsType(source, R.id.et_sing, "field 'mEtSing'", ClearEditText.class);
    target.mRlySearch = Utils.findRequiredViewAsType(source, R.id.rly_search, "field 'mRlySearch'", RelativeLayout.class);
    target.mRbSingHot = Utils.findRequiredViewAsType(source, R.id.rb_sing_hot, "field 'mRbSingHot'", RadioButton.class);
    target.mRbSingSang = Utils.findRequiredViewAsType(source, R.id.rb_sing_sang, "field 'mRbSingSang'", RadioButton.class);
    target.mRgSing = Utils.findRequiredViewAsType(source, R.id.rg_sing, "field 'mRgSing'", RadioGroup.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    target.mIvChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'mIvChat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSingActivity target = this.target;
    // target is set to null after the first unbind, so calling unbind again reaches this exception
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCancel = null;
    target.mIvSearch = null;
    target.mEtSing = null;
    target.mRlySearch = null;
    target.mRbSingHot = null;
    target.mRbSingSang = null;
    target.mRgSing = null;
    target.mRcView = null;
    target.mIvChat = null;
  }
}
