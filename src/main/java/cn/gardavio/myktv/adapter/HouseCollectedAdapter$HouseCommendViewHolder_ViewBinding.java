/*
 * Binds the footer's progress bar into HouseCollectedAdapter.HouseCommendViewHolder by id and
 * clears it again in unbind. unbind works once per instance.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HouseCollectedAdapter$HouseCommendViewHolder_ViewBinding implements Unbinder
{
  private HouseCollectedAdapter.HouseCommendViewHolder target;

  public HouseCollectedAdapter$HouseCommendViewHolder_ViewBinding(HouseCollectedAdapter.HouseCommendViewHolder target, View source)
  {
    this.target = target;

    // Throws if pb_progress is missing from source or is not a ProgressBar.
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind()
  {
    HouseCollectedAdapter.HouseCommendViewHolder target = this.target;
    // Clearing target first makes any second unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbProgress = null;
  }
}
