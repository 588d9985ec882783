/*
 * Shows the signed-in user's friends, loaded page by page from GetNoticePresenter with type 1 into
 * mList, which FriendsCommonAdapter draws directly. lazyLoad must run first to find the views,
 * attach the presenter, read the user id and register for EventBus before any request. Rows here
 * have no follow action; tapping a head opens HerHomeActivity, and an unfollow reported back
 * removes the row and posts fan, attention and count events. EventFriendBean events, such as the
 * one FriendsFanFragment posts after a follow, add or remove rows.
 */
package cn.gardavio.myktv.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;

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
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetNoticeView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetNoticePresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.SpaceItemDecorationBottom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendsGreatFragment extends LazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener, IGetNoticeView {

    RecyclerView mRcView;
    SwipeRefreshLayout mSwipeRefresh;
    Unbinder unbinder;
    private int userId;
    private int mType;
    private GetNoticePresenter mGetNoticePresenter;

    private List<FriendsReturnBean> mList = new ArrayList<>();
    private FriendsCommonAdapter mFriendsCommonAdapter;

    /**
     * page is the latest requested page, starting at 1, and pageNum asks for 21 rows per request.
     */
    private int page = 1;
    private int pageNum = 21;
    /**
     * mLastPage is the page that came back empty, which stops scroll loading; mCurrentPage is the
     * page whose response last arrived. Both start at -1, which matches no page.
     */
    private int mLastPage = -1;
    private int mCurrentPage = -1;


    public static FriendsGreatFragment newInstance() {
        return new FriendsGreatFragment();
    }

    @Override
    protected void lazyLoad() {
        isLoad = true;
        mRcView = (RecyclerView) findViewById(R.id.rcView);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);

        // The id stored under "ID" is the owner of the friend list.
        userId = PreferencesUtils.getInt(getActivity(), "ID");
        mType = 1;
        mGetNoticePresenter = new GetNoticePresenter();
        mGetNoticePresenter.onViewAttached(this);
        // handleEvent only receives events from this point on; onDestroyView removes the
        // registration.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void lazyLoadFirst() {
        // No request is sent if the current page's response has already arrived.
        if (mCurrentPage != page)
            mGetNoticePresenter.getNotice(userId, mType, page, pageNum);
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
        // The presenter exists only after lazyLoad, hence the null check.
        if (mGetNoticePresenter != null)
            mGetNoticePresenter.onDestroyed();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRcView.setLayoutManager(manager);
        mRcView.addItemDecoration(new SpaceItemDecorationBottom(ScreenUtil.dp2px(getActivity(), 15.0F)));
        mFriendsCommonAdapter = new FriendsCommonAdapter(getActivity(), mList);
        mRcView.setAdapter(mFriendsCommonAdapter);

        mFriendsCommonAdapter.setOnAttentionListener(new FriendsCommonAdapter.OnAttentionListener() {
            @Override
            public void attention(int position) {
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
                // page goes up before the response arrives, and onFailure undoes it on error;
                // after an empty page, mLastPage equals page and scrolling stops sending requests.
                if (mLastPage != page) {
                    page++;
                    mGetNoticePresenter.getNotice(userId, mType, page, pageNum);
                }
            }
        });

    }

    private void goToHerHome(int position) {
        Intent intent = new Intent(getActivity(), HerHomeActivity.class);
        intent.putExtra("VIEWED_USER_ID", mList.get(position).mId);
        intent.putExtra("EVENT_FRIENDS", -101);
        // onActivityResult matches request code 1; the -101 extra is passed through unchanged.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onDestroyView() {
        // Removes the registration made in lazyLoad; the presenter is detached here and destroyed
        // in stopLoad.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        if (mGetNoticePresenter != null)
            mGetNoticePresenter.onViewDetached();
    }

    @Override
    public void onRefresh() {
        // Clears the list and redraws the adapter before requesting.
        page = 1;
        // Setting mLastPage back to -1 turns scroll loading on again after an earlier empty page.
        mLastPage = -1;
        if (page == 1) mList.clear();
        mFriendsCommonAdapter.notifyDataSetChanged();
        mSwipeRefresh.setRefreshing(false);
        // getNotice appends the page-1 response to the list that was just emptied.
        mGetNoticePresenter.getNotice(userId, mType, page, pageNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventFriendBean bean) {
        // 取消关注时移除; 关注时添加到最前面并滚动到最前面
        if (!bean.mNoticed) {
            // On this path the event's row must be non-null, because its id is read; only the
            // first row with that id is removed.
            FriendsReturnBean mFriendsReturnBean = bean.mFriendsReturnBean;
            for (Iterator<FriendsReturnBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                FriendsReturnBean friendsReturnBean = iterator.next();
                if (friendsReturnBean.mId == mFriendsReturnBean.mId) {
                    iterator.remove();
                    break;
                }
            }
            mFriendsCommonAdapter.notifyDataSetChanged();
            return;
        }

        // Follow events put the carried row at index 0, ahead of the loaded pages, and scroll
        // there so it can be seen.
        mList.add(0, bean.mFriendsReturnBean);
        mFriendsCommonAdapter.notifyDataSetChanged();
        mRcView.scrollToPosition(0);
    }

    @Override
    public void getNotice(GetNoticeReturnBean bean) {
        loadingDismiss();
        // Recording the page that arrived lets lazyLoadFirst skip a reload and lets onFailure tell
        // whether page had already moved past it.
        mCurrentPage = page;
        if (mCurrentPage == 1) {
            if (bean != null && bean.mList != null && bean.mList.size() > 0) {
                isLoadFirst = true;
                mList.addAll(bean.mList);
            } else {
                // An empty first page is marked as the last one and clears any leftover rows.
                mLastPage = page;
                mList.clear();
                ToastUtils.showShort(getActivity(), "好友 空空也 ....");
            }
        } else {
            if (bean != null && bean.mList != null && bean.mList.size() > 0) {
                mList.addAll(bean.mList);
            } else {
                // An empty later page ends paging and keeps the rows already loaded.
                mLastPage = page;
                ToastUtils.showShort(getActivity(), "没有更多的好友 ....");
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
        // Undoes the scroll listener's increment when its request fails. Example: page 2 arrived,
        // a scroll sets page to 3, and the failure sets it back to 2, so the next scroll retries
        // page 3.
        if (page > 1 && mCurrentPage == page - 1) page--;
        // Only this exact message sends the user to login; a null message or a failed host lookup
        // shows the general network toast.
        if ("登录已失效,请重新登录.".equals(e.getMessage()))
            goToLogining();
        else {
            if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname"))
                ToastUtils.showShort(getActivity(), "网络异常,请检查您的网络!");
            else ToastUtils.showShort(getActivity(), e.getMessage());
        }
    }

    /**
     * Replaces the rows with this response and resets page to 1, leaving mLastPage and
     * mCurrentPage unchanged; bean and bean.mList must be non-null.
     */
    public void friend(GetNoticeReturnBean bean) {
        mList.clear();
        page = 1;
        mList.addAll(bean.mList);
        mFriendsCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            // Only status 0 is acted on; 1, or -1 for a missing extra, changes nothing here.
            int mNoticed = data.getIntExtra("FRIENDS_NOTICE_STATUS", -1);

            if (mNoticed == 0) {//取消关注
                int viewedUserId = data.getIntExtra("VIEWED_USER_ID", -1);
                FriendsReturnBean friendsReturnBean = null;
                //1找出相对应的关注对象
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).mId == viewedUserId) {
                        // The row's status is set to 0 just before the second loop removes it, so
                        // the events below carry the object with mStatus 0.
                        mList.get(i).mStatus = mNoticed;
                        friendsReturnBean = mList.get(i);
                        break;
                    }
                }
                //2  删除
                for (Iterator<FriendsReturnBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                    FriendsReturnBean returnBean = iterator.next();
                    if (returnBean.mId == viewedUserId) {
                        iterator.remove();
                        break;
                    }
                }
                mFriendsCommonAdapter.notifyDataSetChanged();
                // If the viewed user is not in this list, no event is posted.
                if (friendsReturnBean == null) return;
                // 3. 取消关注后通知粉丝  未关注
                EventFanBean fanBean = new EventFanBean();
                // FriendsFanFragment.handleEvent receives this and sets the matching fan row's
                // mStatus to 0.
                fanBean.mUserId = friendsReturnBean.mId;
                fanBean.mNoticed = false;
                fanBean.mFriendsReturnBean = friendsReturnBean;
                EventBus.getDefault().post(fanBean);
                // 4. 取消关注后通知关注  未关注
                EventAttentionBean attentionBean = new EventAttentionBean();
                attentionBean.mUserId = friendsReturnBean.mId;
                attentionBean.mNoticed = false;
                attentionBean.mFriendsReturnBean = friendsReturnBean;
                EventBus.getDefault().post(attentionBean);

                EventFriendTotalBean eventFriendTotalBean = new EventFriendTotalBean();
                // The deltas are one fewer friend and one fewer followed user, with fans
                // unchanged.
                eventFriendTotalBean.mFriendNum = -1;
                eventFriendTotalBean.mAttentionNum = -1;
                eventFriendTotalBean.mFanNum = 0;
                EventBus.getDefault().post(eventFriendTotalBean);

            }
        }
    }
}
