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
import cn.gardavio.myktv.mvp.presnenters.impl.UpRoomHostSongPresenter;
import cn.gardavio.myktv.utils.ConverUtil;
import cn.gardavio.myktv.utils.PreferencesUtils;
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

public class HouseSangActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView, IBlackUserView, IRedPacketView, ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView, IUpRoomHostSongView, IDoTaskView, IFinishTaskView, IGetRoomGiftsView, IAddSongTimeView {
    private List<InFansReturnAutoBean> mList = new ArrayList<>();
    private RtcEngine mRtcEngine;
    private int mChannelId = -1; // 房间ID
    private CommonDialog mCommonDialogPhone;
    private HouseSangAdapter mHouseSangAdapter;
    private InRoomReturnBean mInRoomReturnBean;
    private UpRoomHostSongPresenter mUpRoomHostSongPresenter;
    private int userId;

    Observer<CustomNotification> mNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            String content = customNotification.getContent();
            try {
                JSONObject jsonObject = new JSONObject(content);
                int type = jsonObject.getInt("type");
                if (type == 606 || type == 607) {
                    userId = jsonObject.getInt("userId");
                    mChannelId = jsonObject.getInt("roomId");
                    mInRoomReturnBean.mChatRoom = jsonObject.getString("mCharRoom");
                    mInRoomReturnBean.mToken = jsonObject.getString("mToken");
                    Log.e("2425", "onEvent=mType: " + type);
                    Log.e("2425", "onEvent=userId: " + userId);
                    Log.e("2425", "onEvent=mChannelId: " + mChannelId);
                    Log.e("2425", "onEvent=mInRoomReturnBean.mChatRoom: " + mInRoomReturnBean.mChatRoom);
                    if (type == 606) {//主持上麦
                        String mManagerName = jsonObject.getString("mManagerName");
                        String mSongName = jsonObject.getString("mSongName");
                        mRtcEngine.setClientRole(1);
                        mRtcEngine.joinChannel(mInRoomReturnBean.mToken, mChannelId + "", "CHANNEL_EXTRA", userId);
                        mUpRoomHostSongPresenter.upRoomHostSong(mChannelId, mManagerName, mSongName, userId);
                    } else if (type == 607) {//主持下麦
                        mRtcEngine.setClientRole(2);
                        mRtcEngine.joinChannel(mInRoomReturnBean.mToken, mChannelId + "", "CHANNEL_EXTRA", userId);
                    }
                } else if (type == 609) {
                    int mUserId = jsonObject.getInt("mUserId");
                    String mUserName = jsonObject.getString("mUserName");
                    String mPicture = jsonObject.getString("mPicture");
                    int mGender = jsonObject.getInt("mGender");
                    String mToken = jsonObject.getString("mToken");
                    mTypePhone = 611;
                    initPhoning(mUserId, mUserName, mPicture, mGender, mToken);
                } else if (type == 610) {
                    int mUserId = jsonObject.getInt("mUserId");
                    String mUserName = jsonObject.getString("mUserName");
                    String mPicture = jsonObject.getString("mPicture");
                    int mGender = jsonObject.getInt("mGender");
                    String mToken = jsonObject.getString("mToken");
                    mTypePhone = 610;
                    initPhoning(mUserId, mUserName, mPicture, mGender, mToken);
                } else if (type == 612) {
                    if (mCommonDialogPhone != null) {
                        mCommonDialogPhone.dismiss();
                    }
                    initPhoneTip(type);
                } else if (type == 613) {
                    if (mCommonDialogPhone != null) {
                        mCommonDialogPhone.dismiss();
                    }
                    initPhoneTip(type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            if (messages != null && messages.size() > 0) {
                for (int i = 0; i < messages.size(); i++) {
                    String mContent = messages.get(i).getContent();
                    Log.e("2425", "onEvent:mContent= " + mContent);
                    String mAttachStr = messages.get(i).getAttachStr();
                    Log.e("2425", "onEvent=mAttachStr: " + mAttachStr);
                    Map mRemoteExtension = messages.get(i).getRemoteExtension();
                    Log.e("2425", "onEvent:getRemoteExtension= " + mRemoteExtension);
                    MsgAttachment mAttachment = messages.get(i).getAttachment();
                    Log.e("2425", "onEvent=mAttachment: " + mAttachment);
                    if (!TextUtils.isEmpty(mAttachStr)) {
                        // 去掉转义符，保留 \r 和 \n，并把被引号包住的 JSON 对象展开
                        String mStrTemp = mAttachStr.replace("\\\\\\", "");
                        mStrTemp = mStrTemp.replace("\\r", "mPlayerMusicTyping");
                        mStrTemp = mStrTemp.replace("\\n", "mPlayerMusicTyped");
                        mStrTemp = mStrTemp.replace("\\", "");
                        mStrTemp = mStrTemp.replace("mPlayerMusicTyping", "\\r");
                        mStrTemp = mStrTemp.replace("mPlayerMusicTyped", "\\n");
                        mStrTemp = mStrTemp.replace("\"{", "{");
                        mStrTemp = mStrTemp.replace("}\"", "}");
                        Log.e("2425", "onEvent:mStrTemp==" + mStrTemp);
                        try {
                            int mId = new JSONObject(mStrTemp).getInt("id");
                            if (mId == 316) {
                                YunInRoomReturnBean returnBean = (YunInRoomReturnBean) ConverUtil.jsonToBean(mStrTemp, YunInRoomReturnBean.class);
                                yunInRoom(returnBean);
                            } else if (mId == 302) {
                                YunOutRoomReturnBean returnBean = (YunOutRoomReturnBean) ConverUtil.jsonToBean(mStrTemp, YunOutRoomReturnBean.class);
                                yunOutRoom(returnBean);
                            } else if (mId == 317) {
                                YunOuterSingReturnBean returnBean = (YunOuterSingReturnBean) ConverUtil.jsonToBean(mStrTemp, YunOuterSingReturnBean.class);
                                String mE = returnBean.mData.mQueueChange.mE;
                                if (mE.equals("OFFER")) {
                                    yunInSing(returnBean.mData.mQueueChange.mContent);
                                } else if (mE.equals("POLL")) {
                                    yunOutSing(returnBean.mData.mQueueChange.mContent);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (mRemoteExtension != null) {
                        int mType = Integer.parseInt(String.valueOf(mRemoteExtension.get("type")));
                        if (mType == mTypePlayer && Integer.parseInt(String.valueOf(mRemoteExtension.get("mId"))) != userId) {
                            timePassed = Long.parseLong(String.valueOf(mRemoteExtension.get("mTimePassed")));
                            String mSongContentPlayer = String.valueOf(mRemoteExtension.get("mSongContentPlayer"));
                            long mPlayerTimeCurrent = Long.parseLong(String.valueOf(mRemoteExtension.get("mPlayerTimeCurrent")));
                            if (HouseSangActivity.this.mTimerBegin == 10) {
                                if (HouseSangActivity.this.mSongContentPlayer == null) {
                                    if (mSongContentPlayer != null && !mSongContentPlayer.equals("")) {
                                        HouseSangActivity.this.mPlayerTime = mPlayerTimeCurrent;
                                        HouseSangActivity.this.mSongContentPlayer = mSongContentPlayer;
                                        HouseSangActivity.this.mTimerBegin = 1;
                                    }
                                } else if (HouseSangActivity.this.mSongContentPlayer.equals("")) {
                                    if (mSongContentPlayer != null && !mSongContentPlayer.equals("")) {
                                        HouseSangActivity.this.mPlayerTime = mPlayerTimeCurrent;
                                        HouseSangActivity.this.mSongContentPlayer = mSongContentPlayer;
                                        HouseSangActivity.this.mTimerBegin = 1;
                                    }
                                } else {
                                    if (!HouseSangActivity.this.mSongContentPlayer.equals(mSongContentPlayer)) {
                                        HouseSangActivity.this.mPlayerTime = mPlayerTimeCurrent;
                                        HouseSangActivity.this.mSongContentPlayer = mSongContentPlayer;
                                        HouseSangActivity.this.mTimerBegin = 1;
                                    }
                                }
                            } else {
                                if (HouseSangActivity.this.mTimerBegin == -1) {
                                    HouseSangActivity.this.mPlayerTime = mPlayerTimeCurrent;
                                    HouseSangActivity.this.mSongContentPlayer = mSongContentPlayer;
                                    HouseSangActivity.this.mTimerBegin = 1;
                                }
                            }
                            initSongOthers();
                        }
                        if (mType == 5 || mType == 6 || mType == 7 || mType == 14 || mType == 15) {
                            Map mMessage = (Map) mRemoteExtension.get("message");
                            int mUserId = Integer.parseInt(String.valueOf(mMessage.get("userId")));
                            String mUserName = String.valueOf(mMessage.get("userName"));
                            int mRoomId = Integer.parseInt(String.valueOf(mMessage.get("roomId")));
                            String mRoomName = String.valueOf(mMessage.get("roomName"));
                            String message = String.valueOf(mMessage.get("message"));
                            String mPicture = String.valueOf(mMessage.get("picture"));
                            int mVipLevel = Integer.parseInt(String.valueOf(mMessage.get("vipLevel")));
                            mListTrumpet.add(mUserId);
                            initRemoteExtension(mType, mUserId, mUserName, mRoomId, mRoomName, message, mPicture, mVipLevel, "");
                        }
                        if (mType == 5 || mType == 6) {
                            Map mMessage = (Map) mRemoteExtension.get("message");
                            int mUserId = Integer.parseInt(String.valueOf(mMessage.get("userId")));
                            String mUserName = String.valueOf(mMessage.get("userName"));
                            int mRoomId = Integer.parseInt(String.valueOf(mMessage.get("roomId")));
                            String mRoomName = String.valueOf(mMessage.get("roomName"));
                            String message = String.valueOf(mMessage.get("message"));
                            String mPicture = String.valueOf(mMessage.get("picture"));
                            int mVipLevel = Integer.parseInt(String.valueOf(mMessage.get("vipLevel")));
                            String mHonor = String.valueOf(mMessage.get("honor"));
                            mListTrumpet.add(mUserId);
                            initRemoteExtension(mType, mUserId, mUserName, mRoomId, mRoomName, message, mPicture, mVipLevel, mHonor);
                        }
                        if (mType == 8 || mType == 9 || mType == 10) {
                            Map mMessage = (Map) mRemoteExtension.get("message");
                            InFansReturnAutoBean mInFansReturnBean = new InFansReturnAutoBean();
                            mInFansReturnBean.mLevel = 0;
                            mInFansReturnBean.mVipLevel = Integer.parseInt(String.valueOf(mMessage.get("vipLevel")));
                            mInFansReturnBean.mWords = String.valueOf(mMessage.get("message")).replace("@", String.valueOf(mMessage.get("userName")));
                            mInFansReturnBean.mId = Integer.parseInt(String.valueOf(mMessage.get("userId")));
                            mInFansReturnBean.mPicture = String.valueOf(mMessage.get("picture"));
                            mInFansReturnBean.mType = mType;
                            mList.add(mInFansReturnBean);
                            mHouseSangAdapter.notifyDataSetChanged();
                        }
                        if (mType == 110 || mType == 109) {
                            InFansReturnAutoBean mInFansReturnBean = new InFansReturnAutoBean();
                            mInFansReturnBean.mId = Integer.parseInt(String.valueOf(mRemoteExtension.get("id")));
                            mInFansReturnBean.mName = String.valueOf(mRemoteExtension.get("name"));
                            mInFansReturnBean.mGender = Integer.parseInt(String.valueOf(mRemoteExtension.get("gender")));
                            mInFansReturnBean.mLevel = Integer.parseInt(String.valueOf(mRemoteExtension.get("level")));
                            mInFansReturnBean.mVipLevel = Integer.parseInt(String.valueOf(mRemoteExtension.get("vipLevel")));
                            mInFansReturnBean.mPicture = String.valueOf(mRemoteExtension.get("picture"));
                            mInFansReturnBean.mStyle = String.valueOf(mRemoteExtension.get("style"));
                            mInFansReturnBean.mRole = Integer.parseInt(String.valueOf(mRemoteExtension.get("role")));
                            mInFansReturnBean.mHonor = mRemoteExtension.get("honor");
                            mInFansReturnBean.mType = mType;
                            mInFansReturnBean.mWords = mContent;
                            mList.add(mInFansReturnBean);
                            mHouseSangAdapter.notifyDataSetChanged();
                        }
                        if (mType == 16) {//红包
                            Map mMessage = (Map) mRemoteExtension.get("message");
                            String mUserPicture = String.valueOf(mMessage.get("userPicture"));
                            String mRemark = String.valueOf(mMessage.get("remark"));
                            int mIdSend = Integer.parseInt(String.valueOf(mMessage.get("id")));
                            String mUserName = String.valueOf(mMessage.get("userName"));
                            redPacketOpen(mIdSend, mUserName, mUserPicture, mRemark);
                        }
                        if (mType == 18) {//发送礼物
                            Map mMessage = (Map) mRemoteExtension.get("message");
                            Object mProductGif = mMessage.get("productGif");
                            String mUserPicture = String.valueOf(mMessage.get("userPicture"));
                            String mUserName = String.valueOf(mMessage.get("userName"));
                            String mGiftPicture = String.valueOf(mMessage.get("giftPicture"));
                            int mGiftNum = Integer.valueOf(String.valueOf(mMessage.get("giftNum")));
                            sendingGift(mProductGif, mUserPicture, mUserName, mGiftPicture, mGiftNum);
                        }
                        if (mType == 19) {//点赞，添加唱歌时间
                            Map mMessage = (Map) mRemoteExtension.get("message");
                            int mIdThumb = Integer.parseInt(String.valueOf(mMessage.get("id")));
                            String mNameThumb = String.valueOf(mMessage.get("name"));
                            int mGenderThumb = Integer.parseInt(String.valueOf(mMessage.get("gender")));
                            int mLevelThumb = Integer.parseInt(String.valueOf(mMessage.get("level")));
                            int mVipLevelThumb = Integer.parseInt(String.valueOf(mMessage.get("vipLevel")));
                            String mPictureThumb = String.valueOf(mMessage.get("picture"));
                            String mStyle = String.valueOf(mMessage.get("style"));
                            int mTimeSinger = Integer.parseInt(String.valueOf(mMessage.get("time")));
                            PreferencesUtils.putInt(HouseSangActivity.this, "THUMB_ID", mIdThumb);
                            thumbAddSongTime(mTimeSinger);
                        }
                    }
                    if ((mAttachment != null) && (mAttachment instanceof NotificationAttachment)) {
                        NotificationAttachment mNotificationAttachment = (NotificationAttachment) mAttachment;
                        NotificationType type = mNotificationAttachment.getType();
                        if (type == NotificationType.ChatRoomMemberExit) {//成员离开
                            ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) mNotificationAttachment;
                            String mAccount = attachment.getTargets().get(0);
                            initChatRoomManagerExit(mAccount);
                        } else if (type == NotificationType.ChatRoomManagerAdd) {//用户被设为管理员
                            ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) mNotificationAttachment;
                            String mAccount = attachment.getTargets().get(0);
                            initChatRoomManagerAdd(mAccount);
                        } else if (type == NotificationType.ChatRoomManagerRemove) {//管理员被解除管理员
                            initChatRoomManagerRemove();
                        } else if (type == NotificationType.ChatRoomCommonAdd) {//用户被设为普通用户
                            initChatRoomCommonAdd();
                        } else if (type == NotificationType.ChatRoomCommonRemove) {//普通用户被移除
                            ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) mNotificationAttachment;
                            String mAccount = attachment.getTargets().get(0);
                            initChatRoomCommonRemove(mAccount);
                        } else if (type == NotificationType.ChatRoomMemberTempMuteAdd) {//成员被临时禁言
                            ChatCloseMouthReturnBean returnBean = (ChatCloseMouthReturnBean) ConverUtil.jsonToBean(mAttachStr, ChatCloseMouthReturnBean.class);
                            initChatRoomMemberTempMuteAdd(returnBean);
                        } else if (type == NotificationType.ChatRoomMemberTempMuteRemove) {//成员被解除临时禁言
                            ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) mNotificationAttachment;
                            String mAccount = attachment.getTargets().get(0);
                            initChatRoomMemberTempMuteRemove(mAccount);
                        } else if (type == NotificationType.ChatRoomMemberKicked) {//成员被踢出
                            ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) mNotificationAttachment;
                            String mAccount = attachment.getTargets().get(0);
                            initChatRoomMemberKicked(mAccount);
                        }
                    }
                }
            }
        }
    };
    private boolean mSendSong = false;
    private List<Integer> mListTrumpet = new ArrayList<>();
    private final int type_none_horn;
    private final int type_horn_world;
    private final int type_horn_honour;
    private int type_now;
    private int priceHorn = 0;
    private List<InFansReturnBean> mListFansFriends;
    private List<InFansReturnBean> mListFansAudience;
    private List<InFansReturnBean> mListFansPlease;
    private boolean isYunFromRoomUser = false;
    private int pos, mManagerUserId, mManagerTime, positionAgora;
    private String mManagerName, mToken;
    private boolean mFirstInvite;
    private int mManagerFirst, kickedTimeDuration;

