/*
 * Binds the four @BindView fields of HouseCommendActivity. Each id is looked up with ButterKnife's
 * findRequiredViewAsType, which throws if the view is missing or of another type, and unbind nulls
 * the same fields.
 */
package cn.gardavio.myktv.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HouseCommendActivity_ViewBinding implements Unbinder {
  private HouseCommendActivity target;

  @UiThread
  public HouseCommendActivity_ViewBinding(HouseCommendActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseCommendActivity_ViewBinding(HouseCommendActivity target, View source) {
    this.target = target;

    target.mIvCommendBack = Utils.findRequiredViewAsType(source, R.id.iv_commend_back, "field 'mIvCommendBack'", ImageView.class);
    target.mTvCommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_commend_title, "field 'mTvCommendTitle'", TextView.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HouseCommendActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCommendBack = null;
    target.mTvCommendTitle = null;
    target.mRcView = null;
    target.mSwipeRefresh = null;
  }
}
