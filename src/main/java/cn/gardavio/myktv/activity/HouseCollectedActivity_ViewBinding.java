/*
 * Binds and clears the four views that HouseCollectedActivity uses: the back arrow, title, grid
 * and refresh layout. Each is looked up by id under a root view and checked against its field
 * type, and binding fails if a view is missing or has the wrong class.
 */
package cn.gardavio.myktv.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HouseCollectedActivity_ViewBinding implements Unbinder {
  private HouseCollectedActivity target;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView.
   */
  public HouseCollectedActivity_ViewBinding(HouseCollectedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseCollectedActivity_ViewBinding(HouseCollectedActivity target, View source) {
    this.target = target;

    target.mIvCommendBack = Utils.findRequiredViewAsType(source, R.id.iv_commend_back, "field 'mIvCommendBack'", ImageView.class);
    target.mTvCommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_commend_title, "field 'mTvCommendTitle'", TextView.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HouseCollectedActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCommendBack = null;
    target.mTvCommendTitle = null;
    target.mRcView = null;
    target.mSwipeRefresh = null;
  }
}
