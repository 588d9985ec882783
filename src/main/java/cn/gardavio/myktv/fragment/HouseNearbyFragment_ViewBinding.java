/*
 * Connects HouseNearbyFragment to its layout. The constructor finds the RecyclerView and the
 * swipe-refresh container in the source view and stores them in the fragment, and unbind clears
 * them again.
 */
package cn.gardavio.myktv.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

/**
 * Binds HouseNearbyFragment's @BindView fields from its inflated layout.
 */
public class HouseNearbyFragment_ViewBinding implements Unbinder {
  private HouseNearbyFragment target;

  @UiThread
  public HouseNearbyFragment_ViewBinding(HouseNearbyFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field description, if the id is
    // missing or the view is not of the requested class.
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HouseNearbyFragment target = this.target;
    // Clearing target before the fields lets only the first unbind run; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcView = null;
    target.mSwipeRefresh = null;
  }
}
