/*
 * Shows recommended rooms in a three-column grid, loaded page by page from HallPresenter, with
 * pull-to-refresh and more pages fetched on scroll. page, pageLast and mList are shared by the
 * request callbacks, the scroll listener and onRefresh: a request goes out, and the reply in
 * hallCommendRoom or onFailure decides whether more pages may be asked for. Tapping a room opens
 * HouseSangActivity for a result, and the room id it returns marks that room with mNoticeRoom = 1.
 * Leaving by the back arrow or back key hands every marked room back to the caller as a parcelable
 * list.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.gardavio.myktv.adapter.HouseCommendAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.listener.onLoadMoreListener;
import cn.gardavio.myktv.mvp.entity.GetNoticeRoomInnerBean;
import cn.gardavio.myktv.mvp.entity.HallAdReturnBean;
import cn.gardavio.myktv.mvp.entity.HallRoomHotReturnBean;
import cn.gardavio.myktv.mvp.entity.HallRoomReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IHallView;
import cn.gardavio.myktv.mvp.presnenters.impl.HallPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.SpaceItemDecorationLeft;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐房间
 */
public class HouseCommendActivity extends BaseActivity implements View.OnClickListener, IHallView, SwipeRefreshLayout.OnRefreshListener {
  @BindView(R.id.iv_commend_back) ImageView mIvCommendBack;
  @BindView(R.id.tv_commend_title) TextView mTvCommendTitle;
  @BindView(R.id.rc_view) RecyclerView mRcView;
  @BindView(R.id.swipe_refresh) SwipeRefreshLayout mSwipeRefresh;
  /**
   * Rows shown by the grid, handed to the adapter at construction; every change here is followed
   * by notifyDataSetChanged. Only onRefresh clears it, so pages otherwise pile up.
   */
  private List<HallRoomReturnBean> mList = new ArrayList<>();
  private HouseCommendAdapter mHouseCommendAdapter;

