/*
 * Shows the signed-in user's followed rooms in a three-column grid and a horizontal row of
 * recommended rooms that can be followed, unfollowed or all followed at once. onCreateView binds
 * the views, attaches four presenters with this fragment as their view, requests both lists and
 * then wires up the adapters. Results come back through the view-interface callbacks, which refill
 * the shared lists and refresh the adapters. On the first pass the loading indicator is dismissed
 * only once both results have arrived. Tapping a room in either list opens HouseSangActivity with
 * that room's id, name and picture.
 */
package cn.gardavio.myktv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.HouseCollectedActivity;
import cn.gardavio.myktv.activity.HouseCommendActivity;
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.adapter.HallCommendAdapter;
import cn.gardavio.myktv.adapter.HouseAbilityAdapter;
import cn.gardavio.myktv.adapter.HouseAttentionAdapter;
import cn.gardavio.myktv.base.BaseFragment;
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
import java.util.List;

/**
 * Acts as the view for all four presenters, so each presenter's callbacks land on methods of this
 * class and share its fields.
 */
public class HouseAttention2Fragment extends BaseFragment implements View.OnClickListener, IWarlordCommendRoomView, INoticeRoomView, IBatchAttentionView, IGetNoticeRoomView {

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbind in onDestroyView, so they can only be used between those two calls.
     */
    ImageView mIvAttention;
    TextView mTvAttentionNot;
    TextView mTvAttentionAfter;
    LinearLayout mLlyAttentionFindHouse;
    LinearLayout mLlyAttentionEmpty;
    RecyclerView mRcvAttentionTop;
    TextView mTvAttentionMine;
    TextView mTvAttentionMore;
    LinearLayout mLlyAttentionFull;
    TextView mTvAttentionAbility;
    RecyclerView mRcvAttentionAbility;
    TextView mTvAttentionAbilityAll;
    LinearLayout mLlyAttentionAbility;

    Unbinder unbinder;
    /**
     * Read from preferences under the key "ID" on each onCreateView, and passed as the user to
     * every presenter request.
     */
    private int userId;
    /**
     * Page and page size for the followed-room request; the code never changes them, so only page
     * 1 with six rooms is requested.
     */
    private int page = 1;
    private int pageSizeTop = 6;

    private WarlordCommendRoomPresenter mWarlordCommendRoomPresenter;
    private NoticeRoomPresenter mNoticeRoomPresenter;
    private BatchAttentionPresenter mBatchAttentionPresenter;

    private HouseAbilityAdapter mHouseAbilityAdapterAbility;
    /**
     * Index of the recommended room whose follow or unfollow request was sent last; noticeRoom and
     * noticeRoomCancel update the room at this index. It stays -1 until the first tap.
     */
    private int mPositionAbility = -1;
    /**
     * Backing list for the recommended-room adapter; it is cleared and refilled in place so the
     * adapter keeps the same list reference.
     */
    private List<WarlordCommendRoomReturnBean> mListAbility = new ArrayList<>();

    //已关注房间的controller和适配器
    private List<GetNoticeRoomInnerBean> mListAttention = new ArrayList<>();
    private HouseAttentionAdapter mHouseAttentionAdapter;
    private GetNoticeRoomPresenter mGetNoticeRoomPresenter;

    /**
     * Set when the followed-room and recommended-room results first arrive; dealLoading needs both
     * before it hides the loading indicator, and neither flag is ever reset.
     */
    private boolean isAttention = false;
    private boolean isAbility = false;

    //房间列表数据
    private HallCommendAdapter mHallCommendAdapter;
    /**
     * Backing list for HallCommendAdapter, which only initAttentionMore builds.
     */
    private List<HallRoomReturnBean> mHouseBeanList = new ArrayList<>();

