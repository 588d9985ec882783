/*
 * Binds the medal image and text of a MedalInnerAdapter row to the holder's fields and nulls them
 * on unbind.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class MedalInnerAdapter$MedalMineViewHolder_ViewBinding implements Unbinder {
  private MedalInnerAdapter.MedalMineViewHolder target;

  public MedalInnerAdapter$MedalMineViewHolder_ViewBinding(MedalInnerAdapter.MedalMineViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws if its id is missing from source or the view has a different class.
    target.mIvMedalMine = Utils.findRequiredViewAsType(source, R.id.iv_medal_mine, "field 'mIvMedalMine'", ImageView.class);
    target.mTvMedalMine = Utils.findRequiredViewAsType(source, R.id.tv_medal_mine, "field 'mTvMedalMine'", TextView.class);
  }

  @Override
  public void unbind() {
    MedalInnerAdapter.MedalMineViewHolder target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMedalMine = null;
    target.mTvMedalMine = null;
  }
}
