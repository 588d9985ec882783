package cn.gardavio.myktv.activity;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.FansFriendsAdapter;
import cn.gardavio.myktv.adapter.HouseSangAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.entity.GetRoomGiftsReturnBean;
import cn.gardavio.myktv.mvp.entity.GetRoomUserInfoReturnBean;
import cn.gardavio.myktv.mvp.entity.GetTrumpetReturnBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnAutoBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.InRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.MonitorRoomUserReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.entity.VoiceTokenReturnBean;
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
import cn.gardavio.myktv.mvp.presnenters.impl.InRoomPresenter;
import cn.gardavio.myktv.utils.ConverUtil;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.util.Entry;
import io.agora.rtc.RtcEngine;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HouseSangActivity extends BaseActivity implements View.OnClickListener
        , IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView
        , IGetRoomUserInfoView, ISuperManagerView, IBlackUserView, IRedPacketView
        , ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView
        , IActivityRechargeView, IUpdateRoomUserCntView, IUpRoomHostSongView
        , IDoTaskView, IFinishTaskView, IGetRoomGiftsView, IAddSongTimeView {



    private RtcEngine mRtcEngine;

    TextView mTvSangAttention;
    ImageView mIvSangLove;
    private InRoomPresenter mInRoomPresenter;
    private InRoomReturnBean mInRoomReturnBean;
    private int mKickRoom;
    private int userId;
    private List<InFansReturnAutoBean> mList = new ArrayList<>();
    private HouseSangAdapter mHouseSangAdapter;


    private int voiceProgress = 100;//麦克风音量
    private int accompanyProgress = 100;//伴奏音量
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();

    private int mTypeInRoom = -1;//进入房间动作
    private int mChannelId = -1;
    private boolean isPublish = false;
    private EnterChatRoomResultData mEnterChatRoomResultData;
    private boolean isFetchQueue = false;
    private boolean isTrumpet = false;
    private int isFirstSing = -1;
    private InFansReturnBean mInFansReturnBeanCurrent;
    private int priceHorn;
    private String mNoticeUserName;
    private GetTrumpetReturnBean mGetTrumpetReturnBean;


    private List<InFansReturnBean> mListFansPlease;
    private List<InFansReturnBean> mListFansAudience;
    private CommonDialog mCommonDialogFansFriends;
    private FansFriendsAdapter mFansFriendsAdapter;
    private int pos;
    private int mManagerUserId;
    private InFansReturnBean mManagerInFansReturnBean;
    private boolean mFirstInvite;
    private String mToken;
    private String mTaskMask;

    private GetRoomGiftsReturnBean mGetRoomGiftsReturnBean;
    private boolean isYunFromRoomUser;


    /**
     * Joins the media channel with the given token as an audience member. The channel name is the
     * channel id as text, for example 1024 becomes "1024".
     */
    private void joinChannel(String token) {
        mRtcEngine.setChannelProfile(1);
        mRtcEngine.setAudioProfile(4, 3);//音质
        mRtcEngine.setClientRole(2);//设置观众角色
        mRtcEngine.joinChannel(token, mChannelId + "", "CHANNEL_EXTRA", userId);
        mRtcEngine.enableSoundPositionIndication(true);//返回说话的人的声音信息
        adjustAudioVolume(accompanyProgress);
        // Ear monitoring follows the saved setting, so it is applied again on every join.
        setEarMonitor(PreferencesUtils.getBoolean(this, "SWITCH_SETTING_LISTEN"));
        // With the default progress of 100 this passes 300 and 400. Only the second value reaches
        // the engine, so playback volume becomes 400.
        setVoiceVolume(voiceProgress * 3, voiceProgress * 4);
        boolean isJoin = false;
        // Checks whether this user already has an entry in the singing queue. initJoinChannel runs
        // only when no entry matches userId.
        current:
        for (int i = 0; i < mInFansReturnBeansSing.size(); i++) {
            if (mInFansReturnBeansSing.get(i).mId == userId) {
                isJoin = true;
                break current ;
            }
        }
        if (!isJoin)
            initJoinChannel();
    }

    private void leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    /****调节播放音量***/
    private void setVoiceVolume(int speakerVolume, int voiceProgress) {
        // Only the second argument is applied. speakerVolume does not affect the engine here.
        Log.e("222425","setVoiceVolume: "+voiceProgress);
        mRtcEngine.adjustPlaybackSignalVolume(voiceProgress);
    }

    /****开启关闭耳返*****/
    private void setEarMonitor(boolean isEarMonitor) {
        mRtcEngine.enableInEarMonitoring(isEarMonitor);
        // Monitoring volume is fixed at 80 whatever the switch state.
        mRtcEngine.setInEarMonitoringVolume(80);
        // The speakerphone is on exactly when ear monitoring is off.
        mRtcEngine.setEnableSpeakerphone(!isEarMonitor);
    }

    /****提示音*****/
    private void ringTone() {
        // Plays only when the reminder switch is saved as on.
        boolean isTone = PreferencesUtils.getBoolean(this, "SWITCH_SETTING_REMIND");
        if (isTone) {
            Uri notification =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        }
    }

    /****麦序和喇叭都返回了之后才dismiss*******/
    private void dealLoading() {
        // Both flags are set in their own callbacks (fetchQueue success and getTrumpet). The
        // loading view closes only after the second of the two arrives, in either order.
        if (isFetchQueue && isTrumpet)
            loadingDismiss();
    }

    //房间主持和管理默认为观众
    private void addManager(List<InFansReturnBean> list) {
        for (InFansReturnBean inFansReturnBean : list) {
            InFansReturnBean inFansReturnBeanCurrent = new InFansReturnBean();
            inFansReturnBeanCurrent.mId = inFansReturnBean.mId;
            inFansReturnBeanCurrent.mName = inFansReturnBean.mName;
            inFansReturnBeanCurrent.mPicture = inFansReturnBean.mPicture;
            inFansReturnBeanCurrent.mGender = inFansReturnBean.mGender;
            inFansReturnBeanCurrent.mStyle = inFansReturnBean.mStyle;
            inFansReturnBeanCurrent.mLevel = inFansReturnBean.mLevel;
            inFansReturnBeanCurrent.mVipLevel = inFansReturnBean.mVipLevel;
            inFansReturnBeanCurrent.mRole = inFansReturnBean.mRole;
            // mRoleComing takes the role of the user entering the room, not the role of the copied
            // entry.
            inFansReturnBeanCurrent.mRoleComing = mInRoomReturnBean.mRole;
            inFansReturnBeanCurrent.mOnline = false;
            inFansReturnBeanCurrent.mTempMuted = false;
            inFansReturnBeanCurrent.mTempMuteDuration = -1L;
            mListFansAudience.add(inFansReturnBeanCurrent);
        }
    }

    @Override
    public void inRoom(InRoomReturnBean mInRoomReturnBean) {
        Log.e("2425", "inRoom: "+mInRoomReturnBean.toString());
        // The field holds a clone, and changeRole acts on that clone. The parameter is still read
        // below for mId and mList.
        this.mInRoomReturnBean = (InRoomReturnBean) mInRoomReturnBean.clone();
        changeRole();
        Log.e("2425", "inRoom: "+this.mInRoomReturnBean.mList.size());
        // userId must be set before initChannel and getTrumpet, which read it.
        userId = mInRoomReturnBean.mId;
        initChannel(mInRoomReturnBean);
        //添加主持
        addManager(mInRoomReturnBean.mList);

        //获取喇叭
        mInRoomPresenter.getTrumpet(userId);
        /**
         * 加入云信聊天室
         */
        enterChatRoom();
    }

    @Override
    public void addUserPermission(UserRoomCommonBean body) {
        loadingDismiss();
        markChatRoomManager(true, mManagerUserId);
        ToastUtils.showShort(this, "设置管理员成功....");
    }

    @Override
    public void noticeRoom(UserRoomCommonBean body) {
        loadingDismiss();
        mInRoomReturnBean.mNoticeRoom = 1;
        showToastCenter("关注成功");
        // Glide rejects loads into a destroyed activity, so the icon is only updated while the
        // activity is alive.
        if (!isDestroyed())
            Glide.with(this).load(R.mipmap.icon_loved).into(mIvSangLove);
    }

    @Override
    public void noticeRoomCancel(UserRoomCommonBean body) {
        loadingDismiss();
        mInRoomReturnBean.mNoticeRoom = 0;
        showToastCenter("取消关注");
        if (!isDestroyed())
            Glide.with(this).load(R.mipmap.icon_unlove).into(mIvSangLove);
    }

    @Override
    public void noticeUser(UserRoomCommonBean body) {
        loadingDismiss();
        mInRoomReturnBean.mNoticeUser = 1;
        mTvSangAttention.setText("已关注");
        showToastCenter("关注成功");
    }

    @Override
    public void noticeUserCancel(UserRoomCommonBean body) {
        loadingDismiss();
        mInRoomReturnBean.mNoticeUser = 0;
        mTvSangAttention.setText("关注");
        showToastCenter("取消关注");
    }

    @Override
    public void getRoomUserInfo(GetRoomUserInfoReturnBean getRoomUserInfoReturnBean) {
        loadingDismiss();
        showFans(getRoomUserInfoReturnBean);
    }

    @Override
    public void monitorRoomUser(MonitorRoomUserReturnBean monitorRoomUserReturnBean) {
        // The codes match the log texts: 3 enter room, 4 leave room, 1 go on mic, 2 leave mic.
        // Code 3 dismisses nothing.
        if (mTypeInRoom == 3) {
            Log.e("2425", "monitorRoomUser:mTypeInRoom == 进入房间");
        } else if (mTypeInRoom == 4) {
            loadingDismiss();
            Log.e("2425", "monitorRoomUser:mTypeInRoom == 离开房间");
        } else if (mTypeInRoom == 1) {
            loadingDismiss();
            if (isFirstSing == 1) {
                // On the first mic-up, the queue entry is keyed by the user id, with
                // mManagerInFansReturnBean as JSON.
                updateQueueEx("" + monitorRoomUserReturnBean.mUserId, ConverUtil.objectToJson(mManagerInFansReturnBean));
            }
            Log.e("2425", "monitorRoomUser:mTypeInRoom == 上麦");
        } else if (mTypeInRoom == 2) {
            loadingDismiss();
            Log.e("2425", "monitorRoomUser:mTypeInRoom == 下麦");
            pollQueue(monitorRoomUserReturnBean.mUserId);
        }
        // Resetting to -1 stops a later callback from repeating the same action.
        mTypeInRoom = -1;
    }

    @Override
    public void getRoomGifts(GetRoomGiftsReturnBean getRoomGiftsReturnBean) {
        loadingDismiss();
        this.mGetRoomGiftsReturnBean = getRoomGiftsReturnBean.clone();
        // A gift is sent only when the cloned list has at least one common gift.
        if (mGetRoomGiftsReturnBean != null && mGetRoomGiftsReturnBean.mCommons.size() > 0) {
            sendGift();
        }
    }

    @Override
    public void sendTrumpet(UserRoomCommonBean body) {
        loadingDismiss();
        // The price is taken off the cached balance and then cleared, so a repeated callback takes
        // off 0.
        mGetTrumpetReturnBean.mMoney -= priceHorn;
        priceHorn = 0;
    }

    @Override
    public void banId(UserRoomCommonBean body) {
        loadingDismiss();
        if (mListFansAudience.size() > 0) {
            // Removes every audience entry with the managed user's id, including duplicates.
            Iterator<InFansReturnBean> iterator = mListFansAudience.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().mId == mManagerUserId) {
                    iterator.remove();
                }
            }
            if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing()) {
                // The dialog list is rebuilt only while it is showing and the first tab is
                // selected.
                if (pos == 0) {
                    initDataFansFriends();
                    mFansFriendsAdapter.updateAudi(mListFansAudience);
                }
            }
        }
    }

    @Override
    public void getFriend(List<InFansReturnBean> inFansReturnBeans) {
        loadingDismiss();
        // Set even when the result is empty. New entries are appended, because the list is not
        // cleared here.
        mFirstInvite = true;
        if (inFansReturnBeans != null && inFansReturnBeans.size() > 0) {
            for (int i = 0; i < inFansReturnBeans.size(); i++) {
                InFansReturnBean inFansReturnBeanTemp = inFansReturnBeans.get(i);
                InFansReturnBean inFansReturnBeanCurrent = new InFansReturnBean();
                inFansReturnBeanCurrent.mId = inFansReturnBeanTemp.mId;
                inFansReturnBeanCurrent.mName = inFansReturnBeanTemp.mName;
                inFansReturnBeanCurrent.mPicture = inFansReturnBeanTemp.mPicture;
                inFansReturnBeanCurrent.mGender = inFansReturnBeanTemp.mGender;
                inFansReturnBeanCurrent.mStyle = inFansReturnBeanTemp.mStyle;
                inFansReturnBeanCurrent.mLevel = inFansReturnBeanTemp.mLevel;
                inFansReturnBeanCurrent.mVipLevel = inFansReturnBeanTemp.mVipLevel;
                inFansReturnBeanCurrent.mStatus = inFansReturnBeanTemp.mStatus;
                inFansReturnBeanCurrent.setTypeContent(InFansReturnBean.type_content.type_please);
                mListFansPlease.add(inFansReturnBeanCurrent);
            }
            // The invite dialog opens only when at least one friend came back.
            inviteFriends();
        }
    }

    @Override
    public void deleteUserPermission(UserRoomCommonBean body) {
        loadingDismiss();
        markChatRoomManager(false, mManagerUserId);
    }

    @Override
    public void getTrumpet(GetTrumpetReturnBean getTrumpetReturnBean) {
        loadingDismiss();
        mGetTrumpetReturnBean = getTrumpetReturnBean;
        isTrumpet = true;
        dealLoading();
    }

    @Override
    public void blackUser(int i, int status) {
        loadingDismiss();
        ToastUtils.showShort(this, mNoticeUserName + "已经被拉黑....");
    }

    @Override
    public void banRoom(UserRoomCommonBean body) {
        loadingDismiss();
        ToastUtils.showShort(this, mInRoomReturnBean.mChannelName + " 房间已被封....");
    }

    @Override
    public void getVoiceToken(VoiceTokenReturnBean mResponseBase) {
        loadingDismiss();
        Log.e("2425", "mResponseBase:" + mResponseBase.mToken);
        joinChannel(mResponseBase.mToken);
    }

    @Override
    public void onRequestStart() {

        // Loading is skipped for requests flagged as coming from the chat room user flow, and for
        // the listed task masks. The flag is cleared after every request, so it covers a single
        // request only.
        final int typeInRoom = mTypeInRoom;
        if (!isYunFromRoomUser) {
            if (TextUtils.isEmpty(mTaskMask))
                loadingShow();
            else {
                if (!(mTaskMask.equals("shangmai1") || mTaskMask.equals("fayan2") || mTaskMask.equals("songli3") || mTaskMask.equals("fenxiang5") || mTaskMask.equals("zaixian6")))
                    loadingShow();
            }
        }
        isYunFromRoomUser = false;
    }

    @Override
    public void onFailure(Throwable mThrowable) {
        loadingDismiss();
        Log.e("2425", "onFailure: " + mThrowable.toString());

        // Failures are told apart by message text. A failed manager-rights removal is silently
        // ignored.
        if (mThrowable.getMessage().contains("取消管理员权限失败")) {

        } else if (mThrowable.getMessage().equals("登录已失效,请重新登录.")) {
            goToLogining();
        } else {
            if (mThrowable.getMessage().contains("No address associated with hostname")) {
                ToastUtils.showShort(this, "网络异常,请检查您的网络!");
            }
            // The unclaimed-task message is shown only when mTaskMask is set. Every other message
            // is shown. A hostname failure therefore shows two toasts.
            if (!mThrowable.getMessage().contains("今天还有未领取的任务") || !TextUtils.isEmpty(mTaskMask))
                ToastUtils.showShort(this, mThrowable.getMessage());
            if (mThrowable.getMessage().contains("用户涉嫌违规,已被暂时冻结")) {
                goToLogining();
            }
            // A frozen room or invalid chat room data closes the screen.
            if (mThrowable.getMessage().contains("房间已被暂时冻结")
                    || mThrowable.getMessage().contains("EnterChatRoomData is invalid!")) {
                finish();
            }
        }
    }

    private void showToastCenter(String content) {
        Toast toast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
        // Centred, then moved 100 pixels down.
        toast.setGravity(Gravity.CENTER, 0, 100);
        toast.show();
    }

    //进入云信聊天室
    private void enterChatRoom() {
        EnterChatRoomData data = new EnterChatRoomData(mInRoomReturnBean.mChatRoom);
        data.setAvatar(mInRoomReturnBean.mChannelImg);
        data.setNick(mInRoomReturnBean.mChannelName);
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 8).setCallback(new RequestCallback<EnterChatRoomResultData>() {


            // Observers are registered before the queue is fetched, so queue changes after entry
            // are received.
            @Override
            public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                observeKickOutEvent(true);
                incomingChatRoomMsg(true);//接受消息
                receiveNotification(true);//增删队列
                mEnterChatRoomResultData = enterChatRoomResultData;
                Log.e("2425", "enterChatRoom=onSuccess: " + (mEnterChatRoomResultData == null));
                mInFansReturnBeanCurrent = getFansWithQueue();
                fetchQueue();
                updateMyRoomRole();
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "enterChatRoom=onFailed:code= " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "enterChatRoom=onException:exception= " + exception.getMessage());
                ToastUtils.showShort(HouseSangActivity.this, exception.getMessage());
                finish();
            }
        });
    }

    private InFansReturnBean getFansWithQueue() {
        return getInFansReturnBean(mInRoomReturnBean.mId
                , mInRoomReturnBean.mName, mInRoomReturnBean.mGender
                , mInRoomReturnBean.mLevel, mInRoomReturnBean.mVipLevel
                , mInRoomReturnBean.mPicture, mInRoomReturnBean.mStyle
                , mInRoomReturnBean.mRole, mInRoomReturnBean.mToken, mInRoomReturnBean.mHonor);
    }

    //获取麦序
    private void fetchQueue() {
        // Requires inRoom to have run. Without it nothing is fetched and the loading view stays
        // up.
        if (mInRoomReturnBean != null)
            NIMClient.getService(ChatRoomService.class).fetchQueue(mInRoomReturnBean.mChatRoom).setCallback(new RequestCallback<List<Entry<String, String>>>() {
                @Override
                public void onSuccess(List<Entry<String, String>> param) {
                    // Set before the entries are read, so an empty queue still counts as fetched.
                    isFetchQueue = true;
                    dealLoading();
                    if (param != null && param.size() > 0) {
                        for (int i = 0; i < param.size(); i++) {
                            Log.e("2425", "fetchQueue=onSuccess: " + (i + 1) + "====key:" + param.get(i).key);
                            // Entries whose value cannot be parsed are skipped. dealSingFuture
                            // runs once for each parsed entry.
                            InFansReturnBean inFansReturnBean = (InFansReturnBean) ConverUtil.json2b(param.get(i).value, InFansReturnBean.class);
                            if (inFansReturnBean != null) {
                                Log.e("2425", "onSuccess: " + inFansReturnBean.mName);
                                mInFansReturnBeansSing.add(inFansReturnBean);
                                dealSingFuture();
                            }
                        }
                    }
                    mKickRoom = PreferencesUtils.getInt(HouseSangActivity.this, "TIME_KICK_TEMP_ROOM");
                    // A saved kick for this same channel with a remaining duration replaces
                    // joining the media channel.
                    if (!TextUtils.isEmpty(getKickDurationTime()) && mKickRoom == mChannelId)
                        initPublishKick(getKickDurationTime(), true);
                    else {
                        // isPublish makes sure the media channel is joined only once for each room
                        // entry.
                        if (!isPublish) {
                            joinChannel(mInRoomReturnBean.mToken);//媒体房间
                            isPublish = true;
                        }
                    }
                    InFansReturnAutoBean mInFansReturnAutoBean = new InFansReturnAutoBean();
                    mInFansReturnAutoBean.mWords = "欢迎" + mInRoomReturnBean.mName + "的到来";
                    // Type 9 marks the welcome line in the message list.
                    mInFansReturnAutoBean.mType = 9;
                    mList.add(mInFansReturnAutoBean);
                    mHouseSangAdapter.notifyDataSetChanged();

                }

                @Override
                public void onFailed(int code) {
                    Log.e("2425", "fetchQueue=onFailed:code= " + code);
                }

                @Override
                public void onException(Throwable exception) {
                    Log.e("2425", "fetchQueue=onException:exception= " + exception.getMessage());
                    finish();
                }
            });
    }

    //更新麦序
    private void updateQueueEx(String key, String value) {
        // The entry is stored under key with value as its content. On success the loading view is
        // closed.
        NIMClient.getService(ChatRoomService.class).updateQueueEx(mInRoomReturnBean.mChatRoom, key, value, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                loadingDismiss();
                Log.e("2425", "updateQueue=onSuccess:加入队列成功....");
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "updateQueue=onFailed:code= " + code);
                // A failed update clears the pending managed user, so later callbacks do not act
                // on it.
                mManagerUserId = -1;
                mManagerInFansReturnBean = null;
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "updateQueue=onException:exception= " + exception.getMessage());
                ToastUtils.showShort(HouseSangActivity.this, exception.getMessage());
                // An exception closes the screen, not just the toast.
                finish();
            }
        });
    }


}
