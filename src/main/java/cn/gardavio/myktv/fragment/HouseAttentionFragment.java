/*
 * Shows the user's attention rooms in a grid of at most six and a horizontal row of recommended
 * ability rooms, and keeps the two lists in step as rooms are followed. lazyLoad binds the views,
 * attaches four presenters and wires up the adapters. lazyLoadFirst and lazyLoadSecond then fetch
 * the recommended rooms and the notice rooms. Presenter replies arrive through the view-interface
 * methods below, which rewrite mListAbility and mListAttention in place and notify their adapters.
 * Child activities started for result report back through onActivityResult, which moves rooms
 * between the two lists by id without refetching.
 */
package cn.gardavio.myktv.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.HouseCollectedActivity;
import cn.gardavio.myktv.activity.HouseCommendActivity;
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.adapter.HallCommendAdapter;
import cn.gardavio.myktv.adapter.HouseAbilityAdapter;
import cn.gardavio.myktv.adapter.HouseAttentionAdapter;
import cn.gardavio.myktv.base.LazyLoadFragment;
import cn.gardavio.myktv.mvp.entity.GetNoticeRoomInnerBean;
import cn.gardavio.myktv.mvp.entity.GetNoticeRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.HallRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.entity.WarlordCommendRoomReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IBatchAttentionView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetNoticeRoomView;
import cn.gardavio.myktv.mvp.presnenters.handlers.INoticeRoomView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IWarlordCommendRoomView;
import cn.gardavio.myktv.mvp.presnenters.impl.BatchAttentionPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetNoticeRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.NoticeRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.WarlordCommendRoomPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.SpaceItemDecorationLeft;
import cn.gardavio.myktv.widget.SpaceItemDecorationRight;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The fragment is the view for all four presenters, so every reply, request start and failure
 * comes back to this one object.
 */
