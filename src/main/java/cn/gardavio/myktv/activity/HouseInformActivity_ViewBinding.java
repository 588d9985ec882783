/*
 * Binds the 28 views of HouseInformActivity to its fields and releases them again. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor looks
 * up each id in the given view with ButterKnife's findRequiredViewAsType, which throws if the id
 * is absent or the view is not of the requested class. A layout change that drops or retypes any
 * listed view therefore fails at bind time. unbind clears target first and then nulls the same 28
 * fields, so a second unbind throws IllegalStateException.
 */
package cn.gardavio.myktv.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class HouseInformActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and will not run again after that.
   */
  private HouseInformActivity target;

  @UiThread
  public HouseInformActivity_ViewBinding(HouseInformActivity target) {
    // Passes the window's decor view as the search root to the two-argument constructor, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseInformActivity_ViewBinding(HouseInformActivity target, View source) {
    this.target = target;

    // The quoted text after each id names the field and appears in the exception message when that
    // lookup fails.
    target.mIvHouseInformBack = Utils.findRequiredViewAsType(source, R.id.iv_house_inform_back, "field 'mIvHouseInformBack'", ImageView.class);
    target.mTvHouseSave = Utils.findRequiredViewAsType(source, R.id.tv_house_save, "field 'mTvHouseSave'", TextView.class);
    // This binding and mIvHouseMarket use the project's CircleImageView, so those two ids must
    // refer to that widget class in the layout.
    target.mIvHouseHead = Utils.findRequiredViewAsType(source, R.id.iv_house_head, "field 'mIvHouseHead'", CircleImageView.class);
    target.mIvHouseAwayHead = Utils.findRequiredViewAsType(source, R.id.iv_house_away_head, "field 'mIvHouseAwayHead'", ImageView.class);
    // Most rows bind a TextView or image, an ImageView and a RelativeLayout whose id starts with
    // rly_. mTvHouseId has no ImageView or RelativeLayout of its own, and the signed row has two
    // TextViews.
    target.mRlyHouseHead = Utils.findRequiredViewAsType(source, R.id.rly_house_head, "field 'mRlyHouseHead'", RelativeLayout.class);
    target.mTvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'mTvHouseName'", TextView.class);
    target.mIvHouseName = Utils.findRequiredViewAsType(source, R.id.iv_house_name, "field 'mIvHouseName'", ImageView.class);
    target.mRlyHouseName = Utils.findRequiredViewAsType(source, R.id.rly_house_name, "field 'mRlyHouseName'", RelativeLayout.class);
    target.mTvHouseId = Utils.findRequiredViewAsType(source, R.id.tv_house_id, "field 'mTvHouseId'", TextView.class);
    target.mTvHouseHumanNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_human_number, "field 'mTvHouseHumanNumber'", TextView.class);
    target.mIvHouseHumanNumber = Utils.findRequiredViewAsType(source, R.id.iv_house_human_number, "field 'mIvHouseHumanNumber'", ImageView.class);
    target.mRlyHouseHumanNumber = Utils.findRequiredViewAsType(source, R.id.rly_house_human_number, "field 'mRlyHouseHumanNumber'", RelativeLayout.class);
    target.mTvHouseAwaySigned = Utils.findRequiredViewAsType(source, R.id.tv_house_away_signed, "field 'mTvHouseAwaySigned'", TextView.class);
    target.mIvHouseSigned = Utils.findRequiredViewAsType(source, R.id.iv_house_signed, "field 'mIvHouseSigned'", ImageView.class);
    target.mTvHouseSigned = Utils.findRequiredViewAsType(source, R.id.tv_house_signed, "field 'mTvHouseSigned'", TextView.class);
    target.mRlyHouseSigned = Utils.findRequiredViewAsType(source, R.id.rly_house_signed, "field 'mRlyHouseSigned'", RelativeLayout.class);
    target.mIvHouseMarket = Utils.findRequiredViewAsType(source, R.id.iv_house_market, "field 'mIvHouseMarket'", CircleImageView.class);
    target.mIvHouseMarketAway = Utils.findRequiredViewAsType(source, R.id.iv_house_market_away, "field 'mIvHouseMarketAway'", ImageView.class);
    target.mRlyHouseMarket = Utils.findRequiredViewAsType(source, R.id.rly_house_market, "field 'mRlyHouseMarket'", RelativeLayout.class);
    target.mTvHouseTimeLimited = Utils.findRequiredViewAsType(source, R.id.tv_house_time_limited, "field 'mTvHouseTimeLimited'", TextView.class);
    target.mIvHouseTimeLimited = Utils.findRequiredViewAsType(source, R.id.iv_house_time_limited, "field 'mIvHouseTimeLimited'", ImageView.class);
    target.mRlyHouseTimeLimited = Utils.findRequiredViewAsType(source, R.id.rly_house_time_limited, "field 'mRlyHouseTimeLimited'", RelativeLayout.class);
    target.mTvHouseHello = Utils.findRequiredViewAsType(source, R.id.tv_house_hello, "field 'mTvHouseHello'", TextView.class);
    target.mIvHouseHello = Utils.findRequiredViewAsType(source, R.id.iv_house_hello, "field 'mIvHouseHello'", ImageView.class);
    target.mRlyHouseHello = Utils.findRequiredViewAsType(source, R.id.rly_house_hello, "field 'mRlyHouseHello'", RelativeLayout.class);
    target.mTvHouseHundred = Utils.findRequiredViewAsType(source, R.id.tv_house_hundred, "field 'mTvHouseHundred'", TextView.class);
    target.mIvHouseHundred = Utils.findRequiredViewAsType(source, R.id.iv_house_hundred, "field 'mIvHouseHundred'", ImageView.class);
    // Lookups run in declaration order, and the first failing one ends the constructor with the
    // later fields left unset.
    target.mRlyHouseHundred = Utils.findRequiredViewAsType(source, R.id.rly_house_hundred, "field 'mRlyHouseHundred'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be cleared before the views are released.
    HouseInformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Same 28 fields as the constructor, nulled so the activity stops holding these views. Any
    // field added to the constructor needs a matching line here.
    target.mIvHouseInformBack = null;
    target.mTvHouseSave = null;
    target.mIvHouseHead = null;
    target.mIvHouseAwayHead = null;
    target.mRlyHouseHead = null;
    target.mTvHouseName = null;
    target.mIvHouseName = null;
    target.mRlyHouseName = null;
    target.mTvHouseId = null;
    target.mTvHouseHumanNumber = null;
    target.mIvHouseHumanNumber = null;
    target.mRlyHouseHumanNumber = null;
    target.mTvHouseAwaySigned = null;
    target.mIvHouseSigned = null;
    target.mTvHouseSigned = null;
    target.mRlyHouseSigned = null;
    target.mIvHouseMarket = null;
    target.mIvHouseMarketAway = null;
    target.mRlyHouseMarket = null;
    target.mTvHouseTimeLimited = null;
    target.mIvHouseTimeLimited = null;
    target.mRlyHouseTimeLimited = null;
    target.mTvHouseHello = null;
    target.mIvHouseHello = null;
    target.mRlyHouseHello = null;
    target.mTvHouseHundred = null;
    target.mIvHouseHundred = null;
    target.mRlyHouseHundred = null;
  }
}
