/*
 * Lists the signed-in user's rooms in a paged, pull-to-refresh list and runs the dialogs that
 * create a new room or renew an existing one. Room pages come from GetMyRoomPresenter into
 * getMyRoom, which appends them to mList; the adapter draws that list and reports row taps back
 * here. Creating or renewing always happens in the same order: set mRoomPayType (and
 * mPaymentPosition for a renewal), request prices, open the matching dialog in getRoomPrice, send
 * the order through accessNet, then apply the result in createRoom. Presenters are attached in
 * initView and detached in onDestroyView, and the EventBus subscription lasts only from onStart to
 * onStop.
 */
package cn.gardavio.myktv.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.HouseMyActivity;
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.adapter.HouseMinedAdapter;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.listener.onLoadMoreListener;
import cn.gardavio.myktv.mvp.entity.GetMyRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.GetRoomPriceReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.ICreateRoomView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetMyRoomView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetRoomPriceView;
import cn.gardavio.myktv.mvp.presnenters.impl.CreateRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetMyRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetRoomPricePresenter;
import cn.gardavio.myktv.utils.NameLengthFilter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.wheel.LocationWheelUtils;
import cn.gardavio.myktv.widget.SpaceItemDecorationBottom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for all three presenters and as the adapter's row listener, so every network
 * result and every row tap comes back into methods of this one class.
 */
public class HouseMineFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ICreateRoomView, IGetRoomPriceView, IGetMyRoomView, HouseMinedAdapter.OnLoadMinedListener {

    ImageView mIvFragmentHouseMine;
    TextView mTvFragmentHouseCreating;
    TextView mTvFragmentHouseMineNotCreated;
    SwipeRefreshLayout mSwipeRefresh;
    RecyclerView mRcView;
    LinearLayout mLlyHouseMine;
    private View view;
    private CommonDialog mHouseCreateDialog;
    private EditText mEtHouseCreate;
    private LinearLayout mLlyHouseTry;
    private LinearLayout mLlyHouseOne;
    private LinearLayout mLlyHouseThree;
    private LinearLayout mLlyHouseSex;
    private TextView mTvHouseCreate;
    private ImageView mIvHouseCreate;
    private TextView mTvHouseLocation;
    private CreateRoomPresenter mCreateRoomPresenter;
    private GetMyRoomPresenter mGetMyRoomPresenter;
    /**
     * Selected price tier, numbered 1 to 3; setHouseTime writes it and accessNet reads tier
     * mPriceIndex - 1 from the price list.
     */
    private int mPriceIndex = 1;
    private ImageView mIvHouseGouzhu;
    private ImageView mIvHouseMeigouzhu;
    private LinearLayout mLllyHouseCreate;
    private TextView mMonthFirst;
    private TextView mPriceFirst;
    private TextView mMonthSecond;
    private TextView mPriceSecond;
    private TextView mMonthThird;
    private TextView mPriceThird;
    private GetRoomPricePresenter mGetRoomPricePresenter;
    /**
     * Copy of the latest price response; accessNet reads the tiers and the balance from it, so
     * accessNet can only run after getRoomPrice has stored it.
     */
    private GetRoomPriceReturnBean mGetRoomPriceReturnBean;
    private TextView mTvHouseNumTry;
    /**
     * Page currently requested, counting from 1; scrolling increments it, onRefresh resets it to 1
     * and onFailure can step it back by one.
     */
    private int page = 1;
    /**
     * Number of rooms requested per page.
     */
    private int pageNum = 4;
    private HouseMinedAdapter mHouseMinedAdapter;
    /**
     * Page that came back empty, or -1 while the end has not been reached; the scroll listener
     * stops requesting once page equals it.
     */
    private int mLastPage = -1;
    /**
     * Page whose result last arrived, or -1 before any; initView compares it with page to choose
     * between fetching and reusing mList.
     */
    private int mCurrentPage = -1;
    /**
     * The adapter receives this list at construction; this class changes it in place and then
     * notifies the adapter.
     */
    private List<GetMyRoomReturnBean.ListBean> mList = new ArrayList<>();
    /**
     * 101 means create, -101 means renew, -1 means none; it is set before the price request, read
     * in getRoomPrice and createRoom, and reset to -1 after a successful order.
     */
    private int mRoomPayType = -1;
    private CommonDialog mHouseContinuingDialog;
    private LinearLayout mLllyHouseContinuing;
    private TextView mTvHouseContinuing;
    /**
     * List index of the room being renewed; onPayment sets it, the renew button and createRoom
     * read it, and a finished renewal resets it to -1.
     */
    private int mPaymentPosition = -1;
    Unbinder unbinder;

