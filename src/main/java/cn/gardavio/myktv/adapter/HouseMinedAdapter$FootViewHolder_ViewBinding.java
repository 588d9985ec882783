/*
 * Connects the footer holder of the owned-rooms list to its progress bar. The constructor looks
 * the bar up in the inflated footer view and stores it on the holder. unbind later drops that
 * reference and refuses to run a second time.
 */
package cn.gardavio.myktv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HouseMinedAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private HouseMinedAdapter.FootViewHolder target;

  @UiThread
  public HouseMinedAdapter$FootViewHolder_ViewBinding(HouseMinedAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseMinedAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbProgress = null;
  }
}
