/*
 * Binds the four views of a scene row into SceneViewHolder by id: its picture, title, description
 * and download button. unbind sets all four back to null.
 */
package cn.gardavio.myktv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class HouseSceneAdapter$SceneViewHolder_ViewBinding implements Unbinder {
  private HouseSceneAdapter.SceneViewHolder target;

  @UiThread
  public HouseSceneAdapter$SceneViewHolder_ViewBinding(HouseSceneAdapter.SceneViewHolder target,
      View source) {
    this.target = target;

    // Each call fails with an exception naming the field if the layout lacks the id or holds a
    // view of another class.
    target.mIvScene = Utils.findRequiredViewAsType(source, R.id.iv_scene, "field 'mIvScene'", ImageView.class);
    target.mTvSceneTitle = Utils.findRequiredViewAsType(source, R.id.tv_scene_title, "field 'mTvSceneTitle'", TextView.class);
    target.mTvSceneDes = Utils.findRequiredViewAsType(source, R.id.tv_scene_des, "field 'mTvSceneDes'", TextView.class);
    target.mTvSceneDownload = Utils.findRequiredViewAsType(source, R.id.tv_scene_download, "field 'mTvSceneDownload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseSceneAdapter.SceneViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvScene = null;
    target.mTvSceneTitle = null;
    target.mTvSceneDes = null;
    target.mTvSceneDownload = null;
  }
}
