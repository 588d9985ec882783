/*
 * Binds pb_progress into HouseCommendAdapter.HouseCommendViewHolder.mPbProgress and nulls it in
 * unbind. unbind succeeds only once.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HouseCommendAdapter$HouseCommendViewHolder_ViewBinding implements Unbinder
{
  private HouseCommendAdapter.HouseCommendViewHolder target;

  public HouseCommendAdapter$HouseCommendViewHolder_ViewBinding(HouseCommendAdapter.HouseCommendViewHolder target, View source)
  {
    this.target = target;

    // Throws if source lacks pb_progress or it is not a ProgressBar, naming the field in the
    // error.
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind()
  {
    HouseCommendAdapter.HouseCommendViewHolder target = this.target;
    // target is nulled first, so a repeated unbind reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbProgress = null;
  }
}
