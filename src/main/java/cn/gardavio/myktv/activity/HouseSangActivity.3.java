package cn.gardavio.myktv.activity;
import android.Manifest;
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

import butterknife.Bind;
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
import cn.gardavio.myktv.mvp.presnenters.impl.AddSongTimePresenter;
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
 * Room screen that loops a background scene video and joins an Agora voice channel. It is the view
 * for all the room presenters listed here.
 */
public class HouseSangActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView, IInRoomView, INoticeUserView
        , INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView, IBlackUserView, IRedPacketView, ITaskListView
        , ISendGiftView, IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView, IUpRoomHostSongView
        , IDoTaskView, IFinishTaskView, IGetRoomGiftsView, IAddSongTimeView {

    private ActivityRechargePresenter mActivityRechargePresenter;
    private AddSongTimePresenter mAddSongTimePresenter;
    private BanRoomPresenter mBanRoomPresenter;
    private BlackUserPresenter mBlackUserPresenter;
    private DoTaskPresenter mDoTaskPresenter;
    private FinishTaskPresenter mFinishTaskPresenter;
    private GetMarriagePresenter mGetMarriagePresenter;
    private GetRoomGiftsPresenter mGetRoomGiftsPresenter;
    private GetRoomUserInfoPresenter mGetRoomUserInfoPresenter;
    private InRoomPresenter mInRoomPresenter;
    private NoticeRoomPresenter mNoticeRoomPresenter;
    private NoticeUserPresenter mNoticeUserPresenter;
    private PayForRecharge mPayForRecharge;
    private RedPacketPresenter mRedPacketPresenter;
    private SendGiftPresenter mSendGiftPresenter;
    private SuperManagerPresenter mSuperManagerPresenter;
    private TaskListPresenter mTaskListPresenter;
    private UpRoomHostSongPresenter mUpRoomHostSongPresenter;
    private UpdateRoomUserCntPresenter mUpdateRoomUserCntPresenter;
    private VoiceTokenPresenter mVoiceTokenPresenter;

    private int sceneId = 0;
    private String sceneFileName = "";
    @Bind(R.id.videoView)
    LGVideoView mLgVideoView;


    private int mChannelId = -1;
    private int mRequestCodeCommend;
    private int mRequestCodeAttention;
    private int mRequestCodeAbility;
    private int userId;//当前用户id

    /**
     * Horn types. type_now starts at -1, which matches none of them, meaning no type is selected
     * yet.
     */
    private final int type_none_horn = 0;
    private final int type_horn_world = 1;
    private final int type_horn_honour = 2;
    private int type_now = -1;
    private int priceHorn = 0;
    private List<InFansReturnBean> mListFansFriends = new ArrayList<>();
    private List<InFansReturnBean> mListFansAudience = new ArrayList<>();
    private List<InFansReturnBean> mListFansPlease = new ArrayList<>();
    private boolean isYunFromRoomUser = false;
    private int pos = -1;
    private int mManagerUserId = -1;
    private String mManagerName = "";
    private int mManagerTime = 0;
    private boolean mFirstInvite = false;
    private int positionAgora = -1;
    private String mToken = "";
    private int mManagerFirst = -1;
    private int kickedTimeDuration = 1;
    private List<ActivityIndexReturnBean> mListBuyFirst = new ArrayList<>();
    private boolean isFirstBuy = true;
    private int mTypePhone = 0;
    private long mTimeContinue = 0L;
    private List<GiftSendReturnBean> mListGift = new ArrayList<>();
    PagingScrollHelper scrollHelper = new PagingScrollHelper();
    private RecyclerView.ItemDecoration lastItemDecoration = null;
    private HorizontalPageLayoutManager mHorizontalPageLayoutManager = null;
    private PagingItemDecoration mPagingItemDecoration = null;
    private int row = 2;
    private int column = 5;
    private int mPage = 1;
    private int mPositionGift = -1;
    private int mTypeGift = 101;
    private int mNumed = 0;
    private boolean isAddMoney = false;
    private boolean isAddNumber = false;
    private int mBagMoney = 0;
    private int mBagNumber = 0;
    private Vector<CommonDialog> vector = new Vector<>();
    private int idOpen = -1;
    private int userIdOpen = -1;
    private int index = -1;
    private List<RedPacketItemBean> mRedPacketItemBeanList = new ArrayList<>();

    // Agora voice engine callbacks, forwarded to the UI thread
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserOffline(final int uid, final int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserLeft(uid, reason);
                    Log.e("2425", "run: onRemoteUserLeft(uid, reason)==uid:" + uid + ",reason:" + reason);
                }
            });
        }

        @Override
        public void onUserMuteAudio(final int uid, final boolean muted) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserVoiceMuted(uid, muted);
                    Log.e("2425", "run: onRemoteUserVoiceMuted(uid, reason)==uid:" + uid + ",muted:" + muted);
                }
            });
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            super.onFirstLocalAudioFrame(elapsed);
            Log.e("2425", "IRtcEngineEventHandler===onFirstLocalAudioFrame: ");
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
            Log.e("2425", "IRtcEngineEventHandler===onFirstRemoteAudioFrame:uid== " + uid + ",elapsed:" + elapsed);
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
                    Log.e("2425", "onUserJoined: uid=" + uid + ",elapsed:" + elapsed);
                    onJoinedChannel(uid, elapsed);
                }
            });
        }

        @Override
        public void onUserInfoUpdated(int uid, UserInfo userInfo) {
            super.onUserInfoUpdated(uid, userInfo);
            Log.e("2425", "onUserInfoUpdated: uid=" + uid + ",:" + userInfo.userAccount);
        }

        @Override
        public void onLeaveChannel(final IRtcEngineEventHandler.RtcStats stats) {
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
            Log.e("2425", "onClientRoleChanged: oldRole:" + oldRole + ",newRole:" + newRole);
        }
    };

    private List<TaskOuterReturnBean> mListTask = new ArrayList<>();
    private int mGetGift = -1;
    private String mTaskMask = "";
    private int mTaskPosition = -1;
    /**
     * SimpleDateFormat instances are not thread-safe. These two should be used only from one
     * thread, such as the UI thread.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
    private int mPlayerTimerDuration = 500;
    private int mPlayStatus = -1;
    private String mUrlPlayer = "";
    private String mSongContentPlayer = "";
    private int mTimerBegin = -1;
    private int isFromSongList = -1;
    private long mPlayerTotalTime = 270L;
    /**
     * Boxed copy of mPlayerTotalTime taken at construction, so it starts at 270. It must stay
     * declared below mPlayerTotalTime, because a simple-name forward reference in a field
     * initialiser does not compile.
     */
    private Long mPlayerTime = mPlayerTotalTime;
    private long mPlayerTimeCurrent = 0L;
    private long timePassed = 0L;
    private boolean isSan = false;
    private boolean isSin = false;
    private int isSanger = -1;
    private int mTypePlayer = 108;

    // Receives the Alipay payment result
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Map<String, String> resultMap = PayResult.getStringToMap((String) msg.obj);
                PayResult payResult = new PayResult(resultMap);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // changeStatus is called only for the "{9000}" status. Every other status,
                // including unrecognised ones, only shows a toast.
                if (TextUtils.equals(resultStatus, "{9000}")) {
                    Toast.makeText(HouseSangActivity.this, "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT).show();
                    changeStatus();
                } else if (TextUtils.equals(resultStatus, "{8000}")) {
                    Toast.makeText(HouseSangActivity.this, "\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals(resultStatus, "{6001}")) {
                    Toast.makeText(HouseSangActivity.this, "\u652f\u4ed8\u53d6\u6d88\u4e86", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(HouseSangActivity.this, "\u652f\u4ed8\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


    /**
     * Runs in this order because requestWindowFeature must be called before any content is added
     * to the window, and it is done here ahead of super.onCreate. The fullscreen flag is set at
     * the same point, before the view exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        addView();

    }

    private void addView() {
        // Each extra falls back to -1 when the intent does not carry it.
        mRequestCodeCommend = getIntent().getIntExtra("CHANNEL_COMMEND", -1);
        mRequestCodeAttention = getIntent().getIntExtra("CHANNEL_ATTENTION", -1);
        mRequestCodeAbility = getIntent().getIntExtra("CHANNEL_ABILITY", -1);
        mChannelId = getIntent().getIntExtra("CHANNEL_ID", -1);
        // userId is -1 when no "ID" has been stored in preferences.
        userId = PreferencesUtils.getInt(this, "ID", -1);
        // Inflated with no parent and bound with ButterKnife before setContentView, so
        // mLgVideoView is set by the time initVideoView runs.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_house_sang, null);
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        // Every presenter is created and given this view here, before initVideoView, initData and
        // initView. Code that uses a presenter must not run earlier in this method.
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

        mAddSongTimePresenter = new AddSongTimePresenter();
        mAddSongTimePresenter.onViewAttached(this);

        // At this point sceneId is still its initial 0, so startLgVideo plays the bundled
        // R.raw.scene. The listeners are attached just after playback is first started.
        initVideoView();
        // The voice engine starts and joins the channel only when this returns true. 22 is the
        // request code handed to the BaseActivity helper. When it returns false, nothing here
        // retries the join.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO,
                22)) {
            initAgoraEngineAndJoinChannel();
        }

        // Initialised after the presenters and before initData and initView.
        mPayForRecharge = PayForRecharge.newInstance();
        mPayForRecharge.init(this);

        initData();
        initView();
    }

    private void initVideoView() {
        startLgVideo();
        // Restarting on completion loops the background video indefinitely.
        mLgVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mLgVideoView.start();
            }
        });

        // On a playback error, delete the downloaded scene file and fall back to the bundled video
        mLgVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mLgVideoView.stopPlayback();
                // Only the last path segment is kept, e.g. "a/b/12.mp4" becomes "12.mp4". With no
                // "/", lastIndexOf gives -1, so the whole name is used.
                String fileName = sceneFileName.substring(sceneFileName.lastIndexOf("/") + 1);
                String path = API.PATH_SCENE + File.separator + fileName;
                File file = new File(path);
                // Deleting the local copy means a later startLgVideo with the same sceneFileName
                // finds no file and falls back to the bundled video.
                if (file.exists()) file.delete();
                mLgVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.scene));
                mLgVideoView.start();
                return true;
            }
        });

    }

    /**
     * Prefers the downloaded scene file under API.PATH_SCENE when sceneId is non-zero and that
     * file exists. Otherwise it plays the bundled R.raw.scene. The file name is derived the same
     * way as in the error listener, so both look at the same path.
     */
    private void startLgVideo() {
        String url = "android.resource://" + getPackageName() + "/" + R.raw.scene;
        if (sceneId != 0) {
            String fileName = sceneFileName.substring(sceneFileName.lastIndexOf("/") + 1);
            String path = API.PATH_SCENE + File.separator + fileName;
            File video = new File(path);
            if (video.exists()) url = path;
        }
        mLgVideoView.setVideoURI(Uri.parse(url));
        mLgVideoView.start();
    }

}
