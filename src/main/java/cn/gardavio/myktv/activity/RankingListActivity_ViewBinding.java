/*
 * Fills and clears the view fields of RankingListActivity by id lookup; ButterKnife.bind(this) in
 * that activity installs this binding. The constructor finds each bound id in a source view and
 * assigns it to the matching field. unbind sets the fields back to null and can succeed once.
 */
package cn.gardavio.myktv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.widget.NoPreloadViewPager;

public class RankingListActivity_ViewBinding implements Unbinder {
  private RankingListActivity target;

  /**
   * With only the activity given, the lookups search the activity window's decor view, which holds
   * the content view set before binding.
   */
  public RankingListActivity_ViewBinding(RankingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankingListActivity_ViewBinding(RankingListActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. The quoted field name
    // labels the error thrown when the view is missing or has the wrong type.
    target.mIvRankingBack = Utils.findRequiredViewAsType(source, R.id.iv_ranking_back, "field 'mIvRankingBack'", ImageView.class);
    target.mRbRankingHot = Utils.findRequiredViewAsType(source, R.id.rb_ranking_hot, "field 'mRbRankingHot'", RadioButton.class);
    target.mRbRankingRich = Utils.findRequiredViewAsType(source, R.id.rb_ranking_rich, "field 'mRbRankingRich'", RadioButton.class);
    target.mRbRankingStar = Utils.findRequiredViewAsType(source, R.id.rb_ranking_star, "field 'mRbRankingStar'", RadioButton.class);
    target.mRbRankingPopular = Utils.findRequiredViewAsType(source, R.id.rb_ranking_popular, "field 'mRbRankingPopular'", RadioButton.class);
    target.mRgRankingHuman = Utils.findRequiredViewAsType(source, R.id.rg_ranking_human, "field 'mRgRankingHuman'", RadioGroup.class);
    target.mRbRankingDay = Utils.findRequiredViewAsType(source, R.id.rb_ranking_day, "field 'mRbRankingDay'", RadioButton.class);
    target.mRbRankingWeek = Utils.findRequiredViewAsType(source, R.id.rb_ranking_week, "field 'mRbRankingWeek'", RadioButton.class);
    target.mRgRankingTime = Utils.findRequiredViewAsType(source, R.id.rg_ranking_time, "field 'mRgRankingTime'", RadioGroup.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoPreloadViewPager.class);
  }

  @Override
  public void unbind() {
    RankingListActivity target = this.target;
    // target is cleared before the fields are, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRankingBack = null;
    target.mRbRankingHot = null;
    target.mRbRankingRich = null;
    target.mRbRankingStar = null;
    target.mRbRankingPopular = null;
    target.mRgRankingHuman = null;
    target.mRbRankingDay = null;
    target.mRbRankingWeek = null;
    target.mRgRankingTime = null;
    target.mViewpager = null;
  }
}
