package cn.gardavio.myktv.activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import cn.gardavio.myktv.adapter.FansFriendsAdapter;
import cn.gardavio.myktv.adapter.HouseSangAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.entity.ChatCloseMouthReturnBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnAutoBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.InRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.YunInRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.YunInnerSingReturnBean;
import cn.gardavio.myktv.mvp.entity.YunOutRoomReturnBean;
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
import cn.gardavio.myktv.mvp.presnenters.impl.DoTaskPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.InRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.UpRoomHostSongPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.UpdateRoomUserCntPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.songcurrentlibrary.LrcView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.reactivex.observers.DisposableObserver;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Room screen for a singing session. mInFansReturnBeansSing is the singer queue, and its entry at
 * index 0 is the current broadcaster. mListFansAudience is the member list behind the online
 * count. Both lists change only on the UI handlers below.
 */
public class HouseSangActivity extends BaseActivity implements
        View.OnClickListener, IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView, IBlackUserView, IRedPacketView
        , ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView, IUpRoomHostSongView, IDoTaskView,
        IFinishTaskView, IGetRoomGiftsView,IAddSongTimeView {

    private CommonDialog mCommonDialogFansFriends;
    DisposableObserver<Long> mDisposableObserverTestHost;
    private DoTaskPresenter mDoTaskPresenter;
    private FansFriendsAdapter mFansFriendsAdapter;
    private HouseSangAdapter mHouseSangAdapter;
    private InRoomPresenter mInRoomPresenter;
    private InRoomReturnBean mInRoomReturnBean;
    LrcView mLrcView;
    private InFansReturnBean mManagerInFansReturnBean;
    private RtcEngine mRtcEngine;
    private String mSongName;
    TextView mTvSangFansOnline;
    private UpRoomHostSongPresenter mUpRoomHostSongPresenter;
    private UpdateRoomUserCntPresenter mUpdateRoomUserCntPresenter;
    private int userId;
    private List<InFansReturnAutoBean> mList = new ArrayList<>();
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();
    /**
     * -1 until the room is entered. It is used as the RTC channel name and for server calls.
     */
    private int mChannelId = -1;
    private boolean mSendSong = false;
    /**
     * No initializer. Both lists must be assigned before any chat room event arrives, because
     * every handler dereferences them.
     */
    private List<InFansReturnBean> mListFansFriends;
    private List<InFansReturnBean> mListFansAudience;
    private boolean isYunFromRoomUser;
    /**
     * Index of the tab open in the member dialog: 0 is the audience and 1 is the singer queue.
     */
    private int pos;
    private int mManagerUserId;
    private String mManagerName;
    private int mManagerTime;
    private int mPlayStatus;
    private String mUrlPlayer;
    private String mSongContentPlayer;
    private int mTimerBegin;
    private long mPlayerTotalTime;
    private Long mPlayerTime;

    private void yunInSing(final YunInnerSingReturnBean yunInSingReturnBean) {
        // This local userId shadows the field. this.userId is the local account, and the two are
        // compared further down.
        int userId = yunInSingReturnBean.mId;
        boolean isNewSing = false;
        boolean isOld = false;
        if (mInFansReturnBeansSing.size() == 0) {
            isNewSing = true;
        }
        if (mInFansReturnBeansSing.size() > 0) {
            // Every entry with this id gets the new song, so a duplicated singer is updated in all
            // positions.
            for (int i = 0; i < mInFansReturnBeansSing.size(); i++) {
                if (mInFansReturnBeansSing.get(i).mId == userId) {
                    mInFansReturnBeansSing.get(i).mLrc = yunInSingReturnBean.mMLrc;
                    mInFansReturnBeansSing.get(i).mSongName = yunInSingReturnBean.mMSongName;
                    mInFansReturnBeansSing.get(i).mSongUrl = yunInSingReturnBean.mMSongUrl;
                    isOld = true;
                }
            }
        }
        InFansReturnBean inFansReturnBean = null;
        // isNewSing implies !isOld, because the loop never runs on an empty queue. So this adds
        // the singer exactly when no queued entry had this id. That also means inFansReturnBean is
        // non-null when setBroadcaster is called below.
        if (!isOld || isNewSing) {
            inFansReturnBean = getInFansReturnBean(yunInSingReturnBean.mId, yunInSingReturnBean.mName, yunInSingReturnBean.mGender
                    , yunInSingReturnBean.mLevel, yunInSingReturnBean.mVipLevel, yunInSingReturnBean.mPicture, yunInSingReturnBean.mStyle
                    , yunInSingReturnBean.mRole, yunInSingReturnBean.mMToken, yunInSingReturnBean.mMHonor);
            inFansReturnBean.mLrc = yunInSingReturnBean.mMLrc;
            inFansReturnBean.mSongName = yunInSingReturnBean.mMSongName;
            inFansReturnBean.mSongUrl = yunInSingReturnBean.mMSongUrl;
            mInFansReturnBeansSing.add(inFansReturnBean);
        }
        if (isNewSing) {
            setBroadcaster(inFansReturnBean);
        }
        // Re-queueing by the singer already at the head restarts that singer's song, but only on
        // the local user's own device. Playback state, lyrics, the host observer and the timer are
        // all reset before the new song is announced and loaded.
        if (isOld) {
            if (mInFansReturnBeansSing.get(0).mId == userId) {
                if (userId == this.userId) {
                    mPlayStatus = -1;
                    if (mLrcView != null)
                        mLrcView.setLrc(null);
                    if (mDisposableObserverTestHost != null)
                        mDisposableObserverTestHost.dispose();
                    finishTimer();
                    showSing(mInFansReturnBeansSing.get(0));
                    mDoTaskPresenter.doTask(this.userId, "shangmai1", 0);
                    initSong(mInFansReturnBeansSing.get(0).mLrc, mInFansReturnBeansSing.get(0).mSongUrl);
                }
            }
        }

        dealSingFuture();
    }

    /**
     * 收到云信
     *
     * @param yunOutRoomReturnBean
     */
    private void yunOutRoom(final YunOutRoomReturnBean yunOutRoomReturnBean) {
        // The operator must be a numeric id, otherwise parseInt throws NumberFormatException.
        leaveHouseChannel(Integer.parseInt(yunOutRoomReturnBean.mData.mOperator));
    }

    /**
     * 收到云信
     *
     * @param yunInRoomReturnBean
     */
    private void yunInRoom(final YunInRoomReturnBean yunInRoomReturnBean) {
        // A known member is just marked online again. A new member is appended unless the role is
        // 3 or the member is the local user, so the local user never counts themselves. A null ext
        // changes nothing, but the count is still reported.
        boolean isOld = false;
        YunInRoomReturnBean.DataBean.ExtBean ext = yunInRoomReturnBean.mData.mExt;
        if (mListFansAudience.size() > 0) {
            for (int i = 0; i < mListFansAudience.size(); i++) {
                if (ext != null && mListFansAudience.get(i).mId == ext.mId
                        && ext.mId != userId) {
                    mListFansAudience.get(i).mOnline = true;
                    isOld = true;
                }
            }
        }
        if (!isOld && ext != null && ext.mRole != 3
                && ext.mId != userId) {
            InFansReturnBean inFansReturnBean = new InFansReturnBean();
            inFansReturnBean.mId = ext.mId;
            inFansReturnBean.mName = ext.mName;
            inFansReturnBean.mPicture = ext.mPicture;
            inFansReturnBean.mGender = ext.mGender;
            inFansReturnBean.mStyle = ext.mStyle;
            inFansReturnBean.mLevel = ext.mLevel;
            inFansReturnBean.mVipLevel = ext.mVipLevel;
            inFansReturnBean.mRole = ext.mRole;
            // mRoleComing records the local user's role in this room, not the newcomer's.
            inFansReturnBean.mRoleComing = mInRoomReturnBean.mRole;
            inFansReturnBean.mOnline = true;
            inFansReturnBean.mTempMuted = false;
            inFansReturnBean.mTempMuteDuration = -1;
            mListFansAudience.add(inFansReturnBean);
        }
        mTvSangFansOnline.setText("" + mListFansAudience.size());
        // The member dialog is rebuilt only while it is open on tab 0, the audience tab.
        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
            initDataFansFriends();
            mFansFriendsAdapter.updateAudi(mListFansFriends);
        }

        // The flag is set before the count is reported so the count callback can tell this update
        // came from a chat room event.
        isYunFromRoomUser = true;
        mUpdateRoomUserCntPresenter.updateRoomUserCnt(mChannelId, mListFansAudience.size());


    }

    private void initChatRoomMemberKicked(String sessionId) {
        // A kick of the local user is ignored here. The parsed id is kept in mManagerUserId, which
        // initChatRoomCommonAdd and initChatRoomManagerRemove act on.
        if (!sessionId.equals(userId + "")) {
            mManagerUserId = Integer.parseInt(sessionId);
            mInRoomPresenter.deleteUserPermission(mManagerUserId,
                    mInRoomReturnBean.mChannelId);
            // Removal goes through the iterator so that all copies of the member are dropped
            // without a ConcurrentModificationException.
            Iterator<InFansReturnBean> iterator=mListFansAudience.iterator();
            while (iterator.hasNext()){
                InFansReturnBean mInFansReturnBean = iterator.next();
                if ((mInFansReturnBean.mId + "").equals(sessionId)) {
                    iterator.remove();
                }
            }
            mTvSangFansOnline.setText("" + mListFansAudience.size());
            if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
                initDataFansFriends();
                mFansFriendsAdapter.updateAudi(mListFansFriends);
            }
        }
    }

    private void initChatRoomMemberTempMuteRemove(String sessionId) {
        if (!(userId + "").equals(sessionId)) {
            for (int i = 0; i < mListFansAudience.size(); i++) {
                if ((mListFansAudience.get(i).mId + "").equals(sessionId)) {
                    // The list entry takes mManagerTime as its duration, not a value from the
                    // event.
                    mListFansAudience.get(i).mTempMuteDuration = mManagerTime;
                    mListFansAudience.get(i).mTempMuted = false;
                    mListFansAudience.get(i).isDown = false;
                }
            }
            if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
                initDataFansFriends();
                mFansFriendsAdapter.updateAudi(mListFansFriends);
            }
        } else {
            ToastUtils.showShort(HouseSangActivity.this, mManagerName + ",你的禁言已经被取消....");
            // Duration and start time of -1 mark the stored mute for this room as lifted.
            PreferencesUtils.putInt(HouseSangActivity.this, "TIME_MUTE_CURRENT_ROOM", mChannelId);
            PreferencesUtils.putInt(HouseSangActivity.this, "TIME_MUTE_TEMP_DURATION", -1);
            PreferencesUtils.putLong(HouseSangActivity.this, "TIME_MUTE_CURRENT_LAST", -1);
        }

    }

    private void initChatRoomMemberTempMuteAdd(ChatCloseMouthReturnBean chatCloseMouthReturnBean) {
        // Only the first target is handled. An empty target list throws IndexOutOfBoundsException.
        String sessionId = chatCloseMouthReturnBean.mData.mTarget.get(0);
        if (!(userId + "").equals(sessionId)) {
            for (int i = 0; i < mListFansAudience.size(); i++) {
                if ((mListFansAudience.get(i).mId + "").equals(sessionId)) {
                    mListFansAudience.get(i).mTempMuteDuration = mManagerTime;
                    mListFansAudience.get(i).mTempMuted = true;
                    mListFansAudience.get(i).isDown = false;
                }
            }
            if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
                initDataFansFriends();
                mFansFriendsAdapter.updateAudi(mListFansFriends);
            }
        } else {
            // The duration and the moment the mute began are stored per room, so the remaining
            // mute can be worked out later. The label is whole minutes: 300 gives "5:00", and 90
            // gives "1:00".
            int muteDuration = chatCloseMouthReturnBean.mData.mMuteDuration;
            PreferencesUtils.putInt(HouseSangActivity.this, "TIME_MUTE_CURRENT_ROOM", mChannelId);
            PreferencesUtils.putInt(HouseSangActivity.this, "TIME_MUTE_TEMP_DURATION", muteDuration);
            PreferencesUtils.putLong(HouseSangActivity.this, "TIME_MUTE_CURRENT_LAST", System.currentTimeMillis());
            initPublishJinyan(muteDuration / 60 + ":00");
        }
    }

    private void initChatRoomCommonRemove(String sessionId) {
        for (int i = 0; i < mListFansAudience.size(); i++) {
            if ((mListFansAudience.get(i).mId + "").equals(sessionId)) {
                // Role 2 is set here, and initChatRoomManagerAdd sets role 1. Exit handlers keep
                // roles 0 and 1 listed as offline instead of removing them.
                mListFansAudience.get(i).mRole = 2;
                mListFansAudience.get(i).isDown = false;
            }
        }
        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
            initDataFansFriends();
            mFansFriendsAdapter.updateAudi(mListFansFriends);
        }
    }

    private void initChatRoomCommonAdd() {
        markNormalMember(false, mManagerUserId);
    }

    private void initChatRoomManagerRemove() {
        markNormalMember(true, mManagerUserId);
    }

    private void initChatRoomManagerAdd(String sessionId) {
        for (int i = 0; i < mListFansAudience.size(); i++) {
            if ((mListFansAudience.get(i).mId + "").equals(sessionId)) {
                mListFansAudience.get(i).mRole = 1;
                mListFansAudience.get(i).isDown = false;
            }
        }
        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
            initDataFansFriends();
            mFansFriendsAdapter.updateAudi(mListFansFriends);
        }
    }

    private void initChatRoomManagerExit(String sessionId) {
        int userId = Integer.parseInt(sessionId);
        boolean isHost = false;
        if (mInFansReturnBeansSing.size() > 0) {
            for (int i = 0; i < mInFansReturnBeansSing.size(); i++) {
                // This compares the head of the queue on every pass, not entry i. So isHost is
                // true only when the leaving user is the current singer, and the loop adds no
                // other effect.
                if (mInFansReturnBeansSing.get(0).mId == userId) {
                    isHost = true;
                    mManagerInFansReturnBean = mInFansReturnBeansSing.get(0);
                }
            }
            Iterator<InFansReturnBean> iterator = mInFansReturnBeansSing
                    .iterator();
            while (iterator.hasNext()) {
                InFansReturnBean mInFansReturnBean = iterator.next();
                if (mInFansReturnBean.mId == userId) {
                    iterator.remove();
                }
            }
            // Only the current singer's leaving hands the microphone on. If the queue is now
            // empty, the timer is closed and the server host song is cleared with empty name and
            // song and id 0.
            if (isHost) {
                if (mInFansReturnBeansSing.size() > 0) {
                    setBroadcaster(mInFansReturnBeansSing.get(0));
                } else {
                    closeTimer(0);
                    mUpRoomHostSongPresenter.upRoomHostSong(mChannelId, "", "", 0);
                }
            }
        }

        // Runs after the queue is trimmed so that the upcoming-singer state reflects the removal.
        dealSingFuture();

        // Members with role 0 or 1 stay in the list and are marked offline. Any other role is
        // removed. This keeps the first pass from removing entries that the second pass should
        // only flag.
        if (mListFansAudience.size() > 0) {
            Iterator<InFansReturnBean> iterator = mListFansAudience.iterator();
            while (iterator.hasNext()) {
                InFansReturnBean mInFansReturnBean = iterator.next();
                if (mInFansReturnBean.mId == userId) {
                    if (mInFansReturnBean.mRole != 0 && mInFansReturnBean.mRole != 1) {
                        iterator.remove();
                    }
                }
            }
        }
        if (mListFansAudience.size() > 0) {
            for (int i = 0; i < mListFansAudience.size(); i++) {
                if (mListFansAudience.get(i).mId == userId) {
                    if (mListFansAudience.get(i).mRole == 0
                            || mListFansAudience.get(i).mRole == 1) {
                        mListFansAudience.get(i).mOnline = false;
                    }

                }
            }
        }
        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing()) {
            if (pos == 0) {
                initDataFansFriends();
                mFansFriendsAdapter.updateAudi(mListFansFriends);
            }
            // Tab 1 shows the singer queue, so it is rebuilt from that queue instead of the
            // audience.
            if (pos == 1) {
                initDataSing();
                mFansFriendsAdapter.updateAudi(mListFansFriends);
            }
        }

        mTvSangFansOnline.setText("" + mListFansAudience.size());
        Log.e("2425", "initChatRoomManagerExit=====initChatRoomManagerExit: " + mInFansReturnBeansSing.size());
    }

    /**
     * The timer is closed before mTimerBegin changes. It is set to 1 when the local user becomes
     * the singer and 10 when someone else does. Only the local singer switches the RTC engine to
     * broadcaster and joins channel "mChannelId" with the queued token, using their own id as uid.
     */
    private void setBroadcaster(InFansReturnBean inFansReturnBean) {
        if (inFansReturnBean.mId == userId) {
            closeTimer(0);
            mTimerBegin = 1;
            mRtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
            mRtcEngine.joinChannel(inFansReturnBean.mToken, mChannelId + "",
                    "CHANNEL_EXTRA", inFansReturnBean.mId);
            showSingOnly(inFansReturnBean);
            setRoomSang(inFansReturnBean);
        } else {
            closeTimer(0);
            mTimerBegin = 10;
            initTimer();
        }
    }

    //切换歌曲后倒计时
    private void setRoomSang(InFansReturnBean inFansReturnBean) {
        // The play time is reset to the full length before the ringtone and timer start.
        mPlayerTime = mPlayerTotalTime;
        ringTone();
        initTimer();
        initSong(inFansReturnBean.mLrc, inFansReturnBean.mSongUrl);
        mUpRoomHostSongPresenter.upRoomHostSong(mChannelId,
                inFansReturnBean.mName,
                inFansReturnBean.mSongName,
                inFansReturnBean.mId);
        mSongContentPlayer = inFansReturnBean.mLrc;
        mUrlPlayer = inFansReturnBean.mSongUrl;
        // The task is credited to the singer's id. In yunInSing a restart credits this.userId,
        // which is the same person there.
        mDoTaskPresenter.doTask(inFansReturnBean.mId, "shangmai1", 0);

    }

    private void showSingOnly(final InFansReturnBean inFansReturnBean) {
        if (!TextUtils.isEmpty(inFansReturnBean.mSongName)
                && !inFansReturnBean.mSongName.equals("")) {
            // Cuts the title at the last " (" but keeps the space before it. For example, "Song
            // (Live)" becomes "Song ", so the chat line reads 《Song 》. replace() removes every
            // copy of that suffix, not just the trailing one.
            String text = "我为大家带来一首《"
                    + (inFansReturnBean.mSongName.contains(" (")
                    ? inFansReturnBean.mSongName.replace(inFansReturnBean.mSongName.substring(inFansReturnBean.mSongName.lastIndexOf(" (") + 1), "")
                    : inFansReturnBean.mSongName)
                    + "》，希望大家能够喜欢。";
            sendWelcomeSong(inFansReturnBean, text);
        }
    }

    /**
     * Unlike showSingOnly, an entry without a song name falls back to testObservableHost(null)
     * instead of sending nothing.
     */
    private void showSing(final InFansReturnBean inFansReturnBean) {
        if (!TextUtils.isEmpty(inFansReturnBean.mSongName)
                && !inFansReturnBean.mSongName.equals("")) {
            String text = "我为大家带来一首《"
                    + (inFansReturnBean.mSongName.contains(" (")
                    ? inFansReturnBean.mSongName.replace(inFansReturnBean.mSongName.substring(inFansReturnBean.mSongName.lastIndexOf(" (") + 1), "")
                    : inFansReturnBean.mSongName)
                    + "》，希望大家能够喜欢。";
            sendWelcomeSong(inFansReturnBean, text);
        } else {
            testObservableHost(null);
        }
    }

    /**
     * mSendSong stays true from here until a successful send. Failure and exception leave it set.
     */
    private void sendWelcomeSong(final InFansReturnBean inFansReturnBean, String text) {
        mSendSong = true;
        final InFansReturnAutoBean inFansReturnAutoBean = new InFansReturnAutoBean();
        inFansReturnAutoBean.mId = inFansReturnBean.mId;
        inFansReturnAutoBean.mName = inFansReturnBean.mName;
        inFansReturnAutoBean.mGender = inFansReturnBean.mGender;
        inFansReturnAutoBean.mPicture = inFansReturnBean.mPicture;
        inFansReturnAutoBean.mLevel = inFansReturnBean.mLevel;
        inFansReturnAutoBean.mVipLevel = inFansReturnBean.mVipLevel;
        inFansReturnAutoBean.mRole = inFansReturnBean.mRole;
        inFansReturnAutoBean.mStyle = inFansReturnBean.mStyle;
        inFansReturnAutoBean.mHonor = inFansReturnBean.mHonor;
        inFansReturnAutoBean.mWords = text;
        ChatRoomMessage message = ChatRoomMessageBuilder
                .createChatRoomTextMessage(mInRoomReturnBean.mChatRoom, text);
        Map<String, Object> mInFansRetrunExtension = new HashMap<String, Object>();
        // Type 110 plus the sender's profile lets receivers render this message as a song
        // announcement with the sender's details.
        mInFansRetrunExtension.put("type", 110);
        mInFansRetrunExtension.put("id", inFansReturnBean.mId);
        mInFansRetrunExtension.put("name", inFansReturnBean.mName);
        mInFansRetrunExtension.put("gender", inFansReturnBean.mGender);
        mInFansRetrunExtension.put("picture", inFansReturnBean.mPicture);
        mInFansRetrunExtension.put("level", inFansReturnBean.mLevel);
        mInFansRetrunExtension.put("vipLevel", inFansReturnBean.mVipLevel);
        mInFansRetrunExtension.put("role", inFansReturnBean.mRole);
        mInFansRetrunExtension.put("style", inFansReturnBean.mStyle);
        mInFansRetrunExtension.put("honor", inFansReturnBean.mHonor);
        message.setRemoteExtension(mInFansRetrunExtension);
        NIMClient.getService(ChatRoomService.class)
                .sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {

                    @Override
                    public void onSuccess(Void arg0) {
                        mSendSong = false;
                        Log.e("2425", "sendMessage=onSuccess: ");

                        // The announcement is added to the local list only after the server
                        // accepts it, so a failed send never appears locally.
                        if (!TextUtils.isEmpty(inFansReturnAutoBean.mWords)) {
                            mList.add(inFansReturnAutoBean);
                            mHouseSangAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(int arg0) {
                        Log.e("2425", "sendMessage=onFailed: " + arg0);
                    }

                    @Override
                    public void onException(Throwable arg0) {
                        Log.e("2425", "sendMessage=onException: " + arg0);
                    }
                });
    }

    /**
     * Same offline and removal rule as initChatRoomManagerExit, followed by reporting the new
     * member count for mChannelId.
     */
    private void leaveHouseChannel(int userId) {
        if (mListFansAudience.size() > 0) {
            Iterator<InFansReturnBean> iterator = mListFansAudience.iterator();
            while (iterator.hasNext()) {
                InFansReturnBean mInFansReturnBean = iterator.next();
                if (mInFansReturnBean.mId == userId) {
                    if (mInFansReturnBean.mRole != 0 && mInFansReturnBean.mRole != 1) {
                        iterator.remove();
                    }
                }
            }

        }
        if (mListFansAudience.size() > 0) {
            for (int i = 0; i < mListFansAudience.size(); i++) {
                if (mListFansAudience.get(i).mId == userId) {
                    if (mListFansAudience.get(i).mRole == 0
                            || mListFansAudience.get(i).mRole == 1) {
                        mListFansAudience.get(i).mOnline = false;
                    }

                }
            }
        }

        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
            initDataFansFriends();
            mFansFriendsAdapter.updateAudi(mListFansFriends);
        }

        mTvSangFansOnline.setText("" + mListFansAudience.size());
        isYunFromRoomUser = true;
        mUpdateRoomUserCntPresenter.updateRoomUserCnt(mChannelId, mListFansAudience.size());
    }
}
