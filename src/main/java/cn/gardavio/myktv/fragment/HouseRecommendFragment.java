/*
 * Shows a vertical, pull-to-refresh list of KTVRoomReturnBean rows through a HouseKtvAdapter, with
 * the same layout, spacing and colours as the nearby list. onCreateView binds the views, calls
 * initData and then initView, which builds the adapter over mList and registers this fragment for
 * refresh and a load-more scroll listener. Both the refresh and load-more paths reset or advance
 * the page counter and stop the refresh spinner. The list starts empty, and neither path adds rows
 * to it.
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
import cn.gardavio.myktv.adapter.HouseKtvAdapter;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.listener.onLoadMoreListener;
import cn.gardavio.myktv.mvp.entity.KTVRoomReturnBean;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.widget.SpaceItemDecorationLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class HouseRecommendFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.rc_view)
    RecyclerView mRcView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    Unbinder unbinder;
    private HouseKtvAdapter mHouseKtvAdapter;
    private List<KTVRoomReturnBean> mList = new ArrayList<>();
    private int page = 1;

    public static HouseRecommendFragment newInstance() {
        HouseRecommendFragment fragment = new HouseRecommendFragment();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_list, container,false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    private void initData() {
    }

    private void initView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRcView.setLayoutManager(linearLayoutManager);
        // Spacing between rows is 12dp, converted to pixels for the current screen density.
        mRcView.addItemDecoration(new SpaceItemDecorationLinearLayout(ScreenUtil.dp2px(getActivity(),12)));
        mHouseKtvAdapter = new HouseKtvAdapter(getActivity(),mList);
        mRcView.setAdapter(mHouseKtvAdapter);
        mSwipeRefresh.setColorSchemeResources(R.color.red,R.color.lawngreen,R.color.yellow,R.color.orange);
        mSwipeRefresh.setOnRefreshListener(this);
        mRcView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // Raises the page counter and stops any pull-to-refresh spinner; no rows are
                // appended here.
                page++;
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting unbinder to null after use keeps a second onDestroyView from unbinding again,
        // which the binder rejects.
        if (unbinder != null){
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the check below always true, so each refresh empties mList.
        page = 1;
        if (1 == page){
            mList.clear();
        }
        mSwipeRefresh.setRefreshing(false);
    }
}
