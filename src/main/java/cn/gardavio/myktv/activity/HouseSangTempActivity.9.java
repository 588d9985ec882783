/*
 * Runs the in-room singing screen. initView sets up the auto-scrolling fan list, registers this
 * activity as the click handler for the room's controls, and builds a text-input popup. onClick
 * sends each view id to a room action, and seat taps read mInFansReturnBeansSing by position.
 * Leaving goes through goAwayHouse, which stops timers, observers and the chat room before
 * goToCollectHouse finishes the screen, with or without a channel result. Song-picker results
 * (request 12000) push an updated queue entry, inform-screen results (12001) set the scene, and
 * initView must run before any click or controlWordsNum.
 */
package cn.gardavio.myktv.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.HouseSangAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.mvp.bean.HouseSangMoreTaskBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnAutoBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.InRoomReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IActivityRechargeView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IBanRoomView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IBlackUserView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IDoTaskView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IFinishTaskView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetMarriageView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetRoomGiftsView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetRoomUserInfoView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IInRoomView;
import cn.gardavio.myktv.mvp.presnenters.handlers.INoticeRoomView;
import cn.gardavio.myktv.mvp.presnenters.handlers.INoticeUserView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IRedPacketView;
import cn.gardavio.myktv.mvp.presnenters.handlers.ISendGiftView;
import cn.gardavio.myktv.mvp.presnenters.handlers.ISuperManagerView;
import cn.gardavio.myktv.mvp.presnenters.handlers.ITaskListView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IUpRoomHostSongView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IUpdateRoomUserCntView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IVoiceTokenView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetRoomUserInfoPresenter;
import cn.gardavio.myktv.utils.ConverUtil;
import cn.gardavio.myktv.utils.NameLengthFilter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.AutoPollRecyclerView;
import cn.gardavio.myktv.widget.CircleImageView;
import cn.gardavio.myktv.widget.SpaceItemDecorationLinearLayout;
import cn.gardavio.songcurrentlibrary.LrcView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.umeng.socialize.UMShareAPI;
import com.zyyoona7.lib.EasyPopup;
import io.reactivex.observers.DisposableObserver;
import java.util.ArrayList;
import java.util.List;

/**
 * 房间唱歌
 */
