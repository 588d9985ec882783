/*
 * Hosts three child fragments (FindRecommendFragment, FindSongHouseFragment, FindSongListFragment)
 * in a swipeable pager. A radio group is kept in step with the pager in both directions: checking
 * a button moves the pager, and landing on a page checks its button. Pages are created once per
 * view in a fixed order, and both listeners rely on those indices 0, 1 and 2. All pages are kept
 * alive off screen, and initSearch builds two local keyword lists.
 */
package cn.gardavio.myktv.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.FragmentCommonAdapter;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.widget.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现Fragment
 * 内容：推荐、KTV曲库、曲单
 */

public class FindFragment extends BaseFragment {

    ImageView mIvSearch;
    AutoCompleteTextView mActvHouseSongStar;
    LinearLayout mLlySearch;
    ImageView mIvHistory;
    ImageView mIvRanking;
    RelativeLayout mRlyTools;
    RadioButton mRbtRecom;
    RadioButton mRbtSongHouse;
    RadioButton mRbtSongList;
    RadioGroup mRgKtv;
    ViewPagerSlide mViewpager;

    Unbinder unbinder;
    private FragmentCommonAdapter mFragmentCommonAdapter;
    /**
     * Pages for the adapter, in tab order. It is a field, so initView clears it first to avoid
     * duplicate pages when the view is rebuilt.
     */
    private ArrayList<Object> mList = new ArrayList<>();

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_find, container,false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        initSearch();
        return view;
    }

    private void initView() {
        /**
         * 推荐
         * KTV曲库
         * 曲单
         */
        mList.clear();
        mList.add(FindRecommendFragment.newInstance());
        mList.add(FindSongHouseFragment.newInstance());
        mList.add(FindSongListFragment.newInstance());
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        mFragmentCommonAdapter = new FragmentCommonAdapter(getChildFragmentManager(), mList);
        mViewpager.setAdapter(mFragmentCommonAdapter);
        mViewpager.setCurrentItem(0, false);
        // A limit equal to the page count (3) keeps every page alive while the user is elsewhere,
        // so each one keeps its loaded list.
        mViewpager.setOffscreenPageLimit(mList.size());
    }


    private void initEvent() {
        mRgKtv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button ids map to the page indices in the order initView added the pages; any
                // other id is ignored.
                switch (checkedId) {
                    case R.id.rbt_recom:
                        mViewpager.setCurrentItem(0);
                        break;
                    case R.id.rbt_song_house:
                        mViewpager.setCurrentItem(1);
                        break;
                    case R.id.rbt_song_list:
                        mViewpager.setCurrentItem(2);
                        break;
                }
            }
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking the button here also triggers the radio group listener above, which
                // requests the index that is already selected.
                switch (position) {
                    case 0:
                        mRbtRecom.setChecked(true);
                        break;
                    case 1:
                        mRbtSongHouse.setChecked(true);
                        break;
                    case 2:
                        mRbtSongList.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 初始化搜索框关键字
     */
    private void initSearch() {
        List<String> listKey = new ArrayList<>();
        listKey.add("澳洲美食");
        listKey.add("长沙美食");
        listKey.add("韩国料理");
        listKey.add("日本料理");
        listKey.add("舌尖上的中国");
        listKey.add("意大利餐");
        listKey.add("山西菜");
        List<String> listValue = new ArrayList<>();
        listValue.add("粤菜");
        listValue.add("浙菜");
        listValue.add("苏菜");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment keeps no references to the destroyed layout.
        // Nulling the unbinder makes a repeat call do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
