/*
 * Binds the seven view fields of DressExchangeOuterAdapter's row holder to views in its inflated
 * row, and clears them again on unbind. The constructor looks up each view by resource id and
 * checks its class through ButterKnife's Utils, so a row layout that lacks one of these ids, or
 * has the wrong widget type, fails while the holder is being built rather than later in
 * onBindViewHolder.
 */
package cn.gardavio.myktv.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class DressExchangeOuterAdapter$DressViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; it is set to null by the first unbind, which is how a
   * repeated unbind is detected.
   */
  private DressExchangeOuterAdapter.DressViewHolder target;

  public DressExchangeOuterAdapter$DressViewHolder_ViewBinding(DressExchangeOuterAdapter.DressViewHolder target,
      View source) {
    this.target = target;

    target.mIvDressDeleteSingle = Utils.findRequiredViewAsType(source, R.id.iv_dress_delete_single, "field 'mIvDressDeleteSingle'", ImageView.class);
    target.mIvExchangeHead = Utils.findRequiredViewAsType(source, R.id.iv_exchange_head, "field 'mIvExchangeHead'", ImageView.class);
    target.mRlyExchange = Utils.findRequiredViewAsType(source, R.id.rly_exchange, "field 'mRlyExchange'", RelativeLayout.class);
    target.mTvExchangeName = Utils.findRequiredViewAsType(source, R.id.tv_exchange_name, "field 'mTvExchangeName'", TextView.class);
    target.mTvExchangeMoney = Utils.findRequiredViewAsType(source, R.id.tv_exchange_money, "field 'mTvExchangeMoney'", TextView.class);
    target.mLlyExchange = Utils.findRequiredViewAsType(source, R.id.lly_exchange, "field 'mLlyExchange'", LinearLayout.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DressExchangeOuterAdapter.DressViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views.
    target.mIvDressDeleteSingle = null;
    target.mIvExchangeHead = null;
    target.mRlyExchange = null;
    target.mTvExchangeName = null;
    target.mTvExchangeMoney = null;
    target.mLlyExchange = null;
    target.mRcView = null;
  }
}
