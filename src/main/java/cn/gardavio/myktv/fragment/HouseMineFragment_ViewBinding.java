/*
 * Binds HouseMineFragment's view fields from an inflated layout: an image, two text views, a
 * linear layout, a RecyclerView and a SwipeRefreshLayout. unbind nulls the same six fields and can
 * run only once.
 */
package cn.gardavio.myktv.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HouseMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private HouseMineFragment target;

  public HouseMineFragment_ViewBinding(HouseMineFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong type, so a layout mismatch surfaces
    // here.
    target.mIvFragmentHouseMine = Utils.findRequiredViewAsType(source, R.id.iv_fragment_house_mine, "field 'mIvFragmentHouseMine'", ImageView.class);
    target.mTvFragmentHouseMineNotCreated = Utils.findRequiredViewAsType(source, R.id.tv_fragment_house_mine_not_created, "field 'mTvFragmentHouseMineNotCreated'", TextView.class);
    target.mTvFragmentHouseCreating = Utils.findRequiredViewAsType(source, R.id.tv_fragment_house_creating, "field 'mTvFragmentHouseCreating'", TextView.class);
    target.mLlyHouseMine = Utils.findRequiredViewAsType(source, R.id.lly_house_mine, "field 'mLlyHouseMine'", LinearLayout.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'mRcView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HouseMineFragment target = this.target;
    // Calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment stops referring to views after unbinding.
    target.mIvFragmentHouseMine = null;
    target.mTvFragmentHouseMineNotCreated = null;
    target.mTvFragmentHouseCreating = null;
    target.mLlyHouseMine = null;
    target.mRcView = null;
    target.mSwipeRefresh = null;
  }
}
