/*
 * Shows a day ranking list in a RecyclerView and, when an item's callbacks fire, opens
 * HerHomeActivity or HouseSangActivity for that item. onCreateView binds the views, attaches a
 * DayWeekPresenter to this fragment, builds the list and adapter, then asks the presenter for type
 * 1 data. The presenter answers through onRequestStart, day and onFailure, which drive the loading
 * indicator and refill mList. onDestroyView releases the bindings and detaches the presenter.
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

public class RankDayFragment extends BaseFragment implements IDayWeekView {

    @BindView(R.id.rc_view)
    RecyclerView mRcView;
    /**
     * Kept so onDestroyView can release the bindings; it is set to null after unbinding because a
     * second unbind on the same binder throws.
     */
    Unbinder unbinder;

    /**
     * Last ranking type requested: onCreateView starts it at 1, and loadData replaces it.
     */
    private int mType;
    private DayWeekPresenter mDayWeekPresenter;
    private List<DayWeekReturnBean> mList = new ArrayList<>();
    private RankCommonAdapter mRankCommonAdapter;

    private int page = 1;

    public static RankDayFragment newInstance() {
        return new RankDayFragment();
    }

    private List<DayWeekReturnBean> mlistHot = new ArrayList<>();
    private List<DayWeekReturnBean> mlistRich = new ArrayList<>();
    private List<DayWeekReturnBean> mlistStar = new ArrayList<>();
    private List<DayWeekReturnBean> mlistPopular = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_only_without_shape, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is created and attached before init, because init sends its request at
        // once and the answer comes back through this fragment's callbacks.
        mDayWeekPresenter = new DayWeekPresenter();
        mDayWeekPresenter.onViewAttached(RankDayFragment.this);
        // initView must run before init(mType), so mRankCommonAdapter is non-null when day or
        // onFailure arrives.
        initView();

        mType = 1;
        init(mType);
        return view;
    }

    private void init(int mType) {
        this.mType = mType;
        mDayWeekPresenter.day(mType);
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcView.setLayoutManager(manager);
        mRcView.addItemDecoration(new SpaceItemDecorationBottom(ScreenUtil.dp2px(getActivity(), 12.0F)));
        mRankCommonAdapter = new RankCommonAdapter(getActivity(), mList);
        mRcView.setAdapter(mRankCommonAdapter);

        // Both callbacks receive an adapter position that the handlers below use as an index into
        // mList. mList must therefore hold the same items, in the same order, as the adapter
        // shows.
        mRankCommonAdapter.setOnLoadHeadListener(new RankCommonAdapter.OnLoadHeadListener() {
            @Override
            public void loadHerHomePage(int position) {
                goToHerHome(position);
            }

            @Override
            public void goToHotRoom(int position) {
                goToRoom(position);
            }
        });

    }

    private void goToHerHome(int position) {
        DayWeekReturnBean bean = mList.get(position);
        Intent intent = new Intent(getActivity(), HerHomeActivity.class);
        // The item's mId goes under VIEWED_USER_ID here; goToRoom passes the same mId as
        // CHANNEL_ID together with the name and picture.
        intent.putExtra("VIEWED_USER_ID", bean.mId);
        startActivity(intent);
    }

    private void goToRoom(int position) {
        DayWeekReturnBean bean = mList.get(position);
        Intent intent = new Intent(getActivity(), HouseSangActivity.class);
        intent.putExtra("CHANNEL_ID", bean.mId);
        intent.putExtra("CHANNEL_NAME", bean.mName);
        intent.putExtra("CHANNEL_PICTURE", bean.mPicture);
        startActivity(intent);
    }

    /**
     * Public entry for switching the ranking type; it stores the type and sends a new day request.
     */
    public void loadData(int type) {
       init(type);
    }

    private void showDay(int type, List<DayWeekReturnBean> list) {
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
        // The check covers a view destroyed before onCreateView reached the presenter creation.
        if (mDayWeekPresenter != null) {
            mDayWeekPresenter.onViewDetached();
        }
    }

    /**
     * Clears mList before checking the result, so a null or empty response empties the list on
     * screen and shows a short toast instead of keeping the previous rows. notifyDataSetChanged
     * runs in both cases.
     */
    @Override
    public void day(List<DayWeekReturnBean> list) {
        loadingDismiss();

        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        } else {
            ToastUtils.showShort(getActivity(), "日榜 空空也 ....");
        }
        mRankCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void week(List<DayWeekReturnBean> list) {

    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    /**
     * Dismisses the loading indicator, then chooses a reaction by the message. One exact text
     * sends the user to login. A null message, or one containing the hostname-resolution error,
     * shows a network error toast; the null test comes first so contains is never called on null.
     * Any other message is shown as it is.
     */
    @Override
    public void onFailure(Throwable throwable) {
        loadingDismiss();
        if ("登录已失效,请重新登录.".equals(throwable.getMessage())) {
            goToLogining();
        } else if (throwable.getMessage() == null || throwable.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(getActivity(), "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(getActivity(), throwable.getMessage());
        }
    }
}
