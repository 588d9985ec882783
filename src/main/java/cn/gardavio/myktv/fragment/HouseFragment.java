/*
 * Hosts the room screen's two tabs, the K-song list and the followed list, in a ViewPager whose
 * pages stay in step with a two-button RadioGroup in both directions. A tap on a radio button
 * moves the pager, and swiping the pager checks the matching button. Three toolbar icons each
 * start a separate activity through one shared click handler.
 */
package cn.gardavio.myktv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.RankingListActivity;
import cn.gardavio.myktv.activity.SearchUserRoomActivity;
import cn.gardavio.myktv.activity.SignInActivity;
import cn.gardavio.myktv.adapter.FragmentCommonAdapter;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.widget.ViewPagerSlide;

import java.util.ArrayList;

public class HouseFragment extends BaseFragment implements View.OnClickListener {
    RadioButton mRbtKSong;
    RadioButton mRbtAttention;
    RadioGroup mRgKtv;
    Unbinder unbinder;
    ImageView mIvResearch;
    ImageView mIvSignIn;
    ImageView mIvRanking;
    RelativeLayout mRlyTools;
    ViewPagerSlide mViewpager;
    /**
     * Holds the child fragments in page order: index 0 is the K-song tab and index 1 the followed
     * tab, matching the indexes used by both listeners.
     */
    private ArrayList<Object> mList = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private FragmentCommonAdapter mFragmentCommonAdapter;

    public static HouseFragment newIntance() {
        HouseFragment houseFragment = new HouseFragment();
        return houseFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_house, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initEvent();
        return rootView;
    }

    private void initView() {
        // Uses the child fragment manager because the pages are fragments nested inside this one.
        mFragmentManager = getChildFragmentManager();
        // 添加frgment
        mList.clear();
        mList.add(HouseKSongFragment.newInstance());
        mList.add(HouseAttentionFragment.newInstance());
        mFragmentCommonAdapter = new FragmentCommonAdapter(mFragmentManager, mList);
        mViewpager.setAdapter(mFragmentCommonAdapter);
        // Opens on the first tab with no scroll animation.
        mViewpager.setCurrentItem(0, false);
        // A limit equal to the page count keeps both tabs alive when switching, so neither is
        // destroyed and reloaded.
        mViewpager.setOffscreenPageLimit(mList.size());
        mIvResearch.setOnClickListener(this);
        mIvSignIn.setOnClickListener(this);
        mIvRanking.setOnClickListener(this);
    }

    private void initEvent() {
        mRgKtv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button ids map to page indexes; any other id leaves the pager where it is.
                switch (checkedId) {
                    case R.id.rbt_k_song:
                        mViewpager.setCurrentItem(0);
                        break;
                    case R.id.rbt_attention:
                        mViewpager.setCurrentItem(1);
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
                // Checking a button here fires the RadioGroup listener in turn, which asks for the
                // page that is already showing.
                switch (position) {
                    case 0:
                        mRbtKSong.setChecked(true);
                        break;
                    case 1:
                        mRbtAttention.setChecked(true);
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
        // Clears the bound view references when the view goes away; the null check and reset
        // prevent a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onClick(View v) {
        // The view ids decide which activity to start, so a click from any other view does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_search:
                startActivity(new Intent(getActivity() , SearchUserRoomActivity.class));
                break;
            case R.id.iv_sign_in:
                startActivity(new Intent(getActivity() , SignInActivity.class));
                break;
            case R.id.iv_ranking:
                startActivity(new Intent(getActivity() , RankingListActivity.class));
                break;
        }
    }
}
