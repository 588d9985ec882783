/*
 * Holds the state of one room screen and reacts when the chat room SDK removes the user from that
 * room. Presenters, dialogs, adapters, timers and widgets are all kept as fields of this single
 * activity. The callback interfaces it implements make the activity the target for each presenter
 * it holds. The behaviour written here is kickOutObserver. On a manager kick it either records the
 * kick and leaves the room, or leaves and then logs in again. On an invalid room it only leaves.
 * Kick state lives in preferences and in the isKick and mKickDurationTime fields.
 */
package cn.gardavio.myktv.activity;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import cn.gardavio.myktv.adapter.FansFriendsAdapter;
import cn.gardavio.myktv.adapter.HouseBuyFirstOuterAdapter;
import cn.gardavio.myktv.adapter.HouseGiftSendAdapter;
import cn.gardavio.myktv.adapter.HouseSangAdapter;
import cn.gardavio.myktv.adapter.HouseSangMoreTaskAdapter;
import cn.gardavio.myktv.adapter.RedPacketItemAdapter;
import cn.gardavio.myktv.adapter.TaskEverydayAdapter;
import cn.gardavio.myktv.alipay.PayForRecharge;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.gift.PageIndicatorView;
import cn.gardavio.myktv.mvp.bean.HouseSangMoreTaskBean;
import cn.gardavio.myktv.mvp.entity.GetRoomGiftsReturnBean;
import cn.gardavio.myktv.mvp.entity.GetTrumpetReturnBean;
import cn.gardavio.myktv.mvp.entity.GiftSendReturnBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnAutoBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.InRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.TaskReturnBean;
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
import cn.gardavio.myktv.widget.AutoPollRecyclerView;
import cn.gardavio.myktv.widget.CircleImageView;
import cn.gardavio.myktv.widget.LGVideoView;
import cn.gardavio.songcurrentlibrary.LrcView;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.xw.repo.BubbleSeekBar;
import com.zyyoona7.lib.EasyPopup;
import io.agora.rtc.RtcEngine;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implementing View.OnClickListener and every I...View interface lets this one instance be passed
 * wherever any of those listener or view types is expected, so all presenter callbacks land on the
 * same object and share its fields.
 */
