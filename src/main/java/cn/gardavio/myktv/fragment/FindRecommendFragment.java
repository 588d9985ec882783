/*
 * Shows a vertical pull-to-refresh list of text labels built locally. First creation adds thirty
 * copies of one label, each onLoading call appends fifteen of another, and a refresh restores the
 * original thirty. mList is a field, so it survives view recreation and is only seeded while
 * empty. After every change the whole list is passed to the adapter through update.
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
import cn.gardavio.myktv.adapter.FindRecommendAdapter;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.listener.onLoadMoreListener;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.widget.SpaceItemDecorationLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FindRecommendFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    RecyclerView mRcView;
    SwipeRefreshLayout mSwipeRefresh;
    Unbinder unbinder;

    private FindRecommendAdapter mFindRecommendAdapter;

    private List<String> mList=new ArrayList<>();

    private int page = 1;

    public static FindRecommendFragment newInstance() {
        return new FindRecommendFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Views are also looked up directly here, so the layout must contain rc_view and
        // swipe_refresh.
        mRcView = (RecyclerView) view.findViewById(R.id.rc_view);
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        // Seeding only when empty keeps items appended by earlier loads when the view is
        // recreated.
        if (mList.isEmpty()) {
            initData();
        }
        initView();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Appends rather than replaces, so a caller wanting a fresh set of 30 must clear mList
        // first, as onRefresh does.
        for (int i = 0; i < 30; i++) {
            mList.add("流行");
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRcView.setLayoutManager(manager);
        // 12 dp spacing between rows, converted to pixels for this screen.
        mRcView.addItemDecoration(new SpaceItemDecorationLinearLayout(ScreenUtil.dp2px(getActivity(), 12)));
        mFindRecommendAdapter = new FindRecommendAdapter(getActivity(),mList);
        mRcView.setAdapter(mFindRecommendAdapter);
        mSwipeRefresh.setColorSchemeResources(R.color.red, R.color.lawngreen, R.color.yellow, R.color.orange);
        mSwipeRefresh.setOnRefreshListener(this);
        mRcView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                page++;
                mSwipeRefresh.setRefreshing(false);
                List<String> list=new ArrayList<>();
                // Both loop bounds read mList.size() before anything is added, so the loop runs
                // exactly 15 times; with 30 items it runs for i = 30 to 44.
                for (int i=mList.size();i<mList.size()+15;i++) {
                    list.add("经典");
                }
                if (list.size()>0)
                mList.addAll(list);
                mFindRecommendAdapter.update(mList);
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
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // Resets the page count, drops everything loaded and reseeds the initial 30 items. The
        // spinner is stopped at once because the data is built synchronously.
        page = 1;
        if (page == 1) {
            mList.clear();
        }
        initData();
        mSwipeRefresh.setRefreshing(false);
        mFindRecommendAdapter.update(mList);
    }
}
