/*
 * Sets up a vertical pull-to-refresh list of Integer items drawn by HouseHotAdapter, with 12 dp
 * row spacing and four refresh colours. A refresh resets page to 1, clears mList and passes it to
 * the adapter. Each onLoading call from the scroll listener only advances page and stops the
 * refresh indicator.
 */
package cn.gardavio.myktv.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.HouseHotAdapter;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.listener.onLoadMoreListener;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.widget.SpaceItemDecorationLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * KTV 曲库
 */

public class FindSongHouseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView mRcView;
    SwipeRefreshLayout mSwipeRefresh;
    Unbinder unbinder;

    private HouseHotAdapter mHouseHotAdapter;
    private List<Integer> mList = new ArrayList<>();
    private int page = 1;

    public static FindSongHouseFragment newInstance() {
        return new FindSongHouseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_list, container, false);
        // Binding must come before initView, which uses mRcView and mSwipeRefresh.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    private void initData() {

    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRcView.setLayoutManager(manager);
        mRcView.addItemDecoration(new SpaceItemDecorationLinearLayout(ScreenUtil.dp2px(getActivity(), 12)));
        // The adapter is built with the field mList, and onRefresh later passes that same list to
        // update.
        mHouseHotAdapter = new HouseHotAdapter(getActivity(),mList);
        mRcView.setAdapter(mHouseHotAdapter);
        mSwipeRefresh.setColorSchemeResources(R.color.red, R.color.lawngreen, R.color.yellow, R.color.orange);
        mSwipeRefresh.setOnRefreshListener(this);
        // Each load-more callback increments page and ends any running refresh indicator; no items
        // are added here.
        mRcView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                page++;
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, and nulling the unbinder makes a repeat call do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // Clears the list, stops the spinner and hands the list to the adapter so the cleared rows
        // leave the screen.
        page = 1;
        if (page == 1) {
            mList.clear();
        }
        initData();
        mSwipeRefresh.setRefreshing(false);
        mHouseHotAdapter.update(mList);
    }
}
