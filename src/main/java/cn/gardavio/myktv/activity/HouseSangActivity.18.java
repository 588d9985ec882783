package cn.gardavio.myktv.activity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.MyKtvApplication;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.alipay.PayForRecharge;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;
import cn.gardavio.myktv.mvp.entity.GetSongListReturnBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.InRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.PlayerOthersBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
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
import cn.gardavio.myktv.mvp.presnenters.impl.ActivityRechargePresenter;
import cn.gardavio.myktv.sqlite.MyOperatingHelper;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.songcurrentlibrary.LrcView;

import com.alipay.sdk.app.PayTask;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import io.agora.rtc.RtcEngine;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * @describe 房主演唱界面
 */
public class HouseSangActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView,
        IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView, IBlackUserView,
        IRedPacketView, ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView,
        IActivityRechargeView, IUpdateRoomUserCntView, IUpRoomHostSongView, IDoTaskView,
        IFinishTaskView, IGetRoomGiftsView, IAddSongTimeView {

    private InRoomReturnBean mInRoomReturnBean;
    private RtcEngine mRtcEngine;
    private MediaPlayer mPlayer;
    private Handler mHandler;
    private Timer mTimer;
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();
    TextView mTvSangLeaveTime;
    LrcView mLrcView;
    private Disposable mSubscribe;
    private SimpleDateFormat sdf;
    private Long mPlayerTime;//设置歌曲时长
    private String mSongContentPlayer;//正在播放的歌曲
    private int mTimerBegin;
    private int isFromSongList;
    DisposableObserver<Long> mDisposableObserverTestHost;
    private DisposableObserver<Long> mDisposableObserverTestAudi;
    private long mPlayerTotalTime;
    private long mPlayerTimeCurrent;
    private int userId;
    private String mUrlPlayer;//正在播放的歌曲
    private boolean isSan;
    private boolean isSin;
    private int mPaying;
    private int payType;
    private CommonDialog mCommonDialogPay;
    private ActivityRechargePresenter mActivityRechargePresenter;
    private PayForRecharge mPayForRecharge;
    private TextView mTvPayWechat;
    private TextView mTvPayCancel;
    private TextView mTvPayAlipay;
    private long timePassed;
    private int mPlayStatus;

    private int mTypePlayer;
    private int isSanger;//1 房主正在播放歌曲，-1 闲置

    private void playFinished() {//结束当前歌曲
        // With an empty queue nothing happens, and the mixing audio keeps its state.
        if (mInFansReturnBeansSing.size() > 0) {
            mPlayStatus = -1;
            mUrlPlayer = "";
            mRtcEngine.stopAudioMixing();

            if (mDisposableObserverTestAudi != null) {
                mDisposableObserverTestAudi.dispose();
                mDisposableObserverTestAudi = null;
            }

            int mSongId = -1;

            // The head of the sing queue is the entry whose song just ended.
            pollQueue(mInFansReturnBeansSing.get(0).mId);

            List<GetSongListReturnBean> mGetSongListReturnBeanList = MyOperatingHelper.newInstance().searchDatabaseSing(HouseSangActivity.this);
            if (mGetSongListReturnBeanList != null && mGetSongListReturnBeanList.size() > 0) {
                for (int i = 0; i < mGetSongListReturnBeanList.size(); i++) {
                    String mSongFileName = mGetSongListReturnBeanList.get(i).mSongLink.substring(mGetSongListReturnBeanList.get(i).mSongLink.lastIndexOf("/") + 1);
                    if (!TextUtils.isEmpty(mUrlPlayer) && mSongFileName.equals(mUrlPlayer)) {
                        mGetSongListReturnBeanList.get(i).mIsSang = 1;
                        mSongId = mGetSongListReturnBeanList.get(i).mSongId;
                    }
                }
            }

            if (mSongId != -1) {
                MyOperatingHelper.newInstance().updateDatabaseSing(HouseSangActivity.this, mSongId);
            }
        }
    }

    private void initTimer() {//每秒倒计时显示剩余时间
        // A running countdown is disposed first so two countdowns never update the label together.
        if (mSubscribe != null) {
            mSubscribe.dispose();
            mSubscribe = null;
        }

        mSubscribe = Observable
                .interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .take(mPlayerTime)
                .map(aLong -> mPlayerTime - 1 - aLong)// 递减
                .doOnSubscribe(disposable -> {})
                .doOnComplete(() -> {})
                .subscribe(aLong -> {
                    mPlayerTimeCurrent = aLong;
                    setTvSangLeaveTime(mPlayerTimeCurrent);
                    // Only the last tick is 0. closeTimer runs first and disposes this
                    // subscription, so no further ticks arrive while the finished song is handed
                    // over.
                    if (aLong == 0) {//播放结束
                        closeTimer(0);
                        // playFinished only runs while the host is singing. isSanger is then set
                        // to idle so a later countdown cannot end the same song twice.
                        if (isSanger == 1) {//如果是房主正在播放，结束
                            playFinished();
                            isSanger = -1;
                        }
                    }
                });
    }

    private void closeTimer(long mPlayerTimeCurrent) {
        isSan = false;
        isSin = false;
        mPlayStatus = -1;
        mTimerBegin = -1;
        isFromSongList = -1;
        // Restoring the full length lets the next countdown, and the fallback in the sent
        // messages, start from the whole song.
        mPlayerTime = mPlayerTotalTime;//倒计时还原剩余当前歌曲时间
        // The parameter shadows the field, so the field must be written through this.
        this.mPlayerTimeCurrent = mPlayerTimeCurrent;
        setTvSangLeaveTime(this.mPlayerTimeCurrent);

        if (mLrcView != null) {
            mLrcView.setLrc(null);//停止歌词的滚动
        }

        if (mSubscribe != null) {
            mSubscribe.dispose();
            mSubscribe = null;
        }

        // The sync observers are disposed before finishTimer releases mPlayer. This keeps a
        // pending tick from calling getCurrentPosition on a released player.
        if (mDisposableObserverTestHost != null) {
            mDisposableObserverTestHost.dispose();
            mDisposableObserverTestHost = null;
        }

        if (mDisposableObserverTestAudi != null) {
            mDisposableObserverTestAudi.dispose();
            mDisposableObserverTestAudi = null;
        }

        finishTimer();
    }

    private int mPlayerTimerDuration;

    private void testObservableHost(MediaPlayer mp) {// 定时同步房主的播放进度与歌词
        // Any previous sync stream is disposed first, so only one stream sends progress at a time.
        if (mDisposableObserverTestHost != null) {
            mDisposableObserverTestHost.dispose();
            mDisposableObserverTestHost = null;
        }

        // Ticks arrive on the main thread, so the player and LrcView are read and updated there.
        // Each tick also broadcasts the position through testTimePassed.
        mDisposableObserverTestHost = Observable.interval(mPlayerTimerDuration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long value) {
                        if (mp != null) {
                            timePassed = mp.getCurrentPosition();//获取当前播放进度
                            mLrcView.seekLrcToTime(timePassed);//这里用来更新歌词播放
                        }

                        testTimePassed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("2425", "onError: ====" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.e("2425", "onComplete: ====");
                    }
                });
    }

    /**
     * Each tick broadcasts only the remaining time, without progress or song content.
     */
    private void testObservableHostAudi() {// 定时发送剩余播放时间
        mDisposableObserverTestAudi = Observable.interval(mPlayerTimerDuration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long value) {
                        PlayerOthersBean mPlayerOthersBean = new PlayerOthersBean();
                        mPlayerOthersBean.mId = userId;
                        // While mPlayerTimeCurrent is 0, before the first countdown tick or after
                        // closeTimer(0), receivers get the full song length instead of 0.
                        mPlayerOthersBean.mPlayerTimeCurrent = mPlayerTimeCurrent == 0 ? mPlayerTime : mPlayerTimeCurrent;
                        sendMessage(mPlayerOthersBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("2425", "onError: ====" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.e("2425", "onComplete: ====");
                    }
                });
    }

    private void testTimePassed() {
        PlayerOthersBean mPlayerOthersBean = new PlayerOthersBean();
        mPlayerOthersBean.mId = userId;
        mPlayerOthersBean.mTimePassed = timePassed;
        mPlayerOthersBean.mSongContentPlayer = mSongContentPlayer;
        mPlayerOthersBean.mPlayerTimeCurrent = mPlayerTimeCurrent == 0 ? mPlayerTime : mPlayerTimeCurrent;

        sendMessage(mPlayerOthersBean);
    }

    private void sendMessage(PlayerOthersBean mPlayerOthersBean) {
        // The text body is empty. Everything receivers use travels in the remote extension under
        // the keys put below.
        ChatRoomMessage mChatRoomTextMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(mInRoomReturnBean.mChatRoom, "");

        Map<String, Object> content = new HashMap<>();
        // The "type" value comes from mTypePlayer at send time, so every message sent uses
        // whatever mTypePlayer holds when it goes out.
        content.put("type", mTypePlayer);
        content.put("mId", mPlayerOthersBean.mId);
        content.put("mPlayerTimeCurrent", mPlayerOthersBean.mPlayerTimeCurrent);
        content.put("mTimePassed", mPlayerOthersBean.mTimePassed);
        content.put("mSongContentPlayer", mPlayerOthersBean.mSongContentPlayer);
        mChatRoomTextMessage.setRemoteExtension(content);

        // The false argument sends this as a new message, not a resend. Failures are only logged
        // and not retried.
        NIMClient.getService(ChatRoomService.class).sendMessage(mChatRoomTextMessage, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.e("2425", "sendMessage=onSuccess: ");
                    }

                    @Override
                    public void onFailed(int i) {
                        Log.e("2425", "sendMessage=onFailed: " + i);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.e("2425", "sendMessage=onException: " + throwable);
                    }
                });
    }

    private void setTvSangLeaveTime(Long aLong) {
        // Seconds are turned into milliseconds since the epoch: 95 becomes a Date 95000 ms after
        // the epoch. The pattern and time zone of sdf decide what text is shown. A null argument
        // would fail when unboxed.
        mTvSangLeaveTime.setText(sdf.format(new Date(aLong * 1000)));
    }

    @Override
    public void banTalk(UserRoomCommonBean mUserRoomCommon) {
    }

    public void hideSplash() {
    }

    private void changeRole() {
    }

    class LrcTask extends TimerTask {
        @Override
        public void run() {
            // This runs on the Timer thread. Only the lyric update is posted to the UI thread, and
            // timePassed is shared between the two threads.
            timePassed = mPlayer.getCurrentPosition();//获取当前播放进度
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("2425", "TimerTask====run: " + timePassed);
                    mLrcView.seekLrcToTime(timePassed);
                }
            });
        }
    }

    private void finishTimer() {
        if (mRtcEngine != null) {
            mRtcEngine.stopAudioMixing();
        }

        if (mPlayer != null) {
            // stop, reset and release run in that order. Setting the field to null makes later
            // calls skip the player.
            mPlayer.stop();
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
        }
    }

    public String getFromAssets(String fileName) {
        try {
            InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null) {
                // Blank or whitespace-only lines are dropped, and the other lines are joined with
                // CRLF. Any read failure, like an empty file, yields "".
                if (line.trim().equals(""))
                    continue;
                Result += line + "\r\n";
            }
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void stopLrcPlay() {
        // A cancelled Timer cannot be reused, so the field is cleared and a new Timer is needed to
        // restart lyrics.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void dealWithPay(int type, int mBalanceCount, int mPaymentWay) {
        // 2 is WeChat and 3 is Alipay; any other code does nothing. The order is only requested
        // once the matching app is installed.
        if (mPaymentWay == 2) {
            boolean isWeixinAvilible = mPayForRecharge.isWeixinAvilible(this);
            if (isWeixinAvilible) {
                mActivityRechargePresenter.activityRecharge(type, mBalanceCount, mPaymentWay);
            } else {
                ToastUtils.showShort(this, "您还没有安装 微信 ....");
            }
        } else if (mPaymentWay == 3) {
            boolean isAliPayInstalled = mPayForRecharge.isAliPayInstalled(this);
            if (isAliPayInstalled) {
                mActivityRechargePresenter.activityRecharge(type, mBalanceCount, mPaymentWay);
            } else {
                ToastUtils.showShort(this, "您还没有安装 支付宝 ....");
            }
        }
    }

    private void payWith(int type, int mBalanceCount) {
        @SuppressLint("InflateParams") View dialogPay = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        mTvPayWechat = (TextView) dialogPay.findViewById(R.id.tv_pay_wechat);
        mTvPayAlipay = (TextView) dialogPay.findViewById(R.id.tv_pay_alipay);
        mTvPayCancel = (TextView) dialogPay.findViewById(R.id.tv_pay_cancel);
        mCommonDialogPay = new CommonDialog.Builder(this)
                .view(dialogPay)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.BOTTOM)
                .widthpx(-1)
                .heightpx(-2)
                .addViewOnclick(R.id.tv_pay_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCommonDialogPay.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_pay_wechat, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes before the order request starts. mPaying and payType
                        // record the same payment code.
                        mCommonDialogPay.dismiss();
                        mPaying = 2;
                        payType = 2;
                        dealWithPay(type, mBalanceCount, mPaying);
                    }
                })
                .addViewOnclick(R.id.tv_pay_alipay, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCommonDialogPay.dismiss();
                        mPaying = 3;
                        payType = 3;
                        dealWithPay(type, mBalanceCount, mPaying);
                    }
                })
                .build();
        mCommonDialogPay.show();
    }

    private void wechatPay(ActivityRechargeReturnBean mActivityRechargeReturnBean) {
        final IWXAPI msgApi = MyKtvApplication.getInstance().api;

        PayReq request = new PayReq();
        request.appId = mActivityRechargeReturnBean.mAppid;
        request.partnerId = mActivityRechargeReturnBean.mPartnerid;
        request.prepayId = mActivityRechargeReturnBean.mPrepayid;
        request.packageValue = mActivityRechargeReturnBean.mPackage;
        request.nonceStr = mActivityRechargeReturnBean.mNoncestr;
        request.timeStamp = mActivityRechargeReturnBean.mTimestamp;
        request.sign = mActivityRechargeReturnBean.mSign;

        // sendReq only hands the request to WeChat. The status flag below is set without waiting
        // for the payment result.
        msgApi.sendReq(request);

        changeStatus();
    }

    public void zhifubaoPay(final ActivityRechargeReturnBean mActivityRechargeReturnBean) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(HouseSangActivity.this);
                //调用支付接口，获取支付结果
                String result = alipay.pay(mActivityRechargeReturnBean.mOrderString, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // The raw result string goes to mHandler as what = 1, where it is handled on the
                // handler's thread.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void changeStatus() {
        // Stores 1 under FIRST_ACT_STATUS and closes the payment dialog if one was built.
        PreferencesUtils.putInt(this, "FIRST_ACT_STATUS", 1);
        if (mCommonDialogPay != null) {
            mCommonDialogPay.dismiss();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service means the method falls through to false.
        if (connectivity == null) {
        } else {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    // A network that is only connecting also counts as available. A missing
                    // ConnectivityManager or an empty list gives false.
                    if (info[i].getState() == NetworkInfo.State.CONNECTED || info[i].getState() == NetworkInfo.State.CONNECTING) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void onReJoinChannel(String channel, int uid, int elapsed) {
    }

    private void onJoinChannel(String channel, int uid, int elapsed) {
    }

    private void onJoinedChannel(int uid, int elapsed) {
    }

    private void onRemoteUserLeft(int uid, int reason) {
    }

    private void onRemoteUserVoiceMuted(int uid, boolean muted) {
    }

    public class GiftSendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_send_gift)
        ImageView mIvSendGift;
        @BindView(R.id.tv_send_name)
        TextView mTvSendName;
        @BindView(R.id.tv_send_price)
        TextView mTvSendPrice;

        public GiftSendViewHolder(View itemView) {
            super(itemView);
            // Binds the three annotated views from itemView; the holder is unusable for them
            // before this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
