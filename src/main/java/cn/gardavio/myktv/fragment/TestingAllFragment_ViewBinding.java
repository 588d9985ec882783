/*
 * Generated ButterKnife binder that fills TestingAllFragment's mRcView with the rcView view, typed
 * as AutoPollRecyclerView, and clears it on unbind.
 */
package cn.gardavio.myktv.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.AutoPollRecyclerView;

public class TestingAllFragment_ViewBinding implements Unbinder {
  private TestingAllFragment target;

  @UiThread
  public TestingAllFragment_ViewBinding(TestingAllFragment target, View source) {
    this.target = target;

    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'mRcView'", AutoPollRecyclerView.class);
  }

  @Override
  public void unbind() {
    TestingAllFragment target = this.target;
    // The first unbind nulls target, so a second call fails here with IllegalStateException rather
    // than touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcView = null;
  }
}
