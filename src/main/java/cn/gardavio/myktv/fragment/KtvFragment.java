/*
 * Builds a KTV home screen: a banner carousel at the top and four tabbed song pages below it. The
 * user picks a page through a RadioGroup or by swiping a ViewPager. onCreateView binds the views,
 * then runs initData, initView, initEvent and initSearch in that order. The pager's adapter is
 * built from the four child fragments in mList. Two listeners keep the radio buttons and pages in
 * step, each mapping a button to a fixed page index. The carousel is rebuilt from the Integer
 * entries in mAdvNumberBottom, one image page per entry.
 */
package cn.gardavio.myktv.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.FragmentCommonAdapter;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.widget.AutofitViewPager;
import cn.gardavio.myktv.widget.CycleViewPager;
import cn.gardavio.myktv.widget.StickyScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class KtvFragment extends BaseFragment {

    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.actv_house_song_star)
    AutoCompleteTextView mActvHouseSongStar;
    @BindView(R.id.lly_search)
    LinearLayout mLlySearch;
    @BindView(R.id.iv_history)
    ImageView mIvHistory;
    @BindView(R.id.rly_tools)
    RelativeLayout mRlyTools;
    @BindView(R.id.iv_ktv_star_secret)
    ImageView mIvKtvStarSecret;
    @BindView(R.id.tv_ktv_star)
    TextView mTvKtvStar;
    @BindView(R.id.fly_ktv_star)
    FrameLayout mFlyKtvStar;
    @BindView(R.id.tv_ktv_class)
    TextView mTvKtvClass;
    @BindView(R.id.fly_ktv_class)
    FrameLayout mFlyKtvClass;
    @BindView(R.id.tv_ktv_hits)
    TextView mTvKtvHits;
    @BindView(R.id.fly_ktv_hits)
    FrameLayout mFlyKtvHits;
    @BindView(R.id.tv_ktv_recom_great)
    TextView mTvKtvRecomGreat;
    @BindView(R.id.tv_ktv_song_hot)
    TextView mTvKtvSongHot;
    @BindView(R.id.fly_ktv_song_hot)
    FrameLayout mFlyKtvSongHot;
    @BindView(R.id.tv_ktv_song_must)
    TextView mTvKtvSongMust;
    @BindView(R.id.fly_ktv_song_must)
    FrameLayout mFlyKtvSongMust;
    @BindView(R.id.rbt_ktv_recom)
    RadioButton mRbtKtvRecom;
    @BindView(R.id.rbt_ktv_ranking)
    RadioButton mRbtKtvRanking;
    @BindView(R.id.rbt_ktv_up)
    RadioButton mRbtKtvUp;
    @BindView(R.id.rbt_ktv_song_new)
    RadioButton mRbtKtvSongNew;
    @BindView(R.id.rg_ktv)
    RadioGroup mRgKtv;
    @BindView(R.id.viewpager)
    AutofitViewPager mViewpager;
    @BindView(R.id.scroll_view)
    StickyScrollView mScrollView;
    @BindView(R.id.lly_ktv_star)
    LinearLayout mLlyKtvStar;
    @BindView(R.id.lly_ktv_song)
    LinearLayout mLlyKtvSong;
    @BindView(R.id.img_hot_activity)
    CycleViewPager mImgHotActivity;
    /**
     * Pages for the ViewPager in tab order: index 0 KtvRecomFragment, 1 KtvRankingFragment, 2
     * KtvUpFragment, 3 KtvSongNewFragment. The switch statements in initEvent depend on this
     * order.
     */
    private ArrayList<Object> mList = new ArrayList<>();
    private FragmentCommonAdapter mFragmentCommonAdapter;
    //下部广告
    private List<View> imageViewAdBottomList = new ArrayList<>();
    /**
     * Values passed to Glide's load, one carousel page per entry; when empty, the carousel is
     * given an empty view list.
     */
    List<Integer> mAdvNumberBottom = new ArrayList<>();
    Unbinder unbinder;

    public static KtvFragment newInstance() {
        KtvFragment fragment = new KtvFragment();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ktv, container,false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        initEvent();
        initSearch();
        return view;
    }

    private void initData() {

    }

    private void initView() {
        showAdv(mImgHotActivity);
        // Cleared before adding because mList outlives the view, so a recreated view does not give
        // the pager eight or more pages.
        mList.clear();
        mList.add(KtvRecomFragment.newInstance());
        mList.add(KtvRankingFragment.newInstance());
        mList.add(KtvUpFragment.newInstance());
        mList.add(KtvSongNewFragment.newInstance());
        // The child fragment manager is used because these pages live inside this fragment rather
        // than directly in the activity.
        mFragmentCommonAdapter = new FragmentCommonAdapter(getChildFragmentManager(),mList);
        mViewpager.setAdapter(mFragmentCommonAdapter);
        mViewpager.setCurrentItem(0,false);
        // The limit equals the page count, four, which asks the pager to keep every page alive
        // instead of recreating it as the user moves between tabs.
        mViewpager.setOffscreenPageLimit(mList.size());
        mViewpager.setScroll(true);
    }

    private void initSearch() {

    }

    /**
     * Rebuilds the carousel from mAdvNumberBottom. The view list is cleared first so a repeat call
     * does not stack old views.
     */
    private void showAdv(CycleViewPager cycleViewPager) {
        Drawable indicatorDrawable = getResources().getDrawable(R.drawable.point_background);
        imageViewAdBottomList.clear();
        for (int index = 0; index < mAdvNumberBottom.size(); index++) {
            ImageView imageView = new ImageView(getActivity());
            // Keeping the image unfocusable means a tap is not first spent on taking focus in
            // touch mode, so it reaches the click listener.
            imageView.setFocusableInTouchMode(false);
            imageView.setFocusable(false);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The index is stored under R.id.tag_id so a click handler can tell which entry was
            // tapped.
            imageView.setTag(R.id.tag_id,index);
            // Corners are rounded with a 15dp radius converted to pixels. The placeholder shows
            // while loading and the error image if the load fails.
            RequestOptions options = RequestOptions
                    .bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(getActivity(),15)))
                    .error(R.mipmap.imageselector_select_album)
                    .placeholder(R.mipmap.imageselector_photo);
            Glide.with(getActivity())
                    .load(mAdvNumberBottom.get(index))
                    .apply(options)
                    .into(imageView);
            imageViewAdBottomList.add(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        // The view list is handed over only after it is fully built. The carousel is then set to
        // auto-play with the point indicator and refreshed to show it.
        cycleViewPager.setImageViewList(imageViewAdBottomList);
        cycleViewPager.setAutoPlay(true);
        cycleViewPager.setIndicatorDrawable(indicatorDrawable);
        cycleViewPager.setInterval(20);
        cycleViewPager.refreshPicViewPager();
    }

    private void initEvent() {
        mRgKtv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio button to its page index; this must match the order of mList and
                // the reverse mapping in onPageSelected.
                switch (checkedId){
                    case R.id.rbt_ktv_ranking:
                        mViewpager.setCurrentItem(1);
                        break;
                    case R.id.rbt_ktv_recom:
                        mViewpager.setCurrentItem(0);
                        break;
                    case R.id.rbt_ktv_song_new:
                        mViewpager.setCurrentItem(3);
                        break;
                    case R.id.rbt_ktv_up:
                        mViewpager.setCurrentItem(2);
                        break;
                    default:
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
                // Checks the button for the page the user swiped to. Checking a button also fires
                // the group listener above, which asks for the same page again.
                switch (position){
                    case 1:
                        mRbtKtvRanking.setChecked(true);
                        break;
                    case 0:
                        mRbtKtvRecom.setChecked(true);
                        break;
                    case 3:
                        mRbtKtvSongNew.setChecked(true);
                        break;
                    case 2:
                        mRbtKtvUp.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps a second onDestroyView from unbinding again, which the binder
        // rejects with an exception.
        if (unbinder != null){
            unbinder.unbind();
            unbinder = null;
        }
    }
}
