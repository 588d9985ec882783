/*
 * Binds the seven HouseMyActivity view fields by resource id and clears them again in unbind. The
 * one-argument constructor uses the window's decor view as the lookup root. findRequiredViewAsType
 * fails when a view is missing or has another type.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.NoPreloadViewPagerSlide;

public class HouseMyActivity_ViewBinding implements Unbinder {
  private HouseMyActivity target;

  public HouseMyActivity_ViewBinding(HouseMyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseMyActivity_ViewBinding(HouseMyActivity target, View source) {
    this.target = target;

    // The quoted field name is only used to label the error when the id is not found or has the
    // wrong type.
    target.mIvHouseMyBack = Utils.findRequiredViewAsType(source, R.id.iv_house_my_back, "field 'mIvHouseMyBack'", ImageView.class);
    target.mTvHouseMyTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_my_title, "field 'mTvHouseMyTitle'", TextView.class);
    target.mIvHouseMyAdd = Utils.findRequiredViewAsType(source, R.id.iv_house_my_add, "field 'mIvHouseMyAdd'", ImageView.class);
    target.mRbtHouseMine = Utils.findRequiredViewAsType(source, R.id.rbt_house_mine, "field 'mRbtHouseMine'", RadioButton.class);
    target.mRbtHouseCollected = Utils.findRequiredViewAsType(source, R.id.rbt_house_collected, "field 'mRbtHouseCollected'", RadioButton.class);
    target.mRgHouse = Utils.findRequiredViewAsType(source, R.id.rg_house, "field 'mRgHouse'", RadioGroup.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoPreloadViewPagerSlide.class);
  }

  @Override
  public void unbind() {
    HouseMyActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.mIvHouseMyBack = null;
    target.mTvHouseMyTitle = null;
    target.mIvHouseMyAdd = null;
    target.mRbtHouseMine = null;
    target.mRbtHouseCollected = null;
    target.mRgHouse = null;
    target.mViewpager = null;
  }
}
