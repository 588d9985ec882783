/*
 * Builds the karaoke hall screen: two ad carousels, a three-column grid of recommended rooms that
 * the 换一批 button pages through, and a non-scrolling list of hot rooms. It acts as the view for
 * HallPresenter. onCreateView attaches the presenter and fires three requests: top ads,
 * recommended rooms and hot rooms. The hallAd callback then chains the middle-ad request, and
 * mTypeCurrent tells the two ad responses apart. Each callback sets one of four flags, and the
 * loading indicator is dismissed once all four are true. Tapping a room opens HouseSangActivity
 * with that room's channel extras, and tapping an ad opens WebViewActivity. Private helpers log in
 * to NIM, enter a chat room and register message observers.
 */
package cn.gardavio.myktv.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.DressActivity;
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.activity.SongListActivity;
import cn.gardavio.myktv.activity.VipActivity;
import cn.gardavio.myktv.activity.WalletActivity;
import cn.gardavio.myktv.activity.WebViewActivity;
import cn.gardavio.myktv.adapter.HallCommendAdapter;
import cn.gardavio.myktv.adapter.HallRoomHotAdapter;
import cn.gardavio.myktv.base.BaseFragment;
import cn.gardavio.myktv.mvp.entity.HallAdReturnBean;
import cn.gardavio.myktv.mvp.entity.HallRoomHotReturnBean;
import cn.gardavio.myktv.mvp.entity.HallRoomReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IHallView;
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
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IHallView so presenter results arrive in hallAd, hallCommendRoom, hallHotRoom and
 * onFailure, and View.OnClickListener for the row of entry buttons wired in initView.
 */
public class HouseKSong2Fragment extends BaseFragment implements View.OnClickListener, IHallView {

    /**
     * 轮播图
     */
    @BindView(R.id.img_song_pic)
    CycleViewPager mImgSongPic;
    /**
     * K歌VIP
     */
    @BindView(R.id.rbt_k_vip)
    TextView mRbtKVip;
    /**
     * K歌房
     */
    @BindView(R.id.rbt_k_song)
    TextView mRbtKSong;
    /**
     * K歌钱包
     */
    @BindView(R.id.rbt_k_wallet)
    TextView mRbtKWallet;
    /**
     * k歌顺风车
     */
    @BindView(R.id.rg_k_song)
    LinearLayout mRgKSong;
    /**
     * 热榜
     */
    @BindView(R.id.tv_activity)
    TextView mTvActivity;
    /**
     * 刷新按钮
     */
    @BindView(R.id.tv_re_new)
    TextView mTvReNew;
    /**
     * 推荐的房间
     */
    @BindView(R.id.rcv_recommend_house)
    RecyclerView mRcvRecommendHouse;
    /**
     * 活动图片
     */
    @BindView(R.id.img_hot_activity)
    CycleViewPager mImgHotActivity;
    /**
     * 热门房间标题
     */
    @BindView(R.id.tv_hot_house)
    TextView mTvHotHouse;
    /**
     * 热门房间
     */
    @BindView(R.id.rcv_hot_house)
    RecyclerView mRcvHotHouse;
    /**
     * 精彩副歌
     */
    @BindView(R.id.rbt_dress_song)
    TextView mRbtDressSong;
    /**
     * Kept so onDestroyView can release the bindings; it is nulled after unbinding because a
     * second unbind throws.
     */
    Unbinder unbinder;
    /**
     * Both ad view lists are cleared and refilled by showAdvTop on each response, so a repeated
     * response never stacks duplicate images.
     */
    private List<View> imageViewAdTopList = new ArrayList<>();//图片数据
    private List<View> imageViewAdMiddleList = new ArrayList<>();//图片数据
    /**
     * Both room lists are handed to their adapters by reference, so callbacks must change them in
     * place with clear/addAll and notify, never reassign them.
     */
    private List<HallRoomReturnBean> mHallCommendList = new ArrayList<>();//推荐房间
    private List<HallRoomHotReturnBean> mHallHotList = new ArrayList<>();//热门房间
    /**
     * page is 1-based and is advanced by initHallNext; hallCommendRoom compares batch size against
     * a literal 6, which matches pageSize.
     */
    private int page = 1, pageSize = 6;
    private int userId;
    private HallPresenter mHallPresenter;
    private HallCommendAdapter mHallCommendAdapter;
    private HallRoomHotAdapter mHallRoomHotAdapter;
    /**
     * One flag per request type; dealLoading hides the loading view only when all four have been
     * set by successful responses.
     */
    private boolean isTop = false, isCommend = false, isMiddle = false, isHot = false;
    private int mTypeCurrent;
    /**
     * mTypeCurrent holds whichever of these two markers is expected next; the values are only
     * compared with each other.
     */
    private int mTypeTop = -101, mTypeMiddle = 101;//上方下方广告的请求类型
    /**
     * Type strings passed to the presenter's hallAd to select the top or middle ad slot.
     */
    private String TYPE_TOP = "top";
    private String TYPE_MIDDLE = "middle";
    private String TAG = "2425";

