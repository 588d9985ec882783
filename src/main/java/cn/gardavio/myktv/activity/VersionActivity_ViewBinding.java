/*
 * Binds the iv_version ImageView to VersionActivity and clears it on unbind. The one-argument
 * constructor searches the window's decor view. unbind may be called only once.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  public VersionActivity_ViewBinding(VersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VersionActivity_ViewBinding(VersionActivity target, View source) {
    this.target = target;

    target.mIvVersion = Utils.findRequiredViewAsType(source, R.id.iv_version, "field 'mIvVersion'", ImageView.class);
  }

  @Override
  public void unbind() {
    VersionActivity target = this.target;
    // A second unbind call throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVersion = null;
  }
}
