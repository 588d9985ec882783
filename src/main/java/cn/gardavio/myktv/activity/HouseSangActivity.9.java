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
import cn.gardavio.myktv.mvp.presnenters.handlers.IAddSongTimeView;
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
 * Room screen for a singing session. It implements every presenter view callback the room uses,
 * drives the singer queue and the popups, and returns the channel id to the caller when it
 * finishes.
 */
public class HouseSangActivity extends BaseActivity
        implements View.OnClickListener, IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView,
        IGetRoomUserInfoView, ISuperManagerView, IBlackUserView, IRedPacketView, ITaskListView, ISendGiftView,
        IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView, IUpRoomHostSongView,
        IDoTaskView, IFinishTaskView, IGetRoomGiftsView, IAddSongTimeView {

    ImageView mIvSangAway;
    CircleImageView mIvSangSing;
    CircleImageView mIvSangAdd;
    CircleImageView mIvSangMessage;
    CircleImageView mIvSangMore;
    CircleImageView mIvSangGift;
    AutoPollRecyclerView mRcView;
    LinearLayout mLlySangThumb;
    ImageView mIvSangThumb;
    TextView mTvSangFansOnline;
    TextView mTvSangFansWaiting;
    TextView mTvSangAttention;
    ImageView mIvSangPhone;
    ImageView mIvSangLove;
    ImageView mIvSangShare;
    ImageView mIvSangBuyFirst;
    ImageView mIvSangFengfang;
    LrcView mLrcView;
    ImageView mIvSangStar;
    FrameLayout mFlySangPlayerCurrent;
    FrameLayout mFlySangPlayerFirst;
    FrameLayout mFlySangPlayerSecond;
    FrameLayout mFlySangPlayerThird;
    private int userId;
    private EasyPopup mPopupInput;
    private LinearLayout lly_input;
    private RadioGroup rg;
    private RadioButton rb_horn_world;
    private RadioButton rb_horn_honour;
    private Switch switch_horn_scene;
    private TextView tv_horn_send;
    private EditText et_horn_content;


    private List<HouseSangMoreTaskBean> mListPop = new ArrayList<>();

    private List<InFansReturnAutoBean> mList = new ArrayList<>();
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();

    private HouseSangAdapter mHouseSangAdapter;
    private int mRoleCurrent;
    private InFansReturnBean mInFansReturnBeanCurrent;
    DisposableObserver<Long> mDisposableObserverTestHost;
    private DisposableObserver<Long> mDisposableObserverTestAudi;
    /**
     * Starts at -1. It is set to a tag such as -7 just before a user-info request is sent.
     */
    private int mTypeInRoom = -1;
    private InRoomReturnBean mInRoomReturnBean;
    private int mRequestCodeAttention;
    private int mRequestCodeCommend;
    private int mRequestCodeAbility;
    private GetRoomUserInfoPresenter mGetRoomUserInfoPresenter;
    /**
     * 0 means no scene has been chosen. The 12001 result treats 0 the same way and falls back to
     * the room's own scene.
     */
    private int sceneId = 0;
    private String sceneFileName = "";

    /**
     * -1 means no channel yet. The star button only adds channel extras once this differs from -1.
     */
    private int mChannelId = -1;
    private int mManagerUserId;
    private InFansReturnBean mManagerInFansReturnBean;

    private int mPlayStatus;
    private String mUrlPlayer;
    private String mSongContentPlayer;
    private String mSongName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share SDK first, whatever the request code, so share
        // callbacks still arrive when the code-specific branches below skip.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 12000 is the result of SearchSingActivity, started from goToSearchSing. The chosen
        // song's url, name and lyric are written into the returned bean, which is then sent as
        // JSON under the user id as a string. A missing "ID" extra gives -1.
        if (requestCode == 12000 && data != null) {
            mManagerUserId = data.getIntExtra("ID", -1);
            mManagerInFansReturnBean = (InFansReturnBean) data.getSerializableExtra("InFansReturnBean");
            mSongContentPlayer = data.getStringExtra("mSongContent");
            mUrlPlayer = data.getStringExtra("mUrl");
            mSongName = data.getStringExtra("mSongName");
            mManagerInFansReturnBean.mSongUrl = mUrlPlayer;
            mManagerInFansReturnBean.mSongName = mSongName;
            mManagerInFansReturnBean.mLrc = mSongContentPlayer;
            updateQueueEx(mManagerUserId + "", ConverUtil.objectToJson(mManagerInFansReturnBean));
        }
        // 12001 is the result of HouseInformActivity, started from the star button.
        if (requestCode == 12001 && data != null) {
            sceneId = data.getIntExtra("sceneId", 0);
            sceneFileName = data.getStringExtra("sceneFileName");
            // A sceneId of 0 means nothing was picked. Both fields are restored from the room
            // data, so a blank file name never replaces the room's scene.
            if (sceneId == 0) {
                sceneId = mInRoomReturnBean.mSceneId;
                sceneFileName = mInRoomReturnBean.mSceneFileName;
            }
        }
    }

    private void initData() {
        HouseSangMoreTaskBean mSingTaskDaily = new HouseSangMoreTaskBean(
                R.mipmap.icon_task, "每日任务");
        // Order fixes popup order: daily task first, marriage second.
        mListPop.add(mSingTaskDaily);
        HouseSangMoreTaskBean mSangMariage = new HouseSangMoreTaskBean(
                R.mipmap.icon_marriage, "结婚");
        mListPop.add(mSangMariage);
    }

    /**
     * 随机选人
     */
    private void addRandomPerson() {
        HouseSangMoreTaskBean mAddRandomPerson = new HouseSangMoreTaskBean(
                R.mipmap.icon_human_random, "随机选人");
        // Appends after the entries from initData. Each call adds another entry, so calling it
        // twice shows the item twice.
        mListPop.add(mAddRandomPerson);
    }

    private void initView() {
        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mRcView.setLayoutManager(new LinearLayoutManager(this));
        mRcView.addItemDecoration(new SpaceItemDecorationLinearLayout(ScreenUtil.dp2px(this, 5)));
        mHouseSangAdapter = new HouseSangAdapter(this, mList);
        mRcView.setAdapter(mHouseSangAdapter);
        mHouseSangAdapter.setOnLoadHerListener(new HouseSangAdapter.OnLoadHerListener() {
            @Override
            public void loadHer(int position) {
                // Records -7 as the pending request type before asking for the user's room info.
                // Position is the adapter row the listener reported.
                mTypeInRoom = -7;
                mGetRoomUserInfoPresenter.getRoomUserInfo(PreferencesUtils.getInt(HouseSangActivity.this, "ID"), position);
            }
        });


        if (null != mRcView)
            mRcView.start();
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
        mFlySangPlayerCurrent.setOnClickListener(this);
        mFlySangPlayerFirst.setOnClickListener(this);
        mFlySangPlayerSecond.setOnClickListener(this);
        mFlySangPlayerThird.setOnClickListener(this);
        mIvSangFengfang.setOnClickListener(this);
        View mInput = LayoutInflater.from(this).inflate(R.layout.dialog_input, null);
        TextView mTextViewKeyboard = (TextView) mInput.findViewById(R.id.et_horn_content);
        mTextViewKeyboard.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 回车按下时消费事件
                if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // Returning false leaves every other action, including key-up, to the default
                // handling.
                return false;
            }
        });
        mPopupInput = new EasyPopup(this)
                .setContentView(mInput)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT))
                .createPopup();
        // These lookups go through the popup's view, so they point to the same inflated layout as
        // mInput.
        lly_input = (LinearLayout) mPopupInput.getView(R.id.lly_input);
        rg = (RadioGroup) mPopupInput.getView(R.id.rg_horn);
        rb_horn_world = (RadioButton) mPopupInput.getView(R.id.rb_horn_world);
        rb_horn_honour = (RadioButton) mPopupInput.getView(R.id.rb_horn_honour);
        switch_horn_scene = (Switch) mPopupInput.getView(R.id.switch_horn_scene);
        tv_horn_send = (TextView) mPopupInput.getView(R.id.tv_horn_send);
        et_horn_content = (EditText) mPopupInput.getView(R.id.et_horn_content);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.iv_sang_away:
                goAwayHouse();
                break;
            case R.id.iv_sang_buy_first:
                buyFirst();
                break;
            //分享
            case R.id.iv_sang_share:
                initShare();
                break;
            //关注
            case R.id.tv_sang_attention:
                initAttention(1);
                break;
            case R.id.iv_sang_love:
                initAttention(2);
                break;
            case R.id.iv_sang_star:
                Intent hdIntent=new Intent(this,HouseInformActivity.class);
                if(mChannelId!=-1) {
                    // A room role of 3 is replaced by mRoleCurrent. Any other role is sent as the
                    // room reports it.
                    hdIntent.putExtra("CHANNEL_ROLE", mInRoomReturnBean.mRole==3?mRoleCurrent:mInRoomReturnBean.mRole);
                    hdIntent.putExtra("CHANNEL_ID_CURRENT", mInRoomReturnBean.mChannelId);
                }
                startActivityForResult(hdIntent,12001);
                break;
            //礼物
            case R.id.iv_sang_gift:
                initGift();
                break;
            //更多
            case R.id.iv_sang_more:
                initMore();
                break;
            //电话
            case R.id.iv_sang_phone:
                ToastUtils.showShort(this, "开发中,敬请期待!");
                break;
            //点赞
            case R.id.lly_sang_thumb:
                // Both axes grow to 2.5x and shrink back within 500 ms. play().with() starts them
                // together.
                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(mIvSangThumb, "scaleX", 1.0f, 2.5f, 1.0f);
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(mIvSangThumb, "scaleY", 1.0f, 2.5f, 1.0f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(objectAnimatorX).with(objectAnimatorY);
                animatorSet.setDuration(500);
                animatorSet.start();
                break;


            //点歌
            case R.id.iv_sang_sing:
                goToSearchSing();
                break;
            case R.id.iv_sang_add:
                goToSearchSing();
                break;


            case R.id.tv_sang_fans_online:
                goIntoFansFriends(0);
                break;
            case R.id.tv_sang_fans_waiting:
                goIntoFansFriends(1);
                break;
            case R.id.fly_sang_player_current:
                // Each player slot maps to a fixed index in the singing list: current 0, first 1,
                // second 2, third 3. The list must hold at least index+1 entries when the slot is
                // tapped, or get throws.
                showFans(mInFansReturnBeansSing.get(0).mId);
                break;
            case R.id.fly_sang_player_first:
                showFans(mInFansReturnBeansSing.get(1).mId);
                break;
            case R.id.fly_sang_player_second:
                showFans(mInFansReturnBeansSing.get(2).mId);
                break;
            case R.id.fly_sang_player_third:
                showFans(mInFansReturnBeansSing.get(3).mId);
                break;
            case R.id.iv_sang_message:
                addOnSoftKeyBoardVisibleListener();
                break;
            //封房
            case R.id.iv_sang_fengfang:
                closeChatRoom();
                break;


            //music
            case R.id.tv_popular:
                initMusical(2);
                break;
            case R.id.tv_voice:
                initMusical(1);
                break;
            case R.id.tv_recording:
                initMusical(8);
                break;
            case R.id.tv_hip_hop:
                initMusical(5);
                break;
            case R.id.tv_rb:
                initMusical(3);
                break;
            case R.id.tv_rock:
                initMusical(4);
                break;
            case R.id.tv_concert:
                initMusical(6);
                break;
            case R.id.tv_ktv:
                initMusical(7);
                break;


            //变声
            case R.id.tv_voice_men:
                initVoice(1);
                break;
            case R.id.tv_voice_old_men:
                initVoice(2);
                break;
            case R.id.tv_voice_young_men:
                initVoice(3);
                break;
            case R.id.tv_voice_young_women:
                initVoice(4);
                break;
            case R.id.tv_voice_pig_men:
                initVoice(5);
                break;
            case R.id.tv_voice_ghost_men:
                initVoice(6);
                break;
            case R.id.tv_voice_hulk_men:
                initVoice(7);
                break;
        }
    }

    private void goToSearchSing() {
        // When the preference is "1", the user picks a song first and the queue update happens in
        // onActivityResult 12000. Otherwise the current bean is queued right away without song
        // data.
        if (PreferencesUtils.getString(this, "GET_ALL_BUTTON").equals("1")) {
            Intent sangIntent = new Intent(this, SearchSingActivity.class);
            sangIntent.putExtra("ID", userId);
            sangIntent.putExtra("InFansReturnBean", mInFansReturnBeanCurrent);
            startActivityForResult(sangIntent, 12000);
        } else {
            updateQueueEx(userId + "", ConverUtil.objectToJson(mInFansReturnBeanCurrent));
        }
    }

    /**
     * 封房
     */
    private void closeChatRoom() {
        deleteQueue();
    }

    /**
     * 主动离开包房
     */
    private void goAwayHouse() {
        //排麦主播
        boolean mIfQuitWheatPerson = false;
        // A user id that appears more than once still triggers only a single pollQueue call,
        // because the flag is only ever set to true.
        if (mInFansReturnBeansSing.size() > 0) {
            for (int mI = 0; mI < mInFansReturnBeansSing.size(); mI++) {
                if (mInFansReturnBeansSing.get(mI).mId == userId) {
                    mIfQuitWheatPerson = true;
                }
            }
        }
        if (mIfQuitWheatPerson) {
            pollQueue(userId);
        }
        // -1 marks that nothing is playing. The lyric view is cleared with null before the timers
        // stop.
        mPlayStatus = -1;
        if (null != mLrcView) {
            mLrcView.setLrc(null);
        }
        // Both timers are disposed and nulled, so a second leave call skips them instead of
        // disposing twice.
        if (null != mDisposableObserverTestHost) {
            mDisposableObserverTestHost.dispose();
            mDisposableObserverTestHost = null;
        }
        if (null != mDisposableObserverTestAudi) {
            mDisposableObserverTestAudi.dispose();
            mDisposableObserverTestAudi = null;
        }
        finishTimer();
        // Kick-out, message and notification observers are switched off with false before the chat
        // room is exited.
        observeKickOutEvent(false);
        incomingChatRoomMsg(false);
        receiveNotification(false);
        // Exiting the chat room needs the room data. Without it only the channel is left and the
        // screen closes.
        if (null != mInRoomReturnBean)
            NIMClient.getService(ChatRoomService.class).exitChatRoom(mInRoomReturnBean.mChatRoom);
        // Must stay last: it leaves the channel and then finishes the activity.
        leaveChatRoom();

    }


    /***
     * 断开直播间通道
     */
    private void leaveChatRoom() {
        leaveChannel();
        goToCollectHouse();
    }

    private void updateQueueEx(InFansReturnBean inFansReturnBean) {
        boolean mIfQuitWheatPerson = false;
        if (mInFansReturnBeansSing.size() > 0) {
            for (int mI = 0; mI < mInFansReturnBeansSing.size(); mI++) {
                if (mInFansReturnBeansSing.get(mI).mId == inFansReturnBean.mId) {
                    mIfQuitWheatPerson = true;
                }
            }
        }
        if (mIfQuitWheatPerson) {
            pollQueue(userId);
        }
        // The user whose bean was passed is taken off the channel before the kick-out observer is
        // set for them.
        leaveHouseChannel(inFansReturnBean.mId);
        setKickOutObserver(inFansReturnBean);
    }

    private InFansReturnBean getInFansReturnBean(int mID, String mName, int mGender,
                                                 int mLevel, int mVipLevel, String mPicture, String mStyle,
                                                 int mRole, String mToken, String mHonor) {
        InFansReturnBean mInFansReturnBean = new InFansReturnBean();
        mInFansReturnBean.mId = mID;
        mInFansReturnBean.mName = mName;
        mInFansReturnBean.mGender = mGender;
        mInFansReturnBean.mLevel = mLevel;
        mInFansReturnBean.mVipLevel = mVipLevel;
        mInFansReturnBean.mPicture = mPicture;
        mInFansReturnBean.mStyle = mStyle;
        mInFansReturnBean.mRole = mRole;
        mInFansReturnBean.mToken = mToken;
        // Beans built here are always marked online.
        mInFansReturnBean.mOnline = true;
        mInFansReturnBean.mHonor = mHonor;
        return mInFansReturnBean;
    }

    /**
     * 离开房间，必要时回传房间号
     */
    private void goToCollectHouse() {
        // The channel id is only returned when the notice flag matches the screen that opened this
        // one: 0 with the attention request, 1 with the commend or ability request. In every other
        // case the activity finishes without setting a result.
        if (null != mInRoomReturnBean && mInRoomReturnBean.mNoticeRoom == 0 && mRequestCodeAttention != -1) {
            Intent mIntent = new Intent();
            mIntent.putExtra("CHANNEL_ID", mInRoomReturnBean.mChannelId);
            setResult(Activity.RESULT_OK, mIntent);
            finish();
        } else if (null != mInRoomReturnBean && mInRoomReturnBean.mNoticeRoom == 1 && mRequestCodeCommend != -1) {
            Intent mIntent = new Intent();
            mIntent.putExtra("CHANNEL_ID", mInRoomReturnBean.mChannelId);
            setResult(Activity.RESULT_OK, mIntent);
            finish();
        } else if (null != mInRoomReturnBean && mInRoomReturnBean.mNoticeRoom == 1 && mRequestCodeAbility != -1) {
            Intent mIntent = new Intent();
            mIntent.putExtra("CHANNEL_ID", mInRoomReturnBean.mChannelId);
            setResult(Activity.RESULT_OK, mIntent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key runs the leave sequence. Repeats fall through to
        // the default handling. goAwayHouse finishes the activity itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goAwayHouse();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void controlWordsNum(int maxLenght) {
        // setFilters replaces every filter already on the field, so this length limit becomes the
        // only filter.
        et_horn_content.setFilters(new NameLengthFilter[]{new NameLengthFilter(maxLenght)});
    }

}
