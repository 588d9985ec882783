package cn.gardavio.myktv.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

/**
 * Binds the three MeSeenActivity fields from its content view. unbind nulls them again and may run only once.
 */
public class MeSeenActivity_ViewBinding implements Unbinder {
  private MeSeenActivity target;

  public MeSeenActivity_ViewBinding(MeSeenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeSeenActivity_ViewBinding(MeSeenActivity target, View source) {
    this.target = target;

    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    target.mIvSeenBack = Utils.findRequiredViewAsType(source, R.id.iv_seen_back, "field 'mIvSeenBack'", ImageView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeSeenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcView = null;
    target.mIvSeenBack = null;
    target.mSwipeRefresh = null;
  }
}
