/*
 * Shows a paged list of KTV rooms with pull-to-refresh and load-on-scroll, and lets the user open
 * a room or follow or unfollow it. KTVRoomPresenter answers page requests through getKtvRoom,
 * which appends to mList, the list handed to HouseKtvAdapter. NoticeRoomPresenter answers follow
 * and unfollow through noticeRoom and noticeRoomCancel, which find their row through
 * positionAttention, recorded at tap time. curPage, pageCurrent and pageLast decide whether
 * scrolling may request another page. Both presenters are attached in onCreateView before the
 * first request and detached in onDestroyView.
 */
package cn.gardavio.myktv.fragment;

import android.content.Intent;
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
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.adapter.HouseKtvAdapter;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.listener.onLoadMoreListener;
import cn.gardavio.myktv.mvp.entity.KTVRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IKTVRoomView;
import cn.gardavio.myktv.mvp.presnenters.handlers.INoticeRoomView;
import cn.gardavio.myktv.mvp.presnenters.impl.KTVRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.NoticeRoomPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.SpaceItemDecorationLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 直播等分页
 */
public class KtvNewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IKTVRoomView, INoticeRoomView {

    @BindView(R.id.rc_view)
    RecyclerView mRcView;
    /**
     * Kept so onDestroyView can release the views bound in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;


    private HouseKtvAdapter mHouseKtvAdapter;
    private List<KTVRoomReturnBean> mList = new ArrayList<>();
    /**
     * curPage is the 1-based page most recently requested. pageCurrent is the page whose response
     * last arrived, and is -1 before any response. pageLast is the page that came back empty, and
     * -1 means more pages may exist.
     */
    private int curPage = 1;    //页码
    private int pageSize = 8;  // 每页显示的条目数
    private int pageCurrent = -1;
    private int pageLast = -1;

    private KTVRoomPresenter mKTVRoomPresenter;
    private NoticeRoomPresenter mNoticeRoomPresenter;
    //当前用户ID
    private int userId;
    //记录当前关注操作的位置
    private int positionAttention = -1;


    public static KtvNewFragment newInstance() {
        return new KtvNewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ktv_new, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Read from preferences under "ID" and sent with every room and follow request.
        userId = PreferencesUtils.getInt(getActivity(), "ID");
        mKTVRoomPresenter = new KTVRoomPresenter();
        // Attached before initData because initData issues the first page request.
        mKTVRoomPresenter.onViewAttached(this);
        mNoticeRoomPresenter = new NoticeRoomPresenter();
        mNoticeRoomPresenter.onViewAttached(this);
        initData();
        initView();
        return view;
    }

