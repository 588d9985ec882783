/*
 * Binds HelloActivity's five view fields by id from a root view and clears them again on unbind.
 */
package cn.gardavio.myktv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HelloActivity_ViewBinding implements Unbinder {
  private HelloActivity target;

  @UiThread
  public HelloActivity_ViewBinding(HelloActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelloActivity_ViewBinding(HelloActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.mIvHelloBack = Utils.findRequiredViewAsType(source, R.id.iv_hello_back, "field 'mIvHelloBack'", ImageView.class);
    target.mTvHelloTitle = Utils.findRequiredViewAsType(source, R.id.tv_hello_title, "field 'mTvHelloTitle'", TextView.class);
    target.mIvHelloAdd = Utils.findRequiredViewAsType(source, R.id.iv_hello_add, "field 'mIvHelloAdd'", ImageView.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    target.mTvHelloSave = Utils.findRequiredViewAsType(source, R.id.tv_hello_save, "field 'mTvHelloSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelloActivity target = this.target;
    // A second unbind throws; target is cleared first so that the check catches repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHelloBack = null;
    target.mTvHelloTitle = null;
    target.mIvHelloAdd = null;
    target.mRcView = null;
    target.mTvHelloSave = null;
  }
}
