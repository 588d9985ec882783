/*
 * Fills the three view fields of a medal row holder from its inflated row view, and clears them
 * again on unbind.
 */
package cn.gardavio.myktv.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class MedalOuterAdapter$MedalOuterViewHolder_ViewBinding implements Unbinder {
  private MedalOuterAdapter.MedalOuterViewHolder target;

  /**
   * Each lookup throws if its id is missing from source or names a view of another type, so the
   * row layout must define all three ids.
   */
  public MedalOuterAdapter$MedalOuterViewHolder_ViewBinding(MedalOuterAdapter.MedalOuterViewHolder target,
      View source) {
    this.target = target;

    target.mTvMedalOuterTitle = Utils.findRequiredViewAsType(source, R.id.tv_medal_outer_title, "field 'mTvMedalOuterTitle'", TextView.class);
    target.mTvMedalOuterTotal = Utils.findRequiredViewAsType(source, R.id.tv_medal_outer_total, "field 'mTvMedalOuterTotal'", TextView.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MedalOuterAdapter.MedalOuterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail at the null check above.
    this.target = null;

    target.mTvMedalOuterTitle = null;
    target.mTvMedalOuterTotal = null;
    target.mRcView = null;
  }
}
