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
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.CircleImageView;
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

/**
 * Activity for a sing room that also carries a one-to-one mic link, driven by the mTypePhone state
 * and by notifications sent with sendNotification.
 */
public class HouseSangActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView, IInRoomView, INoticeUserView,
         INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView, IBlackUserView,
         IRedPacketView, ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView,
         IActivityRechargeView, IUpdateRoomUserCntView, IUpRoomHostSongView, IDoTaskView, IFinishTaskView, IGetRoomGiftsView, IAddSongTimeView {
    private RtcEngine mRtcEngine;
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();
    private int mChannelId = -1;
    private String mToken;
    private int mManagerUserId;
    private InFansReturnBean mManagerInFansReturnBean;
    /**
     * The running call-duration timer; at most one exists, because cutDownPhoneTime disposes the
     * old one before starting another.
     */
    private DisposableObserver<Long> mDisposableObserverPhone;
    private InRoomReturnBean mInRoomReturnBean;
    private CircleImageView mIvPhoneSingingHead;
    private TextView mTvPhoneSingingName;
    private TextView mTvPhoneSingingTime;
    private TextView mTvPhoneCall;
    private TextView mTvPhoneCancel;
    private TextView mTvPhoneOkay;
    private CircleImageView mIvPhoneToHead;
    private TextView mTvPhoneToName;
    private CircleImageView mIvPhoneFromHead;
    private TextView mTvPhoneFromName;
    private TextView mTvPhoneBefore;
    private LinearLayout mLlyPhoneWaiting;
    private LinearLayout mLlyPhoneCalling;
    private LinearLayout mLlyPhoneBefore;
    private CommonDialog mCommonDialogPhone;
    /**
     * Ticks counted by the call timer, written in map and read when the elapsed time is drawn.
     */
    private long mTimeContinue;
    /**
     * Mic-link state: 0 means the dialog was opened locally; 609 to 613 are set by the button
     * handlers below and sent as the notification type.
     */
    private int mTypePhone;
    private CommonDialog mCommonDialogPhoneTip;
    private int userId;

    /**
     * Opens the mic-link dialog towards the first singer in the list.
     */
    private void initPhone(){
        if (mInFansReturnBeansSing.size()>0){
            if (mInFansReturnBeansSing.size()==0){
                ToastUtils.showShort(this, "目前还没有主播....");
                return;
            }
            // The first entry in the singer list is the one asked for the link, so the current
            // user cannot ask themselves.
            if (mInFansReturnBeansSing.get(0).mId==userId){
                ToastUtils.showShort(this,"您就是主播....");
                return;
            }
            // State 0 makes the okay button send the request, and the cancel button only close the
            // dialog.
            mTypePhone =0;
            // The arguments are placeholders; the state-0 paths read the first singer and
            // mInRoomReturnBean instead.
            initPhoning(-1,"","",1,"");
        }
    }
    /**
     * Builds a new dialog on every call and rebinds all view fields to it, so the fields always
     * refer to the latest dialog. The caller must set mTypePhone first, because it picks the
     * layout and what each button does.
     */
    private void initPhoning(int mUserId, String mUserName, String mPicture, int mGender, String mToken){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_house_sang_phone, null);
        mLlyPhoneWaiting = (LinearLayout) view.findViewById(R.id.lly_phone_waiting);
        mIvPhoneFromHead = (CircleImageView) view.findViewById(R.id.iv_phone_from_head);
        mTvPhoneFromName = (TextView) view.findViewById(R.id.tv_phone_from_name);
        mIvPhoneToHead = (CircleImageView) view.findViewById(R.id.iv_phone_to_head);
        mTvPhoneToName = (TextView) view.findViewById(R.id.tv_phone_to_name);
        mLlyPhoneCalling = (LinearLayout) view.findViewById(R.id.lly_phone_calling);
        mIvPhoneSingingHead = (CircleImageView) view.findViewById(R.id.iv_phone_singing_head);
        mTvPhoneSingingName = (TextView) view.findViewById(R.id.tv_phone_singing_name);
        mTvPhoneSingingTime = (TextView) view.findViewById(R.id.tv_phone_singing_time);
        mTvPhoneCall = (TextView) view.findViewById(R.id.tv_phone_call);
        mTvPhoneCancel = (TextView) view.findViewById(R.id.tv_phone_cancel);
        mTvPhoneOkay = (TextView) view.findViewById(R.id.tv_phone_okay);
        mTvPhoneBefore = (TextView) view.findViewById(R.id.tv_phone_before);
        mLlyPhoneBefore = (LinearLayout) view.findViewById(R.id.lly_phone_before);

        // An incoming 610 replaces any open mic-link dialog and starts the duration timer right
        // away.
        if (mTypePhone==610){
            if (mCommonDialogPhone!=null){
                mCommonDialogPhone.dismiss();
            }
            mLlyPhoneCalling.setVisibility(View.VISIBLE);
            mLlyPhoneWaiting.setVisibility(View.GONE);
            mTvPhoneCall.setVisibility(View.VISIBLE);
            mTvPhoneBefore.setVisibility(View.GONE);
            mLlyPhoneBefore.setVisibility(View.GONE);
            HeadVipLevelUtils.newInstance().showHead(this,mPicture,mGender,mIvPhoneSingingHead);
            mTvPhoneSingingName.setText(mUserName);
            cutDownPhoneTime();
        }
        // For 611 the dialog shows the other user (from the arguments) as the target and the first
        // singer as the source, with answer and hang-up labels.
        if (mTypePhone==611){
            mLlyPhoneCalling.setVisibility(View.GONE);
            mLlyPhoneWaiting.setVisibility(View.VISIBLE);
            mTvPhoneCall.setVisibility(View.GONE);
            mTvPhoneBefore.setVisibility(View.GONE);
            mLlyPhoneBefore.setVisibility(View.VISIBLE);
            InFansReturnBean inFansReturnBean = mInFansReturnBeansSing.get(0);
            HeadVipLevelUtils.newInstance().showHead(this,mPicture,mGender,mIvPhoneToHead);
            mTvPhoneToName.setText(mUserName);
            HeadVipLevelUtils.newInstance().showHead(this,inFansReturnBean.mPicture,inFansReturnBean.mGender,mIvPhoneFromHead);
            mTvPhoneFromName.setText(inFansReturnBean.mName);
            mTvPhoneCancel.setText("挂断连麦");
            mTvPhoneOkay.setText("开始连麦");
        }

        mCommonDialogPhone = new CommonDialog.Builder(this)
                .view(view)
                .cancelTouchout(true)
                .style(R.style.MyDialog)
                .setGravity(Gravity.BOTTOM)
                .widthpx(-1)
                .heightDimenRes(R.dimen.dp_270)
                .addViewOnclick(R.id.tv_phone_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The state checks run in sequence, and each branch moves to a value none
                        // of the later checks match. A click therefore runs at most one branch;
                        // changing a target value could make two branches run.
                        if (mTypePhone == 609){
                            mCommonDialogPhone.dismiss();
                            mTypePhone = 612;
                            // Sends 612 to the first singer, the user the 609 request was sent to.
                            sendNotification(mInFansReturnBeansSing.get(0).mId,"","",mInRoomReturnBean.mChannelId,mInRoomReturnBean.mChatRoom,
                                    "",-1,userId,mInRoomReturnBean.mName,mInRoomReturnBean.mPicture,mInRoomReturnBean.mGender,
                                    mInRoomReturnBean.mChannelName,mInRoomReturnBean.mChannelImg,mTypePhone);
                        }
                        if (mTypePhone==610){
                            mCommonDialogPhone.dismiss();
                            if (mDisposableObserverPhone!=null){
                                mDisposableObserverPhone.dispose();
                            }
                            mTypePhone = 613;
                            sendNotification(mUserId,"","",mInRoomReturnBean.mChannelId,mInRoomReturnBean.mChatRoom,
                                    "",-1,userId,mInRoomReturnBean.mName,mInRoomReturnBean.mPicture,mInRoomReturnBean.mGender,
                                    mInRoomReturnBean.mChannelName,mInRoomReturnBean.mChannelImg,mTypePhone);
                            // Role 2 in the Agora SDK is audience, so the user stays in the
                            // channel but stops sending audio after the link ends.
                            mRtcEngine.setClientRole(2);
                            // The SDK takes the channel name as a string, so the numeric id is
                            // turned into text.
                            mRtcEngine.joinChannel(mToken, mChannelId + "", "CHANNEL_EXTRA", userId);//参数1：sdk需要的Token；参数2：频道号；参数3：额外数据；参数4：用户id
                        }
                        if (mTypePhone==611){
                            mCommonDialogPhone.dismiss();
                            if (mDisposableObserverPhone!=null){
                                mDisposableObserverPhone.dispose();
                            }
                            mTypePhone = 613;
                            sendNotification(mUserId,"","",mInRoomReturnBean.mChannelId,mInRoomReturnBean.mChatRoom,
                                    "",-1,userId,mInRoomReturnBean.mName,mInRoomReturnBean.mPicture,mInRoomReturnBean.mGender,
                                    mInRoomReturnBean.mChannelName,mInRoomReturnBean.mChannelImg,mTypePhone);
                            // Records the other party as the linked manager before leaving the
                            // link, in the same way as the okay branch.
                            mManagerUserId = mUserId;
                            mManagerInFansReturnBean = new InFansReturnBean();
                            mManagerInFansReturnBean.mId = mUserId;
                            mManagerInFansReturnBean.mName = mUserName;
                            mManagerInFansReturnBean.mPicture = mPicture;
                            mManagerInFansReturnBean.mGender = mGender;
                            mRtcEngine.setClientRole(2);
                            mRtcEngine.joinChannel(mToken, mChannelId + "", "CHANNEL_EXTRA", userId);//参数1：sdk需要的Token；参数2：频道号；参数3：额外数据；参数4：用户id
                        }
                    }
                })
                .addViewOnclick(R.id.tv_phone_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In state 0 nothing has been sent yet, so cancelling only closes the
                        // dialog.
                        if (mTypePhone==0){
                            mCommonDialogPhone.dismiss();
                        }
                        // Declining an incoming 611 tells the caller with a 612 notification.
                        if (mTypePhone==611){
                            mCommonDialogPhone.dismiss();
                            mTypePhone=612;
                            sendNotification(mUserId,"","",mInRoomReturnBean.mChannelId,mInRoomReturnBean.mChatRoom,
                                    "",-1,userId,mInRoomReturnBean.mName,mInRoomReturnBean.mPicture,mInRoomReturnBean.mGender,
                                    mInRoomReturnBean.mChannelName,mInRoomReturnBean.mChannelImg,mTypePhone);
                        }
                    }
                })
                .addViewOnclick(R.id.tv_phone_okay, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the request to the first singer. Only this request carries the
                        // room's token; the other notifications send an empty string.
                        if (mTypePhone==0){
                            mLlyPhoneCalling.setVisibility(View.GONE);
                            mLlyPhoneWaiting.setVisibility(View.VISIBLE);
                            mTvPhoneCall.setVisibility(View.VISIBLE);
                            mTvPhoneBefore.setVisibility(View.GONE);
                            mLlyPhoneBefore.setVisibility(View.GONE);
                            InFansReturnBean inFansReturnBean = mInFansReturnBeansSing.get(0);
                            HeadVipLevelUtils.newInstance().showHead(HouseSangActivity.this,mInRoomReturnBean.mPicture,mInRoomReturnBean.mGender,mIvPhoneFromHead);
                            mTvPhoneFromName.setText(mInRoomReturnBean.mName);
                            HeadVipLevelUtils.newInstance().showHead(HouseSangActivity.this,inFansReturnBean.mPicture,inFansReturnBean.mGender,mIvPhoneToHead);
                            mTvPhoneToName.setText(inFansReturnBean.mName);
                            // Set before sendNotification, because the state value is also the
                            // notification type.
                            mTypePhone = 609;
                            sendNotification(inFansReturnBean.mId,"","",mInRoomReturnBean.mChannelId,mInRoomReturnBean.mChatRoom,
                                    mInRoomReturnBean.mToken,-1,userId,mInRoomReturnBean.mName,mInRoomReturnBean.mPicture,mInRoomReturnBean.mGender,
                                    mInRoomReturnBean.mChannelName,mInRoomReturnBean.mChannelImg,mTypePhone);
                        }
                        // Accepting: the user joins as role 1 (broadcaster in the Agora SDK) and
                        // replies 610 with the channel token, so the caller can join as well.
                        // mTypePhone stays 611 here, so a later press of the call button ends the
                        // link from this side.
                        if (mTypePhone==611){
                            mLlyPhoneCalling.setVisibility(View.VISIBLE);
                            mLlyPhoneWaiting.setVisibility(View.GONE);
                            mTvPhoneCall.setVisibility(View.VISIBLE);
                            mTvPhoneBefore.setVisibility(View.GONE);
                            mLlyPhoneBefore.setVisibility(View.GONE);
                            HeadVipLevelUtils.newInstance().showHead(HouseSangActivity.this,mPicture,mGender,mIvPhoneSingingHead);
                            mTvPhoneSingingName.setText(mUserName);
                            cutDownPhoneTime();
                            mManagerUserId = mUserId;
                            mManagerInFansReturnBean = new InFansReturnBean();
                            mManagerInFansReturnBean.mId = mUserId;
                            mManagerInFansReturnBean.mName = mUserName;
                            mManagerInFansReturnBean.mPicture = mPicture;
                            mManagerInFansReturnBean.mGender = mGender;
                            mRtcEngine.setClientRole(1);
                            mRtcEngine.joinChannel(mToken, mChannelId + "", "CHANNEL_EXTRA", userId);//参数1：sdk需要的Token；参数2：频道号；参数3：额外数据；参数4：用户id
                            sendNotification(mUserId,"","",mInRoomReturnBean.mChannelId,mInRoomReturnBean.mChatRoom,
                                    mToken,-1,userId,mInRoomReturnBean.mName,mInRoomReturnBean.mPicture,mInRoomReturnBean.mGender,
                                    mInRoomReturnBean.mChannelName,mInRoomReturnBean.mChannelImg,610);
                        }
                    }
                })
                .build();
        mCommonDialogPhone.show();
    }
    /**
     * Result dialog shown to the user who asked for the link. Any type other than 613 shows the
     * refusal text.
     */
    private void initPhoneTip(int mHandlerType){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_phone_tip, null);
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        TextView textView = (TextView) view.findViewById(R.id.tv_phone_tip);
        String text="对方拒绝了连麦的请求";
        if (mHandlerType==613){
            text = "对方关闭了连麦的请求";
        }
        textView.setText(text);
        mCommonDialogPhoneTip = builder
                .view(view)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.CENTER)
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
     * Starts the on-screen duration count of a live link, replacing any timer already running.
     */
    private void cutDownPhoneTime(){
        if (mDisposableObserverPhone!=null){
            mDisposableObserverPhone.dispose();
        }
        mDisposableObserverPhone =Observable.interval(1,TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong)throws Exception{
                        // interval emits 0, 1, 2, … one second apart, so the stored value lags the
                        // real elapsed seconds by one: the tick after 65 s stores 64.
                        mTimeContinue = aLong;
                        return  mTimeContinue+aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long along) {
                        // The label uses mTimeContinue, not the emitted value, turned into
                        // milliseconds: 90 ticks gives new Date(90000).
                        mTvPhoneSingingTime.setText(sdf.format(new Date(mTimeContinue *1000)));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    private SimpleDateFormat sdf;
}