    public static HouseAttention2Fragment newInstance() {
        HouseAttention2Fragment fragment = new HouseAttention2Fragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_attention, container, false);
        // Binding must happen before initView, which sets listeners and adapters on the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        userId = PreferencesUtils.getInt(getActivity(), "ID");
        // Each presenter is attached before initData sends its first request through it.
        mGetNoticeRoomPresenter = new GetNoticeRoomPresenter();
        mGetNoticeRoomPresenter.onViewAttached(this);
        mWarlordCommendRoomPresenter = new WarlordCommendRoomPresenter();
        mWarlordCommendRoomPresenter.onViewAttached(this);
        mNoticeRoomPresenter = new NoticeRoomPresenter();
        mNoticeRoomPresenter.onViewAttached(this);
        mBatchAttentionPresenter = new BatchAttentionPresenter();
        mBatchAttentionPresenter.onViewAttached(this);
        initData();
        initView();
        return view;
    }

    private void initData() {
        // Two independent requests: recommended rooms, and the first page of followed rooms. Their
        // results return through warlordCommendRoom and getNoticeRoom.
        mWarlordCommendRoomPresenter.warlordCommendRoom(userId);
        mGetNoticeRoomPresenter.getNoticeRoom(userId, page, pageSizeTop);
    }

    private void initView() {
        mTvAttentionMore.setOnClickListener(this);
        mLlyAttentionFindHouse.setOnClickListener(this);

        //实力派房间
        mTvAttentionAbilityAll.setOnClickListener(this);
        mTvAttentionAbilityAll.setSelected(true);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mRcvAttentionTop.setLayoutManager(manager);
        // The spacing is the width left after two side margins and three items, split into six
        // gaps, minus 5 pixels: for a 1080-pixel screen with the dimensions resolving to 36 and
        // 324 pixels, (1080 - 72 - 972) / 6 - 5 = 1.
        int spacing = (ScreenUtil.getScreenWidth(getActivity()) - (int) (getResources().getDimension(R.dimen.dp_12) * 2) - (int) (getResources()
                .getDimension(
                        R.dimen.dp_108) * 3)) / (3 * 2) - 5;
        mRcvAttentionTop.addItemDecoration(new SpaceItemDecorationLeft(spacing, 3));
        mHouseAttentionAdapter = new HouseAttentionAdapter(getActivity(), mListAttention);
        mRcvAttentionTop.setAdapter(mHouseAttentionAdapter);
        mHouseAttentionAdapter.setOnLoadHouseListener(new HouseAttentionAdapter.OnLoadHouseListener() {
            @Override
            public void loadHouse(int position) {
                //查看房间,直接加载
                GetNoticeRoomInnerBean bean = mListAttention.get(position);
                //进入房间
                Intent intent = new Intent(getActivity(), HouseSangActivity.class);
                // watchHouse below uses the same three extra keys to open a room.
                intent.putExtra("CHANNEL_ID", bean.mId);
                intent.putExtra("CHANNEL_NAME", bean.mName);
                intent.putExtra("CHANNEL_PICTURE", bean.mPicture);
                startActivity(intent);
            }
        });

        // Recommended rooms scroll horizontally, with an 8dp gap converted to pixels between
        // items.
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcvAttentionAbility.setLayoutManager(manager2);
        mRcvAttentionAbility.addItemDecoration(new SpaceItemDecorationRight(ScreenUtil
                .dp2px(getActivity(),
                        8.0F)));
        mHouseAbilityAdapterAbility = new HouseAbilityAdapter(getActivity(), mListAbility);
        mRcvAttentionAbility.setAdapter(mHouseAbilityAdapterAbility);
        mHouseAbilityAdapterAbility.setOnNoticeRoomListener(new HouseAbilityAdapter.OnNoticeRoomListener() {
            @Override
            public void noticed(int position) {
                //关注房间
                mPositionAbility = position;
                WarlordCommendRoomReturnBean bean = mListAbility.get(position);
                // The current isNoticed flag chooses the request: a followed room is unfollowed
                // and any other room is followed, so each tap toggles the state.
                if (bean.isNoticed) {
                    //当前房间已关注,需要取消关注
                    mNoticeRoomPresenter.noticeRoomCancel(userId, bean.mId);
                } else {
                    //房间未关注
                    mNoticeRoomPresenter.noticeRoom(userId, bean.mId);
                }
            }

            @Override
            public void watchHouse(int position) {
                WarlordCommendRoomReturnBean bean = mListAbility.get(position);
                //进入房间
                Intent intent = new Intent(getActivity(), HouseSangActivity.class);
                intent.putExtra("CHANNEL_ID", bean.mId);
                intent.putExtra("CHANNEL_NAME", bean.mName);
                intent.putExtra("CHANNEL_PICTURE", bean.mPicture);
                startActivity(intent);
            }
        });
    }

    /**
     * Rebuilds the top grid on HallCommendAdapter with the same gap formula as initView but
     * without the 5-pixel reduction, and adds another decoration to the same RecyclerView.
     */
    private void initAttentionMore() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mRcvAttentionTop.setLayoutManager(manager);
        int width = ScreenUtil.getScreenWidth(getActivity());
        float right = getResources().getDimension(R.dimen.dp_12);
        float item = getResources().getDimension(R.dimen.dp_108);
        int spacing = (width - (int) (right * 2) - (int) (item * 3)) / (3 * 2);
        mRcvAttentionTop.addItemDecoration(new SpaceItemDecorationLeft(spacing, 3));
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
        //刷新已关注房间
        mGetNoticeRoomPresenter.getNoticeRoom(userId, page, pageSizeTop);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop a second onDestroyView from calling unbind twice, which
        // would throw IllegalStateException.
        if (null != unbinder) {
            unbinder.unbind();
            unbinder = null;
        }
        // Detaches every presenter that onCreateView attached.
        if (null != mGetNoticeRoomPresenter) {
            mGetNoticeRoomPresenter.onViewDetached();
        }
        if (null != mWarlordCommendRoomPresenter) {
            mWarlordCommendRoomPresenter.onViewDetached();
        }
        if (null != mNoticeRoomPresenter) {
            mNoticeRoomPresenter.onViewDetached();
        }
        if (null != mBatchAttentionPresenter) {
            mBatchAttentionPresenter.onViewDetached();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_attention_more:
                //查看更多房间
                startActivity(new Intent(getActivity(), HouseCollectedActivity.class));
                break;
            case R.id.tv_attention_ability_all:
                //全部关注(实力派)
                StringBuffer buffer = new StringBuffer();
                if (mListAbility.size() > 0) {
                    for (int i = 0; i < mListAbility.size(); i++) {
                        buffer.append(mListAbility.get(i).mId + "");
                        if (i != mListAbility.size() - 1) {
                            buffer.append(",");
                        }
                    }
                    // The result arrives in batchAttention.
                    mBatchAttentionPresenter.batchAttention(userId, buffer.toString());
                } else {
                    // With no recommended rooms no request is sent, and a toast is shown instead.
                    ToastUtils.showShort(getActivity(), "还没有实力派房间推荐呢....");
                }
                break;
            case R.id.lly_attention_find_house:
                //找房间
                startActivity(new Intent(getActivity(), HouseCommendActivity.class));
                break;
            default:
                break;
        }
    }

    private void dealLoading() {
        // Hides the indicator only once both initial results have arrived; because the flags stay
        // true, every later result also hides it.
        if (isAttention && isAbility) {
            loadingDismiss();
        }
    }

    @Override
    public void onRequestStart() {
        // One shared indicator is shown for requests from any presenter that calls this method.
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        // The login-expired message sends the user to log in; a null message or a host-lookup
        // failure becomes a generic network-error toast; any other message is shown as it stands.
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
            goToLogining();
        } else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(getActivity(), "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(getActivity(), e.getMessage());
        }
    }

    @Override
    public void warlordCommendRoom(List<WarlordCommendRoomReturnBean> mListAbility) {
        // The result is marked as arrived before the empty check, so an empty result still counts
        // for dealLoading.
        isAbility = true;
        dealLoading();
        if (null != mListAbility && mListAbility.size() > 0) {
            // Replaces whatever the list already holds.
            this.mListAbility.clear();
            this.mListAbility.addAll(mListAbility);
            mHouseAbilityAdapterAbility.notifyDataSetChanged();
            // The button label includes the count, so five rooms give "全部关注5个".
            mTvAttentionAbilityAll.setText("全部关注" + this.mListAbility.size() + "个");
            // After a non-empty recommendation list the followed rooms are fetched again, with
            // page 1 and six per page as in initData.
            mGetNoticeRoomPresenter.getNoticeRoom(userId, 1, 6);
        } else {
            //没有数据
            ToastUtils.showShort(getActivity(), "还没有推荐的实力派房间....");
        }
    }

    @Override
    public void noticeRoom(UserRoomCommonBean mBean) {
        loadingDismiss();
        ToastUtils.showShort(getActivity(), "房间关注成功");
        // On success only the room at mPositionAbility flips its flag, and the row is redrawn.
        this.mListAbility.get(mPositionAbility).isNoticed = true;
        mHouseAbilityAdapterAbility.notifyDataSetChanged();
    }

    @Override
    public void noticeRoomCancel(UserRoomCommonBean mBean) {
        loadingDismiss();
        ToastUtils.showShort(getActivity(), "房间取消成功");
        this.mListAbility.get(mPositionAbility).isNoticed = false;
        mHouseAbilityAdapterAbility.notifyDataSetChanged();
    }

    @Override
    public void batchAttention(UserRoomCommonBean mBean) {
        loadingDismiss();
        ToastUtils.showShort(getActivity(), "全部房间关注成功");
        // Every recommended room is marked followed locally. The button is then deselected,
        // disabled and relabelled, so the batch cannot be sent again from it.
        for (WarlordCommendRoomReturnBean bean : mListAbility) {
            bean.isNoticed = true;
        }
        mHouseAbilityAdapterAbility.notifyDataSetChanged();
        mTvAttentionAbilityAll.setSelected(false);
        mTvAttentionAbilityAll.setEnabled(false);
        mTvAttentionAbilityAll.setText("全部已关注");
    }

    @Override
    public void getNoticeRoom(GetNoticeRoomReturnBean mBean) {
        // Marks the followed-room result as arrived, then rebuilds mListAttention from scratch.
        isAttention = true;
        dealLoading();
        mListAttention.clear();
        // A null bean, a null list or an empty list all show the empty panel, with its find-room
        // link, instead of the grid.
        if (null != mBean && null != mBean.mList && mBean.mList.size() > 0) {
            mLlyAttentionEmpty.setVisibility(View.GONE);
            mLlyAttentionFull.setVisibility(View.VISIBLE);
            mListAttention.addAll(mBean.mList);
        } else {
            mLlyAttentionEmpty.setVisibility(View.VISIBLE);
            mLlyAttentionFull.setVisibility(View.GONE);
        }
        // This runs in both branches, so an emptied list also clears the grid.
        mHouseAttentionAdapter.notifyDataSetChanged();
    }
}