    public HouseKSong2Fragment() {
    }

    public static HouseKSong2Fragment newInstance() {
        HouseKSong2Fragment fragment = new HouseKSong2Fragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_k_song, container, false);
        // Binding must happen before anything below touches the @BindView fields.
        unbinder = ButterKnife.bind(this, view);
        userId = PreferencesUtils.getInt(getActivity(), "ID");
        mHallPresenter = new HallPresenter();
        // Attached before the requests are issued so their callbacks have a view to report to.
        mHallPresenter.onViewAttached(this);
        //请求广告
        mTypeCurrent = mTypeTop;
        mHallPresenter.hallAd(TYPE_TOP);
        mHallPresenter.hallCommendRoom(userId, page, pageSize);//first loading
        mHallPresenter.hallHotRoom();
        initView();
        initHouse();
        return view;
    }

    private void initView() {
        mRbtKVip.setOnClickListener(this);
        mRbtDressSong.setOnClickListener(this);
        mRbtKSong.setOnClickListener(this);
        mRbtKWallet.setOnClickListener(this);
        mTvReNew.setOnClickListener(this);
    }

    private void initHouse() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRcvRecommendHouse.setLayoutManager(gridLayoutManager);
        int screenWidth = ScreenUtil.getScreenWidth(getActivity());
        // girdViewH is the summed width of three 108dp cells. Example: with a 1080px screen,
        // dp_108 = 324px and dp_12 = 36px give 972, gridViewW = 1080 - 72 = 1008, and gridSpace =
        // (1008 - 972) / 6 = 6px. That leftover width is split over two gaps per column, and the
        // integer division floors it.
        int girdViewH = (int) (3 * getResources().getDimension(R.dimen.dp_108));
        int gridViewW = screenWidth - (int) (2 * getResources().getDimension(R.dimen.dp_12));
        int gridSpace = (gridViewW - girdViewH) / (3 * 2);
        mRcvRecommendHouse.addItemDecoration(new SpaceItemDecorationLeft(gridSpace, 3));//有间隙
        mHallCommendAdapter = new HallCommendAdapter(getActivity(), mHallCommendList);
        mRcvRecommendHouse.setAdapter(mHallCommendAdapter);
        // The adapter reports a position in mHallCommendList, the same list it renders, so the
        // index lines up with the bean.
        mHallCommendAdapter.setOnLoadHouseListener(new HallCommendAdapter.OnLoadHouseListener() {
            @Override
            public void loadHouse(int index) {
                goToHouseHomeFromCommend(index, mHallCommendList);
            }
        });
        // Vertical scrolling is turned off for the hot-room list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;//不可上下滑
            }
        };
        mRcvHotHouse.setLayoutManager(linearLayoutManager);
        // 20dp is converted to pixels for the spacing between hot-room rows.
        mRcvHotHouse.addItemDecoration(new SpaceItemDecorationLinearLayout(ScreenUtil.dp2px(getActivity(), 20f)));
        mHallRoomHotAdapter = new HallRoomHotAdapter(getActivity(), mHallHotList);
        mRcvHotHouse.setAdapter(mHallRoomHotAdapter);
        mHallRoomHotAdapter.setOnLoadHouseListener(new HallRoomHotAdapter.OnLoadHouseListener() {
            @Override
            public void loadHouse(int index) {
                goToHouseHomeFromHot(index, mHallHotList);
            }
        });
    }

    /**
     * from hot
     *
     * @param index
     * @param hallHotList
     */
    private void goToHouseHomeFromHot(int index, List<HallRoomHotReturnBean> hallHotList) {
        // index comes from the hot adapter; a value outside the list throws
        // IndexOutOfBoundsException from get.
        HallRoomHotReturnBean hallRoomReturnBean = hallHotList.get(index);
        Intent intent = new Intent(getActivity(), HouseSangActivity.class);
        // The CHANNEL_ID, CHANNEL_NAME and CHANNEL_PICTURE keys are the ones read by
        // HouseSangActivity; both entry paths use the same three.
        intent.putExtra("CHANNEL_ID", hallRoomReturnBean.mId);
        intent.putExtra("CHANNEL_NAME", hallRoomReturnBean.mName);
        intent.putExtra("CHANNEL_PICTURE", hallRoomReturnBean.mPicture);
        startActivity(intent);
    }

    /**
     * from commend
     *
     * @param index
     * @param hallHotList
     */
    private void goToHouseHomeFromCommend(int index, List<HallRoomReturnBean> hallHotList) {
        // Same launch as goToHouseHomeFromHot, but reads from a recommended-room bean.
        HallRoomReturnBean hallRoomReturnBean = hallHotList.get(index);
        Intent intent = new Intent(getActivity(), HouseSangActivity.class);
        intent.putExtra("CHANNEL_ID", hallRoomReturnBean.mId);
        intent.putExtra("CHANNEL_NAME", hallRoomReturnBean.mName);
        intent.putExtra("CHANNEL_PICTURE", hallRoomReturnBean.mPicture);
        startActivity(intent);
    }

    private void showAdvTop(CycleViewPager cycleViewPager, List<HallAdReturnBean> mList, List<View> list) {
        Drawable drawableBlack = getResources().getDrawable(R.drawable.point_background);
        // Clearing first makes each call replace the carousel contents instead of appending to
        // them.
        list.clear();
        for (int i = 0; i < mList.size(); i++) {
            ImageView image = new ImageView(getActivity());
            image.setFocusableInTouchMode(false);
            image.setFocusable(false);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each image is tagged with its 0-based position in mList.
            image.setTag(R.id.tag_id, i);
            // Glide shows a placeholder while loading and a fallback image on error, and rounds
            // the corners by 5dp.
            Glide.with(getActivity()).load(mList.get(i).mImage).error(R.mipmap.jiazaishibai).placeholder(R.mipmap.morenfangjiantupian).apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dp2px(getActivity(), 5f)))).into(image);
            list.add(image);
            // A copy of i is taken because the anonymous listener can only capture an effectively
            // final variable.
            int finalI = i;
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    // AD_WEBVIEW is the 1-based ad position, so the first ad (i = 0) sends 1.
                    intent.putExtra("AD_WEBVIEW", finalI + 1);
                    // The URL is read from mList when the ad is clicked, not when the view is
                    // built.
                    intent.putExtra("AD_WEBVIEW_URL", mList.get(finalI).mUrl);
                    startActivity(intent);
                }
            });
        }
        // The view list is installed and configured before refreshPicViewPager rebuilds the pager
        // from it.
        cycleViewPager.setImageViewList(list);
        cycleViewPager.setAutoPlay(true);
        cycleViewPager.setIndicatorDrawable(drawableBlack);
        cycleViewPager.setInterval(20);
        cycleViewPager.refreshPicViewPager();
    }

    private void initHallNext() {
        // The page is advanced before the request. hallCommendRoom may later reset it to 1, so the
        // call after a reset asks for page 2.
        page += 1;
        mHallPresenter.hallCommendRoom(userId, page, pageSize);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps a repeated onDestroyView from calling unbind twice, which would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (mHallPresenter != null) {
            // Detaching stops the presenter from calling back into a fragment whose views are
            // gone.
            mHallPresenter.onViewDetached();
        }
    }

    /**
     * 广告请求
     *
     * @param mList
     */
    @Override
    public void hallAd(List<HallAdReturnBean> mList) {
        // The first ad response arrives while mTypeCurrent is mTypeTop. It fills the top carousel
        // and then switches the marker before requesting the middle slot, so the next response
        // fills mImgHotActivity. Any further response also lands in the middle carousel.
        if (mTypeCurrent == mTypeTop) {
            isTop = true;
            showAdvTop(mImgSongPic, mList, imageViewAdTopList);

            /**第二个中间的广告请求：*/
            mTypeCurrent = mTypeMiddle;
            mHallPresenter.hallAd(TYPE_MIDDLE);
        } else {
            isMiddle = true;
            showAdvTop(mImgHotActivity, mList, imageViewAdMiddleList);
        }
        //loadingLayout dismiss
        dealLoading();
    }

    @Override
    public void hallCommendRoom(List<HallRoomReturnBean> mList) {
        // The flag is set on every response, including an empty one, so an empty batch still
        // counts toward dismissing the loading view.
        isCommend = true;
        //loadingLayout dismiss
        dealLoading();
        // Page 1 replaces the list. An empty first page disables 换一批 for good.
        if (page == 1) {
            // On page 1 a non-empty batch replaces the grid. An empty one shows a toast and
            // disables tv_re_new, so initHallNext can no longer be triggered from that button.
            if (mList != null && mList.size() > 0) {
                mHallCommendList.clear();
                mHallCommendList.addAll(mList);
                mHallCommendAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort(getActivity(), "暂时没有推荐的房间....");
                mTvReNew.setEnabled(false);//不可再次点击
            }
        } else {
            // Later pages replace rather than append. Example: page 2 returns 6 rooms and page
            // stays 2, so the next tap asks for page 3. If page 3 returns 4 rooms they are shown
            // and page becomes 1, so the following tap asks for page 2. An empty batch keeps the
            // previous rooms on screen and also resets page to 1.
            if (mList != null && mList.size() > 0) {
                mHallCommendList.clear();
                mHallCommendList.addAll(mList);
                mHallCommendAdapter.notifyDataSetChanged();
                if (mList.size() < 6) page = 1;//没有更多数据时回到第一页
            } else {
                page = 1;
            }
        }

    }

    @Override
    public void hallHotRoom(List<HallRoomHotReturnBean> mList) {
        isHot = true;
        //loadingLayout dismiss
        dealLoading();
        // A null or empty hot list leaves the rooms already shown unchanged.
        if (mList != null && mList.size() > 0) {
            mHallHotList.clear();
            mHallHotList.addAll(mList);
            mHallRoomHotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestStart() {
        // Called at the start of each presenter request; onFailure and dealLoading are the two
        // places that hide the indicator again.
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        // The loading view is hidden whatever the flags say, because a failed request never sets
        // its flag.
        loadingDismiss();
        // An exact match on the server's session-expired message sends the user to log in again.
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
            //需要重新登录
            goToLogining();
        } else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(getActivity(), "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(getActivity(), e.getMessage());
        }
    }

    private void dealLoading() {
        // The middle-ad request is only sent after the top-ad response, so isMiddle can only be
        // true once isTop is.
        if (isTop && isCommend && isMiddle && isHot) {
            loadingDismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the five views registered in initView reach this switch.
        switch (v.getId()) {
            case R.id.rbt_k_vip:
                startActivity(new Intent(getActivity(), VipActivity.class));
                break;
            case R.id.rbt_k_song:
                startActivity(new Intent(getActivity(), SongListActivity.class));
                break;
            case R.id.rbt_k_wallet:
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.tv_re_new:
                //换一批
                initHallNext();
                break;
            case R.id.rbt_dress_song:
                //精彩副歌
                startActivity(new Intent(getActivity(), DressActivity.class));
                break;
        }
    }

    /**
     * 云信登录
     */
    private void goToYunXin() {
        // The NIM account is the stored user ID turned into a string, and it is paired with the
        // stored chat token.
        String account = "" + PreferencesUtils.getInt(getActivity(), "ID");
        String token = PreferencesUtils.getString(getActivity(), "CHAT_TOKEN");
        // 登录
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                        Log.e(TAG, "onSuccess: " + param.getAppKey());
                        // Entering the chat room is chained on login success, so a failed login
                        // never reaches enterRoom.
                        enterRoom();
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e(TAG, "onFailed: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e(TAG, "onException: " + exception.getMessage());
                    }
                };
        // Login is asynchronous, and its failures are only logged.
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);

    }

    /**
     * 进入聊天室
     */
    private void enterRoom() {
        // The chat room id is a fixed literal.
        EnterChatRoomData data = new EnterChatRoomData("119763226");
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 10)
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData data) {
                        Log.e(TAG, "onSuccess: " + data.getRoomId());
                        // Message observation is registered only after the room has been entered.
                        getChatRoomMessage(true);
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e(TAG, "onFailed: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e(TAG, "onException: " + exception.getMessage());
                    }
                });
    }

    /**
     * 接收消息
     *
     * @param register
     */
    private void getChatRoomMessage(boolean register) {
        // A new observer object is built on every call and passed with the register flag.
        Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
            @Override
            public void onEvent(List<ChatRoomMessage> messages) {
                // 处理新收到的消息，显示最后一条
                mRbtKSong.setText(messages.get(messages.size() - 1).getContent());
            }
        };
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeReceiveMessage(incomingChatRoomMsg, register);
    }

    /**
     * 监听广播消息
     *
     * @param register
     */
    private void registerNimBroadcastMessage(boolean register) {
        // Every broadcast message is logged and also shown as a toast with its content.
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(new Observer<BroadcastMessage>() {
            @Override
            public void onEvent(BroadcastMessage message) {
                Log.e(TAG, "onEvent: " + message.getContent() + ",id:" + message.getId());
                ToastUtils.showShort(getActivity(), "message:" + message.getContent());
            }
        }, register);
    }

    /**
     * 监听系统消息
     */
    private void showNotice() {
        // The system-message observer is always registered (true) and only logs each message with
        // its id.
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(new Observer<SystemMessage>() {
            @Override
            public void onEvent(SystemMessage systemMessage) {
                Log.e(TAG, "onEvent: " + systemMessage.toString() + ",:" + systemMessage.getMessageId());
            }
        }, true);
    }
}
