/*
 * Finds the head image and three text views of a MeSeenAdapter content row by id and stores them
 * in the holder, then nulls them on unbind.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class MeSeenAdapter$MeSeenViewHolder_ViewBinding implements Unbinder {
  private MeSeenAdapter.MeSeenViewHolder target;

  public MeSeenAdapter$MeSeenViewHolder_ViewBinding(MeSeenAdapter.MeSeenViewHolder target,
      View source) {
    this.target = target;

    // The head view is looked up as the app's CircleImageView class; any lookup throws if its id
    // is missing or the view has another class.
    target.mCivSeenHead = Utils.findRequiredViewAsType(source, R.id.civ_seen_head, "field 'mCivSeenHead'", CircleImageView.class);
    target.mTvSeenName = Utils.findRequiredViewAsType(source, R.id.tv_seen_name, "field 'mTvSeenName'", TextView.class);
    target.mTvSeenSigned = Utils.findRequiredViewAsType(source, R.id.tv_seen_signed, "field 'mTvSeenSigned'", TextView.class);
    target.mTvSeenTime = Utils.findRequiredViewAsType(source, R.id.tv_seen_time, "field 'mTvSeenTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MeSeenAdapter.MeSeenViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivSeenHead = null;
    target.mTvSeenName = null;
    target.mTvSeenSigned = null;
    target.mTvSeenTime = null;
  }
}