  private HallPresenter mHallPresenter;
  private int userId;
  /**
   * 1-based page of the latest request; raised before a load-more request and lowered again in
   * onFailure.
   */
  private int page = 1;
  private int pageSize = 12;
  /**
   * -1 means no empty page seen yet. If page 3 comes back empty, pageLast becomes 3, and
   * onLoading, which only requests while pageLast != page, then sends nothing until onRefresh
   * resets it.
   */
  private int pageLast = -1;// 标记分页,用于监控滚动加载的最后一页的分页数
  /**
   * Used both as the request code and as the CHANNEL_COMMEND extra.
   */
  private int mRequestCodeCommend = 102;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_house_commend);
    ButterKnife.bind(this);
    userId = PreferencesUtils.getInt(this, "ID");//获取登录用户ID
    mHallPresenter = new HallPresenter();
    // Attached before initData so that replies to the first request reach this activity's
    // IHallView callbacks.
    mHallPresenter.onViewAttached(this);
    initData();
    initView();
  }

  private void initData() {
    page = 1;
    mHallPresenter.hallCommendRoom(userId, page, pageSize);//请求推荐房间数据
    mTvCommendTitle.setText("K房");
  }

  private void initView() {
    mIvCommendBack.setOnClickListener(this);

    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
    mRcView.setLayoutManager(gridLayoutManager);
    int screenWidth = ScreenUtil.getScreenWidth(this);
    // itemWidth holds the horizontal space left after two dp_12 margins and three dp_108 columns,
    // each truncated to int. With a 1080 px screen, 30 px margins and 320 px columns: 1080 - 60 -
    // 960 = 60, and 60 / 6 gives 10 px of spacing.
    int itemWidth = screenWidth - (int) (getResources().getDimension(R.dimen.dp_12) * 2.0F)
        - (int) (getResources().getDimension(R.dimen.dp_108) * 3.0F);
    int spaceItemDecoration = itemWidth / 6;
    mRcView.addItemDecoration(new SpaceItemDecorationLeft(spaceItemDecoration, 3));
    mHouseCommendAdapter = new HouseCommendAdapter(this, mList);
    mRcView.setAdapter(mHouseCommendAdapter);

    mSwipeRefresh.setColorSchemeResources(R.color.red, R.color.lawngreen, R.color.yellow, R.color.orange);
    mSwipeRefresh.setOnRefreshListener(this);
    mHouseCommendAdapter.setOnLoadHouseListener(new HouseCommendAdapter.OnLoadHouseListener() {
      @Override
      public void loadHouse(int position) {
        // position indexes mList directly. The room's id, name and picture go to
        // HouseSangActivity, and its reply returns in onActivityResult.
        HallRoomReturnBean hallRoomReturnBean = mList.get(position);
        Intent intent = new Intent(HouseCommendActivity.this, HouseSangActivity.class);
        intent.putExtra("CHANNEL_COMMEND", mRequestCodeCommend);
        intent.putExtra("CHANNEL_ID", hallRoomReturnBean.mId);
        intent.putExtra("CHANNEL_NAME", hallRoomReturnBean.mName);
        intent.putExtra("CHANNEL_PICTURE", hallRoomReturnBean.mPicture);
        startActivityForResult(intent, mRequestCodeCommend);
      }
    });

    mRcView.addOnScrollListener(new onLoadMoreListener() {
      @Override
      protected void onLoading(int countItem, int lastItem) {
        mSwipeRefresh.setRefreshing(false);
        // Hides the refresh spinner, then asks for the next page unless the current page already
        // came back empty.
        if (pageLast != page) {
          page++;
          mHallPresenter.hallCommendRoom(userId, page, pageSize);// 加载更多数据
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
    // resultCode is not checked, so any reply with data is applied. Only the first room whose mId
    // equals CHANNEL_ID is marked; a missing extra gives -1. The adapter is refreshed even when
    // nothing matched.
    if (requestCode == mRequestCodeCommend && data != null) {
      int channelId = data.getIntExtra("CHANNEL_ID", -1);
      for (int i = 0; i < mList.size(); i++) {
        HallRoomReturnBean roomReturnBean = mList.get(i);
        if (roomReturnBean.mId == channelId) {
          roomReturnBean.mNoticeRoom = 1;
          break;
        }
      }
      mHouseCommendAdapter.notifyDataSetChanged();//刷新K房数据
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first key-down of a back press is taken over, and returning false skips super. Key
    // repeats from a held key fall through to super.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      goToBackAttention();
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Packs every room with mNoticeRoom == 1. setResult runs only when at least one room is marked;
   * otherwise the caller gets the default canceled result.
   */
  private void goToBackAttention() {
    ArrayList<GetNoticeRoomInnerBean> listCleckedRoom = new ArrayList<>();
    for (int i = 0; i < mList.size(); i++) {
      HallRoomReturnBean hallRoomReturnBean = mList.get(i);
      if (hallRoomReturnBean.mNoticeRoom == 1) {
        GetNoticeRoomInnerBean listBean = new GetNoticeRoomInnerBean();
        listBean.mId = hallRoomReturnBean.mId;
        listBean.mName = hallRoomReturnBean.mName;
        listBean.mLocation = hallRoomReturnBean.mLocation;
        listBean.mPicture = hallRoomReturnBean.mPicture;
        listCleckedRoom.add(listBean);
      }
    }
    if (listCleckedRoom.size() > 0) {
      Intent intent = new Intent();
      intent.putParcelableArrayListExtra("CHANNEL_COMMEND", listCleckedRoom);
      setResult(RESULT_OK, intent);
      finish();
    } else {
      finish();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mHallPresenter != null) {
      mHallPresenter.onViewDetached();
    }
  }

  /**
   * Left empty: this screen only requests recommended rooms.
   */
  @Override
  public void hallAd(List<HallAdReturnBean> bean) {

  }

  @Override
  public void hallHotRoom(List<HallRoomHotReturnBean> bean) {

  }

  /**
   * Both branches append, so page 1 relies on mList having been emptied by onRefresh or a new
   * activity. A null or empty page records the end in pageLast, and on later pages it also calls
   * stopLoad on the adapter.
   */
  @Override
  public void hallCommendRoom(List<HallRoomReturnBean> bean) {
    loadingDismiss();
    if (page == 1) {
      if (bean != null && bean.size() > 0) {
        mList.addAll(bean);
        mHouseCommendAdapter.notifyDataSetChanged();
      } else {
        ToastUtils.showShort(HouseCommendActivity.this, "还没有K房啊....");
        pageLast = page;
      }
    } else {// 加载更多数据
      if (bean != null && bean.size() > 0) {
        mList.addAll(bean);
        mHouseCommendAdapter.notifyDataSetChanged();
      } else {
        mHouseCommendAdapter.stopLoad();
        ToastUtils.showShort(HouseCommendActivity.this, "没有更多的K房....");
        pageLast = page;
      }
    }
  }

  @Override
  public void onRequestStart() {
    loadingShow();
  }

  @Override
  public void onFailure(Throwable e) {
    loadingDismiss();
    // Keeps page at least 1. If a request for page 2 fails, page goes back to 1, so the next
    // onLoading asks for page 2 again.
    if (page > 1) {
      page--;
    }
    String message = e.getMessage();
    // The expired-session text must match the server message exactly. A missing message counts as
    // a network failure.
    if ("登录已失效,请重新登录.".equals(message)) {
      goToLogining();
    } else if (message == null || message.contains("No address associated with hostname")) {
      ToastUtils.showShort(this, "网络异常,请检查您的网络!");
    } else {
      ToastUtils.showShort(this, message);
    }
  }

  /**
   * Resets the paging state and the list before asking for page 1 again. The swipe spinner is
   * hidden at once, and loadingShow in onRequestStart covers progress instead.
   */
  @Override
  public void onRefresh() {
    page = 1;
    pageLast = -1;
    mList.clear();// 必须要写，不然下拉刷新时，把数据重复累计显示
    mHouseCommendAdapter.notifyDataSetChanged();
    mSwipeRefresh.setRefreshing(false);
    mHallPresenter.hallCommendRoom(userId, page, pageSize);// 重新加载第一页数据
  }
}
