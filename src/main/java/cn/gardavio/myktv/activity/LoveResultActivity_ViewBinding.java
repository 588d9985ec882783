/*
 * Connects LoveResultActivity's eight view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, while the other accepts any root. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws with the quoted field name if the id is absent or the view has another class, so
 * every id here must exist in the layout.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.CircleImageView;

public class LoveResultActivity_ViewBinding implements Unbinder {
  private LoveResultActivity target;

  public LoveResultActivity_ViewBinding(LoveResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoveResultActivity_ViewBinding(LoveResultActivity target, View source) {
    this.target = target;

    target.mTvResultDivorce = Utils.findRequiredViewAsType(source, R.id.tv_result_divorce, "field 'mTvResultDivorce'", TextView.class);
    target.mIvResultMaleHead = Utils.findRequiredViewAsType(source, R.id.iv_result_male_head, "field 'mIvResultMaleHead'", CircleImageView.class);
    target.mIvResultFemaleHead = Utils.findRequiredViewAsType(source, R.id.iv_result_female_head, "field 'mIvResultFemaleHead'", CircleImageView.class);
    target.mTvMarriageDate = Utils.findRequiredViewAsType(source, R.id.tv_marriage_date, "field 'mTvMarriageDate'", TextView.class);
    target.mIvResultBack = Utils.findRequiredViewAsType(source, R.id.iv_result_back, "field 'mIvResultBack'", ImageView.class);
    target.mTvResultMaleName = Utils.findRequiredViewAsType(source, R.id.tv_result_male_name, "field 'mTvResultMaleName'", TextView.class);
    target.mTvResultFemaleName = Utils.findRequiredViewAsType(source, R.id.tv_result_female_name, "field 'mTvResultFemaleName'", TextView.class);
    target.mRlyLoveResult = Utils.findRequiredViewAsType(source, R.id.rly_love_result, "field 'mRlyLoveResult'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoveResultActivity target = this.target;
    // A second unbind throws, because the first call has already nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to these views, and reading the
    // fields gives null.
    target.mTvResultDivorce = null;
    target.mIvResultMaleHead = null;
    target.mIvResultFemaleHead = null;
    target.mTvMarriageDate = null;
    target.mIvResultBack = null;
    target.mTvResultMaleName = null;
    target.mTvResultFemaleName = null;
    target.mRlyLoveResult = null;
  }
}
