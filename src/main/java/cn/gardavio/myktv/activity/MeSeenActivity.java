/*
 * Lists the users who viewed the current user, fetched twelve at a time through GetScanMePresenter
 * into a RecyclerView. The page field holds the page number last requested. Scrolling to the end
 * increments it and fetches the next page, pull-to-refresh resets it to 1 and clears the list, and
 * onFailure steps it back so the same page is requested again. getScanMe appends each returned
 * batch to mList, and tapping an avatar opens HerHomeActivity with that entry's id.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.MeSeenAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.listener.onLoadMoreListener;
import cn.gardavio.myktv.mvp.entity.GetScanMeReturnBean;
import cn.gardavio.myktv.mvp.entity.ScanMeReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetScanMeView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetScanMePresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

//谁看过我
public class MeSeenActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IGetScanMeView {
    RecyclerView mRcView;
    ImageView mIvSeenBack;
    SwipeRefreshLayout mSwipeRefresh;
    private MeSeenAdapter mMeSeenAdapter;
    /**
     * Starts at 1. getScanMe uses page == 1 to tell a first or refreshed load from an appended
     * one.
     */
    private int page = 1;//页码
    /**
     * Page size sent with every request.
     */
    private int pageNum = 12;
    private int mUserId;
    private List<ScanMeReturnBean> mList = new ArrayList<>();
    private GetScanMePresenter mGetScanMePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_seen);
        ButterKnife.bind(this);
        mGetScanMePresenter = new GetScanMePresenter();
        mGetScanMePresenter.onViewAttached(this);
        mUserId = PreferencesUtils.getInt(this, "ID");
        // The first request is sent before initView creates mMeSeenAdapter. Because getScanMe
        // calls the adapter, its reply has to arrive after initView has run.
        initData();
        initView();
    }

    private void initData() {
        mGetScanMePresenter.getScanMe(mUserId, page, pageNum);
    }

    private void initView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        mRcView.setLayoutManager(layoutManager);
        // The adapter is built from mList, and loadHead indexes mList with the adapter's position,
        // so the two must stay in step.
        mMeSeenAdapter = new MeSeenAdapter(this, mList);
        mRcView.setAdapter(mMeSeenAdapter);
        mMeSeenAdapter.setOnShowHeadListener(new MeSeenAdapter.OnShowHeadListener() {
            @Override
            public void onLoadHead(int position) {
                loadHead(position);
            }
        });
        mSwipeRefresh.setColorSchemeResources(R.color.red, R.color.lawngreen, R.color.yellow, R.color.orange);
        mSwipeRefresh.setOnRefreshListener(this);
        mRcView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // Incremented before the request. If the request fails, onFailure decrements the
                // page again: page 3 fails, page drops back to 2, and the next scroll asks for 3
                // again.
                page++;
                // Hides the pull spinner; onRequestStart shows the loading indicator instead.
                mSwipeRefresh.setRefreshing(false);
                mGetScanMePresenter.getScanMe(mUserId, page, pageNum);
            }
        });
        mIvSeenBack.setOnClickListener(this);
    }

    //头像点击加载
    private void loadHead(int position) {
        ScanMeReturnBean bean = mList.get(position);
        Intent intent = new Intent(this, HerHomeActivity.class);
        intent.putExtra("VIEWED_USER_ID", bean.mId);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (page == 1) {
            // The list stays empty until page 1 returns, and an empty reply at that point only
            // shows the empty toast.
            mList.clear();
            mMeSeenAdapter.notifyDataSetChanged();
        }
        mSwipeRefresh.setRefreshing(false);
        mGetScanMePresenter.getScanMe(mUserId, page, pageNum);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGetScanMePresenter != null) {
            mGetScanMePresenter.onViewDetached();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_seen_back) {
            finish();
        }
    }

    @Override
    public void getScanMe(GetScanMeReturnBean getScanMeReturnBean) {
        loadingDismiss();
        // On page 1 an empty or null reply only shows a toast. On later pages it calls stopLoad on
        // the adapter, ending paging past the last page.
        if (page == 1) {
            if ((getScanMeReturnBean != null) && (getScanMeReturnBean.mList != null) && (getScanMeReturnBean.mList.size() > 0)) {
                mList.addAll(getScanMeReturnBean.mList);
                mMeSeenAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort(this, "空空也 ....");
            }
        } else {
            if ((getScanMeReturnBean != null) && (getScanMeReturnBean.mList != null) && (getScanMeReturnBean.mList.size() > 0)) {
                mList.addAll(getScanMeReturnBean.mList);
                mMeSeenAdapter.notifyDataSetChanged();
            } else {
                mMeSeenAdapter.stopLoad();
            }
        }
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        // Only pages after the first are stepped back, so page never drops below 1.
        if (page > 1) {
            page--;
        }
        // The session-expired text leads to login. A null message or the host-lookup failure text
        // gives the network toast, and any other message is shown as it is.
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
            goToLogining();
        } else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, e.getMessage());
        }
    }
}
