/*
 * Shows the signed-in user's fans, loaded page by page from GetNoticePresenter with type 2 into
 * mList, which FriendsCommonAdapter draws directly. lazyLoad must run first: it finds the views,
 * attaches both presenters, reads the user id and registers for EventBus, and only after that can
 * lazyLoadFirst, pull-to-refresh or scrolling request pages. A follow tap stores the row position
 * and calls NoticeUserPresenter, and the noticeUser callback uses that position to mark the row
 * and post attention, friend and count events. Follow changes made elsewhere arrive as
 * EventFanBean or as the HerHomeActivity result and update mStatus on matching rows.
 */
package cn.gardavio.myktv.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.HerHomeActivity;
import cn.gardavio.myktv.adapter.FriendsCommonAdapter;
import cn.gardavio.myktv.base.LazyLoadFragment;
import cn.gardavio.myktv.listener.onLoadMoreListener;
import cn.gardavio.myktv.mvp.entity.EventAttentionBean;
import cn.gardavio.myktv.mvp.entity.EventFanBean;
import cn.gardavio.myktv.mvp.entity.EventFriendBean;
import cn.gardavio.myktv.mvp.entity.EventFriendTotalBean;
import cn.gardavio.myktv.mvp.entity.FriendsReturnBean;
import cn.gardavio.myktv.mvp.entity.GetNoticeReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetNoticeView;
import cn.gardavio.myktv.mvp.presnenters.handlers.INoticeUserView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetNoticePresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.NoticeUserPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.SpaceItemDecorationBottom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenters answer through getNotice, noticeUser, onRequestStart and onFailure, so those
 * callbacks drive every change to mList after a request.
 */
public class FriendsFanFragment extends LazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener, IGetNoticeView, INoticeUserView {
    private int userId;
    private int mType;
    private GetNoticePresenter mGetNoticePresenter;
    private NoticeUserPresenter mNoticeUserPresenter;

    private List<FriendsReturnBean> mList = new ArrayList<>();
    private FriendsCommonAdapter mFriendsCommonAdapter;

    private RecyclerView mRcView;
    private SwipeRefreshLayout mSwipeRefresh;
    /**
     * page is the number of the latest requested page, starting at 1, and pageNum asks for 21 rows
     * per request.
     */
    private int page = 1;
    private int pageNum = 21;
    /**
     * mLastPage holds the page that came back empty, which stops scroll loading, and mCurrentPage
     * holds the page whose response last arrived; both start at -1 so neither matches a real page.
     */
    private int mLastPage = -1;
    private int mCurrentPage = -1;


    public static FriendsFanFragment newInstance() {
        return new FriendsFanFragment();
    }


    @Override
    protected void lazyLoad() {
        isLoad = true;
        mRcView = (RecyclerView) findViewById(R.id.rcView);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        mNoticeUserPresenter = new NoticeUserPresenter();
        mNoticeUserPresenter.onViewAttached(this);
        mGetNoticePresenter = new GetNoticePresenter();
        mGetNoticePresenter.onViewAttached(this);
        // The id stored under "ID" owns the list and is also the follower passed to noticeUser.
        userId = PreferencesUtils.getInt(getActivity(), "ID");
        mType = 2;
        // Events posted before the first lazy load are not received; onDestroyView removes this
        // registration.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void lazyLoadFirst() {
        // Skips the request once the response for the current page has arrived, so showing the
        // fragment again neither reloads nor duplicates rows.
        if (mCurrentPage != page) {
            mGetNoticePresenter.getNotice(userId, mType, page, pageNum);
        }
    }

    @Override
    protected void lazyLoadSecond() {

    }

    @Override
    protected void lazyLoadThird() {

    }

    @Override
    protected void lazyLoadForth() {

    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_recyclerview_list;
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        // The presenters exist only after lazyLoad, hence the null checks.
        if (mGetNoticePresenter != null)
            mGetNoticePresenter.onDestroyed();
        if (mNoticeUserPresenter != null)
            mNoticeUserPresenter.onDestroyed();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRcView.setLayoutManager(manager);
        mRcView.addItemDecoration(new SpaceItemDecorationBottom(ScreenUtil.dp2px(getActivity(), 15.0F)));
        // The adapter is given mList itself, so editing mList and then calling
        // notifyDataSetChanged is enough to redraw.
        mFriendsCommonAdapter = new FriendsCommonAdapter(getActivity(), mList);
        mRcView.setAdapter(mFriendsCommonAdapter);

        mFriendsCommonAdapter.setOnAttentionListener(new FriendsCommonAdapter.OnAttentionListener() {
            @Override
            public void attention(int position) {
                goToAttention(position);
            }

            @Override
            public void loadHead(int position) {
                goToHerHome(position);
            }
        });

        mSwipeRefresh.setColorSchemeResources(R.color.red,
                R.color.lawngreen, R.color.yellow,
                R.color.orange);
        mSwipeRefresh.setOnRefreshListener(this);
        //  下拉刷新,上拉加载更多
        mRcView.addOnScrollListener(new onLoadMoreListener() {

            @Override
            protected void onLoading(int countItem, int lastItem) {
                mSwipeRefresh.setRefreshing(false);
                // The page number goes up before the response arrives, and onFailure rolls it back
                // on error; once a page comes back empty, mLastPage equals page and further
                // scrolling sends nothing. Example: with pages 1 and 2 loaded, a scroll sets page
                // to 3 and requests it.
                if (mLastPage != page) {
                    page++;
                    mGetNoticePresenter.getNotice(userId, mType, page, pageNum);
                }
            }
        });

    }

