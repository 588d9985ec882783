/*
 * Looks up the back image and the six RecyclerView and button TextView pairs of BuyFirstActivity
 * by resource id, assigns them to its fields, and clears them again in unbind. ButterKnife.bind in
 * the activity creates this binding, which runs before any of those fields are used.
 */
package cn.gardavio.myktv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class BuyFirstActivity_ViewBinding implements Unbinder {
  private BuyFirstActivity target;

  public BuyFirstActivity_ViewBinding(BuyFirstActivity target) {
    // Without an explicit root view, lookups are made in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup must find a view of the given type; the quoted field name appears in the error
   * when the layout lacks the id.
   */
  public BuyFirstActivity_ViewBinding(BuyFirstActivity target, View source) {
    this.target = target;

    target.mIvBuyBack = Utils.findRequiredViewAsType(source, R.id.iv_buy_back, "field 'mIvBuyBack'", ImageView.class);
    target.mRcViewFirst = Utils.findRequiredViewAsType(source, R.id.rc_view_first, "field 'mRcViewFirst'", RecyclerView.class);
    target.mTvBuyFirst = Utils.findRequiredViewAsType(source, R.id.tv_buy_first, "field 'mTvBuyFirst'", TextView.class);
    target.mRcViewSecond = Utils.findRequiredViewAsType(source, R.id.rc_view_second, "field 'mRcViewSecond'", RecyclerView.class);
    target.mTvBuySecond = Utils.findRequiredViewAsType(source, R.id.tv_buy_second, "field 'mTvBuySecond'", TextView.class);
    target.mRcViewThird = Utils.findRequiredViewAsType(source, R.id.rc_view_third, "field 'mRcViewThird'", RecyclerView.class);
    target.mTvBuyThird = Utils.findRequiredViewAsType(source, R.id.tv_buy_third, "field 'mTvBuyThird'", TextView.class);
    target.mRcViewForth = Utils.findRequiredViewAsType(source, R.id.rc_view_forth, "field 'mRcViewForth'", RecyclerView.class);
    target.mTvBuyForth = Utils.findRequiredViewAsType(source, R.id.tv_buy_forth, "field 'mTvBuyForth'", TextView.class);
    target.mRcViewFifth = Utils.findRequiredViewAsType(source, R.id.rc_view_fifth, "field 'mRcViewFifth'", RecyclerView.class);
    target.mTvBuyFifth = Utils.findRequiredViewAsType(source, R.id.tv_buy_fifth, "field 'mTvBuyFifth'", TextView.class);
    target.mRcViewSixth = Utils.findRequiredViewAsType(source, R.id.rc_view_sixth, "field 'mRcViewSixth'", RecyclerView.class);
    target.mTvBuySixth = Utils.findRequiredViewAsType(source, R.id.tv_buy_sixth, "field 'mTvBuySixth'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyFirstActivity target = this.target;
    // Unbinding twice throws, because target is nulled here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBuyBack = null;
    target.mRcViewFirst = null;
    target.mTvBuyFirst = null;
    target.mRcViewSecond = null;
    target.mTvBuySecond = null;
    target.mRcViewThird = null;
    target.mTvBuyThird = null;
    target.mRcViewForth = null;
    target.mTvBuyForth = null;
    target.mRcViewFifth = null;
    target.mTvBuyFifth = null;
    target.mRcViewSixth = null;
    target.mTvBuySixth = null;
  }
}
