/*
 * Looks up the progress bar and progress text in the given view and nulls both fields on unbind.
 * findRequiredViewAsType fails if either id is missing or has the wrong type.
 */
package cn.gardavio.myktv.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class DownloadApkDialog_ViewBinding implements Unbinder {
  private DownloadApkDialog target;

  @UiThread
  public DownloadApkDialog_ViewBinding(DownloadApkDialog target, View source) {
    this.target = target;

    target.mProgressBarHorizontal = Utils.findRequiredViewAsType(source, R.id.progressBarHorizontal, "field 'mProgressBarHorizontal'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadApkDialog target = this.target;
    // Nulling target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBarHorizontal = null;
    target.mTvProgress = null;
  }
}
