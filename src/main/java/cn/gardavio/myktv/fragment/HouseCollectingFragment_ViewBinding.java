/*
 * Connects HouseCollectingFragment to its layout. The constructor looks up the swipe-refresh
 * container and the RecyclerView in the source view and assigns them to the fragment's fields.
 */
package cn.gardavio.myktv.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

/**
 * Binds the two HouseCollectingFragment fields from the given view. unbind nulls them again and may run only once.
 */
public class HouseCollectingFragment_ViewBinding implements Unbinder {
  private HouseCollectingFragment target;

  public HouseCollectingFragment_ViewBinding(HouseCollectingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field description, when the
    // id is missing or the view is of another class.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseCollectingFragment target = this.target;
    // target is the only state this class keeps. Nulling it before the fields makes any repeated
    // call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRcView = null;
  }
}
