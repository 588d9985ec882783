/*
 * Shows two pages, the user's own rooms and collected rooms, in a pager switched by a radio group,
 * and runs a create-room dialog. The add button either forwards to a registered OnAddHouseListener
 * when page 0 is showing, or asks GetRoomPricePresenter for prices. The price reply is stored and
 * used to build a dialog with up to three duration/price options, a location picker and a toggle.
 * Pressing create reads the stored reply and the selected option, then calls CreateRoomPresenter.
 * Its reply closes the dialog and posts the new room on the default EventBus. Both presenters
 * attach in onCreate and detach in onDestroy; request start shows the loading indicator, and
 * replies and failures dismiss it.
 */
package cn.gardavio.myktv.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.FragmentCommonAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.fragment.HouseCollectingFragment;
import cn.gardavio.myktv.fragment.HouseMineFragment;
import cn.gardavio.myktv.mvp.entity.GetMyRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.GetRoomPriceReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.ICreateRoomView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetRoomPriceView;
import cn.gardavio.myktv.mvp.presnenters.impl.CreateRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetRoomPricePresenter;
import cn.gardavio.myktv.utils.NameLengthFilter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.wheel.LocationWheelUtils;
import cn.gardavio.myktv.widget.NoPreloadViewPager;
import cn.gardavio.myktv.widget.NoPreloadViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The class has a single onRequestStart and a single onFailure, so those two callbacks serve both
 * presenters' requests alike.
 */
