/*
 * Connects WordsFragment to its layout. The constructor looks up seven views in the source view
 * and assigns them to the fragment: an unread marker, two texts, a circular head image, the
 * sliding list, the swipe-refresh container and the layout around them. unbind sets all seven back
 * to null.
 */
package cn.gardavio.myktv.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.sliderecy.SlideRecyclerView;
import cn.gardavio.myktv.widget.CircleImageView;

/**
 * Binds WordsFragment's @BindView fields from its inflated layout.
 */
public class WordsFragment_ViewBinding implements Unbinder {
  private WordsFragment target;

  @UiThread
  public WordsFragment_ViewBinding(WordsFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field description, when the id is
    // missing or the view is not of the requested class.
    target.mIvMessageUnread = Utils.findRequiredViewAsType(source, R.id.iv_message_unread, "field 'mIvMessageUnread'", ImageView.class);
    target.mTvMessageOfficial = Utils.findRequiredViewAsType(source, R.id.tv_message_official, "field 'mTvMessageOfficial'", TextView.class);
    target.mIvMessageHead = Utils.findRequiredViewAsType(source, R.id.iv_message_head, "field 'mIvMessageHead'", CircleImageView.class);
    target.mTvMessageName = Utils.findRequiredViewAsType(source, R.id.tv_message_name, "field 'mTvMessageName'", TextView.class);
    // This list is found by the id rcy_view and cast to SlideRecyclerView, unlike the rc_view
    // RecyclerView bound in the other fragments here.
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'mRcView'", SlideRecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRlyOfficial = Utils.findRequiredViewAsType(source, R.id.rly_official, "field 'mRlyOfficial'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WordsFragment target = this.target;
    // Clearing target before the fields makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMessageUnread = null;
    target.mTvMessageOfficial = null;
    target.mIvMessageHead = null;
    target.mTvMessageName = null;
    target.mRcView = null;
    target.mSwipeRefresh = null;
    target.mRlyOfficial = null;
  }
}