    private void initData() {
        curPage = 1;
        // Cleared so page 1 replaces any earlier rows instead of being appended to them.
        mList.clear();
        mKTVRoomPresenter.getKtvRoom(userId, curPage, pageSize);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRcView.setLayoutManager(linearLayoutManager);
        mRcView.addItemDecoration(new SpaceItemDecorationLinearLayout(ScreenUtil.dp2px(getActivity(), 8)));
        mHouseKtvAdapter = new HouseKtvAdapter(getActivity(), mList);
        mRcView.setAdapter(mHouseKtvAdapter);

        mSwipeRefresh.setColorSchemeResources(R.color.red, R.color.lawngreen, R.color.yellow, R.color.orange);
        mSwipeRefresh.setOnRefreshListener(this);
        mHouseKtvAdapter.setOnLoadKtvListener(new HouseKtvAdapter.OnLoadKtvListener() {
            @Override
            public void loadHouse(int position) {
                // position indexes mList directly, so it must match the adapter's row order; the
                // room's id, name and picture go to HouseSangActivity as extras.
                KTVRoomReturnBean bean = mList.get(position);

                Intent intent = new Intent(getActivity(), HouseSangActivity.class);
                intent.putExtra("CHANNEL_ID", bean.mId);
                intent.putExtra("CHANNEL_NAME", bean.mName);
                intent.putExtra("CHANNEL_PICTURE", bean.mPicture);
                startActivity(intent);
            }

            @Override
            public void loadAttention(int position) {
                KTVRoomReturnBean bean = mList.get(position);
                // Remembered so noticeRoom or noticeRoomCancel can find the row when the reply
                // arrives.
                positionAttention = position;
                // isNotice false sends a follow request; true sends a cancel.
                if (!bean.isNotice) {
                    mNoticeRoomPresenter.noticeRoom(userId, bean.mId);
                } else {
                    mNoticeRoomPresenter.noticeRoomCancel(userId, bean.mId);
                }
            }
        });


        mRcView.addOnScrollListener(new onLoadMoreListener() {

            @Override
            protected void onLoading(int countItem, int lastItem) {
                // Stops after an empty page: pages 1 and 2 load, page 3 returns empty so pageLast
                // becomes 3, and on the next scroll pageLast equals curPage, so nothing is
                // requested.
                if (pageLast != curPage) {
                    curPage++;
                    mKTVRoomPresenter.getKtvRoom(userId, curPage, pageSize);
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

        if (mKTVRoomPresenter != null) {
            mKTVRoomPresenter.onViewDetached();
        }
        if (mNoticeRoomPresenter != null) {
            mNoticeRoomPresenter.onViewDetached();
        }
    }


    @Override
    public void onRefresh() {
        //重新给页码赋值为第一页
        curPage = 1;
        // Resetting pageLast lets scrolling request more pages again after an earlier empty page.
        pageLast = -1;
        //如果当前刷新的是第一页的数据就清空数据
        if (curPage == 1) {
            mList.clear();
            mHouseKtvAdapter.notifyDataSetChanged();
        }
        // The swipe indicator is hidden at once rather than when the response arrives.
        mSwipeRefresh.setRefreshing(false);
        mKTVRoomPresenter.getKtvRoom(userId, curPage, pageSize);
    }


    @Override
    public void getKtvRoom(List<KTVRoomReturnBean> list) {
        loadingDismiss();
        // Records which page answered, so onFailure can tell whether the failed request was a
        // load-more step.
        pageCurrent = curPage;
        if (pageCurrent == 1) {
            // Page 1 and later pages are handled the same way; only the toast for an empty result
            // differs. An empty or null list sets pageLast and stops the adapter's loading.
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                mHouseKtvAdapter.notifyDataSetChanged();
            } else {
                pageLast = curPage;
                mHouseKtvAdapter.stopLoad();
                ToastUtils.showShort(getActivity(), "空空也....");
            }
        } else {
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                mHouseKtvAdapter.notifyDataSetChanged();
            } else {
                pageLast = curPage;
                mHouseKtvAdapter.stopLoad();
                ToastUtils.showShort(getActivity(), "没有更多的数据....");
            }
        }
    }

    @Override
    public void noticeRoom(UserRoomCommonBean bean) {
        loadingDismiss();
        // After a follow succeeds the row is removed from this list rather than flagged. The
        // bounds check skips removal if mList has shrunk since the tap, for example after a
        // refresh.
        if (positionAttention >= 0 && positionAttention < mList.size()) mList.remove(positionAttention);
        mHouseKtvAdapter.notifyDataSetChanged();
        ToastUtils.showShort(getActivity(), "房间 关注成功....");
        positionAttention = -1;
    }

    @Override
    public void noticeRoomCancel(UserRoomCommonBean bean) {
        loadingDismiss();
        // Cancelling keeps the row and only clears its isNotice flag, so the next tap sends a
        // follow again.
        if (positionAttention >= 0 && positionAttention < mList.size()) mList.get(positionAttention).isNotice = false;
        mHouseKtvAdapter.notifyDataSetChanged();
        ToastUtils.showShort(getActivity(), "房间 取消关注成功....");
        positionAttention = -1;
    }


    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable throwable) {
        loadingDismiss();
        // Rolls back a failed load-more step: page 2 loaded (pageCurrent 2), scrolling raised
        // curPage to 3, and the request failed, so curPage returns to 2 and the next scroll asks
        // for page 3 again. Page 1 is never decremented.
        if (curPage > 1 && pageCurrent == curPage - 1) curPage--;
        // This exact message sends the user to login. A null message or a hostname-resolution
        // error shows a network toast; any other message is shown as it is.
        if ("登录已失效,请重新登录.".equals(throwable.getMessage())) {
            goToLogining();
        } else if (throwable.getMessage() == null || throwable.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(getActivity(), "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(getActivity(), throwable.getMessage());
        }
    }


}
