/*
 * Runs a full-screen karaoke room screen. On creation it reads channel and request codes from the
 * launching intent and the user id from preferences, then inflates and binds the layout. It then
 * creates each room presenter and attaches the activity as that presenter's view. A looping
 * background video is played from a downloaded scene file or from a packaged fallback, and the
 * voice engine is started only when the audio-recording permission check passes. Engine callbacks
 * reach the activity through mRtcEventHandler, which moves the join, leave and mute events onto
 * the UI thread, and payment results arrive as messages to mHandler.
 */
package cn.gardavio.myktv.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.alipay.PayForRecharge;
import cn.gardavio.myktv.alipay.PayResult;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.gift.HorizontalPageLayoutManager;
import cn.gardavio.myktv.gift.PagingItemDecoration;
import cn.gardavio.myktv.gift.PagingScrollHelper;
import cn.gardavio.myktv.mvp.api.API;
import cn.gardavio.myktv.mvp.entity.ActivityIndexReturnBean;
import cn.gardavio.myktv.mvp.entity.GiftSendReturnBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.RedPacketItemBean;
import cn.gardavio.myktv.mvp.entity.TaskOuterReturnBean;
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
import cn.gardavio.myktv.mvp.presnenters.impl.BanRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.BlackUserPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.DoTaskPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.FinishTaskPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetMarriagePresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetRoomGiftsPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetRoomUserInfoPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.InRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.NoticeRoomPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.NoticeUserPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.RedPacketPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.SendGiftPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.SuperManagerPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.TaskListPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.UpRoomHostSongPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.UpdateRoomUserCntPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.VoiceTokenPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.widget.LGVideoView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.models.UserInfo;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Implements one view interface for each of the eighteen presenters attached in addView, so each
 * presenter can report its results straight back to this activity.
 */
