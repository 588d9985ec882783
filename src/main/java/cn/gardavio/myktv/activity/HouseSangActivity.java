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
 * The activity implements one view interface per presenter field it holds, for example IInRoomView
 * alongside mInRoomPresenter and ISendGiftView alongside mSendGiftPresenter.
 */
public class HouseSangActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView, IInRoomView,
        INoticeUserView, INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView, IBlackUserView, IRedPacketView,
        ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView,
        IUpRoomHostSongView, IDoTaskView, IFinishTaskView, IGetRoomGiftsView, IAddSongTimeView {
    private static final String TAG = "2425";
    /**
     * This is the request code for the record-audio permission. It has to stay distinct from the
     * other request codes used by this activity.
     */
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private static final int SDK_PAY_FLAG = 1;
    private static final int mWechat = 2;
    private static final int mZhifubao = 3;

    RelativeLayout mRlyActivityHouseSang;
    private ImageView bgView;
    LrcView mLrcView;
    View mViewLrc;
    CircleImageView mIvSangPlayerCurrent;
    TextView mTvSangId;
    TextView mTvSangFansOnline;
    TextView mTvSangFansWaiting;
    TextView mTvSangAttention;
    CircleImageView mIvSangPlayerCurrent_;
    FrameLayout mFlySangPlayerCurrent;
    AutoPollRecyclerView mRcView;
    private PageIndicatorView mIndicator;
    RelativeLayout mRlySangMusic;
    TextView mTvSangLeaveTitle;
    TextView mTvSangLeaveTime;
    CircleImageView mIvSangPlayerFirst;
    CircleImageView mIvSangPlayerFirst_;
    FrameLayout mFlySangPlayerFirst;
    TextView mTvSangPlayerFirst;
    CircleImageView mIvSangPlayerSecond;
    CircleImageView mIvSangPlayerSecond_;
    FrameLayout mFlySangPlayerSecond;
    TextView mTvSangPlayerSecond;
    CircleImageView mIvSangPlayerThird;
    CircleImageView mIvSangPlayerThird_;
    FrameLayout mFlySangPlayerThird;
    TextView mTvSangPlayerThird;
    CircleImageView mIvSangStar;
    TextView mTvSangStar;
    CircleImageView mIvSangSing;
    CircleImageView mIvSangAdd;
    ImageView mIvSangFengfang;
    CircleImageView mIvSangMessage;
    ImageView mIvSangAway;
    ImageView mIvSangShare;
    CircleImageView mIvSangGift;
    RelativeLayout mRlySangGiftAlert;
    ImageView mIvSangBuyFirst;
    ImageView mIvSangLove;
    ImageView mIvSangPhone;
    ImageView mIvSangGiftShow;
    CircleImageView mIvSangGiftFans;
    RelativeLayout mRlySangInfo;
    CircleImageView mIvSangMore;
    LGVideoView mLgVideoView;

    private List<HouseSangMoreTaskBean> mListPop = new ArrayList<>();

    private VoiceTokenPresenter mVoiceTokenPresenter;
    private RtcEngine mRtcEngine;
    private int keyboardHeight = 0;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private BanRoomPresenter mBanRoomPresenter;
    private BlackUserPresenter mBlackUserPresenter;
    private View decorView;
    private ViewTreeObserver mViewTreeObserver;
    private int screenBottom;
    private boolean mIsVisibleForLast = false;
    private boolean isResume;
    private InputMethodManager mInputMethodManager;
    private EnterChatRoomResultData mEnterChatRoomResultData;
    private InRoomPresenter mInRoomPresenter;
    private NoticeUserPresenter mNoticeUserPresenter;
    private NoticeRoomPresenter mNoticeRoomPresenter;
    private InRoomReturnBean mInRoomReturnBean;
    private String mNoticeUserName;
    private SuperManagerPresenter mSuperManagerPresenter;
    private GetRoomUserInfoPresenter mGetRoomUserInfoPresenter;
    private InFansReturnBean mInFansReturnBeanCurrent;
    private FansFriendsAdapter mFansFriendsAdapter;
    private boolean isSharing;
    private TaskListPresenter mTaskListPresenter;
    private TaskReturnBean mTaskReturnBean;
    private TaskEverydayAdapter mTaskEverydayAdapter;
    private TextView mTvTaskAll;
    private TextView mTvTaskTotalGrade;
    private TextView mTvTaskCurrentGrade;
    private ProgressBar mProgressbarTaskCurrent;
    private TextView mTvTaskGradeNumber;
    private RedPacketPresenter mRedPacketPresenter;
    private RedPacketItemAdapter mRedPacketItemAdapter;
    private SendGiftPresenter mSendGiftPresenter;
    private GiftSendReturnBean mGiftSendReturnBeaned;
    private GetMarriagePresenter mGetMarriagePresenter;
    private TextView mTvPhoneBefore;
    private TextView mTvPhoneCall;
    private TextView mTvPhoneSingingName;
    private TextView mTvPhoneSingingTime;
    private LinearLayout mLlyPhoneBefore;
    private LinearLayout mLlyPhoneCalling;
    private LinearLayout mLlyPhoneWaiting;
    private TextView mTvPhoneOkay;
    private TextView mTvPhoneCancel;
    private TextView mTvPhoneFromName;
    private TextView mTvPhoneToName;
    DisposableObserver<Long> mDisposableObserverTestHost;
    private DisposableObserver<Long> mDisposableObserverTestAudi;
    private CircleImageView mIvPhoneToHead;
    private CircleImageView mIvPhoneSingingHead;
    private CircleImageView mIvPhoneFromHead;
    private DisposableObserver<Long> mDisposableObserverPhone;
    private ImageView mIvRandomHead;
    private ImageView mIvRandomDismiss;
    private TextView mTvRandomName;
    private TextView mTvRandomSing;
    private TextView mTvRandomOperating;
    private TextView mTvRandomCancel;
    private AddSongTimePresenter mAddSongTimePresenter;
    private TextView tv_open_name;
    private TextView tv_open_remark;
    private TextView tv_bag_see;
    private CircleImageView iv_open_head;
    private CircleImageView iv_open_operating;
    private CircleImageView iv_view_head;
    private TextView tv_view_whose;
    private ImageView iv_view_dismiss;
    private TextView tv_view_remark;
    private TextView tv_view_left;
    private TextView tv_view_money;
    private TextView tv_add_operating;
    private ImageView iv_add_more;
    private EditText et_add_number;
    private TextView tv_add_money_consume;
    private TextView tv_add_money_total;
    private TextView tv_add_crowed;
    private TextView tv_add_house_number;
    private EditText et_add_money_single;
    private EditText et_horn_content;
    private TextView tv_horn_send;
    private RecyclerView rc_view_view;
    private TextView mTvSuccessDialogKmoney;
    private TextView mTvSuccessDialogMoneyLeft;
    private TextView mTvPayAlipay;
    private TextView mTvPayWechat;
    private TextView mTvPayCancel;
    private LinearLayout lly_input;
    private TextView mTvHouseKick;
    private TextView mTvHouseTipKick;
    private TextView mTvHouseTipJinyan;
    private ImageView iv_open_dismiss;
    private ImageView iv_add_dismiss;
    private EasyPopup mPopupInput;
    private RecyclerView mRcViewPop;
    private HouseSangMoreTaskAdapter mHouseSangMoreTaskAdapter;
    private InFansReturnBean mManagerInFansReturnBean;
    private ActivityRechargePresenter mActivityRechargePresenter;
    private HouseSangAdapter mHouseSangAdapter;
    private List<InFansReturnAutoBean> mList = new ArrayList<>();
    private PayForRecharge mPayForRecharge;
    private int payType;
    private int mPaying;
    private UpdateRoomUserCntPresenter mUpdateRoomUserCntPresenter;
    private HouseBuyFirstOuterAdapter mHouseBuyFirstOuterAdapter;
    private RecyclerView mRcViewBuyFirst;
    private ImageView mIvBuyDismiss;
    private TextView mTvBuyRule;
    private UpRoomHostSongPresenter mUpRoomHostSongPresenter;
    private RadioGroup rg;
    private MediaPlayer mPlayer;
    private String mSongName;
    private TextView mTvPopular;
    private TextView mTvRecording;
    private TextView mTvVoice;
    private TextView mTvHipHop;
    private TextView mTvRock;
    private TextView mTvConcert;
    private TextView mTvKtv;
    private TextView mTvRb;
    private ImageView iv_tip_dismiss;
    private RadioGroup mRgInvite;
    private BubbleSeekBar mProgressbarVoice;
    private TextView mTvVoiceMen;
    private TextView mTvVoiceHulkMen;
    private TextView mTvVoiceGhostMen;
    private TextView mTvVoicePigMen;
    private TextView mTvVoiceYoungWomen;
    private TextView mTvVoiceOldMen;
    private TextView mTvVoiceYoungMen;
    private TextView mTvInviteBack;
    private BubbleSeekBar mProgressbarAccompany;
    private int voiceIndex = 1;
    private int musicIndex = 1;
    private int voiceProgress = 100;
    private int accompanyProgress = 100;
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();
    private RecyclerView mRcViewFansFriends;
    private int mKickRoom;
    private int mTypeInRoom = -1;
    private DoTaskPresenter mDoTaskPresenter;
    private int sceneId = 0;
    private String sceneFileName = "";
    /**
     * -1 until a channel id is assigned. kickOutObserver persists whatever value is here at kick
     * time.
     */
    private int mChannelId = -1;
    private boolean isFirst = true;
    private RecyclerView mRcViewTask;
    private boolean isPublish = false;
    private String mStrFull = "您已在麦上了....";
    private boolean isFetchQueue = false;
    private CommonDialog mCommonDialogPublishJinyan;
    private TextView mTvSendSend;
    private RecyclerView mRcViewGift;
    private HouseGiftSendAdapter mHouseGiftSendAdapter;
    private CommonDialog mCommonDialogPublishKick;
    private CommonDialog mCommonDialogRandomHuman;
    private RadioButton mRbInviteAudi;
    private RadioButton mRbInviteSing;
    private ImageView mIvInviteFriends;
    private boolean isTrumpet = false;
    /**
     * Both start at -1 and are given kick values by kickOutObserver below.
     */
    private int isKick = -1;
    private int mKickDurationTime = -1;
    private int isFirstSing = -1;
    /**
     * Manager and guest lists are paged independently. Both start at page 0 with 150 entries per
     * page.
     */
    private int pageIndexManager = 0;
    private int pageSizeManager = 150;
    private int pageIndexGuest = 0;
    private int pageSizeGuest = 150;
    private EditText et_add_remark;
    private RadioButton rb_horn_world;
    private ImageView mIvHouseAwayKick;
    private ImageView mIvHouseAwayJinyan;
    private CommonDialog mCommonDialogJinYan;
    private Switch switch_horn_scene;
    private TextView mTvSendMoney;
    private GetTrumpetReturnBean mGetTrumpetReturnBean;
    private RadioButton rb_horn_honour;
    private GetRoomGiftsPresenter mGetRoomGiftsPresenter;
    private GetRoomGiftsReturnBean mGetRoomGiftsReturnBean;
    private TextView mTvGiftVip;
    private TextView mTvGiftClassical;
    private Disposable mSubscribe;
    private int mRoleCurrent;
    private FinishTaskPresenter mFinishTaskPresenter;
    private CommonDialog mCommonDialogBuyFirst;
    private CommonDialog mCommonDialogShare;
    private CommonDialog mCommonDialogChannel;
    private CommonDialog mCommonDialogGift;
    private CommonDialog mCommonDialogHornSend;
    private CommonDialog mCommonDialogLogout;
    private CommonDialog mCommonDialogTask;
    private CommonDialog mCommonDialogPhone;
    private CommonDialog mCommonDialogPay;
    private CommonDialog mCommonDialogPhoneTip;
    private CommonDialog mCommonDialogFansFriends;
    private CommonDialog mCommonDialogBagView;
    private CommonDialog mCommonDialogBagOpen;
    private CommonDialog mCommonDialogBagTip;
    private CommonDialog mCommonDialogBagAdd;
    private CommonDialog mCommonDialogHomePage;
    private CommonDialog mCommonDialogBuyFirstRule;
    private int mRequestCodeAbility;
    private int mRequestCodeAttention;
    private int mRequestCodeCommend;
    private TimerTask mTask;
    private Timer mTimer;
    private int userId;
    LinearLayout mLlySangThumb;
    ImageView mIvSangThumb;
    LinearLayout mLlySangTyphonGiftBig;
    LinearLayout mLlySangTyphonGiftSmall;
    ImageView mIvSangTyphonGiftBig;
    TextView mTvSangTyphonContentBig;
    ImageView mIvSangTyphonGiftSmall;
    TextView mTvSangTyphonContentSmall;

    TextView mTvSangGiftNumber;
    TextView mTvSangGiftNotes;

    // Kicked by a manager: remember the room and the ban duration, then leave the room.
    Observer<ChatRoomKickOutEvent> kickOutObserver =
            new Observer<ChatRoomKickOutEvent>() {
                @Override
                public void onEvent(ChatRoomKickOutEvent event) {
                    Map<String, Object> mExtension = event.getExtension();
                    ChatRoomKickOutEvent.ChatRoomKickOutReason mReason = event.getReason();
                    String mRoomId = event.getRoomId();
                    // The three values are logged at error level under TAG before any branching,
                    // so every kick event shows up whatever its reason.
                    Log.e(TAG, "kickOutObserver=onEvent=mExtension: " + mExtension);
                    Log.e(TAG, "kickOutObserver=onEvent=mReason: " + mReason);
                    Log.e(TAG, "kickOutObserver=onEvent=mRoomId: " + mRoomId);
                    // Reasons are compared by their integer value. Only KICK_OUT_BY_MANAGER and
                    // CHAT_ROOM_INVALID are handled; any other reason is only logged and the
                    // activity stays open.
                    if (mReason.getValue() == ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER.getValue()) {
                        if (mExtension != null) {
                            // The extension must hold kickDuration in a form whose string parses
                            // as an int. A missing key becomes the text "null", and
                            // Integer.parseInt then throws NumberFormatException out of onEvent.
                            int kickDuration = Integer.parseInt(String.valueOf(mExtension.get("kickDuration")));
                            String kickReason = String.valueOf(mExtension.get("kickReason"));
                            // mChannelId starts at -1, so if it was never assigned, -1 is what
                            // gets saved as the kicked room.
                            PreferencesUtils.putInt(HouseSangActivity.this, "TIME_KICK_TEMP_ROOM", mChannelId);
                            PreferencesUtils.putLong(HouseSangActivity.this, "TIME_KICK_CURRENT_LAST", System.currentTimeMillis());
                            // The duration is saved multiplied by 60 * 60, so a kickDuration of 2
                            // is stored as 7200. The timestamp on the line above is in
                            // milliseconds, so code that reads both keys has to convert one of
                            // them before comparing.
                            PreferencesUtils.putInt(HouseSangActivity.this, "TIME_KICK_TEMP_DURATION", kickDuration * 60 * 60);
                            // 51 marks this exit as a timed manager kick. In this observer only
                            // this branch sets isKick; the other branches leave it as it was.
                            isKick = 51;
                            // The field keeps the raw value as received, while the preference
                            // above holds it scaled by 3600.
                            mKickDurationTime = kickDuration;
                            // All three preferences and both fields are written before leaving, so
                            // they are already in place when goAwayHouse runs.
                            goAwayHouse();
                        } else {
                            // Without an extension there is no duration to record. The user leaves
                            // the room and goToLogining is called afterwards, in that order.
                            goAwayHouse();
                            goToLogining();
                        }
                    } else if (mReason.getValue() == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID.getValue()) {
                        goAwayHouse();
                    }
                }
            };
}
