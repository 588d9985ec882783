/*
 * Binds SearchUserRoomActivity's views by resource id and later clears them. The one-argument
 * constructor uses the window's decor view as the root; the two-argument one looks up each id and
 * assigns the matching field as the given type. unbind nulls every field, and a second call throws
 * IllegalStateException.
 */
package cn.gardavio.myktv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.ClearEditText;

public class SearchUserRoomActivity_ViewBinding implements Unbinder {
  private SearchUserRoomActivity target;

  public SearchUserRoomActivity_ViewBinding(SearchUserRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchUserRoomActivity_ViewBinding(SearchUserRoomActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type; the quoted field text describes which field
    // failed.
    target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mIvCancel'", TextView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mEtUserRoom = Utils.findRequiredViewAsType(source, R.id.et_user_room, "field 'mEtUserRoom'", ClearEditText.class);
    target.mLlySearch = Utils.findRequiredViewAsType(source, R.id.lly_search, "field 'mLlySearch'", LinearLayout.class);
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    target.mTvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'mTvRoom'", TextView.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    target.mRlySearch = Utils.findRequiredViewAsType(source, R.id.rly_search, "field 'mRlySearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchUserRoomActivity target = this.target;
    // A null target marks bindings that are already cleared, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCancel = null;
    target.mIvSearch = null;
    target.mEtUserRoom = null;
    target.mLlySearch = null;
    target.mTvUser = null;
    target.mTvRoom = null;
    target.mRcView = null;
    target.mRlySearch = null;
  }
}
