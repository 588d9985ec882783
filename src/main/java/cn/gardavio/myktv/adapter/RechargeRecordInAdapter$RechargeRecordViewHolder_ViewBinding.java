/*
 * Binds the title, time and amount text views of a recharge-record row by id into the holder's
 * fields, and nulls all three on unbind.
 */
package cn.gardavio.myktv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class RechargeRecordInAdapter$RechargeRecordViewHolder_ViewBinding implements Unbinder {
  private RechargeRecordInAdapter.RechargeRecordViewHolder target;

  public RechargeRecordInAdapter$RechargeRecordViewHolder_ViewBinding(
      RechargeRecordInAdapter.RechargeRecordViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws here with the field named in the message,
    // so the item layout must define all three ids as TextViews.
    target.mTvRecordTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_title, "field 'mTvRecordTitle'", TextView.class);
    target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'mTvRecordTime'", TextView.class);
    target.mTvRecordCash = Utils.findRequiredViewAsType(source, R.id.tv_record_cash, "field 'mTvRecordCash'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeRecordInAdapter.RechargeRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRecordTitle = null;
    target.mTvRecordTime = null;
    target.mTvRecordCash = null;
  }
}