public class HouseAttentionFragment extends LazyLoadFragment implements View.OnClickListener,
        IWarlordCommendRoomView, INoticeRoomView, IBatchAttentionView, IGetNoticeRoomView,
        SwipeRefreshLayout.OnRefreshListener {
    private WarlordCommendRoomPresenter mWarlordCommendRoomPresenter;
    private NoticeRoomPresenter mNoticeRoomPresenter;
    private BatchAttentionPresenter mBatchAttentionPresenter;
    private GetNoticeRoomPresenter mGetNoticeRoomPresenter;
    /**
     * Page index for notice-room requests. This class only ever sets it to 1.
     */
    private int page = 1;
    /**
     * Capacity of the top grid. Several checks below write the same limit as the literal 6.
     */
    private int pageSizeTop = 6;
    /**
     * Index of the recommended room last tapped for follow. It stays -1 until a room is tapped,
     * and noticeRoom recomputes it.
     */
    private int mPositionAbility = -1;
    /**
     * Room last tapped for follow. noticeRoom looks it up again by this reference, because the
     * index may no longer point at it.
     */
    private WarlordCommendRoomReturnBean mBeanAbility;
    private int userId;
    /**
     * Backs the recommended-room adapter. It is changed only in place, and each change is followed
     * by notifyDataSetChanged.
     */
    private List<WarlordCommendRoomReturnBean> mListAbility = new ArrayList<>();
    /**
     * Backs the top-grid adapter. It is likewise changed only in place.
     */
    private List<GetNoticeRoomInnerBean> mListAttention = new ArrayList<>();

    /**
     * Set when the first notice-room and recommended-room replies arrive. dealLoading waits for
     * both, and nothing here clears them.
     */
    private boolean isAttention = false;
    private boolean isAbility = false;

    /**
     * Request codes for the child activities. onActivityResult branches on them to decide how the
     * returned rooms change the lists.
     */
    private int mRequestCodeSang = 101;
    private int mRequestCodeCommend = 102;
    private int mRequestCodeCollected = 103;
    private int mRequestCodeAbility = 104;

    private List<HallRoomReturnBean> mHouseBeanList = new ArrayList<>();
    private HallCommendAdapter mHallCommendAdapter;
    /**
     * True between a successful batch follow and the refreshed notice-room reply. It tells
     * getNoticeRoom to dismiss the loading indicator.
     */
    private boolean isBatch = false;
    private boolean isGetCollection = false;

    public static HouseAttentionFragment newInstance() {
        return new HouseAttentionFragment();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_house_attention;
    }

    @Override
    protected void lazyLoad() {
        // Views are found before initView sets their listeners. The presenters exist only from
        // this method on, which is why stopLoad and onDestroyView check them for null.
        isLoad = true;
        mTvAttentionMine = (TextView) findViewById(R.id.tv_attention_mine);
        mTvAttentionMore = (TextView) findViewById(R.id.tv_attention_more);
        mRcvAttentionTop = (RecyclerView) findViewById(R.id.rcv_attention_top);
        mLlyAttentionFull = (LinearLayout) findViewById(R.id.lly_attention_full);
        mIvAttention = (ImageView) findViewById(R.id.iv_attention);
        mTvAttentionNot = (TextView) findViewById(R.id.tv_attention_not);
        mTvAttentionAfter = (TextView) findViewById(R.id.tv_attention_after);
        mLlyAttentionFindHouse = (LinearLayout) findViewById(R.id.lly_attention_find_house);
        mLlyAttentionEmpty = (LinearLayout) findViewById(R.id.lly_attention_empty);
        mTvAttentionAbility = (TextView) findViewById(R.id.tv_attention_ability);
        mRcvAttentionAbility = (RecyclerView) findViewById(R.id.rcv_attention_ability);
        mTvAttentionAbilityAll = (TextView) findViewById(R.id.tv_attention_ability_all);
        mLlyAttentionAbility = (LinearLayout) findViewById(R.id.lly_attention_ability);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        // This user id is sent with every presenter request in the fragment.
        userId = PreferencesUtils.getInt(getActivity(), "ID");
        //动态获取预告房间
        mGetNoticeRoomPresenter = new GetNoticeRoomPresenter();
        mGetNoticeRoomPresenter.onViewAttached(this);
        //加载实力派房间
        mWarlordCommendRoomPresenter = new WarlordCommendRoomPresenter();
        mWarlordCommendRoomPresenter.onViewAttached(this);
        //预告房间
        mNoticeRoomPresenter = new NoticeRoomPresenter();
        mNoticeRoomPresenter.onViewAttached(this);
        //全部关注
        mBatchAttentionPresenter = new BatchAttentionPresenter();
        mBatchAttentionPresenter.onViewAttached(this);
        initView();
    }

    /**
     * Only the recommended rooms are fetched here. Its reply in warlordCommendRoom may also
     * request the notice rooms when the grid holds fewer than six.
     */
    @Override
    protected void lazyLoadFirst() {
        //加载实力派房间
        mWarlordCommendRoomPresenter.warlordCommendRoom(userId);
    }

    /**
     * Requests the first page of notice rooms, at most six, for the top grid.
     */
    @Override
    protected void lazyLoadSecond() {
        //动态获取预告房间
        mGetNoticeRoomPresenter.getNoticeRoom(userId, page, pageSizeTop);
    }

    @Override
    protected void lazyLoadThird() {

    }

    @Override
    protected void lazyLoadForth() {

    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        // Presenters are created only in lazyLoad, so each may still be null. onDestroyed is
        // called on each one that exists.
        if (mWarlordCommendRoomPresenter != null) {
            mWarlordCommendRoomPresenter.onDestroyed();
        }
        if (mGetNoticeRoomPresenter != null) {
            mGetNoticeRoomPresenter.onDestroyed();
        }
        if (mNoticeRoomPresenter != null) {
            mNoticeRoomPresenter.onDestroyed();
        }
        if (mBatchAttentionPresenter != null) {
            mBatchAttentionPresenter.onDestroyed();
        }
    }

    private HouseAttentionAdapter mHouseAttentionAdapter;
    private HouseAbilityAdapter mHouseAbilityAdapterAbility;

    private void initView() {
        // The three clickable views all route to onClick below.
        mTvAttentionMore.setOnClickListener(this);
        mLlyAttentionFindHouse.setOnClickListener(this);
        mTvAttentionAbilityAll.setOnClickListener(this);
        // The button starts selected. warlordCommendRoom selects and enables it again, and
        // batchAttention deselects and disables it.
        mTvAttentionAbilityAll.setSelected(true);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mRcvAttentionTop.setLayoutManager(manager);
        // Spacing per gap: the screen width, less two dp_12 margins and three dp_108 cells, split
        // into six parts and reduced by five pixels, with integer division truncating. With a 1440
        // px screen, 48 px for dp_12 and 432 px for dp_108, this gives (1440 - 96 - 1296) / 6 - 5
        // = 8 - 5 = 3.
        int w = (ScreenUtil.getScreenWidth(getActivity()) -
                (int) (getResources().getDimension(R.dimen.dp_12) * 2) -
                (int) (getResources().getDimension(R.dimen.dp_108) * 3)) / 6 - 5;
        // 添加自定义分割线
        SpaceItemDecorationLeft divider = new SpaceItemDecorationLeft(w, 3);
        mRcvAttentionTop.addItemDecoration(divider);
        // 创建Adapter，并指定数据集
        mHouseAttentionAdapter = new HouseAttentionAdapter(getActivity(), mListAttention);
        mRcvAttentionTop.setAdapter(mHouseAttentionAdapter);
        // Tapping a grid room opens HouseSangActivity for result. The CHANNEL_ID it returns is
        // removed from the grid in onActivityResult.
        mHouseAttentionAdapter.setOnLoadHouseListener(new HouseAttentionAdapter.OnLoadHouseListener() {
            @Override
            public void loadHouse(int position) {
                GetNoticeRoomInnerBean bean = mListAttention.get(position);
                Intent intent = new Intent(getActivity(), HouseSangActivity.class);
                // Launches from the grid and from the recommended row differ in both this extra
                // key and the request code.
                intent.putExtra("CHANNEL_ATTENTION", mRequestCodeSang);
                intent.putExtra("CHANNEL_ID", bean.mId);
                intent.putExtra("CHANNEL_NAME", bean.mName);
                intent.putExtra("CHANNEL_PICTURE", bean.mPicture);
                startActivityForResult(intent, mRequestCodeSang);
            }
        });
        //实力派
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcvAttentionAbility.setLayoutManager(manager1);
        SpaceItemDecorationRight divider2 = new SpaceItemDecorationRight(ScreenUtil.dp2px
                (getActivity(), 8));
        // 添加自定义分割线
        mRcvAttentionAbility.addItemDecoration(divider2);
        // 创建Adapter，并指定数据集
        mHouseAbilityAdapterAbility = new HouseAbilityAdapter(getActivity(), mListAbility);
        mRcvAttentionAbility.setAdapter(mHouseAbilityAdapterAbility);
        // noticed sends a follow request for one room. Its success lands in noticeRoom.
        mHouseAbilityAdapterAbility.setOnNoticeRoomListener(new HouseAbilityAdapter.OnNoticeRoomListener() {
            @Override
            public void noticed(int position) {
                // The position and the room are saved so that noticeRoom and noticeRoomCancel can
                // find the same item when the response arrives.
                mPositionAbility = position;
                WarlordCommendRoomReturnBean bean = mListAbility.get(position);
                mBeanAbility = bean;
                mNoticeRoomPresenter.noticeRoom(userId, bean.mId);
            }

            @Override
            public void watchHouse(int position) {
                // Opens the same activity with the ability request code. The room it returns is
                // then moved from this row into the grid if space allows.
                WarlordCommendRoomReturnBean bean = mListAbility.get(position);
                Intent intent = new Intent(getActivity(), HouseSangActivity.class);
                intent.putExtra("CHANNEL_ABILITY", mRequestCodeAbility);
                intent.putExtra("CHANNEL_ID", bean.mId);
                intent.putExtra("CHANNEL_NAME", bean.mName);
                intent.putExtra("CHANNEL_PICTURE", bean.mPicture);
                startActivityForResult(intent, mRequestCodeAbility);
            }
        });
        // 设置着色模式
        mSwipeRefresh.setColorSchemeResources(
                R.color.red,
                R.color.lawngreen,
                R.color.yellow,
                R.color.orange);
        // Pull-to-refresh runs onRefresh.
        mSwipeRefresh.setOnRefreshListener(this);
    }

    private void initAttentionMore() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mRcvAttentionTop.setLayoutManager(manager);
        int w = (ScreenUtil.getScreenWidth(getActivity()) -
                (int) (getResources().getDimension(R.dimen.dp_12) * 2) -
                (int) (getResources().getDimension(R.dimen.dp_108) * 3)) / 6;
        // 添加自定义分割线
        SpaceItemDecorationLeft divider = new SpaceItemDecorationLeft(w, 3);
        mRcvAttentionTop.addItemDecoration(divider);
        // 创建Adapter，并指定数据集
        mHallCommendAdapter = new HallCommendAdapter(getActivity(), mHouseBeanList);
        mRcvAttentionTop.setAdapter(mHallCommendAdapter);
        mHallCommendAdapter.setOnLoadHouseListener(new HallCommendAdapter.OnLoadHouseListener() {
            @Override
            public void loadHouse(int position) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Applies what the child activities return to the local lists, matching rooms by id, with no
     * network reload. A missing result intent ends each branch early with nothing changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == mRequestCodeSang) {
            if (data == null) {
                return;
            }
            // The default is -1 when the extra is absent. The loop removes only the first room
            // with a matching id.
            int extra = data.getIntExtra("CHANNEL_ID", -1);
            Iterator<GetNoticeRoomInnerBean> iterator = mListAttention.iterator();
            while (iterator.hasNext()) {
                GetNoticeRoomInnerBean bean = iterator.next();
                if (bean.mId == extra) {
                    iterator.remove();
                    break;
                }
            }
            mHouseAttentionAdapter.notifyDataSetChanged();
            // This only switches to the empty view. Switching back happens where rooms are added.
            if (mListAttention.size() == 0) {
                mLlyAttentionEmpty.setVisibility(View.VISIBLE);
                mLlyAttentionFull.setVisibility(View.GONE);
            }
        } else if (requestCode == mRequestCodeCommend) {
            if (data == null) {
                return;
            }
            ArrayList<GetNoticeRoomInnerBean> arrayList = data.getParcelableArrayListExtra("CHANNEL_COMMEND");
            // Only free grid slots are filled. With 4 rooms shown and 5 returned, addNum is 2, so
            // items 0 and 1 are added and the rest are ignored. When the grid already holds six,
            // nothing changes, the views included.
            int size2Add = mListAttention.size();
            if (size2Add < 6) {
                int addNum = 6 - size2Add;
                for (int i = 0; i < arrayList.size(); i++) {
                    if (i < addNum) {
                        mListAttention.add(arrayList.get(i));
                        // Each added room is dropped from the recommended row, removing every
                        // entry with its id, so the same room is not shown in both lists.
                        if (mListAbility.size() > 0) {
                            Iterator<WarlordCommendRoomReturnBean> iterator = mListAbility.iterator();
                            while (iterator.hasNext()) {
                                WarlordCommendRoomReturnBean bean = iterator.next();
                                if (bean.mId == arrayList.get(i).mId) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }
                mHouseAttentionAdapter.notifyDataSetChanged();
                mLlyAttentionEmpty.setVisibility(View.GONE);
                mLlyAttentionFull.setVisibility(View.VISIBLE);
                mHouseAbilityAdapterAbility.notifyDataSetChanged();
            }
        } else if (requestCode == mRequestCodeCollected) {
            if (data == null) {
                return;
            }
            // Uses the same extra key as the commend branch. Here each returned room is removed
            // from the grid, every match by id, with no limit of six.
            ArrayList<GetNoticeRoomInnerBean> arrayList = data.getParcelableArrayListExtra("CHANNEL_COMMEND");
            for (GetNoticeRoomInnerBean bean : arrayList) {
                Iterator<GetNoticeRoomInnerBean> iterator = mListAttention.iterator();
                while (iterator.hasNext()) {
                    GetNoticeRoomInnerBean bean1 = iterator.next();
                    if (bean.mId == bean1.mId) {
                        iterator.remove();
                    }
                }
            }
            mHouseAttentionAdapter.notifyDataSetChanged();
            if (mListAttention.size() == 0) {
                mLlyAttentionEmpty.setVisibility(View.VISIBLE);
                mLlyAttentionFull.setVisibility(View.GONE);
            }
        } else if (requestCode == mRequestCodeAbility) {
            if (data == null) {
                return;
            }
            int extra = data.getIntExtra("CHANNEL_ID", -1);
            // isMore > 0 is the same test as size < 6. When the grid is full, the returned room
            // stays in the recommended row.
            int isMore = 6 - mListAttention.size();
            if (mListAttention.size() < 6 && isMore > 0) {
                Iterator<WarlordCommendRoomReturnBean> iterator = mListAbility.iterator();
                while (iterator.hasNext()) {
                    WarlordCommendRoomReturnBean bean = iterator.next();
                    if (bean.mId == extra) {
                        // Only id, name, location and picture are copied from the recommended room
                        // into the new grid item.
                        GetNoticeRoomInnerBean bean1 = new GetNoticeRoomInnerBean();
                        bean1.mId = bean.mId;
                        bean1.mName = bean.mName;
                        bean1.mLocation = bean.mLocation;
                        bean1.mPicture = bean.mPicture;
                        mListAttention.add(bean1);
                        iterator.remove();
                        mLlyAttentionEmpty.setVisibility(View.GONE);
                        mLlyAttentionFull.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                mHouseAttentionAdapter.notifyDataSetChanged();
                mHouseAbilityAdapterAbility.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching mirrors the onViewAttached calls in lazyLoad. The null checks cover a view
        // destroyed before lazyLoad ran.
        if (mGetNoticeRoomPresenter != null) {
            mGetNoticeRoomPresenter.onViewDetached();
        }
        if (mWarlordCommendRoomPresenter != null) {
            mWarlordCommendRoomPresenter.onViewDetached();
        }
        if (mNoticeRoomPresenter != null) {
            mNoticeRoomPresenter.onViewDetached();
        }
        if (mBatchAttentionPresenter != null) {
            mBatchAttentionPresenter.onViewDetached();
        }
    }

    /**
     * These views are assigned in lazyLoad and stay null until it runs.
     */
    TextView mTvAttentionMine;
    TextView mTvAttentionMore;
    RecyclerView mRcvAttentionTop;
    LinearLayout mLlyAttentionFull;
    ImageView mIvAttention;
    TextView mTvAttentionNot;
    TextView mTvAttentionAfter;
    LinearLayout mLlyAttentionFindHouse;
    LinearLayout mLlyAttentionEmpty;
    TextView mTvAttentionAbility;
    RecyclerView mRcvAttentionAbility;
    TextView mTvAttentionAbilityAll;
    LinearLayout mLlyAttentionAbility;
    SwipeRefreshLayout mSwipeRefresh;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the collected list. Rooms it returns are removed from the grid.
            case R.id.tv_attention_more:
                Intent intent1 = new Intent(getActivity(), HouseCollectedActivity.class);
                startActivityForResult(intent1, mRequestCodeCollected);
                break;
            // Opens the commend list. Rooms it returns fill the free grid slots.
            case R.id.lly_attention_find_house:
                Intent intent = new Intent(getActivity(), HouseCommendActivity.class);
                startActivityForResult(intent, mRequestCodeCommend);
                break;
            case R.id.tv_attention_ability_all:
                // Joins the recommended room ids with commas and no trailing comma, so ids 7, 12
                // and 30 become "7,12,30". With an empty row, nothing is sent and a toast is shown
                // instead.
                StringBuffer s = new StringBuffer();
                if (mListAbility.size() > 0) {
                    for (int i = 0; i < mListAbility.size(); i++) {
                        s.append(mListAbility.get(i).mId + "");
                        if (i != mListAbility.size() - 1){
                            s.append(",");
                        }
                    }
                    mBatchAttentionPresenter.batchAttention(userId,s.toString());
                } else {
                    ToastUtils.showShort(getActivity(), "还没有实力派房间推荐呢....");
                }
                break;
        }
    }

    /**
     * Dismisses the indicator only after both lists have replied at least once. Since neither flag
     * is ever cleared, every later reply dismisses it right away.
     */
    private void dealLoading() {
        if (isAttention && isAbility) {
            loadingDismiss();
        }
    }

    /**
     * All four presenters report request start here, so any of their requests shows the indicator.
     */
    @Override
    public void onRequestStart() {
        loadingShow();
    }

    /**
     * Every failure dismisses the indicator first. A message equal to the login-expired text opens
     * login. A null message, or one containing the hostname-resolution error, shows a generic
     * network toast. Any other message is shown as it is.
     */
    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        if("登录已失效,请重新登录.".equals(e.getMessage())){
            goToLogining();
        } else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(getActivity(), "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(getActivity(), e.getMessage());
        }
    }

    @Override
    public void getNoticeRoom(GetNoticeRoomReturnBean result) {
        // After a batch follow, the loading indicator stays until this refreshed list arrives. If
        // no refresh is requested, batchAttention dismisses it and clears isBatch itself.
        if (isBatch) {
            loadingDismiss();
            isBatch = false;
        }
        // isLoadSecond is a base-class flag, set once this reply arrives.
        isAttention = true;
        isLoadSecond = true;
        dealLoading();
        // The grid list is replaced, not appended. A null result, a null list or an empty list
        // leaves it cleared and shows the empty view.
        mListAttention.clear();
        if (result != null && result.mList != null && result.mList.size() > 0) {
            mLlyAttentionEmpty.setVisibility(View.GONE);
            mLlyAttentionFull.setVisibility(View.VISIBLE);
            mListAttention.addAll(result.mList);
        } else {
            mLlyAttentionEmpty.setVisibility(View.VISIBLE);
            mLlyAttentionFull.setVisibility(View.GONE);
        }
        mHouseAttentionAdapter.notifyDataSetChanged();
    }

    @Override
    public void warlordCommendRoom(List<WarlordCommendRoomReturnBean> result) {
        // Clears and refills the recommended row. isLoadFirst is set only for a non-empty result,
        // so an empty one leaves it as it was.
        isAbility = true;
        dealLoading();
        mListAbility.clear();
        if (result != null && result.size() > 0) {
            isLoadFirst = true;
            mListAbility.addAll(result);
            mHouseAbilityAdapterAbility.notifyDataSetChanged();
            // The button text carries the count, for three rooms 全部关注3个. noticeRoom rewrites it
            // after each single follow.
            mTvAttentionAbilityAll.setText("全部关注" + mListAbility.size() + "个");
            mTvAttentionAbilityAll.setSelected(true);
            mTvAttentionAbilityAll.setEnabled(true);
            // If the grid has space, the notice rooms are fetched again with page 1 and size 6,
            // whatever page holds. That reply replaces the grid list, so a second reply during
            // first load simply overwrites the first.
            if (mListAttention.size() < pageSizeTop) {
                mGetNoticeRoomPresenter.getNoticeRoom(userId, 1, 6);
            }
        } else {
            ToastUtils.showShort(getActivity(), "还没有推荐的实力派房间....");
        }
    }

    @Override
    public void noticeRoom(UserRoomCommonBean result) {
        loadingDismiss();
        ToastUtils.showShort(getActivity(), "房间关注成功");
        // The row may have been reloaded or edited meanwhile, so the room is looked up again.
        mPositionAbility = mListAbility.indexOf(mBeanAbility);
        if (mPositionAbility < 0) {
            return;
        }
        // The grid takes the followed room only while fewer than six are shown. The room leaves
        // the recommended row either way, and the button count drops by one.
        int isMore = 6 - mListAttention.size();
        if (mListAttention.size() < 6 && isMore > 0) {
            WarlordCommendRoomReturnBean bean = mListAbility.get(mPositionAbility);
            GetNoticeRoomInnerBean bean1 = new GetNoticeRoomInnerBean();
            bean1.mId = bean.mId;
            bean1.mName = bean.mName;
            bean1.mLocation = bean.mLocation;
            bean1.mPicture = bean.mPicture;
            mListAttention.add(bean1);
            mHouseAttentionAdapter.notifyDataSetChanged();
            mLlyAttentionEmpty.setVisibility(View.GONE);
            mLlyAttentionFull.setVisibility(View.VISIBLE);
        }
        // mPositionAbility is an int, so this is List.remove(int), which drops the entry at that
        // index.
        mListAbility.remove(mPositionAbility);
        mHouseAbilityAdapterAbility.notifyDataSetChanged();
        mTvAttentionAbilityAll.setText("全部关注" + mListAbility.size() + "个");
    }

    @Override
    public void noticeRoomCancel(UserRoomCommonBean result) {
        loadingDismiss();
        ToastUtils.showShort(getActivity(), "房间取消成功");
        // Uses the index saved by noticed, or as last recomputed by noticeRoom. The entry stays in
        // the row with only its flag cleared.
        mListAbility.get(mPositionAbility).isNoticed = false;
        mHouseAbilityAdapterAbility.notifyDataSetChanged();
    }

    @Override
    public void batchAttention(UserRoomCommonBean result) {
        // Set before any refresh request, so that getNoticeRoom knows to dismiss the indicator.
        isBatch = true;
        ToastUtils.showShort(getActivity(), "全部房间关注成功");
        // Rooms stay in the row and are only marked as followed. The button is then disabled until
        // warlordCommendRoom enables it again.
        Iterator<WarlordCommendRoomReturnBean> iterator = mListAbility.iterator();
        while (iterator.hasNext()) {
            WarlordCommendRoomReturnBean bean = iterator.next();
            bean.isNoticed = true;
        }
        mHouseAbilityAdapterAbility.notifyDataSetChanged();
        mTvAttentionAbilityAll.setSelected(false);
        mTvAttentionAbilityAll.setEnabled(false);
        mTvAttentionAbilityAll.setText("全部已关注");
        // A full grid needs no refresh, so the flag and the indicator are cleared here instead.
        if (mListAttention.size() < pageSizeTop) {
            mGetNoticeRoomPresenter.getNoticeRoom(userId, page, pageSizeTop);
        } else {
            isBatch = false;
            loadingDismiss();
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once. Progress is left to the indicator that onRequestStart
        // shows.
        mSwipeRefresh.setRefreshing(false);
        mWarlordCommendRoomPresenter.warlordCommendRoom(userId);
        // page is reset before the notice request so that it asks for the first page.
        page = 1;
        mGetNoticeRoomPresenter.getNoticeRoom(userId, page, pageSizeTop);
    }


}
