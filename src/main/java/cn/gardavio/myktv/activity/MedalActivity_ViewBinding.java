/*
 * Connects MedalActivity's two view fields to the back button and the RecyclerView found in a view
 * tree, and clears them again on unbind.
 */
package cn.gardavio.myktv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class MedalActivity_ViewBinding implements Unbinder {
  private MedalActivity target;

  public MedalActivity_ViewBinding(MedalActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MedalActivity_ViewBinding(MedalActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view has another type.
    target.mIvMedalBack = Utils.findRequiredViewAsType(source, R.id.iv_medal_back, "field 'mIvMedalBack'", ImageView.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MedalActivity target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMedalBack = null;
    target.mRcView = null;
  }
}
