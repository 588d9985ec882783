/*
 * Connects a HelloAdapter row holder to its toggle icon, message text and delete icon.
 * ButterKnife.bind in the holder finds this class by the holder's binary name plus "_ViewBinding".
 * The constructor runs there, before the holder attaches its click listeners, and unbind clears
 * the three fields again.
 */
package cn.gardavio.myktv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HelloAdapter$HelloViewHolder_ViewBinding implements Unbinder {
  private HelloAdapter.HelloViewHolder target;

  @UiThread
  public HelloAdapter$HelloViewHolder_ViewBinding(HelloAdapter.HelloViewHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view type makes each lookup throw with the quoted field name. The
    // holder's listeners are set right after binding, so they can rely on these fields being
    // non-null.
    target.mIvHelloMulti = Utils.findRequiredViewAsType(source, R.id.iv_hello_multi, "field 'mIvHelloMulti'", ImageView.class);
    target.mTvHelloMessage = Utils.findRequiredViewAsType(source, R.id.tv_hello_message, "field 'mTvHelloMessage'", TextView.class);
    target.mIvHelloDelete = Utils.findRequiredViewAsType(source, R.id.iv_hello_delete, "field 'mIvHelloDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelloAdapter.HelloViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the check above.
    this.target = null;

    target.mIvHelloMulti = null;
    target.mTvHelloMessage = null;
    target.mIvHelloDelete = null;
  }
}