public class HouseMyActivity extends BaseActivity implements View.OnClickListener, IGetRoomPriceView,ICreateRoomView {
    /**
     * These seven fields are filled by HouseMyActivity_ViewBinding during ButterKnife.bind; the
     * fields from mView onward are instead looked up from the dialog layout each time
     * goToCreateHouse runs.
     */
    ImageView mIvHouseMyBack;
    TextView mTvHouseMyTitle;
    ImageView mIvHouseMyAdd;
    RadioButton mRbtHouseMine;
    RadioButton mRbtHouseCollected;
    RadioGroup mRgHouse;
    NoPreloadViewPagerSlide mViewpager;
    /**
     * Set by a page through setOnAddHouseListener; addHouse calls it only when page 0 is showing
     * and it is non-null.
     */
    public OnAddHouseListener mOnAddHouseListener;
    /**
     * Pages for the adapter in pager order: index 0 is HouseMineFragment and index 1 is
     * HouseCollectingFragment.
     */
    private ArrayList<Object> mList = new ArrayList<>();
    private FragmentCommonAdapter mFragmentCommonAdapter;
    private View mView;
    private TextView mTvHouseLocation;
    private TextView mTvHouseCreate;
    private EditText mEtHouseCreate;
    private LinearLayout mLlyHouseOne;
    private LinearLayout mLlyHouseThree;
    private LinearLayout mLlyHouseSex;
    private GetRoomPricePresenter mGetRoomPricePresenter;
    private CreateRoomPresenter mCreateRoomPresenter;
    private LinearLayout mLllyHouseCreate;
    //弹出的dialog
    private CommonDialog mHouseCreateDialog;
    private TextView mMonthFirst;
    private TextView mPriceFirst;
    private TextView mMonthSecond;
    private TextView mPriceSecond;
    private TextView mMonthThird;
    private TextView mPriceThird;
    private ImageView mIvHouseGouzhu;
    private ImageView mIvHouseMeigouzhu;
    /**
     * Last price reply, set in getRoomPrice before the dialog is built; createHouseMine reads its
     * option list and its balance mMoney.
     */
    private GetRoomPriceReturnBean mGetRoomPriceReturnBean;
    /**
     * 1-based selected option (1, 2 or 3), used as option list index mPriceIndex-1 in
     * createHouseMine; setHouseTime(1) resets it each time the dialog is built.
     */
    private int mPriceIndex = 1;
    private ImageView mIvHouseCreate;
    private LinearLayout mLlyHouseTry;
    private TextView mTvHouseNumTry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_mine);
        // Fills the view fields above, so it must run before initView and initEvent, which use
        // them.
        ButterKnife.bind(this);
        mGetRoomPricePresenter = new GetRoomPricePresenter();
        mGetRoomPricePresenter.onViewAttached(this);
        mCreateRoomPresenter = new CreateRoomPresenter();
        mCreateRoomPresenter.onViewAttached(this);
        initView();
        initEvent();
    }

    private void initView() {
        mIvHouseMyBack.setOnClickListener(this);
        mIvHouseMyAdd.setOnClickListener(this);
        //构建自定义Fragmentpager适配器
        mList.add(HouseMineFragment.newInstance());
        mList.add(HouseCollectingFragment.newInstance());
        mFragmentCommonAdapter = new FragmentCommonAdapter(getSupportFragmentManager(),mList);
        mViewpager.setAdapter(mFragmentCommonAdapter);
        mViewpager.setCurrentItem(0,false);
        mViewpager.setOffscreenPageLimit(0);
    }

    private void initEvent() {
        mRgHouse.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio ids map to the page indexes set in initView; any other id is ignored.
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
        // All callbacks are empty, so swiping between pages does not re-check a radio button here.
        mViewpager.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // One handler serves the toolbar and the dialog views; dialog ids only arrive after
        // goToCreateHouse registers this listener on them. The three option rows pass 1, 2 and 3
        // to setHouseTime.
        switch (v.getId()) {
            case R.id.iv_house_my_back:
                finish();
                break;
            case R.id.iv_house_my_add:
                addHouse();
                break;
            case R.id.lly_house_one:
                setHouseTime(1);
                break;
            case R.id.lly_house_three:
                setHouseTime(2);
                break;
            case R.id.lly_house_six:
                setHouseTime(3);
                break;
            case R.id.tv_house_location:
                goToLocation();
                break;
            case R.id.tv_house_create:
                createHouseMine();
                break;
            case R.id.iv_house_create:
                mHouseCreateDialog.dismiss();
                break;
            case R.id.lly_house_try:
                houseTry();
                break;
        }
    }

    /**
     * Exactly one of the two check images is visible at a time, and that visibility is the only
     * record of the toggle state, which createHouseMine reads.
     */
    private void houseTry() {
        if (mIvHouseMeigouzhu.getVisibility() == View.VISIBLE) {
            mIvHouseGouzhu.setVisibility(View.VISIBLE);
            mIvHouseMeigouzhu.setVisibility(View.GONE);
        } else {
            mIvHouseGouzhu.setVisibility(View.GONE);
            mIvHouseMeigouzhu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the dialog before posting. The room bean itself is the event, so subscribers receive
     * it by its type GetMyRoomReturnBean.ListBean.
     */
    private void goToHouse(GetMyRoomReturnBean.ListBean mList) {
        mHouseCreateDialog.dismiss();
        //通知新建的房间
        EventBus.getDefault().post(mList);
    }

    /**
     * Checks the name, takes the selected option's id, duration and price, then creates at once if
     * the toggle is on, or checks the balance mMoney against the price first. Example: prices 30,
     * 80, 150, mPriceIndex 2, mMoney 50, toggle off gives price 80 > 50, so only the balance toast
     * is shown.
     */
    private void createHouseMine() {
        int mIndex = 0;
        int mTime = 0;
        int mPrice = 0;
        String mName = mEtHouseCreate.getText().toString();
        // The trim check rejects names made only of spaces, which the first check lets through.
        if (!TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mName.trim())) {
            // With no options, creation goes on only when the toggle is on, and then id, time and
            // price all stay 0.
            if (mGetRoomPriceReturnBean.mList.isEmpty()) {
                if (mIvHouseGouzhu.getVisibility() != View.VISIBLE) {
                    return;
                }
            } else if (mPriceIndex == 1) {
                mIndex = mGetRoomPriceReturnBean.mList.get(0).mId;
                mTime = mGetRoomPriceReturnBean.mList.get(0).mTime;
                mPrice = mGetRoomPriceReturnBean.mList.get(0).mPrice;
            } else if (mPriceIndex == 2) {
                mIndex = mGetRoomPriceReturnBean.mList.get(1).mId;
                mTime = mGetRoomPriceReturnBean.mList.get(1).mTime;
                mPrice =  mGetRoomPriceReturnBean.mList.get(1).mPrice;
            } else if (mPriceIndex == 3) {
                mIndex = mGetRoomPriceReturnBean.mList.get(2).mId;
                mTime = mGetRoomPriceReturnBean.mList.get(2).mTime;
                mPrice = mGetRoomPriceReturnBean.mList.get(2).mPrice;
            }
            if (mIvHouseGouzhu.getVisibility() == View.VISIBLE) {
                // The ternary always yields 3 in this branch, because it runs only when the toggle
                // is on. The user id comes from preferences and defaults to 0.
                mCreateRoomPresenter.createRoom(mName, PreferencesUtils.getInt(this,"ID",0), mTvHouseLocation.getText().toString(),mIndex,mPrice ,mTime, mIvHouseGouzhu.getVisibility()==View.VISIBLE?3:1,0);
            } else {
                // A balance equal to the price is enough.
                if(mGetRoomPriceReturnBean.mMoney>= mPrice){
                    mCreateRoomPresenter.createRoom(mName, PreferencesUtils.getInt(this,"ID",0), mTvHouseLocation.getText().toString(),mIndex,mPrice ,mTime, mIvHouseGouzhu.getVisibility()==View.VISIBLE?3:1,0);
                }else{
                    ToastUtils.showShort(this,"K币余额不足....");
                }
            }
        } else {
            ToastUtils.showShort(this, "房间名称 空了 ....");
        }
    }

    /**
     * On any page but 0, the price request's reply reaches getRoomPrice, which opens the dialog.
     */
    private void addHouse() {
        if (mViewpager.getCurrentItem() == 0) {
            if (mOnAddHouseListener != null) {
                mOnAddHouseListener.onAddHouse();
            }
        } else {
            //请求网络 数据
            mGetRoomPricePresenter.getRoomPrice(PreferencesUtils.getInt(this, "ID"), 1);
        }
    }

    //监听着自定义的接口
    public interface OnAddHouseListener {
        /**
         * 点击添加房间
         */
        void onAddHouse();
    }


    /**
     * Stores the reply before building the dialog, since createHouseMine later reads it.
     */
    @Override
    public void getRoomPrice(GetRoomPriceReturnBean mList) {
        loadingDismiss();
        mGetRoomPriceReturnBean = mList;
        goToCreateHouse(mList);
    }

    @Override
    public void createRoom(GetMyRoomReturnBean.ListBean mCreateRoleReturnBean) {
        loadingDismiss();
        Log.e("2425","HouseMyActivity===mCreateRoleReturnBean:"+mCreateRoleReturnBean.toString());
        goToHouse(mCreateRoleReturnBean);
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable mE) {
        loadingDismiss();
        String mMessage = mE.getMessage();
        if("登录已失效,请重新登录.".equals(mMessage)){
            //登录已失效,请重新登录
            goToLogining();
        }else if(mMessage == null || mMessage.contains("No address associated with hostname")){
            ToastUtils.showShort(this,"网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, mMessage);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is detached only if it was created.
        if (mCreateRoomPresenter != null) {
            mCreateRoomPresenter.onViewDetached();
        }
        if (mGetRoomPricePresenter != null) {
            mGetRoomPricePresenter.onViewDetached();
        }
    }

    public void setOnAddHouseListener(OnAddHouseListener mOnAddHouseListener) {
        this.mOnAddHouseListener = mOnAddHouseListener;
    }


    /**
     * Inflates a fresh dialog view on every call and rebinds all dialog fields, so they always
     * refer to the latest dialog.
     */
    private void goToCreateHouse(GetRoomPriceReturnBean mList) {
        mView = LayoutInflater.from(this).inflate(R.layout.dialog_house_create,null);
        mLllyHouseCreate = (LinearLayout) mView.findViewById(R.id.lly_house_create);
        mEtHouseCreate = (EditText) mView.findViewById(R.id.et_house_create);
        mLlyHouseOne = (LinearLayout) mView.findViewById(R.id.lly_house_one);
        mLlyHouseThree = (LinearLayout) mView.findViewById(R.id.lly_house_three);
        mLlyHouseSex = (LinearLayout) mView.findViewById(R.id.lly_house_six);
        mTvHouseLocation = (TextView) mView.findViewById(R.id.tv_house_location);
        mTvHouseCreate = (TextView) mView.findViewById(R.id.tv_house_create);
        mIvHouseCreate = (ImageView) mView.findViewById(R.id.iv_house_create);

        mMonthFirst = (TextView) mView.findViewById(R.id.tv_month_first);
        mPriceFirst = (TextView) mView.findViewById(R.id.tv_price_first);
        mMonthSecond = (TextView) mView.findViewById(R.id.tv_month_second);
        mPriceSecond = (TextView) mView.findViewById(R.id.tv_price_second);
        mMonthThird = (TextView) mView.findViewById(R.id.tv_month_third);
        mPriceThird = (TextView) mView.findViewById(R.id.tv_price_third);
        mLlyHouseTry = (LinearLayout) mView.findViewById(R.id.lly_house_try);
        mIvHouseGouzhu = (ImageView) mView.findViewById(R.id.iv_house_gouzhu);
        mIvHouseMeigouzhu = (ImageView) mView.findViewById(R.id.iv_house_meigouzhu);
        mTvHouseNumTry = (TextView) mView.findViewById(R.id.tv_house_num_try);

        mEtHouseCreate.setFilters(new NameLengthFilter[]{new NameLengthFilter(12)});//过滤输入框的字数

        List<GetRoomPriceReturnBean.RoomCardsBean> mRoomCards = mList.mRoomCards;
        // Only the first room card's count is shown. A null or empty card list shows "(0)".
        int mNum=0;
        if(mRoomCards!=null && !mRoomCards.isEmpty()){
            mNum=mRoomCards.get(0).mNum;
        }
        mTvHouseNumTry.setText("("+mNum+")");



        // One option row per price entry: size 3 shows all rows, 2 hides the third, 1 keeps only
        // the first, and any other size, 0 or above 3, hides all three.
        if (mList.mList.size() == 3) {
            mLlyHouseSex.setVisibility(View.VISIBLE);
            mLlyHouseThree.setVisibility(View.VISIBLE);
            mLlyHouseOne.setVisibility(View.VISIBLE);

            mMonthFirst.setText(mList.mList.get(0).mTime + "个月");
            mPriceFirst.setText("" + mList.mList.get(0).mPrice);
            mMonthSecond.setText(mList.mList.get(1).mTime + "个月");
            mPriceSecond.setText("" + mList.mList.get(1).mPrice);
            mMonthThird.setText(mList.mList.get(2).mTime + "个月");
            mPriceThird.setText("" + mList.mList.get(2).mPrice);

        } else if (mList.mList.size() == 2) {
            mLlyHouseSex.setVisibility(View.GONE);
            mLlyHouseThree.setVisibility(View.VISIBLE);
            mLlyHouseOne.setVisibility(View.VISIBLE);

            mMonthFirst.setText(mList.mList.get(0).mTime + "个月");
            mPriceFirst.setText("" + mList.mList.get(0).mPrice);
            mMonthSecond.setText(mList.mList.get(1).mTime + "个月");
            mPriceSecond.setText("" + mList.mList.get(1).mPrice);
        } else if (mList.mList.size() == 1) {
            mLlyHouseSex.setVisibility(View.GONE);
            mLlyHouseThree.setVisibility(View.GONE);
            mLlyHouseOne.setVisibility(View.VISIBLE);

            mMonthFirst.setText(mList.mList.get(0).mTime + "个月");
            mPriceFirst.setText("" + mList.mList.get(0).mPrice);
        } else {
            mLlyHouseSex.setVisibility(View.GONE);
            mLlyHouseThree.setVisibility(View.GONE);
            mLlyHouseOne.setVisibility(View.GONE);
        }
        // Preselects the first option, so creating without touching the rows uses option index 0.
        setHouseTime(1);
        mLlyHouseOne.setOnClickListener(this);
        mLlyHouseThree.setOnClickListener(this);
        mLlyHouseSex.setOnClickListener(this);
        mTvHouseLocation.setOnClickListener(this);
        mTvHouseCreate.setOnClickListener(this);
        mIvHouseCreate.setOnClickListener(this);
        mLlyHouseTry.setOnClickListener(this);
        // A new CommonDialog is built on each call, and this field keeps only the latest one,
        // which goToHouse and the close icon dismiss.
        mHouseCreateDialog = new CommonDialog.Builder(this)
                .cancelTouchout(true)//点击空白处取消弹窗
                .style(R.style.MyDialog)
                .view(mView)
                .widthDimenRes(R.dimen.dp_300)
                .heightpx(LinearLayout.LayoutParams.WRAP_CONTENT)
                .build();
        mHouseCreateDialog.show();
    }

    //省份 城市
    private void goToLocation() {
        // The chosen text goes into the location field, which createHouseMine sends as the
        // location argument.
        LocationWheelUtils mLocationWheelUtils = LocationWheelUtils.newInstance();

        mLocationWheelUtils.init(this);
        mLocationWheelUtils.locationSelector(this);//选择城市
        mLocationWheelUtils.setOnYesListener(new LocationWheelUtils.OnYesListener() {
            @Override
            public void load(String mStr) {
                mTvHouseLocation.setText(mStr);
            }
        });
    }

    //月数目
    private void setHouseTime(int position) {
        // Stores the index first. Exactly one row ends up selected, and any value other than 1 or
        // 2 selects the third.
        mPriceIndex = position;
        if (position == 1) {
            mLlyHouseOne.setSelected(true);
            mLlyHouseThree.setSelected(false);
            mLlyHouseSex.setSelected(false);
        } else if (position == 2) {
            mLlyHouseOne.setSelected(false);
            mLlyHouseThree.setSelected(true);
            mLlyHouseSex.setSelected(false);
        } else {
            mLlyHouseOne.setSelected(false);
            mLlyHouseThree.setSelected(false);
            mLlyHouseSex.setSelected(true);
        }
    }
}
