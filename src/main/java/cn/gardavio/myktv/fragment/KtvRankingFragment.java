/*
 * Shows a ranking list in a vertical RecyclerView with 20dp gaps, inflating the fragment_ktv_recom
 * layout and backing the adapter with mList. Two scroll listeners, onLoadMoreListener and
 * EndLessOnScrollListener, both route reaching the end of the list to loadMoreData. Views are
 * bound in onCreateView and released in onDestroyView.
 */
package cn.gardavio.myktv.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.KtvSimpleAdapter;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.listener.onLoadMoreListener;
import cn.gardavio.myktv.mvp.bean.RecomKtvBean;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.widget.EndLessOnScrollListener;
import cn.gardavio.myktv.widget.SpaceItemDecorationLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 排行榜
 */
public class KtvRankingFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rc_view)
    RecyclerView mRcView;
    private KtvSimpleAdapter mKtvSimpleAdapter;
    /**
     * Kept as a field because EndLessOnScrollListener is built with this same layout manager to
     * track scroll position.
     */
    LinearLayoutManager mLinearLayoutManager;
    private List<RecomKtvBean> mList = new ArrayList<>();
    private int lastVisibleItem = 0;

    public static KtvRankingFragment newInstance() {
        return new KtvRankingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ktv_recom, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData runs before initView, so anything it adds to mList is present when the adapter
        // is created.
        initData();
        initView();
        return view;


    }

    private void initData() {

    }

    private void initView() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRcView.setLayoutManager(mLinearLayoutManager);
        mRcView.addItemDecoration(new SpaceItemDecorationLinearLayout(ScreenUtil.dp2px(getActivity(), 20)));
        mKtvSimpleAdapter = new KtvSimpleAdapter(getActivity(), mList);
        mRcView.setAdapter(mKtvSimpleAdapter);

        // Both this listener and the one below call loadMoreData, so a single scroll to the end
        // can trigger it twice.
        mRcView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                Log.e("2425", "mList.size():" + mList.size() + ",countItem:" + countItem + ",lastItem:" + lastItem);
                loadMoreData();
            }
        });

        // With nested scrolling off, this list does not pass scroll events to a scrolling parent.
        mRcView.setNestedScrollingEnabled(false);
        mRcView.addOnScrollListener(new EndLessOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                loadMoreData();
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset prevent a second unbind, which the binding would reject with an
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
