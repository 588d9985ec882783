/*
 * Shows recharge records on two pager pages, one fragment each, chosen through a radio group.
 * onCreate inflates the layout and has ButterKnife fill the view fields through
 * RechargeRecordActivity_ViewBinding, then builds the pager and attaches listeners. This order
 * matters because the fields stay null until binding. The order of fragments in the list fixes the
 * page indexes the radio listener switches to.
 */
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
import cn.gardavio.myktv.fragment.RechargeRecordInFragment;
import cn.gardavio.myktv.fragment.RechargeRecordOutFragment;
import cn.gardavio.myktv.widget.NoPreloadViewPager;

import java.util.ArrayList;

/**
 * <p>描述：充值记录的Activity
 */
public class RechargeRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private so the binding class in the same package can assign them; null until
     * ButterKnife.bind runs.
     */
    RadioButton mRbtRecordIn;
    RadioButton mRbtRecordOut;
    RadioGroup mRgRecord;
    NoPreloadViewPager mViewpager;
    ImageView mIvRecordBack;
    TextView mTvRecordTitle;
    /**
     * Pages in display order: index 0 holds the in-record fragment and index 1 the out-record
     * fragment.
     */
    private ArrayList<Object> mList;
    private FragmentCommonAdapter mFragmentCommonAdapter;

    public RechargeRecordActivity() {
        mList = new ArrayList<Object>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        // Has to follow setContentView, because binding an activity searches its window's decor
        // view.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    private void initView() {
        mIvRecordBack.setOnClickListener(this);
        mList.add(RechargeRecordInFragment.newInstance());
        mList.add(RechargeRecordOutFragment.newInstance());
        mFragmentCommonAdapter = new FragmentCommonAdapter(getSupportFragmentManager(), mList);
        mViewpager.setAdapter(mFragmentCommonAdapter);
        // false jumps to the first page without a smooth-scroll animation.
        mViewpager.setCurrentItem(0, false);
        mViewpager.setOffscreenPageLimit(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back icon is registered with this listener, so this is the only id handled.
            case R.id.iv_record_back:
                finish();
                break;
        }
    }

    private void initEvent() {
        mRgRecord.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to the page index set up in initView; any other id
                // leaves the page unchanged.
                switch (checkedId) {
                    case R.id.rbt_record_in:
                        mViewpager.setCurrentItem(0);
                        break;
                    case R.id.rbt_record_out:
                        mViewpager.setCurrentItem(1);
                        break;
                }
            }
        });
    }

}