    /**
     * Row index of the latest follow request, or -1 before any request and after a failure that is
     * not a login failure.
     */
    private int position = -1;

    public void goToAttention(int position) {
        // The noticeUser callback carries no row index, so the position is kept here to find the
        // row when the result comes back.
        this.position = position;
        FriendsReturnBean bean = mList.get(position);
        mNoticeUserPresenter.noticeUser(userId, bean.mId);// UserId  NoticedId
    }

    private void goToHerHome(int position) {
        Intent intent = new Intent(getActivity(), HerHomeActivity.class);
        intent.putExtra("VIEWED_USER_ID", mList.get(position).mId);
        intent.putExtra("EVENT_FRIENDS", 101);
        // onActivityResult matches request code 3 to apply the follow status that HerHomeActivity
        // returns.
        startActivityForResult(intent, 3);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        if (mNoticeUserPresenter != null)
            mNoticeUserPresenter.onViewDetached();
        if (mGetNoticePresenter != null)
            mGetNoticePresenter.onViewDetached();
    }

    @Override
    public void onRefresh() {
        // Setting mLastPage back to -1 turns scroll loading on again after an earlier page came
        // back empty.
        page = 1;
        mLastPage = -1;
        // Emptying the list first means the page-1 response in getNotice is appended to nothing;
        // the adapter shows the empty list at once and is refilled when that response arrives.
        if (page == 1) mList.clear();
        mGetNoticePresenter.getNotice(userId, mType, page, pageNum);
        mSwipeRefresh.setRefreshing(false);
        mFriendsCommonAdapter.update(mList);

    }

    @Override
    public void getNotice(GetNoticeReturnBean bean) {
        loadingDismiss();
        // Recording the page that arrived lets lazyLoadFirst skip a reload and lets onFailure tell
        // whether the scroll listener had already moved page past it.
        mCurrentPage = page;
        if (mCurrentPage == 1) {
            if (bean != null && bean.mList != null && bean.mList.size() > 0) {
                isLoadFirst = true;
                mList.addAll(bean.mList);
            } else {
                // An empty first page is marked as the last one, so scrolling never asks for page
                // 2, and any leftover rows are cleared.
                mLastPage = page;
                mList.clear();
                ToastUtils.showShort(getActivity(), "粉丝 空空也 ....");
            }

        } else {
            if (bean != null && bean.mList != null && bean.mList.size() > 0) {
                mList.addAll(bean.mList);
            } else {
                // An empty later page ends paging but keeps the rows already loaded; for example,
                // if page 4 returns no rows, mLastPage becomes 4 and the scroll listener stops.
                mLastPage = page;
                ToastUtils.showShort(getActivity(), "没有更多的粉丝 ....");
            }
        }
        mFriendsCommonAdapter.notifyDataSetChanged();

    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        // Undoes the page increment made by the scroll listener when its request fails, so the
        // next scroll asks for the same page again. Example: page 2 arrived (mCurrentPage 2), a
        // scroll sets page to 3, and the failure sets it back to 2. Page 1, or a page that was
        // never advanced, is left as is.
        if (page > 1 && mCurrentPage == page - 1) page--;
        // Only this exact message counts as a login failure, and on that path position is not
        // reset.
        if ("登录已失效,请重新登录.".equals(e.getMessage()))
            goToLogining();
        else {
            // A null message or a failed host lookup shows the general network toast; any other
            // message is shown as it stands.
            if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname"))
                ToastUtils.showShort(getActivity(), "网络异常,请检查您的网络!");
            else
                ToastUtils.showShort(getActivity(), e.getMessage());
            if (position != -1) position = -1;
        }
    }

