/*
 * Shows the signed-in user's collected rooms as a paged list with pull-to-refresh and
 * scroll-to-load-more, backed by GetCollectionRoomPresenter, which answers through
 * getCollectionRoom, onRequestStart and onFailure. The fields page, mLastPage and mCurrentPage are
 * shared by every request path: page is the page last asked for, mLastPage marks where an empty
 * page was seen, and mCurrentPage records the last page that loaded. Results are appended to
 * mList, which the adapter renders. Tapping a row opens HouseSangActivity for a result, and a
 * returned channel id removes that row locally.
 */
package cn.gardavio.myktv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.adapter.HouseCollectingAdapter;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.listener.onLoadMoreListener;
import cn.gardavio.myktv.mvp.entity.GetMyRoomReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetCollectionRoomView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetCollectionRoomPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.SpaceItemDecorationBottom;
import cn.gardavio.myktv.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description: k歌房 ---- 收藏房间
 */
public class HouseCollectingFragment extends BaseFragment
        implements
        SwipeRefreshLayout.OnRefreshListener ,
        IGetCollectionRoomView {

    private static final String TAG = "2425";
    private GetCollectionRoomPresenter mGetCollectionRoomPresenter;
    /**
     * Package-private and assigned by ButterKnife.bind in onCreateView, so they are null before
     * that call and after onDestroyView unbinds.
     */
    SwipeRefreshLayout mSwipeRefresh;
    RecyclerView mRcView;

    /**
     * butterknife 解绑
     */
    Unbinder unbinder;
    /**
     * 初始页
     */
    private int page = 1;
    /**
     * 每页多少条数据
     */
    private int pageNum = 4;
    /**
     * 标识拉取到多少页
     */
    private int mLastPage = -1;
    /**
     * 标识当前是第几页
     */
    private int mCurrentPage = -1;
    /**
     * Owned by this fragment and shared with the adapter, so every change here is followed by a
     * notify call.
     */
    private List<GetMyRoomReturnBean.ListBean> mList = new ArrayList<>();
    private HouseCollectingAdapter mHouseCollectingAdapter;

    /**
     * Tags the HouseSangActivity launch so onActivityResult handles only that result.
     */
    private int mRequestCode = 101;

    public static HouseCollectingFragment newInstance() {
        return new HouseCollectingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        mGetCollectionRoomPresenter = new GetCollectionRoomPresenter();
        mGetCollectionRoomPresenter.onViewAttached(this);
        initData();
        initView();
        return view;
    }

    private void initData() {
        // Skips the request when the last successful response already covered the current page, as
        // when onCreateView runs again on the same instance; on the first run mCurrentPage is -1,
        // so page 1 is requested.
        if (mCurrentPage != page) {
            mGetCollectionRoomPresenter.getCollectionRoom(page ,PreferencesUtils.getInt(getActivity(), "ID"), pageNum);
        }
    }

    private void initView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        mRcView.setLayoutManager(linearLayoutManager);
        mHouseCollectingAdapter = new HouseCollectingAdapter(getActivity(), mList);
        // Converts 6dp to pixels for the current screen and uses it as the bottom gap between
        // rows.
        mRcView.addItemDecoration(new SpaceItemDecorationBottom(ScreenUtil.dp2px(getActivity(), 6.0F)));
        mRcView.setAdapter(mHouseCollectingAdapter);
        mHouseCollectingAdapter.setOnCollectingToSangListener(new HouseCollectingAdapter.OnCollectingToSangListener() {
            @Override
            public void houseToSang(int position) {
                Intent intent = new Intent(getActivity(), HouseSangActivity.class);
                intent.putExtra("CHANNEL_ID", mList.get(position).mId);
                intent.putExtra("CHANNEL_NAME", mList.get(position).mName);
                intent.putExtra("CHANNEL_PICTURE", mList.get(position).mPicture);
                startActivityForResult(intent, mRequestCode);
            }
        });
        mSwipeRefresh.setColorSchemeResources(R.color.red, R.color.lawngreen, R.color.yellow, R.color.orange);
        mSwipeRefresh.setOnRefreshListener(this);
        mRcView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // Hides the pull-to-refresh spinner so it never shows together with a load-more
                // request.
                mSwipeRefresh.setRefreshing(false);
                /*
                mLastPage 不为-1 标识加载到了最后一页 ,
                mLastPage 不为-1 并等于请求的当前页,标识刚好加载到了最后一页
                 */
                if (mLastPage != page) {
                    // Example: after page 2 comes back empty, mLastPage is 2 and page is 2, so
                    // further scrolling sends nothing until onRefresh resets mLastPage to -1.
                    page++;
                    mGetCollectionRoomPresenter.getCollectionRoom(page ,PreferencesUtils.getInt(getActivity(), "ID"), pageNum);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == mRequestCode){
            if (data == null){
                return;
            }
            // Removes the first row whose mId matches the returned id; with no extra the id is -1,
            // and the list is redrawn even when nothing matched.
            int channelId = data.getIntExtra("CHANNEL_ID", -1);
            Iterator<GetMyRoomReturnBean.ListBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().mId == channelId){
                    iterator.remove();
                    break;
                }
            }
            mHouseCollectingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (mGetCollectionRoomPresenter != null){
            mGetCollectionRoomPresenter.onViewDetached();
        }
    }

    @Override
    public void onRefresh() {
        /**
         * 下拉刷新 ,请求第一页
         */
        page = 1;
        mLastPage = -1;
        // Always true right after page is set to 1; clearing first keeps page 1 from being
        // appended on top of the old rows.
        if (page == 1) {
            mList.clear();
        }
        mHouseCollectingAdapter.notifyDataSetChanged();
        mSwipeRefresh.setRefreshing(false);
        mGetCollectionRoomPresenter.getCollectionRoom(page ,PreferencesUtils.getInt(getActivity(), "ID"), pageNum);
    }

    @Override
    public void getCollectionRoom(GetMyRoomReturnBean getMyRoomReturnBean) {
        loadingDismiss();
        // Records the page that just loaded, which initData checks to avoid asking for it again.
        mCurrentPage = page;
        if (mCurrentPage == 1) {
            //首次加载的数据 或者下拉刷新
            if (getMyRoomReturnBean.mList.size() > 0) {
                mList.addAll(getMyRoomReturnBean.mList);
                mHouseCollectingAdapter.notifyDataSetChanged();
            } else {
                // An empty first page also sets mLastPage to 1, so scrolling does not ask for page
                // 2.
                mLastPage = page;
                ToastUtils.showShort(getActivity(), "收藏房间 空空也 ....");
            }
        } else {
            if (getMyRoomReturnBean.mList.size() > 0) {
                // 上拉加载 , 如果有数据就直接加入 , 并刷新列表
                mList.addAll(getMyRoomReturnBean.mList);
                mHouseCollectingAdapter.notifyDataSetChanged();
            } else {
                mLastPage = page;
                mHouseCollectingAdapter.stopLoad();
                ToastUtils.showShort(getActivity(), "没有更多的收藏房间 ....");
            }
        }
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable error) {
        loadingDismiss();
        if (page > 1) {
            // Rolls back the increment made in onLoading, so the next scroll asks for the same
            // page again. Example: page 3 fails, page becomes 2, and the next scroll requests 3
            // once more.
            page--;
        }
        String message = error.getMessage();
        // An exact match on the login-expired message sends the user to log in instead of showing
        // a toast.
        if ("登录已失效,请重新登录.".equals(message)){
            goToLogining();
        }else {
            // A null message, or a DNS lookup failure, gets a generic network toast; any other
            // message is shown as it is.
            if (message == null || message.contains("No address associated with hostname")){
                ToastUtils.showShort(getActivity(), "网络异常,请检查您的网络!");
            }else {
                ToastUtils.showShort(getActivity(), message);
            }
        }
    }

}
