/*
 * Shows the current user's withdrawal records in a paged, pull-to-refresh list fetched through
 * WithDrawRecordsPresenter. Requests carry the user id from preferences, a 1-based page and a page
 * size of 18, and the results land in withDrawRecords or onFailure. Paging is governed by page
 * (the page last requested), pageCurrent (the last page that answered) and pageLast (the page that
 * came back empty). The scroll listener keeps loading only while pageLast differs from page, and
 * onRefresh resets both counters and empties the list before requesting page 1.
 */
package cn.gardavio.myktv.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.RechargeRecordOutAdapter;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.listener.onLoadMoreListener;
import cn.gardavio.myktv.mvp.entity.ReChargeRecordOutBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IWithDrawRecordsView;
import cn.gardavio.myktv.mvp.presnenters.impl.WithDrawRecordsPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.SpaceItemDecorationBottom;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordOutFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IWithDrawRecordsView {

    @BindView(R.id.rc_view)
    RecyclerView mRcView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    Unbinder unbinder;
    private RechargeRecordOutAdapter mRechargeRecordOutAdapter;
    private List<ReChargeRecordOutBean> mList = new ArrayList<>();
    private int page = 1;
    private int pageNum = 18;
    //当前最后一页的页码
    private int pageCurrent = -1;
    /**
     * The page that returned an empty list; while it equals page, scrolling stops requesting, and
     * onRefresh sets it back to -1.
     */
    private int pageLast = -1;
    private int userId;
    private WithDrawRecordsPresenter mWithDrawRecordsPresenter;

    public static RechargeRecordOutFragment newInstance() {
        return new RechargeRecordOutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recyclerview_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Every withdrawal request uses the id saved under the "ID" preference key.
        userId = PreferencesUtils.getInt(getActivity(), "ID");
        mWithDrawRecordsPresenter = new WithDrawRecordsPresenter();
        mWithDrawRecordsPresenter.onViewAttached(this);
        initView();
        initData();
        return view;
    }

    private void initData() {
        // Fetches only while no response has arrived, so a view recreated on a retained instance
        // reuses mList instead of reloading page 1.
        if (pageCurrent == -1) {
            mWithDrawRecordsPresenter.withDrawRecords(userId, page, pageNum);
        }
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcView.setLayoutManager(linearLayoutManager);
        mRcView.addItemDecoration(new SpaceItemDecorationBottom(ScreenUtil.dp2px(getActivity(), 6)));
        mRechargeRecordOutAdapter = new RechargeRecordOutAdapter(getActivity(), mList);
        mRcView.setAdapter(mRechargeRecordOutAdapter);
        //支持刷新
        mSwipeRefresh.setColorSchemeResources(R.color.red, R.color.lawngreen, R.color.yellow, R.color.orange);
        //事件监听
        mSwipeRefresh.setOnRefreshListener(this);
        mRcView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // Example: pages 1 and 2 loaded, page 3 came back empty, so pageLast is 3 and page
                // is 3, and nothing more is requested; otherwise page moves on by one and that
                // page is fetched.
                if (pageLast != page) {
                    page++;
                    mWithDrawRecordsPresenter.withDrawRecords(userId, page, pageNum);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (mWithDrawRecordsPresenter != null) {
            mWithDrawRecordsPresenter.onViewDetached();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        pageLast = -1;
        mList.clear();
        mRechargeRecordOutAdapter.notifyDataSetChanged();
        // The pull spinner is dismissed immediately; the loading dialog started in onRequestStart
        // covers the wait.
        mSwipeRefresh.setRefreshing(false);
        mWithDrawRecordsPresenter.withDrawRecords(userId, page, pageNum);
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        // A failed load-more moves page back so the same page is retried. For example, with
        // pageCurrent 4 and a failed request for page 5, page becomes 4 and the next scroll asks
        // for 5 again. A failed page 1 leaves page at 1.
        if (page > 1 && pageCurrent == page - 1) page--;
        // The login-expired text leads to the login screen, a missing message or a hostname lookup
        // failure gives a network toast, and any other message is shown unchanged.
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
            goToLogining();
        } else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(getActivity(), "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(getActivity(), e.getMessage());
        }
    }

    @Override
    public void withDrawRecords(List<ReChargeRecordOutBean> list) {
        loadingDismiss();
        // Remembering the page that answered lets onFailure tell whether a later failure came from
        // the next page.
        pageCurrent = page;
        if (page == 1) {
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                mRechargeRecordOutAdapter.notifyDataSetChanged();
            } else {
                // An empty first page ends paging at page 1 and stops the adapter's load-more
                // state.
                pageLast = page;
                mRechargeRecordOutAdapter.stopLoad();
                ToastUtils.showShort(getActivity(), "暂时没有提现记录!");
            }
        } else {
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                mRechargeRecordOutAdapter.notifyDataSetChanged();
            } else {
                // An empty later page marks the end of the list, so further scrolls make no
                // request.
                pageLast = page;
                mRechargeRecordOutAdapter.stopLoad();
                ToastUtils.showShort(getActivity(), "没有更多的数据 ....");
            }
        }
    }
}
