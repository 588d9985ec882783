/*
 * Runs a one-to-one mic-link call between the local user and the first entry of
 * mInFansReturnBeansSing, tracked by the integer state mTypePhone. initPhone sets the state to 0
 * and opens the bottom dialog built by initPhoning. Whoever sets mTypePhone to 610 or 611 before
 * calling initPhoning picks the accepted-call or incoming-invite layout. The dialog's three
 * buttons move the state through the codes 609 to 613 and pass each new code to sendNotification
 * together with the room's fields. On accept or hang-up they switch the RtcEngine client role and
 * rejoin the channel. cutDownPhoneTime drives the call's elapsed-time label, and initPhoneTip
 * shows a notice when the other side hangs up or refuses.
 */
package cn.gardavio.myktv.activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.gift.HeadVipLevelUtils;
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
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.CircleImageView;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HouseSangTempActivity extends BaseActivity implements View.OnClickListener,
        IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView
        , ISuperManagerView, IBlackUserView, IRedPacketView, ITaskListView, ISendGiftView,
        IGetMarriageView, IBanRoomView , IActivityRechargeView,IUpdateRoomUserCntView, IUpRoomHostSongView,
        IDoTaskView, IFinishTaskView , IGetRoomGiftsView{

    /**
     * Room data whose name, picture, gender, channel and chat-room fields are sent with every call
     * notification.
     */
    private InRoomReturnBean mInRoomReturnBean;
    private String mToken;
    /**
     * Starts at -1 and is used as a string for the channel name in joinChannel when the RTC role
     * changes.
     */
    private int mChannelId = -1;
    private RtcEngine mRtcEngine;
    /**
     * Local user's id, used as the RTC uid and as the sender id in notifications.
     */
    private int userId;
    /**
     * Entry 0 is treated as the current host: it is the call target for outgoing requests and is
     * shown as the caller on incoming invites.
     */
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();

    private CommonDialog mCommonDialogPhone;
    private CommonDialog mCommonDialogPhoneTip;
    /**
     * Handle to the one-second call timer, disposed before a new timer starts and when the local
     * side hangs up.
     */
    private DisposableObserver<Long> mDisposableObserverPhone;
    /**
     * Snapshot of the peer (id, name, picture, gender) filled in when the local user accepts an
     * invite or hangs up from the invite state.
     */
    private InFansReturnBean mManagerInFansReturnBean;
    private int mManagerUserId;
    /**
     * Call state: 0 idle/request screen, 609 request sent, 610 peer accepted, 611 peer invited us,
     * 612 refused or cancelled, 613 local hang-up; button handlers branch on it.
     */
    private int mTypePhone;
    private TextView mTvPhoneCall;
    private LinearLayout mLlyPhoneWaiting;
    private LinearLayout mLlyPhoneCalling;
    private TextView mTvPhoneCancel;
    private TextView mTvPhoneOkay;
    private TextView mTvPhoneBefore;
    private LinearLayout mLlyPhoneBefore;
    private CircleImageView mIvPhoneFromHead;
    private TextView mTvPhoneFromName;
    private CircleImageView mIvPhoneToHead;
    private TextView mTvPhoneToName;
    private CircleImageView mIvPhoneSingingHead;
    private TextView mTvPhoneSingingName;
    private TextView mTvPhoneSingingTime;

    private SimpleDateFormat sdf;
    /**
     * Latest tick count from the timer, read as whole seconds when the elapsed time is formatted.
     */
    private long mTimeContinue;

    /**
     * Entry point for starting a call; does nothing when the singer list is empty.
     */
    private void initPhone() {
            if (mInFansReturnBeansSing.size() > 0) {
                if (mInFansReturnBeansSing.size() == 0) {
                    ToastUtils.showShort(HouseSangTempActivity.this, "目前还没有主播....");
                    return;
                }

                // The local user cannot call themselves when they are the host at index 0.
                if (mInFansReturnBeansSing.get(0).mId == userId) {
                    ToastUtils.showShort(HouseSangTempActivity.this, "您就是主播....");//主播不能连麦
                    return;
                }

                // State 0 with placeholder peer data (id -1, empty strings, gender 1, empty
                // token); neither 610 nor 611 layout code runs, so the dialog opens on its default
                // layout.
                mTypePhone = 0;
                initPhoning(-1,"","",1,"");

            }
    }

    /**
     * Rebuilds the dialog view on every call, so the view fields always point at the latest
     * inflated layout. The parameters describe the peer and their token, and the click listeners
     * below capture them.
     */
    private void initPhoning(int mUserId, String mName, String mPicture, int mGender,String mToken) {
        View viewPhoning = LayoutInflater.from(this).inflate(R.layout.dialog_house_sang_phone, null);
        mLlyPhoneWaiting = viewPhoning.findViewById(R.id.lly_phone_waiting);
        mIvPhoneFromHead = viewPhoning.findViewById(R.id.iv_phone_from_head);
        mTvPhoneFromName =  viewPhoning.findViewById(R.id.tv_phone_from_name);
        mIvPhoneToHead = viewPhoning.findViewById(R.id.iv_phone_to_head);
        mTvPhoneToName =  viewPhoning.findViewById(R.id.tv_phone_to_name);

        mLlyPhoneCalling = viewPhoning.findViewById(R.id.lly_phone_calling);
        mIvPhoneSingingHead = viewPhoning.findViewById(R.id.iv_phone_singing_head);
        mTvPhoneSingingName =  viewPhoning.findViewById(R.id.tv_phone_singing_name);
        mTvPhoneSingingTime = viewPhoning.findViewById(R.id.tv_phone_singing_time);
        mTvPhoneCall = viewPhoning.findViewById(R.id.tv_phone_call);

        mTvPhoneCancel = viewPhoning.findViewById(R.id.tv_phone_cancel);
        mTvPhoneOkay =  viewPhoning.findViewById(R.id.tv_phone_okay);
        mTvPhoneBefore = viewPhoning.findViewById(R.id.tv_phone_before);
        mLlyPhoneBefore =  viewPhoning.findViewById(R.id.lly_phone_before);

        // Accepted call: shows the in-call panel with the peer's head and name and starts the
        // elapsed-time counter.
        if (mTypePhone == 610) {//对方接受己方的连麦
            if(mCommonDialogPhone != null){
                mCommonDialogPhone.dismiss();
            }
            mLlyPhoneCalling.setVisibility(View.VISIBLE);
            mLlyPhoneWaiting.setVisibility(View.GONE);
            mTvPhoneCall.setVisibility(View.VISIBLE);
            mTvPhoneBefore.setVisibility(View.GONE);
            mLlyPhoneBefore.setVisibility(View.GONE);

            HeadVipLevelUtils.newInstance().showHead(HouseSangTempActivity.this,mPicture,mGender,mIvPhoneSingingHead);
            mTvPhoneSingingName.setText(mName);
            cutDownPhoneTime();
        }

        // Incoming invite: shows the waiting panel with the peer as the "to" side and the host at
        // index 0 as the "from" side, so the list must be non-empty here.
        if (mTypePhone == 611) {//对方邀请己方连麦
            mLlyPhoneCalling.setVisibility(View.GONE);
            mLlyPhoneWaiting.setVisibility(View.VISIBLE);
            mTvPhoneCall.setVisibility(View.GONE);
            mTvPhoneBefore.setVisibility(View.GONE);
            mLlyPhoneBefore.setVisibility(View.VISIBLE);

            InFansReturnBean mInFansReturnBean = mInFansReturnBeansSing.get(0);
            HeadVipLevelUtils.newInstance().showHead(HouseSangTempActivity.this,mPicture,mGender,mIvPhoneToHead);
            mTvPhoneToName.setText(mName);

            HeadVipLevelUtils.newInstance().showHead(HouseSangTempActivity.this,mInFansReturnBean.mPicture,mInFansReturnBean.mGender,mIvPhoneFromHead);
            mTvPhoneFromName.setText(mInFansReturnBean.mName);

            mTvPhoneCancel.setText("挂断连麦");
            mTvPhoneOkay.setText("开始连麦");
        }

        // Only one call dialog is kept: any previous one is dismissed before the new one replaces
        // the field.
        if(mCommonDialogPhone != null){
            mCommonDialogPhone.dismiss();
        }
        // Bottom-anchored dialog with a width value of -1 and a fixed 270dp height, closed by
        // touching outside.
        mCommonDialogPhone = new CommonDialog.Builder(this).view(viewPhoning).cancelTouchout(true).style(R.style.MyDialog).setGravity(Gravity.BOTTOM)
                .widthpx(-1)
                .heightDimenRes(R.dimen.dp_270)
                .addViewOnclick(R.id.tv_phone_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Call button while a request is pending: cancels it by sending 612 to the
                        // host at index 0.
                        if (mTypePhone == 609) {
                            mCommonDialogPhone.dismiss();
                            mTypePhone = 612;
                            sendNotification(mInFansReturnBeansSing.get(0).mId,"","",
                                    mInRoomReturnBean.mChannelId,mInRoomReturnBean.mChatRoom,"",-1
                                    ,userId,mInRoomReturnBean.mName,mInRoomReturnBean.mPicture,mInRoomReturnBean.mGender,mInRoomReturnBean.mChannelName,mInRoomReturnBean.mChannelImg,mTypePhone);
                        }
                        // Call button during an accepted call: stops the timer, sends 613 and
                        // drops back to audience. Because the state is now 613, the 611 check
                        // below is skipped.
                        if (mTypePhone == 610) {
                            mCommonDialogPhone.dismiss();
                            if(mDisposableObserverPhone != null){
                                mDisposableObserverPhone.dispose();
                            }
                            mTypePhone = 613;//己方挂断通话
                            sendNotification(mUserId,"",""
                                    ,mInRoomReturnBean.mChannelId,mInRoomReturnBean.mChatRoom,"",-1,
                                    userId,mInRoomReturnBean.mName,mInRoomReturnBean.mPicture,mInRoomReturnBean.mGender,mInRoomReturnBean.mChannelName,mInRoomReturnBean.mChannelImg,mTypePhone);

                            // Rejoins the channel as audience using the token passed to
                            // initPhoning, which shadows the field of the same name.
                            mRtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE);
                            mRtcEngine.joinChannel(mToken, mChannelId + "", "CHANNEL_EXTRA", userId);
                        }

                        // Call button in state 611: reached as the hang-up after the local user
                        // accepted an invite, because the accept branch leaves the state at 611.
                        // It sends 613, stores the peer and returns to the audience role.
                        if (mTypePhone == 611) {
                            mCommonDialogPhone.dismiss();
                            if(mDisposableObserverPhone != null){
                                mDisposableObserverPhone.dispose();
                            }
                            mTypePhone = 613;//己方挂断通话
                            sendNotification(mUserId,"",""
                                    ,mInRoomReturnBean.mChannelId,mInRoomReturnBean.mChatRoom,"",-1,
                                    userId,mInRoomReturnBean.mName,mInRoomReturnBean.mPicture,mInRoomReturnBean.mGender,mInRoomReturnBean.mChannelName,mInRoomReturnBean.mChannelImg,mTypePhone);

                            mManagerUserId = mUserId;
                            mManagerInFansReturnBean  = new InFansReturnBean();
                            mManagerInFansReturnBean.mId =mUserId;
                            mManagerInFansReturnBean.mName =mName;
                            mManagerInFansReturnBean.mPicture =mPicture;
                            mManagerInFansReturnBean.mGender =mGender;

                            mRtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE);
                            mRtcEngine.joinChannel(mToken, mChannelId + "", "CHANNEL_EXTRA", userId);
                        }
                    }
                })
                .addViewOnclick(R.id.tv_phone_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In state 0 the cancel button only closes the dialog; nothing is sent.
                        if (mTypePhone == 0) {//关闭弹窗
                            mCommonDialogPhone.dismiss();
                        }
                        // Refusing an invite sends 612 to the inviter; the dialog is closed and
                        // the RTC role is left unchanged.
                        if (mTypePhone == 611) {//对方邀请己方连麦己方拒绝
                            mCommonDialogPhone.dismiss();

                            mTypePhone = 612;//拒绝连麦
                            sendNotification(mUserId,"","",
                                    mInRoomReturnBean.mChannelId,mInRoomReturnBean.mChatRoom,"",-1
                                    ,userId,mInRoomReturnBean.mName,mInRoomReturnBean.mPicture,mInRoomReturnBean.mGender,mInRoomReturnBean.mChannelName,mInRoomReturnBean.mChannelImg,mTypePhone);
                        }
                    }
                })
                .addViewOnclick(R.id.tv_phone_okay, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Local user requests a call: switches to the waiting panel, showing the
                        // room's own head as "from" and the host at index 0 as "to", then sends
                        // 609. The 611 check below is skipped because the state is now 609.
                        if (mTypePhone == 0) {//己方发起连麦
                            mLlyPhoneCalling.setVisibility(View.GONE);
                            mLlyPhoneWaiting.setVisibility(View.VISIBLE);
                            mTvPhoneCall.setVisibility(View.VISIBLE);
                            mTvPhoneBefore.setVisibility(View.GONE);
                            mLlyPhoneBefore.setVisibility(View.GONE);

                            InFansReturnBean mInFansReturnBean = mInFansReturnBeansSing.get(0);
                            HeadVipLevelUtils.newInstance().showHead(HouseSangTempActivity.this,mInRoomReturnBean.mPicture,mInRoomReturnBean.mGender,mIvPhoneFromHead);
                            mTvPhoneFromName.setText(mInRoomReturnBean.mName);


                            HeadVipLevelUtils.newInstance().showHead(HouseSangTempActivity.this,mInFansReturnBean.mPicture,mInFansReturnBean.mGender,mIvPhoneToHead);
                            mTvPhoneToName.setText(mInFansReturnBean.mName);

                            // Unlike the other notifications, this one carries the room's own
                            // token, so the host can join with it.
                            mTypePhone = 609;//发起通话
                            sendNotification(mInFansReturnBean.mId,"","",
                                    mInRoomReturnBean.mChannelId,mInRoomReturnBean.mChatRoom,mInRoomReturnBean.mToken,-1
                                    ,userId,mInRoomReturnBean.mName,mInRoomReturnBean.mPicture,mInRoomReturnBean.mGender,mInRoomReturnBean.mChannelName,mInRoomReturnBean.mChannelImg,mTypePhone);
                        }

                        // Accepting an invite: shows the in-call panel and starts the timer. The
                        // state stays 611, so the call button later takes its hang-up branch.
                        if (mTypePhone == 611) {//对方发起连麦己方同意
                            mLlyPhoneCalling.setVisibility(View.VISIBLE);
                            mLlyPhoneWaiting.setVisibility(View.GONE);
                            mTvPhoneCall.setVisibility(View.VISIBLE);
                            mTvPhoneBefore.setVisibility(View.GONE);
                            mLlyPhoneBefore.setVisibility(View.GONE);

                            HeadVipLevelUtils.newInstance().showHead(HouseSangTempActivity.this,mPicture,mGender,mIvPhoneSingingHead);
                            mTvPhoneSingingName.setText(mName);
                            cutDownPhoneTime();

                            mManagerUserId = mUserId;
                            mManagerInFansReturnBean = new InFansReturnBean();
                            mManagerInFansReturnBean.mId =mUserId;
                            mManagerInFansReturnBean.mName =mName;
                            mManagerInFansReturnBean.mPicture =mPicture;
                            mManagerInFansReturnBean.mGender =mGender;

                            // Becomes a broadcaster and rejoins the channel with the inviter's
                            // token so the local voice is published.
                            mRtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
                            mRtcEngine.joinChannel(mToken, mChannelId + "", "CHANNEL_EXTRA", userId);//连麦上麦

                            // Replies with the literal code 610 so the inviter switches to its
                            // accepted layout; mTypePhone itself is not changed here.
                            sendNotification(mUserId,"","",
                                    mInRoomReturnBean.mChannelId,mInRoomReturnBean.mChatRoom,mToken,-1
                                    ,userId,mInRoomReturnBean.mName,mInRoomReturnBean.mPicture,mInRoomReturnBean.mGender,mInRoomReturnBean.mChannelName,mInRoomReturnBean.mChannelImg,610);
                        }
                    }
                })
                .build();
        mCommonDialogPhone.show();
    }

    /**
     * Shows a centred notice: code 613 means the peer closed the call, and any other code is
     * worded as a refusal.
     */
    private void initPhoneTip(int mTypeUp) {//对方关闭或拒绝连麦
        View viewPhoneTip = LayoutInflater.from(this).inflate(R.layout.dialog_phone_tip, null);
        CommonDialog.Builder mBuilderPhoneTip = new CommonDialog.Builder(this);
        TextView mTvPhoneTip = viewPhoneTip.findViewById(R.id.tv_phone_tip);
        mTvPhoneTip.setText(mTypeUp == 613? "对方关闭了连麦的请求": "对方拒绝了连麦的请求");
        // Each call builds a new tip dialog and overwrites the field; its OK button dismisses only
        // the latest one.
        mCommonDialogPhoneTip = mBuilderPhoneTip.view(viewPhoneTip).style(R.style.MyDialog).cancelTouchout(true).setGravity(Gravity.CENTER)
                .widthDimenRes(R.dimen.dp_315)
                .heightDimenRes(R.dimen.dp_235)
                .addViewOnclick(R.id.tv_phone_okay, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCommonDialogPhoneTip.dismiss();
                    }
                })
                .build();
        mCommonDialogPhoneTip.show();
    }

    /**
     * Restarts the elapsed-time display: any running timer is disposed first, so only one counter
     * updates the label.
     */
    private void cutDownPhoneTime() {
        if(mDisposableObserverPhone != null){
            mDisposableObserverPhone.dispose();
        }
        // interval emits 0, 1, 2… one second apart, starting one second after subscription, and
        // runs on RxJava's computation scheduler. subscribeOn(io) does not move these ticks, and
        // the label update is moved to the main thread.
        mDisposableObserverPhone = Observable.interval(1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Stores the raw tick; the doubled value returned is ignored by onNext,
                        // which reads mTimeContinue instead. Example: tick 2 sets mTimeContinue to
                        // 2 and returns 4.
                        mTimeContinue = aLong;
                        return mTimeContinue + aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long integer) {
                        // Formats the tick count as milliseconds since the epoch. After about
                        // three seconds the tick is 2, giving new Date(2000), which sdf then
                        // renders in its own pattern and time zone.
                        mTvPhoneSingingTime.setText(sdf.format(new Date(mTimeContinue * 1000)));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
