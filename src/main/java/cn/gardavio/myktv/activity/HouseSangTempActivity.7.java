/*
 * Keeps a karaoke room's member and singing state in step with chat room events. Audience entries
 * are added, marked offline or removed, their roles and mute state are updated, and the member
 * count is shown and reported through a presenter. When the current singer at the head of the
 * singing queue leaves, the next head takes the mic. If that head is the local user, the RTC
 * engine switches to broadcaster, joins the channel, posts a song announcement to the chat room
 * and starts playback; other clients restart their timer. When the fans dialog is open, each
 * change rebuilds its list.
 */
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
import cn.gardavio.myktv.mvp.presnenters.impl.DoTaskPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.InRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.UpRoomHostSongPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.UpdateRoomUserCntPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HouseSangTempActivity extends BaseActivity implements View.OnClickListener,
        IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView,
        IGetRoomUserInfoView, ISuperManagerView, IBlackUserView,
        IRedPacketView, ITaskListView, ISendGiftView,
        IGetMarriageView, IBanRoomView, IActivityRechargeView,
        IUpdateRoomUserCntView, IUpRoomHostSongView, IDoTaskView,
        IFinishTaskView, IGetRoomGiftsView {
    /**
     * Saved from the head of the singing queue when the leaving user's id matches that head,
     * before the entry is removed.
     */
    private InFansReturnBean mManagerInFansReturnBean;
    private InRoomPresenter mInRoomPresenter;
    private UpRoomHostSongPresenter mUpRoomHostSongPresenter;
    private DoTaskPresenter mDoTaskPresenter;
    private UpdateRoomUserCntPresenter mUpdateRoomUserCntPresenter;
    private RtcEngine mRtcEngine;
    /**
     * The local user's id, compared with event ids so that the user's own events take a separate
     * path.
     */
    private int userId;
    /**
     * Chat lines shown by mHouseSangAdapter; a welcome-song line is added only after the chat room
     * accepts the message.
     */
    private List<InFansReturnAutoBean> mList = new ArrayList<>();
    private InRoomReturnBean mInRoomReturnBean;
    /**
     * Singing queue; index 0 is treated as the singer currently on the mic.
     */
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();
    private String mSongContentPlayer;
    private String mUrlPlayer;
    private String mSongName;
    private long mPlayerTotalTime;
    /**
     * Boxed copy of mPlayerTotalTime, reset whenever the local user takes the mic.
     */
    private Long mPlayerTime;
    private int mTimerBegin;
    /**
     * Stays -1 until it is assigned. It is passed to the presenters, used as the RTC channel name
     * and saved in the mute preferences.
     */
    private int mChannelId = -1;
    /**
     * Set to true while a welcome message is being sent and cleared only in onSuccess.
     */
    private boolean mSendSong = false;
    /**
     * Written into the target member's mTempMuteDuration by both the mute-add and mute-remove
     * handlers.
     */
    private int mManagerTime;
    /**
     * Set in this code only by initChatRoomMemberKicked, then read by initChatRoomCommonAdd and
     * initChatRoomManagerRemove.
     */
    private int mManagerUserId;
    private String mManagerName;

    // 粉丝操作弹窗
    private CommonDialog mCommonDialogFansFriends;
    private FansFriendsAdapter mFansFriendsAdapter;
    /**
     * Rows the dialog adapter shows, rebuilt by initDataFansFriends or initDataSing before each
     * updateAudi call.
     */
    private List<InFansReturnBean> mListFansFriends;
    /**
     * Room members shown in the count. It is read with no null check, so it must be assigned
     * before any event handler runs.
     */
    private List<InFansReturnBean> mListFansAudience;

    private HouseSangAdapter mHouseSangAdapter;
    /**
     * Dialog tab selector: 0 rebuilds rows from the audience list and 1 from the singing queue.
     */
    private int pos;
    TextView mTvSangFansOnline;

    private void initChatRoomManagerExit(String msg) {
        // 管理员退出房间
        int id = Integer.parseInt(msg);
        if (mInFansReturnBeansSing.size() > 0) {
            boolean manager = false;
            for (int i = 0; i < mInFansReturnBeansSing.size(); i++) {
                // manager becomes true only when the queue head, index 0, has the leaving id. That
                // head is saved before it is removed below.
                if (mInFansReturnBeansSing.get(0).mId == id) {
                    manager = true;
                    mManagerInFansReturnBean = mInFansReturnBeansSing.get(0);
                }
            }
            // 房间正在唱列表移除
            Iterator<InFansReturnBean> binVehicleHolder = mInFansReturnBeansSing.iterator();
            while (binVehicleHolder.hasNext()) {
                InFansReturnBean nextVehicleMoniterItem = binVehicleHolder.next();
                if (nextVehicleMoniterItem.mId == id) {
                    binVehicleHolder.remove();
                }
            }
            // Handover happens only when the current singer left. The new head takes the mic, or
            // on an empty queue the timer stops and an empty host song with id 0 is reported.
            if (manager) {
                if (mInFansReturnBeansSing.size() > 0) {
                    setBroadcaster(mInFansReturnBeansSing.get(0));
                } else {
                    closeTimer(0);
                    mUpRoomHostSongPresenter.upRoomHostSong(mChannelId, "", "", 0);
                }
            }
        }
        // Called whether or not the queue held anything.
        dealSingFuture();

        // Two passes: members with role 0 or 1 stay in the list but go offline, and all others
        // with this id are dropped. For example, id 7 with role 2 is removed, while id 7 with role
        // 1 stays with mOnline false.
        if (mListFansAudience.size() > 0) {
            Iterator<InFansReturnBean> binVehicleHolder = mListFansAudience.iterator();
            while (binVehicleHolder.hasNext()) {
                InFansReturnBean nextVehicleMoniterItem = binVehicleHolder.next();
                if (nextVehicleMoniterItem.mId == id && nextVehicleMoniterItem.mRole != 0 && nextVehicleMoniterItem.mRole != 1) {
                    binVehicleHolder.remove();
                }
            }
        }
        if (mListFansAudience.size() > 0) {
            for (int i = 0; i < mListFansAudience.size(); i++) {
                InFansReturnBean bean = mListFansAudience.get(i);
                if (bean.mId == id && (bean.mRole == 0 || bean.mRole == 1)) {
                    mListFansAudience.get(i).mOnline = false;
                }
            }
        }

        // Rebuilds only while the dialog is visible. This handler also refreshes tab 1, because
        // the singing queue may have changed.
        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing()) {
            if (pos == 0) {
                initDataFansFriends();
                mFansFriendsAdapter.updateAudi(mListFansFriends);
            }
            if (pos == 1) {
                initDataSing();
                mFansFriendsAdapter.updateAudi(mListFansFriends);
            }
        }
        // The count includes role 0 or 1 members kept above as offline.
        mTvSangFansOnline.setText("" + mListFansAudience.size());
        Log.e("2425", "initChatRoomManagerExit=====initChatRoomManagerExit: " + mInFansReturnBeansSing.size());
    }

    /**
     * Both branches close the old timer first. The local user gets mTimerBegin 1 and joins as
     * broadcaster, with the queue entry's token, mChannelId as a string for the channel name, and
     * its id as uid. The announcement and song setup follow. Others set mTimerBegin to 10 and
     * restart the timer.
     */
    private void setBroadcaster(InFansReturnBean nextHost) {
        if (nextHost.mId == userId) {
            closeTimer(0);
            mTimerBegin = 1;
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            mRtcEngine.joinChannel(nextHost.mToken, "" + mChannelId, "CHANNEL_EXTRA", nextHost.mId);
            showSingOnly(nextHost);
            setRoomSang(nextHost);
        } else {
            closeTimer(0);
            mTimerBegin = 10;
            initTimer();
        }
    }

    /**
     * 上麦唱歌初始化房间等
     */
    private void setRoomSang(InFansReturnBean nextHost) {
        // The play time is reset before ringTone and initTimer run. Lyric and URL are saved after
        // the host song is reported, and then the "shangmai1" task is sent for the singer.
        mPlayerTime = mPlayerTotalTime;
        ringTone();
        initTimer();
        initSong(nextHost.mLrc, nextHost.mSongUrl);
        mUpRoomHostSongPresenter.upRoomHostSong(mChannelId, nextHost.mName, nextHost.mSongName, nextHost.mId);
        mSongContentPlayer = nextHost.mLrc;
        mUrlPlayer = nextHost.mSongUrl;
        mDoTaskPresenter.doTask(nextHost.mId, "shangmai1", 0);
    }

    /**
     * 上麦发送[我为大家]
     */
    private void showSingOnly(InFansReturnBean nextHost) {
        // No announcement is sent when the song name is null or empty.
        if (!(TextUtils.isEmpty(nextHost.mSongName) || nextHost.mSongName.equals(""))) {
            String mSong = nextHost.mSongName;
            int index = mSong.lastIndexOf(" (");
            // Cuts from the last " (" onward, leaving the space. For example, "Song (Live)" gives
            // index 4; substring(5) is "(Live)", so the result is "Song ". replace also removes
            // any earlier copy of that same text.
            mSong = mSong.contains(" (") ? mSong.replace(mSong.substring(index + 1), "") : mSong;
            sendWelcomeSong(nextHost, "我为大家带来一首《" + mSong + "》，希望大家能够喜欢。");
        }
    }

    /**
     * 有歌名时发送[我为大家]，否则检测主持人
     */
    private void showSing(InFansReturnBean nextHost) {
        // Same announcement as showSingOnly, but with no song name it falls back to
        // testObservableHost(null).
        if (!TextUtils.isEmpty(nextHost.mSongName) && !nextHost.mSongName.equals("")) {
            String mSong = nextHost.mSongName;
            int index = mSong.lastIndexOf(" (");
            mSong = mSong.contains(" (") ? mSong.replace(mSong.substring(index + 1), "") : mSong;
            sendWelcomeSong(nextHost, "我为大家带来一首《" + mSong + "》，希望大家能够喜欢。");
        } else {
            testObservableHost(null);
        }
    }

    /**
     * 发送[我为大家]
     */
    private void sendWelcomeSong(InFansReturnBean nextHost, String word) {
        mSendSong = true;
        // A display copy of the singer with the announcement text. The anonymous callback captures
        // it, so it must stay effectively final.
        InFansReturnAutoBean mAutoBean = new InFansReturnAutoBean();
        mAutoBean.mId = nextHost.mId;
        mAutoBean.mName = nextHost.mName;
        mAutoBean.mGender = nextHost.mGender;
        mAutoBean.mPicture = nextHost.mPicture;
        mAutoBean.mLevel = nextHost.mLevel;
        mAutoBean.mVipLevel = nextHost.mVipLevel;
        mAutoBean.mRole = nextHost.mRole;
        mAutoBean.mStyle = nextHost.mStyle;
        mAutoBean.mHonor = nextHost.mHonor;
        mAutoBean.mWords = word;
        // The text goes to the chat room id held in mInRoomReturnBean, which must already be set.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(
                mInRoomReturnBean.mChatRoom, word);
        // The remote extension carries type 110 and the singer's profile fields, so receivers get
        // sender details with the text.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 110);
        map.put("id", nextHost.mId);
        map.put("name", nextHost.mName);
        map.put("gender", nextHost.mGender);
        map.put("picture", nextHost.mPicture);
        map.put("level", nextHost.mLevel);
        map.put("vipLevel", nextHost.mVipLevel);
        map.put("role", nextHost.mRole);
        map.put("style", nextHost.mStyle);
        map.put("honor", nextHost.mHonor);
        message.setRemoteExtension(map);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // The local chat line is added only here, after success. Failure and exception
                // paths only log and leave mSendSong true.
                mSendSong = false;
                Log.e("2425", "sendMessage=onSuccess: ");
                if (!TextUtils.isEmpty(mAutoBean.mWords)) {
                    mList.add(mAutoBean);
                    mHouseSangAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "sendMessage=onFailed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "sendMessage=onException: " + exception);
            }
        });
    }

    /**
     * 用户退出房间
     */
    private void leaveHouseChannel(int id) {
        // Same two-pass audience update as the manager-exit handler, but the singing queue is left
        // alone and only tab 0 is refreshed.
        if (mListFansAudience.size() > 0) {
            Iterator<InFansReturnBean> binVehicleHolder = mListFansAudience.iterator();
            while (binVehicleHolder.hasNext()) {
                InFansReturnBean nextVehicleMoniterItem = binVehicleHolder.next();
                if (nextVehicleMoniterItem.mId == id && nextVehicleMoniterItem.mRole != 0 && nextVehicleMoniterItem.mRole != 1) {
                    binVehicleHolder.remove();
                }
            }
        }
        if (mListFansAudience.size() > 0) {
            for (int i = 0; i < mListFansAudience.size(); i++) {
                InFansReturnBean bean = mListFansAudience.get(i);
                if (bean.mId == id && (bean.mRole == 0 || bean.mRole == 1)) {
                    mListFansAudience.get(i).mOnline = false;
                }
            }
        }

        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
            initDataFansFriends();
            mFansFriendsAdapter.updateAudi(mListFansFriends);
        }
        mTvSangFansOnline.setText("" + mListFansAudience.size());
        // Reports the new member count for this channel, including offline role 0 or 1 entries.
        mUpdateRoomUserCntPresenter.updateRoomUserCnt(mChannelId, mListFansAudience.size());
    }

    private void yunInRoom(YunInRoomReturnBean yunInRoomReturnBean) {
        boolean fans = false;
        // mExt may be null. Then nothing is matched or added, but the count is still shown and
        // reported.
        YunInRoomReturnBean.DataBean.ExtBean mExt = yunInRoomReturnBean.mData.mExt;
        // 遍历房间其他数据列表
        if (mListFansAudience.size() > 0) {
            for (int i = 0; i < this.mListFansAudience.size(); i++) {
                // A returning member already in the list is only marked online again, never added
                // twice. The local user is skipped.
                if (mExt != null && mListFansAudience.get(i).mId == mExt.mId && mExt.mId != userId) {
                    // 已存在用户ID
                    fans = true;
                    mListFansAudience.get(i).mOnline = true;
                }
            }
        }
        // A new entry is added only if no match was found, the role is not 3 and the id is not the
        // local user's.
        if ((!fans) && mExt != null && mExt.mRole != 3 && mExt.mId != userId) {
            InFansReturnBean mBean = new InFansReturnBean();
            mBean.mId = mExt.mId;
            mBean.mName = mExt.mName;
            mBean.mPicture = mExt.mPicture;
            mBean.mGender = mExt.mGender;
            mBean.mStyle = mExt.mStyle;
            mBean.mLevel = mExt.mLevel;
            mBean.mVipLevel = mExt.mVipLevel;
            mBean.mRole = mExt.mRole;
            // mRoleComing records the local user's own room role, not the new member's.
            mBean.mRoleComing = this.mInRoomReturnBean.mRole;
            mBean.mOnline = true;
            mBean.mTempMuted = false;
            // A new member starts online and unmuted, with mute duration -1.
            mBean.mTempMuteDuration = -1;

            // 不存在列表
            mListFansAudience.add(mBean);
        }
        mTvSangFansOnline.setText("" + mListFansAudience.size());
        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
            initDataFansFriends();
            mFansFriendsAdapter.updateAudi(mListFansFriends);
        }
        mUpdateRoomUserCntPresenter.updateRoomUserCnt(mChannelId, mListFansAudience.size());
    }

    /**
     * 指定用户离开了房间
     */
    private void initChatRoomMemberKicked(final String msg) {
        // Events about the local user are ignored here; ids are compared as strings.
        if (!msg.equals("" + this.userId)) {
            mManagerUserId = Integer.parseInt(msg);
            // Permissions are deleted on the room's channel from mInRoomReturnBean, not on
            // mChannelId.
            mInRoomPresenter.deleteUserPermission(mManagerUserId, mInRoomReturnBean.mChannelId);
            Iterator<InFansReturnBean> binVehicleHolder = mListFansAudience.iterator();
            while (binVehicleHolder.hasNext()) {
                InFansReturnBean nextVehicleMoniterItem = binVehicleHolder.next();
                // Removes every matching entry whatever its role, unlike leaveHouseChannel, which
                // keeps role 0 or 1 members.
                if (("" + nextVehicleMoniterItem.mId).equals(msg)) {
                    binVehicleHolder.remove();
                }
            }
            mTvSangFansOnline.setText("" + mListFansAudience.size());
            if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
                initDataFansFriends();
                mFansFriendsAdapter.updateAudi(mListFansFriends);
            }
        }
    }

    private void initChatRoomMemberTempMuteRemove(String msg) {
        // For another member, clears the mute flag and collapses its row.
        if (!("" + this.userId).equals(msg)) {
            for (int i = 0; i < mListFansAudience.size(); i++) {
                if (("" + mListFansAudience.get(i).mId).equals(msg)) {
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
            // For the local user, shows a toast and saves duration -1 and last time -1 under this
            // room, overwriting any saved mute.
            ToastUtils.showShort(this, mManagerName + ",你的禁言已经被取消....");
            PreferencesUtils.putInt(this, "TIME_MUTE_CURRENT_ROOM", mChannelId);
            PreferencesUtils.putInt(this, "TIME_MUTE_TEMP_DURATION", -1);
            PreferencesUtils.putLong(this, "TIME_MUTE_CURRENT_LAST", -1);
        }
    }

    private void initChatRoomMemberTempMuteAdd(ChatCloseMouthReturnBean chatCloseMouthReturnBean) {
        // 设置粉丝的禁言时长
        String targetId = chatCloseMouthReturnBean.mData.mTarget.get(0);
        if (!("" + this.userId).equals(targetId)) {
            for (int i = 0; i < mListFansAudience.size(); i++) {
                if (("" + mListFansAudience.get(i).mId).equals(targetId)) {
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
            // 自己被禁言--展示禁言时长
            int muteDuration = chatCloseMouthReturnBean.mData.mMuteDuration;
            // 保存当前房间号、禁言时长和禁言开始时间
            PreferencesUtils.putInt(this, "TIME_MUTE_CURRENT_ROOM", mChannelId);
            PreferencesUtils.putInt(this, "TIME_MUTE_TEMP_DURATION", muteDuration);
            // Room, duration and start time in milliseconds are saved together for this mute.
            PreferencesUtils.putLong(this, "TIME_MUTE_CURRENT_LAST", System.currentTimeMillis());
            // Integer division: 300 gives "5:00" and 90 gives "1:00".
            initPublishJinyan(muteDuration / 60 + ":00");
        }
    }

    private void initChatRoomCommonRemove(String msg) {
        // FANS_AUDIENCE
        for (int i = 0; i < mListFansAudience.size(); i++) {
            if (("" + mListFansAudience.get(i).mId).equals(msg)) {
                // Sets role 2 on every matching entry and collapses its row. Only tab 0 is
                // refreshed.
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
        // Both this and initChatRoomManagerRemove act on the id last stored by
        // initChatRoomMemberKicked; they differ only in the flag.
        markNormalMember(false, mManagerUserId);
    }

    private void initChatRoomManagerRemove() {
        markNormalMember(true, mManagerUserId);
    }

    private void initChatRoomManagerAdd(String msg) {
        // FANS_AUDIENCE
        for (int i = 0; i < mListFansAudience.size(); i++) {
            if (("" + mListFansAudience.get(i).mId).equals(msg)) {
                // Sets role 1 on every matching entry. Role 1, like role 0, keeps a member listed
                // as offline when they leave.
                mListFansAudience.get(i).mRole = 1;
                mListFansAudience.get(i).isDown = false;
            }
        }
        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
            initDataFansFriends();
            mFansFriendsAdapter.updateAudi(mListFansFriends);
        }
    }
}
