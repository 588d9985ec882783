package cn.gardavio.myktv.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.FragmentCommonAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.fragment.GiftMineReceiveFragment;
import cn.gardavio.myktv.fragment.GiftMineSendFragment;
import cn.gardavio.myktv.widget.NoPreloadViewPager;
import cn.gardavio.myktv.widget.NoPreloadViewPagerSlide;

import java.util.ArrayList;

/**
 * Gift records of a user on two pages, received (0) and sent (1). It shares HouseMyActivity's
 * layout; the add button has no use here.
 */
public class GiftMineActivity extends BaseActivity implements View.OnClickListener {
    ImageView mIvHouseMyBack;
    TextView mTvHouseMyTitle;
    ImageView mIvHouseMyAdd;
    RadioButton mRbtHouseMine;
    RadioButton mRbtHouseCollected;
    RadioGroup mRgHouse;
    NoPreloadViewPagerSlide mViewpager;
    /**
     * The user whose gifts are listed, from the VIEWED_USER_ID extra. The pages read it when their
     * views are made; -1 (no extra) means the signed-in user.
     */
    public int mViewedUserId = -1;
    private ArrayList<Object> mList = new ArrayList<>();
    private FragmentCommonAdapter mFragmentCommonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_mine);
        ButterKnife.bind(this);
        mViewedUserId = getIntent().getIntExtra("VIEWED_USER_ID", -1);
        initView();
        initEvent();
    }

    private void initView() {
        mTvHouseMyTitle.setText("礼物");
        mIvHouseMyAdd.setVisibility(View.GONE);
        mRbtHouseMine.setText("收到的礼物");
        mRbtHouseCollected.setText("送出的礼物");
        mIvHouseMyBack.setOnClickListener(this);
        mList.add(GiftMineReceiveFragment.newInstance());
        mList.add(GiftMineSendFragment.newInstance());
        mFragmentCommonAdapter = new FragmentCommonAdapter(getSupportFragmentManager(), mList);
        mViewpager.setAdapter(mFragmentCommonAdapter);
        mViewpager.setCurrentItem(0, false);
        mViewpager.setOffscreenPageLimit(0);
    }

    private void initEvent() {
        mRgHouse.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbt_house_mine:
                        mViewpager.setCurrentItem(0);
                        break;
                    case R.id.rbt_house_collected:
                        mViewpager.setCurrentItem(1);
                        break;
                }
            }
        });
        mViewpager.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the check along with the page.
                (position == 0 ? mRbtHouseMine : mRbtHouseCollected).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_house_my_back) {
            finish();
        }
    }
}
