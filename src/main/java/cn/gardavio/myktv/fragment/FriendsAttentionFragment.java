/*
 * Lazily loads a paged list of followed users from `GetNoticePresenter` (type 3, 21 per page) and
 * appends each page to `mList`, which the adapter displays. `lazyLoad` must run first, because it
 * finds the views, creates and attaches the presenter, registers with EventBus and builds the list
 * view; `lazyLoadFirst`, refresh and scroll paging then request pages. Paging is tracked by three
 * fields: `page` (last requested), `mCurrentPage` (last answered) and `mLastPage` (a page that
 * came back empty, which stops scroll loading). EventBus events insert or remove followed users.
 * Returning from `HerHomeActivity` with status 0 removes that user and posts events for the fan
 * list, the friend list and the totals.
 */
package cn.gardavio.myktv.fragment;

import android.content.Intent;
import android.content.IntentFilter;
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

/**
 * @PackAge：cn.gardavio.myktv.fragment
 * @FileName：FriendsAttentionFragment
 */

public class FriendsAttentionFragment extends LazyLoadFragment implements
        SwipeRefreshLayout.OnRefreshListener,IGetNoticeView{
    private RecyclerView mRcView;
    private SwipeRefreshLayout mSwipeRefresh;
    private List<FriendsReturnBean> mList = new ArrayList<FriendsReturnBean>();
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int pageNum = 21;
    private FriendsCommonAdapter mFriendsCommonAdapter;
    /**
     * Stays -1 until a response comes back empty; it then holds that page number, and scroll
     * loading stops while it equals `page`.
     */
    private int mLastPage = -1;
    /**
     * Page of the last successful response; -1 before any arrives. `onFailure` uses it to decide
     * whether to roll `page` back.
     */
    private int mCurrentPage = -1;
    private int mType;
    private GetNoticePresenter mGetNoticePresenter;
    private int userId;

    public static FriendsAttentionFragment newInstance() {
        FriendsAttentionFragment fragment = new FriendsAttentionFragment();
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_recyclerview_list;
    }

    @Override
    protected void lazyLoad() {
        isLoad = true;
        mRcView = (RecyclerView) findViewById(R.id.rcView);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        // Current user's id, read from preferences under "ID" and sent with every request.
        userId = PreferencesUtils.getInt(getActivity(),"ID");
        mType = 3;
        mGetNoticePresenter = new GetNoticePresenter();
        // Attached before any request, so the presenter's callbacks reach this fragment.
        mGetNoticePresenter.onViewAttached(this);
        // Registered here and unregistered in `onDestroyView`. Events are delivered only between
        // those two points.
        EventBus.getDefault().register(this);
        IntentFilter intentFilter = new IntentFilter("cn.gardavio.myktv.fragment.FriendsFanFragment");
        initView();
    }

    @Override
    protected void lazyLoadFirst() {
        // Skips the request when the current page has already been answered, so a repeat call
        // after page 1 arrived does not fetch it again.
        if (mCurrentPage != page){
            mGetNoticePresenter.getNotice(userId,mType, page, pageNum);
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
    protected void stopLoad() {
        super.stopLoad();
        // The presenter is null if `lazyLoad` never ran.
        if (mGetNoticePresenter != null) {
            mGetNoticePresenter.onDestroyed();
        }
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRcView.setLayoutManager(mLayoutManager);
        mRcView.addItemDecoration(new SpaceItemDecorationBottom(ScreenUtil.dp2px(getActivity(),15)));
        mFriendsCommonAdapter = new FriendsCommonAdapter(getActivity(),mList);
        mRcView.setAdapter(mFriendsCommonAdapter);
        mFriendsCommonAdapter.setOnAttentionListener(new FriendsCommonAdapter.OnAttentionListener() {
            @Override
            public void attention(int position) {

            }

            @Override
            public void loadHead(int position) {
                // Tapping an avatar opens that user's home page; `onActivityResult` handles the
                // result.
                goToHerHome(position);
            }
        });
        mSwipeRefresh.setColorSchemeResources(R.color.red,R.color.lawngreen,R.color.yellow,R.color.orange);
        mSwipeRefresh.setOnRefreshListener(this);
        mRcView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                mSwipeRefresh.setRefreshing(false);
                // Once a page has come back empty, scrolling requests nothing more. Example: page
                // 3 returns empty, so `mLastPage` = 3 while `page` is still 3, and the next scroll
                // skips the request.
                if (mLastPage != page){
                    page++;
                    mGetNoticePresenter.getNotice(userId, mType, page, pageNum);
                }
            }
        });
    }

    private void goToHerHome(int position) {
        Intent intent = new Intent(getActivity(), HerHomeActivity.class);
        // Request code 2 ties the result back to the check in `onActivityResult`.
        intent.putExtra("VIEWED_USER_ID",mList.get(position).mId);
        intent.putExtra("EVENT_FRIENDS",0);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        if (mGetNoticePresenter != null) {
            mGetNoticePresenter.onViewDetached();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Clearing the empty-page marker lets scroll loading start again after a refresh.
        mLastPage = -1;
        if (page == 1){
            mList.clear();
        }
        // Notifies the adapter right away so the cleared list shows before page 1 returns.
        mFriendsCommonAdapter.notifyDataSetChanged();
        mSwipeRefresh.setRefreshing(false);
        mGetNoticePresenter.getNotice(userId, mType, page, pageNum);
    }

    /**
     * EventBus 进行更新关注状态
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventAttentionBean event){
        // `mNoticed` false means the user was unfollowed: only the first entry with a matching id
        // is removed. True inserts the user at the top and scrolls there so it is visible.
        if (!event.mNoticed){
            FriendsReturnBean attentionReturnBean = event.mFriendsReturnBean;
            for (Iterator<FriendsReturnBean> iterator = mList.iterator();iterator.hasNext();){
                FriendsReturnBean mBean = iterator.next();
                if (mBean.mId == attentionReturnBean.mId){
                    iterator.remove();
                    break;
                }
            }
            mFriendsCommonAdapter.notifyDataSetChanged();
        }else {
            mList.add(0,event.mFriendsReturnBean);
            mFriendsCommonAdapter.notifyDataSetChanged();
            mRcView.scrollToPosition(0);
        }
    }

    @Override
    public void getNotice(GetNoticeReturnBean bean) {
        loadingDismiss();
        // Recorded before the branch, so a page-1 response decides between filling and emptying
        // the list.
        mCurrentPage = page;
        if (mCurrentPage == 1){
            // 页面更新数据
            if (bean!= null &&bean.mList!=null && bean.mList.size()>0){
                // Flag from the base class, set only when the first page actually returned
                // entries.
                isLoadFirst = true;
                mList.addAll(bean.mList);
            }else {
                // An empty first page marks page 1 as the last one, which blocks scroll paging
                // until the next refresh.
                mLastPage = page;
                mList.clear();
                ToastUtils.showShort(getActivity(),"关注好友 空空也 ....");
            }
        }else {
            if (bean!= null &&bean.mList!=null && bean.mList.size()>0){
                mList.addAll(bean.mList);
            }else {
                // An empty later page stops further scroll requests, and entries already shown
                // stay in place.
                mLastPage = page;
                ToastUtils.showShort(getActivity(),"没有更多的关注好友 ....");
            }
        }
        mFriendsCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable t) {
        loadingDismiss();
        // Rolls back a scroll increment whose request failed. Example: page 1 loaded
        // (`mCurrentPage` = 1), a scroll sets `page` = 2, and that request fails, so `page` goes
        // back to 1 and the next scroll asks for page 2 again.
        if (page > 1 && mCurrentPage == page - 1) page--;
        // An exact match on this message sends the user to log in.
        if ("登录已失效,请重新登录.".equals(t.getMessage())){
            goToLogining();
        }else if (t.getMessage() == null || t.getMessage().contains("No address associated with hostname")){
            ToastUtils.showShort(getActivity(),"网络异常,请检查您的网络!");
        }else {
            ToastUtils.showShort(getActivity(),t.getMessage());
        }
    }

    /**
     * Replaces the whole list with the given entries and resets paging to page 1. `bean` and its
     * list must be non-null.
     */
    public void attention(GetNoticeReturnBean bean) {
        mList.clear();
        page = 1;
        mList.addAll(bean.mList);
        mFriendsCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && data != null){
            // Status 0 means the viewed user was unfollowed. The default of -1 applies when the
            // extra is missing, and then nothing happens.
            int status = data.getIntExtra("FRIENDS_NOTICE_STATUS", -1);
            if (status == 0){
                int mId = data.getIntExtra("VIEWED_USER_ID", -1);
                FriendsReturnBean mFriendsReturnBean = null;
                // Updates the matching entry's status and keeps a reference to it before the next
                // loop removes it. That reference is what the events below carry.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).mId == mId){
                        mList.get(i).mStatus = status;
                        mFriendsReturnBean = mList.get(i);
                        break;
                    }
                }
                for (Iterator<FriendsReturnBean> iterator = mList.iterator();iterator.hasNext();){
                    FriendsReturnBean mBean = iterator.next();
                    if (mBean.mId == mId){
                        iterator.remove();
                        break;
                    }
                }
                mFriendsCommonAdapter.notifyDataSetChanged();
                // If no entry had that id, no events are posted.
                if (mFriendsReturnBean == null) return;
                // 关注状态的另一方 粉丝 更新
                EventFanBean eventFanBean = new EventFanBean();
                eventFanBean.mUserId = mFriendsReturnBean.mId;
                eventFanBean.mNoticed = false;
                eventFanBean.mFriendsReturnBean = mFriendsReturnBean;
                EventBus.getDefault().post(eventFanBean);
                // 关注状态的另一方 好友 更新
                EventFriendBean eventFriendBean = new EventFriendBean();
                eventFriendBean.mUserId = mFriendsReturnBean.mId;
                eventFriendBean.mNoticed = false;
                eventFriendBean.mFriendsReturnBean = mFriendsReturnBean;
                EventBus.getDefault().post(eventFriendBean);
                // 关注状态的另一方 好友 关注 粉丝数 更新
                EventFriendTotalBean totalBean = new EventFriendTotalBean();
                // The friend count drops by one only if the user was a mutual friend (`mIsFriend`
                // == 1). The follow count always drops by one, and the fan count is unchanged.
                totalBean.mFriendNum = mFriendsReturnBean.mIsFriend == 1?-1:0;
                totalBean.mAttentionNum = -1;
                totalBean.mFanNum = 0;
                EventBus.getDefault().post(totalBean);
            }
        }
    }
}
