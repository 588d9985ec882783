/*
 * Hosts a karaoke room screen that reacts to two NetEase IM event streams and drives an Agora
 * voice channel from them. The custom-notification observer handles control messages: it switches
 * the user between broadcaster and audience roles, joins the channel, reports the host song, and
 * opens call-link prompts. The chat-room observer handles each incoming message in three
 * independent passes: an attach-string JSON pass for room and queue events, a remote-extension
 * pass for chat rows, horns, red packets, gifts and playback sync, and a notification-attachment
 * pass for member and manager changes. Both observers share and overwrite fields such as userId,
 * mChannelId, mInRoomReturnBean and the player-sync state.
 */
package cn.gardavio.myktv.activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import cn.gardavio.myktv.adapter.HouseSangAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.gift.HorizontalPageLayoutManager;
import cn.gardavio.myktv.gift.PagingItemDecoration;
import cn.gardavio.myktv.gift.PagingScrollHelper;
import cn.gardavio.myktv.mvp.entity.ActivityIndexReturnBean;
import cn.gardavio.myktv.mvp.entity.ChatCloseMouthReturnBean;
import cn.gardavio.myktv.mvp.entity.GiftSendReturnBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnAutoBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.InRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.RedPacketItemBean;
import cn.gardavio.myktv.mvp.entity.TaskOuterReturnBean;
import cn.gardavio.myktv.mvp.entity.YunInRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.YunOutRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.YunOuterSingReturnBean;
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
import cn.gardavio.myktv.mvp.presnenters.impl.UpRoomHostSongPresenter;
import cn.gardavio.myktv.utils.ConverUtil;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间唱歌页面
 */
public class HouseSangTempActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView, IBlackUserView, IRedPacketView, ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView, IUpRoomHostSongView, IDoTaskView, IFinishTaskView, IGetRoomGiftsView {

    /**
     * Adapter that renders mList; each branch that appends a row to mList calls
     * notifyDataSetChanged on it straight after.
     */
    private HouseSangAdapter mHouseSangAdapter;
    /**
     * Overwritten by every 606/607 notification and used as the Agora uid; the player-sync branch
     * compares it with the sender's mId to skip this user's own sync messages.
     */
    private int userId;
    /**
     * Chat rows shown by mHouseSangAdapter; rows are appended for remote-extension types 8, 9, 10,
     * 109 and 110.
     */
    private List<InFansReturnAutoBean> mList = new ArrayList<>();
    /**
     * Must be non-null before a 606/607 notification arrives, because its mChatRoom and mToken are
     * assigned in place; if it is null, the NullPointerException is caught and the notification is
     * dropped.
     */
    private InRoomReturnBean mInRoomReturnBean;
    /**
     * Agora engine; the notification handler always sets the client role before calling
     * joinChannel.
     */
    private RtcEngine mRtcEngine;
    /**
     * Stays -1 until a 606/607 notification supplies roomId; its decimal text is the Agora channel
     * name.
     */
    private int mChannelId = -1;
    private boolean mSendSong = false;
    /**
     * Collects the sender id of each horn-style message of types 5, 6, 7, 14 and 15, one entry per
     * message, so duplicates are kept.
     */
    private List<Integer> mListTrumpet = new ArrayList<>();
    /**
     * Call-link prompt dialog; it is dismissed before a 612 or 613 tip is shown, and the null
     * check covers the case where it was never created.
     */
    private CommonDialog mCommonDialogPhone;

    /**
     * Used only by the 606 branch to report the song the new broadcaster will sing.
     */
    private UpRoomHostSongPresenter mUpRoomHostSongPresenter;

