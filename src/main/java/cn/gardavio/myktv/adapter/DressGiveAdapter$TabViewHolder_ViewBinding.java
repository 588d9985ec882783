/*
 * Fills DressGiveAdapter's row holder with its image, name, price and container views, looked up
 * by id with a type check, and nulls those four fields on unbind.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class DressGiveAdapter$TabViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind; a second call then throws.
   */
  private DressGiveAdapter.TabViewHolder target;

  public DressGiveAdapter$TabViewHolder_ViewBinding(DressGiveAdapter.TabViewHolder target,
      View source) {
    this.target = target;

    target.mIvGiveDress = Utils.findRequiredViewAsType(source, R.id.iv_give_dress, "field 'mIvGiveDress'", ImageView.class);
    target.mTvGiveName = Utils.findRequiredViewAsType(source, R.id.tv_give_name, "field 'mTvGiveName'", TextView.class);
    target.mTvGiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_give_money, "field 'mTvGiveMoney'", TextView.class);
    // The container is checked as a LinearLayout even though its field and id start with rly.
    target.mRlyDress = Utils.findRequiredViewAsType(source, R.id.rly_dress, "field 'mRlyDress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DressGiveAdapter.TabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGiveDress = null;
    target.mTvGiveName = null;
    target.mTvGiveMoney = null;
    target.mRlyDress = null;
  }
}