    private List<ActivityIndexReturnBean> mListBuyFirst;
    private boolean isFirstBuy = false;
    private int mTypePhone;
    private long mTimeContinue;
    private List<GiftSendReturnBean> mListGift;
    PagingScrollHelper scrollHelper;
    private RecyclerView.ItemDecoration lastItemDecoration;
    // 礼物
    private HorizontalPageLayoutManager mHorizontalPageLayoutManager;
    private PagingItemDecoration mPagingItemDecoration;
    private int row, column, mPage, mPositionGift, mTypeGift, mNumed;
    private boolean isAddMoney, isAddNumber;
    private int mBagMoney, mBagNumber;

    // 接收红包
    private Vector<CommonDialog> vector;// 红包列表
    private int idOpen, userIdOpen, index;
    private List<RedPacketItemBean> mRedPacketItemBeanList;

    private final IRtcEngineEventHandler mRtcEventHandler;

    // 任务
    private List<TaskOuterReturnBean> mListTask;
    private int mGetGift, mTaskPosition;
    private String mTaskMask;
    private SimpleDateFormat sdfDate;

    // 点歌、切歌
    private SimpleDateFormat sdf;
    private int mPlayerTimerDuration, mPlayStatus, mTimerBegin;
    private Long mPlayerTime;
    private long mPlayerTimeCurrent, timePassed;
    private String mUrlPlayer, mSongContentPlayer;

    private boolean isSan = false, isSin = false;

    private int isSanger = 0, mTypePlayer, isFromSongList = 0;
    private long mPlayerTotalTime;
    private Handler mHandler;
}