    //房间内非歌曲类的设置呀等啥的广播的消息
    Observer<CustomNotification> mNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            String content = customNotification.getContent();
            try {
                JSONObject obj = new JSONObject(content);
                // getInt throws JSONException when "type" is missing or not numeric; the catch
                // below then drops the whole notification.
                int mType = obj.getInt("type");
                //上麦下麦接收消息   606  607
                if (mType == 606 || mType == 607) {
                    userId = obj.getInt("userId");
                    mChannelId = obj.getInt("roomId");
                    // Reads the key "mCharRoom" and stores it into mChatRoom, replacing the value
                    // that came with the room entry.
                    mInRoomReturnBean.mChatRoom = obj.getString("mCharRoom");
                    mInRoomReturnBean.mToken = obj.getString("mToken");
                    Log.e("2425", "onEvent=mType: " + mType);
                    Log.e("2425", "onEvent=userId: " + userId);
                    Log.e("2425", "onEvent=mChannelId: " + mChannelId);
                    Log.e("2425", "onEvent=mInRoomReturnBean.mChatRoom: " + mInRoomReturnBean.mChatRoom);
                    if (mType == 606) {
                        String mUserName = obj.getString("mManagerName");
                        String mSongName = obj.getString("mSongName");
                        // 1: broadcaster
                        mRtcEngine.setClientRole(1);
                        // The channel name is mChannelId as text, so roomId 42 joins channel "42";
                        // the uid passed is the userId just read.
                        mRtcEngine.joinChannel(mInRoomReturnBean.mToken, mChannelId + "", "CHANNEL_EXTRA", userId);
                        // Only a 606 reports the host song, passing the manager name and song name
                        // read from the same JSON.
                        mUpRoomHostSongPresenter.upRoomHostSong(mChannelId, mUserName, mSongName, userId);
                    } else if (mType == 607) {
                        // 2: audience
                        mRtcEngine.setClientRole(2);
                        mRtcEngine.joinChannel(mInRoomReturnBean.mToken, mChannelId + "", "CHANNEL_EXTRA", userId);
                    }
                }
                //收到请求连麦消息
                else if (mType == 609) {
                    // Caller details for an incoming link request; all five are required, and any
                    // missing key aborts through the catch.
                    int mUserId = obj.getInt("mUserId");
                    String mUserName = obj.getString("mUserName");
                    String mPicture = obj.getString("mPicture");
                    int mGender = obj.getInt("mGender");
                    String mToken = obj.getString("mToken");

                    // A 609 request records 611 in mTypePhone, while a 610 invite records 610, so
                    // later readers of mTypePhone see 611 and never 609.
                    mTypePhone = 611;
                    initPhoning(mUserId, mUserName, mPicture, mGender, mToken);
                }
                //收到主动邀请连麦消息
                else if (mType == 610) {
                    int mUserId = obj.getInt("mUserId");
                    String mUserName = obj.getString("mUserName");
                    String mPicture = obj.getString("mPicture");
                    int mGender = obj.getInt("mGender");
                    String mToken = obj.getString("mToken");

                    mTypePhone = 610;
                    initPhoning(mUserId, mUserName, mPicture, mGender, mToken);
                }
                //连麦提示
                else if (mType == 612) {
                    // Closes any open call prompt first, so the tip does not stack on top of it.
                    if (mCommonDialogPhone != null) {
                        mCommonDialogPhone.dismiss();
                    }

                    initPhoneTip(mType);
                }
                //连线提示
                else if (mType == 613) {
                    if (mCommonDialogPhone != null) {
                        mCommonDialogPhone.dismiss();
                    }

                    initPhoneTip(mType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //房间内的聊天相关的接收
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            // A null or empty batch is ignored.
            if (messages != null && messages.size() > 0) {
                for (int number = 0; number < messages.size(); number++) {
                    String mContent = messages.get(number).getContent();
                    Log.e("2425", "onEvent:mContent= " + mContent);
                    String mAttachStr = messages.get(number).getAttachStr();
                    Log.e("2425", "onEvent=mAttachStr: " + mAttachStr);
                    Map remoteExtension = messages.get(number).getRemoteExtension();
                    Log.e("2425", "onEvent:getRemoteExtension= " + remoteExtension);
                    MsgAttachment attachment = messages.get(number).getAttachment();
                    Log.e("2425", "onEvent=mAttachment: " + attachment);

                    if (!TextUtils.isEmpty(mAttachStr)) {
                        // Cleans escaped JSON: it drops triple-backslash runs, parks literal \r
                        // and \n pairs behind placeholder words, strips every other backslash,
                        // restores the pairs, and then removes quotes around nested objects. For
                        // example {"data":"{\"e\":1}"} becomes {"data":"{"e":1}"} and then
                        // {"data":{"e":1}}.
                        String mStrTemp = mAttachStr.replace("\\\\\\", "").replace("\\r", "mPlayerMusicTyping").replace("\\n", "mPlayerMusicTyped").replace("\\", "").replace("mPlayerMusicTyping", "\\r").replace("mPlayerMusicTyped", "\\n").replace("\"{", "{").replace("}\"", "}");
                        Log.e("2425", "onEvent:mStrTemp==" + mStrTemp);
                        try {
                            JSONObject mObj = new JSONObject(mStrTemp);
                            // The "id" key selects the event: 316 is someone entering, 302 is
                            // someone leaving, 317 is a queue change. Other ids are parsed and
                            // ignored.
                            int mType2 = mObj.getInt("id");
                            if (mType2 == 316) {
                                YunInRoomReturnBean yunInRoomReturnBean = (YunInRoomReturnBean) ConverUtil.jsonToBean(mStrTemp, YunInRoomReturnBean.class);
                                yunInRoom(yunInRoomReturnBean);
                            } else if (mType2 == 302) {
                                //有人退出了房间
                                YunOutRoomReturnBean yunOutRoomReturnBean = (YunOutRoomReturnBean) ConverUtil.jsonToBean(mStrTemp, YunOutRoomReturnBean.class);
                                yunOutRoom(yunOutRoomReturnBean);
                            } else if (mType2 == 317) {
                                YunOuterSingReturnBean yunOuterSingReturnBean = (YunOuterSingReturnBean) ConverUtil.jsonToBean(mStrTemp, YunOuterSingReturnBean.class);
                                // This chain dereferences mData, mQueueChange and mE without
                                // checks. Only JSONException is caught here, so a missing part
                                // raises a NullPointerException out of onEvent.
                                String mE = yunOuterSingReturnBean.mData.mQueueChange.mE;
                                // OFFER adds the content to the singing queue view and POLL
                                // removes it; any other value does nothing.
                                if (mE.equals("OFFER")) {
                                    yunInSing(yunOuterSingReturnBean.mData.mQueueChange.mContent);
                                } else if (mE.equals("POLL")) {
                                    yunOutSing(yunOuterSingReturnBean.mData.mQueueChange.mContent);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (remoteExtension != null) {
                        // The (int) cast unboxes, so "type" must be stored as an Integer; a
                        // missing key throws NullPointerException and another number type throws
                        // ClassCastException.
                        int mType = (int) remoteExtension.get("type");
                        // Player-sync messages are recognised by matching mTypePlayer and are
                        // applied only when the sender's mId differs from userId.
                        if (mType == mTypePlayer) {
                            if (Integer.parseInt(String.valueOf(remoteExtension.get("mId"))) != userId) {
                                // timePassed is overwritten by every foreign sync message,
                                // whatever the state of mTimerBegin.
                                timePassed = Long.parseLong(String.valueOf(remoteExtension.get("mTimePassed")));
                                // String.valueOf never returns null, so a missing key gives the
                                // text "null"; the null checks below therefore only guard the
                                // field, not this local.
                                String mSongContentPlayer = String.valueOf(remoteExtension.get("mSongContentPlayer"));
                                long mPlayerTimeCurrent = Long.parseLong(String.valueOf(remoteExtension.get("mPlayerTimeCurrent")));
                                // mTimerBegin acts as a sync state. At 10, a new song is adopted
                                // only if it is non-empty and differs from the current one. At -1,
                                // it is adopted unconditionally. Any other value keeps the current
                                // song. Adopting sets mTimerBegin to 1. Example: current "" and
                                // incoming "abc" adopts "abc"; current "abc" and incoming "abc"
                                // changes nothing.
                                if (mTimerBegin == 10) {
                                    // A null field and an empty field are handled the same way:
                                    // they are replaced only by a non-empty incoming song.
                                    if (HouseSangTempActivity.this.mSongContentPlayer == null) {
                                        if (mSongContentPlayer != null && !mSongContentPlayer.equals("")) {
                                            HouseSangTempActivity.this.mPlayerTime = mPlayerTimeCurrent;
                                            HouseSangTempActivity.this.mSongContentPlayer = mSongContentPlayer;
                                            mTimerBegin = 1;
                                        }
                                    } else if (HouseSangTempActivity.this.mSongContentPlayer.equals("")) {
                                        if (mSongContentPlayer != null && !mSongContentPlayer.equals("")) {
                                            HouseSangTempActivity.this.mPlayerTime = mPlayerTimeCurrent;
                                            HouseSangTempActivity.this.mSongContentPlayer = mSongContentPlayer;
                                            mTimerBegin = 1;
                                        }
                                    } else {
                                        // Both strings are non-empty here, so equals decides
                                        // whether the song has changed.
                                        if (!HouseSangTempActivity.this.mSongContentPlayer.equals(mSongContentPlayer)) {
                                            HouseSangTempActivity.this.mPlayerTime = mPlayerTimeCurrent;
                                            HouseSangTempActivity.this.mSongContentPlayer = mSongContentPlayer;
                                            mTimerBegin = 1;
                                        }
                                    }
                                } else if (mTimerBegin == -1) {
                                    HouseSangTempActivity.this.mPlayerTime = mPlayerTimeCurrent;
                                    HouseSangTempActivity.this.mSongContentPlayer = mSongContentPlayer;
                                    mTimerBegin = 1;
                                }
                                // Runs for every foreign sync message, including ones that changed
                                // no field.
                                initSongOthers();
                            }
                        }
                        // Types 7, 14 and 15 carry no honor field, so an empty string is passed in
                        // that slot.
                        if (mType == 7 || mType == 14 || mType == 15) {
                            Map mObjMessage = (Map) remoteExtension.get("message");
                            // Numbers go through String.valueOf then parseInt, so both numeric and
                            // string values in the map are accepted; a missing key gives "null"
                            // and throws NumberFormatException, which nothing here catches.
                            int mUserId = Integer.parseInt(String.valueOf(mObjMessage.get("userId")));
                            String mUserName = String.valueOf(mObjMessage.get("userName"));
                            int mRoomId = Integer.parseInt(String.valueOf(mObjMessage.get("roomId")));
                            String mRoomName = String.valueOf(mObjMessage.get("roomName"));
                            String mMessage = String.valueOf(mObjMessage.get("message"));
                            String mPicture = String.valueOf(mObjMessage.get("picture"));
                            int mVipLevel = Integer.parseInt(String.valueOf(mObjMessage.get("vipLevel")));
                            mListTrumpet.add(mUserId);
                            initRemoteExtension(mType, mUserId, mUserName, mRoomId, mRoomName, mMessage, mPicture, mVipLevel, "");
                        }
                        // Types 5 and 6 read the same fields as 7, 14 and 15, plus "honor".
                        if (mType == 5 || mType == 6) {
                            Map mObjMessage = (Map) remoteExtension.get("message");
                            int mUserId = Integer.parseInt(String.valueOf(mObjMessage.get("userId")));
                            String mUserName = String.valueOf(mObjMessage.get("userName"));
                            int mRoomId = Integer.parseInt(String.valueOf(mObjMessage.get("roomId")));
                            String mRoomName = String.valueOf(mObjMessage.get("roomName"));
                            String mMessage = String.valueOf(mObjMessage.get("message"));
                            String mPicture = String.valueOf(mObjMessage.get("picture"));
                            int mVipLevel = Integer.parseInt(String.valueOf(mObjMessage.get("vipLevel")));
                            String mHonor = String.valueOf(mObjMessage.get("honor"));
                            mListTrumpet.add(mUserId);
                            initRemoteExtension(mType, mUserId, mUserName, mRoomId, mRoomName, mMessage, mPicture, mVipLevel, mHonor);
                        }
                        // Types 8, 9 and 10 become chat rows with level forced to 0, built from
                        // the nested "message" map.
                        if (mType == 8 || mType == 9 || mType == 10) {
                            Map obj = (Map) remoteExtension.get("message");
                            InFansReturnAutoBean inFansReturnAutoBean = new InFansReturnAutoBean();
                            inFansReturnAutoBean.mLevel = 0;
                            inFansReturnAutoBean.mVipLevel = Integer.parseInt(String.valueOf(obj.get("vipLevel")));
                            // Each "@" in the message is replaced by the sender's name; for
                            // example "@ joined" from userName "Tom" becomes "Tom joined".
                            inFansReturnAutoBean.mWords = String.valueOf(obj.get("message")).replace("@", String.valueOf(obj.get("userName")));
                            inFansReturnAutoBean.mId = Integer.parseInt(String.valueOf(obj.get("userId")));
                            inFansReturnAutoBean.mPicture = String.valueOf(obj.get("picture"));
                            inFansReturnAutoBean.mType = mType;
                            mList.add(inFansReturnAutoBean);
                            mHouseSangAdapter.notifyDataSetChanged();
                        }
                        // Types 109 and 110 read their fields from the top level of the extension,
                        // not from "message", and use the message's text content as the row words.
                        if (mType == 110 || mType == 109) {
                            InFansReturnAutoBean inFansReturnAutoBean = new InFansReturnAutoBean();
                            inFansReturnAutoBean.mId = Integer.parseInt(String.valueOf(remoteExtension.get("id")));
                            inFansReturnAutoBean.mName = String.valueOf(remoteExtension.get("name"));
                            inFansReturnAutoBean.mGender = Integer.parseInt(String.valueOf(remoteExtension.get("gender")));
                            inFansReturnAutoBean.mLevel = Integer.parseInt(String.valueOf(remoteExtension.get("level")));
                            inFansReturnAutoBean.mVipLevel = Integer.parseInt(String.valueOf(remoteExtension.get("vipLevel")));
                            inFansReturnAutoBean.mPicture = String.valueOf(remoteExtension.get("picture"));
                            inFansReturnAutoBean.mStyle = String.valueOf(remoteExtension.get("style"));
                            inFansReturnAutoBean.mRole = Integer.parseInt(String.valueOf(remoteExtension.get("role")));
                            // honor is stored as the raw map value without conversion.
                            inFansReturnAutoBean.mHonor = remoteExtension.get("honor");
                            inFansReturnAutoBean.mType = mType;
                            inFansReturnAutoBean.mWords = mContent;
                            mList.add(inFansReturnAutoBean);

                            mHouseSangAdapter.notifyDataSetChanged();
                        }
                        // Type 16 hands the red-packet id, sender name, picture and remark to
                        // redPacketOpen.
                        if (mType == 16) {
                            Map mObjMessage = (Map) remoteExtension.get("message");
                            String mUserPicture = String.valueOf(mObjMessage.get("userPicture"));
                            String mRemark = String.valueOf(mObjMessage.get("remark"));
                            int mId = Integer.parseInt(String.valueOf(mObjMessage.get("id")));
                            String mUserName = String.valueOf(mObjMessage.get("userName"));

                            redPacketOpen(mId, mUserName, mUserPicture, mRemark);
                        }
                        // Type 18 passes productGif as the raw object; the other fields are
                        // converted to text, and giftNum is parsed to an int.
                        if (mType == 18) {
                            Map mObjMessage = (Map) remoteExtension.get("message");
                            Object mProductGif = mObjMessage.get("productGif");
                            String mUserPicture = String.valueOf(mObjMessage.get("userPicture"));
                            String mUserName = String.valueOf(mObjMessage.get("userName"));
                            String mGiftPicture = String.valueOf(mObjMessage.get("giftPicture"));
                            int mGiftNum = Integer.valueOf(String.valueOf(mObjMessage.get("giftNum")));

                            sendingGift(mProductGif, mUserPicture, mUserName, mGiftPicture, mGiftNum);
                        }
                    }
                    // instanceof is already false for null, so the extra null check changes
                    // nothing.
                    if (attachment != null && attachment instanceof NotificationAttachment) {
                        NotificationAttachment mNotificationAttachment = (NotificationAttachment) attachment;
                        NotificationType mNotificationType = mNotificationAttachment.getType();
                        // Exit, manager-add, common-remove, mute-remove and kick each act on the
                        // first target only; an empty target list throws
                        // IndexOutOfBoundsException.
                        if (mNotificationType == NotificationType.ChatRoomMemberExit) {
                            ChatRoomNotificationAttachment mRoomNotificationAttachment = (ChatRoomNotificationAttachment) mNotificationAttachment;
                            List<String> mStringList = mRoomNotificationAttachment.getTargets();
                            initChatRoomManagerExit(mStringList.get(0));
                        } else if (mNotificationType == NotificationType.ChatRoomManagerAdd) {
                            //有人被设置为管理员
                            ChatRoomNotificationAttachment mRoomNotificationAttachment = (ChatRoomNotificationAttachment) mNotificationAttachment;
                            List<String> mStringList = mRoomNotificationAttachment.getTargets();
                            initChatRoomManagerAdd(mStringList.get(0));
                        } else if (mNotificationType == NotificationType.ChatRoomManagerRemove) {
                            //管理员被取消
                            initChatRoomManagerRemove();
                        } else if (mNotificationType == NotificationType.ChatRoomCommonAdd) {
                            //有人被设置为普通成员
                            initChatRoomCommonAdd();
                        } else if (mNotificationType == NotificationType.ChatRoomCommonRemove) {
                            //普通成员被取消
                            ChatRoomNotificationAttachment mRoomNotificationAttachment = (ChatRoomNotificationAttachment) mNotificationAttachment;
                            List<String> mStringList = mRoomNotificationAttachment.getTargets();
                            initChatRoomCommonRemove(mStringList.get(0));
                        } else if (mNotificationType == NotificationType.ChatRoomMemberTempMuteAdd) {
                            //普通成员或匿名体被禁言
                            ChatCloseMouthReturnBean chatCloseMouthReturnBean = (ChatCloseMouthReturnBean) ConverUtil.jsonToBean(mAttachStr, ChatCloseMouthReturnBean.class);
                            initChatRoomMemberTempMuteAdd(chatCloseMouthReturnBean);
                        } else if (mNotificationType == NotificationType.ChatRoomMemberTempMuteRemove) {
                            //普通成员或匿名体被解除禁言
                            ChatRoomNotificationAttachment mRoomNotificationAttachment = (ChatRoomNotificationAttachment) mNotificationAttachment;
                            List<String> mStringList = mRoomNotificationAttachment.getTargets();
                            initChatRoomMemberTempMuteRemove(mStringList.get(0));
                        } else if (mNotificationType == NotificationType.ChatRoomMemberKicked) {
                            //普通成员或匿名体被踢出聊天室
                            ChatRoomNotificationAttachment mRoomNotificationAttachment = (ChatRoomNotificationAttachment) mNotificationAttachment;
                            List<String> mStringList = mRoomNotificationAttachment.getTargets();
                            initChatRoomMemberKicked(mStringList.get(0));
                        }
                    }
                }
            }
        }
    };

    private final int type_none_horn;
    private final int type_horn_world;
    private final int type_horn_honour;
    private int type_now;
    private int priceHorn;
    private List<InFansReturnBean> mListFansFriends;
    private List<InFansReturnBean> mListFansAudience;
    private List<InFansReturnBean> mListFansPlease;
    private int pos;
    private int mManagerUserId;
    private String mManagerName;
    private int mManagerTime;
    private boolean mFirstInvite;
    private int positionAgora;
    private String mToken;
    private int mManagerFirst;
    private int kickedTimeDuration;
    private List<ActivityIndexReturnBean> mListBuyFirst;
    private boolean isFirstBuy;
    /**
     * Holds 611 after a 609 link request and 610 after a 610 invite.
     */
    private int mTypePhone;
    private long mTimeContinue;
    private List<GiftSendReturnBean> mListGift;
    PagingScrollHelper scrollHelper;
    private RecyclerView.ItemDecoration lastItemDecoration;
    private HorizontalPageLayoutManager mHorizontalPageLayoutManager;
    private PagingItemDecoration mPagingItemDecoration;
    private int row;
    private int column;
    private int mPage;
    private int mPositionGift;
    private int mTypeGift;
    private int mNumed;
    private boolean isAddMoney;
    private boolean isAddNumber;
    private int mBagMoney;
    private int mBagNumber;
    /**
     * Vector gives synchronized access to the stored dialogs.
     */
    private Vector<CommonDialog> vector;
    private int idOpen;
    private int userIdOpen;
    private int index;
    private List<RedPacketItemBean> mRedPacketItemBeanList;
    /**
     * Agora event callbacks for mRtcEngine.
     */
    private final IRtcEngineEventHandler mRtcEventHandler;
    private List<TaskOuterReturnBean> mListTask;
    private int mGetGift;
    private String mTaskMask;
    private int mTaskPosition;
    private SimpleDateFormat sdfDate;
    private SimpleDateFormat sdf;
    private int mPlayerTimerDuration;
    private int mPlayStatus;
    private String mUrlPlayer;
    /**
     * The song currently adopted from sync messages; null and "" both count as no song in the sync
     * branch.
     */
    private String mSongContentPlayer;
    /**
     * Sync state read by the player branch: 10 adopts only a changed non-empty song, -1 adopts
     * anything, and every adoption sets it to 1.
     */
    private int mTimerBegin;
    private int isFromSongList;
    private long mPlayerTotalTime;
    /**
     * Boxed Long; the sync branch autoboxes the sender's mPlayerTimeCurrent into it whenever a
     * song is adopted.
     */
    private Long mPlayerTime;
    private long mPlayerTimeCurrent;
    /**
     * Last mTimePassed received from another user's sync message.
     */
    private long timePassed;
    private boolean isFirstThumb;
    private boolean isSan;
    private boolean isSin;
    private int isSanger;
    /**
     * Remote-extension type value that marks a message as player sync.
     */
    private int mTypePlayer;
    /**
     * Android Handler for work posted from this activity.
     */
    private Handler mHandler;
}
