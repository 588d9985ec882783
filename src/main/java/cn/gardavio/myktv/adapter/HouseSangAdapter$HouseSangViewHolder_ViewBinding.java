/*
 * Wires the four views of a HouseSangAdapter row into its holder. The constructor finds each view
 * by id inside the row view and stores it in the matching holder field, and unbind later clears
 * those fields. ButterKnife.bind in the holder reaches this constructor, so each layout id named
 * here must exist in the row layout.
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

public class HouseSangAdapter$HouseSangViewHolder_ViewBinding implements Unbinder {
  private HouseSangAdapter.HouseSangViewHolder target;

  @UiThread
  public HouseSangAdapter$HouseSangViewHolder_ViewBinding(HouseSangAdapter.HouseSangViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name goes into that error message.
    target.mIvHumanHonour = Utils.findRequiredViewAsType(source, R.id.iv_human_honour, "field 'mIvHumanHonour'", ImageView.class);
    target.mIvHumanVip = Utils.findRequiredViewAsType(source, R.id.iv_human_vip, "field 'mIvHumanVip'", ImageView.class);
    target.mTvHumanGrade = Utils.findRequiredViewAsType(source, R.id.tv_human_grade, "field 'mTvHumanGrade'", TextView.class);
    target.mTvActivityHouseSangContent = Utils.findRequiredViewAsType(source, R.id.tv_activity_house_sang_content, "field 'mTvActivityHouseSangContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseSangAdapter.HouseSangViewHolder target = this.target;
    // Because target is nulled before the fields, a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHumanHonour = null;
    target.mIvHumanVip = null;
    target.mTvHumanGrade = null;
    target.mTvActivityHouseSangContent = null;
  }
}
