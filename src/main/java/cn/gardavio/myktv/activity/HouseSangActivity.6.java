package cn.gardavio.myktv.activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.InRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.YunInnerSingReturnBean;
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
import cn.gardavio.myktv.mvp.presnenters.impl.BanRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.UpRoomHostSongPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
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
import com.netease.nimlib.sdk.util.Entry;
import io.agora.rtc.RtcEngine;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Room screen tying the NIM chat room (members, queue, custom notifications, kick, mute) to the
 * Agora voice channel used by the singing queue.
 */
public class HouseSangActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView,
        IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView,
        IBlackUserView, IRedPacketView, ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView,
        IActivityRechargeView, IUpdateRoomUserCntView, IUpRoomHostSongView, IDoTaskView, IFinishTaskView,
        IGetRoomGiftsView, IAddSongTimeView {
    /**
     * Singing queue; index 0 is the current singer.
     */
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();
    private RtcEngine mRtcEngine;
    private InRoomReturnBean mInRoomReturnBean;
    /**
     * -1 until a channel is assigned; it is passed as text for the Agora channel name.
     */
    private int mChannelId = -1;
    /**
     * 150 caps the members returned per query for managers and guests.
     */
    private int pageIndexManager = 0, pageSizeManager = 150, pageIndexGuest = 0, pageSizeGuest = 150;
    TextView mTvSangFansOnline;
    private Long mPlayerTime;
    private List<InFansReturnBean> mListFansAudience;
    private BanRoomPresenter mBanRoomPresenter;
    private int mKickRoom;
    private UpRoomHostSongPresenter mUpRoomHostSongPresenter;

    private void pollQueue(int id) {
        // The queue key is the user id as text.
        NIMClient.getService(ChatRoomService.class).pollQueue(mInRoomReturnBean.mChatRoom,"" + id).setCallback(new RequestCallback<Entry<String, String>>() {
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
    private void deleteQueue() {
        NIMClient.getService(ChatRoomService.class).dropQueue(mInRoomReturnBean.mChatRoom).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // banRoom is called only once the queue is dropped; a failed drop skips it.
                Log.e("2425", "deleteQueue=onSuccess: ");
                //队列清空后以当前用户调用banRoom接口
                int channelId = mInRoomReturnBean.mChannelId;
                int userId = PreferencesUtils.getInt(HouseSangActivity.this, "ID");
                mBanRoomPresenter.banRoom(channelId, userId, 0);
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
    private void updateMyRoomRole() {
        ChatRoomMemberUpdate update = new ChatRoomMemberUpdate();

        //更新昵称
        update.setNick(mInRoomReturnBean.mName);
        //更新头像
        update.setAvatar(mInRoomReturnBean.mPicture);
        update.setNeedSave(true);

        // These keys are what addGuest reads back from each member's extension; id, gender, level,
        // vipLevel and role must stay integer-valued, because addGuest passes them to
        // Integer.parseInt.
        Map<String, Object> map = new HashMap<>();
        map.put("id", mInRoomReturnBean.mId);
        map.put("name", mInRoomReturnBean.mName);
        map.put("picture", mInRoomReturnBean.mPicture);
        map.put("gender", mInRoomReturnBean.mGender);
        map.put("style", mInRoomReturnBean.mStyle);
        map.put("level", mInRoomReturnBean.mLevel);
        map.put("vipLevel", mInRoomReturnBean.mVipLevel);
        map.put("role", mInRoomReturnBean.mRole);

        update.setExtension(map);

        NIMClient.getService(ChatRoomService.class).updateMyRoomRole(mInRoomReturnBean.mChatRoom,
                update, true, map).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.e("2425", "updateMyRoomRole===onSuccess: ");
                // Members are fetched only after the own role update succeeds; a failure leaves
                // the list as it is, and an exception closes the activity.
                fetchRoomMembers();
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "onFailed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "onException: " + exception.getMessage());
                ToastUtils.showShort(HouseSangActivity.this, exception.getMessage());
                finish();
            }
        });
    }
    private void fetchRoomMembers() {
        //分页获取房间成员列表:先固定成员,再游客
        addManager();
    }
    //同步固定成员的状态
    private void addManager() {
        // Runs before addGuest and only refreshes entries already in mListFansAudience; it adds
        // nobody. onResult is reached on success and failure alike, so addGuest always follows.
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(mInRoomReturnBean.mChatRoom,
                MemberQueryType.NORMAL, pageIndexManager, pageSizeManager).setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
            @Override
            public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                //同步在线状态isOnline, 禁言状态isTempMuted和禁言时长getTempMuteDuration
                if (result != null && result.size() > 0) {
                    for (ChatRoomMember member : result) {
                        Map<String, Object> mExtension = member.getExtension();
                        if (mExtension != null) {
                            Log.e("2425", "addManager=onResult=mExtension: " + mExtension);
                            String mId = String.valueOf(mExtension.get("id"));
                            // Matching is by the id as text; an extension without "id" yields
                            // "null" and matches no entry.
                            for (int i = 0; i < mListFansAudience.size(); i++) {
                                if (("" + mListFansAudience.get(i).mId).equals(mId)) {
                                    boolean mOnline = member.isOnline();
                                    mListFansAudience.get(i).mOnline = mOnline;
                                    boolean mTempMuted = member.isTempMuted();
                                    mListFansAudience.get(i).mTempMuted = mTempMuted;
                                    long mTempMuteDuration = member.getTempMuteDuration();
                                    mListFansAudience.get(i).mTempMuteDuration = mTempMuteDuration;
                                }
                            }
                        }
                    }
                }
                //获取固定成员后添加游客
                addGuest();
            }
        });
    }
    //添加游客
    private void addGuest() {
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(mInRoomReturnBean.mChatRoom,
                MemberQueryType.GUEST, pageIndexGuest, pageSizeGuest).setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
            @Override
            public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                // mListFansAudience must be set before fetchRoomMembers runs, since both callbacks
                // read it directly.
                Log.e("2425", "All=begin==onResult=mListFansAudience: " + mListFansAudience.size());
                //取出扩展资料以及在线状态isOnline, 禁言状态isTempMuted和禁言时长getTempMuteDuration
                if (result != null && result.size() > 0) {
                    for (ChatRoomMember member : result) {
                        int mId;
                        String mName, mPicture, mStyle;
                        int mGender;
                        int mLevel;
                        int mVipLevel;
                        int mRole;
                        int mRoleComing;
                        Map<String, Object> mExtension = member.getExtension();
                        if (mExtension != null) {
                            Log.e("2425", "addGuest=onResult=mExtension: " + mExtension);
                            // A missing key becomes the string "null", and Integer.parseInt then
                            // throws, ending this callback before the count below is set.
                            mId = Integer.parseInt(String.valueOf(mExtension.get("id")));
                            mName = String.valueOf(mExtension.get("name"));
                            mPicture = String.valueOf(mExtension.get("picture"));
                            mGender = Integer.parseInt(String.valueOf(mExtension.get("gender")));
                            mStyle = String.valueOf(mExtension.get("style"));
                            mLevel = Integer.parseInt(String.valueOf(mExtension.get("level")));
                            mVipLevel = Integer.parseInt(String.valueOf(mExtension.get("vipLevel")));
                            mRole = Integer.parseInt(String.valueOf(mExtension.get("role")));
                            mRoleComing = mInRoomReturnBean.mRole;
                            InFansReturnBean bean = new InFansReturnBean();
                            bean.mId = mId;
                            bean.mName = mName;
                            bean.mPicture = mPicture;
                            bean.mGender = mGender;
                            bean.mStyle = mStyle;
                            bean.mLevel = mLevel;
                            bean.mVipLevel = mVipLevel;
                            bean.mRole = mRole;
                            bean.mRoleComing = mRoleComing;
                            boolean mOnline = member.isOnline();
                            bean.mOnline = mOnline;
                            boolean mTempMuted = member.isTempMuted();
                            bean.mTempMuted = mTempMuted;
                            long mTempMuteDuration = member.getTempMuteDuration();
                            bean.mTempMuteDuration = mTempMuteDuration;
                            // Each run appends every guest returned, after the entries refreshed
                            // in addManager.
                            mListFansAudience.add(bean);
                        }
                    }
                }
                //获取全部完毕更新UI
                mTvSangFansOnline.setText(mListFansAudience.size() + "");
                Log.e("2425", "All=end==onResult=mListFansAudience: " + mListFansAudience.size());
            }
        });
    }
    //注册或注销被踢出房间的观察者
    private void observeKickOutEvent(boolean register) {
        // Registering with true must be matched by a call with false on the same observer field to
        // stop delivery.
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
    }
    //踢人IM有关应用
    private void kickMember(InFansReturnBean inFansReturnBean, Map<String, Object> map) {
        // The member account is the user id as text; map is passed along with the kick.
        NIMClient.getService(ChatRoomService.class).kickMember(mInRoomReturnBean.mChatRoom,
                "" + inFansReturnBean.mId, map).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.e("2425", "onSuccess: ");
                ToastUtils.showShort(HouseSangActivity.this, inFansReturnBean.mName + "已被踢出房间");
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "onFailed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "onException: " + exception.getMessage());
                ToastUtils.showShort(HouseSangActivity.this, exception.getMessage());
            }
        });
    }
    //向他人发送自定义通知,内容随类型type而定
    private void sendNotification(int userId, String mManagerName, String mSongName, int roomId,
                                  String mCharRoom, String mToken, int mType, int mUserId,
                                  String mUserName, String mPicture, int mGender, String mRoomName,
                                  String mRoomPicture, int type) {
        CustomNotification notification = new CustomNotification();
        // userId is the recipient account; for 606 and 607 it is also written into the content.
        notification.setSessionId("" + userId);
        notification.setSessionType(SessionTypeEnum.P2P);
        JSONObject object = new JSONObject();
        try {
            // The type picks which fields go into the JSON; any other type sends an empty object.
            // Types 606 and 607 use the keys userId and roomId, the others mUserId and mRoomId, so
            // the receiver must read the keys that belong to each type.
            if (type == 606) {
                object.put("type", type);
                object.put("mManagerName", mManagerName);
                object.put("mSongName", mSongName);
                object.put("userId", userId);
                object.put("roomId", roomId);
                object.put("mCharRoom", mCharRoom);
                object.put("mToken", mToken);
            } else if (type == 607) {
                object.put("type", type);
                object.put("userId", userId);
                object.put("roomId", roomId);
                object.put("mCharRoom", mCharRoom);
                object.put("mToken", mToken);
            } else if (type == 608) {
                object.put("type", type);
                object.put("mUserId", mUserId);
                object.put("mUserName", mUserName);
                object.put("mRoomId", roomId);
                object.put("mRoomName", mRoomName);
                object.put("mRoomPicture", mRoomPicture);
            } else if (type == 609) {
                object.put("type", type);
                object.put("mUserId", mUserId);
                object.put("mUserName", mUserName);
                object.put("mPicture", mPicture);
                object.put("mGender", mGender);
                object.put("mRoomId", roomId);
                object.put("mRoomName", mRoomName);
                object.put("mRoomPicture", mRoomPicture);
                object.put("mToken", mToken);
            } else if (type == 610) {
                object.put("type", type);
                object.put("mUserId", mUserId);
                object.put("mUserName", mUserName);
                object.put("mPicture", mPicture);
                object.put("mGender", mGender);
                object.put("mRoomId", roomId);
                object.put("mRoomName", mRoomName);
                object.put("mRoomPicture", mRoomPicture);
                object.put("mToken", mToken);
            } else if (type == 612) {
                object.put("type", type);
                object.put("mUserId", mUserId);
                object.put("mUserName", mUserName);
                object.put("mPicture", mPicture);
                object.put("mGender", mGender);
                object.put("mRoomId", roomId);
                object.put("mRoomName", mRoomName);
                object.put("mRoomPicture", mRoomPicture);
            } else if (type == 613) {
                object.put("type", type);
                object.put("mUserId", mUserId);
                object.put("mUserName", mUserName);
                object.put("mPicture", mPicture);
                object.put("mGender", mGender);
                object.put("mRoomId", roomId);
                object.put("mRoomName", mRoomName);
                object.put("mRoomPicture", mRoomPicture);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        notification.setContent(object.toString());
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }
    //接收其他人的消息通知
    private void receiveNotification(boolean register) {
        // Same pairing as the kick observer: true to start, false with the same observer to stop.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(mNotificationObserver, register);
    }
    //获取踢人的倒计时
    private String getKickDurationTime() {
        // -1 marks that no kick countdown is active, and then an empty string is returned.
        int mKickDuration = PreferencesUtils.getInt(this, "TIME_KICK_TEMP_DURATION", -1);
        if (mKickDuration == -1) {
            //默认不显示倒计时
            return "";
        } else {
            long mKickCurrentLast = PreferencesUtils.getLong(this, "TIME_KICK_CURRENT_LAST");
            // Seconds passed since the countdown was last saved; the saved duration minus this is
            // what remains. Example: 3900 saved 300 s ago leaves 3600.
            int second = (int) ((System.currentTimeMillis() - mKickCurrentLast) / 1000);
            int duration = mKickDuration - second;
            if (duration > 0) {
                //仍有剩余时间,保存剩余时长
                PreferencesUtils.putInt(this, "TIME_KICK_TEMP_ROOM", mKickRoom);
                // Duration and timestamp are rewritten together so the next call measures from
                // now; updating only one would subtract the same interval twice.
                PreferencesUtils.putInt(this, "TIME_KICK_TEMP_DURATION", duration);
                //记录本次计算的时间点
                PreferencesUtils.putLong(this, "TIME_KICK_CURRENT_LAST", System.currentTimeMillis());
                // Whole minutes, rounded down, are split into hours and minutes. Example: 3960 s
                // gives min 66, hour 1, minute 6, shown as "1小时6分钟"; 3600 s gives "1小时"; under 60
                // s gives "0分钟".
                int min = duration / 60;
                //小时
                int hour = min / 60;
                //分钟
                int minute =min - hour * 60;
                if (hour == 0) {
                    return min + "分钟";
                }
                if (minute > 0) {
                    return hour + "小时" + minute + "分钟";
                } else {
                    return hour + "小时";
                }
            } else {
                //剩余时间已到,清除记录
                PreferencesUtils.putInt(this, "TIME_KICK_TEMP_ROOM", -1);
                PreferencesUtils.putInt(this, "TIME_KICK_TEMP_DURATION", -1);
                PreferencesUtils.putLong(this, "TIME_KICK_CURRENT_LAST", -1);
            }
        }
        return "";
    }
    //设置与取消管理员
    private void markChatRoomManager(boolean isManager, int id) {
        NIMClient.getService(ChatRoomService.class).markChatRoomManager(isManager,
                new MemberOption(mInRoomReturnBean.mChatRoom, id + "")).setCallback(new RequestCallback<ChatRoomMember>() {
            @Override
            public void onSuccess(ChatRoomMember param) {
                Log.e("2425", "markChatRoomManager=====onSuccess: ");
                // Removing a manager takes two calls, this one and then markNormalMember(false);
                // the removal toast appears only after both succeed.
                if (isManager) {
                    ToastUtils.showShort(HouseSangActivity.this, "设置管理员成功....");
                } else {
                    //取消管理员后还需取消普通成员身份
                    markNormalMember(false, id);
                }
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "markChatRoomManager=====onFailed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "markChatRoomManager=====onException: " + exception.getMessage());
                ToastUtils.showShort(HouseSangActivity.this, exception.getMessage());
            }
        });
    }
    //设置与取消普通成员
    private void markNormalMember(boolean normal, int id) {
        NIMClient.getService(ChatRoomService.class).markNormalMember(normal, new MemberOption(
                mInRoomReturnBean.mChatRoom, "" + id)).setCallback(new RequestCallback<ChatRoomMember>() {
            @Override
            public void onSuccess(ChatRoomMember param) {
                Log.e("2425", "markNormalMember=====onSuccess: ");
                // Only the removal path shows a toast; setting a normal member succeeds silently.
                if (!normal) {
                    ToastUtils.showShort(HouseSangActivity.this, "取消管理员成功....");
                }
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "markNormalMember=onFailed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "markNormalMember=onException: " + exception.getMessage());
                ToastUtils.showShort(HouseSangActivity.this, exception.getMessage());
            }
        });
    }
    //成员禁言与解禁
    private void markChatRoomTempMute(InFansReturnBean mInFansReturnBean, int mDuration) {
        MemberOption option = new MemberOption(mInRoomReturnBean.mChatRoom, "" + mInFansReturnBean.mId);
        NIMClient.getService(ChatRoomService.class).markChatRoomTempMute(true, mDuration, option).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.e("2425", "markChatRoomTempMute=onSuccess: ");
                // Toast wording follows mDuration alone: positive reads as muted, zero or below as
                // unmuted.
                ToastUtils.showShort(HouseSangActivity.this, mInFansReturnBean.mName
                        + (mDuration > 0 ? "已被禁言" : "已被解禁"));
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "markChatRoomTempMute=onFailed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "markChatRoomTempMute=onException: " + exception.getMessage());
                ToastUtils.showShort(HouseSangActivity.this, exception.getMessage());
            }
        });
    }
    //观察聊天室消息的到来
    private void incomingChatRoomMsg(boolean register) {
        // Same pairing as the other observers: true to start, false with the same observer to
        // stop.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, register);
    }
    //为当前歌曲点赞延长播放时间
    private void thumbAddSongTime(int duration) {
        // mPlayerTime is a Long and is unboxed here, so it must be set before the first call.
        mPlayerTime += duration;
    }
    //翻唱结束
    private void yunOutSing(YunInnerSingReturnBean yunInnerSingReturnBean) {
        // The head of mInFansReturnBeansSing is the current singer. Example: with queue [5, 8, 9]
        // and id 5, this client turns audience, 5 is removed and 8 starts; with queue [8, 5] and
        // id 5, only 5 is removed.
        int mId = yunInnerSingReturnBean.mId;
        if (mInFansReturnBeansSing.size() > 0) {
            if (mInFansReturnBeansSing.get(0).mId == mId) {
                //切换为观众,关闭麦克风
                mRtcEngine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
                mRtcEngine.joinChannel(yunInnerSingReturnBean.mMToken, "" + mChannelId, "CHANNEL_EXTRA", mId);
                //删除
                Iterator<InFansReturnBean> iterator = mInFansReturnBeansSing.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().mId == mId) {
                        iterator.remove();
                    }
                }
                if (mInFansReturnBeansSing.size() > 0) {
                    //不为0便开启下一个翻唱
                    setBroadcaster(mInFansReturnBeansSing.get(0));
                } else {
                    //为0便关闭计时并清空房主歌曲
                    closeTimer(0L);
                    // With the queue empty, the timer stops and the host song is cleared with
                    // empty strings and 0.
                    mUpRoomHostSongPresenter.upRoomHostSong(mChannelId, "", "", 0);
                }
            } else {
                //删除
                Iterator<InFansReturnBean> iterator = mInFansReturnBeansSing.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().mId == mId) {
                        iterator.remove();
                    }
                }
            }
        }
        // Runs on every call, even when the queue was already empty.
        dealSingFuture();
    }
}
