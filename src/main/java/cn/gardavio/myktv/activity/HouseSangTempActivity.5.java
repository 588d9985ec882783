/*
 * Runs part of a singing room screen: once the server's room-entry data arrives, it keeps a copy,
 * builds the audience list, asks for the trumpet balance and enters the NIM chat room. A
 * successful chat room entry registers observers, fetches the mic queue, joins the RtcEngine voice
 * channel unless a stored kick timer applies to this channel, and posts a welcome line to the
 * message list. Presenter callbacks then update the cached room bean, the follow UI and the queue.
 * The loading indicator is closed through dealLoading only after both the queue fetch and the
 * trumpet query have succeeded. monitorRoomUser picks its branch from mTypeInRoom and resets it,
 * while mManagerUserId and mManagerInFansReturnBean carry the target user into the callbacks that
 * read them.
 */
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
import butterknife.BindView;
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

/**
 * package:cn.gardavio.myktv.activity
 * description: 唱歌房间
 */
public class HouseSangTempActivity extends BaseActivity implements View.OnClickListener,
    IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView,IGetRoomUserInfoView,ISuperManagerView,IBlackUserView,IRedPacketView,ITaskListView,ISendGiftView,IGetMarriageView,IBanRoomView,IActivityRechargeView,IUpdateRoomUserCntView,IUpRoomHostSongView,IDoTaskView,IFinishTaskView, IGetRoomGiftsView {
    /**
     * Presenter for the room requests; each response comes back through one of the view interfaces
     * this activity implements.
     */
    private InRoomPresenter mInRoomPresenter;
    @BindView(R.id.tv_sang_attention)
    TextView mTvSangAttention;
    private HouseSangAdapter mHouseSangAdapter;
    private InRoomReturnBean mInRoomReturnBean;//房间信息
    /**
     * Taken from the room-entry response's mId and passed to getTrumpet.
     */
    private int userId;
    private String mNoticeUserName;
    private List<InFansReturnAutoBean> mList = new ArrayList<>();
    private RtcEngine mRtcEngine;
    /**
     * Starts at -1 and is compared in fetchQueue with the room id stored under TIME_KICK_TEMP_ROOM
     * to decide whether a kick timer belongs to this channel.
     */
    private int mChannelId = -1;
    /**
     * Guards the joinChannel call in fetchQueue so that success path joins the voice channel at
     * most once.
     */
    private boolean isPublish = false;
    private EnterChatRoomResultData mEnterChatRoomResultData;
    private int priceHorn;
    /**
     * Singer beans parsed from the chat room queue; fetchQueue appends one per entry whose JSON
     * value parses.
     */
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();
    private GetTrumpetReturnBean mGetTrumpetReturnBean;
    /**
     * Read once by monitorRoomUser, which resets it to -1 after choosing its branch.
     */
    private int mTypeInRoom = -1;//1上麦  2下麦  3进入房间  4离开房间
    /**
     * Serialized to JSON as the queue value in monitorRoomUser's mic branch; updateQueueEx clears
     * it to null when the queue write fails.
     */
    private InFansReturnBean mManagerInFansReturnBean;
    /**
     * banId refreshes the open friends dialog only when this equals 0.
     */
    private int pos;
    @BindView(R.id.iv_sang_love)
    ImageView mIvSangLove;
    /**
     * Set by fetchQueue's success and checked together with isTrumpet in dealLoading.
     */
    private boolean isFetchQueue = false;
    private boolean isTrumpet = false;
    /**
     * monitorRoomUser writes the current user into the queue only when this equals 1.
     */
    private int isFirstSing = -1;//是否是第一次唱歌
    /**
     * Not created here; addManager appends copies to it and banId removes the banned user from it.
     */
    private List<InFansReturnBean> mListFansAudience;
    /**
     * getFriend appends one invite entry per returned friend without clearing earlier entries.
     */
    private List<InFansReturnBean> mListFansPlease;
    /**
     * Target user id read by the manager, ban and queue callbacks; updateQueueEx resets it to -1
     * on failure.
     */
    private int mManagerUserId;
    private CommonDialog mCommonDialogFansFriends;
    private FansFriendsAdapter mFansFriendsAdapter;
    private InFansReturnBean mInFansReturnBeanCurrent;
    private String mToken;
    private boolean mFirstInvite;
    /**
     * When it holds one of the task masks listed in onRequestStart the loading indicator is
     * skipped, and onFailure uses it to decide whether the pending-task message is shown.
     */
    private String mTaskMask;
    private GetRoomGiftsReturnBean mGetRoomGiftsReturnBean;
    /**
     * Channel id read from preferences in fetchQueue; a kick timer is applied only when it equals
     * mChannelId.
     */
    private int mKickRoom;

    /**
     * 设置音量
     */
    private void setVoiceVolume(int recordingVolume,int playbackVolume) {
        // The local stream is unmuted first so the new recording level is actually published; both
        // values are passed straight to the engine.
        mRtcEngine.muteLocalAudioStream(false);
        mRtcEngine.adjustRecordingSignalVolume(recordingVolume);// 设置录音的混音音量
        mRtcEngine.adjustPlaybackSignalVolume(playbackVolume);
    }

    /**
     * 设置是否开启耳返
     */
    private void setEarMonitor(boolean isOpenEarMonitor) {
        // Ear monitoring and speakerphone are kept opposite: turning monitoring on switches the
        // speaker off, and the monitoring volume is fixed at 80.
        mRtcEngine.enableInEarMonitoring(isOpenEarMonitor);
        mRtcEngine.setInEarMonitoringVolume(80);
        mRtcEngine.setEnableSpeakerphone(!isOpenEarMonitor);
    }

    private void ringTone() {
        // The notification sound plays only when the remind switch preference reads true.
        boolean isSetting = PreferencesUtils.getBoolean(this, "SWITCH_SETTING_REMIND");
        if (isSetting) {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone rt = RingtoneManager.getRingtone(getApplicationContext(), uri);
            rt.play();
        }
    }

    private void dealLoading() {
        // Both the queue fetch and the trumpet query must have finished before the indicator
        // closes, whichever arrives last.
        if (isFetchQueue && isTrumpet) {
            loadingDismiss();
        }
    }

    /**
     * 添加管理员
     */
    private void addManager(List<InFansReturnBean> list) {
        // Each owner is copied into a new bean so the audience list does not share instances with
        // the response; the copy takes the current user's role as mRoleComing, starts offline and
        // unmuted, and uses -1 as the mute duration.
        for (InFansReturnBean owner : list) {
            InFansReturnBean item = new InFansReturnBean();
            item.mId = owner.mId;
            item.mName = owner.mName;
            item.mPicture = owner.mPicture;
            item.mGender = owner.mGender;
            item.mStyle = owner.mStyle;
            item.mLevel = owner.mLevel;
            item.mVipLevel = owner.mVipLevel;
            item.mRole = owner.mRole;
            item.mRoleComing = mInRoomReturnBean.mRole;
            item.mOnline = false;
            item.mTempMuted = false;
            item.mTempMuteDuration = -1L;
            mListFansAudience.add(item);
        }
    }

    /*******IInRoomView(进入房间)*********************************************************************************************/
    @Override
    public void inRoom(InRoomReturnBean inRoomReturnBean) {
        Log.e("2425", "inRoom: " + inRoomReturnBean.toString());
        // Later callbacks read and write this clone, and changeRole runs on it before anything
        // else uses it.
        mInRoomReturnBean = (InRoomReturnBean) inRoomReturnBean.clone();
        changeRole();
        Log.e("2425", "inRoom: " + mInRoomReturnBean.mList.size());

        // userId must be set before getTrumpet, and enterChatRoom runs last because it reads the
        // chat room id from the clone.
        userId = inRoomReturnBean.mId;
        initChannel(inRoomReturnBean);
        addManager(inRoomReturnBean.mList);
        mInRoomPresenter.getTrumpet(userId);
        enterChatRoom();
    }

    /**
     * 添加管理员回调
     */
    @Override
    public void addUserPermission(UserRoomCommonBean userRoomCommonBean) {
        loadingDismiss();
        // Marks the user held in mManagerUserId as chat room manager after the server accepted the
        // change.
        markChatRoomManager(true,mManagerUserId);
        ToastUtils.showShort(this, "设置管理员成功....");
    }

    @Override
    public void noticeRoom(UserRoomCommonBean data) {
        loadingDismiss();
        // mNoticeRoom uses 1 for followed and 0 for not followed; the isDestroyed check keeps
        // Glide from loading into a destroyed activity.
        mInRoomReturnBean.mNoticeRoom = 1;
        showToastCenter("关注成功");
        if (!isDestroyed()) {
            Glide.with(this).load(R.mipmap.icon_loved).into(mIvSangLove);
        }
    }

    @Override
    public void noticeRoomCancel(UserRoomCommonBean data) {
        loadingDismiss();
        mInRoomReturnBean.mNoticeRoom = 0;
        showToastCenter("取消关注");
        if (!isDestroyed()) {
            Glide.with(this).load(R.mipmap.icon_unlove).into(mIvSangLove);
        }
    }

    @Override
    public void noticeUser(UserRoomCommonBean data) {
        loadingDismiss();
        // mNoticeUser follows the same 1 and 0 convention for following the host user.
        mInRoomReturnBean.mNoticeUser = 1;
        mTvSangAttention.setText("已关注");
        showToastCenter("关注成功");
    }

    @Override
    public void noticeUserCancel(UserRoomCommonBean data) {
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
        // Branch values: 3 only logs, 4 closes the indicator, 1 handles going on mic and 2 handles
        // going off mic.
        if (mTypeInRoom == 3) {
            Log.e("2425", "monitorRoomUser:mTypeInRoom == 进入房间");
        } else if (mTypeInRoom == 4) {
            loadingDismiss();
            Log.e("2425", "monitorRoomUser:mTypeInRoom == 离开房间");
        } else if (mTypeInRoom == 1) {
            loadingDismiss();
            if (isFirstSing == 1) {
                // The queue key is the user id as a string, the same key pollQueue removes in the
                // off-mic branch.
                updateQueueEx(monitorRoomUserReturnBean.mUserId + "", ConverUtil.objectToJson(mManagerInFansReturnBean));
            }
            Log.e("2425", "monitorRoomUser:mTypeInRoom == 上麦");
        } else if (mTypeInRoom == 2) {
            loadingDismiss();
            Log.e("2425", "monitorRoomUser:mTypeInRoom == 下麦");
            pollQueue(monitorRoomUserReturnBean.mUserId);
        }
        // Reset so a later monitor event without a new request does not repeat the previous
        // branch.
        mTypeInRoom = -1;
    }

    @Override
    public void getRoomGifts(GetRoomGiftsReturnBean getRoomGiftsReturnBean) {
        loadingDismiss();
        // The clone is null-checked, and sendGift runs only when the gift list has at least one
        // entry.
        mGetRoomGiftsReturnBean = getRoomGiftsReturnBean.clone();
        if (mGetRoomGiftsReturnBean == null)return;
        if (mGetRoomGiftsReturnBean.mCommons.size() > 0) sendGift();
    }

    @Override
    public void sendTrumpet(UserRoomCommonBean data) {
        loadingDismiss();
        // The horn price is taken from the cached balance and cleared so it is not subtracted
        // again; for example a balance of 100 with priceHorn 20 becomes 80.
        mGetTrumpetReturnBean.mMoney -= priceHorn;
        priceHorn = 0;
    }

    @Override
    public void banId(UserRoomCommonBean data) {
        loadingDismiss();
        if (mListFansAudience.size() > 0) {
            // Removing through the iterator avoids a ConcurrentModificationException, and every
            // entry with the banned id is removed, not just the first.
            for (Iterator<InFansReturnBean> iterator = mListFansAudience.iterator(); iterator.hasNext(); ) {
                InFansReturnBean owner = iterator.next();
                if (owner.mId == mManagerUserId) {
                    iterator.remove();
                }
            }
            // The audience tab is rebuilt only while the friends dialog is showing and on tab 0.
            if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
                initDataFansFriends();
                mFansFriendsAdapter.updateAudi(mListFansAudience);
            }
        }
    }

    @Override
    public void getFriend(List<InFansReturnBean> getRoomUserInfoReturnBean) {
        loadingDismiss();
        // Set even when the list is empty, while inviteFriends runs only when at least one friend
        // came back.
        mFirstInvite = true;
        if (getRoomUserInfoReturnBean != null && getRoomUserInfoReturnBean.size() > 0) {
            for (int i = 0; i < getRoomUserInfoReturnBean.size(); i++) {
                InFansReturnBean friend = getRoomUserInfoReturnBean.get(i);
                InFansReturnBean owner;
                owner = new InFansReturnBean();
                owner.mId = friend.mId;
                owner.mName = friend.mName;
                owner.mPicture = friend.mPicture;
                owner.mGender = friend.mGender;
                owner.mStyle = friend.mStyle;
                owner.mLevel = friend.mLevel;
                owner.mVipLevel = friend.mVipLevel;
                owner.mStatus = friend.mStatus;
                // Marks each copy as an invite row for the friends adapter.
                owner.setTypeContent(InFansReturnBean.type_content.type_please);
                mListFansPlease.add(owner);
            }
            inviteFriends();
        }
    }

    @Override
    public void deleteUserPermission(UserRoomCommonBean userRoomCommonBean) {
        loadingDismiss();
        // Unmarks the user held in mManagerUserId as chat room manager.
        markChatRoomManager(false,mManagerUserId);
    }

    /**
     * 查询喇叭以及自己的钱
     */
    @Override
    public void getTrumpet(GetTrumpetReturnBean getTrumpetReturnBean) {
        loadingDismiss();
        // The balance cached here is what sendTrumpet later reduces by priceHorn.
        mGetTrumpetReturnBean = getTrumpetReturnBean;
        isTrumpet = true;
        dealLoading();
    }

    /**
     * 拉黑成功
     */
    @Override
    public void blackUser(int id, int role) {
        loadingDismiss();
        // mNoticeUserName holds the name used in the confirmation toast.
        ToastUtils.showShort(this, mNoticeUserName + "已经被拉黑....");
    }

    @Override
    public void banRoom(UserRoomCommonBean data) {
        loadingDismiss();
        ToastUtils.showShort(this, mInRoomReturnBean.mChannelName + " 房间已被封....");
    }

    /*******IVoiceTokenView(获取token)*********************************************************************************************/
    @Override
    public void getVoiceToken(VoiceTokenReturnBean voiceTokenReturnBean) {
        loadingDismiss();
        Log.e("2425", "mResponseBase:" + voiceTokenReturnBean.mToken);
        // Joins the voice channel with the token from this response rather than the room-entry
        // token.
        joinChannel(voiceTokenReturnBean.mToken);
    }

    /*******IBaseView*********************************************************************************************/

    @Override
    public void onRequestStart() {
        int mTypeInRoomTemp = mTypeInRoom;
        // The five listed mask values run without the loading indicator; an empty mask or any
        // other value shows it.
        if (!TextUtils.isEmpty(mTaskMask)) {
            if (mTaskMask.equals("shangmai1") || mTaskMask.equals("fayan2") || mTaskMask.equals("songli3") || mTaskMask.equals("fenxiang5") || mTaskMask.equals("zaixian6")) {
                return;
            } else {
                loadingShow();
            }
        } else {
            loadingShow();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        Log.e("2425", "onFailure: " + e.toString());
        // A failure without a message only closes the indicator and logs.
        if (e.getMessage() == null) return;
        // Failures about removing manager rights are silenced.
        if (e.getMessage().contains("取消管理员权限失败")) return;
        // Only an exact match on the session-expired text goes to login; the other checks below
        // use contains and can apply together.
        if (e.getMessage().equals("登录已失效,请重新登录.")) {
            goToLogining();
        } else {
            if (e.getMessage().contains("No address associated with hostname")) {
                ToastUtils.showShort(this, "网络异常,请检查您的网络!");
            }
            // The message is shown unless it is the pending-task text while no task mask is set.
            if (!e.getMessage().contains("今天还有未领取的任务") || !TextUtils.isEmpty(mTaskMask)) {
                ToastUtils.showShort(this, e.getMessage());
            }
            if (e.getMessage().contains("用户涉嫌违规,已被暂时冻结")) {
                goToLogining();
            }
            // A frozen room or invalid chat room entry data closes the activity.
            if (e.getMessage().contains("房间已被暂时冻结") || e.getMessage().contains("EnterChatRoomData is invalid!")) {
                finish();
            }
        }
    }

    private void showToastCenter(String message) {
        // Centred with a vertical offset of 100 pixels.
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 100);
        toast.show();
    }

    private void enterChatRoom() {
        // The chat room id, avatar and nick all come from the cached room bean, so inRoom must
        // have stored it first.
        EnterChatRoomData data = new EnterChatRoomData(mInRoomReturnBean.mChatRoom);
        data.setAvatar(mInRoomReturnBean.mChannelImg);
        data.setNick(mInRoomReturnBean.mChannelName);
        // On success the observers are registered before the queue is fetched. The current user's
        // bean is also built before fetchQueue, which may need it when queue entries are
        // processed. Both onFailed and an exception close the activity.
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 8).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                observeKickOutEvent(true);
                incomingChatRoomMsg(true);
                receiveNotification(true);
                mEnterChatRoomResultData = result;
                Log.e("2425", "enterChatRoom=onSuccess: " + (mEnterChatRoomResultData == null));
                mInFansReturnBeanCurrent = getFansWithQueue();
                fetchQueue();
                // fetchQueue returns before its callback runs, so updateMyRoomRole executes before
                // the queue entries are processed.
                updateMyRoomRole();
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "enterChatRoom=onFailed:code= " + code);
                ToastUtils.showShort(HouseSangTempActivity.this, "进入房间失败,错误码:" + code);
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "enterChatRoom=onException:exception= " + exception.getMessage());
                ToastUtils.showShort(HouseSangTempActivity.this, exception.getMessage());
                finish();
            }
        });
    }

    private InFansReturnBean getFansWithQueue() {
        // Builds the current user's bean from the room bean, including its token and honor fields.
        return getInFansReturnBean(mInRoomReturnBean.mId, mInRoomReturnBean.mName, mInRoomReturnBean.mGender, mInRoomReturnBean.mLevel, mInRoomReturnBean.mVipLevel, mInRoomReturnBean.mPicture, mInRoomReturnBean.mStyle, mInRoomReturnBean.mRole,mInRoomReturnBean.mToken,mInRoomReturnBean.mHonor);
    }

    /**
     * 获取队列
     */
    private void fetchQueue() {
        // Skips the fetch when no room data has been stored.
        if (mInRoomReturnBean != null) {
            NIMClient.getService(ChatRoomService.class).fetchQueue(mInRoomReturnBean.mChatRoom).setCallback(new RequestCallback<List<Entry<String, String>>>() {
                @Override
                public void onSuccess(List<Entry<String, String>> entries) {
                    // The flag is set before the entries are checked, so an empty queue still
                    // counts as fetched.
                    isFetchQueue = true;
                    dealLoading();
                    if (entries != null && entries.size() > 0) {
                        for (int i = 0; i < entries.size(); i++) {
                            Log.e("2425", "fetchQueue=onSuccess: " + (i + 1) + "====key:" + entries.get(i).key);
                            // Each entry value is parsed as JSON; values that fail to parse give
                            // null and are skipped, and dealSingFuture runs after every added
                            // singer.
                            InFansReturnBean singPersonBean = (InFansReturnBean) ConverUtil.json2b(entries.get(i).value, InFansReturnBean.class);
                            if (singPersonBean != null) {
                                Log.e("2425", "onSuccess: " + singPersonBean.mName);
                                mInFansReturnBeansSing.add(singPersonBean);
                                dealSingFuture();
                            }
                        }
                    }

                    // A non-empty kick duration for this same channel starts the kick flow instead
                    // of joining the voice channel.
                    mKickRoom = PreferencesUtils.getInt(HouseSangTempActivity.this, "TIME_KICK_TEMP_ROOM");
                    if (!TextUtils.isEmpty(getKickDurationTime()) && mKickRoom == mChannelId) {
                        initPublishKick(getKickDurationTime(), true);
                    } else {
                        if (!isPublish) {
                            // Joins with the token stored on the room-entry bean; isPublish stops
                            // a repeat join from this path.
                            joinChannel(mInRoomReturnBean.mToken);
                            isPublish = true;
                        }
                    }
                    // Adds a type 9 welcome entry naming the current user and refreshes the
                    // message list.
                    InFansReturnAutoBean inFansReturnBean = new InFansReturnAutoBean();
                    inFansReturnBean.mWords = "欢迎" + mInRoomReturnBean.mName + "的到来";
                    inFansReturnBean.mType = 9;
                    mList.add(inFansReturnBean);
                    mHouseSangAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(int code) {
                    // Failure only logs, so isFetchQueue stays false and dealLoading will not
                    // close the indicator from here.
                    Log.e("2425", "fetchQueue=onFailed:code= " + code);
                }

                @Override
                public void onException(Throwable exception) {
                    Log.e("2425", "fetchQueue=onException:exception= " + exception.getMessage());
                    // An exception while fetching the queue closes the activity.
                    finish();
                }
            });
        }
    }

    /**
     * 更新队列
     */
    private void updateQueueEx(String userId, String inFansReturnBean) {
        // Writes the bean JSON under the user id key in the room's chat queue; on success only the
        // indicator is closed.
        NIMClient.getService(ChatRoomService.class).updateQueueEx(mInRoomReturnBean.mChatRoom, userId, inFansReturnBean, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                loadingDismiss();
                Log.e("2425", "updateQueue=onSuccess:加入队列成功....");
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "updateQueue=onFailed:code= " + code);
                // Clears the target user so later callbacks do not act on a queue entry that was
                // not written.
                mManagerUserId = -1;
                mManagerInFansReturnBean = null;
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "updateQueue=onException:exception= " + exception.getMessage());
                // An exception shows its message and closes the activity.
                ToastUtils.showShort(HouseSangTempActivity.this, exception.getMessage());
                finish();
            }
        });
    }

    /**
     * 从队列中删除
     */
    private void pollQueue(int userId) {
        // Removes the queue element keyed by the user id string; every outcome is only logged.
        NIMClient.getService(ChatRoomService.class).pollQueue(mInRoomReturnBean.mChatRoom, userId + "").setCallback(new RequestCallback<Entry<String, String>>() {
            @Override
            public void onSuccess(Entry<String, String> param) {
                Log.e("2425", "dropQueue===onSuccess: ");
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "dropQueue===onFailed: ");
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "dropQueue===onException: " + exception.getMessage());
            }
        });
    }
}
