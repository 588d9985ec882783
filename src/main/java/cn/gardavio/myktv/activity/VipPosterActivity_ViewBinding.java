/*
 * Binds VipPosterActivity's back arrow, title text and poster image from a root view into its
 * fields, and nulls them on unbind. unbind works only once and throws on a second call, because it
 * clears the stored target.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class VipPosterActivity_ViewBinding implements Unbinder {
  private VipPosterActivity target;

  public VipPosterActivity_ViewBinding(VipPosterActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VipPosterActivity_ViewBinding(VipPosterActivity target, View source) {
    this.target = target;

    target.mIvPosterBack = Utils.findRequiredViewAsType(source, R.id.iv_poster_back, "field 'mIvPosterBack'", ImageView.class);
    target.mTvPosterTitle = Utils.findRequiredViewAsType(source, R.id.tv_poster_title, "field 'mTvPosterTitle'", TextView.class);
    target.mIvPosterPic = Utils.findRequiredViewAsType(source, R.id.iv_poster_pic, "field 'mIvPosterPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipPosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPosterBack = null;
    target.mTvPosterTitle = null;
    target.mIvPosterPic = null;
  }
}