public class HouseSangTempActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView,
        IBlackUserView, IRedPacketView, ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView, IUpRoomHostSongView, IDoTaskView, IFinishTaskView,IGetRoomGiftsView {

    ImageView mIvSangAway;

    CircleImageView mIvSangSing;

    TextView mTvSangAttention;

    ImageView mIvSangShare;

    CircleImageView mIvSangMore;

    CircleImageView mIvSangGift;

    LrcView mLrcView;

    CircleImageView mIvSangStar;

    ImageView mIvSangPhone;

    ImageView mIvSangLove;

    TextView mTvSangFansWaiting;

    TextView mTvSangFansOnline;

    ImageView mIvSangBuyFirst;

    CircleImageView mIvSangAdd;

    ImageView mIvSangThumb;

    LinearLayout mLlySangThumb;

    ImageView mIvSangFengfang;

    CircleImageView mIvSangMessage;

    AutoPollRecyclerView mRcView;

    FrameLayout mFlySangPlayerFirst;

    FrameLayout mFlySangPlayerSecond;

    FrameLayout mFlySangPlayerThird;

    FrameLayout mFlySangPlayerCurrent;

    /**
     * Entries for the "more" menu; initData fills the first two and addRandomPerson appends a
     * third, so the menu order depends on which runs first.
     */
    private List<HouseSangMoreTaskBean> mListPop = new ArrayList<>();

    /**
     * These request codes are compared against -1 in goToCollectHouse to decide whether the
     * channel id is sent back as a result.
     */
    private int mRequestCodeAttention, mRequestCodeCommend, mRequestCodeAbility;

    private InRoomReturnBean mInRoomReturnBean;

    private HouseSangAdapter mHouseSangAdapter;

    /**
     * Backing list handed to HouseSangAdapter in initView; the adapter shows whatever this list
     * holds.
     */
    private List<InFansReturnAutoBean> mList = new ArrayList<>();

    /**
     * Seat list read by position in onClick: index 0 is the current singer's frame and indices 1
     * to 3 are the first, second and third frames.
     */
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();

    private GetRoomUserInfoPresenter mGetRoomUserInfoPresenter;

    /**
     * mTypeInRoom starts at -1 and is set to -7 just before the adapter's room-user-info request.
     */
    private int mRoleCurrent, mTypeInRoom = -1, mPlayStatus;

    private String mUrlPlayer, mSongContentPlayer, mSongName;

    /**
     * A sceneId of 0 means no scene was chosen; onActivityResult falls back to the room's own
     * scene when it sees 0.
     */
    private int sceneId = 0;
    private String sceneFileName = "";

    private InFansReturnBean mInFansReturnBeanCurrent, mManagerInFansReturnBean;

    private int userId;
    /**
     * mChannelId of -1 means no channel; the inform-screen launch adds channel extras only when it
     * differs from -1.
     */
    private int mChannelId = -1, mManagerUserId;

    /**
     * Gates the thumbs-up animation: it plays only while this is true and is cleared right after.
     */
    private boolean isFirstThumb;

    /**
     * Disposed in goAwayHouse if it exists, so its timed work stops when the room is left.
     */
    DisposableObserver<Long> mDisposableObserverTestHost;

    /**
     * Fills the first two "more" menu entries in a fixed order, daily tasks and then marriage;
     * calling it again would add duplicates.
     */
    private void initData() {
        HouseSangMoreTaskBean bean = new HouseSangMoreTaskBean(R.mipmap.icon_task, "每日任务");
        mListPop.add(bean);
        HouseSangMoreTaskBean bean1 = new HouseSangMoreTaskBean(R.mipmap.icon_marriage, "结婚");
        mListPop.add(bean1);
    }

    /**
     * Appends the random-pick entry after whatever is already in mListPop; it does not check
     * whether the entry is there already.
     */
    private void addRandomPerson() {
        HouseSangMoreTaskBean bean = new HouseSangMoreTaskBean(R.mipmap.icon_human_random, "随机选人");
        mListPop.add(bean);
    }

    /**
     * Must run after the view fields are bound and before any click arrives, since it creates the
     * adapter, the listeners and the popup views those handlers use.
     */
    private void initView() {
        // 防止手机休眠
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //RecyleView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRcView.setLayoutManager(layoutManager);
        mRcView.addItemDecoration(new SpaceItemDecorationLinearLayout(ScreenUtil.dp2px(this, 5.0f)));
        // The adapter shares mList itself, so changes to mList appear once the adapter is
        // notified.
        mHouseSangAdapter = new HouseSangAdapter(this, mList);
        mRcView.setAdapter(mHouseSangAdapter);
        mHouseSangAdapter.setOnLoadHerListener(new HouseSangAdapter.OnLoadHerListener() {
            @Override
            public void loadHer(final int pos) {
                // Sets the request type to -7 before the presenter call, so the value is already
                // in place when the request is made for position pos.
                mTypeInRoom = -7;
                // The user id comes from the "ID" key in preferences, and pos is passed through
                // with it.
                mGetRoomUserInfoPresenter.getRoomUserInfo(PreferencesUtils.getInt(HouseSangTempActivity.this, "ID"), pos);
            }
        });
        if (mRcView != null) {
            mRcView.start();
        }
        //监听
        mIvSangAway.setOnClickListener(this);
        mIvSangGift.setOnClickListener(this);
        mIvSangMore.setOnClickListener(this);
        mLlySangThumb.setOnClickListener(this);
        mIvSangMessage.setOnClickListener(this);
        mTvSangFansOnline.setOnClickListener(this);
        mTvSangFansWaiting.setOnClickListener(this);
        mIvSangSing.setOnClickListener(this);
        mIvSangAdd.setOnClickListener(this);
        mTvSangAttention.setOnClickListener(this);
        mIvSangPhone.setOnClickListener(this);
        mIvSangLove.setOnClickListener(this);
        mIvSangShare.setOnClickListener(this);
        mIvSangBuyFirst.setOnClickListener(this);
        mIvSangStar.setOnClickListener(this);
        // The four seat frames share this handler; onClick maps each one to a fixed index in
        // mInFansReturnBeansSing.
        mFlySangPlayerCurrent.setOnClickListener(this);
        mFlySangPlayerFirst.setOnClickListener(this);
        mFlySangPlayerSecond.setOnClickListener(this);
        mFlySangPlayerThird.setOnClickListener(this);
        mIvSangFengfang.setOnClickListener(this);


        // Inflated with a null parent, so the popup, not a layout parent, decides the size of this
        // view.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_input, null);
        ((TextView) inflate.findViewById(R.id.et_horn_content)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // 拦截回车键按下
                if (null != keyEvent) {
                    // Only an Enter key-down returns true and is consumed, so Enter never reaches
                    // the field; a null keyEvent, as with IME action buttons, and every other key
                    // return false and get default handling.
                    if ((KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode())
                            && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                        return true;
                    }
                }
                return false;
            }
        });
        // Full width and content height on a transparent background; focus and outside touches are
        // enabled so the popup can take typing and be dismissed by tapping outside.
        mPopupInput = new EasyPopup(this)
                .setContentView(inflate)
                .setFocusAndOutsideEnable(true)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT))
                .createPopup();
        // The input views are looked up from the popup's content after createPopup, and the horn
        // handlers rely on these fields being set here.
        lly_input = (LinearLayout) mPopupInput.getView(R.id.lly_input);
        rg = (RadioGroup) mPopupInput.getView(R.id.rg_horn);
        rb_horn_world = (RadioButton) mPopupInput.getView(R.id.rb_horn_world);
        rb_horn_honour = (RadioButton) mPopupInput.getView(R.id.rb_horn_honour);
        switch_horn_scene = (Switch) mPopupInput.getView(R.id.switch_horn_scene);
        tv_horn_send = (TextView) mPopupInput.getView(R.id.tv_horn_send);
        et_horn_content = (EditText) mPopupInput.getView(R.id.et_horn_content);
    }

    private EasyPopup mPopupInput;
    private LinearLayout lly_input;
    private RadioGroup rg;
    private RadioButton rb_horn_world;
    private RadioButton rb_horn_honour;
    private Switch switch_horn_scene;
    private TextView tv_horn_send;
    private EditText et_horn_content;


    @Override
    public void onClick(View v) {
        // Each view id is dispatched to a room action. Ids with no case, such as the thumb image
        // itself, are ignored.
        switch (v.getId()) {
            case R.id.fly_sang_player_current:
                // The size checks stop out-of-range reads. For example, with two singers seated,
                // tapping the second frame (index 2) does nothing.
                if (mInFansReturnBeansSing.size() > 0) {
                    showFans(mInFansReturnBeansSing.get(0).mId);
                }
                break;

            case R.id.fly_sang_player_first:
                if (mInFansReturnBeansSing.size() > 1) {
                    showFans(mInFansReturnBeansSing.get(1).mId);
                }
                break;

            case R.id.fly_sang_player_second:
                if (mInFansReturnBeansSing.size() > 2) {
                    showFans(mInFansReturnBeansSing.get(2).mId);
                }
                break;

            case R.id.fly_sang_player_third:
                if (mInFansReturnBeansSing.size() > 3) {
                    showFans(mInFansReturnBeansSing.get(3).mId);
                }
                break;

            //====================================================================================================
            case R.id.lly_sang_thumb://点赞
                // Scales the thumb 1.0 to 2.5 and back to 1.0 on both axes together over 500 ms,
                // then clears the flag so later taps don't animate again.
                if (isFirstThumb) {
                    ObjectAnimator scaleXLeft = ObjectAnimator.ofFloat(mIvSangThumb, "scaleX", 1.0f, 2.5f, 1.0f);
                    ObjectAnimator scaleYLeft = ObjectAnimator.ofFloat(mIvSangThumb, "scaleY", 1.0f, 2.5f, 1.0f);
                    AnimatorSet animatorSetLeft = new AnimatorSet();
                    animatorSetLeft.play(scaleXLeft).with(scaleYLeft);
                    animatorSetLeft.setDuration(500);
                    animatorSetLeft.start();
                    isFirstThumb = false;
                }
                break;
            case R.id.tv_sang_fans_waiting://等待坐池
                // Argument 1 opens the waiting list and 0 the online list, as the case labels
                // show.
                goIntoFansFriends(1);
                break;
            case R.id.tv_sang_fans_online://在线坐池
                goIntoFansFriends(0);
                break;
            case R.id.iv_sang_sing://麦
                // The mic button and the add button both lead to goToSearchSing.
                goToSearchSing();
                break;
            case R.id.iv_sang_gift://礼物
                initGift();
                break;
            case R.id.iv_sang_more://更多
                initMore();
                break;
            case R.id.iv_sang_buy_first://首播
                buyFirst();
                break;
            case R.id.iv_sang_away://离开
                goAwayHouse();
                break;
            case R.id.iv_sang_fengfang://封房
                closeChatRoom();
                break;

            //====================================================================================================
            case R.id.iv_sang_share://分享
                initShare();
                break;
            case R.id.iv_sang_add://添加
                goToSearchSing();
                break;
            case R.id.tv_sang_attention://关注
                initAttention(1);
                break;
            case R.id.iv_sang_phone://麦克风
                // Placeholder toast only: the microphone button has no other action here.
                ToastUtils.showShort(this, "开发中,敬请期待!");
                break;
            case R.id.iv_sang_love://爱心
                initAttention(2);
                break;
            case R.id.iv_sang_message://留言
                addOnSoftKeyBoardVisibleListener();
                break;
            case R.id.iv_sang_star:
                Intent giftIntent = new Intent(this, HouseInformActivity.class);
                if (mChannelId != -1) {
                    // Role 3 sends mRoleCurrent instead of the room role; the channel extras are
                    // added only when mChannelId is set.
                    if (mInRoomReturnBean.mRole == 3) {
                        giftIntent.putExtra("CHANNEL_ROLE", mRoleCurrent);
                    } else {
                        giftIntent.putExtra("CHANNEL_ROLE", mInRoomReturnBean.mRole);
                    }
                    giftIntent.putExtra("CHANNEL_ID_CURRENT", mInRoomReturnBean.mChannelId);
                }
                // Request code 12001 matches the scene branch in onActivityResult.
                startActivityForResult(giftIntent, 12001);
                break;

            //====================================================================================================

            // ###########################人声选择##################################
            case R.id.tv_voice_men:
                // Voice options send codes 1 to 7 to initVoice, in the order they are listed.
                initVoice(1);
                break;

            case R.id.tv_voice_old_men://人声选择（老男人）
                initVoice(2);
                break;

            case R.id.tv_voice_young_men://人声选择（少男）
                initVoice(3);
                break;

            case R.id.tv_voice_young_women://人声选择（少女）
                initVoice(4);
                break;

            case R.id.tv_voice_pig_men://人声选择（猪）
                initVoice(5);
                break;

            case R.id.tv_voice_ghost_men://人声选择（鬼）
                initVoice(6);
                break;

            case R.id.tv_voice_hulk_men://人声选择（浩克）
                initVoice(7);
                break;

            // ###########################音乐选择##################################
            case R.id.tv_popular://流行
                // The style codes do not follow screen order: popular 2, R&B 3, rock 4, hip-hop 5,
                // concert 6, KTV 7, studio 8, and tv_voice 1.
                initMusical(2);
                break;
            case R.id.tv_rb://R&B
                initMusical(3);
                break;
            case R.id.tv_ktv://KTV
                initMusical(7);
                break;
            case R.id.tv_rock://摇滚
                initMusical(4);
                break;
            case R.id.tv_recording://录音室
                initMusical(8);
                break;
            case R.id.tv_hip_hop://嘻哈
                initMusical(5);
                break;
            case R.id.tv_concert://演唱会
                initMusical(6);
                break;
            case R.id.tv_voice:
                initMusical(1);
                break;
        }
    }

    private void goToSearchSing() {
        // The manager id goes out as a decimal string, for example 0 becomes "0", and the current
        // bean goes out as JSON to the two-string updateQueueEx overload.
        String s = "" + mManagerUserId;
        String s1 = ConverUtil.objectToJson(mInFansReturnBeanCurrent);
        updateQueueEx(s, s1);
    }

    private void closeChatRoom() {
        // Closing the room here only calls deleteQueue; the activity stays open.
        deleteQueue();
    }

    private void goAwayHouse() {
        boolean isHas = false;
        //判断自己是否在坐池中
        if (mInFansReturnBeansSing.size() > 0) {
            // The scan has no break, but isHas only turns true, so pollQueue runs once even if
            // this user appears more than once.
            for (int i = 0; i < mInFansReturnBeansSing.size(); i++) {
                if (mInFansReturnBeansSing.get(i).mId == userId) {
                    isHas = true;
                }
            }
        }
        if (isHas) {
            pollQueue(userId);
        }
        // The play status is set to -1 and the lyrics are cleared before teardown, so the screen
        // stops showing the song.
        mPlayStatus = -1;
        if (mLrcView != null) {
            mLrcView.setLrc(null);
        }
        if (mDisposableObserverTestHost != null) {
            mDisposableObserverTestHost.dispose();
        }
        finishTimer();
        // The kick-out, incoming-message and notification observers are switched off before the
        // NIM chat room is exited and the activity finishes.
        observeKickOutEvent(false);
        incomingChatRoomMsg(false);
        receiveNotification(false);
        if (null != mInRoomReturnBean) {
            // Exiting the chat room needs the room bean; when it is null this step is skipped, but
            // the channel is still left and the activity still finishes.
            NIMClient.getService(ChatRoomService.class).exitChatRoom(mInRoomReturnBean.mChatRoom);
        }
        leaveChatRoom();
    }

    private void leaveChatRoom() {
        // Leaves the voice channel first, then goToCollectHouse ends the activity.
        leaveChannel();
        goToCollectHouse();
    }

    /**
     * If the bean's user is in the seat list, pollQueue is called with the bean's user id. The house
     * channel is then left for the bean's user and the kick-out observer is set for the bean.
     */
    private void updateQueueEx(InFansReturnBean bean) {
        // The same no-break scan as goAwayHouse, matching on bean.mId instead of the local userId.
        boolean isHas = false;
        if (mInFansReturnBeansSing.size() > 0) {
            for (int i = 0; i < mInFansReturnBeansSing.size(); i++) {
                if (mInFansReturnBeansSing.get(i).mId == bean.mId) {
                    isHas = true;
                }
            }
        }
        if (isHas) {
            pollQueue(bean.mId);
        }
        leaveHouseChannel(bean.mId);
        setKickOutObserver(bean);
    }

    /**
     * Argument names map to fields as follows: srL to mLevel, vL to mVipLevel and url to mStyle.
     * Every bean built here has mOnline set to true.
     */
    private InFansReturnBean getInFansReturnBean(int id, String name, int g, int srL, int vL, String picUrl, String url, int role, String token, String honorIcon) {
        InFansReturnBean fansReturnBean = new InFansReturnBean();
        fansReturnBean.mId = id;
        fansReturnBean.mName = name;
        fansReturnBean.mGender = g;
        fansReturnBean.mLevel = srL;
        fansReturnBean.mVipLevel = vL;
        fansReturnBean.mPicture = picUrl;
        fansReturnBean.mStyle = url;
        fansReturnBean.mRole = role;
        fansReturnBean.mToken = token;
        fansReturnBean.mOnline = true;
        fansReturnBean.mHonor = honorIcon;
        return fansReturnBean;
    }

    private void goToCollectHouse() {
        // 按进入来源决定是否把频道号带回上一页
        if (mInRoomReturnBean != null && mInRoomReturnBean.mNoticeRoom == 0 && mRequestCodeAttention != -1) {
            Intent intent = new Intent();
            intent.putExtra("CHANNEL_ID", mInRoomReturnBean.mChannelId);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (mInRoomReturnBean != null && mInRoomReturnBean.mNoticeRoom == 1 && mRequestCodeCommend != -1) {
            Intent intent = new Intent();
            intent.putExtra("CHANNEL_ID", mInRoomReturnBean.mChannelId);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (mInRoomReturnBean != null && mInRoomReturnBean.mNoticeRoom == 1 && mRequestCodeAbility != -1) {
            Intent intent = new Intent();
            intent.putExtra("CHANNEL_ID", mInRoomReturnBean.mChannelId);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // Finishes without calling setResult, so the caller gets the default canceled result
            // and no channel id.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed to the Umeng share API first, so share callbacks are handled whatever the request
        // code is.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12000 && data != null) {
            // The id defaults to -1 when the extra is missing; it is kept as mManagerUserId for
            // later goToSearchSing calls.
            mManagerUserId = data.getIntExtra("ID", -1);
            mManagerInFansReturnBean = (InFansReturnBean) data.getSerializableExtra("InFansReturnBean");
            mSongContentPlayer = data.getStringExtra("mSongContent");
            mUrlPlayer = data.getStringExtra("mUrl");
            mSongName = data.getStringExtra("mSongName");
            // 用返回的歌曲信息更新队列
            mManagerInFansReturnBean.mSongUrl = mUrlPlayer;
            mManagerInFansReturnBean.mSongName = mSongName;
            mManagerInFansReturnBean.mLrc = mSongContentPlayer;
            String s = "" + mManagerUserId;
            String s1 = ConverUtil.objectToJson(mManagerInFansReturnBean);
            updateQueueEx(s, s1);
        }
        if (requestCode == 12001 && data != null) {
            // A missing sceneId reads as 0, which selects the room's own scene id and file name
            // over the returned file name.
            sceneId = data.getIntExtra("sceneId", 0);
            sceneFileName = data.getStringExtra("sceneFileName");
            if (sceneId == 0) {
                sceneId = mInRoomReturnBean.mSceneId;
                sceneFileName = mInRoomReturnBean.mSceneFileName;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press runs goAwayHouse and returns false without calling super.
        // Repeat events from holding the key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            goAwayHouse();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    //限制输入字数
    private void controlWordsNum(int num) {
        // Replaces any filters already on the horn input with a single length filter of num;
        // et_horn_content is only set once initView has run.
        NameLengthFilter[] filters = {new NameLengthFilter(num)};
        et_horn_content.setFilters(filters);
    }

}
