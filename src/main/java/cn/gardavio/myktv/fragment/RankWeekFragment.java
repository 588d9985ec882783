/*
 * Shows a weekly ranking in a vertical RecyclerView and opens a user's home page or a room when a
 * row is tapped. The host calls loadData with a category code. That shows the code's cached list
 * if it has entries, then asks DayWeekPresenter for that type's week ranking. The presenter
 * answers through onRequestStart, week or onFailure. week replaces the contents of mList, which
 * the adapter renders, so row clicks index into whichever result arrived last. The presenter is
 * attached in onCreateView and detached in onDestroyView.
 */
package cn.gardavio.myktv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.HerHomeActivity;
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.adapter.RankCommonAdapter;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.mvp.entity.DayWeekReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IDayWeekView;
import cn.gardavio.myktv.mvp.presnenters.impl.DayWeekPresenter;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.SpaceItemDecorationBottom;

import java.util.ArrayList;
import java.util.List;

public class RankWeekFragment extends BaseFragment implements IDayWeekView {

    @BindView(R.id.rc_view)
    RecyclerView mRcView;
    /**
     * This instance is handed to the adapter once in initView, so it is only cleared and refilled,
     * never reassigned.
     */
    private List<DayWeekReturnBean> mList = new ArrayList<>();
    private int page = 1;
    private RankCommonAdapter mRankCommonAdapter;
    private DayWeekPresenter mDayWeekPresenter;
    Unbinder unbinder;
    /**
     * Category code of the latest request, set by init.
     */
    private int mType;
    /**
     * Per-category caches read by showWeek for codes 1 to 4: a non-empty cache is shown at once,
     * and an empty one triggers a request.
     */
    private List<DayWeekReturnBean> mlistHot = new ArrayList<>();
    private List<DayWeekReturnBean> mlistRich = new ArrayList<>();
    private List<DayWeekReturnBean> mlistStar = new ArrayList<>();
    private List<DayWeekReturnBean> mlistPopular = new ArrayList<>();

    public static RankWeekFragment newInstance() {
        return new RankWeekFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recyclerview_only_without_shape, container, false);
        // Binding must come before initView, which touches mRcView; the Unbinder kept here is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mDayWeekPresenter = new DayWeekPresenter();
        // Attached before any request is made, so week and onFailure have a view to call back
        // into.
        mDayWeekPresenter.onViewAttached(this);
        initView();
        return view;
    }

    /**
     * Remembers the category and starts the week request; the list is updated later, in week or
     * onFailure.
     */
    private void init(int type) {
        mType = type;
        mDayWeekPresenter.week(type);
    }


    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcView.setLayoutManager(linearLayoutManager);
        // 12dp is converted to pixels for the gap below each row.
        mRcView.addItemDecoration(new SpaceItemDecorationBottom(ScreenUtil.dp2px(getActivity(), 12)));
        mRankCommonAdapter = new RankCommonAdapter(getActivity(), mList);
        mRcView.setAdapter(mRankCommonAdapter);
        //点击监听器
        mRankCommonAdapter.setOnLoadHeadListener(new RankCommonAdapter.OnLoadHeadListener() {
            @Override
            public void loadHerHomePage(int position) {
                //进入她的主页
                goToHerHome(position);
            }

            @Override
            public void goToHotRoom(int position) {
                //进入房间
                goToRoom(position);
            }
        });
    }

    /**
     * 进入她的主页
     */
    private void goToHerHome(int position) {
        // The adapter's position indexes mList directly, so it must match the list the adapter is
        // currently showing.
        DayWeekReturnBean inHome = mList.get(position);
        Intent intent = new Intent(getActivity(), HerHomeActivity.class);
        //传递查看的用户id
        intent.putExtra("VIEWED_USER_ID", inHome.mId);
        startActivity(intent);
    }

    /**
     * 进入房间
     */
    private void goToRoom(int position) {
        DayWeekReturnBean inRoomList = mList.get(position);
        Intent intent = new Intent(getActivity(), HouseSangActivity.class);
        //传递频道的id;频道的名字;频道图片地址
        intent.putExtra("CHANNEL_ID", inRoomList.mId);
        intent.putExtra("CHANNEL_NAME", inRoomList.mName);
        intent.putExtra("CHANNEL_PICTURE", inRoomList.mPicture);
        startActivity(intent);
    }

    //刷新数据
    public void loadData(int type) {
        // Codes 1 to 4 pick mlistHot, mlistRich, mlistStar and mlistPopular, and any other code
        // skips the cache step. A request for the code follows in every case; for example,
        // loadData(2) with an empty mlistRich requests type 2 once inside showWeek and again here.
        if (type == 1) {
            showWeek(type, mlistHot);
        } else if (type == 2) {
            showWeek(type, mlistRich);
        } else if (type == 3) {
            showWeek(type, mlistStar);
        } else if (type == 4) {
            showWeek(type, mlistPopular);
        }
        init(type);
    }

    /**
     * Copies a non-empty cache into mList and refreshes the adapter; an empty cache falls back to
     * a network request instead.
     */
    private void showWeek(int type, List<DayWeekReturnBean> list) {
        if (list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            mRankCommonAdapter.notifyDataSetChanged();
        } else {
            init(type);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Detaching stops the presenter from calling back into a fragment whose views are already
        // unbound.
        if (mDayWeekPresenter != null) {
            mDayWeekPresenter.onViewDetached();
        }
    }

    @Override
    public void day(List<DayWeekReturnBean> list) {
    }

    @Override
    public void week(List<DayWeekReturnBean> list) {
        loadingDismiss();
        // Cleared even when the result is empty, so rows from the previously shown category do not
        // remain under the empty-list toast.
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        } else {
            ToastUtils.showShort(getActivity(), "周榜 空空也 ....");
        }
        mRankCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        // The login-expired message sends the user to login. A null message or a DNS lookup
        // failure shows a generic network toast, and any other message is shown as it is.
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
            goToLogining();
        } else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(getActivity(), "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(getActivity(), e.getMessage());
        }
    }
}
