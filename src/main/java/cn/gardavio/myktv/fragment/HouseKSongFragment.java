/*
 * Drives the karaoke hall screen: two auto-playing ad carousels, a three-column grid of
 * recommended rooms that a button pages through, a list of hot rooms, and shortcut buttons that
 * open other screens. lazyLoad binds the views, attaches this fragment to a HallPresenter and a
 * GetRoomGiftsPresenter, and wires the lists; the staged lazyLoad hooks then send requests whose
 * answers come back through the IHallView callbacks hallAd, hallCommendRoom and hallHotRoom. Top
 * and middle ads share the hallAd callback, so mTypeCurrent records which of them was requested,
 * and the top answer triggers the middle request. Four flags let dealLoading hide the loading
 * indicator only after all four sections have answered. A gift-list answer starts downloading
 * common gift GIFs and then VIP ones into a local folder, and further helpers log in to the NIM
 * chat service, enter a chat room and log the messages they observe.
 */
package cn.gardavio.myktv.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.BuyFirstActivity;
import cn.gardavio.myktv.activity.DressActivity;
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.activity.RankingListActivity;
import cn.gardavio.myktv.activity.SongListActivity;
import cn.gardavio.myktv.activity.VipActivity;
import cn.gardavio.myktv.activity.WalletActivity;
import cn.gardavio.myktv.activity.WebViewActivity;
import cn.gardavio.myktv.adapter.HallCommendAdapter;
import cn.gardavio.myktv.adapter.HallRoomHotAdapter;
import cn.gardavio.myktv.base.LazyLoadFragment;
import cn.gardavio.myktv.mvp.api.API;
import cn.gardavio.myktv.mvp.entity.GetRoomGiftsReturnBean;
import cn.gardavio.myktv.mvp.entity.GetSceneReturnBean;
import cn.gardavio.myktv.mvp.entity.HallAdReturnBean;
import cn.gardavio.myktv.mvp.entity.HallRoomHotReturnBean;
import cn.gardavio.myktv.mvp.entity.HallRoomReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetRoomGiftsView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IHallView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetRoomGiftsPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.HallPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.CycleViewPager;
import cn.gardavio.myktv.widget.SpaceItemDecorationLeft;
import cn.gardavio.myktv.widget.SpaceItemDecorationLinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class HouseKSongFragment extends LazyLoadFragment implements View.OnClickListener, IHallView, IGetRoomGiftsView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Top ad carousel; all view fields stay null until lazyLoad looks them up, so nothing may
     * touch them before that.
     */
    CycleViewPager mImgSongPic;
    TextView mRbtKVip;
    TextView mRbtRankSong;
    TextView mRbtKSong;
    TextView mRbtKWallet;
    TextView mRbtDressSong;
    LinearLayout mRgKSong;
    TextView mTvActivity;
    TextView mTvReNew;
    RecyclerView mRcvRecommendHouse;
    /**
     * Middle ad carousel, filled by the second hallAd answer.
     */
    CycleViewPager mImgHotActivity;
    TextView mTvHotHouse;
    RecyclerView mRcvHotHouse;

    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Page views built by showAdvTop for each carousel; each list is cleared and refilled on every
     * ad answer and then handed to its carousel.
     */
    private List<View> imageViewAdTopList = new ArrayList<>();
    private List<View> imageViewAdMiddleList = new ArrayList<>();

    /**
     * These list objects are shared with the adapters created in initHouse, so updates must clear
     * and addAll in place and then notify the adapter; assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<HallRoomReturnBean> mHallCommendList = new ArrayList<>();
    private List<HallRoomHotReturnBean> mHallHotList = new ArrayList<>();

    private HallPresenter mHallPresenter;
    private GetRoomGiftsPresenter mGetRoomGiftsPresenter;

    private HallCommendAdapter mHallCommendAdapter;
    private HallRoomHotAdapter mHallRoomHotAdapter;

    /**
     * User ID read from the "ID" preference in lazyLoad and sent with every recommended-room
     * request.
     */
    private int userId;

    /**
     * One-based page of recommended rooms; initHallNext increments before requesting, and
     * hallCommendRoom sets it to 0 on a short or empty page so the next increment starts again at
     * 1.
     */
    private int page = 1;
    /**
     * Six rooms per request, the same number hallCommendRoom treats as a full page.
     */
    private int pageSize = 6;

    /**
     * Each flag is set by the callback for its section (top ads, recommended rooms, middle ads,
     * hot rooms); dealLoading requires all four before hiding the loading indicator.
     */
    private boolean isTop = false;
    private boolean isCommend = false;
    private boolean isMiddle = false;
    private boolean isHot = false;

    /**
     * Markers that are only compared with each other; mTypeCurrent is set to one of them just
     * before an ad request so hallAd knows which carousel the answer belongs to.
     */
    private int mTypeTop = -101;
    private int mTypeMiddle = 101;
    private int mTypeCurrent;

    /**
     * Slot names passed to the ad request to choose top or middle ads.
     */
    private String TYPE_TOP = "top";
    private String TYPE_MIDDLE = "middle";

    /**
     * Copy of the last gift-list answer, taken by getRoomGifts.
     */
    private GetRoomGiftsReturnBean mGetRoomGiftsReturnBean;
    /**
     * Downloader shared by the scene and gift downloads; lazyLoad configures it with 8 threads, 5
     * retries and up to 3 downloads at once.
     */
    private RxDownload mRxDownload;
    private int mThreadCount = 8;
    private int mRetryCount = 5;
    private int mMaxDownloadNumber = 3;
    /**
     * The End counters track queued downloads and the Num counters track files already present;
     * for common and VIP gifts, Num also counts downloads that have finished.
     * Each download method resets its own pair before it starts.
     */
    private int mSceneEnd = 0;
    private int mSceneNum = 0;
    private int mCommonEnd = 0;
    private int mCommonNum = 0;
    private int mVipEnd = 0;
    private int mVipNum = 0;

    /**
     * Set by onRefresh when the user pulls to refresh.
     */
    private boolean mSwipeRefreshed = false;

    /**
     * True once middle ads have arrived; hallAd and initData check it so the middle request is not
     * sent again.
     */
    private boolean isLoadMiddle = false;

    /**
     * Set by stopLoad once the hall presenter has been destroyed; initData requests middle ads
     * only after this is set.
     */
    private boolean isDestroy = false;

    /**
     * Factory used instead of the constructor; the fragment takes no arguments.
     */
    public static HouseKSongFragment newInstance() {
        return new HouseKSongFragment();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_k_song;
    }

    /**
     * Binds every view, reads the user ID, creates both presenters and attaches this fragment as
     * their view, and configures the downloader. initView and initHouse come last because they
     * need the bound views. The song-list button is shown only when the "GET_ALL_BUTTON"
     * preference equals "1", otherwise it is removed from layout with GONE.
     */
    @Override
    protected void lazyLoad() {
        // Sets the inherited isLoad flag to mark that the views and presenters now exist.
        isLoad = true;
        mImgSongPic =         (CycleViewPager) findViewById(R.id.img_song_pic);
        mRbtKVip =            (TextView) findViewById(R.id.rbt_k_vip);
        mRbtRankSong =        (TextView) findViewById(R.id.rbt_rank_song);
        mRbtKSong =           (TextView) findViewById(R.id.rbt_k_song);
        mRbtKWallet =         (TextView) findViewById(R.id.rbt_k_wallet);
        mRgKSong =            (LinearLayout) findViewById(R.id.rg_k_song);
        mTvActivity =         (TextView) findViewById(R.id.tv_activity);
        mTvReNew =            (TextView) findViewById(R.id.tv_re_new);
        mRcvRecommendHouse =  (RecyclerView) findViewById(R.id.rcv_recommend_house);
        mImgHotActivity =     (CycleViewPager) findViewById(R.id.img_hot_activity);
        mTvHotHouse =         (TextView) findViewById(R.id.tv_hot_house);
        mRcvHotHouse =        (RecyclerView) findViewById(R.id.rcv_hot_house);
        mRbtDressSong =       (TextView) findViewById(R.id.rbt_dress_song);
        mSwipeRefresh =       (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);

        userId = PreferencesUtils.getInt(getActivity(), "ID");
        mHallPresenter = new HallPresenter();
        mHallPresenter.onViewAttached(this);
        mGetRoomGiftsPresenter = new GetRoomGiftsPresenter();
        mGetRoomGiftsPresenter.onViewAttached(this);
        mRxDownload = RxDownload.getInstance()
                .maxThread(mThreadCount)
                .maxRetryCount(mRetryCount)
                .maxDownloadNumber(mMaxDownloadNumber);

        String buttonAll = PreferencesUtils.getString(getActivity(), "GET_ALL_BUTTON");
        mRbtKSong.setVisibility(buttonAll.equals("1")? View.VISIBLE : View.GONE);
        initView();
        initHouse();
    }

    /**
     * The marker must be set before the request, because hallAd reads it to route the answer to
     * the top carousel.
     */
    @Override
    protected void lazyLoadFirst() {
        mTypeCurrent = mTypeTop;
        mHallPresenter.hallAd(TYPE_TOP);
    }

    /**
     * Middle ads are normally requested by hallAd after the top ads arrive; this path goes through
     * initData's extra conditions.
     */
    @Override
    protected void lazyLoadSecond() {
        initData();
    }

    /**
     * Requests the current page of recommended rooms, page 1 unless the user has already paged.
     */
    @Override
    protected void lazyLoadThird() {
        mHallPresenter.hallCommendRoom(userId, page, pageSize);
    }

    @Override
    protected void lazyLoadForth() {
        mHallPresenter.hallHotRoom();
    }

    /**
     * Only the hall presenter is destroyed here; the gift presenter is detached in onDestroyView.
     */
    @Override
    protected void stopLoad() {
        super.stopLoad();
        if (mHallPresenter != null) {
            isDestroy = true;
            mHallPresenter.onDestroyed();
        }
    }

    /**
     * Sends the middle-ad request only if middle ads have not arrived yet, the inherited
     * isLoadFirst flag (set when top ads arrive) is true, and stopLoad has run; in every other
     * case it does nothing.
     */
    private void initData() {
        if (!isLoadMiddle) {
            if (isLoadFirst && isDestroy) {
                mTypeCurrent = mTypeMiddle;
                mHallPresenter.hallAd(TYPE_MIDDLE);
            }
        }
    }

    /**
     * All shortcut buttons and the refresh button share onClick, which dispatches on the view ID.
     */
    private void initView() {
        mRbtKVip.setOnClickListener(this);
        mRbtRankSong.setOnClickListener(this);
        mRbtDressSong.setOnClickListener(this);
        mRbtKSong.setOnClickListener(this);
        mRbtKWallet.setOnClickListener(this);

        mTvReNew.setOnClickListener(this);
    }

    /**
     * Sets up both room lists and pull to refresh. The grid's spacing is the width left after two
     * 12dp side paddings and three 108dp items, divided by six. Example: a 1080 px screen at 3x
     * density gives 1080 - 72 - 972 = 36 px, and 36 / 6 = 6 px per space; integer division drops
     * any remainder.
     */
    private void initHouse() {
        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 3);
        mRcvRecommendHouse.setLayoutManager(gridManager);
        float paddingLeft = getResources().getDimension(R.dimen.dp_12);
        float widthHallRoomItem = getResources().getDimension(R.dimen.dp_108);
        int screenWidth = ScreenUtil.getScreenWidth(getActivity());
        int spaceItem = (screenWidth - (int) (paddingLeft * 2) - (int) (widthHallRoomItem * 3)) / 6;
        mRcvRecommendHouse.addItemDecoration(new SpaceItemDecorationLeft(spaceItem, 3));
        mHallCommendAdapter = new HallCommendAdapter(getActivity(), mHallCommendList);
        mRcvRecommendHouse.setAdapter(mHallCommendAdapter);
        // The adapter reports a position in mHallCommendList, which it shares, so the same index
        // picks the room to open.
        mHallCommendAdapter.setOnLoadHouseListener(new HallCommendAdapter.OnLoadHouseListener() {
            @Override
            public void loadHouse(int position) {
                goToHouseHomeFromCommend(position, mHallCommendList);
            }
        });
        // With vertical scrolling turned off, this list does not take vertical drags for itself.
        LinearLayoutManager linearManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcvHotHouse.setLayoutManager(linearManager);
        // 20dp of spacing between hot-room rows, converted to pixels for the decoration.
        mRcvHotHouse.addItemDecoration(new SpaceItemDecorationLinearLayout(ScreenUtil.dp2px(getActivity(), 20f)));
        mHallRoomHotAdapter = new HallRoomHotAdapter(getActivity(), mHallHotList);
        mRcvHotHouse.setAdapter(mHallRoomHotAdapter);
        mHallRoomHotAdapter.setOnLoadHouseListener(new HallRoomHotAdapter.OnLoadHouseListener() {
            @Override
            public void loadHouse(int position) {
                goToHouseHomeFromHot(position, mHallHotList);
            }
        });

        // Colours cycled by the refresh spinner; this fragment's onRefresh handles the gesture.
        mSwipeRefresh.setColorSchemeResources(R.color.red, R.color.lawngreen,
                R.color.yellow, R.color.orange);
        mSwipeRefresh.setOnRefreshListener(this);
    }

    /**
     * Opens the room screen for one hot room, passing its ID, name and picture as extras; position
     * must be a valid index into the list.
     */
    private void goToHouseHomeFromHot(int position, List<HallRoomHotReturnBean> mHallRoomReturnBeanList) {
        HallRoomHotReturnBean hallRoomReturnBean = mHallRoomReturnBeanList.get(position);
        Intent intent = new Intent(getActivity(), HouseSangActivity.class);
        intent.putExtra("CHANNEL_ID", hallRoomReturnBean.mId);
        intent.putExtra("CHANNEL_NAME", hallRoomReturnBean.mName);
        intent.putExtra("CHANNEL_PICTURE", hallRoomReturnBean.mPicture);
        startActivity(intent);
    }

    /**
     * Same as the hot-room version but reads from the recommended-room list, which is a different
     * bean type with the same three fields.
     */
    private void goToHouseHomeFromCommend(int position, List<HallRoomReturnBean> mHallRoomReturnBeanList) {
        HallRoomReturnBean hallRoomReturnBean = mHallRoomReturnBeanList.get(position);
        Intent intent = new Intent(getActivity(), HouseSangActivity.class);
        intent.putExtra("CHANNEL_ID", hallRoomReturnBean.mId);
        intent.putExtra("CHANNEL_NAME", hallRoomReturnBean.mName);
        intent.putExtra("CHANNEL_PICTURE", hallRoomReturnBean.mPicture);
        startActivity(intent);
    }

    /**
     * Builds one page per ad: a full-size FrameLayout wrapping a focus-less ImageView scaled with
     * FIT_XY. Glide loads the image with 5dp rounded corners, a placeholder and an error image,
     * but only when the ad has an image and the activity is not destroyed; the page is added
     * either way, so page indices always match ad indices. The carousel is then given the pages,
     * the dot drawable, auto-play and an interval, and refreshed.
     */
    private void showAdvTop(CycleViewPager cycleViewPager,
                            final List<HallAdReturnBean> mHallAdReturnBeanList,
                            final List<View> imageViewAdList) {
        final Drawable drawable = getResources().getDrawable(R.drawable.point_background);
        // Clearing first keeps a refresh from adding a second set of pages after the first.
        imageViewAdList.clear();
        for (int i = 0; i < mHallAdReturnBeanList.size(); i++) {
            // Final copy of the index so each click listener keeps the index of its own page.
            final int position = i;
            FrameLayout frameLayout = new FrameLayout(getActivity());
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.setLayoutParams(frameLayoutParams);
            ImageView imageView = new ImageView(getActivity());
            imageView.setFocusableInTouchMode(false);
            imageView.setFocusable(false);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            frameLayout.addView(imageView);
            if (mHallAdReturnBeanList.get(i).mImage != null &&!getActivity().isDestroyed()) {
                Glide.with(getActivity())
                        .load(mHallAdReturnBeanList.get(i).mImage)
                        .error(R.mipmap.jiazaishibai)
                        .placeholder(R.mipmap.morenfangjiantupian)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(getActivity(), 5f))))
                        .into(imageView);
            }
            imageViewAdList.add(frameLayout);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second ad (index 1) opens BuyFirstActivity; all others open the web view
                    // with a one-based index, so the third ad (index 2) sends AD_WEBVIEW = 3 along
                    // with its title and URL.
                    if (position == 1) {
                        startActivity(new Intent(getActivity(), BuyFirstActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("AD_WEBVIEW", position + 1);
                        intent.putExtra("AD_WEBVIEW_TITLE", mHallAdReturnBeanList.get(position).mTitle);
                        intent.putExtra("AD_WEBVIEW_URL", mHallAdReturnBeanList.get(position).mUrl);
                        startActivity(intent);
                    }

                }
            });
        }
        cycleViewPager.setImageViewList(imageViewAdList);
        cycleViewPager.setAutoPlay(true);
        cycleViewPager.setIndicatorDrawable(drawable);
        cycleViewPager.setInterval(20);
        cycleViewPager.refreshPicViewPager();
    }

    /**
     * The answer replaces the grid contents rather than appending to them; see hallCommendRoom for
     * when page wraps.
     */
    private void initHallNext() {
        page++;
        mHallPresenter.hallCommendRoom(userId, page, pageSize);
    }

    /**
     * Detaches both presenters so their callbacks are no longer directed at this fragment once its
     * views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHallPresenter != null)
            mHallPresenter.onViewDetached();
        if (mGetRoomGiftsPresenter != null)
            mGetRoomGiftsPresenter.onViewDetached();
    }

    /**
     * Top and middle answers both arrive here and are told apart only by mTypeCurrent. A top
     * answer sets the top flags, fills the top carousel and, unless middle ads are already loaded,
     * switches the marker and requests them, so the two ad requests run one after the other. Any
     * other marker means a middle answer, which sets the middle flags and fills the middle
     * carousel.
     */
    @Override
    public void hallAd(List<HallAdReturnBean> list) {
        if (mTypeCurrent == mTypeTop) {
            isTop = true;
            // Sets the inherited isLoadFirst flag, which initData also checks.
            isLoadFirst = true;
            showAdvTop(mImgSongPic, list, imageViewAdTopList);
            if (!isLoadMiddle) {
                // The marker must change before the request so the coming answer is routed to the
                // middle carousel.
                mTypeCurrent = mTypeMiddle;
                mHallPresenter.hallAd(TYPE_MIDDLE);
            }
        } else {
            isMiddle = true;
            isLoadMiddle = true;
            // Sets the inherited isLoadSecond flag as well as this class's own isLoadMiddle.
            isLoadSecond = true;
            showAdvTop(mImgHotActivity, list, imageViewAdMiddleList);
        }
        dealLoading();
    }

    /**
     * On page 1 the grid is always cleared; an empty or null answer shows a "no recommended rooms"
     * toast and disables the refresh button. On later pages a non-empty answer replaces the grid,
     * and an empty one keeps the old rooms. dealLoading runs before the list changes, as soon as
     * the answer arrives.
     */
    @Override
    public void hallCommendRoom(List<HallRoomReturnBean> list) {
        isCommend = true;
        isLoadThird = true;
        dealLoading();
        if (page == 1) {
            mHallCommendList.clear();
            if (list != null && list.size() > 0) {
                mHallCommendList.addAll(list);
                mHallCommendAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort(getActivity(), "暂时没有推荐的房间....");
                mTvReNew.setEnabled(false);
            }
        } else {
            if (list != null && list.size() > 0) {
                mHallCommendList.clear();
                mHallCommendList.addAll(list);
                mHallCommendAdapter.notifyDataSetChanged();
                // A short page marks the end. Example: page 3 returns 4 rooms, so page becomes 0
                // and the next tap increments it to 1, starting again from the first page.
                if (list.size() < 6) {
                    page = 0;
                }
            } else {
                // An empty later page keeps the rooms shown and wraps to page 1 on the next tap.
                page = 0;
            }
        }
    }

    /**
     * The backing list is cleared on every answer, so a null or empty answer leaves it empty; rows
     * are added and the adapter notified only when the answer has rooms.
     */
    @Override
    public void hallHotRoom(List<HallRoomHotReturnBean> list) {
        isHot = true;
        isLoadForth = true;
        dealLoading();
        mHallHotList.clear();
        if (list != null && list.size() > 0) {
            mHallHotList.addAll(list);
            mHallRoomHotAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared start hook for the requests of both presenters; the indicator stays up until
     * dealLoading or a download path dismisses it.
     */
    @Override
    public void onRequestStart() {
        loadingShow();
    }

    /**
     * Hides the indicator, then picks one message. An exact match on the server's login-expired
     * text sends the user to login; a null message or the DNS lookup error text gives a generic
     * network toast; anything else is shown as is. The null check comes before contains, so a null
     * message never reaches contains.
     */
    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
            goToLogining();
        } else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(getActivity(), "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(getActivity(), e.getMessage());
        }
    }

    /**
     * Needs all four flags; if one section fails, its flag stays unset and only onFailure hides
     * the indicator.
     */
    private void dealLoading() {
        if (isTop && isCommend && isMiddle && isHot) {
            loadingDismiss();
        }
    }

    /**
     * Shortcut buttons each open one screen; the refresh button requests the next page of
     * recommended rooms.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rbt_dress_song://装扮
                startActivity(new Intent(getActivity(), DressActivity.class));
                break;
            case R.id.rbt_k_song://K歌
                startActivity(new Intent(getActivity(), SongListActivity.class));
                break;
            case R.id.rbt_k_vip://VIP
                startActivity(new Intent(getActivity(), VipActivity.class));
                break;
            case R.id.rbt_k_wallet://钱包
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.rbt_rank_song://点歌榜
                startActivity(new Intent(getActivity(), RankingListActivity.class));
                break;
            case R.id.tv_re_new:
                initHallNext();
                break;
            default:
                break;
        }
    }
    /**
     * Subscription for the songPlayer ticker; it is kept so a later call can dispose of the
     * previous ticker first.
     */
    DisposableObserver<Long> mDisposableObserverPlayer;
    private long mTimeContinue = 100L;
    private String TAG = "2425";
    /**
     * Starts a once-per-second ticker that multiplies the tick count by mTimeContinue and logs it,
     * so the logged values are 0, 100, 200 and so on. Observable.interval emits on RxJava's
     * computation scheduler by default, and a new call disposes of the old ticker first, so only
     * one runs at a time.
     */
    private void songPlayer() {
        if (mDisposableObserverPlayer != null) {
            mDisposableObserverPlayer.dispose();
        }
        mDisposableObserverPlayer = Observable
                .interval(1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return mTimeContinue*aLong;
                    }
                })
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        Log.e(TAG, "333===apply: mLong="+aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });
    }
    /**
     * Stops the spinner at once and sends all four requests again. Top ads come first with the top
     * marker set; page is reset to 1 before the recommended request because hallCommendRoom uses
     * page == 1 to choose its replace-or-empty handling.
     */
    @Override
    public void onRefresh() {
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefreshed = true;
        mTypeCurrent = mTypeTop;
        mHallPresenter.hallAd(TYPE_TOP);
        // Requests middle ads only under initData's conditions; otherwise the top answer requests
        // them if they have not loaded yet.
        initData();
        page = 1;
        mHallPresenter.hallCommendRoom(userId, page, pageSize);
        mHallPresenter.hallHotRoom();
    }

    /**
     * Keeps a clone of the answer and starts the common gift downloads if there are any; VIP
     * downloads start from downloadCommon once every common gift file is present, so an answer
     * with no common gifts downloads no VIP gifts either.
     */
    @Override
    public void getRoomGifts(GetRoomGiftsReturnBean mGetRoomGiftsReturnBean) {
        if (mGetRoomGiftsReturnBean != null) {
            this.mGetRoomGiftsReturnBean = mGetRoomGiftsReturnBean.clone();
            if (mGetRoomGiftsReturnBean.mCommons != null && mGetRoomGiftsReturnBean.mCommons.size() > 0) {
                downloadCommon(mGetRoomGiftsReturnBean);
            }
        }
    }

    /**
     * Creates the scene folder if needed, then checks each scene's file, named by the part of its
     * URL after the last slash: "a/b/c.mp4" becomes "c.mp4", and a URL with no slash is used whole
     * because lastIndexOf returns -1. Files already present are counted, and the loading indicator
     * is hidden when all of them were present. Missing files are downloaded on the IO scheduler,
     * with results delivered on the main thread.
     */
    private void downloadScene(final List<GetSceneReturnBean> mGetSceneReturnBeanList) {
        mSceneEnd = 0;
        mSceneNum = 0;
        File file = new File(API.PATH_SCENE);
        if (!file.exists()) {
            file.mkdirs();
        }
        for (int i = 0; i < mGetSceneReturnBeanList.size(); i++) {
            Log.e(TAG, "downloadScene: i="+i);
            Log.e(TAG, "downloadScene: mSceneEnd="+mSceneEnd);

            final String mSceneUrl = mGetSceneReturnBeanList.get(i).mUrl;
            final String mSceneUrlFileName = mSceneUrl.substring(mSceneUrl.lastIndexOf("/") + 1);
            File fileScene = new File(API.PATH_SCENE + File.separator + mSceneUrlFileName);
            if (fileScene.exists()) {
                mSceneNum = mSceneNum + 1;
                if (mSceneNum == mGetSceneReturnBeanList.size()) {
                    loadingDismiss();
                }
            } else {
                mSceneEnd = mSceneEnd + 1;
                // Each download is subscribed separately; progress events are ignored and errors
                // are only logged.
                mRxDownload.download(mSceneUrl, mSceneUrlFileName, API.PATH_SCENE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<DownloadStatus>() {
                            @Override
                            public void onNext(DownloadStatus value) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e(TAG, "downloadScene===onError: "+e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                if ((mSceneEnd + mSceneNum) == mGetSceneReturnBeanList.size()) {
                                    loadingDismiss();
                                }
                            }
                        });
                Log.e(TAG, "downloadScene: ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
            }
        }
    }

    /**
     * Works like downloadScene but for common gift GIFs, and counts finished downloads too; when
     * present plus finished files reach the number of common gifts, VIP downloads start if there
     * are any. Example: four gifts, three on disk, gives a count of 3 after the loop, and the one
     * download's completion brings it to 4 and starts downloadVip. A failed download only logs, so
     * the count never reaches the total and VIP downloads do not start.
     */
    private void downloadCommon(final GetRoomGiftsReturnBean mGetRoomGiftsReturnBean) {
        mCommonEnd = 0;
        mCommonNum = 0;
        File file = new File(API.PATH_GIFT_GIF);
        if (!file.exists()) {
            file.mkdirs();
        }
        for (int i = 0; i < mGetRoomGiftsReturnBean.mCommons.size(); i++) {
            Log.e(TAG, "downloadCommon: i="+i);
            Log.e(TAG, "downloadCommon: mCommonEnd="+mCommonEnd);
            final String mCommonUrl = mGetRoomGiftsReturnBean.mCommons.get(i).mProductGif;
            // File name is the URL's last path segment, the same rule downloadScene uses.
            final String mCommonUrlFileName = mCommonUrl.substring(mCommonUrl.lastIndexOf("/") + 1);
            File fileCommon = new File(API.PATH_GIFT_GIF + File.separator + mCommonUrlFileName);
            if (fileCommon.exists()) {
                mCommonNum = mCommonNum + 1;
                if (mCommonNum == mGetRoomGiftsReturnBean.mCommons.size()) {
                    if (mGetRoomGiftsReturnBean != null) {
                        if (mGetRoomGiftsReturnBean.mVips != null && mGetRoomGiftsReturnBean.mVips.size() > 0) {
                            downloadVip(mGetRoomGiftsReturnBean);
                        }
                    }
                }
            } else {
                mCommonEnd = mCommonEnd + 1;
                mRxDownload.download(mCommonUrl, mCommonUrlFileName, API.PATH_GIFT_GIF)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<DownloadStatus>() {
                            @Override
                            public void onNext(DownloadStatus value) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e(TAG, "downloadCommon===onError: "+e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                // Completions arrive on the main thread, where the loop also
                                // updates this counter.
                                mCommonNum = mCommonNum + 1;
                                if (mCommonNum == mGetRoomGiftsReturnBean.mCommons.size()) {
                                    if (mGetRoomGiftsReturnBean != null) {
                                        if (mGetRoomGiftsReturnBean.mVips != null && mGetRoomGiftsReturnBean.mVips.size() > 0) {
                                            downloadVip(mGetRoomGiftsReturnBean);
                                        }
                                    }
                                }
                            }
                        });
                Log.e(TAG, "downloadCommon: ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
            }
        }
    }

    /**
     * Same pattern as downloadCommon for VIP gift GIFs, into the same folder; the loading
     * indicator is hidden once every VIP file is present or downloaded, so this is the last step
     * of the gift chain.
     */
    private void downloadVip(final GetRoomGiftsReturnBean mGetRoomGiftsReturnBean) {
        mVipEnd = 0;
        mVipNum = 0;
        File file = new File(API.PATH_GIFT_GIF);
        if (!file.exists()) {
            file.mkdirs();
        }
        for (int i = 0; i < mGetRoomGiftsReturnBean.mVips.size(); i++) {
            Log.e(TAG, "downloadVip: i="+i);
            Log.e(TAG, "downloadVip: mVipEnd="+mVipEnd);
            final String mVipUrl = mGetRoomGiftsReturnBean.mVips.get(i).mProductGif;
            final String mVipUrlFileName = mVipUrl.substring(mVipUrl.lastIndexOf("/") + 1);
            File fileVip = new File(API.PATH_GIFT_GIF + File.separator + mVipUrlFileName);
            if (fileVip.exists()) {
                mVipNum = mVipNum + 1;
                if (mVipNum == mGetRoomGiftsReturnBean.mVips.size()) {
                    loadingDismiss();
                }
            } else {
                mVipEnd = mVipEnd + 1;
                mRxDownload.download(mVipUrl, mVipUrlFileName, API.PATH_GIFT_GIF)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<DownloadStatus>() {
                            @Override
                            public void onNext(DownloadStatus value) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e(TAG, "downloadVip===onError: "+e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                Log.e(TAG, "downloadVip===onComplete: ");
                                mVipNum = mVipNum + 1;
                                if (mVipNum == mGetRoomGiftsReturnBean.mVips.size()) {
                                    loadingDismiss();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Logs in to the NIM service using the stored user ID, converted to a string, as the account
     * and the stored chat token; on success it enters the chat room, and failures are only logged.
     */
    private void goToYunXin() {
        String userID = ""+PreferencesUtils.getInt(getActivity(),"ID");
        final String token = PreferencesUtils.getString(getActivity(),"CHAT_TOKEN");

// 登录
        LoginInfo info = new LoginInfo(userID, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        Log.e(TAG, "onSuccess: "+param.getAppKey());
                        enterRoom();
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e(TAG, "onFailed: "+code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e(TAG, "onException: "+exception.getMessage());
                    }
                };
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    /**
     * Enters a fixed chat room through the NIM chat room service; on success it registers the
     * incoming-message observer, and failures are only logged.
     */
    private void enterRoom() {
        String roomId = "119763226";
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 10)
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData param) {
                        Log.e(TAG, "onSuccess: "+param.getRoomId());
                        getChatRoomMessage(true);
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e(TAG, "onFailed: "+code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e(TAG, "onException: "+exception.getMessage());
                    }
                });
    }

    /**
     * Registers, or with false unregisters, an observer for incoming chat room messages. For each
     * message it logs the content, the sender's nick, avatar and extension, the remote and local
     * extensions, the attachment, and the push fields; map and option fields are checked for null
     * before toString is called on them.
     */
    private void getChatRoomMessage(boolean isRegister) {
        Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
            @Override
            public void onEvent(List<ChatRoomMessage> messages) {
                if (messages != null && messages.size() > 0) {
                    for (int i = 0; i < messages.size(); i++) {
                        Log.e(TAG, "onEvent: =====" + messages.get(i).getContent() + "======================" + (i + 1));

                        Log.e(TAG, "onEvent: " + messages.get(i).getChatRoomMessageExtension());
                        ChatRoomMessageExtension messageExtension = messages.get(i).getChatRoomMessageExtension();
                        long mRoleInfoTimeTag = messageExtension.getRoleInfoTimeTag();
                        String mSenderNick = messageExtension.getSenderNick();
                        String mSenderAvatar = messageExtension.getSenderAvatar();
                        Map<String, Object> mSenderExtension = messageExtension.getSenderExtension();
                        Log.e(TAG, "onEvent: " + mRoleInfoTimeTag);
                        Log.e(TAG, "onEvent=mSenderNick: " + mSenderNick);
                        Log.e(TAG, "onEvent=mSenderAvatar: " + mSenderAvatar);
                        Map<String, Object> mRemoteExtension = messages.get(i).getRemoteExtension();
                        if (mRemoteExtension != null) {
                            Log.e(TAG, "onEvent: ################################################" + mRemoteExtension.toString());
                        }
                        MsgAttachment mAttachment = messages.get(i).getAttachment();
                        if (mAttachment != null) {
                            Log.e(TAG, "onEvent:mAttachment= " + mAttachment.toString());
                        }
                        Log.e(TAG, "onEvent:getAttachStr= " + messages.get(i).getAttachStr());
                        Log.e(TAG, "onEvent:getPushContent= " + messages.get(i).getPushContent());
                        Map<String, Object> mLocalExtension = messages.get(i).getLocalExtension();
                        if (mLocalExtension != null) {
                            Log.e(TAG, "onEvent:mLocalExtension= " + mLocalExtension.toString());
                        }
                        Log.e(TAG, "onEvent:getMemberPushOption= " + messages.get(i).getMemberPushOption());
                        NIMAntiSpamOption mNIMAntiSpamOption = messages.get(i).getNIMAntiSpamOption();
                        if (mNIMAntiSpamOption != null) {
                            Log.e(TAG, "onEvent:mNIMAntiSpamOption= " + mNIMAntiSpamOption.toString());
                        }
                        if (messages.get(i).getPushPayload() != null) {
                            Log.e(TAG, "onEvent:getPushPayload= " + messages.get(i).getPushPayload().toString());
                        }
                        if (mSenderExtension != null) {
                            Log.e(TAG, "onEvent=mSenderExtension: " + mSenderExtension.toString());
                        }
                    }
                }
            }
        };
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, isRegister);
    }

    /**
     * Registers or unregisters a NIM broadcast observer that logs each broadcast's content and ID
     * and shows the content in a toast.
     */
    private void registerNimBroadcastMessage(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(new Observer<BroadcastMessage>() {
            @Override
            public void onEvent(BroadcastMessage broadcastMessage) {
                Log.e(TAG, "onEvent: " + broadcastMessage.getContent() + "," + "id:" + broadcastMessage.getId());
                ToastUtils.showShort(getActivity(), "message:" + broadcastMessage.getContent());
            }
        }, register);
    }

    /**
     * Registers a NIM system-message observer that only logs each message and its ID; it is always
     * registered with true and has no unregister path.
     */
    private void showNotice() {
        NIMClient.getService(SystemMessageObserver.class)
                .observeReceiveSystemMsg(new Observer<SystemMessage>() {
                    @Override
                    public void onEvent(SystemMessage systemMessage) {
                        Log.e(TAG, "onEvent: " + systemMessage.toString() + "," + ":" + systemMessage.getMessageId());
                    }
                }, true);
    }
}
