/*
 * Fills TestingMvpActivity's mTvHello from the tv_hello view and clears it on unbind. When no
 * source view is given, it searches the window's decor view.
 */
package cn.gardavio.myktv.testing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class TestingMvpActivity_ViewBinding implements Unbinder {
  private TestingMvpActivity target;

  @UiThread
  public TestingMvpActivity_ViewBinding(TestingMvpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestingMvpActivity_ViewBinding(TestingMvpActivity target, View source) {
    this.target = target;

    target.mTvHello = Utils.findRequiredViewAsType(source, R.id.tv_hello, "field 'mTvHello'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestingMvpActivity target = this.target;
    // The first unbind nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHello = null;
  }
}
