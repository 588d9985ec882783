package cn.gardavio.myktv.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

/**
 * Binds HouseSceneActivity's @BindView fields from its content view.
 */
public class HouseSceneActivity_ViewBinding implements Unbinder {
  private HouseSceneActivity target;

  @UiThread
  public HouseSceneActivity_ViewBinding(HouseSceneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseSceneActivity_ViewBinding(HouseSceneActivity target, View source) {
    this.target = target;

    target.mIvSceneBack = Utils.findRequiredViewAsType(source, R.id.iv_scene_back, "field 'mIvSceneBack'", ImageView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'mRcView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseSceneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSceneBack = null;
    target.mSwipeRefresh = null;
    target.mRcView = null;
  }
}
