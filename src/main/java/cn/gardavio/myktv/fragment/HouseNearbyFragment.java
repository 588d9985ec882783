/*
 * Shows a vertical, pull-to-refresh list of text rows, starting with 30 identical placeholder
 * entries. onCreateView binds the views and rebuilds mList first, then wires the RecyclerView, its
 * adapter and the refresh and scroll listeners, so the list is filled before initView hands it to
 * the adapter. Pulling down resets the list to the 30 starting rows, and the load-more callback
 * appends 15 rows at a time. Both paths pass the same mList to the adapter's update method.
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
import cn.gardavio.myktv.adapter.HouseNearbyAdapter;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.listener.onLoadMoreListener;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.widget.SpaceItemDecorationLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class HouseNearbyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.rc_view)
    RecyclerView mRcView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    Unbinder unbinder;
    private List<String> mList = new ArrayList<>();
    private HouseNearbyAdapter mHouseNearbyAdapter;
    /**
     * Page counter, reset to 1 by a pull-to-refresh and raised by one on each load-more callback.
     */
    private int page = 1;

    public static HouseNearbyFragment newInstance() {
        HouseNearbyFragment fragment = new HouseNearbyFragment();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_list, container,false);
        unbinder = ButterKnife.bind(this, view);
        // mList is a field that outlives the view, so clearing it here keeps a recreated view from
        // starting with 60 or more rows.
        mList.clear();
        initData();
        initView();
        return view;
    }
    private void initData(){
        for (int i = 0; i < 30; i++) {
            mList.add("流行");
        }
    }
    private void initView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRcView.setLayoutManager(linearLayoutManager);
        mRcView.addItemDecoration(new SpaceItemDecorationLinearLayout(ScreenUtil.dp2px(getActivity(),12)));
        mHouseNearbyAdapter = new HouseNearbyAdapter(getActivity(),mList);
        mRcView.setAdapter(mHouseNearbyAdapter);
        mSwipeRefresh.setColorSchemeResources(R.color.red,R.color.lawngreen,R.color.yellow,R.color.orange);
        mSwipeRefresh.setOnRefreshListener(this);
        mRcView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                page++;
                // Stops any pull-to-refresh spinner before a page is appended.
                mSwipeRefresh.setRefreshing(false);
                List<String> stringList = new ArrayList<>();
                // The bound is read on every pass, but mList only grows after the loop, so exactly
                // 15 rows are made: with 30 rows, i runs from 30 to 44.
                for (int i = mList.size(); i < mList.size()+15; i++){
                    stringList.add("经典");
                }
                if (stringList.size()>0){
                    mList.addAll(stringList);
                }
                mHouseNearbyAdapter.update(mList);
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps a second call from unbinding again, which the binder rejects with
        // an exception.
        if (unbinder != null){
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (1 == page){
            mList.clear();
        }
        initData();
        mSwipeRefresh.setRefreshing(false);
        mHouseNearbyAdapter.update(mList);
    }
}