    @Override
    public void noticeUser(UserRoomCommonBean bean) {
        loadingDismiss();
        ToastUtils.showShort(getActivity(), "关注成功");
        // The toast shows before this check, and a position outside the current list, for example
        // after a refresh shrank it, skips the row update and all the events.
        if (position < 0 || position >= mList.size()) return;
        // mStatus 1 marks the row as followed.
        mList.get(position).mStatus = 1;
        mFriendsCommonAdapter.notifyDataSetChanged();

        FriendsReturnBean friendsReturnBean = mList.get(position);

        EventAttentionBean attentionBean = new EventAttentionBean();
        attentionBean.mUserId = friendsReturnBean.mId;
        attentionBean.mNoticed = true;
        attentionBean.mFriendsReturnBean = friendsReturnBean;
        EventBus.getDefault().post(attentionBean);

        EventFriendBean eventFriendBean = new EventFriendBean();
        eventFriendBean.mUserId = friendsReturnBean.mId;
        eventFriendBean.mNoticed = true;
        eventFriendBean.mFriendsReturnBean =  friendsReturnBean;
        EventBus.getDefault().post(eventFriendBean);

        EventFriendTotalBean eventFriendTotalBean = new EventFriendTotalBean();
        eventFriendTotalBean.mFriendNum = 1;
        eventFriendTotalBean.mAttentionNum = 1;
        // The deltas are one more friend and one more followed user, with fans unchanged.
        eventFriendTotalBean.mFanNum = 0;
        EventBus.getDefault().post(eventFriendTotalBean);

    }

    @Override
    public void noticeUserCancel(UserRoomCommonBean bean) {

    }


    /**
     * Replaces the rows with this response and resets page to 1, leaving mLastPage and
     * mCurrentPage unchanged; bean and bean.mList must be non-null.
     */
    public void fan(GetNoticeReturnBean bean) {
        mList.clear();
        page = 1;
        mList.addAll(bean.mList);
        mFriendsCommonAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventFanBean bean) {//取消关注
        // This local shadows the userId field and holds the id from the event; only the first
        // matching row gets mStatus 0.
        int userId = bean.mUserId;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).mId == userId) {
                mList.get(i).mStatus = 0;
                break;
            }
        }
        mFriendsCommonAdapter.notifyDataSetChanged();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && data != null) {
            // A missing extra reads as -1.
            int viewedUserId = data.getIntExtra("VIEWED_USER_ID", -1);
            int status = data.getIntExtra("FRIENDS_NOTICE_STATUS", -1);
            FriendsReturnBean friendsReturnBean = null;
            //找出相对应的关注对象
            for (int i = 0; i < mList.size(); i++) {
                // There is no break here, so every row with the viewed id gets the status, and
                // friendsReturnBean ends up as the last of them.
                if (mList.get(i).mId == viewedUserId) {
                    mList.get(i).mStatus = status;
                    friendsReturnBean = mList.get(i);
                }
            }
            mFriendsCommonAdapter.notifyDataSetChanged();
            // Events are posted only when the viewed user is in this list.
            if (friendsReturnBean == null) return;
            if (status == 1) {//关注
                EventAttentionBean attentionBean = new EventAttentionBean();
                attentionBean.mUserId = friendsReturnBean.mId;
                attentionBean.mNoticed = true;
                attentionBean.mFriendsReturnBean = friendsReturnBean;
                EventBus.getDefault().post(attentionBean);

                EventFriendBean eventFriendBean = new EventFriendBean();
                eventFriendBean.mUserId = friendsReturnBean.mId;
                eventFriendBean.mNoticed = true;
                eventFriendBean.mFriendsReturnBean = friendsReturnBean;
                EventBus.getDefault().post(eventFriendBean);

                EventFriendTotalBean eventFriendTotalBean = new EventFriendTotalBean();
                eventFriendTotalBean.mFriendNum = 1;
                eventFriendTotalBean.mAttentionNum = 1;
                eventFriendTotalBean.mFanNum = 0;
                EventBus.getDefault().post(eventFriendTotalBean);

            } else {//取消关注
                // Any status other than 1, including -1 for a missing extra, counts as an
                // unfollow: both events carry mNoticed false, and the counts drop by one friend
                // and one followed user.
                EventAttentionBean attentionBean = new EventAttentionBean();
                attentionBean.mUserId = friendsReturnBean.mId;
                attentionBean.mNoticed = false;
                attentionBean.mFriendsReturnBean = friendsReturnBean;
                EventBus.getDefault().post(attentionBean);

                EventFriendBean eventFriendBean = new EventFriendBean();
                eventFriendBean.mUserId = friendsReturnBean.mId;
                eventFriendBean.mNoticed = false;
                eventFriendBean.mFriendsReturnBean = friendsReturnBean;
                EventBus.getDefault().post(eventFriendBean);

                EventFriendTotalBean eventFriendTotalBean = new EventFriendTotalBean();
                eventFriendTotalBean.mFriendNum = -1;
                eventFriendTotalBean.mAttentionNum = -1;
                eventFriendTotalBean.mFanNum = 0;
                EventBus.getDefault().post(eventFriendTotalBean);

            }
        }
    }
}
