/*
 * Looks up WooerActivity's three views by id under a root view and stores them in the activity's
 * fields. The one-argument constructor uses the window's decor view as the root. unbind nulls the
 * fields, and a second unbind throws.
 */
package cn.gardavio.myktv.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class WooerActivity_ViewBinding implements Unbinder {
  private WooerActivity target;

  @UiThread
  public WooerActivity_ViewBinding(WooerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WooerActivity_ViewBinding(WooerActivity target, View source) {
    this.target = target;

    // A missing id or a view that is not the named class makes the required lookup fail here.
    target.mIvAway = Utils.findRequiredViewAsType(source, R.id.iv_away, "field 'mIvAway'", ImageView.class);
    target.mTvWooer = Utils.findRequiredViewAsType(source, R.id.tv_wooer, "field 'mTvWooer'", TextView.class);
    target.mRlyWooer = Utils.findRequiredViewAsType(source, R.id.rly_wooer, "field 'mRlyWooer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WooerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAway = null;
    target.mTvWooer = null;
    target.mRlyWooer = null;
  }
}
