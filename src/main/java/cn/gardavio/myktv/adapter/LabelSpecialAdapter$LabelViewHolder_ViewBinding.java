/*
 * Binds the title text and label image of a LabelSpecialAdapter row to the holder's fields, and
 * clears them on unbind.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class LabelSpecialAdapter$LabelViewHolder_ViewBinding implements Unbinder {
  private LabelSpecialAdapter.LabelViewHolder target;

  public LabelSpecialAdapter$LabelViewHolder_ViewBinding(LabelSpecialAdapter.LabelViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or holds another view class.
    target.mTvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'mTvLabelTitle'", TextView.class);
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    LabelSpecialAdapter.LabelViewHolder target = this.target;
    // Clearing target first makes a repeat unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLabelTitle = null;
    target.mIvLabel = null;
  }
}
