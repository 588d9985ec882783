/*
 * Shows a ranking screen with two pages, day and week, each held as a fragment in a pager, plus
 * two radio groups: one picks the ranking kind and the other picks the time page. The chosen kind
 * lives in mType and the chosen page in pos. Every checked change updates one of them, then
 * goToShow asks only the fragment for the current page to load data for the current kind. Swiping
 * the pager feeds back into the time group, so the buttons and the visible page stay in step.
 */
package cn.gardavio.myktv.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.FragmentCommonAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.fragment.RankDayFragment;
import cn.gardavio.myktv.fragment.RankWeekFragment;
import cn.gardavio.myktv.widget.NoPreloadViewPager;

import java.util.ArrayList;

//排行榜
public class RankingListActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.iv_ranking_back)
    ImageView mIvRankingBack;
    @BindView(R.id.rb_ranking_hot)
    RadioButton mRbRankingHot;
    @BindView(R.id.rb_ranking_rich)
    RadioButton mRbRankingRich;
    @BindView(R.id.rb_ranking_star)
    RadioButton mRbRankingStar;
    @BindView(R.id.rb_ranking_popular)
    RadioButton mRbRankingPopular;
    @BindView(R.id.rg_ranking_human)
    RadioGroup mRgRankingHuman;
    @BindView(R.id.rb_ranking_day)
    RadioButton mRbRankingDay;
    @BindView(R.id.rb_ranking_week)
    RadioButton mRbRankingWeek;
    @BindView(R.id.rg_ranking_time)
    RadioGroup mRgRankingTime;
    @BindView(R.id.viewpager)
    NoPreloadViewPager mViewpager;
    private FragmentCommonAdapter mFragmentCommonAdapter;
    /**
     * Pages in pager order: index 0 is the day fragment and index 1 is the week fragment. The page
     * listener and onCheckedChanged both rely on this order.
     */
    private ArrayList<Object> mList = new ArrayList<>();
    private RankDayFragment mDayFragment;
    private RankWeekFragment mWeekFragment;
    /**
     * Ranking kind passed to loadData: 1 hot, 2 rich, 3 star, 4 popular, as mapped in
     * onCheckedChanged. It starts at 1.
     */
    public int mType;
    /**
     * Page whose fragment goToShow reloads, 0 for day and 1 for week. The time buttons keep it
     * equal to the pager's page.
     */
    private int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_list);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    /**
     * Both fragments are built and added before the adapter is made, so mList already holds the
     * two pages when the pager reads it.
     */
    private void initView() {
        mDayFragment = RankDayFragment.newInstance();
        mList.add(mDayFragment);
        mWeekFragment = RankWeekFragment.newInstance();
        mList.add(mWeekFragment);
        mFragmentCommonAdapter = new FragmentCommonAdapter(getSupportFragmentManager(), mList);
        mViewpager.setAdapter(mFragmentCommonAdapter);
        mViewpager.setCurrentItem(0, false);
        mViewpager.setOffscreenPageLimit(mList.size());
        // Starts on the day page with kind 1. This method asks no fragment to load; loading here
        // only follows a checked change.
        mType = 1;
        pos = 0;
    }

    private void initEvent() {
        mIvRankingBack.setOnClickListener(this);
        mRgRankingHuman.setOnCheckedChangeListener(this);
        mRgRankingTime.setOnCheckedChangeListener(this);
        mViewpager.addOnPageChangeListener(new NoPreloadViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe checks the page's time button, which points pos and the reloads at it.
                (position == 0 ? mRbRankingDay : mRbRankingWeek).setChecked(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ranking_back:
                finish();
                break;
        }
    }

    /**
     * Both radio groups share this listener, and their button ids are distinct, so one switch
     * serves both. A kind button keeps the page and reloads it with the new kind; a time button
     * moves the pager and reloads the new page with the current kind.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_ranking_hot:
                mType = 1;
                goToShow();
                break;
            case R.id.rb_ranking_rich:
                mType = 2;
                goToShow();
                break;
            case R.id.rb_ranking_star:
                mType = 3;
                goToShow();
                break;
            case R.id.rb_ranking_popular:
                mType = 4;
                goToShow();
                break;
            case R.id.rb_ranking_day:
                pos = 0;
                // Moving the pager fires onPageSelected, which checks the day button that is
                // already checked. A RadioGroup reports no change for that, so the two listeners
                // do not loop.
                mViewpager.setCurrentItem(0);
                goToShow();
                break;
            case R.id.rb_ranking_week:
                pos = 1;
                mViewpager.setCurrentItem(1);
                goToShow();
                break;
        }
    }

    /**
     * Example: with the week button checked (pos 1) and star chosen (mType 3), only the week
     * fragment gets loadData(3). The day fragment keeps its last list until its page is chosen
     * again.
     */
    private void goToShow() {
        if (pos == 0) {
            mDayFragment.loadData(mType);
        } else {
            mWeekFragment.loadData(mType);
        }
    }
}