public class HouseSangTempActivity extends BaseActivity implements
        View.OnClickListener,
        IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView,
        ISuperManagerView, IBlackUserView, IRedPacketView, ITaskListView,
        ISendGiftView, IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView,
        IUpRoomHostSongView, IDoTaskView, IFinishTaskView, IGetRoomGiftsView {
    
    /**
     * Each presenter field is assigned once in addView and attached there, so all of them stay
     * null until onCreate has run.
     */
    private ActivityRechargePresenter mActivityRechargePresenter;
    private BanRoomPresenter mBanRoomPresenter;
    private BlackUserPresenter mBlackUserPresenter;
    private DoTaskPresenter mDoTaskPresenter;
    private FinishTaskPresenter mFinishTaskPresenter;
    private GetMarriagePresenter mGetMarriagePresenter;
    private GetRoomGiftsPresenter mGetRoomGiftsPresenter;
    private GetRoomUserInfoPresenter mGetRoomUserInfoPresenter;
    private InRoomPresenter mInRoomPresenter;
    /**
     * The background video player used by startLgVideo and by the listeners in initVideoView; it
     * must already be non-null when addView reaches initVideoView.
     */
    LGVideoView mLgVideoView;
    private NoticeRoomPresenter mNoticeRoomPresenter;
    private NoticeUserPresenter mNoticeUserPresenter;
    private PayForRecharge mPayForRecharge;
    private RedPacketPresenter mRedPacketPresenter;
    /**
     * Read from intent extras in addView, and -1 when the launching intent did not carry the
     * extra.
     */
    private int mRequestCodeAbility, mRequestCodeAttention, mRequestCodeCommend;
    private SendGiftPresenter mSendGiftPresenter;
    private SuperManagerPresenter mSuperManagerPresenter;
    private TaskListPresenter mTaskListPresenter;
    private UpRoomHostSongPresenter mUpRoomHostSongPresenter;
    private UpdateRoomUserCntPresenter mUpdateRoomUserCntPresenter;
    private VoiceTokenPresenter mVoiceTokenPresenter;
    /**
     * Loaded from preferences under "ID" in addView, and -1 when nothing is stored.
     */
    private int userId;
    
    /**
     * 0 means no downloaded scene: startLgVideo and the error listener look at the scene file only
     * when sceneId is nonzero.
     */
    private int sceneId = 0;
    /**
     * Only the text after the last "/" is used, joined onto API.PATH_SCENE to find the local copy.
     */
    private String sceneFileName = "";
    /**
     * Taken from the "CHANNEL_ID" extra, and -1 when it is absent.
     */
    private int mChannelId = -1;
    private final int type_none_horn = 0;
    private final int type_horn_world = 1;
    private final int type_horn_honour = 2;
    /**
     * Starts at -1, which is outside the 0 to 2 range of the three horn type constants above.
     */
    private int type_now = -1;
    private int priceHorn = 0;
    private List<InFansReturnBean> mListFansFriends = new ArrayList<>(), mListFansAudience = new ArrayList<>(), mListFansPlease = new ArrayList<>();
    
    private int pos = -1;
    private int mManagerUserId = -1;
    private String mManagerName = "";
    private int mManagerTime = 0;
    private boolean mFirstInvite = false;
    private int positionAgora = -1;
    private String mToken = "";
    private int mManagerFirst = -1;
    /**
     * 踢人持续时间
     */
    private int kickedTimeDuration = 1;
    private List<ActivityIndexReturnBean> mListBuyFirst = new ArrayList<>();
    private boolean isFirstBuy = true;
    private int mTypePhone = 0;
    private long mTimeContinue = 0;
    private List<GiftSendReturnBean> mListGift = new ArrayList<>();
    PagingScrollHelper scrollHelper = new PagingScrollHelper();
    private RecyclerView.ItemDecoration lastItemDecoration = null;
    private HorizontalPageLayoutManager mHorizontalPageLayoutManager = null;
    private PagingItemDecoration mPagingItemDecoration = null;
    /**
     * Gift grid shape of 2 rows by 5 columns, with paging starting at page 1.
     */
    private int row = 2, column = 5, mPage = 1;
    private int mPositionGift = -1, mTypeGift = 101, mNumed = 0;
    private boolean isAddMoney = false, isAddNumber = false;
    private int mBagMoney = 0, mBagNumber = 0;
    /**
     * A Vector is used, so adding and removing dialogs is synchronized on the list itself.
     */
    private Vector<CommonDialog> vector = new Vector<>();
    private int idOpen = -1;
    private int userIdOpen = -1, index = -1;
    
    private List<RedPacketItemBean> mRedPacketItemBeanList = new ArrayList<>();
    
    /**
     * Receives the voice engine's callbacks. Handlers that reach activity methods wrap them in
     * runOnUiThread, so onRemoteUserLeft, onRemoteUserVoiceMuted, onJoinChannel, onReJoinChannel
     * and onJoinedChannel run on the main thread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserOffline(final int uid, final int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserLeft(uid, reason);
                    Log.e("2425", "run: onRemoteUserLeft(uid, reason)==" + "uid:" + uid + ",reason:" + reason);
                }
            });
        }
        
        @Override
        public void onUserMuteAudio(final int uid, final boolean muted) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserVoiceMuted(uid, muted);
                    Log.e("2425", "run: onRemoteUserVoiceMuted(uid, reason)==" + "uid:" + uid + ",muted:" + muted);
                }
            });
        }
        
        // Only logs, and it does so directly on the thread that delivered the callback.
        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            super.onFirstLocalAudioFrame(elapsed);
            Log.e("2425", "IRtcEngineEventHandler===onFirstLocalAudioFrame: ");
        }
        
        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
            Log.e("2425", "IRtcEngineEventHandler===onFirstRemoteAudioFrame:" + "uid== " + uid + ",elapsed:" + elapsed);
            
        }
        
        @Override
        public void onJoinChannelSuccess(final String channel, final int uid, final int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("2425", "onJoinChannelSuccess: channel=" + channel + ",uid:" + uid + ",elapsed:" + elapsed);
                    onJoinChannel(channel, uid, elapsed);
                }
            });
        }
        
        @Override
        public void onRejoinChannelSuccess(final String channel, final int uid, final int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("2425", "onRejoinChannelSuccess: channel=" + channel + ",uid:" + uid + ",elapsed:" + elapsed);
                    
                    onReJoinChannel(channel, uid, elapsed);
                }
            });
            
        }
        
        @Override
        public void onUserJoined(final int uid, final int elapsed) {
            super.onUserJoined(uid, elapsed);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("2425", "onUserJoined: " + "uid=" + uid + ",elapsed:" + elapsed);
                    onJoinedChannel(uid, elapsed);
                }
            });
        }
        
        // Reads userInfo.userAccount directly, so a null userInfo here would throw.
        @Override
        public void onUserInfoUpdated(int uid, UserInfo userInfo) {
            super.onUserInfoUpdated(uid, userInfo);
            Log.e("2425", "onUserInfoUpdated: " + "uid=" + uid + ",:" + userInfo.userAccount);
        }
        
        // Posts only a log line to the UI thread, and no room state is changed on leaving.
        @Override
        public void onLeaveChannel(final RtcStats stats) {
            super.onLeaveChannel(stats);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("2425", "run: onLeaveChannel===" + String.valueOf(stats));
                    
                }
            });
        }
        
        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            super.onClientRoleChanged(oldRole, newRole);
            Log.e("2425", "onClientRoleChanged: " + "oldRole:" + oldRole + ",newRole:" + newRole);
        }
    };
    private List<TaskOuterReturnBean> mListTask = new ArrayList<>();
    private int mGetGift = -1;
    private String mTaskMask = "";
    private int mTaskPosition = -1;
    /**
     * Two formatters: a date-only pattern, and a minutes:seconds pattern that carries no hour
     * field.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
    /**
     * mPlayStatus, like several other state fields here, uses -1 for "not set yet".
     */
    private int mPlayerTimerDuration = 500, mPlayStatus = -1;
    private String mUrlPlayer = "", mSongContentPlayer = "";
    private int mTimerBegin = -1, isFromSongList = -1;
    private long mPlayerTotalTime = 270L;
    /**
     * Field initializers run in declaration order, so mPlayerTotalTime is already 270 when this
     * line boxes it; if the two declarations were swapped, mPlayerTime would start at 0.
     */
    private Long mPlayerTime = mPlayerTotalTime;
    private long mPlayerTimeCurrent = 0, timePassed = 0;
    private boolean isFirstThumb = true, isSan = false, isSin = false;
    private int isSanger = -1, mTypePlayer = 108;
    
    /**
     * Created with the no-argument constructor on the thread that builds the activity, so
     * handleMessage runs on that thread's looper; message codes other than 1 fall through the
     * switch and are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // msg.obj must be the raw result string: it is split into a map and wrapped in
                // PayResult, and only the status field is then compared against fixed codes.
                case 1: {
                    
                    Map<String, String> result = PayResult.getStringToMap((String) msg.obj);
                    PayResult payResult = new PayResult(result);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only this exact status is treated as success ("payment succeeded") and is
                    // the only branch that calls changeStatus.
                    if (TextUtils.equals(resultStatus, "{9000}")) {
                        Toast.makeText(HouseSangTempActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        changeStatus();
                    } else if (TextUtils.equals(resultStatus, "{8000}")) {
                        Toast.makeText(HouseSangTempActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        
                    } else if (TextUtils.equals(resultStatus, "{6001}")) {
                        Toast.makeText(HouseSangTempActivity.this, "支付取消了", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(HouseSangTempActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        
                    }
                    break;
                }
            }
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature and full-screen flags are set before super.onCreate and addView,
        // because a window feature request has to come before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        super.onCreate(savedInstanceState);
        // All setup happens in addView, so nothing in this activity is initialized before the base
        // class has finished onCreate.
        addView();
    }
    
    private void addView() {
    
        // Each extra falls back to -1 when missing, so code that uses these values has to treat -1
        // as "not provided".
        mRequestCodeCommend = getIntent().getIntExtra("CHANNEL_COMMEND", -1);
        mRequestCodeAttention = getIntent().getIntExtra("CHANNEL_ATTENTION", -1);
        mRequestCodeAbility = getIntent().getIntExtra("CHANNEL_ABILITY", -1);
        
        mChannelId = getIntent().getIntExtra("CHANNEL_ID", -1);
        userId = PreferencesUtils.getInt(this, "ID", -1);
    
        // Inflated with a null parent and then set as the whole content view, so layout params
        // that depend on a parent are not applied to the root.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_house_sang, null);
        // Binding comes before setContentView and before any presenter or video setup, so the
        // bound views exist before initVideoView touches them.
        ButterKnife.bind(this, rootView);
        
        setContentView(rootView);
    
        // Each presenter is attached right after it is created, so a presenter used from initData
        // or initView already has this activity as its view.
        mInRoomPresenter = new InRoomPresenter();
        mInRoomPresenter.onViewAttached(this);
    
        mNoticeUserPresenter = new NoticeUserPresenter();
        mNoticeUserPresenter.onViewAttached(this);
    
        mNoticeRoomPresenter = new NoticeRoomPresenter();
        mNoticeRoomPresenter.onViewAttached(this);
    
        mGetRoomUserInfoPresenter = new GetRoomUserInfoPresenter();
        mGetRoomUserInfoPresenter.onViewAttached(this);
    
        mVoiceTokenPresenter = new VoiceTokenPresenter();
        mVoiceTokenPresenter.onViewAttached(this);
    
        mSuperManagerPresenter = new SuperManagerPresenter();
        mSuperManagerPresenter.onViewAttached(this);
    
        mBlackUserPresenter = new BlackUserPresenter();
        mBlackUserPresenter.onViewAttached(this);
    
        mRedPacketPresenter = new RedPacketPresenter();
        mRedPacketPresenter.onViewAttached(this);
    
        mTaskListPresenter = new TaskListPresenter();
        mTaskListPresenter.onViewAttached(this);
    
        mSendGiftPresenter = new SendGiftPresenter();
        mSendGiftPresenter.onViewAttached(this);
    
        mGetMarriagePresenter = new GetMarriagePresenter();
        mGetMarriagePresenter.onViewAttached(this);
    
        mBanRoomPresenter = new BanRoomPresenter();
        mBanRoomPresenter.onViewAttached(this);
    
        mActivityRechargePresenter = new ActivityRechargePresenter();
        mActivityRechargePresenter.onViewAttached(this);
    
        mUpdateRoomUserCntPresenter = new UpdateRoomUserCntPresenter();
        mUpdateRoomUserCntPresenter.onViewAttached(this);
    
        mUpRoomHostSongPresenter = new UpRoomHostSongPresenter();
        mUpRoomHostSongPresenter.onViewAttached(this);
    
        mDoTaskPresenter = new DoTaskPresenter();
        mDoTaskPresenter.onViewAttached(this);
    
        mFinishTaskPresenter = new FinishTaskPresenter();
        mFinishTaskPresenter.onViewAttached(this);
    
        mGetRoomGiftsPresenter = new GetRoomGiftsPresenter();
        mGetRoomGiftsPresenter.onViewAttached(this);
    
        // Video playback starts before the engine, payment and data setup, regardless of the
        // permission result below.
        initVideoView();
    
        // init agora
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO, 22)) {
            // Runs only when checkSelfPermission with request code 22 returns true; otherwise
            // addView does not start the engine or join the channel.
            initAgoraEngineAndJoinChannel();
        }
        
        // The payment helper is initialized with this activity before initData and initView run.
        mPayForRecharge = PayForRecharge.newInstance();
        mPayForRecharge.init(this);
        initData();
        initView();
    
    }
    
    /**
     * Starts the first video, then installs listeners that make playback loop and that recover
     * once from a broken scene file.
     */
    private void initVideoView() {
        startLgVideo();
        // On completion the same URI is simply started again, which loops the background video
        // indefinitely.
        mLgVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mLgVideoView.start();
            }
        });
        // Returning true marks the error as handled, so the player does not also report
        // completion; without this, the completion listener would restart the broken source.
        mLgVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                mLgVideoView.stopPlayback();
    
                // drop the broken scene file and fall back to the bundled video
                String name = sceneFileName.substring(sceneFileName.lastIndexOf("/") + 1);
                // Rebuilds the same local path as startLgVideo. For example, "a/b/c.mp4" becomes
                // API.PATH_SCENE + separator + "c.mp4", and a name with no slash is used whole
                // because lastIndexOf returns -1.
                String path = API.PATH_SCENE + File.separator + name;
                File file = new File(path);
                // Uses isFile rather than the exists check in startLgVideo, so a directory at that
                // path is not deleted and leads to the early return instead.
                if (sceneId != 0 && file.isFile()) {
                    file.delete();
                } else {
                    // the bundled video itself failed, and replaying it would only fail again
                    return true;
                }
                // Points the player at the packaged fallback resource, and since the scene file
                // was just deleted, a later startLgVideo will also pick the fallback.
                mLgVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131689474"));
                mLgVideoView.start();
                // After this fallback, a second error reaches the branch above only if sceneId is
                // 0 or the file is gone, so the player stops instead of retrying.
                return true;
            }
        });
    }
    
    /**
     * Chooses the packaged fallback URI unless sceneId is nonzero and the local copy of
     * sceneFileName exists, and then starts playback.
     */
    private void startLgVideo() {
        String pathScene = "android.resource://" + getPackageName() + "/2131689474";
    
        if (sceneId != 0) {
            // For "x/y/scene.mp4", index is 3 and name is "scene.mp4".
            int index = sceneFileName.lastIndexOf("/");
            String name = sceneFileName.substring(index + 1);
            String path = API.PATH_SCENE + File.separator + name;
            File file = new File(path);
            // Only existence is checked, so an unreadable or damaged file is still chosen here and
            // is dealt with by the error listener.
            if (file.exists()) {
                pathScene = path;
            }
        }
        // Before this parse, pathScene is either the resource URI string or a plain file-system
        // path with no scheme.
        mLgVideoView.setVideoURI(Uri.parse(pathScene));
        mLgVideoView.start();
    }
    
}