public class HouseSangTempActivity extends BaseActivity implements View.OnClickListener,
        IVoiceTokenView,IInRoomView,INoticeUserView,INoticeRoomView,IGetRoomUserInfoView,
        ISuperManagerView,IBlackUserView,IRedPacketView,ITaskListView,ISendGiftView,
        IGetMarriageView,IBanRoomView,IActivityRechargeView,IUpdateRoomUserCntView,
        IUpRoomHostSongView,IDoTaskView,IFinishTaskView,IGetRoomGiftsView{
    /**
     * Log tag used by each Log.e call in kickOutObserver; filter logcat on this value to follow
     * kick events.
     */
    private static final String TAG = "2425";
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private int mRequestCodeAttention;
    private RecyclerView mRcViewTask;
    private CommonDialog mCommonDialogHornSend;
    private EditText et_add_remark;
    private EditText et_add_money_single;
    private TextView tv_add_money_total;
    private TextView tv_add_operating;
    private TextView tv_add_crowed;
    private TextView mTvHouseKick;
    private View decorView;
    private ImageView bgView;
    private ViewTreeObserver mViewTreeObserver;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private RecyclerView mRcViewPop;
    private ImageView mIvInviteFriends;
    private TaskEverydayAdapter mTaskEverydayAdapter;
    private HouseSangMoreTaskAdapter mHouseSangMoreTaskAdapter;
    private TextView mTvTaskCurrentGrade;
    private TextView mTvTaskTotalGrade;
    private TextView mTvTaskGradeNumber;
    private TextView mTvTaskAll;
    private ProgressBar mProgressbarTaskCurrent;
    private CommonDialog mCommonDialogShare;
    private CommonDialog mCommonDialogTask;
    private CommonDialog mCommonDialogHomePage;
    private CommonDialog mCommonDialogGift;
    private CommonDialog mCommonDialogFansFriends;
    private RecyclerView mRcViewGift;
    private BubbleSeekBar mProgressbarVoice;
    private BubbleSeekBar mProgressbarAccompany;
    private Switch switch_horn_scene;
    private EditText et_horn_content;
    private RadioGroup rg;
    private RadioButton rb_horn_world;
    private RadioButton rb_horn_honour;
    private EasyPopup mPopupInput;
    private InputMethodManager mInputMethodManager;
    private LinearLayout lly_input;
    private int screenBottom;
    private int keyboardHeight = 0;
    private int payType;
    private static final int mWechat = 2 ;
    private static final int mZhifubao = 3 ;
    private int userId;
    private CommonDialog mCommonDialogPay;
    private GiftSendReturnBean mGiftSendReturnBeaned;
    private int mKickRoom;
    private boolean isSharing;
    private TextView mTvPayAlipay;
    private TextView mTvPayWechat;
    private TextView mTvPayCancel;
    private TextView mTvSendMoney;
    private TextView mTvSendSend;
    private TextView mTvSuccessDialogKmoney;
    private TextView mTvSuccessDialogMoneyLeft;
    private PayForRecharge mPayForRecharge;
    private static final int SDK_PAY_FLAG = 1;
    private PageIndicatorView mIndicator;

    private int mPaying;
    private TextView mTvInviteBack;
    private TextView mTvBuyRule;
    private TextView tv_view_remark;
    private ImageView iv_view_dismiss;
    private TextView mTvRb;
    private MediaPlayer mPlayer;
    private TextView tv_view_money;
    private TextView tv_view_left;
    private RecyclerView rc_view_view;
    private TextView tv_view_whose;
    private CircleImageView iv_view_head;
    private EditText et_add_number;
    private CommonDialog mCommonDialogBagTip;
    private CommonDialog mCommonDialogBagAdd;
    private ImageView iv_add_more;
    private CircleImageView iv_open_operating;
    private TextView tv_open_name;
    private TextView tv_open_remark;
    private ImageView iv_open_dismiss;
    private CircleImageView iv_open_head;
    private TextView tv_add_house_number;
    private CommonDialog mCommonDialogBagView;
    private ImageView iv_add_dismiss;
    private ImageView iv_tip_dismiss;
    private CommonDialog mCommonDialogBagOpen;
    private TextView tv_bag_see;
    private CommonDialog mCommonDialogBuyFirstRule;
    private CommonDialog mCommonDialogBuyFirst;
    private RecyclerView mRcViewBuyFirst;
    private HouseBuyFirstOuterAdapter mHouseBuyFirstOuterAdapter;
    private ImageView mIvBuyDismiss;
    private boolean isResume;
    private CommonDialog mCommonDialogChannel;
    private CommonDialog mCommonDialogLogout;
    private RecyclerView mRcViewFansFriends;
    private FansFriendsAdapter mFansFriendsAdapter;
    private CommonDialog mCommonDialogPublishJinyan;
    private BanRoomPresenter mBanRoomPresenter;
    private ActivityRechargePresenter mActivityRechargePresenter;
    private UpdateRoomUserCntPresenter mUpdateRoomUserCntPresenter;
    private UpRoomHostSongPresenter mUpRoomHostSongPresenter;
    ImageView mIvSangPhone;
    private CommonDialog mCommonDialogPhone;
    private CommonDialog mCommonDialogPhoneTip;
    private RadioButton mRbInviteSing;
    private RadioButton mRbInviteAudi;
    private RadioGroup mRgInvite;
    private int mRoleCurrent;
    private TextView mTvRandomCancel;
    private TextView mTvRandomOperating;
    private TextView mTvRandomSing;
    private ImageView mIvRandomDismiss;
    private TextView mTvRandomName;
    private ImageView mIvRandomHead;
    private CommonDialog mCommonDialogRandomHuman;
    private TextView mTvPhoneBefore;
    private TextView mTvPhoneOkay;
    private TextView mTvPhoneCancel;
    private LinearLayout mLlyPhoneBefore;
    private LinearLayout mLlyPhoneWaiting;
    private LinearLayout mLlyPhoneCalling;
    private TextView mTvPhoneFromName;
    private CircleImageView mIvPhoneFromHead;
    private TextView mTvPhoneSingingName;
    private CircleImageView mIvPhoneSingingHead;
    private TextView mTvPhoneCall;
    private TextView mTvPhoneToName;
    private CircleImageView mIvPhoneToHead;
    private TextView mTvPhoneSingingTime;
    private String mNoticeUserName;
    private NoticeUserPresenter mNoticeUserPresenter;
    private NoticeRoomPresenter mNoticeRoomPresenter;

    /**
     * Starts at -1 rather than a real value, so code reading it can tell whether it has been set
     * yet.
     */
    private int mTypeInRoom = -1;
    private int sceneId = 0;
    private String sceneFileName = "";
    /**
     * Starts at -1 until a room is known. kickOutObserver writes this value to preferences
     * unchanged, so a kick arriving before it is set stores -1 as the room id.
     */
    private int mChannelId = -1;
    private boolean isFirst =true;
    private boolean isPublish =false;
    /**
     * Fixed prompt text held in a field so the same message can be reused rather than rebuilt.
     */
    private String mStrFull  = "您已在麦上了....";
    private boolean isFetchQueue = false;
    private boolean isTrumpet = false;
    /**
     * Kick marker: -1 means no kick has been handled. kickOutObserver sets it to 51 just before
     * leaving the room after a manager kick that carries extension data.
     */
    private int isKick  = -1;
    /**
     * Raw kickDuration from the last manager kick, before any scaling; stays -1 until such a kick
     * arrives. The preference copy is 3600 times larger, so the two must not be mixed up.
     */
    private int mKickDurationTime  = -1 ;
    private int isFirstSing  = -1;
    /**
     * Paging state: index 0 with a page size of 150 per request; the guest pair below starts with
     * the same values.
     */
    private int pageIndexManager = 0;
    private int pageSizeManager = 150;
    private int pageIndexGuest = 0;
    private int pageSizeGuest = 150;
    private boolean mIsVisibleForLast = false;
    /**
     * Starts as an empty list rather than null, as do mList and mInFansReturnBeansSing, so they
     * can be iterated or cleared before any data arrives.
     */
    private List<HouseSangMoreTaskBean> mListPop = new ArrayList<>();
    private TextView mTvKtv;
    private TextView mTvRock;
    private TextView mTvPopular;
    private TextView mTvHipHop;
    private TextView mTvConcert;
    private TextView mTvRecording;
    private TextView mTvVoice;
    private List<InFansReturnAutoBean> mList = new ArrayList<>();
    /**
     * Both selection indexes start at 1, not 0.
     */
    private int voiceIndex = 1;
    private int musicIndex = 1;
    private TextView mTvVoiceHulkMen;
    private TextView mTvVoiceMen;
    private TextView mTvVoiceYoungMen;
    private TextView mTvVoiceOldMen;
    private TextView mTvVoicePigMen;
    private TextView mTvVoiceYoungWomen;
    private TextView mTvVoiceGhostMen;
    /**
     * Both volume levels start at 100.
     */
    private int voiceProgress  = 100;
    private int accompanyProgress  = 100;
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();
    private InFansReturnBean mManagerInFansReturnBean;
    private ImageView mIvHouseAwayJinyan;
    private ImageView mIvHouseAwayKick;
    private TextView mTvHouseTipKick;
    private TextView mTvHouseTipJinyan;
    private String mSongName;
    private InRoomReturnBean mInRoomReturnBean;
    AutoPollRecyclerView mRcView;
    private HouseSangAdapter mHouseSangAdapter;
    private InRoomPresenter mInRoomPresenter;
    private SendGiftPresenter mSendGiftPresenter;
    FrameLayout mFlySangPlayerCurrent;
    FrameLayout mFlySangPlayerFirst;
    FrameLayout mFlySangPlayerSecond;
    FrameLayout mFlySangPlayerThird;
    TextView mTvSangStar;
    TextView mTvSangAttention;
    TextView mTvSangId;
    TextView mTvSangFansWaiting;
    TextView mTvSangFansOnline;
    CircleImageView mIvSangAdd;
    CircleImageView mIvSangPlayerFirst;
    CircleImageView mIvSangPlayerSecond;
    CircleImageView mIvSangPlayerThird;
    CircleImageView mIvSangPlayerCurrent;
    CircleImageView mIvSangPlayerCurrent_;
    CircleImageView mIvSangPlayerFirst_;
    CircleImageView mIvSangPlayerSecond_;
    CircleImageView mIvSangPlayerThird_;
    CircleImageView mIvSangMore;
    CircleImageView mIvSangMessage;
    CircleImageView mIvSangGift;
    CircleImageView mIvSangStar;
    CircleImageView mIvSangSing;
    ImageView mIvSangShare;
    ImageView mIvSangThumb;
    ImageView mIvSangAway;
    LinearLayout mLlySangThumb;
    CircleImageView mIvSangGiftFans;
    RelativeLayout mRlySangMusic;
    ImageView mIvSangTyphonGiftSmall;
    TextView mTvSangTyphonContentSmall;
    ImageView mIvSangTyphonGiftBig;
    LinearLayout mLlySangTyphonGiftBig;
    LinearLayout mLlySangTyphonGiftSmall;
    TextView mTvSangTyphonContentBig;
    LrcView mLrcView;
    ImageView mIvSangGiftShow;
    RelativeLayout mRlySangGiftAlert;
    TextView mTvSangGiftNotes;
    TextView mTvSangGiftNumber;
    RelativeLayout mRlySangInfo;
    TextView mTvSangLeaveTitle;
    TextView mTvSangLeaveTime;
    RelativeLayout mRlyActivityHouseSang;
    TextView mTvSangPlayerFirst;
    TextView mTvSangPlayerSecond;
    TextView mTvSangPlayerThird;
    ImageView mIvSangBuyFirst;
    ImageView mIvSangLove;
    private int mRequestCodeAbility;
    private int mRequestCodeCommend;
    private HouseGiftSendAdapter mHouseGiftSendAdapter;
    private RtcEngine mRtcEngine;
    private TextView mTvGiftVip;
    private TextView mTvGiftClassical;
    private InFansReturnBean mInFansReturnBeanCurrent;
    private BlackUserPresenter mBlackUserPresenter;
    private RedPacketPresenter mRedPacketPresenter;
    private RedPacketItemAdapter mRedPacketItemAdapter;
    private android.widget.TextView tv_horn_send;
    ImageView mIvSangFengfang;
    private TaskListPresenter mTaskListPresenter;
    private TaskReturnBean mTaskReturnBean;
    private GetRoomUserInfoPresenter mGetRoomUserInfoPresenter;
    View mViewLrc;
    private android.widget.TextView tv_add_money_consume;

    /**
     * A java.util.Timer runs its tasks on its own background thread. Any view work done from mTask
     * must be posted back to the main thread.
     */
    private Timer mTimer;
    private TimerTask mTask;

    /**
     * DisposableObserver lets each Long stream be stopped with dispose(). Keeping them in fields
     * is what makes a later dispose() on the same subscription possible.
     */
    private DisposableObserver<Long> mDisposableObserverTestAudi;
    DisposableObserver<Long> mDisposableObserverTestHost;
    private DisposableObserver<Long> mDisposableObserverPhone;
    private GetRoomGiftsPresenter mGetRoomGiftsPresenter;
    private GetRoomGiftsReturnBean mGetRoomGiftsReturnBean;
    private GetMarriagePresenter mGetMarriagePresenter;
    private SuperManagerPresenter mSuperManagerPresenter;
    private CommonDialog mCommonDialogJinYan;
    LGVideoView mLgVideoView;
    private FinishTaskPresenter mFinishTaskPresenter;
    private DoTaskPresenter mDoTaskPresenter;
    private EnterChatRoomResultData mEnterChatRoomResultData;
    private GetTrumpetReturnBean mGetTrumpetReturnBean;
    /**
     * A Disposable handle; calling dispose() on it cancels the subscription it came from.
     */
    private Disposable mSubscribe;
    private CommonDialog mCommonDialogPublishKick;
    private VoiceTokenPresenter mVoiceTokenPresenter;

    /**
     * Callback for chat room kick-out events from the NIM SDK. As an anonymous inner class it
     * holds a reference to this activity, which it uses through HouseSangTempActivity.this for
     * preferences and to call goAwayHouse and goToLogining. Only two reasons lead to action: a
     * manager kick and an invalid room. Any other reason is logged and then ignored.
     */
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent event) {
            // getExtension returns a raw Map. Values are read by key and converted with
            // String.valueOf, so any value type is accepted and a missing key turns into the text
            // "null".
            Map mExtension = event.getExtension();
            ChatRoomKickOutEvent.ChatRoomKickOutReason mReason = event.getReason();
            String mRoomId = event.getRoomId();
            Log.e(TAG, "kickOutObserver=onEvent=mExtension: " + mExtension);
            Log.e(TAG, "kickOutObserver=onEvent=mReason: " + mReason);
            Log.e(TAG, "kickOutObserver=onEvent=mRoomId: " + mRoomId);

            // Reasons are compared through their integer getValue() codes rather than by enum
            // identity.
            if (mReason.getValue() == ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER.getValue()) {
                // Only a kick that carries extension data records kick details. Without it,
                // nothing is stored and the user is sent back through login.
                if(mExtension!=null){
                    // The duration must be an integer in text form. If the key is missing,
                    // String.valueOf gives "null" and parseInt throws NumberFormatException.
                    // Nothing is stored and the room is not left, because this throw comes before
                    // every write below.
                    int mKickDuration = Integer.parseInt(String.valueOf(mExtension.get("kickDuration")));
                    // String.valueOf turns a missing reason into the text "null" rather than a
                    // null reference.
                    String mKickReason = String.valueOf(mExtension.get("kickReason"));
                    //存首次踢除时间
                    PreferencesUtils.putInt(HouseSangTempActivity.this,"TIME_KICK_TEMP_ROOM",mChannelId);
                    // Time of this kick as epoch milliseconds from System.currentTimeMillis. It is
                    // written together with the room id and duration so the three preferences
                    // always describe the same kick.
                    PreferencesUtils.putLong(HouseSangTempActivity.this,"TIME_KICK_CURRENT_LAST",System.currentTimeMillis());
                    // Stored as kickDuration times 3600 (60*60). For example, a kickDuration of 2
                    // is saved as 7200, while mKickDurationTime below keeps the raw 2. The int
                    // product wraps around for kickDuration values above 596523.
                    PreferencesUtils.putInt(HouseSangTempActivity.this,"TIME_KICK_TEMP_DURATION",mKickDuration*60*60);
                    // Preferences and both kick fields are set before goAwayHouse, so the leaving
                    // code can already see this kick's marker and duration.
                    isKick = 51;
                    mKickDurationTime = mKickDuration;
                    goAwayHouse();
                }else{
                    // 无踢出信息：退出房间并重新登录
                    goAwayHouse();
                    // Runs only after goAwayHouse has returned, so the room is left before the
                    // login flow starts.
                    goToLogining();
                }
            } else if (mReason.getValue() == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID.getValue()) {
                // An invalid room only leaves. No kick time, duration or marker is recorded and no
                // login follows, so isKick keeps its current value.
                goAwayHouse();
            }
        }
    };



}
