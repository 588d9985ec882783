/*
 * Shows a paged three-column grid of rooms for the stored user, fetched through
 * GetNoticeRoomPresenter, which reports back through onRequestStart, getNoticeRoom or onFailure.
 * The paging state (page, pageLast, mLoadingMore) is shared by three paths: the initial load,
 * pull-to-refresh and the scroll listener that asks for the next page. getNoticeRoom appends each
 * returned page to mList, the list the adapter was given. Tapping a room opens HouseSangActivity
 * for a result, and a result carrying a room id moves that room from mList to mListTemp. Leaving
 * by the back arrow or the back key hands mListTemp back to the caller when it is non-empty.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.HouseCollectedAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.listener.onLoadMoreListener;
import cn.gardavio.myktv.mvp.entity.GetNoticeRoomInnerBean;
import cn.gardavio.myktv.mvp.entity.GetNoticeRoomReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetNoticeRoomView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetNoticeRoomPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.SpaceItemDecorationLeft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 * 我的关注
 * */
public class HouseCollectedActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IGetNoticeRoomView {

    @BindView(R.id.iv_commend_back)
    ImageView mIvCommendBack;
    @BindView(R.id.tv_commend_title)
    TextView mTvCommendTitle;
    @BindView(R.id.rc_view)
    RecyclerView mRcView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    private GetNoticeRoomPresenter mGetNoticeRoomPresenter;
    private HouseCollectedAdapter mHouseCollectedAdapter;
    /**
     * Passed to the adapter at construction. Every change here is followed by
     * notifyDataSetChanged, and room clicks index into this list by position.
     */
    private List<GetNoticeRoomInnerBean> mList = new ArrayList<>();
    /**
     * Holds rooms taken out of the grid after results from the room screen. goToBackAttention
     * returns them to the caller.
     */
    private ArrayList<GetNoticeRoomInnerBean> mListTemp = new ArrayList<>();
    private int userId;
    private int page = 1;
    private int pageSize = 12;
    /**
     * The page number that came back empty. -1 means no empty page has been seen yet, so scrolling
     * keeps requesting pages until page equals this value.
     */
    private int pageLast = -1;
    /**
     * True while a next-page request is in flight. It blocks duplicate requests from scrolling and
     * tells onFailure to roll page back.
     */
    private boolean mLoadingMore = false;
    /**
     * Used both as the request code and as the CHANNEL_ATTENTION extra. onActivityResult acts only
     * on this code.
     */
    private int mRequestCode = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_commend);
        ButterKnife.bind(this);
        userId = PreferencesUtils.getInt(HouseCollectedActivity.this, "ID");
        mGetNoticeRoomPresenter = new GetNoticeRoomPresenter();
        // Attached here and detached in onDestroy.
        mGetNoticeRoomPresenter.onViewAttached(this);
        initData();
        initView();
    }

    private void initData() {
        page = 1;
        mGetNoticeRoomPresenter.getNoticeRoom(userId,page,pageSize);
        mTvCommendTitle.setText("我的关注");
    }

    private void initView() {
        mIvCommendBack.setOnClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRcView.setLayoutManager(layoutManager);
        float onePaddingLeft = getResources().getDimension(R.dimen.dp_12);
        float oneWidth = getResources().getDimension(R.dimen.dp_108);
        // spacing for a 3-column grid: free width split into 6 gaps
        int width = (ScreenUtil.getScreenWidth(HouseCollectedActivity.this) - (int) (onePaddingLeft * 2) - (int) (3 * oneWidth)) / (3 * 2);
        // Example: on a 1080-pixel screen where dp_12 is 36 and dp_108 is 324 pixels, width is
        // (1080 - 72 - 972) / 6 = 6 pixels per gap.
        mRcView.addItemDecoration(new SpaceItemDecorationLeft(width, 3));
        mHouseCollectedAdapter = new HouseCollectedAdapter(this, mList);
        mRcView.setAdapter(mHouseCollectedAdapter);
        mSwipeRefresh.setColorSchemeResources(R.color.red, R.color.lawngreen, R.color.yellow, R.color.orange);
        mSwipeRefresh.setOnRefreshListener(this);
        //点击房间
        mHouseCollectedAdapter.setOnLoadHouseListener(new HouseCollectedAdapter.OnLoadHouseListener() {
            @Override
            public void loadHouse(int position) {
                // position is used directly as an index into mList, so it must match the adapter's
                // current order.
                GetNoticeRoomInnerBean bean = mList.get(position);
                Intent intent = new Intent(HouseCollectedActivity.this, HouseSangActivity.class);
                intent.putExtra("CHANNEL_ATTENTION", mRequestCode);
                intent.putExtra("CHANNEL_ID", bean.mId);
                intent.putExtra("CHANNEL_NAME", bean.mName);
                intent.putExtra("CHANNEL_PICTURE", bean.mPicture);
                // The result comes back to onActivityResult with the same code.
                startActivityForResult(intent, mRequestCode);
            }
        });
        mRcView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // Hides the pull-to-refresh spinner so it does not show while more rows are
                // loading.
                mSwipeRefresh.setRefreshing(false);
                // Example: after page 3 came back empty, both pageLast and page are 3, so further
                // scrolling requests nothing. mLoadingMore stops a second request while one is
                // still pending.
                if (pageLast != page && !mLoadingMore) {
                    mLoadingMore = true;
                    // page is advanced before the response arrives. onFailure decrements it again
                    // if the request fails.
                    page++;
                    mGetNoticeRoomPresenter.getNoticeRoom(userId, page, pageSize);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_commend_back:
                goToBackAttention();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data for this request code is handled, whatever resultCode is.
        if (requestCode == mRequestCode && data != null) {
            // Falls back to -1 when the extra is missing. No room is then removed unless one has
            // id -1.
            int id = data.getIntExtra("CHANNEL_ID", -1);  //房间ID
            // The iterator allows removal during the walk. Only the first room with a matching id
            // moves to mListTemp.
            for (Iterator<GetNoticeRoomInnerBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                GetNoticeRoomInnerBean bean = iterator.next();
                if (bean.mId == id) {
                    mListTemp.add(bean);
                    iterator.remove();
                    break;
                }
            }
            mHouseCollectedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press is handled. super is skipped, so the default back
        // handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            goToBackAttention();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGetNoticeRoomPresenter != null)
            mGetNoticeRoomPresenter.onViewDetached();
    }

    /**
     * Sets RESULT_OK with CHANNEL_COMMEND only when at least one room was removed. Otherwise the
     * activity finishes without setting a result.
     */
    private void goToBackAttention() {
        if (mListTemp.size() > 0) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("CHANNEL_COMMEND", mListTemp);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Shows the loading indicator at the start of each request. getNoticeRoom and onFailure
     * dismiss it.
     */
    @Override
    public void onRequestStart() {
      loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        // A failed next-page request undoes the page++ done by the scroll listener, so the next
        // scroll asks for the same page again.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
        }
        // The failure is handled by its message text. The session-expired message sends the user
        // to log in. A null message or a host-lookup failure shows a network error. Any other
        // message is shown as it is.
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
           goToLogining();
        } else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, e.getMessage());
        }
    }

    @Override
    public void onRefresh() {
        // Resets all paging state and empties the list before asking for page 1, so the response
        // is handled by the page == 1 branch of getNoticeRoom.
        page = 1;
        pageLast = -1;
        mLoadingMore = false;
        mList.clear();
        mHouseCollectedAdapter.notifyDataSetChanged();
        // Hides the spinner right away instead of when the data arrives.
        mSwipeRefresh.setRefreshing(false);
        mGetNoticeRoomPresenter.getNoticeRoom(userId, page, pageSize);
    }

    @Override
    public void getNoticeRoom(GetNoticeRoomReturnBean returnBean) {
        loadingDismiss();
        mLoadingMore = false;
        if (page == 1) {
            if (returnBean != null && returnBean.mList != null && returnBean.mList.size() > 0) {
                mList.addAll(returnBean.mList);
                mHouseCollectedAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort(this, "还没有房间啊....");
                pageLast = page;
            }
        } else {
            if (returnBean != null && returnBean.mList != null && returnBean.mList.size() > 0) {
                mList.addAll(returnBean.mList);
                mHouseCollectedAdapter.notifyDataSetChanged();
            } else {
                mHouseCollectedAdapter.stopLoad();
                ToastUtils.showShort(this, "没有更多的房间....");
                pageLast = page;
            }
        }
    }

}
