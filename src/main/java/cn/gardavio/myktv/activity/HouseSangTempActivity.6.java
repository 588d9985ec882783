/*
 * Runs a karaoke room's side of the NIM chat-room and messaging services and its singing queue on
 * top of an Agora RtcEngine. updateMyRoomRole publishes the user's profile as a member extension,
 * then chains addManager and addGuest to rebuild mListFansAudience from the room's member pages.
 * Moderation helpers (kick, manager marking, temporary mute, dropping the queue) each wrap one
 * service call and report through toasts or logs. yunInSing and yunOutSing keep
 * mInFansReturnBeansSing ordered so that index 0 is the active singer. Each of them hands the
 * broadcaster role on when the head changes.
 */
package cn.gardavio.myktv.activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.InRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.YunInnerSingReturnBean;
import cn.gardavio.myktv.mvp.entity.YunOutRoomReturnBean;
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
import cn.gardavio.myktv.mvp.presnenters.impl.BanRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.DoTaskPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.UpRoomHostSongPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.songcurrentlibrary.LrcView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import io.agora.rtc.RtcEngine;
import io.reactivex.observers.DisposableObserver;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseSangTempActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView,
        IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView,
        IBlackUserView, IRedPacketView,
        ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView,
        IUpRoomHostSongView, IDoTaskView,
        IFinishTaskView, IGetRoomGiftsView {


    /**
     * Reached from deleteQueue's success path, which bans the room only after the chat-room queue
     * has been dropped.
     */
    private BanRoomPresenter mBanRoomPresenter;
    private DoTaskPresenter mDoTaskPresenter;
    private InRoomReturnBean mInRoomReturnBean;
    /**
     * Room value that getKickDurationTime writes under TIME_KICK_TEMP_ROOM while a temporary kick
     * is still running.
     */
    private int mKickRoom;
    TextView mTvSangFansOnline;
    private UpRoomHostSongPresenter mUpRoomHostSongPresenter;
    /**
     * Singing queue: index 0 is the current singer and later entries wait their turn; yunInSing
     * appends to it and yunOutSing removes from it.
     */
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();
    LrcView mLrcView;
    /**
     * Compared with a singer's id in yunInSing, which starts local playback only when the head of
     * the queue matches this value.
     */
    private int userId;
    private RtcEngine mRtcEngine;
    DisposableObserver<Long> mDisposableObserverTestHost;
    /**
     * Starts at -1 and is used as the RTC channel name in joinChannel and as the room id for
     * upRoomHostSong.
     */
    private int mChannelId = -1;

    /**
     * One page each for regular members (index 0, up to 150) and guests; the member helpers never
     * advance these, so each fetch reads a single page of at most 150.
     */
    private int pageIndexManager = 0;
    private int pageSizeManager = 150;
    private int pageIndexGuest = 0;
    private int pageSizeGuest = 150;

    private List<InFansReturnBean> mListFansAudience;
    /**
     * Set to -1 when this client's user becomes the head singer, before the new song is started.
     */
    private int mPlayStatus;

    /**
     * Drops the chat-room queue and, only after that succeeds, bans the room through the
     * presenter; failures and exceptions are just logged, so banRoom is never reached in those
     * cases.
     */
    private void deleteQueue() {
        NIMClient.getService(ChatRoomService.class).dropQueue(mInRoomReturnBean.mChatRoom)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        Log.e("2425", "deleteQueue=onSuccess: ");
                        // The room id comes from the entry result's channel id and the operator id
                        // from the stored "ID" preference; the 0 is passed through unchanged to
                        // banRoom.
                        int mRoomId = mInRoomReturnBean.mChannelId;
                        int mCurrentUserId = PreferencesUtils.getInt(HouseSangTempActivity.this, "ID");
                        mBanRoomPresenter.banRoom(mRoomId, mCurrentUserId, 0);
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("2425", "deleteQueue=onFailed: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("2425", "deleteQueue=onException: " + exception);
                    }
                });
    }

    // set my extension
    private void updateMyRoomRole() {
        // Nick and avatar update the visible member info, while setNeedSave(true) asks the service
        // to keep this info for later visits too.
        ChatRoomMemberUpdate memberUpdate = new ChatRoomMemberUpdate();
        memberUpdate.setNick(mInRoomReturnBean.mName);
        memberUpdate.setAvatar(mInRoomReturnBean.mPicture);
        memberUpdate.setNeedSave(true);
        // These eight keys are exactly the ones addGuest reads back when turning members into
        // InFansReturnBean rows, so renaming one here breaks parsing there.
        Map<String, Object> extension = new HashMap<>();
        extension.put("id", mInRoomReturnBean.mId);
        extension.put("name", mInRoomReturnBean.mName);
        extension.put("picture", mInRoomReturnBean.mPicture);
        extension.put("gender", mInRoomReturnBean.mGender);
        extension.put("style", mInRoomReturnBean.mStyle);
        extension.put("level", mInRoomReturnBean.mLevel);
        extension.put("vipLevel", mInRoomReturnBean.mVipLevel);
        extension.put("role", mInRoomReturnBean.mRole);
        memberUpdate.setExtension(extension);
        // update extension of mine
        NIMClient.getService(ChatRoomService.class).updateMyRoomRole(mInRoomReturnBean.mChatRoom, memberUpdate, true, extension)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        Log.e("2425", "updateMyRoomRole===onSuccess: ");
                        // The member list is rebuilt only after the own extension is stored, so
                        // the fetch already sees this user's fresh profile.
                        fetchRoomMembers();
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("2425", "onFailed: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("2425", "onException: " + exception.getMessage());
                        ToastUtils.showShort(HouseSangTempActivity.this, exception.getMessage());
                        // An exception while setting up the role closes the activity; a plain
                        // onFailed code only logs and leaves the screen open.
                        finish();
                    }
                });
    }

    /**
     * Entry point of the two-step member load: addManager runs first and then calls addGuest from
     * its callback, so the two fetches never overlap.
     */
    private void fetchRoomMembers() {
        addManager();
    }

    /**
     * Reads one page of NORMAL members and only refreshes online and temp-mute state of rows
     * already in mListFansAudience; it never adds rows.
     */
    private void addManager() {
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(mInRoomReturnBean.mChatRoom,
                MemberQueryType.NORMAL, pageIndexManager, pageSizeManager)
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                        // A null or empty result, whatever the code, skips the loop but still
                        // falls through to addGuest.
                        if (result != null && result.size() > 0) {
                            for (ChatRoomMember chatRoomMember : result) {
                                Map<String, Object> mExtension = chatRoomMember.getExtension();
                                if (mExtension != null) {
                                    Log.e("2425", "addManager=onResult=mExtension: " + mExtension);
                                    // Ids are compared as text: the extension value goes through
                                    // String.valueOf and the row id through string concatenation,
                                    // e.g. 1024 and "1024" match.
                                    String id = String.valueOf(mExtension.get("id"));
                                    for (int i = 0; i < mListFansAudience.size(); i++) {
                                        if (("" + (mListFansAudience.get(i).mId)).equals(id)) {
                                            mListFansAudience.get(i).mOnline = chatRoomMember.isOnline();
                                            mListFansAudience.get(i).mTempMuted = chatRoomMember.isTempMuted();
                                            mListFansAudience.get(i).mTempMuteDuration = chatRoomMember.getTempMuteDuration();
                                        }
                                    }
                                }
                            }
                        }
                        // Called unconditionally, so a failed manager fetch still goes on to load
                        // guests.
                        addGuest();
                    }
                });
    }

    /**
     * Reads one page of GUEST members and appends a new row for each one that has an extension,
     * then shows the list size as the online count.
     */
    private void addGuest() {
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(mInRoomReturnBean.mChatRoom,
                MemberQueryType.GUEST, pageIndexGuest, pageSizeGuest)
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                        Log.e("2425", "All=begin==onResult=mListFansAudience: " + mListFansAudience.size());
                        if (result != null && result.size() > 0) {
                            for (ChatRoomMember chatRoomMember : result) {
                                Map<String, Object> mExtension = chatRoomMember.getExtension();
                                if (mExtension != null) {
                                    Log.e("2425", "addGuest=onResult=mExtension: " + mExtension);
                                    // No check against existing rows is made, so calling this
                                    // twice adds the same guest twice.
                                    InFansReturnBean bean = new InFansReturnBean();
                                    // A missing numeric key becomes the text "null" via
                                    // String.valueOf, and Integer.parseInt then throws
                                    // NumberFormatException inside this callback.
                                    bean.mId = Integer.parseInt(String.valueOf(mExtension.get("id")));
                                    bean.mName = String.valueOf(mExtension.get("name"));
                                    bean.mPicture = String.valueOf(mExtension.get("picture"));
                                    bean.mGender = Integer.parseInt(String.valueOf(mExtension.get("gender")));
                                    bean.mStyle = String.valueOf(mExtension.get("style"));
                                    bean.mLevel = Integer.parseInt(String.valueOf(mExtension.get("level")));
                                    bean.mVipLevel = Integer.parseInt(String.valueOf(mExtension.get("vipLevel")));
                                    bean.mRole = Integer.parseInt(String.valueOf(mExtension.get("role")));
                                    // Each row carries the viewer's own room role, taken from the
                                    // entry result, next to the member's role.
                                    bean.mRoleComing = mInRoomReturnBean.mRole;
                                    bean.mOnline = chatRoomMember.isOnline();
                                    bean.mTempMuted = chatRoomMember.isTempMuted();
                                    bean.mTempMuteDuration = chatRoomMember.getTempMuteDuration();
                                    // Rows are appended after those already present, so the count
                                    // includes whatever addManager left in the list.
                                    mListFansAudience.add(bean);
                                }
                            }
                        }
                        // The count is the whole list size, not only the guests found in this
                        // call.
                        mTvSangFansOnline.setText("" + mListFansAudience.size());
                        Log.e("2425", "All=end==onResult=mListFansAudience: " + mListFansAudience.size());
                    }
                });
    }

    /**
     * Passing true subscribes and false unsubscribes the same kickOutObserver instance, so both
     * calls must use that one field to pair up.
     */
    private void observeKickOutEvent(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver,
                register);
    }

    /**
     * Kicks the member whose account is the text form of mId; map is passed straight to the
     * service call, and success shows the member's name with a kicked-out message.
     */
    private void kickMember(InFansReturnBean mInFansReturnBean, Map<String, Object> map) {
        NIMClient.getService(ChatRoomService.class).kickMember(mInRoomReturnBean.mChatRoom,
                "" + mInFansReturnBean.mId, map)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        Log.e("2425", "onSuccess: ");
                        ToastUtils.showShort(HouseSangTempActivity.this, mInFansReturnBean.mName + "已被踢出房间");
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("2425", "onFailed: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("2425", "onException: " + exception.getMessage());
                        ToastUtils.showShort(HouseSangTempActivity.this, exception.getMessage());
                    }
                });
    }

    /**
     * Sends a P2P custom notification whose session id is mManagerId; the JSON body holds "type"
     * plus a set of fields chosen by type. Types 606 and 607 use userId and roomId keys, while 608
     * and above use mUserId and mRoomId, so receivers must read the key set that matches the type.
     * Example: type 607 gives {"type":607,"userId":..,"roomId":..,"mCharRoom":..,"mToken":..}.
     */
    private void sendNotification(int mManagerId, String mManagerName, String mSongName, int mChannelId, String mCharRoom, String mToken, int mAudienceId, int mAudienceId1, String mAudienceName,
                                  String mAudiencePicture, int mAudienceGender, String mRoomName, String mRoomPicture, int type) {
        // The session id is the manager id as text; for the audience-typed branches the recipient
        // is still mManagerId, and the audience id goes only into the body.
        CustomNotification mCustomNotification = new CustomNotification();
        mCustomNotification.setSessionId("" + mManagerId);
        mCustomNotification.setSessionType(SessionTypeEnum.P2P);
        //构建自定义通知内容
        JSONObject mJsonObject = new JSONObject();
        // A type outside the listed values puts no keys at all, and the notification is still sent
        // with body "{}".
        try {
            if (type == 606) {
                mJsonObject.put("type", type);
                mJsonObject.put("mManagerName", mManagerName);
                mJsonObject.put("mSongName", mSongName);
                mJsonObject.put("userId", mManagerId);
                mJsonObject.put("roomId", mChannelId);
                mJsonObject.put("mCharRoom", mCharRoom);
                mJsonObject.put("mToken", mToken);
            } else if (type == 607) {
                mJsonObject.put("type", type);
                mJsonObject.put("userId", mManagerId);
                mJsonObject.put("roomId", mChannelId);
                mJsonObject.put("mCharRoom", mCharRoom);
                mJsonObject.put("mToken", mToken);
            } else if (type == 608) {
                mJsonObject.put("type", type);
                mJsonObject.put("mUserId", mAudienceId1);
                mJsonObject.put("mUserName", mAudienceName);
                mJsonObject.put("mRoomId", mChannelId);
                mJsonObject.put("mRoomName", mRoomName);
                mJsonObject.put("mRoomPicture", mRoomPicture);
            } else if (type == 609) {
                mJsonObject.put("type", type);
                mJsonObject.put("mUserId", mAudienceId1);
                mJsonObject.put("mUserName", mAudienceName);
                mJsonObject.put("mPicture", mAudiencePicture);
                mJsonObject.put("mGender", mAudienceGender);
                mJsonObject.put("mRoomId", mChannelId);
                mJsonObject.put("mRoomName", mRoomName);
                mJsonObject.put("mRoomPicture", mRoomPicture);
                mJsonObject.put("mToken", mToken);
            } else if (type == 610) {
                mJsonObject.put("type", type);
                mJsonObject.put("mUserId", mAudienceId1);
                mJsonObject.put("mUserName", mAudienceName);
                mJsonObject.put("mPicture", mAudiencePicture);
                mJsonObject.put("mGender", mAudienceGender);
                mJsonObject.put("mRoomId", mChannelId);
                mJsonObject.put("mRoomName", mRoomName);
                mJsonObject.put("mRoomPicture", mRoomPicture);
                mJsonObject.put("mToken", mToken);
            } else if (type == 612) {
                mJsonObject.put("type", type);
                mJsonObject.put("mUserId", mAudienceId1);
                mJsonObject.put("mUserName", mAudienceName);
                mJsonObject.put("mPicture", mAudiencePicture);
                mJsonObject.put("mGender", mAudienceGender);
                mJsonObject.put("mRoomId", mChannelId);
                mJsonObject.put("mRoomName", mRoomName);
                mJsonObject.put("mRoomPicture", mRoomPicture);
            } else if (type == 613) {
                mJsonObject.put("type", type);
                mJsonObject.put("mUserId", mAudienceId1);
                mJsonObject.put("mUserName", mAudienceName);
                mJsonObject.put("mPicture", mAudiencePicture);
                mJsonObject.put("mGender", mAudienceGender);
                mJsonObject.put("mRoomId", mChannelId);
                mJsonObject.put("mRoomName", mRoomName);
                mJsonObject.put("mRoomPicture", mRoomPicture);
            }
        } catch (JSONException exception) {
            // A JSONException is only printed, and sending goes on with whatever keys were added
            // before the failure.
            exception.printStackTrace();
        }
        //设置自定义通知内容
        mCustomNotification.setContent(mJsonObject.toString());
        // Sent without a callback, so the outcome of delivery is not observed here.
        NIMClient.getService(MsgService.class).sendCustomNotification(mCustomNotification);
    }

    /**
     * Registers or removes mNotificationObserver for custom notifications; register and unregister
     * must pass the same field.
     */
    private void receiveNotification(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(mNotificationObserver,
                register);
    }

    /**
     * Returns the remaining temporary-kick time as hour and minute text, or "" when none is stored
     * or it has run out. Example: a stored 7500 s with 300 s elapsed leaves 7200 s, which is 120
     * minutes and 2 hours with 0 left over, giving "2小时".
     */
    private String getKickDurationTime() {
        int kickTempDuration = PreferencesUtils.getInt(HouseSangTempActivity.this,
                "TIME_KICK_TEMP_DURATION", -1);
        // -1 is the stored marker for no active kick, the same value the expiry branch writes
        // back.
        if (kickTempDuration == -1) {
            return "";
        } else {
            long kickLast = PreferencesUtils.getLong(HouseSangTempActivity.this,
                    "TIME_KICK_CURRENT_LAST");
            // Elapsed milliseconds are turned into whole seconds before subtracting; the int cast
            // truncates, so 2.9 s counts as 2.
            int time = kickTempDuration - (int) ((System.currentTimeMillis() - kickLast) / 1000);
            if (time > 0) {
                // The remaining time and a new timestamp are saved on every call, so the next call
                // measures only from now.
                PreferencesUtils.putInt(HouseSangTempActivity.this, "TIME_KICK_TEMP_ROOM", mKickRoom);
                PreferencesUtils.putInt(HouseSangTempActivity.this, "TIME_KICK_TEMP_DURATION", time);
                PreferencesUtils.putLong(HouseSangTempActivity.this, "TIME_KICK_CURRENT_LAST", System.currentTimeMillis());
                // Example: 4000 s gives 66 minutes, 1 hour and 6 minutes left, so the result is
                // "1小时6分钟"; under 60 s gives "0分钟".
                int totalMinutes = time / 60;
                int totalHours = totalMinutes / 60;
                int totalLastMinutes = totalMinutes - (totalHours * 60);
                if (totalHours == 0) {
                    return totalMinutes + "分钟";
                } else if (totalLastMinutes > 0) {
                    return totalHours + "小时" + totalLastMinutes + "分钟";
                } else {
                    return totalHours + "小时";
                }
            } else {
                // Expiry resets all three keys to -1, so later calls return "" at once.
                PreferencesUtils.putInt(HouseSangTempActivity.this, "TIME_KICK_TEMP_ROOM", -1);
                PreferencesUtils.putInt(HouseSangTempActivity.this, "TIME_KICK_TEMP_DURATION", -1);
                PreferencesUtils.putLong(HouseSangTempActivity.this, "TIME_KICK_CURRENT_LAST", -1l);
            }
        }
        // Reached only after the expiry branch has cleared the stored values.
        return "";
    }

    /**
     * 设置或取消聊天室管理员。
     */
    private void markChatRoomManager(final boolean isAdd, final int mUserId) {
        // Granting shows a toast on success; revoking instead chains markNormalMember(false, id),
        // whose success shows the revoke toast, so a revoke makes two service calls.
        NIMClient.getService(ChatRoomService.class).markChatRoomManager(isAdd,
                new MemberOption(mInRoomReturnBean.mChatRoom, "" + mUserId))
                .setCallback(new RequestCallback<ChatRoomMember>() {
                    @Override
                    public void onSuccess(ChatRoomMember param) {
                        Log.e("2425", "markChatRoomManager=====onSuccess: ");
                        if (isAdd) {
                            ToastUtils.showShort(HouseSangTempActivity.this, "设置管理员成功....");
                        } else {
                            markNormalMember(false, mUserId);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("2425", "markChatRoomManager=====onFailed: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("2425", "markChatRoomManager=====onException: " + exception.getMessage());
                        ToastUtils.showShort(HouseSangTempActivity.this, exception.getMessage());
                    }
                });
    }


    /**
     * Sets or clears normal-member status for the account; it shows a toast only on clearing,
     * which is the path used by markChatRoomManager's revoke.
     */
    private void markNormalMember(final boolean isAdd, final int mUserId) {
        NIMClient.getService(ChatRoomService.class).markNormalMember(isAdd,
                new MemberOption(mInRoomReturnBean.mChatRoom, "" + mUserId))
                .setCallback(new RequestCallback<ChatRoomMember>() {
                    @Override
                    public void onSuccess(ChatRoomMember param) {
                        Log.e("2425", "markNormalMember=====onSuccess: ");
                        if (!isAdd) {
                            ToastUtils.showShort(HouseSangTempActivity.this, "取消管理员成功....");
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("2425", "markNormalMember=onFailed: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("2425", "markNormalMember=onException: " + exception.getMessage());
                        ToastUtils.showShort(HouseSangTempActivity.this, exception.getMessage());
                    }
                });
    }

    /**
     * The mute flag is always true and mTime is passed as the duration; the toast uses the mute
     * wording when mTime > 0 and the lifted wording otherwise. Example: 600 gives the muted text
     * and 0 gives the unmuted text.
     */
    private void markChatRoomTempMute(final InFansReturnBean mInFansReturnBean, final int mTime) {
        MemberOption mOption = new MemberOption(mInRoomReturnBean.mChatRoom, "" + mInFansReturnBean.mId);
        NIMClient.getService(ChatRoomService.class).markChatRoomTempMute(true, mTime, mOption)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        Log.e("2425", "markChatRoomTempMute=onSuccess: ");
                        ToastUtils.showShort(HouseSangTempActivity.this, mInFansReturnBean.mName + (mTime > 0 ? "已被禁言" : "已被解禁"));
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("2425", "markChatRoomTempMute=onFailed: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("2425", "markChatRoomTempMute=onException: " + exception.getMessage());
                        ToastUtils.showShort(HouseSangTempActivity.this, exception.getMessage());
                    }
                });
    }

    /*
     * 接收聊天室的消息
     * */
    private void incomingChatRoomMsg(boolean register) {
        // Registers or removes the incomingChatRoomMsg observer; the same field is used both ways
        // so the two calls pair up.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg,
                register);
    }

    /**
     * Removes a singer from the queue. If that singer was at the head, the client rejoins the
     * channel with the singer's token, then the role passes to the next entry or the host-song
     * state is cleared.
     */
    private void yunOutSing(YunInnerSingReturnBean mYunInnerSingReturnBean) {
        int mUserId = mYunInnerSingReturnBean.mId;
        // An empty queue skips all removal and goes straight to dealSingFuture.
        if (mInFansReturnBeansSing.size() > 0) {
            if (mInFansReturnBeansSing.get(0).mId == mUserId) {
                // switch back to the audience role
                mRtcEngine.setClientRole(2);
                // The channel name is mChannelId as text and the uid is the leaving singer's id.
                mRtcEngine.joinChannel(mYunInnerSingReturnBean.mMToken, "" + mChannelId, "CHANNEL_EXTRA", mUserId);
                // Every entry with this id is removed, not only index 0, so duplicates are cleared
                // too.
                Iterator<InFansReturnBean> iterator = mInFansReturnBeansSing.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().mId == mUserId) {
                        iterator.remove();
                    }
                }
                // Example: queue [A, B] with A leaving gives [B], and B is set as broadcaster;
                // queue [A] gives [], which closes the timer and clears the host song with empty
                // strings and 0.
                if (mInFansReturnBeansSing.size() > 0) {
                    setBroadcaster(mInFansReturnBeansSing.get(0));
                } else {
                    closeTimer(0);
                    mUpRoomHostSongPresenter.upRoomHostSong(mChannelId, "", "", 0);
                }
            } else {
                // A non-head singer is removed without any change to the RTC role or the current
                // song.
                Iterator<InFansReturnBean> iterator = mInFansReturnBeansSing.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().mId == mUserId) {
                        iterator.remove();
                    }
                }
            }

        }
        // Runs after every removal path, including the empty-queue case.
        dealSingFuture();
    }

    /**
     * Adds a singer or refreshes an existing entry's song. The first singer into an empty queue
     * becomes broadcaster, and a repeat entry at the head that matches userId restarts local
     * playback.
     */
    private void yunInSing(YunInnerSingReturnBean mYunInnerSingReturnBean) {
        int mUserId = mYunInnerSingReturnBean.mId;
        int mIsInSingTemp;
        // mIsInSingTemp is 1 only when the queue was empty before this call.
        if (mInFansReturnBeansSing.size() == 0) {
            mIsInSingTemp = 1;
        } else {
            mIsInSingTemp = 0;
        }
        int mIsInSing;
        // mIsInSing becomes 1 when the id is already queued; each matching entry gets the new
        // lyrics, song name and song URL.
        if (mInFansReturnBeansSing.size() > 0) {
            mIsInSing = 0;
            for (int i = 0; i < mInFansReturnBeansSing.size(); i++) {
                if (mInFansReturnBeansSing.get(i).mId == mUserId) {
                    mInFansReturnBeansSing.get(i).mLrc = mYunInnerSingReturnBean.mMLrc;
                    mInFansReturnBeansSing.get(i).mSongName = mYunInnerSingReturnBean.mMSongName;
                    mInFansReturnBeansSing.get(i).mSongUrl = mYunInnerSingReturnBean.mMSongUrl;
                    mIsInSing = 1;
                }
            }
        } else {
            mIsInSing = 0;
        }
        InFansReturnBean bean = null;
        // A new bean is built and appended when the singer was not queued. Example: for queue [A],
        // B arriving gives [A, B]; for an empty queue, A arriving gives [A].
        if (mIsInSing == 0 || mIsInSingTemp != 0) {
            bean = getInFansReturnBean(mYunInnerSingReturnBean.mId, mYunInnerSingReturnBean.mName, mYunInnerSingReturnBean.mGender, mYunInnerSingReturnBean.mLevel, mYunInnerSingReturnBean.mVipLevel, mYunInnerSingReturnBean.mPicture, mYunInnerSingReturnBean.mStyle, mYunInnerSingReturnBean.mRole, mYunInnerSingReturnBean.mMToken, mYunInnerSingReturnBean.mMHonor);
            bean.mLrc = mYunInnerSingReturnBean.mMLrc;
            bean.mSongName = mYunInnerSingReturnBean.mMSongName;
            bean.mSongUrl = mYunInnerSingReturnBean.mMSongUrl;
            mInFansReturnBeansSing.add(bean);
        }
        // Only a singer who arrives into an empty queue becomes broadcaster here; otherwise bean
        // can be null and this branch is skipped.
        if (mIsInSingTemp != 0) {
            setBroadcaster(bean);
        }
        // For a singer already queued, playback restarts only when that singer is at index 0 and
        // equals userId.
        if (mIsInSing != 0) {
            if (mInFansReturnBeansSing.get(0).mId == mUserId) {
                if (mUserId == userId) {
                    // Old lyrics, the host test observer and the timer are cleared before showSing
                    // and initSong load the refreshed song.
                    mPlayStatus = -1;
                    if (mLrcView != null) {
                        mLrcView.setLrc(null);
                    }
                    if (mDisposableObserverTestHost != null) {
                        mDisposableObserverTestHost.dispose();
                    }
                    finishTimer();
                    showSing(mInFansReturnBeansSing.get(0));
                    // Reports the "shangmai1" task for this user with 0 before the song is
                    // started.
                    mDoTaskPresenter.doTask(userId, "shangmai1", 0);
                    initSong(mInFansReturnBeansSing.get(0).mLrc, mInFansReturnBeansSing.get(0).mSongUrl);
                }
            }
        }
        // Runs after every path through the method.
        dealSingFuture();
    }

    private void yunOutRoom(YunOutRoomReturnBean mYunOutRoomReturnBean) {
        // The operator arrives as text and is parsed to an int; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException before leaveHouseChannel runs.
        int mOperatorId = Integer.parseInt(mYunOutRoomReturnBean.mData.mOperator);
        leaveHouseChannel(mOperatorId);
    }

}
