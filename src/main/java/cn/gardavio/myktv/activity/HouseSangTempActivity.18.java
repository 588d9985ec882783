/*
 * Runs the timed singing turn in a room: a one-second countdown, lyric syncing against the media
 * player, and broadcasting of progress through the chat room, plus a recharge payment flow.
 * initTimer counts mPlayerTime seconds down to zero and updates the remaining-time label. At zero,
 * closeTimer resets all flags, disposes every subscription and releases the player and audio
 * mixing. If isSanger is 1, playFinished then advances the singer queue and marks the song as sung
 * in the local database. For payment, payWith shows a bottom dialog, dealWithPay checks that the
 * chosen payment app is installed before asking the presenter, and wechatPay or zhifubaoPay hand
 * the returned order to the matching SDK.
 */
package cn.gardavio.myktv.activity;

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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class HouseSangTempActivity extends BaseActivity implements View.OnClickListener,
        IVoiceTokenView,
        IInRoomView,
        INoticeUserView,
        INoticeRoomView,
        IGetRoomUserInfoView,
        ISuperManagerView,
        IBlackUserView,
        IRedPacketView,
        ITaskListView,
        ISendGiftView,
        IGetMarriageView,
        IBanRoomView,
        IActivityRechargeView,
        IUpdateRoomUserCntView,
        IUpRoomHostSongView,
        IDoTaskView,
        IFinishTaskView,
        IGetRoomGiftsView {
    /**
     * Singer queue; element 0 is the current singer, and playFinished does nothing while the list
     * is empty.
     */
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();
    private InRoomReturnBean mInRoomReturnBean;
    private RtcEngine mRtcEngine;
    private PayForRecharge mPayForRecharge;
    private ActivityRechargePresenter mActivityRechargePresenter;
    private TextView mTvPayCancel;
    private TextView mTvPayAlipay;
    private TextView mTvPayWechat;
    private CommonDialog mCommonDialogPay;
    /**
     * payType and mPaying are both set to 2 (WeChat) or 3 (Alipay) by the payment dialog before
     * dealWithPay runs.
     */
    private int payType;
    private int mPaying;
    private int userId;
    private MediaPlayer mPlayer;
    private Timer mTimer;
    /**
     * Formats a count of seconds for the remaining-time label, after setTvSangLeaveTime turns it
     * into a Date.
     */
    private SimpleDateFormat sdf;
    LrcView mLrcView;
    TextView mTvSangLeaveTime;
    /**
     * Period in milliseconds shared by both progress-broadcast observables.
     */
    private int mPlayerTimerDuration;
    private String mSongContentPlayer;
    /**
     * Total countdown length in seconds; it is unboxed by initTimer, so it must be set before that
     * call, and closeTimer restores it from mPlayerTotalTime.
     */
    private Long mPlayerTime;
    /**
     * Remaining seconds from the latest countdown tick, or the value passed to closeTimer.
     */
    private long mPlayerTimeCurrent;
    private long mPlayerTotalTime;
    private Disposable mSubscribe;
    DisposableObserver<Long> mDisposableObserverTestHost;
    private DisposableObserver<Long> mDisposableObserverTestAudi;
    /**
     * Player position in milliseconds, used both to seek the lyrics and as the mTimePassed value
     * that is broadcast.
     */
    private long timePassed;
    private int isFromSongList;
    private int mTimerBegin;
    private String mUrlPlayer;
    private int mPlayStatus;
    /**
     * Sent as the "type" key of every progress message.
     */
    private int mTypePlayer;
    private boolean isSin;
    private boolean isSan;
    /**
     * Set to 1 when the countdown's end should run playFinished; it is set to -1 right after so
     * the queue advances only once.
     */
    private int isSanger;
    /**
     * Receives the Alipay result as a message with what == 1.
     */
    private Handler mHandler;

    private void playFinished() {
        if (mInFansReturnBeansSing.size() > 0) {
            // Stop the mixed track and the audience broadcast before the next singer is taken, so
            // no stale progress goes out for the old song.
            mPlayStatus = -1;
            mRtcEngine.stopAudioMixing();
            if (null != mDisposableObserverTestAudi) {
                mDisposableObserverTestAudi.dispose();
                mDisposableObserverTestAudi = null;
            }
            // Removes the head of the queue by its id.
            pollQueue(mInFansReturnBeansSing.get(0).mId);
            List<GetSongListReturnBean> getSongListReturnBeans = MyOperatingHelper.newInstance().searchDatabaseSing(HouseSangTempActivity.this);
            int position = -1;
            if (null != getSongListReturnBeans && getSongListReturnBeans.size() > 0) {
                for (int j = 0; j < getSongListReturnBeans.size(); j++) {
                    // Compares only the file name after the last '/', so "x/y/abc.mp3" becomes
                    // "abc.mp3" and is matched against mUrlPlayer; the loop does not break, so the
                    // last matching row sets position.
                    String songName = getSongListReturnBeans.get(j).mSongLink.substring(getSongListReturnBeans.get(j).mSongLink.lastIndexOf("/") + 1);
                    if (!TextUtils.isEmpty(mUrlPlayer) && songName.equals(mUrlPlayer)) {
                        getSongListReturnBeans.get(j).mIsSang = 1;
                        position = getSongListReturnBeans.get(j).mSongId;
                    }
                }
            }
            // -1 means no stored song matched the played file, so the database is left unchanged.
            if (position != -1) {
                MyOperatingHelper.newInstance().updateDatabaseSing(HouseSangTempActivity.this, position);
            }
            // Cleared so that a later finish cannot match the same file again.
            mUrlPlayer = "";
        }
    }
    /*************************** Timer **************************************/

    private void initTimer() {
        // Dispose any running countdown first so that only one ticks at a time.
        if (null != mSubscribe) {
            mSubscribe.dispose();
            mSubscribe = null;
        }

        // interval emits 0, 1, 2… once per second, and take caps it at mPlayerTime ticks. map
        // turns each tick into remaining seconds. For mPlayerTime 180, the first tick (after one
        // second) shows 179 and the 180th shows 0.
        mSubscribe = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .take(mPlayerTime)
                .map(aLong -> mPlayerTime - 1 - aLong)
                .doOnSubscribe(disposable -> {
                })
                .doOnComplete(() -> {
                })
                .subscribe(aLong -> {
                    mPlayerTimeCurrent = aLong;
                    setTvSangLeaveTime(mPlayerTimeCurrent);
                    // The zero tick closes the turn; closeTimer(0) leaves the label at zero and
                    // disposes this same subscription.
                    if (aLong == 0) {
                        closeTimer(0);
                        if (isSanger == 1) {
                            playFinished();
                            isSanger = -1;
                        }
                    }
                });
    }

    /**
     * Returns every playback flag to its idle value (-1 or false) and restores mPlayerTime to the
     * full length, so the next initTimer counts the whole song. timer is the remaining value to
     * display.
     */
    private void closeTimer(long timer) {
        isSan = false;
        isSin = false;
        mPlayStatus = -1;
        mTimerBegin = -1;
        isFromSongList = -1;
        mPlayerTime = mPlayerTotalTime;
        mPlayerTimeCurrent = timer;
        setTvSangLeaveTime(mPlayerTimeCurrent);
        if (null != mLrcView) {
            mLrcView.setLrc(null);
        }
        // All three subscriptions are disposed here, so no tick, lyric seek or broadcast runs
        // after the turn ends.
        if (null != mSubscribe) {
            mSubscribe.dispose();
            mSubscribe = null;
        }
        if (null != mDisposableObserverTestHost) {
            mDisposableObserverTestHost.dispose();
            mDisposableObserverTestHost = null;
        }
        if (null != mDisposableObserverTestAudi) {
            mDisposableObserverTestAudi.dispose();
            mDisposableObserverTestAudi = null;
        }

        // Releases the player and stops mixing last, after the subscriptions that read the player
        // are gone.
        finishTimer();
    }
    /*************************** Timer **************************************/

    class LrcTask extends TimerTask {
        @Override
        public void run() {
            timePassed = mPlayer.getCurrentPosition();
            /**
             * 放到主线程中更新歌词
             */
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("2425", "TimerTask====run: " + timePassed);
                    mLrcView.seekLrcToTime(timePassed);
                }
            });
        }
    }

    /**
     * Reads the player passed in, not the field of the same name; any earlier host observer is
     * disposed so only one drives the lyrics.
     */
    private void testObservableHost(MediaPlayer mPlayer) {
        if (null != mDisposableObserverTestHost) {
            mDisposableObserverTestHost.dispose();
            mDisposableObserverTestHost = null;
        }
        // On every period, on the main thread, seek the lyrics to the player's position and then
        // broadcast that position via testTimePassed.
        mDisposableObserverTestHost = Observable.interval(mPlayerTimerDuration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // With no player, the lyric seek is skipped, but progress is still
                        // broadcast.
                        if (null != mPlayer) {
                            timePassed = mPlayer.getCurrentPosition();
                            mLrcView.seekLrcToTime(timePassed);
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

    private void testObservableHostAudi() {
        // Audience-side broadcast: it carries only the user id and remaining seconds, so
        // mTimePassed keeps its default and the song content is null.
        mDisposableObserverTestAudi = Observable.interval(mPlayerTimerDuration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        PlayerOthersBean playerOthersBean = new PlayerOthersBean();
                        playerOthersBean.mId = userId;
                        playerOthersBean.mPlayerTimeCurrent = mPlayerTimeCurrent;
                        sendMessage(playerOthersBean);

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
     * 测试进度同步
     */
    private void testTimePassed() {
        PlayerOthersBean playerOthersBean = new PlayerOthersBean();
        playerOthersBean.mId = userId;
        playerOthersBean.mTimePassed = timePassed;
        playerOthersBean.mSongContentPlayer = mSongContentPlayer;
        // Remaining time is 0 before the first countdown tick or after closeTimer, so the full
        // length mPlayerTime is sent instead of a zero that would look finished.
        playerOthersBean.mPlayerTimeCurrent = mPlayerTimeCurrent == 0 ? mPlayerTime : mPlayerTimeCurrent;
        sendMessage(playerOthersBean);
    }

    /**
     * Sends a chat-room text message with an empty body to the room from mInRoomReturnBean. The
     * playback data travels in the remote extension map under the five keys below, and "type"
     * comes from mTypePlayer.
     */
    private void sendMessage(PlayerOthersBean playerOthersBean) {
        /**
         * 发信息，同时把进度经过的时间发送给观众
         */
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(
                mInRoomReturnBean.mChatRoom, "");
        Map<String, Object> content = new HashMap<>();
        content.put("type", mTypePlayer);
        content.put("mId", playerOthersBean.mId);
        content.put("mPlayerTimeCurrent", playerOthersBean.mPlayerTimeCurrent);
        content.put("mTimePassed", playerOthersBean.mTimePassed);
        content.put("mSongContentPlayer", playerOthersBean.mSongContentPlayer);

        message.setRemoteExtension(content);
        // The false argument sends the message as a new send rather than a resend; every callback
        // only logs, so a failed send is not retried.
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        Log.e("2425", "sendMessage=onSuccess: ");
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

    private void setTvSangLeaveTime(Long mPlayerTime) {
        // Seconds are scaled to milliseconds for Date, for example 95 becomes 95000 ms after the
        // epoch, which sdf then renders with its own pattern and time zone.
        mTvSangLeaveTime.setText(sdf.format(new Date(mPlayerTime * 1000l)));
    }

    public void stopLrcPlay() {
        // Cancels the lyric Timer thread; nulling it lets the method be called again without
        // effect.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void finishTimer() {
        if (mRtcEngine != null) {
            mRtcEngine.stopAudioMixing();
        }
        if (null != mPlayer) {
            // stop, reset and release in this order, then null the field so later calls and the
            // lyric observer skip the released player.
            mPlayer.stop();
            mPlayer.reset();//重置为初始状态
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Reads an asset as text, drops blank or whitespace-only lines and ends each kept line with
     * CRLF, so "a\n\nb" returns "a\r\nb\r\n". Any exception returns an empty string, and
     * try-with-resources closes both readers.
     */
    public String getFromAssets(String fileName) {
        try (InputStreamReader inputReader = new InputStreamReader(this.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null) {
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

    /*********************此处是支付的**********************/
    private void dealWithPay(int userId, int id, int payType) {
        // Only 2 and 3 are handled; any other payType is ignored. The server request is made only
        // when the matching app is installed, and otherwise a toast is shown.
        if (payType == 2) {
            /**
             * 先要判断手机上有没有安装 微信，没有安装支付不了
             */
            if (mPayForRecharge.isWeixinAvilible(this)) {
                mActivityRechargePresenter.activityRecharge(userId, id, payType);
            } else {
                ToastUtils.showShort(this, "您还没有安装 微信 ....");
            }
        } else if (payType == 3) {
            if (mPayForRecharge.isAliPayInstalled(this)) {
                mActivityRechargePresenter.activityRecharge(userId, id, payType);
            } else {
                ToastUtils.showShort(this, "您还没有安装 支付宝 ....");
            }
        }
    }

    /**
     * Builds a fresh bottom dialog on each call. Each payment button dismisses it before recording
     * the type and calling dealWithPay with the userId and id captured here.
     */
    private void payWith(int userId, int id) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pay, null);
        mTvPayWechat = contentView.findViewById(R.id.tv_pay_wechat);
        mTvPayAlipay = contentView.findViewById(R.id.tv_pay_alipay);
        mTvPayCancel = contentView.findViewById(R.id.tv_pay_cancel);
        mCommonDialogPay = new CommonDialog.Builder(this)
                .view(contentView)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.BOTTOM)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .addViewOnclick(R.id.tv_pay_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogPay.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_pay_wechat, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogPay.dismiss();
                        mPaying = 2;
                        payType = 2;
                        /**
                         * 支付方式：3支付宝；2微信支付
                         */
                        dealWithPay(userId, id, mPaying);
                    }
                })
                .addViewOnclick(R.id.tv_pay_alipay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogPay.dismiss();
                        mPaying = 3;
                        payType = 3;
                        dealWithPay(userId, id, mPaying);
                    }
                })
                .build();
        mCommonDialogPay.show();
    }

    /**
     * Copies the server-signed order fields into a PayReq and hands it to the app-wide IWXAPI.
     * changeStatus runs right after sendReq returns, not after the payment result arrives.
     */
    private void wechatPay(ActivityRechargeReturnBean mActivityRechargeReturnBean) {
        //调这个接口支付的
        IWXAPI api = MyKtvApplication.getInstance().api;
        PayReq req = new PayReq();
        req.appId = mActivityRechargeReturnBean.mAppid;
        req.partnerId = mActivityRechargeReturnBean.mPartnerid;
        req.prepayId = mActivityRechargeReturnBean.mPrepayid;
        req.packageValue = mActivityRechargeReturnBean.mPackage;
        req.nonceStr = mActivityRechargeReturnBean.mNoncestr;
        req.timeStamp = mActivityRechargeReturnBean.mTimestamp;
        req.sign = mActivityRechargeReturnBean.mSign;
        api.sendReq(req);
        changeStatus();
    }

    /**
     * 调用支付宝支付
     */
    public void zhifubaoPay(final ActivityRechargeReturnBean mActivityRechargeReturnBean) {

        // PayTask.pay blocks until the user finishes, so it runs on a new thread, and the raw
        // result string is passed back through mHandler as what == 1.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(HouseSangTempActivity.this);
                String result = alipay.pay(mActivityRechargeReturnBean.mOrderString, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void changeStatus() {
        // Records FIRST_ACT_STATUS as 1 in preferences and closes the pay dialog if one was built.
        PreferencesUtils.putInt(this, "FIRST_ACT_STATUS", 1);
        if (null != mCommonDialogPay) {
            mCommonDialogPay.dismiss();
        }
    }


    /**
     * Returns true as soon as any network reports CONNECTED or CONNECTING; it returns false when
     * the manager is missing, the array is null or nothing matches.
     */
    public static boolean isNetworkAvailable(Context context) {
// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取网络连接管理的对象
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED
                            || info[i].getState() == NetworkInfo.State.CONNECTING) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void hideSplash() {
    }

    private void changeRole() {

    }

    private void onReJoinChannel(String channel, int uid, int elapsed) {

    }

    private void onJoinChannel(String channel, int uid, int elapsed) {

    }

    private void onRemoteUserVoiceMuted(int uid, boolean muted) {

    }


    private void onJoinedChannel(int uid, int elapsed) {

    }

    /**
     * Row holder for a gift item; ButterKnife.bind is called on the item view when the holder is
     * created.
     */
    public class GiftSendViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvSendGift;
        TextView mTvSendName;

        TextView mTvSendPrice;

        public GiftSendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void onRemoteUserLeft(int uid, int reason) {

    }

    @Override
    public void banTalk(UserRoomCommonBean userRoomCommonBean) {

    }
}