    public static HouseMineFragment newInstance() {
        return new HouseMineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_mine, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Runs on every view creation, so presenters and the adapter are rebuilt each time the
        // view is recreated.
        initView();
        return view;
    }








    private void initView() {
        mCreateRoomPresenter = new CreateRoomPresenter();
        mCreateRoomPresenter.onViewAttached(this);

        mGetRoomPricePresenter = new GetRoomPricePresenter();
        mGetRoomPricePresenter.onViewAttached(this);

        mTvFragmentHouseCreating.setOnClickListener(this);

        mGetMyRoomPresenter = new GetMyRoomPresenter();
        mGetMyRoomPresenter.onViewAttached(this);
        // On first creation mCurrentPage is -1 and page is 1, so page 1 is fetched; when the view
        // is rebuilt after that page has arrived, the rows kept in mList are reused and only the
        // empty-state views are set.
        if (mCurrentPage != page) {
            // The user ID comes from preferences under the key "ID".
            mGetMyRoomPresenter.getMyRoom(page, PreferencesUtils.getInt(getActivity(), "ID"), pageNum);
        } else {
            setCurrentHouses();
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRcView.setLayoutManager(manager);
        mHouseMinedAdapter = new HouseMinedAdapter(getActivity(), mList);
        // Adds 6 dp of space below each row.
        mRcView.addItemDecoration(new SpaceItemDecorationBottom(ScreenUtil.dp2px(getActivity(), 6.0F)));
        mRcView.setAdapter(mHouseMinedAdapter);
        mHouseMinedAdapter.setOnLoadMinedListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.red, R.color.lawngreen, R.color.yellow, R.color.orange);
        mSwipeRefresh.setOnRefreshListener(this);
        // Each onLoading call stops the refresh spinner and, unless the end page is recorded,
        // advances page and requests it. Example: after page 2 comes back empty, mLastPage is 2,
        // so later calls leave page at 2 and send nothing.
        mRcView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                mSwipeRefresh.setRefreshing(false);
                if (mLastPage != page) {
                    page++;
                    mGetMyRoomPresenter.getMyRoom(page, PreferencesUtils.getInt(getActivity(), "ID"), pageNum);
                }
            }
        });
    }






    /**
     * Builds and shows the create dialog, storing its views in the same fields the renew dialog
     * uses, so setHouseTime and accessNet always act on whichever dialog was built last.
     */
    private void goToCreateHouse(GetRoomPriceReturnBean getRoomPriceReturnBean) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_house_create, null);
        mLllyHouseCreate = (LinearLayout) view.findViewById(R.id.lly_house_create);
        mEtHouseCreate = (EditText) view.findViewById(R.id.et_house_create);
        mLlyHouseOne = (LinearLayout) view.findViewById(R.id.lly_house_one);
        mLlyHouseThree = (LinearLayout) view.findViewById(R.id.lly_house_three);
        mLlyHouseSex = (LinearLayout) view.findViewById(R.id.lly_house_six);
        mTvHouseLocation = (TextView) view.findViewById(R.id.tv_house_location);
        mTvHouseCreate = (TextView) view.findViewById(R.id.tv_house_create);
        mIvHouseCreate = (ImageView) view.findViewById(R.id.iv_house_create);
        mMonthFirst = (TextView) view.findViewById(R.id.tv_month_first);
        mPriceFirst = (TextView) view.findViewById(R.id.tv_price_first);
        mMonthSecond = (TextView) view.findViewById(R.id.tv_month_second);
        mPriceSecond = (TextView) view.findViewById(R.id.tv_price_second);
        mMonthThird = (TextView) view.findViewById(R.id.tv_month_third);
        mPriceThird = (TextView) view.findViewById(R.id.tv_price_third);
        mLlyHouseTry = (LinearLayout) view.findViewById(R.id.lly_house_try);
        mIvHouseGouzhu = (ImageView) view.findViewById(R.id.iv_house_gouzhu);
        mIvHouseMeigouzhu = (ImageView) view.findViewById(R.id.iv_house_meigouzhu);
        mTvHouseNumTry = (TextView) view.findViewById(R.id.tv_house_num_try);
        // Limits the room name through NameLengthFilter with a limit of 12.
        mEtHouseCreate.setFilters(new NameLengthFilter[]{new NameLengthFilter(12)});
        // The trial count shown is the count of the first room card, or 0 when there are no cards.
        int num = 0;
        List<GetRoomPriceReturnBean.RoomCardsBean> roomCards = getRoomPriceReturnBean.mRoomCards;
        if (roomCards != null && !roomCards.isEmpty()) {
            num = roomCards.get(0).mNum;
        }
        mTvHouseNumTry.setText("(" + num + ")");
        // Tier rows shown follow the number of prices: 3 shows all, 2 hides the third row, 1 shows
        // only the first; any other size, including 0 or more than 3, hides all three rows.
        if (getRoomPriceReturnBean.mList.size() == 3) {
            mLlyHouseSex.setVisibility(View.VISIBLE);
            mLlyHouseThree.setVisibility(View.VISIBLE);
            mLlyHouseOne.setVisibility(View.VISIBLE);
            mMonthFirst.setText(getRoomPriceReturnBean.mList.get(0).mTime + "个月");
            mPriceFirst.setText("" + getRoomPriceReturnBean.mList.get(0).mPrice);
            mMonthSecond.setText(getRoomPriceReturnBean.mList.get(1).mTime + "个月");
            mPriceSecond.setText("" + getRoomPriceReturnBean.mList.get(1).mPrice);
            mMonthThird.setText(getRoomPriceReturnBean.mList.get(2).mTime + "个月");
            mPriceThird.setText("" + getRoomPriceReturnBean.mList.get(2).mPrice);
        } else if (getRoomPriceReturnBean.mList.size() == 2) {
            mLlyHouseSex.setVisibility(View.GONE);
            mLlyHouseThree.setVisibility(View.VISIBLE);
            mLlyHouseOne.setVisibility(View.VISIBLE);
            mMonthFirst.setText(getRoomPriceReturnBean.mList.get(0).mTime + "个月");
            mPriceFirst.setText("" + getRoomPriceReturnBean.mList.get(0).mPrice);
            mMonthSecond.setText(getRoomPriceReturnBean.mList.get(1).mTime + "个月");
            mPriceSecond.setText("" + getRoomPriceReturnBean.mList.get(1).mPrice);

        } else if (getRoomPriceReturnBean.mList.size() == 1) {
            mLlyHouseSex.setVisibility(View.GONE);
            mLlyHouseThree.setVisibility(View.GONE);
            mLlyHouseOne.setVisibility(View.VISIBLE);
            mMonthFirst.setText(getRoomPriceReturnBean.mList.get(0).mTime + "个月");
            mPriceFirst.setText("" + getRoomPriceReturnBean.mList.get(0).mPrice);
        } else {
            mLlyHouseSex.setVisibility(View.GONE);
            mLlyHouseThree.setVisibility(View.GONE);
            mLlyHouseOne.setVisibility(View.GONE);
        }
        // Preselects the first tier, so mPriceIndex returns to 1 each time the dialog opens.
        setHouseTime(1);
        mLlyHouseOne.setOnClickListener(this);
        mLlyHouseThree.setOnClickListener(this);
        mLlyHouseSex.setOnClickListener(this);
        mTvHouseLocation.setOnClickListener(this);
        mTvHouseCreate.setOnClickListener(this);
        mIvHouseCreate.setOnClickListener(this);
        mLlyHouseTry.setOnClickListener(this);
        // The dialog closes on an outside touch and is dp_300 wide with a height that wraps its
        // content.
        mHouseCreateDialog = new CommonDialog.Builder(getActivity())
                .cancelTouchout(true)
                .style(R.style.MyDialog)
                .view(view)
                .widthDimenRes(R.dimen.dp_300)
                .heightpx(LinearLayout.LayoutParams.WRAP_CONTENT)
                .build();
        mHouseCreateDialog.show();
    }







    /**
     * Builds and shows the renew dialog with the same tier rows as the create dialog but without
     * name, location or trial controls; it reassigns the shared tier fields, so a later
     * setHouseTime marks rows in this dialog.
     */
    private void goToContinuingHouse(GetRoomPriceReturnBean getRoomPriceReturnBean) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_house_continuing, null);
        mLllyHouseContinuing = (LinearLayout) view.findViewById(R.id.lly_house_continuing);
        mLlyHouseOne = (LinearLayout) view.findViewById(R.id.lly_house_one);
        mLlyHouseThree = (LinearLayout) view.findViewById(R.id.lly_house_three);
        mLlyHouseSex = (LinearLayout) view.findViewById(R.id.lly_house_six);
        mTvHouseContinuing = (TextView) view.findViewById(R.id.tv_house_continuing);
        mMonthFirst = (TextView) view.findViewById(R.id.tv_month_first);
        mPriceFirst = (TextView) view.findViewById(R.id.tv_price_first);
        mMonthSecond = (TextView) view.findViewById(R.id.tv_month_second);
        mPriceSecond = (TextView) view.findViewById(R.id.tv_price_second);
        mMonthThird = (TextView) view.findViewById(R.id.tv_month_third);
        mPriceThird = (TextView) view.findViewById(R.id.tv_price_third);
        if (getRoomPriceReturnBean.mList.size() == 3) {
            mLlyHouseSex.setVisibility(View.VISIBLE);
            mLlyHouseThree.setVisibility(View.VISIBLE);
            mLlyHouseOne.setVisibility(View.VISIBLE);
            mMonthFirst.setText(getRoomPriceReturnBean.mList.get(0).mTime + "个月");
            mPriceFirst.setText("" + getRoomPriceReturnBean.mList.get(0).mPrice);
            mMonthSecond.setText(getRoomPriceReturnBean.mList.get(1).mTime + "个月");
            mPriceSecond.setText("" + getRoomPriceReturnBean.mList.get(1).mPrice);
            mMonthThird.setText(getRoomPriceReturnBean.mList.get(2).mTime + "个月");
            mPriceThird.setText("" + getRoomPriceReturnBean.mList.get(2).mPrice);
        } else if (getRoomPriceReturnBean.mList.size() == 2) {
            mLlyHouseSex.setVisibility(View.GONE);
            mLlyHouseThree.setVisibility(View.VISIBLE);
            mLlyHouseOne.setVisibility(View.VISIBLE);
            mMonthFirst.setText(getRoomPriceReturnBean.mList.get(0).mTime + "个月");
            mPriceFirst.setText("" + getRoomPriceReturnBean.mList.get(0).mPrice);
            mMonthSecond.setText(getRoomPriceReturnBean.mList.get(1).mTime + "个月");
            mPriceSecond.setText("" + getRoomPriceReturnBean.mList.get(1).mPrice);

        } else if (getRoomPriceReturnBean.mList.size() == 1) {
            mLlyHouseSex.setVisibility(View.GONE);
            mLlyHouseThree.setVisibility(View.GONE);
            mLlyHouseOne.setVisibility(View.VISIBLE);
            mMonthFirst.setText(getRoomPriceReturnBean.mList.get(0).mTime + "个月");
            mPriceFirst.setText("" + getRoomPriceReturnBean.mList.get(0).mPrice);
        } else {
            mLlyHouseSex.setVisibility(View.GONE);
            mLlyHouseThree.setVisibility(View.GONE);
            mLlyHouseOne.setVisibility(View.GONE);
        }
        setHouseTime(1);
        mLlyHouseOne.setOnClickListener(this);
        mLlyHouseThree.setOnClickListener(this);
        mLlyHouseSex.setOnClickListener(this);
        mTvHouseContinuing.setOnClickListener(this);
        mHouseContinuingDialog = new CommonDialog.Builder(getActivity())
                .cancelTouchout(true)
                .style(R.style.MyDialog)
                .view(view)
                .widthDimenRes(R.dimen.dp_300)
                .heightpx(LinearLayout.LayoutParams.WRAP_CONTENT)
                .build();
        mHouseContinuingDialog.show();
    }

    /**
     * Opens a location wheel; the confirmed address is written into the create dialog's location
     * text, which accessNet later sends with a new room.
     */
    private void goToLocation() {
        LocationWheelUtils locationWheelUtils = LocationWheelUtils.newInstance();
        locationWheelUtils.init(getActivity());
        locationWheelUtils.locationSelector(getActivity());
        locationWheelUtils.setOnYesListener(new LocationWheelUtils.OnYesListener() {
            @Override
            public void load(String address) {
                mTvHouseLocation.setText(address);
            }
        });
    }

    /**
     * Stores the tier and marks one of the three rows as selected; any index other than 1 or 2
     * selects the third row.
     */
    private void setHouseTime(int index) {
        mPriceIndex = index;
        if (index == 1) {
            mLlyHouseOne.setSelected(true);
            mLlyHouseThree.setSelected(false);
            mLlyHouseSex.setSelected(false);
        } else if (index == 2) {
            mLlyHouseOne.setSelected(false);
            mLlyHouseThree.setSelected(true);
            mLlyHouseSex.setSelected(false);
        } else {
            mLlyHouseOne.setSelected(false);
            mLlyHouseThree.setSelected(false);
            mLlyHouseSex.setSelected(true);
        }
    }

    /**
     * Called after a successful create: closes the dialog, puts the new room first in the list and
     * switches from the empty state to the list.
     */
    private void goToHouse(GetMyRoomReturnBean.ListBean getRoomPriceReturnBean) {
        mHouseCreateDialog.dismiss();
        ToastUtils.showShort(getActivity(), "创建房间成功");
        mList.add(0, getRoomPriceReturnBean);
        mIvFragmentHouseMine.setVisibility(View.GONE);
        mTvFragmentHouseCreating.setVisibility(View.GONE);
        mTvFragmentHouseMineNotCreated.setVisibility(View.GONE);
        mSwipeRefresh.setVisibility(View.VISIBLE);
        mHouseMinedAdapter.update(mList);

    }

    /**
     * One handler serves the fragment's create button and the controls of both dialogs, told apart
     * by view ID.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fragment_house_creating:
                // The type must be set before the price request, since getRoomPrice reads it to
                // decide which dialog to open.
                mRoomPayType = 101;
                mGetRoomPricePresenter.getRoomPrice(PreferencesUtils.getInt(getActivity(), "ID"), 1);
                break;
            case R.id.iv_house_create:
                mHouseCreateDialog.dismiss();
                break;
            case R.id.tv_house_continuing:
                mRoomPayType = -101;
                // Renews the row chosen in onPayment, using payType 2 and that room's existing ID.
                GetMyRoomReturnBean.ListBean listBean = mList.get(mPaymentPosition);
                accessNet(listBean.mName, 2, listBean.mId);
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
            case R.id.lly_house_try:
                houseTry();
                break;
            case R.id.tv_house_create:
                // Set again here so createRoom takes the create branch even if the field was reset
                // between dialog open and confirm.
                mRoomPayType = 101;
                createHouseMine();
                break;
            case R.id.tv_house_location:
                goToLocation();
                break;
        }
    }

    /**
     * Toggles between two check images; whichever one is visible decides, in createHouseMine,
     * whether the order uses payType 3 or 1.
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

    private void createHouseMine() {
        String mHouseName = mEtHouseCreate.getText().toString();
        // Rejects a name that is empty or only whitespace; a name such as "  abc " passes and is
        // sent as "abc".
        if (TextUtils.isEmpty(mHouseName) || TextUtils.isEmpty(mHouseName.trim())) {
            ToastUtils.showShort(getActivity(), "房间名称 空了 ....");
            return;
        }
        // A new room has no ID yet, so 0 is sent as roomId.
        accessNet(mHouseName.trim(), mIvHouseGouzhu.getVisibility() == View.VISIBLE ? 3 : 1, 0);
    }

    /**
     * Turns the selected tier into ID, duration and price, picks the location and checks the
     * balance before sending the order to CreateRoomPresenter.
     */
    private void accessNet(String name, int payType, int roomId) {
        int time = 0;
        int price = 0;
        int id = 0;
        // With no price tiers, only payType 3 continues, sending ID, time and price as 0; every
        // other type returns without a message.
        if (mGetRoomPriceReturnBean.mList.isEmpty()) {
            if (payType != 3) {
                return;
            }
        } else if (mPriceIndex == 1) {
            id = mGetRoomPriceReturnBean.mList.get(0).mId;
            time = mGetRoomPriceReturnBean.mList.get(0).mTime;
            price = mGetRoomPriceReturnBean.mList.get(0).mPrice;
        } else if (mPriceIndex == 2) {
            id = mGetRoomPriceReturnBean.mList.get(1).mId;
            time = mGetRoomPriceReturnBean.mList.get(1).mTime;
            price = mGetRoomPriceReturnBean.mList.get(1).mPrice;
        } else if (mPriceIndex == 3) {
            id = mGetRoomPriceReturnBean.mList.get(2).mId;
            time = mGetRoomPriceReturnBean.mList.get(2).mTime;
            price = mGetRoomPriceReturnBean.mList.get(2).mPrice;
        }
        // Only newly created rooms carry a location; renewals send an empty one
        String location = payType != 1 && payType != 3 ? "" : mTvHouseLocation.getText().toString();
        // payType 3 skips the balance check and is sent straight away.
        if (payType == 3) {
            mCreateRoomPresenter.createRoom(name, PreferencesUtils.getInt(getActivity(), "ID", 0),
                    location, id, price, time, payType, roomId);
            return;
        }
        // The order goes out only when the balance covers the price; with a balance of 30 and a
        // price of 50 a toast is shown and nothing is sent.
        if (mGetRoomPriceReturnBean.mMoney >= price) {
            mCreateRoomPresenter.createRoom(name, PreferencesUtils.getInt(getActivity(), "ID", 0),
                    location, id, price, time, payType, roomId);
        } else {
            ToastUtils.showShort(getActivity(), "K币余额不足....");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rooms posted on EventBus reach onMessageEvent only between this call and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views and detaches the create, price and room-list presenters so their
        // callbacks stop reaching this view.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (mCreateRoomPresenter != null) {
            mCreateRoomPresenter.onViewDetached();
        }
        if (mGetRoomPricePresenter != null) {
            mGetRoomPricePresenter.onViewDetached();
        }
        if (mGetMyRoomPresenter != null) {
            mGetMyRoomPresenter.onViewDetached();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetMyRoomReturnBean.ListBean getRoomPriceReturnBean) {
        mList.add(0, getRoomPriceReturnBean);
        mIvFragmentHouseMine.setVisibility(View.GONE);
        mTvFragmentHouseCreating.setVisibility(View.GONE);
        mTvFragmentHouseMineNotCreated.setVisibility(View.GONE);
        mSwipeRefresh.setVisibility(View.VISIBLE);
        mHouseMinedAdapter.update(mList);
    }

    @Override
    public void onRefresh() {
        mSwipeRefresh.setRefreshing(false);

        //准备新数据
        page = 1;
        // Clearing the end marker lets scrolling request later pages again after a refresh.
        mLastPage = -1;
        mList.clear();
        mHouseMinedAdapter.notifyDataSetChanged();
        mGetMyRoomPresenter.getMyRoom(page, PreferencesUtils.getInt(getActivity(), "ID"), pageNum);
    }




    @Override
    public void createRoom(GetMyRoomReturnBean.ListBean getRoomPriceReturnBean) {
        loadingDismiss();
        Log.e("2425", "mCreateRoleReturnBean:" + getRoomPriceReturnBean.toString());
        if (mRoomPayType == 101) {
            goToHouse(getRoomPriceReturnBean);
        } else {
            mHouseContinuingDialog.dismiss();
            ToastUtils.showShort(getActivity(), "续房成功");
            // Sets the renewed row's status to 1 and copies the new deadline from the response,
            // then redraws only that row.
            mList.get(mPaymentPosition).mStatus = 1;
            mList.get(mPaymentPosition).mDeadline = getRoomPriceReturnBean.mDeadline;
            mHouseMinedAdapter.notifyItemChanged(mPaymentPosition);
            mPaymentPosition = -1;
        }
        mRoomPayType = -1;
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        // Rolls back a failed load-more: when page is one ahead of the last arrived page, it steps
        // back. Example: page 2 has arrived, scrolling sets page 3, the request fails, page
        // returns to 2 and the next scroll asks for 3 again.
        if (page > 1 && mCurrentPage == page - 1) page--;
        // A lost-session message sends the user to login; a null message or a host-lookup error
        // gives a general network toast; any other message is shown as is.
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
            goToLogining();
        } else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(getActivity(), "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(getActivity(), e.getMessage());
        }
    }


    @Override
    public void getRoomPrice(GetRoomPriceReturnBean getRoomPriceReturnBean) {
        loadingDismiss();
        Log.e("2425", "mGetRoomPriceReturnBean:" + getRoomPriceReturnBean.mList.size());
        mGetRoomPriceReturnBean = (GetRoomPriceReturnBean) getRoomPriceReturnBean.clone();
        if (mRoomPayType == 101) {
            goToCreateHouse(getRoomPriceReturnBean);
        } else {
            goToContinuingHouse(getRoomPriceReturnBean);
        }
    }


    /**
     * Shows the list when mList has rows and the empty-state image, text and create button when it
     * has none.
     */
    private void setCurrentHouses() {
        if (mList.size() > 0) {
            mIvFragmentHouseMine.setVisibility(View.GONE);
            mTvFragmentHouseCreating.setVisibility(View.GONE);
            mTvFragmentHouseMineNotCreated.setVisibility(View.GONE);
            mSwipeRefresh.setVisibility(View.VISIBLE);
        } else {
            mIvFragmentHouseMine.setVisibility(View.VISIBLE);
            mTvFragmentHouseCreating.setVisibility(View.VISIBLE);
            mTvFragmentHouseMineNotCreated.setVisibility(View.VISIBLE);
            mSwipeRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMyRoom(GetMyRoomReturnBean getMyRoomReturnBean) {
        loadingDismiss();
        mCurrentPage = page;
        if (mCurrentPage == 1) {
            if (getMyRoomReturnBean == null || getMyRoomReturnBean.mList == null || getMyRoomReturnBean.mList.size() <= 0) {
                mIvFragmentHouseMine.setVisibility(View.VISIBLE);
                mTvFragmentHouseCreating.setVisibility(View.VISIBLE);
                mTvFragmentHouseMineNotCreated.setVisibility(View.VISIBLE);
                mSwipeRefresh.setVisibility(View.GONE);
            } else {
                mIvFragmentHouseMine.setVisibility(View.GONE);
                mTvFragmentHouseCreating.setVisibility(View.GONE);
                mTvFragmentHouseMineNotCreated.setVisibility(View.GONE);
                mSwipeRefresh.setVisibility(View.VISIBLE);
                // Rows are appended; onRefresh has already cleared the list before a reload of
                // page 1.
                mList.addAll(getMyRoomReturnBean.mList);
                mHouseMinedAdapter.notifyDataSetChanged();
            }
        } else {
            mIvFragmentHouseMine.setVisibility(View.GONE);
            mTvFragmentHouseCreating.setVisibility(View.GONE);
            mTvFragmentHouseMineNotCreated.setVisibility(View.GONE);
            mSwipeRefresh.setVisibility(View.VISIBLE);
            if (getMyRoomReturnBean != null && getMyRoomReturnBean.mList != null && getMyRoomReturnBean.mList.size() > 0) {
                mList.addAll(getMyRoomReturnBean.mList);
                mHouseMinedAdapter.notifyDataSetChanged();
            } else {
                // Recording the end page stops the scroll listener from asking for more, and the
                // adapter is told to stop its loading state.
                mLastPage = page;
                mHouseMinedAdapter.stopLoad();
                ToastUtils.showShort(getActivity(), "没有更多的房间 ....");
            }
        }
    }


    @Override
    public void onIntoHouse(int position) {
        Intent intent = new Intent(getActivity(), HouseSangActivity.class);
        intent.putExtra("CHANNEL_HOST", "CHANNEL_HOST");
        intent.putExtra("CHANNEL_ROLE", 0);
        intent.putExtra("CHANNEL_ID", mList.get(position).mId);
        intent.putExtra("CHANNEL_NAME", mList.get(position).mName);
        intent.putExtra("CHANNEL_PICTURE", mList.get(position).mPicture);
        startActivity(intent);
    }

    @Override
    public void onPayment(int position) {
        mRoomPayType = -101;
        mPaymentPosition = position;
        mGetRoomPricePresenter.getRoomPrice(PreferencesUtils.getInt(getActivity(), "ID"), 1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((HouseMyActivity) context).setOnAddHouseListener(new HouseMyActivity.OnAddHouseListener() {
            @Override
            public void onAddHouse() {
                mRoomPayType = 101;
                mGetRoomPricePresenter.getRoomPrice(PreferencesUtils.getInt(getActivity(), "ID"), 1);
            }
        });
    }
}
