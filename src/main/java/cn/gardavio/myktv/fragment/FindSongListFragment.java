/*
 * Shows a two-column grid of numbered placeholder strings, with pull-to-refresh and loading of
 * more items on scroll. All three paths work on the same `mList`, which the adapter is built on.
 * `initData` fills 30 entries, each scroll-triggered load appends 15 more, and a refresh clears
 * the list and refills the first 30. The list is a field, so it outlives the view and is only
 * seeded when empty.
 */
package cn.gardavio.myktv.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.FindSongListAdapter;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.listener.onLoadMoreListener;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.widget.SpaceItemDecorationGridLayout;
import cn.gardavio.myktv.widget.SpaceItemDecorationLeft;

import java.util.ArrayList;
import java.util.List;

/**
 * @PackAge：cn.gardavio.myktv.fragment
 * @FileName：FindSongListFragment
 */

public class FindSongListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener{

    RecyclerView mRcView;
    SwipeRefreshLayout mSwipeRefresh;
    Unbinder unbinder;
    private List<String> mList = new ArrayList<String>();
    private int page = 1;
    private FindSongListAdapter mFindSongListAdapter;

    public static FindSongListFragment newInstance() {
        FindSongListFragment fragment = new FindSongListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_list,container,false);
        unbinder = ButterKnife.bind(this,view);
        mRcView = (RecyclerView) view.findViewById(R.id.rc_view);
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        // The list survives view re-creation, so seeding only when empty keeps a rebuilt view from
        // getting a second set of 30 entries.
        if (mList.isEmpty()) {
            initData();
        }
        initView();
        return view;
    }

    private void initData() {
        // Labels run from 1 to 30, because the suffix is `i+1`.
        for (int i = 0; i < 30; i++) {
            mList.add("find==market+"+(i+1));
        }
    }

    private void initView() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(),2);
        mRcView.setLayoutManager(mLayoutManager);
        //计算间距
        int leftOffset = ScreenUtil.getScreenWidth(getActivity()) - (int) (getResources().getDimension(R.dimen.dp_12) * 2)
                - (int) (getResources().getDimension(R.dimen.dp_164) * 2);
        // This is the width left after two dp_12 margins and two dp_164 cells, halved. For
        // example, with a 1080 px screen, dp_12 = 36 px and dp_164 = 492 px: 1080 - 72 - 984 = 24,
        // halved to 12.
        leftOffset = leftOffset / 2;
        mRcView.addItemDecoration(new SpaceItemDecorationLeft(leftOffset,2));
        mRcView.addItemDecoration(new SpaceItemDecorationGridLayout(ScreenUtil.dp2px(getActivity(),6)));
        mFindSongListAdapter = new FindSongListAdapter(getActivity(),mList);
        mRcView.setAdapter(mFindSongListAdapter);
        mSwipeRefresh.setColorSchemeResources(R.color.red,R.color.lawngreen,R.color.yellow,R.color.orange);
        mSwipeRefresh.setOnRefreshListener(this);

        mRcView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                page++;
                // Stops any refresh spinner that is still showing while more items are appended.
                mSwipeRefresh.setRefreshing(false);
                List<String> mList2 = new ArrayList<String>();
                int index = mList.size();
                // Numbering continues from the current size. With 30 items, this appends labels 31
                // to 45.
                for (int i = index; i < index + 15; i++) {
                    mList2.add("find==find+"+(i+1));
                }
                if (mList2.size() > 0){
                    mList.addAll(mList2);
                }
                // The adapter is handed the same list object it already holds, now grown.
                mFindSongListAdapter.update(mList);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a second call from unbinding twice.
        if (unbinder != null){
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and rebuilds exactly the first 30 entries.
        page = 1;
        if (page == 1){
            mList.clear();
        }
        initData();
        mSwipeRefresh.setRefreshing(false);
        mFindSongListAdapter.update(mList);
    }
}
