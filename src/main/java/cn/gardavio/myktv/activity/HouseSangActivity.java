package cn.gardavio.myktv.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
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
import android.widget.Toast;
import butterknife.BindView;
import butterknife.ButterKnife;
import cn.gardavio.myktv.MyKtvApplication;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.FansFriendsAdapter;
import cn.gardavio.myktv.adapter.HouseBuyFirstOuterAdapter;
import cn.gardavio.myktv.adapter.HouseGiftSendAdapter;
import cn.gardavio.myktv.adapter.HouseSangAdapter;
import cn.gardavio.myktv.adapter.HouseSangMoreTaskAdapter;
import cn.gardavio.myktv.adapter.RedPacketItemAdapter;
import cn.gardavio.myktv.adapter.TaskEverydayAdapter;
import cn.gardavio.myktv.alipay.PayForRecharge;
import cn.gardavio.myktv.alipay.PayResult;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.gift.HeadVipLevelUtils;
import cn.gardavio.myktv.gift.HorizontalPageLayoutManager;
import cn.gardavio.myktv.gift.PageIndicatorView;
import cn.gardavio.myktv.gift.PagingItemDecoration;
import cn.gardavio.myktv.gift.PagingScrollHelper;
import cn.gardavio.myktv.mvp.api.API;
import cn.gardavio.myktv.mvp.bean.HouseSangMoreTaskBean;
import cn.gardavio.myktv.mvp.entity.ActivityIndexReturnBean;
import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;
import cn.gardavio.myktv.mvp.entity.AddSongTimeReturnBean;
import cn.gardavio.myktv.mvp.entity.ChatCloseMouthReturnBean;
import cn.gardavio.myktv.mvp.entity.FinishTaskReturnBean;
import cn.gardavio.myktv.mvp.entity.GetMarriageReturnBean;
import cn.gardavio.myktv.mvp.entity.GetRoomGiftsReturnBean;
import cn.gardavio.myktv.mvp.entity.GetRoomUserInfoReturnBean;
import cn.gardavio.myktv.mvp.entity.GetSongListReturnBean;
import cn.gardavio.myktv.mvp.entity.GetTrumpetReturnBean;
import cn.gardavio.myktv.mvp.entity.GetUserBasicReturnBean;
import cn.gardavio.myktv.mvp.entity.GiftReturnBean;
import cn.gardavio.myktv.mvp.entity.GiftSendReturnBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnAutoBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.InRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.MonitorRoomUserReturnBean;
import cn.gardavio.myktv.mvp.entity.PlayerOthersBean;
import cn.gardavio.myktv.mvp.entity.RedPacketItemBean;
import cn.gardavio.myktv.mvp.entity.RedPacketReturnBean;
import cn.gardavio.myktv.mvp.entity.SendGiftReturnBean;
import cn.gardavio.myktv.mvp.entity.TaskOuterReturnBean;
import cn.gardavio.myktv.mvp.entity.TaskReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.entity.VoiceTokenReturnBean;
import cn.gardavio.myktv.mvp.entity.YunInRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.YunInnerSingReturnBean;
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
import cn.gardavio.myktv.sqlite.MyOperatingHelper;
import cn.gardavio.myktv.utils.ConverUtil;
import cn.gardavio.myktv.utils.NameLengthFilter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.AutoPollRecyclerView;
import cn.gardavio.myktv.widget.CircleImageView;
import cn.gardavio.myktv.widget.LGVideoView;
import cn.gardavio.myktv.widget.SpaceItemDecorationBottom;
import cn.gardavio.myktv.widget.SpaceItemDecorationLeft;
import cn.gardavio.myktv.widget.SpaceItemDecorationLinearLayout;
import cn.gardavio.myktv.widget.SpaceItemDecorationTop;
import cn.gardavio.myktv.widget.UrlImageSpan;
import cn.gardavio.songcurrentlibrary.DefaultLrcBuilder;
import cn.gardavio.songcurrentlibrary.LrcRow;
import cn.gardavio.songcurrentlibrary.LrcView;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.util.Entry;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xw.repo.BubbleSeekBar;
import com.zyyoona7.lib.EasyPopup;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.models.UserInfo;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity implements one view interface per presenter field it holds, for example IInRoomView
 * alongside mInRoomPresenter and ISendGiftView alongside mSendGiftPresenter.
 *
 * Room screen that loops a background scene video and joins an Agora voice channel. It is the view
 * for all the room presenters listed here.
 *
 * Room screen for a channel: joins the voice engine, enters the room through InRoomPresenter and
 * fills the header from the room reply. It implements every presenter view interface so that each
 * presenter reports back to this activity.
 *
 * Room screen tying the NIM chat room (members, queue, custom notifications, kick, mute) to the
 * Agora voice channel used by the singing queue.
 *
 * Room screen for a singing session. mInFansReturnBeansSing is the singer queue, and its entry at
 * index 0 is the current broadcaster. mListFansAudience is the member list behind the online
 * count. Both lists change only on the UI handlers below.
 *
 * A singing room screen that also acts as the view for many presenters. The banner and queue
 * methods here change views and create Handlers, so they belong on the main thread.
 *
 * Room screen for a singing session. It implements every presenter view callback the room uses,
 * drives the singer queue and the popups, and returns the channel id to the caller when it
 * finishes.
 *
 * Activity for a sing room that also carries a one-to-one mic link, driven by the mTypePhone state
 * and by notifications sent with sendNotification.
 *
 * Room screen that plays the live stream and hosts the gift, follow and share dialogs. Gifts go to
 * the first entry of mInFansReturnBeansSing.
 *
 * The in-room activity. It implements the view callbacks of many presenters; the gift banner and
 * the red-packet dialogs are handled here.
 *
 * Room screen. Covers the room's gift, task, marriage and recharge callbacks,
 * the more-options popup with its voice and accompaniment controls, and the
 * random-pick dialog.
 *
 * @describe 房主演唱界面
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
    /**
     * 显示视频流  直播
     */
    LGVideoView mLgVideoView;

    private List<HouseSangMoreTaskBean> mListPop = new ArrayList<>();

    /**
     * presenter关联
     */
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
    //进入房间网络请求
    private InRoomPresenter mInRoomPresenter;
    /**
     * 关注用户
     */
    private NoticeUserPresenter mNoticeUserPresenter;
    /**
     * 关注房间
     */
    private NoticeRoomPresenter mNoticeRoomPresenter;
    /**
     * Read when a room link is tapped to tell whether the target room is the current one.
     */
    private InRoomReturnBean mInRoomReturnBean;
    private String mNoticeUserName;
    //超级管理员操作
    private SuperManagerPresenter mSuperManagerPresenter;
    //获取房间某个在线用户信息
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
    //红包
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
    /**
     * The running call-duration timer; at most one exists, because cutDownPhoneTime disposes the
     * old one before starting another.
     */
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
    /**
     * 点击查看小计弹框===============================================================================
     */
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
    /**
     * 拆红包弹框=======================================================================
     */
    private ImageView iv_open_dismiss;
    /**
     * 点击红包弹框=====================================================================
     */
    private ImageView iv_add_dismiss;
    private EasyPopup mPopupInput;
    private RecyclerView mRcViewPop;
    private HouseSangMoreTaskAdapter mHouseSangMoreTaskAdapter;
    //被操作用户
    private InFansReturnBean mManagerInFansReturnBean;
    private ActivityRechargePresenter mActivityRechargePresenter;
    private HouseSangAdapter mHouseSangAdapter;
    /**
     * Its size decides the timing: more than one entry shortens every banner to 3000 ms.
     */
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
    /**
     * 发红包说明弹框=======================================================================
     */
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
    //麦克风音量
    /**
     * Seek bar level, restored each time the popup is rebuilt. The voice level is scaled by 4
     * before it is applied.
     */
    private int voiceProgress = 100;
    //伴奏音量
    private int accompanyProgress = 100;
    /**
     * Singing queue; index 0 is the current singer.
     */
    private List<InFansReturnBean> mInFansReturnBeansSing = new ArrayList<>();
    private RecyclerView mRcViewFansFriends;
    private int mKickRoom;
    //进入房间动作
    //类型
    /**
     * Starts at -1; the banner name links set it to -7 before asking for user info.
     * Starts at -1. It is set to a tag such as -7 just before a user-info request is sent.
     * 房间信息
     */
    private int mTypeInRoom = -1;
    /**
     * 任务
     */
    private DoTaskPresenter mDoTaskPresenter;
    //场景
    /**
     * 0 means no scene has been chosen. The 12001 result treats 0 the same way and falls back to
     * the room's own scene.
     */
    private int sceneId = 0;
    private String sceneFileName = "";
    // 房间ID
    //频道ID
    /**
     * -1 until a channel id is assigned. kickOutObserver persists whatever value is here at kick
     * time.
     * Stays -1 until a channel id is assigned, and that value is sent as-is by inRoom.
     * -1 until a channel is assigned; it is passed as text for the Agora channel name.
     * -1 until the room is entered. It is used as the RTC channel name and for server calls.
     * -1 means no channel yet. The star button only adds channel extras once this differs from -1.
     * -1 until a channel is known; it is sent as the room id when a red packet is added.
     */
    private int mChannelId = -1;
    private boolean isFirst = true;
    private RecyclerView mRcViewTask;
    private boolean isPublish = false;
    private String mStrFull = "您已在麦上了....";
    private boolean isFetchQueue = false;
    private CommonDialog mCommonDialogPublishJinyan;
    /**
     * 送礼
     */
    private TextView mTvSendSend;
    /**
     * 送礼 礼物
     */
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
     * 150 caps the members returned per query for managers and guests.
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
    /**
     * 送礼物钱数
     */
    private TextView mTvSendMoney;
    private GetTrumpetReturnBean mGetTrumpetReturnBean;
    private RadioButton rb_horn_honour;
    private GetRoomGiftsPresenter mGetRoomGiftsPresenter;
    //房间礼物列表
    private GetRoomGiftsReturnBean mGetRoomGiftsReturnBean;
    private TextView mTvGiftVip;
    /**
     * 送礼样式
     */
    private TextView mTvGiftClassical;
    private Disposable mSubscribe;
    private int mRoleCurrent;
    private FinishTaskPresenter mFinishTaskPresenter;
    //弹窗
    private CommonDialog mCommonDialogBuyFirst;
    /**
     * 分享
     */
    private CommonDialog mCommonDialogShare;
    private CommonDialog mCommonDialogChannel;
    private CommonDialog mCommonDialogGift;
    private CommonDialog mCommonDialogHornSend;
    private CommonDialog mCommonDialogLogout;
    private CommonDialog mCommonDialogTask;
    private CommonDialog mCommonDialogPhone;
    private CommonDialog mCommonDialogPay;
    private CommonDialog mCommonDialogPhoneTip;
    //粉丝好友列表弹框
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
    //当前用户id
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

    Observer<CustomNotification> mNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            String content = customNotification.getContent();
            try {
                JSONObject jsonObject = new JSONObject(content);
                int type = jsonObject.getInt("type");
                if (type == 606 || type == 607) {
                    // Only the room's owner or one of its managers (the inRoom list) moves a user on
                    // or off the mic; the receiver sees the sender as the session.
                    boolean fromHost = false;
                    for (InFansReturnBean bean : mInRoomReturnBean.mList) {
                        if (customNotification.getSessionId().equals(bean.mId + "")) fromHost = true;
                    }
                    if (!fromHost) return;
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
                                YunInRoomReturnBean returnBean = ConverUtil.jsonToBean(mStrTemp, YunInRoomReturnBean.class);
                                yunInRoom(returnBean);
                            } else if (mId == 302) {
                                YunOutRoomReturnBean returnBean = ConverUtil.jsonToBean(mStrTemp, YunOutRoomReturnBean.class);
                                yunOutRoom(returnBean);
                            } else if (mId == 317) {
                                YunOuterSingReturnBean returnBean = ConverUtil.jsonToBean(mStrTemp, YunOuterSingReturnBean.class);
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
                        if (mType == 7 || mType == 14 || mType == 15) {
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
                            ChatCloseMouthReturnBean returnBean = ConverUtil.jsonToBean(mAttachStr, ChatCloseMouthReturnBean.class);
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
    private final Handler mBigHideHandler = new Handler();
    private final Handler mSmallHideHandler = new Handler();
    private final Handler mGiftHandler = new Handler();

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
    /**
     * Index of the tab open in the member dialog: 0 is the audience and 1 is the singer queue.
     */
    private int pos = -1;
    //被操作用户ID
    private int mManagerUserId = -1;
    private String mManagerName = "";
    private int mManagerTime = 0;
    //是否是第一次点击进入拓展房间人员信息
    private boolean mFirstInvite = false;
    //agora 对用户的控制
    private int positionAgora = -1;
    private String mToken = "";
    private int mManagerFirst = -1;
    //被踢出房间的限制时长
    private int kickedTimeDuration = 1;
    private List<ActivityIndexReturnBean> mListBuyFirst = new ArrayList<>();
    /**
     * Set to false once the first-purchase entries have been shown.
     */
    private boolean isFirstBuy = true;
    /**
     * Mic-link state: 0 means the dialog was opened locally; 609 to 613 are set by the button
     * handlers below and sent as the notification type.
     */
    private int mTypePhone = 0;
    /**
     * Ticks counted by the call timer, written in map and read when the elapsed time is drawn.
     */
    private long mTimeContinue = 0L;
    /**
     * 送礼 列表
     */
    private List<GiftSendReturnBean> mListGift = new ArrayList<>();
    PagingScrollHelper scrollHelper = new PagingScrollHelper();
    private RecyclerView.ItemDecoration lastItemDecoration = null;
    // 礼物
    private HorizontalPageLayoutManager mHorizontalPageLayoutManager = null;
    private PagingItemDecoration mPagingItemDecoration = null;
    private int row = 2;
    private int column = 5;
    private int mPage = 1;
    /**
     * Index of the gift selected in mListGift, or -1 when none is selected.
     */
    private int mPositionGift = -1;
    /**
     * 经典礼物 or vip礼物
     */
    private int mTypeGift = 101;
    /**
     * Payment mode of the gift being sent: -1 for coins, 1 for an owned gift, 0 after a send has
     * completed.
     */
    private int mNumed = 0;
    private boolean isAddMoney = false;
    private boolean isAddNumber = false;
    private int mBagMoney = 0;
    private int mBagNumber = 0;
    // 接收红包
    // 红包列表
    private Vector<CommonDialog> vector = new Vector<>();
    //点击了拆的红包
    private int idOpen = -1;
    //点击了拆的用户
    private int userIdOpen = -1;
    private int index = -1;
    private List<RedPacketItemBean> mRedPacketItemBeanList = new ArrayList<>();

    // Agora voice engine callbacks, forwarded to the UI thread
    /**
     * Handler passed to RtcEngine.create; final, so the engine always receives the same instance.
     */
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

    // 任务
    private List<TaskOuterReturnBean> mListTask = new ArrayList<>();
    /**
     * -1 makes the next "zaixian6" result reload the whole task list. Any other value marks only
     * row 5 as done.
     */
    private int mGetGift = -1;
    private String mTaskMask = "";
    /**
     * Row in mListTask that the pending finishTask result is written to.
     */
    private int mTaskPosition = -1;
    /**
     * SimpleDateFormat instances are not thread-safe. These two should be used only from one
     * thread, such as the UI thread.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
    // 点歌、切歌
    private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
    private int mPlayerTimerDuration = 500;
    private int mPlayStatus = -1;
    //正在播放的歌曲
    private String mUrlPlayer = "";
    //正在播放的歌曲
    private String mSongContentPlayer = "";
    private int mTimerBegin = -1;
    private int isFromSongList = -1;
    private long mPlayerTotalTime = 270L;
    //设置歌曲时长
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
    //1 房主正在播放歌曲，-1 闲置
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
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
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
        // The voice engine starts and joins the channel only when this returns true. When it
        // returns false, nothing here retries the join.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO,
                PERMISSION_REQ_ID_RECORD_AUDIO)) {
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
                // finds no file and falls back to the bundled video. When the bundled video itself
                // failed, replaying it would only fail again.
                if (sceneId == 0 || !file.isFile()) return true;
                file.delete();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        observeKickOutEvent(false);
        incomingChatRoomMsg(false);
        receiveNotification(false);
        if (null != mInRoomReturnBean)
            NIMClient.getService(ChatRoomService.class).exitChatRoom(mInRoomReturnBean.mChatRoom);
        // RtcEngine.destroy is static and tears down the engine, so the field is nulled too. The
        // mute and speaker handlers dereference mRtcEngine and must not run after this.
        if (mRtcEngine != null) {
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        // Detaching each presenter stops pending replies from calling back into a destroyed
        // activity. Every one is null-checked because some may never have been created.
        if (mVoiceTokenPresenter != null){
            mVoiceTokenPresenter.onViewDetached();
        }
        if (mInRoomPresenter != null){
            mInRoomPresenter.onViewDetached();
        }
        if (mNoticeUserPresenter != null){
            mNoticeUserPresenter.onViewDetached();
        }
        if (mNoticeRoomPresenter != null){
            mNoticeRoomPresenter.onViewDetached();
        }
        if (mGetRoomUserInfoPresenter != null){
            mGetRoomUserInfoPresenter.onViewDetached();
        }
        if (mSuperManagerPresenter != null){
            mSuperManagerPresenter.onViewDetached();
        }
        if (mBlackUserPresenter != null){
            mBlackUserPresenter.onViewDetached();
        }
        if (mRedPacketPresenter != null){
            mRedPacketPresenter.onViewDetached();
        }
        if (mTaskListPresenter != null){
            mTaskListPresenter.onViewDetached();
        }
        if (mSendGiftPresenter != null){
            mSendGiftPresenter.onViewDetached();
        }
        if (mGetMarriagePresenter != null){
            mGetMarriagePresenter.onViewDetached();
        }
        if (mBanRoomPresenter != null){
            mBanRoomPresenter.onViewDetached();
        }
        if (mActivityRechargePresenter != null){
            mActivityRechargePresenter.onViewDetached();
        }
        if (mUpdateRoomUserCntPresenter != null){
            mUpdateRoomUserCntPresenter.onViewDetached();
        }
        if (mUpRoomHostSongPresenter != null){
            mUpRoomHostSongPresenter.onViewDetached();
        }
        if (mDoTaskPresenter != null){
            mDoTaskPresenter.onViewDetached();
        }
        if (mFinishTaskPresenter != null){
            mFinishTaskPresenter.onViewDetached();
        }
        if (mGetRoomGiftsPresenter != null){
            mGetRoomGiftsPresenter.onViewDetached();
        }
        if (mAddSongTimePresenter != null){
            mAddSongTimePresenter.onViewDetached();
        }
        closeTimer(0);
        // Disposing ends the phone observer's stream so it stops emitting into this activity.
        if (mDisposableObserverPhone != null) {
            mDisposableObserverPhone.dispose();
            mDisposableObserverPhone = null;
        }
        // Removes the layout listener so the view tree no longer holds a reference to this
        // activity.
        if (mViewTreeObserver != null && mOnGlobalLayoutListener != null) {
            mViewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            mViewTreeObserver = null;
            mOnGlobalLayoutListener = null;
        }
        if (decorView != null) {
            decorView = null;
        }
        UMShareAPI.get(this).release();
        // Any dialog still showing is dismissed so its window does not outlive the activity.
        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing()) {
            mCommonDialogFansFriends.dismiss();
        }
        if (mCommonDialogBagView != null && mCommonDialogBagView.isShowing()) {
            mCommonDialogBagView.dismiss();
        }
        if (mCommonDialogBagOpen != null && mCommonDialogBagOpen.isShowing()) {
            mCommonDialogBagOpen.dismiss();
        }
        if (mCommonDialogBagTip != null && mCommonDialogBagTip.isShowing()) {
            mCommonDialogBagTip.dismiss();
        }
        if (mCommonDialogBagAdd != null && mCommonDialogBagAdd.isShowing()) {
            mCommonDialogBagAdd.dismiss();
        }
        if (mCommonDialogPublishKick != null && mCommonDialogPublishKick.isShowing()) {
            mCommonDialogPublishKick.dismiss();
        }
        if (mCommonDialogPublishJinyan != null && mCommonDialogPublishJinyan.isShowing()) {
            mCommonDialogPublishJinyan.dismiss();
        }
        if (mCommonDialogBuyFirst != null && mCommonDialogBuyFirst.isShowing()) {
            mCommonDialogBuyFirst.dismiss();
        }
        if (mCommonDialogBuyFirstRule != null && mCommonDialogBuyFirstRule.isShowing()) {
            mCommonDialogBuyFirstRule.dismiss();
        }
        if (mCommonDialogHornSend != null && mCommonDialogHornSend.isShowing()) {
            mCommonDialogHornSend.dismiss();
        }
        if (mCommonDialogJinYan != null && mCommonDialogJinYan.isShowing()) {
            mCommonDialogJinYan.dismiss();
        }
        if (mCommonDialogHomePage != null && mCommonDialogHomePage.isShowing()) {
            mCommonDialogHomePage.dismiss();
        }
        if (mCommonDialogChannel != null && mCommonDialogChannel.isShowing()) {
            mCommonDialogChannel.dismiss();
        }
        if (mCommonDialogLogout != null && mCommonDialogLogout.isShowing()) {
            mCommonDialogLogout.dismiss();
        }
        if (mCommonDialogRandomHuman != null && mCommonDialogRandomHuman.isShowing()) {
            mCommonDialogRandomHuman.dismiss();
        }
        if (mCommonDialogTask != null && mCommonDialogTask.isShowing()) {
            mCommonDialogTask.dismiss();
        }
        if (mCommonDialogPhone != null && mCommonDialogPhone.isShowing()) {
            mCommonDialogPhone.dismiss();
        }
        if (mCommonDialogShare != null && mCommonDialogShare.isShowing()) {
            mCommonDialogShare.dismiss();
        }
        if (mCommonDialogGift != null && mCommonDialogGift.isShowing()) {
            mCommonDialogGift.dismiss();
        }
    }

    /**
     * Applies a room reply to the screen. The scene is changed first so the video restarts with
     * the new scene.
     */
    private void initChannel(InRoomReturnBean bean) {
        sceneId = bean.mSceneId;
        sceneFileName = bean.mSceneFileName;
        // Stop the current playback before starting again, so the old scene does not keep playing.
        mLgVideoView.stopPlayback();
        startLgVideo();
        // Only roles 0 and 1 get a random person added.
        if (bean.mRole == 0 || bean.mRole == 1) {
            addRandomPerson();
        }
        // Gender 1 shows the male placeholder; any other value shows the female one.
        HeadVipLevelUtils.newInstance().showHead(this,bean.mChannelImg,bean.mGender == 1?
                R.mipmap.icon_male:R.mipmap.icon_female,mIvSangStar);
        mTvSangStar.setText(TextUtils.isEmpty(bean.mChannelName) ? "魔音汇" : bean.mChannelName);
        mTvSangId.setText("ID:" + bean.mShowId);
        // mNoticeUser -1 hides the follow button. 1 shows it as followed; any other value shows it
        // as unfollowed.
        if (bean.mNoticeUser == -1) {
            mTvSangAttention.setVisibility(View.GONE);
        }else {
            mTvSangAttention.setVisibility(View.VISIBLE);
            mTvSangAttention.setText(bean.mNoticeUser == 1 ? "已关注" : "关注");
        }
        int loveId = bean.mNoticeRoom == 1?R.mipmap.icon_loved:R.mipmap.icon_unlove;
        // Glide refuses to start a load for a destroyed activity, so the icon is skipped once the
        // activity is gone.
        if (!isDestroyed()){
            Glide.with(this).load(loveId).into(mIvSangLove);
        }
        // Stored so other screens can read the role without this reply.
        PreferencesUtils.putInt(this,"ROLE",bean.mRole);
        // The shortcut is shown only when the stored super manager role is 3.
        mIvSangFengfang.setVisibility(PreferencesUtils.getInt(this,"SUPER_MANAGER_ROLE") == 3?View.VISIBLE:View.GONE);
        // For role 3, mRoleCurrent is set only when an entry matches mId and has role 0, so it can
        // only become 0 here. With no match it keeps its earlier value.
        if (bean.mRole == 3){
            for (int i = 0;i < bean.mList.size();i++){
                if (bean.mList.get(i).mId == bean.mId && bean.mList.get(i).mRole == 0){
                    mRoleCurrent = bean.mList.get(i).mRole;
                }
            }
        }
    }

    /**
     * The engine is created before the inRoom request is sent, so mRtcEngine is already set when
     * room replies arrive.
     */
    private void initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine();
        mInRoomPresenter.inRoom(userId,mChannelId);
    }

    /**
     * Two-argument overload, separate from Activity.checkSelfPermission(String). It returns true
     * only when the permission is already granted. On false, a request has been started and the
     * answer arrives later in onRequestPermissionsResult under the same request code.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        Log.i("2425","checkSelfPermission "+ permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i("2425","onRequestPermissionsResult "+(grantResults.length > 0 ? grantResults[0] : "")+" "+ requestCode);
        // Only the audio permission's request code is handled; other codes are ignored.
        if (requestCode == PERMISSION_REQ_ID_RECORD_AUDIO) {
            // Only the first result is read because each request asks for a single permission. An
            // empty result, as when the prompt is cancelled, counts as denied.
            if (grantResults.length > 0 && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                initAgoraEngineAndJoinChannel();
            } else {
                // The message always names the audio permission, whichever permission that code
                // asked for. Without it the screen closes.
                ToastUtils.showLong(this,"No permission for " + Manifest.permission.RECORD_AUDIO);
                finish();
            }
        }
    }

    /**
     * The selected state is the mute flag: selected and tinted means the local stream is muted. It
     * requires mRtcEngine to be created.
     */
    public void onLocalAudioMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        mRtcEngine.muteLocalAudioStream(iv.isSelected());
    }

    public void onSwitchSpeakerphoneClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        // view and iv are the same object, so this reads the state that was just toggled. Selected
        // means speakerphone on.
        mRtcEngine.setEnableSpeakerphone(view.isSelected());
    }

    public void onEncCallClicked(View view) {
        // finish leads to onDestroy, which releases the engine and presenters.
        finish();
    }

    private void initializeAgoraEngine() {
        try {
            // Any failure in create or setLogFile is rethrown and crashes the screen, so it never
            // continues with a missing engine.
            mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
            Log.e("2425", "initializeAgoraEngine: API.AGORASDK_LOG==="+ API.AGORASDK_LOG);
            mRtcEngine.setLogFile(API.AGORASDK_LOG);
        } catch (Exception e) {
            Log.e("2425", Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Joins the media channel with the given token as an audience member. The channel name is the
     * channel id as text, for example 1024 becomes "1024".
     */
    private void joinChannel(String token) {
        mRtcEngine.setChannelProfile(1);
        mRtcEngine.setAudioProfile(4, 3);//音质
        mRtcEngine.setClientRole(2);//设置观众角色
        mRtcEngine.joinChannel(token, mChannelId + "", "CHANNEL_EXTRA", userId);
        mRtcEngine.enableSoundPositionIndication(true);//返回说话的人的声音信息
        adjustAudioVolume(accompanyProgress);
        // Ear monitoring follows the saved setting, so it is applied again on every join.
        setEarMonitor(PreferencesUtils.getBoolean(this, "SWITCH_SETTING_LISTEN"));
        // With the default progress of 100 this passes 300 and 400. Only the second value reaches
        // the engine, so playback volume becomes 400.
        setVoiceVolume(voiceProgress * 3, voiceProgress * 4);
        boolean isJoin = false;
        // Checks whether this user already has an entry in the singing queue. initJoinChannel runs
        // only when no entry matches userId.
        current:
        for (int i = 0; i < mInFansReturnBeansSing.size(); i++) {
            if (mInFansReturnBeansSing.get(i).mId == userId) {
                isJoin = true;
                break current ;
            }
        }
        if (!isJoin)
            initJoinChannel();
    }

    private void leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    /****调节播放音量***/
    private void setVoiceVolume(int speakerVolume, int voiceProgress) {
        // Only the second argument is applied. speakerVolume does not affect the engine here.
        Log.e("222425","setVoiceVolume: "+voiceProgress);
        mRtcEngine.adjustPlaybackSignalVolume(voiceProgress);
    }

    /****开启关闭耳返*****/
    private void setEarMonitor(boolean isEarMonitor) {
        mRtcEngine.enableInEarMonitoring(isEarMonitor);
        // Monitoring volume is fixed at 80 whatever the switch state.
        mRtcEngine.setInEarMonitoringVolume(80);
        // The speakerphone is on exactly when ear monitoring is off.
        mRtcEngine.setEnableSpeakerphone(!isEarMonitor);
    }

    /****提示音*****/
    private void ringTone() {
        // Plays only when the reminder switch is saved as on.
        boolean isTone = PreferencesUtils.getBoolean(this, "SWITCH_SETTING_REMIND");
        if (isTone) {
            Uri notification =
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        }
    }

    /****麦序和喇叭都返回了之后才dismiss*******/
    private void dealLoading() {
        // Both flags are set in their own callbacks (fetchQueue success and getTrumpet). The
        // loading view closes only after the second of the two arrives, in either order.
        if (isFetchQueue && isTrumpet)
            loadingDismiss();
    }

    //房间主持和管理默认为观众
    private void addManager(List<InFansReturnBean> list) {
        for (InFansReturnBean inFansReturnBean : list) {
            InFansReturnBean inFansReturnBeanCurrent = new InFansReturnBean();
            inFansReturnBeanCurrent.mId = inFansReturnBean.mId;
            inFansReturnBeanCurrent.mName = inFansReturnBean.mName;
            inFansReturnBeanCurrent.mPicture = inFansReturnBean.mPicture;
            inFansReturnBeanCurrent.mGender = inFansReturnBean.mGender;
            inFansReturnBeanCurrent.mStyle = inFansReturnBean.mStyle;
            inFansReturnBeanCurrent.mLevel = inFansReturnBean.mLevel;
            inFansReturnBeanCurrent.mVipLevel = inFansReturnBean.mVipLevel;
            inFansReturnBeanCurrent.mRole = inFansReturnBean.mRole;
            // mRoleComing takes the role of the user entering the room, not the role of the copied
            // entry.
            inFansReturnBeanCurrent.mRoleComing = mInRoomReturnBean.mRole;
            inFansReturnBeanCurrent.mOnline = false;
            inFansReturnBeanCurrent.mTempMuted = false;
            inFansReturnBeanCurrent.mTempMuteDuration = -1L;
            mListFansAudience.add(inFansReturnBeanCurrent);
        }
    }

    @Override
    public void inRoom(InRoomReturnBean mInRoomReturnBean) {
        Log.e("2425", "inRoom: "+mInRoomReturnBean.toString());
        // The field holds a clone, and changeRole acts on that clone. The parameter is still read
        // below for mId and mList.
        this.mInRoomReturnBean = (InRoomReturnBean) mInRoomReturnBean.clone();
        changeRole();
        Log.e("2425", "inRoom: "+this.mInRoomReturnBean.mList.size());
        // userId must be set before initChannel and getTrumpet, which read it.
        userId = mInRoomReturnBean.mId;
        initChannel(mInRoomReturnBean);
        //添加主持
        addManager(mInRoomReturnBean.mList);

        //获取喇叭
        mInRoomPresenter.getTrumpet(userId);
        /**
         * 加入云信聊天室
         */
        enterChatRoom();
    }

    @Override
    public void addUserPermission(UserRoomCommonBean body) {
        loadingDismiss();
        markChatRoomManager(true, mManagerUserId);
        ToastUtils.showShort(this, "设置管理员成功....");
    }

    @Override
    public void noticeRoom(UserRoomCommonBean body) {
        loadingDismiss();
        mInRoomReturnBean.mNoticeRoom = 1;
        showToastCenter("关注成功");
        // Glide rejects loads into a destroyed activity, so the icon is only updated while the
        // activity is alive.
        if (!isDestroyed())
            Glide.with(this).load(R.mipmap.icon_loved).into(mIvSangLove);
    }

    @Override
    public void noticeRoomCancel(UserRoomCommonBean body) {
        loadingDismiss();
        mInRoomReturnBean.mNoticeRoom = 0;
        showToastCenter("取消关注");
        if (!isDestroyed())
            Glide.with(this).load(R.mipmap.icon_unlove).into(mIvSangLove);
    }

    @Override
    public void noticeUser(UserRoomCommonBean body) {
        loadingDismiss();
        mInRoomReturnBean.mNoticeUser = 1;
        mTvSangAttention.setText("已关注");
        showToastCenter("关注成功");
    }

    @Override
    public void noticeUserCancel(UserRoomCommonBean body) {
        loadingDismiss();
        mInRoomReturnBean.mNoticeUser = 0;
        mTvSangAttention.setText("关注");
        showToastCenter("取消关注");
    }

    @Override
    public void getRoomUserInfo(GetRoomUserInfoReturnBean getRoomUserInfoReturnBean) {
        loadingDismiss();
        showFans(getRoomUserInfoReturnBean);
    }

    @Override
    public void monitorRoomUser(MonitorRoomUserReturnBean monitorRoomUserReturnBean) {
        // The codes match the log texts: 3 enter room, 4 leave room, 1 go on mic, 2 leave mic.
        // Code 3 dismisses nothing.
        if (mTypeInRoom == 3) {
            Log.e("2425", "monitorRoomUser:mTypeInRoom == 进入房间");
        } else if (mTypeInRoom == 4) {
            loadingDismiss();
            Log.e("2425", "monitorRoomUser:mTypeInRoom == 离开房间");
        } else if (mTypeInRoom == 1) {
            loadingDismiss();
            if (isFirstSing == 1) {
                // On the first mic-up, the queue entry is keyed by the user id, with
                // mManagerInFansReturnBean as JSON.
                updateQueueEx("" + monitorRoomUserReturnBean.mUserId, ConverUtil.objectToJson(mManagerInFansReturnBean));
            }
            Log.e("2425", "monitorRoomUser:mTypeInRoom == 上麦");
        } else if (mTypeInRoom == 2) {
            loadingDismiss();
            Log.e("2425", "monitorRoomUser:mTypeInRoom == 下麦");
            pollQueue(monitorRoomUserReturnBean.mUserId);
        }
        // Resetting to -1 stops a later callback from repeating the same action.
        mTypeInRoom = -1;
    }

    @Override
    public void getRoomGifts(GetRoomGiftsReturnBean getRoomGiftsReturnBean) {
        loadingDismiss();
        this.mGetRoomGiftsReturnBean = getRoomGiftsReturnBean.clone();
        // A gift is sent only when the cloned list has at least one common gift.
        if (mGetRoomGiftsReturnBean != null && mGetRoomGiftsReturnBean.mCommons.size() > 0) {
            sendGift();
        }
    }

    @Override
    public void sendTrumpet(UserRoomCommonBean body) {
        loadingDismiss();
        // The price is taken off the cached balance and then cleared, so a repeated callback takes
        // off 0.
        mGetTrumpetReturnBean.mMoney -= priceHorn;
        priceHorn = 0;
    }

    @Override
    public void banId(UserRoomCommonBean body) {
        loadingDismiss();
        if (mListFansAudience.size() > 0) {
            // Removes every audience entry with the managed user's id, including duplicates.
            Iterator<InFansReturnBean> iterator = mListFansAudience.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().mId == mManagerUserId) {
                    iterator.remove();
                }
            }
            if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing()) {
                // The dialog list is rebuilt only while it is showing and the first tab is
                // selected.
                if (pos == 0) {
                    initDataFansFriends();
                    mFansFriendsAdapter.updateAudi(mListFansAudience);
                }
            }
        }
    }

    @Override
    public void getFriend(List<InFansReturnBean> inFansReturnBeans) {
        loadingDismiss();
        // Set even when the result is empty. New entries are appended, because the list is not
        // cleared here.
        mFirstInvite = true;
        if (inFansReturnBeans != null && inFansReturnBeans.size() > 0) {
            for (int i = 0; i < inFansReturnBeans.size(); i++) {
                InFansReturnBean inFansReturnBeanTemp = inFansReturnBeans.get(i);
                InFansReturnBean inFansReturnBeanCurrent = new InFansReturnBean();
                inFansReturnBeanCurrent.mId = inFansReturnBeanTemp.mId;
                inFansReturnBeanCurrent.mName = inFansReturnBeanTemp.mName;
                inFansReturnBeanCurrent.mPicture = inFansReturnBeanTemp.mPicture;
                inFansReturnBeanCurrent.mGender = inFansReturnBeanTemp.mGender;
                inFansReturnBeanCurrent.mStyle = inFansReturnBeanTemp.mStyle;
                inFansReturnBeanCurrent.mLevel = inFansReturnBeanTemp.mLevel;
                inFansReturnBeanCurrent.mVipLevel = inFansReturnBeanTemp.mVipLevel;
                inFansReturnBeanCurrent.mStatus = inFansReturnBeanTemp.mStatus;
                inFansReturnBeanCurrent.setTypeContent(InFansReturnBean.type_content.type_please);
                mListFansPlease.add(inFansReturnBeanCurrent);
            }
            // The invite dialog opens only when at least one friend came back.
            inviteFriends();
        }
    }

    @Override
    public void deleteUserPermission(UserRoomCommonBean body) {
        loadingDismiss();
        markChatRoomManager(false, mManagerUserId);
    }

    @Override
    public void getTrumpet(GetTrumpetReturnBean getTrumpetReturnBean) {
        loadingDismiss();
        mGetTrumpetReturnBean = getTrumpetReturnBean;
        isTrumpet = true;
        dealLoading();
    }

    @Override
    public void blackUser(int i, int status) {
        loadingDismiss();
        ToastUtils.showShort(this, mNoticeUserName + "已经被拉黑....");
    }

    @Override
    public void banRoom(UserRoomCommonBean body) {
        loadingDismiss();
        ToastUtils.showShort(this, mInRoomReturnBean.mChannelName + " 房间已被封....");
    }

    @Override
    public void getVoiceToken(VoiceTokenReturnBean mResponseBase) {
        loadingDismiss();
        Log.e("2425", "mResponseBase:" + mResponseBase.mToken);
        joinChannel(mResponseBase.mToken);
    }

    @Override
    public void onRequestStart() {

        // Loading is skipped for requests flagged as coming from the chat room user flow, and for
        // the listed task masks. The flag is cleared after every request, so it covers a single
        // request only.
        final int typeInRoom = mTypeInRoom;
        if (!isYunFromRoomUser) {
            if (TextUtils.isEmpty(mTaskMask))
                loadingShow();
            else {
                if (!(mTaskMask.equals("shangmai1") || mTaskMask.equals("fayan2") || mTaskMask.equals("songli3") || mTaskMask.equals("fenxiang5") || mTaskMask.equals("zaixian6")))
                    loadingShow();
            }
        }
        isYunFromRoomUser = false;
    }

    @Override
    public void onFailure(Throwable mThrowable) {
        loadingDismiss();
        Log.e("2425", "onFailure: " + mThrowable.toString());

        // Failures are told apart by message text. A failure without a message, or a failed
        // manager-rights removal, is silently ignored.
        if (mThrowable.getMessage() == null || mThrowable.getMessage().contains("取消管理员权限失败")) {

        } else if (mThrowable.getMessage().equals("登录已失效,请重新登录.")) {
            goToLogining();
        } else {
            if (mThrowable.getMessage().contains("No address associated with hostname")) {
                ToastUtils.showShort(this, "网络异常,请检查您的网络!");
            }
            // The unclaimed-task message is shown only when mTaskMask is set. Every other message
            // is shown. A hostname failure therefore shows two toasts.
            if (!mThrowable.getMessage().contains("今天还有未领取的任务") || !TextUtils.isEmpty(mTaskMask))
                ToastUtils.showShort(this, mThrowable.getMessage());
            if (mThrowable.getMessage().contains("用户涉嫌违规,已被暂时冻结")) {
                goToLogining();
            }
            // A frozen room or invalid chat room data closes the screen.
            if (mThrowable.getMessage().contains("房间已被暂时冻结")
                    || mThrowable.getMessage().contains("EnterChatRoomData is invalid!")) {
                finish();
            }
        }
    }

    private void showToastCenter(String content) {
        Toast toast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
        // Centred, then moved 100 pixels down.
        toast.setGravity(Gravity.CENTER, 0, 100);
        toast.show();
    }

    //进入云信聊天室
    private void enterChatRoom() {
        EnterChatRoomData data = new EnterChatRoomData(mInRoomReturnBean.mChatRoom);
        data.setAvatar(mInRoomReturnBean.mChannelImg);
        data.setNick(mInRoomReturnBean.mChannelName);
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 8).setCallback(new RequestCallback<EnterChatRoomResultData>() {


            // Observers are registered before the queue is fetched, so queue changes after entry
            // are received.
            @Override
            public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                observeKickOutEvent(true);
                incomingChatRoomMsg(true);//接受消息
                receiveNotification(true);//增删队列
                mEnterChatRoomResultData = enterChatRoomResultData;
                Log.e("2425", "enterChatRoom=onSuccess: " + (mEnterChatRoomResultData == null));
                mInFansReturnBeanCurrent = getFansWithQueue();
                fetchQueue();
                updateMyRoomRole();
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "enterChatRoom=onFailed:code= " + code);
                ToastUtils.showShort(HouseSangActivity.this, "进入房间失败,错误码:" + code);
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "enterChatRoom=onException:exception= " + exception.getMessage());
                ToastUtils.showShort(HouseSangActivity.this, exception.getMessage());
                finish();
            }
        });
    }

    private InFansReturnBean getFansWithQueue() {
        return getInFansReturnBean(mInRoomReturnBean.mId
                , mInRoomReturnBean.mName, mInRoomReturnBean.mGender
                , mInRoomReturnBean.mLevel, mInRoomReturnBean.mVipLevel
                , mInRoomReturnBean.mPicture, mInRoomReturnBean.mStyle
                , mInRoomReturnBean.mRole, mInRoomReturnBean.mToken, mInRoomReturnBean.mHonor);
    }

    //获取麦序
    private void fetchQueue() {
        // Requires inRoom to have run. Without it nothing is fetched and the loading view stays
        // up.
        if (mInRoomReturnBean != null)
            NIMClient.getService(ChatRoomService.class).fetchQueue(mInRoomReturnBean.mChatRoom).setCallback(new RequestCallback<List<Entry<String, String>>>() {
                @Override
                public void onSuccess(List<Entry<String, String>> param) {
                    // Set before the entries are read, so an empty queue still counts as fetched.
                    isFetchQueue = true;
                    dealLoading();
                    if (param != null && param.size() > 0) {
                        for (int i = 0; i < param.size(); i++) {
                            Log.e("2425", "fetchQueue=onSuccess: " + (i + 1) + "====key:" + param.get(i).key);
                            // Entries whose value cannot be parsed are skipped. dealSingFuture
                            // runs once for each parsed entry.
                            InFansReturnBean inFansReturnBean = ConverUtil.json2b(param.get(i).value, InFansReturnBean.class);
                            if (inFansReturnBean != null) {
                                Log.e("2425", "onSuccess: " + inFansReturnBean.mName);
                                mInFansReturnBeansSing.add(inFansReturnBean);
                                dealSingFuture();
                            }
                        }
                    }
                    mKickRoom = PreferencesUtils.getInt(HouseSangActivity.this, "TIME_KICK_TEMP_ROOM");
                    // A saved kick for this same channel with a remaining duration replaces
                    // joining the media channel.
                    if (!TextUtils.isEmpty(getKickDurationTime()) && mKickRoom == mChannelId)
                        initPublishKick(getKickDurationTime(), true);
                    else {
                        // isPublish makes sure the media channel is joined only once for each room
                        // entry.
                        if (!isPublish) {
                            joinChannel(mInRoomReturnBean.mToken);//媒体房间
                            isPublish = true;
                        }
                    }
                    InFansReturnAutoBean mInFansReturnAutoBean = new InFansReturnAutoBean();
                    mInFansReturnAutoBean.mWords = "欢迎" + mInRoomReturnBean.mName + "的到来";
                    // Type 9 marks the welcome line in the message list.
                    mInFansReturnAutoBean.mType = 9;
                    mList.add(mInFansReturnAutoBean);
                    mHouseSangAdapter.notifyDataSetChanged();

                }

                @Override
                public void onFailed(int code) {
                    Log.e("2425", "fetchQueue=onFailed:code= " + code);
                }

                @Override
                public void onException(Throwable exception) {
                    Log.e("2425", "fetchQueue=onException:exception= " + exception.getMessage());
                    finish();
                }
            });
    }

    //更新麦序
    private void updateQueueEx(String key, String value) {
        // The entry is stored under key with value as its content. On success the loading view is
        // closed.
        NIMClient.getService(ChatRoomService.class).updateQueueEx(mInRoomReturnBean.mChatRoom, key, value, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                loadingDismiss();
                Log.e("2425", "updateQueue=onSuccess:加入队列成功....");
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "updateQueue=onFailed:code= " + code);
                // A failed update clears the pending managed user, so later callbacks do not act
                // on it.
                mManagerUserId = -1;
                mManagerInFansReturnBean = null;
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "updateQueue=onException:exception= " + exception.getMessage());
                ToastUtils.showShort(HouseSangActivity.this, exception.getMessage());
                // An exception closes the screen, not just the toast.
                finish();
            }
        });
    }

    private void pollQueue(int id) {
        // The queue key is the user id as text.
        NIMClient.getService(ChatRoomService.class).pollQueue(mInRoomReturnBean.mChatRoom,"" + id).setCallback(new RequestCallback<Entry<String, String>>() {
            @Override
            public void onSuccess(Entry<String, String> param) {
                Log.e("2425", "dropQueue===onSuccess: ");
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "dropQueue===onFailed: ");
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "dropQueue===onException: " + exception.getMessage());
            }
        });
    }

    private void deleteQueue() {
        NIMClient.getService(ChatRoomService.class).dropQueue(mInRoomReturnBean.mChatRoom).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // banRoom is called only once the queue is dropped; a failed drop skips it.
                Log.e("2425", "deleteQueue=onSuccess: ");
                //队列清空后以当前用户调用banRoom接口
                int channelId = mInRoomReturnBean.mChannelId;
                int userId = PreferencesUtils.getInt(HouseSangActivity.this, "ID");
                mBanRoomPresenter.banRoom(channelId, userId, 0);
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "deleteQueue=onFailed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "deleteQueue=onException: " + exception);
            }
        });
    }

    private void updateMyRoomRole() {
        ChatRoomMemberUpdate update = new ChatRoomMemberUpdate();

        //更新昵称
        update.setNick(mInRoomReturnBean.mName);
        //更新头像
        update.setAvatar(mInRoomReturnBean.mPicture);
        update.setNeedSave(true);

        // These keys are what addGuest reads back from each member's extension; id, gender, level,
        // vipLevel and role must stay integer-valued, because addGuest passes them to
        // Integer.parseInt.
        Map<String, Object> map = new HashMap<>();
        map.put("id", mInRoomReturnBean.mId);
        map.put("name", mInRoomReturnBean.mName);
        map.put("picture", mInRoomReturnBean.mPicture);
        map.put("gender", mInRoomReturnBean.mGender);
        map.put("style", mInRoomReturnBean.mStyle);
        map.put("level", mInRoomReturnBean.mLevel);
        map.put("vipLevel", mInRoomReturnBean.mVipLevel);
        map.put("role", mInRoomReturnBean.mRole);

        update.setExtension(map);

        NIMClient.getService(ChatRoomService.class).updateMyRoomRole(mInRoomReturnBean.mChatRoom,
                update, true, map).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.e("2425", "updateMyRoomRole===onSuccess: ");
                // Members are fetched only after the own role update succeeds; a failure leaves
                // the list as it is, and an exception closes the activity.
                fetchRoomMembers();
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "onFailed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "onException: " + exception.getMessage());
                ToastUtils.showShort(HouseSangActivity.this, exception.getMessage());
                finish();
            }
        });
    }

    private void fetchRoomMembers() {
        //分页获取房间成员列表:先固定成员,再游客
        addManager();
    }

    //同步固定成员的状态
    private void addManager() {
        // Runs before addGuest and only refreshes entries already in mListFansAudience; it adds
        // nobody. onResult is reached on success and failure alike, so addGuest always follows.
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(mInRoomReturnBean.mChatRoom,
                MemberQueryType.NORMAL, pageIndexManager, pageSizeManager).setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
            @Override
            public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                //同步在线状态isOnline, 禁言状态isTempMuted和禁言时长getTempMuteDuration
                if (result != null && result.size() > 0) {
                    for (ChatRoomMember member : result) {
                        Map<String, Object> mExtension = member.getExtension();
                        if (mExtension != null) {
                            Log.e("2425", "addManager=onResult=mExtension: " + mExtension);
                            String mId = String.valueOf(mExtension.get("id"));
                            // Matching is by the id as text; an extension without "id" yields
                            // "null" and matches no entry.
                            for (int i = 0; i < mListFansAudience.size(); i++) {
                                if (("" + mListFansAudience.get(i).mId).equals(mId)) {
                                    boolean mOnline = member.isOnline();
                                    mListFansAudience.get(i).mOnline = mOnline;
                                    boolean mTempMuted = member.isTempMuted();
                                    mListFansAudience.get(i).mTempMuted = mTempMuted;
                                    long mTempMuteDuration = member.getTempMuteDuration();
                                    mListFansAudience.get(i).mTempMuteDuration = mTempMuteDuration;
                                }
                            }
                        }
                    }
                }
                //获取固定成员后添加游客
                addGuest();
            }
        });
    }

    //添加游客
    private void addGuest() {
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(mInRoomReturnBean.mChatRoom,
                MemberQueryType.GUEST, pageIndexGuest, pageSizeGuest).setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
            @Override
            public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                // mListFansAudience must be set before fetchRoomMembers runs, since both callbacks
                // read it directly.
                Log.e("2425", "All=begin==onResult=mListFansAudience: " + mListFansAudience.size());
                //取出扩展资料以及在线状态isOnline, 禁言状态isTempMuted和禁言时长getTempMuteDuration
                if (result != null && result.size() > 0) {
                    for (ChatRoomMember member : result) {
                        int mId;
                        String mName, mPicture, mStyle;
                        int mGender;
                        int mLevel;
                        int mVipLevel;
                        int mRole;
                        int mRoleComing;
                        Map<String, Object> mExtension = member.getExtension();
                        if (mExtension != null) {
                            Log.e("2425", "addGuest=onResult=mExtension: " + mExtension);
                            // A missing key becomes the string "null", and Integer.parseInt then
                            // throws, ending this callback before the count below is set.
                            mId = Integer.parseInt(String.valueOf(mExtension.get("id")));
                            mName = String.valueOf(mExtension.get("name"));
                            mPicture = String.valueOf(mExtension.get("picture"));
                            mGender = Integer.parseInt(String.valueOf(mExtension.get("gender")));
                            mStyle = String.valueOf(mExtension.get("style"));
                            mLevel = Integer.parseInt(String.valueOf(mExtension.get("level")));
                            mVipLevel = Integer.parseInt(String.valueOf(mExtension.get("vipLevel")));
                            mRole = Integer.parseInt(String.valueOf(mExtension.get("role")));
                            mRoleComing = mInRoomReturnBean.mRole;
                            InFansReturnBean bean = new InFansReturnBean();
                            bean.mId = mId;
                            bean.mName = mName;
                            bean.mPicture = mPicture;
                            bean.mGender = mGender;
                            bean.mStyle = mStyle;
                            bean.mLevel = mLevel;
                            bean.mVipLevel = mVipLevel;
                            bean.mRole = mRole;
                            bean.mRoleComing = mRoleComing;
                            boolean mOnline = member.isOnline();
                            bean.mOnline = mOnline;
                            boolean mTempMuted = member.isTempMuted();
                            bean.mTempMuted = mTempMuted;
                            long mTempMuteDuration = member.getTempMuteDuration();
                            bean.mTempMuteDuration = mTempMuteDuration;
                            // Each run appends every guest returned, after the entries refreshed
                            // in addManager.
                            mListFansAudience.add(bean);
                        }
                    }
                }
                //获取全部完毕更新UI
                mTvSangFansOnline.setText(mListFansAudience.size() + "");
                Log.e("2425", "All=end==onResult=mListFansAudience: " + mListFansAudience.size());
            }
        });
    }

    //注册或注销被踢出房间的观察者
    private void observeKickOutEvent(boolean register) {
        // Registering with true must be matched by a call with false on the same observer field to
        // stop delivery.
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
    }

    //踢人IM有关应用
    private void kickMember(InFansReturnBean inFansReturnBean, Map<String, Object> map) {
        // The member account is the user id as text; map is passed along with the kick.
        NIMClient.getService(ChatRoomService.class).kickMember(mInRoomReturnBean.mChatRoom,
                "" + inFansReturnBean.mId, map).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.e("2425", "onSuccess: ");
                ToastUtils.showShort(HouseSangActivity.this, inFansReturnBean.mName + "已被踢出房间");
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "onFailed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "onException: " + exception.getMessage());
                ToastUtils.showShort(HouseSangActivity.this, exception.getMessage());
            }
        });
    }

    //向他人发送自定义通知,内容随类型type而定
    private void sendNotification(int userId, String mManagerName, String mSongName, int roomId,
                                  String mCharRoom, String mToken, int mType, int mUserId,
                                  String mUserName, String mPicture, int mGender, String mRoomName,
                                  String mRoomPicture, int type) {
        CustomNotification notification = new CustomNotification();
        // userId is the recipient account; for 606 and 607 it is also written into the content.
        notification.setSessionId("" + userId);
        notification.setSessionType(SessionTypeEnum.P2P);
        JSONObject object = new JSONObject();
        try {
            // The type picks which fields go into the JSON; any other type sends an empty object.
            // Types 606 and 607 use the keys userId and roomId, the others mUserId and mRoomId, so
            // the receiver must read the keys that belong to each type.
            if (type == 606) {
                object.put("type", type);
                object.put("mManagerName", mManagerName);
                object.put("mSongName", mSongName);
                object.put("userId", userId);
                object.put("roomId", roomId);
                object.put("mCharRoom", mCharRoom);
                object.put("mToken", mToken);
            } else if (type == 607) {
                object.put("type", type);
                object.put("userId", userId);
                object.put("roomId", roomId);
                object.put("mCharRoom", mCharRoom);
                object.put("mToken", mToken);
            } else if (type == 608) {
                object.put("type", type);
                object.put("mUserId", mUserId);
                object.put("mUserName", mUserName);
                object.put("mRoomId", roomId);
                object.put("mRoomName", mRoomName);
                object.put("mRoomPicture", mRoomPicture);
            } else if (type == 609) {
                object.put("type", type);
                object.put("mUserId", mUserId);
                object.put("mUserName", mUserName);
                object.put("mPicture", mPicture);
                object.put("mGender", mGender);
                object.put("mRoomId", roomId);
                object.put("mRoomName", mRoomName);
                object.put("mRoomPicture", mRoomPicture);
                object.put("mToken", mToken);
            } else if (type == 610) {
                object.put("type", type);
                object.put("mUserId", mUserId);
                object.put("mUserName", mUserName);
                object.put("mPicture", mPicture);
                object.put("mGender", mGender);
                object.put("mRoomId", roomId);
                object.put("mRoomName", mRoomName);
                object.put("mRoomPicture", mRoomPicture);
                object.put("mToken", mToken);
            } else if (type == 612) {
                object.put("type", type);
                object.put("mUserId", mUserId);
                object.put("mUserName", mUserName);
                object.put("mPicture", mPicture);
                object.put("mGender", mGender);
                object.put("mRoomId", roomId);
                object.put("mRoomName", mRoomName);
                object.put("mRoomPicture", mRoomPicture);
            } else if (type == 613) {
                object.put("type", type);
                object.put("mUserId", mUserId);
                object.put("mUserName", mUserName);
                object.put("mPicture", mPicture);
                object.put("mGender", mGender);
                object.put("mRoomId", roomId);
                object.put("mRoomName", mRoomName);
                object.put("mRoomPicture", mRoomPicture);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        notification.setContent(object.toString());
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }

    //接收其他人的消息通知
    private void receiveNotification(boolean register) {
        // Same pairing as the kick observer: true to start, false with the same observer to stop.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(mNotificationObserver, register);
    }

    //获取踢人的倒计时
    private String getKickDurationTime() {
        // -1 marks that no kick countdown is active, and then an empty string is returned.
        int mKickDuration = PreferencesUtils.getInt(this, "TIME_KICK_TEMP_DURATION", -1);
        if (mKickDuration == -1) {
            //默认不显示倒计时
            return "";
        } else {
            long mKickCurrentLast = PreferencesUtils.getLong(this, "TIME_KICK_CURRENT_LAST");
            // Seconds passed since the countdown was last saved; the saved duration minus this is
            // what remains. Example: 3900 saved 300 s ago leaves 3600.
            int second = (int) ((System.currentTimeMillis() - mKickCurrentLast) / 1000);
            int duration = mKickDuration - second;
            if (duration > 0) {
                //仍有剩余时间,保存剩余时长
                PreferencesUtils.putInt(this, "TIME_KICK_TEMP_ROOM", mKickRoom);
                // Duration and timestamp are rewritten together so the next call measures from
                // now; updating only one would subtract the same interval twice.
                PreferencesUtils.putInt(this, "TIME_KICK_TEMP_DURATION", duration);
                //记录本次计算的时间点
                PreferencesUtils.putLong(this, "TIME_KICK_CURRENT_LAST", System.currentTimeMillis());
                // Whole minutes, rounded down, are split into hours and minutes. Example: 3960 s
                // gives min 66, hour 1, minute 6, shown as "1小时6分钟"; 3600 s gives "1小时"; under 60
                // s gives "0分钟".
                int min = duration / 60;
                //小时
                int hour = min / 60;
                //分钟
                int minute =min - hour * 60;
                if (hour == 0) {
                    return min + "分钟";
                }
                if (minute > 0) {
                    return hour + "小时" + minute + "分钟";
                } else {
                    return hour + "小时";
                }
            } else {
                //剩余时间已到,清除记录
                PreferencesUtils.putInt(this, "TIME_KICK_TEMP_ROOM", -1);
                PreferencesUtils.putInt(this, "TIME_KICK_TEMP_DURATION", -1);
                PreferencesUtils.putLong(this, "TIME_KICK_CURRENT_LAST", -1);
            }
        }
        return "";
    }

    //设置与取消管理员
    private void markChatRoomManager(boolean isManager, int id) {
        NIMClient.getService(ChatRoomService.class).markChatRoomManager(isManager,
                new MemberOption(mInRoomReturnBean.mChatRoom, id + "")).setCallback(new RequestCallback<ChatRoomMember>() {
            @Override
            public void onSuccess(ChatRoomMember param) {
                Log.e("2425", "markChatRoomManager=====onSuccess: ");
                // Removing a manager takes two calls, this one and then markNormalMember(false);
                // the removal toast appears only after both succeed.
                if (isManager) {
                    ToastUtils.showShort(HouseSangActivity.this, "设置管理员成功....");
                } else {
                    //取消管理员后还需取消普通成员身份
                    markNormalMember(false, id);
                }
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "markChatRoomManager=====onFailed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "markChatRoomManager=====onException: " + exception.getMessage());
                ToastUtils.showShort(HouseSangActivity.this, exception.getMessage());
            }
        });
    }

    //设置与取消普通成员
    private void markNormalMember(boolean normal, int id) {
        NIMClient.getService(ChatRoomService.class).markNormalMember(normal, new MemberOption(
                mInRoomReturnBean.mChatRoom, "" + id)).setCallback(new RequestCallback<ChatRoomMember>() {
            @Override
            public void onSuccess(ChatRoomMember param) {
                Log.e("2425", "markNormalMember=====onSuccess: ");
                // Only the removal path shows a toast; setting a normal member succeeds silently.
                if (!normal) {
                    ToastUtils.showShort(HouseSangActivity.this, "取消管理员成功....");
                }
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "markNormalMember=onFailed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "markNormalMember=onException: " + exception.getMessage());
                ToastUtils.showShort(HouseSangActivity.this, exception.getMessage());
            }
        });
    }

    //成员禁言与解禁
    private void markChatRoomTempMute(InFansReturnBean mInFansReturnBean, int mDuration) {
        MemberOption option = new MemberOption(mInRoomReturnBean.mChatRoom, "" + mInFansReturnBean.mId);
        NIMClient.getService(ChatRoomService.class).markChatRoomTempMute(true, mDuration, option).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.e("2425", "markChatRoomTempMute=onSuccess: ");
                // Toast wording follows mDuration alone: positive reads as muted, zero or below as
                // unmuted.
                ToastUtils.showShort(HouseSangActivity.this, mInFansReturnBean.mName
                        + (mDuration > 0 ? "已被禁言" : "已被解禁"));
            }

            @Override
            public void onFailed(int code) {
                Log.e("2425", "markChatRoomTempMute=onFailed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("2425", "markChatRoomTempMute=onException: " + exception.getMessage());
                ToastUtils.showShort(HouseSangActivity.this, exception.getMessage());
            }
        });
    }

    //观察聊天室消息的到来
    private void incomingChatRoomMsg(boolean register) {
        // Same pairing as the other observers: true to start, false with the same observer to
        // stop.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, register);
    }

    //为当前歌曲点赞延长播放时间
    private void thumbAddSongTime(int duration) {
        // mPlayerTime is a Long and is unboxed here, so it must be set before the first call.
        mPlayerTime += duration;
    }

    //翻唱结束
    private void yunOutSing(YunInnerSingReturnBean yunInnerSingReturnBean) {
        // The head of mInFansReturnBeansSing is the current singer. Example: with queue [5, 8, 9]
        // and id 5, client 5 turns audience, 5 is removed and 8 starts; with queue [8, 5] and
        // id 5, only 5 is removed.
        int mId = yunInnerSingReturnBean.mId;
        if (mInFansReturnBeansSing.size() > 0) {
            if (mInFansReturnBeansSing.get(0).mId == mId) {
                //切换为观众,关闭麦克风
                if (mId == userId) {
                    mRtcEngine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
                    mRtcEngine.joinChannel(yunInnerSingReturnBean.mMToken, "" + mChannelId, "CHANNEL_EXTRA", mId);
                }
                //删除
                Iterator<InFansReturnBean> iterator = mInFansReturnBeansSing.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().mId == mId) {
                        iterator.remove();
                    }
                }
                if (mInFansReturnBeansSing.size() > 0) {
                    //不为0便开启下一个翻唱
                    setBroadcaster(mInFansReturnBeansSing.get(0));
                } else {
                    //为0便关闭计时并清空房主歌曲
                    closeTimer(0L);
                    // With the queue empty, the timer stops and the host song is cleared with
                    // empty strings and 0.
                    mUpRoomHostSongPresenter.upRoomHostSong(mChannelId, "", "", 0);
                }
            } else {
                //删除
                Iterator<InFansReturnBean> iterator = mInFansReturnBeansSing.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().mId == mId) {
                        iterator.remove();
                    }
                }
            }
        }
        // Runs on every call, even when the queue was already empty.
        dealSingFuture();
    }

    private void yunInSing(final YunInnerSingReturnBean yunInSingReturnBean) {
        // This local userId shadows the field. this.userId is the local account, and the two are
        // compared further down.
        int userId = yunInSingReturnBean.mId;
        boolean isNewSing = false;
        boolean isOld = false;
        if (mInFansReturnBeansSing.size() == 0) {
            isNewSing = true;
        }
        if (mInFansReturnBeansSing.size() > 0) {
            // Every entry with this id gets the new song, so a duplicated singer is updated in all
            // positions.
            for (int i = 0; i < mInFansReturnBeansSing.size(); i++) {
                if (mInFansReturnBeansSing.get(i).mId == userId) {
                    mInFansReturnBeansSing.get(i).mLrc = yunInSingReturnBean.mMLrc;
                    mInFansReturnBeansSing.get(i).mSongName = yunInSingReturnBean.mMSongName;
                    mInFansReturnBeansSing.get(i).mSongUrl = yunInSingReturnBean.mMSongUrl;
                    isOld = true;
                }
            }
        }
        InFansReturnBean inFansReturnBean = null;
        // isNewSing implies !isOld, because the loop never runs on an empty queue. So this adds
        // the singer exactly when no queued entry had this id. That also means inFansReturnBean is
        // non-null when setBroadcaster is called below.
        if (!isOld || isNewSing) {
            inFansReturnBean = getInFansReturnBean(yunInSingReturnBean.mId, yunInSingReturnBean.mName, yunInSingReturnBean.mGender
                    , yunInSingReturnBean.mLevel, yunInSingReturnBean.mVipLevel, yunInSingReturnBean.mPicture, yunInSingReturnBean.mStyle
                    , yunInSingReturnBean.mRole, yunInSingReturnBean.mMToken, yunInSingReturnBean.mMHonor);
            inFansReturnBean.mLrc = yunInSingReturnBean.mMLrc;
            inFansReturnBean.mSongName = yunInSingReturnBean.mMSongName;
            inFansReturnBean.mSongUrl = yunInSingReturnBean.mMSongUrl;
            mInFansReturnBeansSing.add(inFansReturnBean);
        }
        if (isNewSing) {
            setBroadcaster(inFansReturnBean);
        }
        // Re-queueing by the singer already at the head restarts that singer's song, but only on
        // the local user's own device. Playback state, lyrics, the host observer and the timer are
        // all reset before the new song is announced and loaded.
        if (isOld) {
            if (mInFansReturnBeansSing.get(0).mId == userId) {
                if (userId == this.userId) {
                    mPlayStatus = -1;
                    if (mLrcView != null)
                        mLrcView.setLrc(null);
                    if (mDisposableObserverTestHost != null)
                        mDisposableObserverTestHost.dispose();
                    finishTimer();
                    showSing(mInFansReturnBeansSing.get(0));
                    mDoTaskPresenter.doTask(this.userId, "shangmai1", 0);
                    initSong(mInFansReturnBeansSing.get(0).mLrc, mInFansReturnBeansSing.get(0).mSongUrl);
                }
            }
        }

        dealSingFuture();
    }

    /**
     * 收到云信
     *
     * @param yunOutRoomReturnBean
     */
    private void yunOutRoom(final YunOutRoomReturnBean yunOutRoomReturnBean) {
        // The operator must be a numeric id, otherwise parseInt throws NumberFormatException.
        leaveHouseChannel(Integer.parseInt(yunOutRoomReturnBean.mData.mOperator));
    }

    /**
     * 收到云信
     *
     * @param yunInRoomReturnBean
     */
    private void yunInRoom(final YunInRoomReturnBean yunInRoomReturnBean) {
        // A known member is just marked online again. A new member is appended unless the role is
        // 3 or the member is the local user, so the local user never counts themselves. A null ext
        // changes nothing, but the count is still reported.
        boolean isOld = false;
        YunInRoomReturnBean.DataBean.ExtBean ext = yunInRoomReturnBean.mData.mExt;
        if (mListFansAudience.size() > 0) {
            for (int i = 0; i < mListFansAudience.size(); i++) {
                if (ext != null && mListFansAudience.get(i).mId == ext.mId
                        && ext.mId != userId) {
                    mListFansAudience.get(i).mOnline = true;
                    isOld = true;
                }
            }
        }
        if (!isOld && ext != null && ext.mRole != 3
                && ext.mId != userId) {
            InFansReturnBean inFansReturnBean = new InFansReturnBean();
            inFansReturnBean.mId = ext.mId;
            inFansReturnBean.mName = ext.mName;
            inFansReturnBean.mPicture = ext.mPicture;
            inFansReturnBean.mGender = ext.mGender;
            inFansReturnBean.mStyle = ext.mStyle;
            inFansReturnBean.mLevel = ext.mLevel;
            inFansReturnBean.mVipLevel = ext.mVipLevel;
            inFansReturnBean.mRole = ext.mRole;
            // mRoleComing records the local user's role in this room, not the newcomer's.
            inFansReturnBean.mRoleComing = mInRoomReturnBean.mRole;
            inFansReturnBean.mOnline = true;
            inFansReturnBean.mTempMuted = false;
            inFansReturnBean.mTempMuteDuration = -1;
            mListFansAudience.add(inFansReturnBean);
        }
        mTvSangFansOnline.setText("" + mListFansAudience.size());
        // The member dialog is rebuilt only while it is open on tab 0, the audience tab.
        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
            initDataFansFriends();
            mFansFriendsAdapter.updateAudi(mListFansFriends);
        }

        // The flag is set before the count is reported so the count callback can tell this update
        // came from a chat room event.
        isYunFromRoomUser = true;
        mUpdateRoomUserCntPresenter.updateRoomUserCnt(mChannelId, mListFansAudience.size());


    }

    private void initChatRoomMemberKicked(String sessionId) {
        // A kick of the local user is ignored here. The parsed id is kept in mManagerUserId, which
        // initChatRoomCommonAdd and initChatRoomManagerRemove act on.
        if (!sessionId.equals(userId + "")) {
            mManagerUserId = Integer.parseInt(sessionId);
            mInRoomPresenter.deleteUserPermission(mManagerUserId,
                    mInRoomReturnBean.mChannelId);
            // Removal goes through the iterator so that all copies of the member are dropped
            // without a ConcurrentModificationException.
            Iterator<InFansReturnBean> iterator=mListFansAudience.iterator();
            while (iterator.hasNext()){
                InFansReturnBean mInFansReturnBean = iterator.next();
                if ((mInFansReturnBean.mId + "").equals(sessionId)) {
                    iterator.remove();
                }
            }
            mTvSangFansOnline.setText("" + mListFansAudience.size());
            if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
                initDataFansFriends();
                mFansFriendsAdapter.updateAudi(mListFansFriends);
            }
        }
    }

    private void initChatRoomMemberTempMuteRemove(String sessionId) {
        if (!(userId + "").equals(sessionId)) {
            for (int i = 0; i < mListFansAudience.size(); i++) {
                if ((mListFansAudience.get(i).mId + "").equals(sessionId)) {
                    // The list entry takes mManagerTime as its duration, not a value from the
                    // event.
                    mListFansAudience.get(i).mTempMuteDuration = mManagerTime;
                    mListFansAudience.get(i).mTempMuted = false;
                    mListFansAudience.get(i).isDown = false;
                }
            }
            if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
                initDataFansFriends();
                mFansFriendsAdapter.updateAudi(mListFansFriends);
            }
        } else {
            ToastUtils.showShort(HouseSangActivity.this, mManagerName + ",你的禁言已经被取消....");
            // Duration and start time of -1 mark the stored mute for this room as lifted.
            PreferencesUtils.putInt(HouseSangActivity.this, "TIME_MUTE_CURRENT_ROOM", mChannelId);
            PreferencesUtils.putInt(HouseSangActivity.this, "TIME_MUTE_TEMP_DURATION", -1);
            PreferencesUtils.putLong(HouseSangActivity.this, "TIME_MUTE_CURRENT_LAST", -1);
        }

    }

    private void initChatRoomMemberTempMuteAdd(ChatCloseMouthReturnBean chatCloseMouthReturnBean) {
        // Only the first target is handled. An empty target list throws IndexOutOfBoundsException.
        String sessionId = chatCloseMouthReturnBean.mData.mTarget.get(0);
        if (!(userId + "").equals(sessionId)) {
            for (int i = 0; i < mListFansAudience.size(); i++) {
                if ((mListFansAudience.get(i).mId + "").equals(sessionId)) {
                    mListFansAudience.get(i).mTempMuteDuration = mManagerTime;
                    mListFansAudience.get(i).mTempMuted = true;
                    mListFansAudience.get(i).isDown = false;
                }
            }
            if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
                initDataFansFriends();
                mFansFriendsAdapter.updateAudi(mListFansFriends);
            }
        } else {
            // The duration and the moment the mute began are stored per room, so the remaining
            // mute can be worked out later. The label is whole minutes: 300 gives "5:00", and 90
            // gives "1:00".
            int muteDuration = chatCloseMouthReturnBean.mData.mMuteDuration;
            PreferencesUtils.putInt(HouseSangActivity.this, "TIME_MUTE_CURRENT_ROOM", mChannelId);
            PreferencesUtils.putInt(HouseSangActivity.this, "TIME_MUTE_TEMP_DURATION", muteDuration);
            PreferencesUtils.putLong(HouseSangActivity.this, "TIME_MUTE_CURRENT_LAST", System.currentTimeMillis());
            initPublishJinyan(muteDuration / 60 + ":00");
        }
    }

    private void initChatRoomCommonRemove(String sessionId) {
        for (int i = 0; i < mListFansAudience.size(); i++) {
            if ((mListFansAudience.get(i).mId + "").equals(sessionId)) {
                // Role 2 is set here, and initChatRoomManagerAdd sets role 1. Exit handlers keep
                // roles 0 and 1 listed as offline instead of removing them.
                mListFansAudience.get(i).mRole = 2;
                mListFansAudience.get(i).isDown = false;
            }
        }
        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
            initDataFansFriends();
            mFansFriendsAdapter.updateAudi(mListFansFriends);
        }
    }

    private void initChatRoomCommonAdd() {
        markNormalMember(false, mManagerUserId);
    }

    private void initChatRoomManagerRemove() {
        markNormalMember(true, mManagerUserId);
    }

    private void initChatRoomManagerAdd(String sessionId) {
        for (int i = 0; i < mListFansAudience.size(); i++) {
            if ((mListFansAudience.get(i).mId + "").equals(sessionId)) {
                mListFansAudience.get(i).mRole = 1;
                mListFansAudience.get(i).isDown = false;
            }
        }
        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
            initDataFansFriends();
            mFansFriendsAdapter.updateAudi(mListFansFriends);
        }
    }

    private void initChatRoomManagerExit(String sessionId) {
        int userId = Integer.parseInt(sessionId);
        boolean isHost = false;
        if (mInFansReturnBeansSing.size() > 0) {
            for (int i = 0; i < mInFansReturnBeansSing.size(); i++) {
                // This compares the head of the queue on every pass, not entry i. So isHost is
                // true only when the leaving user is the current singer, and the loop adds no
                // other effect.
                if (mInFansReturnBeansSing.get(0).mId == userId) {
                    isHost = true;
                    mManagerInFansReturnBean = mInFansReturnBeansSing.get(0);
                }
            }
            Iterator<InFansReturnBean> iterator = mInFansReturnBeansSing
                    .iterator();
            while (iterator.hasNext()) {
                InFansReturnBean mInFansReturnBean = iterator.next();
                if (mInFansReturnBean.mId == userId) {
                    iterator.remove();
                }
            }
            // Only the current singer's leaving hands the microphone on. If the queue is now
            // empty, the timer is closed and the server host song is cleared with empty name and
            // song and id 0.
            if (isHost) {
                if (mInFansReturnBeansSing.size() > 0) {
                    setBroadcaster(mInFansReturnBeansSing.get(0));
                } else {
                    closeTimer(0);
                    mUpRoomHostSongPresenter.upRoomHostSong(mChannelId, "", "", 0);
                }
            }
        }

        // Runs after the queue is trimmed so that the upcoming-singer state reflects the removal.
        dealSingFuture();

        // Members with role 0 or 1 stay in the list and are marked offline. Any other role is
        // removed. This keeps the first pass from removing entries that the second pass should
        // only flag.
        if (mListFansAudience.size() > 0) {
            Iterator<InFansReturnBean> iterator = mListFansAudience.iterator();
            while (iterator.hasNext()) {
                InFansReturnBean mInFansReturnBean = iterator.next();
                if (mInFansReturnBean.mId == userId) {
                    if (mInFansReturnBean.mRole != 0 && mInFansReturnBean.mRole != 1) {
                        iterator.remove();
                    }
                }
            }
        }
        if (mListFansAudience.size() > 0) {
            for (int i = 0; i < mListFansAudience.size(); i++) {
                if (mListFansAudience.get(i).mId == userId) {
                    if (mListFansAudience.get(i).mRole == 0
                            || mListFansAudience.get(i).mRole == 1) {
                        mListFansAudience.get(i).mOnline = false;
                    }

                }
            }
        }
        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing()) {
            if (pos == 0) {
                initDataFansFriends();
                mFansFriendsAdapter.updateAudi(mListFansFriends);
            }
            // Tab 1 shows the singer queue, so it is rebuilt from that queue instead of the
            // audience.
            if (pos == 1) {
                initDataSing();
                mFansFriendsAdapter.updateAudi(mListFansFriends);
            }
        }

        mTvSangFansOnline.setText("" + mListFansAudience.size());
        Log.e("2425", "initChatRoomManagerExit=====initChatRoomManagerExit: " + mInFansReturnBeansSing.size());
    }

    /**
     * The timer is closed before mTimerBegin changes. It is set to 1 when the local user becomes
     * the singer and 10 when someone else does. Only the local singer switches the RTC engine to
     * broadcaster and joins channel "mChannelId" with the queued token, using their own id as uid.
     */
    private void setBroadcaster(InFansReturnBean inFansReturnBean) {
        if (inFansReturnBean.mId == userId) {
            closeTimer(0);
            mTimerBegin = 1;
            mRtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
            mRtcEngine.joinChannel(inFansReturnBean.mToken, mChannelId + "",
                    "CHANNEL_EXTRA", inFansReturnBean.mId);
            showSingOnly(inFansReturnBean);
            setRoomSang(inFansReturnBean);
        } else {
            closeTimer(0);
            mTimerBegin = 10;
            initTimer();
        }
    }

    //切换歌曲后倒计时
    private void setRoomSang(InFansReturnBean inFansReturnBean) {
        // The play time is reset to the full length before the ringtone and timer start.
        mPlayerTime = mPlayerTotalTime;
        ringTone();
        initTimer();
        initSong(inFansReturnBean.mLrc, inFansReturnBean.mSongUrl);
        mUpRoomHostSongPresenter.upRoomHostSong(mChannelId,
                inFansReturnBean.mName,
                inFansReturnBean.mSongName,
                inFansReturnBean.mId);
        mSongContentPlayer = inFansReturnBean.mLrc;
        mUrlPlayer = inFansReturnBean.mSongUrl;
        // The task is credited to the singer's id. In yunInSing a restart credits this.userId,
        // which is the same person there.
        mDoTaskPresenter.doTask(inFansReturnBean.mId, "shangmai1", 0);

    }

    private void showSingOnly(final InFansReturnBean inFansReturnBean) {
        if (!TextUtils.isEmpty(inFansReturnBean.mSongName)
                && !inFansReturnBean.mSongName.equals("")) {
            // Cuts the title at the last " (" but keeps the space before it. For example, "Song
            // (Live)" becomes "Song ", so the chat line reads 《Song 》. replace() removes every
            // copy of that suffix, not just the trailing one.
            String text = "我为大家带来一首《"
                    + (inFansReturnBean.mSongName.contains(" (")
                    ? inFansReturnBean.mSongName.replace(inFansReturnBean.mSongName.substring(inFansReturnBean.mSongName.lastIndexOf(" (") + 1), "")
                    : inFansReturnBean.mSongName)
                    + "》，希望大家能够喜欢。";
            sendWelcomeSong(inFansReturnBean, text);
        }
    }

    /**
     * Unlike showSingOnly, an entry without a song name falls back to testObservableHost(null)
     * instead of sending nothing.
     */
    private void showSing(final InFansReturnBean inFansReturnBean) {
        if (!TextUtils.isEmpty(inFansReturnBean.mSongName)
                && !inFansReturnBean.mSongName.equals("")) {
            String text = "我为大家带来一首《"
                    + (inFansReturnBean.mSongName.contains(" (")
                    ? inFansReturnBean.mSongName.replace(inFansReturnBean.mSongName.substring(inFansReturnBean.mSongName.lastIndexOf(" (") + 1), "")
                    : inFansReturnBean.mSongName)
                    + "》，希望大家能够喜欢。";
            sendWelcomeSong(inFansReturnBean, text);
        } else {
            testObservableHost(null);
        }
    }

    /**
     * mSendSong stays true from here until a successful send. Failure and exception leave it set.
     */
    private void sendWelcomeSong(final InFansReturnBean inFansReturnBean, String text) {
        mSendSong = true;
        final InFansReturnAutoBean inFansReturnAutoBean = new InFansReturnAutoBean();
        inFansReturnAutoBean.mId = inFansReturnBean.mId;
        inFansReturnAutoBean.mName = inFansReturnBean.mName;
        inFansReturnAutoBean.mGender = inFansReturnBean.mGender;
        inFansReturnAutoBean.mPicture = inFansReturnBean.mPicture;
        inFansReturnAutoBean.mLevel = inFansReturnBean.mLevel;
        inFansReturnAutoBean.mVipLevel = inFansReturnBean.mVipLevel;
        inFansReturnAutoBean.mRole = inFansReturnBean.mRole;
        inFansReturnAutoBean.mStyle = inFansReturnBean.mStyle;
        inFansReturnAutoBean.mHonor = inFansReturnBean.mHonor;
        inFansReturnAutoBean.mWords = text;
        ChatRoomMessage message = ChatRoomMessageBuilder
                .createChatRoomTextMessage(mInRoomReturnBean.mChatRoom, text);
        Map<String, Object> mInFansRetrunExtension = new HashMap<String, Object>();
        // Type 110 plus the sender's profile lets receivers render this message as a song
        // announcement with the sender's details.
        mInFansRetrunExtension.put("type", 110);
        mInFansRetrunExtension.put("id", inFansReturnBean.mId);
        mInFansRetrunExtension.put("name", inFansReturnBean.mName);
        mInFansRetrunExtension.put("gender", inFansReturnBean.mGender);
        mInFansRetrunExtension.put("picture", inFansReturnBean.mPicture);
        mInFansRetrunExtension.put("level", inFansReturnBean.mLevel);
        mInFansRetrunExtension.put("vipLevel", inFansReturnBean.mVipLevel);
        mInFansRetrunExtension.put("role", inFansReturnBean.mRole);
        mInFansRetrunExtension.put("style", inFansReturnBean.mStyle);
        mInFansRetrunExtension.put("honor", inFansReturnBean.mHonor);
        message.setRemoteExtension(mInFansRetrunExtension);
        NIMClient.getService(ChatRoomService.class)
                .sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {

                    @Override
                    public void onSuccess(Void arg0) {
                        mSendSong = false;
                        Log.e("2425", "sendMessage=onSuccess: ");

                        // The announcement is added to the local list only after the server
                        // accepts it, so a failed send never appears locally.
                        if (!TextUtils.isEmpty(inFansReturnAutoBean.mWords)) {
                            mList.add(inFansReturnAutoBean);
                            mHouseSangAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(int arg0) {
                        Log.e("2425", "sendMessage=onFailed: " + arg0);
                    }

                    @Override
                    public void onException(Throwable arg0) {
                        Log.e("2425", "sendMessage=onException: " + arg0);
                    }
                });
    }

    /**
     * Same offline and removal rule as initChatRoomManagerExit, followed by reporting the new
     * member count for mChannelId.
     */
    private void leaveHouseChannel(int userId) {
        if (mListFansAudience.size() > 0) {
            Iterator<InFansReturnBean> iterator = mListFansAudience.iterator();
            while (iterator.hasNext()) {
                InFansReturnBean mInFansReturnBean = iterator.next();
                if (mInFansReturnBean.mId == userId) {
                    if (mInFansReturnBean.mRole != 0 && mInFansReturnBean.mRole != 1) {
                        iterator.remove();
                    }
                }
            }

        }
        if (mListFansAudience.size() > 0) {
            for (int i = 0; i < mListFansAudience.size(); i++) {
                if (mListFansAudience.get(i).mId == userId) {
                    if (mListFansAudience.get(i).mRole == 0
                            || mListFansAudience.get(i).mRole == 1) {
                        mListFansAudience.get(i).mOnline = false;
                    }

                }
            }
        }

        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 0) {
            initDataFansFriends();
            mFansFriendsAdapter.updateAudi(mListFansFriends);
        }

        mTvSangFansOnline.setText("" + mListFansAudience.size());
        isYunFromRoomUser = true;
        mUpdateRoomUserCntPresenter.updateRoomUserCnt(mChannelId, mListFansAudience.size());
    }

    /**
     * Builds and shows a banner for one incoming message; type 5 uses the big banner with a
     * clickable name and room, type 6 the small one with colors only, types 7 and 14 a gift line,
     * and type 15 a room line. Any other type only loads the image and shows no banner.
     */
    private void initRemoteExtension(int type, int userId, String nickName, int roomId, String roomName, String content, String channelPicture, int gender, String picture) {
        // Glide.with rejects a destroyed activity, so the image load is skipped then; the banner
        // text below is still set. Type 6 gets the small still image, every other type the big
        // GIF.
        if (!isDestroyed()) {
            if (type == 6) {
                Glide
                        .with(this)
                        .load(R.mipmap.typhon_gift_small)
                        .into(mIvSangTyphonGiftSmall);
            } else {
                Glide
                        .with(this)
                        .asGif()
                        .load(R.mipmap.typhon_gift_big)
                        .into(mIvSangTyphonGiftBig);
            }
        }
        if (type == 5) {
            SpannableStringBuilder builder = null;
            if (!TextUtils.isEmpty(picture)) {
                // The doubled "[" gives the icon span a character to draw over at index 0.
                // Nickname "Ann" becomes "[[Ann]" (length 6), the icon covers index 0 and
                // getSpanBig colors and links 1 to 6.
                String name = "[[" + nickName + "]";
                String roomName_ = "[" + roomName + "]";
                builder = new SpannableStringBuilder(name);
                // 设置用户icon
                UrlImageSpan userIconSpan = new UrlImageSpan(this, picture, mTvSangTyphonContentBig);
                builder.setSpan(userIconSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // 设置用户名称点击事件
                builder = getSpanBig(type, userId, roomId, roomName, content, channelPicture, gender, name, roomName_, builder);
                // LinkMovementMethod is what routes taps to the ClickableSpan onClick handlers;
                // without it the links draw but do nothing.
                mTvSangTyphonContentBig.setMovementMethod(LinkMovementMethod.getInstance());
                mTvSangTyphonContentBig.setText(builder);
            } else {
                // No placeholder is added here, yet getSpanBig still starts its name spans at
                // index 1, so in "[Ann]" the color and link begin at "A".
                String name = "[" + nickName + "]";
                String roomName_ = "[" + roomName + "]";
                builder = new SpannableStringBuilder(name);
                // 设置用户名称颜色
                // 设置用户名称点击事件
                builder = getSpanBig(type, userId, roomId, roomName, content, channelPicture, gender, name, roomName_, builder);
                mTvSangTyphonContentBig.setMovementMethod(LinkMovementMethod.getInstance());
                mTvSangTyphonContentBig.setText(builder);
            }

            mLlySangTyphonGiftBig.setVisibility(View.VISIBLE);

            // In this branch the banner stays 8000 ms, or 3000 ms when mList holds more than one
            // entry.
            int time = 5000;
            if (type == 5) {
                time = 8000;
            }
            // 有多条消息时缩短显示时间，并删除第一条喇叭数据
            if (mList.size() > 1) {
                // The check is on mList but the removal is on mListTrumpet, so mListTrumpet must
                // hold an entry whenever mList has more than one, or remove(0) throws
                // IndexOutOfBoundsException.
                mListTrumpet.remove(0);
                time = 3000;
            }
            // Each call cancels a hide still pending from an earlier message before scheduling its
            // own, so that hide cannot cut short a banner shown after it.
            mBigHideHandler.removeCallbacksAndMessages(null);
            mBigHideHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // INVISIBLE keeps the big banner's layout space, while the small banner is
                    // hidden with GONE and gives its space up.
                    mLlySangTyphonGiftBig.setVisibility(View.INVISIBLE);
                }
            }, time);
        } else if (type == 6) {
            SpannableStringBuilder builder = null;
            if (!TextUtils.isEmpty(picture)) {
                String name = "[[" + nickName + "]";
                String roomName_ = "[" + roomName + "]";
                builder = new SpannableStringBuilder(name);
                // 设置用户icon
                UrlImageSpan userIconSpan = new UrlImageSpan(this, picture, mTvSangTyphonContentSmall);
                builder.setSpan(userIconSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // 设置用户名称颜色
                builder = getSpanSmall(content, gender, name, roomName_, builder);
                mTvSangTyphonContentSmall.setMovementMethod(LinkMovementMethod.getInstance());
                mTvSangTyphonContentSmall.setText(builder);
            } else {
                String name = "[" + nickName + "]";
                String roomName_ = "[" + roomName + "]";
                builder = new SpannableStringBuilder(name);
                // 设置用户名称颜色
                builder = getSpanSmall(content, gender, name, roomName_, builder);
                mTvSangTyphonContentSmall.setMovementMethod(LinkMovementMethod.getInstance());
                mTvSangTyphonContentSmall.setText(builder);
            }

            mLlySangTyphonGiftSmall.setVisibility(View.VISIBLE);

            // Here the banner stays 5000 ms, or 3000 ms when mList holds more than one entry.
            int time = 5000;
            if (type == 5) {
                time = 8000;
            }
            // 有多条消息时缩短显示时间，并删除第一条喇叭数据
            if (mList.size() > 1) {
                mListTrumpet.remove(0);
                time = 3000;
            }
            mSmallHideHandler.removeCallbacksAndMessages(null);
            mSmallHideHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLlySangTyphonGiftSmall.setVisibility(View.GONE);
                }
            }, time);
        } else if (type == 7 || type == 14) {
            // 送礼物
            SpannableStringBuilder builder = new SpannableStringBuilder(nickName);
            // 设置用户名称颜色
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(gender == 10 ? "#f10505" : "#9b5dff")), 0, nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 设置用户名称点击事件
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The value is stored before the request goes out so it is already set when
                    // the user-info reply arrives.
                    mTypeInRoom = -7;
                    mGetRoomUserInfoPresenter.getRoomUserInfo(PreferencesUtils.getInt(HouseSangActivity.this, "ID"), userId);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.red_fe002a));
                    ds.setUnderlineText(false);
                }
            }, 0, nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The text is cut at the first and last '@'. Content "x@ gave a gift in @ room" gives
            // content1 " gave a gift in " and content2 " room", and "x" is dropped. With no '@'
            // both indices are -1 and substring(0, -1) throws; with a single '@' content1 is
            // empty.
            int first = content.indexOf("@");
            int second = content.lastIndexOf("@");
            String content1 = content.substring(first + 1, second);
            String content2 = content.substring(second + 1);
            builder.append(content1);
            // The room name starts right after the nickname and content1, so its spans run from
            // nickName.length() + content1.length(). With "Ann" and " gave a gift in " that is 19
            // to 19 + roomName.length().
            builder.append(roomName);
            // 设置房间名称颜色
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), nickName.length() + content1.length(), nickName.length() + content1.length() + roomName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 设置房间名称点击事件
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Only a different room restarts this activity with the new channel extras and
                    // finishes the current one. mInRoomReturnBean must be set by the time the link
                    // is tapped.
                    if (roomId != mInRoomReturnBean.mChannelId) {
                        Intent intent = new Intent(HouseSangActivity.this, HouseSangActivity.class);
                        intent.putExtra("CHANNEL_ID", roomId);
                        intent.putExtra("CHANNEL_NAME", roomName);
                        intent.putExtra("CHANNEL_PICTURE", channelPicture);
                        HouseSangActivity.this.startActivity(intent);
                        HouseSangActivity.this.finish();
                    } else {
                        ToastUtils.showShort(HouseSangActivity.this, "已经在这个房间啦....");
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.purple_9b5dff));
                    ds.setUnderlineText(false);
                }
            }, nickName.length() + content1.length(), nickName.length() + content1.length() + roomName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(content2);
            mTvSangTyphonContentBig.setMovementMethod(LinkMovementMethod.getInstance());
            mTvSangTyphonContentBig.setText(builder);

            mLlySangTyphonGiftBig.setVisibility(View.VISIBLE);

            int time = 5000;
            if (type == 5) {
                time = 8000;
            }
            // 有多条消息时缩短显示时间，并删除第一条喇叭数据
            if (mList.size() > 1) {
                mListTrumpet.remove(0);
                time = 3000;
            }
            mBigHideHandler.removeCallbacksAndMessages(null);
            mBigHideHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLlySangTyphonGiftBig.setVisibility(View.INVISIBLE);
                }
            }, time);
        } else if (type == 15) {
            // The room name leads and is the only clickable part; content is appended as is.
            SpannableStringBuilder builder = new SpannableStringBuilder(roomName);
            // 设置房间名称颜色
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 0, roomName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 设置房间名称点击事件
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (roomId != mInRoomReturnBean.mChannelId) {
                        Intent intent = new Intent(HouseSangActivity.this, HouseSangActivity.class);
                        intent.putExtra("CHANNEL_ID", roomId);
                        intent.putExtra("CHANNEL_NAME", roomName);
                        intent.putExtra("CHANNEL_PICTURE", channelPicture);
                        HouseSangActivity.this.startActivity(intent);
                        HouseSangActivity.this.finish();
                    } else {
                        ToastUtils.showShort(HouseSangActivity.this, "已经在这个房间啦....");
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.purple_9b5dff));
                    ds.setUnderlineText(false);
                }
            }, 0, roomName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(content);
            mTvSangTyphonContentBig.setMovementMethod(LinkMovementMethod.getInstance());
            mTvSangTyphonContentBig.setText(builder);

            mLlySangTyphonGiftBig.setVisibility(View.VISIBLE);

            int time = 5000;
            if (type == 5) {
                time = 8000;
            }
            // 有多条消息时缩短显示时间，并删除第一条喇叭数据
            if (mList.size() > 1) {
                mListTrumpet.remove(0);
                time = 3000;
            }
            mBigHideHandler.removeCallbacksAndMessages(null);
            mBigHideHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLlySangTyphonGiftBig.setVisibility(View.INVISIBLE);
                }
            }, time);
        }
    }

    private SpannableStringBuilder getSpanSmall(String content, int gender, String name, String roomName_, SpannableStringBuilder builder) {
        // Colors start at 0, so on the picture path the icon character falls inside the name color
        // too. Nothing built here is clickable.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(gender == 10 ? "#f10505" : "#9b5dff")), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append("-");
        builder.append(roomName_);
        // 设置房间名称颜色
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), name.length() + 1, name.length() + roomName_.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(":");
        builder.append(content);
        return builder;
    }

    private SpannableStringBuilder getSpanBig(int type, int userId, int roomId, String roomName, String content, String channelPicture, int gender, String name, String roomName_, SpannableStringBuilder builder) {
        // Name spans start at 1, leaving index 0 to the icon. Room spans skip the name plus the
        // "-" appended below: "[[Ann]" (6) + "-" puts "[Hall]" at 7 to 13.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(gender == 10 ? "#f10505" : "#9b5dff")), 1, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 设置用户名称点击事件
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mTypeInRoom = -7;
                mGetRoomUserInfoPresenter.getRoomUserInfo(PreferencesUtils.getInt(HouseSangActivity.this, "ID"), userId);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.red_fe002a));
                ds.setUnderlineText(false);
            }
        }, 1, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append("-");
        builder.append(roomName_);
        // 设置房间名称颜色
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), name.length() + 1, name.length() + roomName_.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 设置房间名称点击事件
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (roomId != mInRoomReturnBean.mChannelId) {
                    Intent intent = new Intent(HouseSangActivity.this, HouseSangActivity.class);
                    intent.putExtra("CHANNEL_ID", roomId);
                    intent.putExtra("CHANNEL_NAME", roomName);
                    intent.putExtra("CHANNEL_PICTURE", channelPicture);
                    HouseSangActivity.this.startActivity(intent);
                    HouseSangActivity.this.finish();
                } else {
                    ToastUtils.showShort(HouseSangActivity.this, "已经在这个房间啦....");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.purple_9b5dff));
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        }, name.length() + 1, name.length() + roomName_.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(":");
        builder.append(content);
        return builder;
    }

    /**
     * Index 0 of mInFansReturnBeansSing fills the current slot and the next three the following
     * slots. The counter shows the full size, but at most four avatars are drawn. The open dialog
     * list is refreshed only while pos is 1.
     */
    private void dealSingFuture() {
        int size = mInFansReturnBeansSing.size();
        mTvSangFansWaiting.setText("" + size);
        if (mCommonDialogFansFriends != null && mCommonDialogFansFriends.isShowing() && pos == 1) {
            initDataSing();
            mFansFriendsAdapter.updateSing(mListFansFriends);
        }
        // 最多显示四个头像
        switch (Math.min(size, 4)) {
            case 4:
                mFlySangPlayerCurrent.setVisibility(View.VISIBLE);
                mFlySangPlayerFirst.setVisibility(View.VISIBLE);
                mFlySangPlayerSecond.setVisibility(View.VISIBLE);
                mFlySangPlayerThird.setVisibility(View.VISIBLE);
                showHead(mInFansReturnBeansSing.get(0).mPicture, mInFansReturnBeansSing.get(0).mGender, mIvSangPlayerCurrent);
                showHead(mInFansReturnBeansSing.get(1).mPicture, mInFansReturnBeansSing.get(1).mGender, mIvSangPlayerFirst);
                showHead(mInFansReturnBeansSing.get(2).mPicture, mInFansReturnBeansSing.get(2).mGender, mIvSangPlayerSecond);
                showHead(mInFansReturnBeansSing.get(3).mPicture, mInFansReturnBeansSing.get(3).mGender, mIvSangPlayerThird);

                showBroadcaster(4);
                break;
            case 3:
                mFlySangPlayerCurrent.setVisibility(View.VISIBLE);
                mFlySangPlayerFirst.setVisibility(View.VISIBLE);
                mFlySangPlayerSecond.setVisibility(View.VISIBLE);
                mFlySangPlayerThird.setVisibility(View.GONE);
                showHead(mInFansReturnBeansSing.get(0).mPicture, mInFansReturnBeansSing.get(0).mGender, mIvSangPlayerCurrent);
                showHead(mInFansReturnBeansSing.get(1).mPicture, mInFansReturnBeansSing.get(1).mGender, mIvSangPlayerFirst);
                showHead(mInFansReturnBeansSing.get(2).mPicture, mInFansReturnBeansSing.get(2).mGender, mIvSangPlayerSecond);

                showBroadcaster(3);

                break;
            case 2:
                mFlySangPlayerCurrent.setVisibility(View.VISIBLE);
                mFlySangPlayerFirst.setVisibility(View.VISIBLE);
                mFlySangPlayerSecond.setVisibility(View.GONE);
                mFlySangPlayerThird.setVisibility(View.GONE);
                showHead(mInFansReturnBeansSing.get(0).mPicture, mInFansReturnBeansSing.get(0).mGender, mIvSangPlayerCurrent);
                showHead(mInFansReturnBeansSing.get(1).mPicture, mInFansReturnBeansSing.get(1).mGender, mIvSangPlayerFirst);

                showBroadcaster(2);

                break;
            case 1:
                mFlySangPlayerCurrent.setVisibility(View.VISIBLE);
                mFlySangPlayerFirst.setVisibility(View.GONE);
                mFlySangPlayerSecond.setVisibility(View.GONE);
                mFlySangPlayerThird.setVisibility(View.GONE);
                showHead(mInFansReturnBeansSing.get(0).mPicture, mInFansReturnBeansSing.get(0).mGender, mIvSangPlayerCurrent);

                showBroadcaster(1);

                break;
            default:
                mFlySangPlayerCurrent.setVisibility(View.GONE);
                mFlySangPlayerFirst.setVisibility(View.GONE);
                mFlySangPlayerSecond.setVisibility(View.GONE);
                mFlySangPlayerThird.setVisibility(View.GONE);

                showBroadcaster(0);

                break;
        }
    }

    /**
     * position is the number of filled slots and must not exceed the list size, since entries 1 to
     * position - 1 are read. The current slot's marker shows whenever any slot is filled; the
     * other markers show only for the entry whose mId equals userId.
     */
    private void showBroadcaster(int position) {
        if (position == 4) {
            mIvSangPlayerCurrent_.setVisibility(View.VISIBLE);
            if (mInFansReturnBeansSing.get(1).mId == userId) {
                mIvSangPlayerFirst_.setVisibility(View.VISIBLE);
            } else {
                mIvSangPlayerFirst_.setVisibility(View.GONE);
            }
            if (mInFansReturnBeansSing.get(2).mId == userId) {
                mIvSangPlayerSecond_.setVisibility(View.VISIBLE);
            } else {
                mIvSangPlayerSecond_.setVisibility(View.GONE);
            }
            if (mInFansReturnBeansSing.get(3).mId == userId) {
                mIvSangPlayerThird_.setVisibility(View.VISIBLE);
            } else {
                mIvSangPlayerThird_.setVisibility(View.GONE);
            }
        } else if (position == 3) {
            mIvSangPlayerCurrent_.setVisibility(View.VISIBLE);
            if (mInFansReturnBeansSing.get(1).mId == userId) {
                mIvSangPlayerFirst_.setVisibility(View.VISIBLE);
            } else {
                mIvSangPlayerFirst_.setVisibility(View.GONE);
            }
            if (mInFansReturnBeansSing.get(2).mId == userId) {
                mIvSangPlayerSecond_.setVisibility(View.VISIBLE);
            } else {
                mIvSangPlayerSecond_.setVisibility(View.GONE);
            }
            mIvSangPlayerThird_.setVisibility(View.GONE);
        } else if (position == 2) {
            mIvSangPlayerCurrent_.setVisibility(View.VISIBLE);
            if (mInFansReturnBeansSing.get(1).mId == userId) {
                mIvSangPlayerFirst_.setVisibility(View.VISIBLE);
            } else {
                mIvSangPlayerFirst_.setVisibility(View.GONE);
            }
            mIvSangPlayerSecond_.setVisibility(View.GONE);
            mIvSangPlayerThird_.setVisibility(View.GONE);
        } else if (position == 1) {
            mIvSangPlayerCurrent_.setVisibility(View.VISIBLE);
            mIvSangPlayerFirst_.setVisibility(View.GONE);
            mIvSangPlayerSecond_.setVisibility(View.GONE);
            mIvSangPlayerThird_.setVisibility(View.GONE);
        } else {
            mIvSangPlayerCurrent_.setVisibility(View.GONE);
            mIvSangPlayerFirst_.setVisibility(View.GONE);
            mIvSangPlayerSecond_.setVisibility(View.GONE);
            mIvSangPlayerThird_.setVisibility(View.GONE);
        }
    }

    /**
     * Gender 1 selects the male icon and any other value the female one, for both placeholder and
     * error. The load is skipped once the activity is destroyed.
     */
    private void showHead(String url, int gender, CircleImageView imageView) {
        if (!isDestroyed()) {
            Glide
                    .with(this)
                    .load(url)
                    .placeholder(gender == 1 ? R.mipmap.icon_male : R.mipmap.icon_female)
                    .error(gender == 1 ? R.mipmap.icon_male : R.mipmap.icon_female)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share SDK first, whatever the request code, so share
        // callbacks still arrive when the code-specific branches below skip.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 12000 is the result of SearchSingActivity, started from goToSearchSing. The chosen
        // song's url, name and lyric are written into the returned bean, which is then sent as
        // JSON under the user id as a string. A missing "ID" extra gives -1.
        if (requestCode == 12000 && data != null) {
            mManagerUserId = data.getIntExtra("ID", -1);
            mManagerInFansReturnBean = (InFansReturnBean) data.getSerializableExtra("InFansReturnBean");
            mSongContentPlayer = data.getStringExtra("mSongContent");
            mUrlPlayer = data.getStringExtra("mUrl");
            mSongName = data.getStringExtra("mSongName");
            mManagerInFansReturnBean.mSongUrl = mUrlPlayer;
            mManagerInFansReturnBean.mSongName = mSongName;
            mManagerInFansReturnBean.mLrc = mSongContentPlayer;
            updateQueueEx(mManagerUserId + "", ConverUtil.objectToJson(mManagerInFansReturnBean));
        }
        // 12001 is the result of HouseInformActivity, started from the star button.
        if (requestCode == 12001 && data != null) {
            sceneId = data.getIntExtra("sceneId", 0);
            sceneFileName = data.getStringExtra("sceneFileName");
            // A sceneId of 0 means nothing was picked. Both fields are restored from the room
            // data, so a blank file name never replaces the room's scene.
            if (sceneId == 0) {
                sceneId = mInRoomReturnBean.mSceneId;
                sceneFileName = mInRoomReturnBean.mSceneFileName;
            }
        }
    }

    private void initData() {
        HouseSangMoreTaskBean mSingTaskDaily = new HouseSangMoreTaskBean(
                R.mipmap.icon_task, "每日任务");
        // Order fixes popup order: daily task first, marriage second.
        mListPop.add(mSingTaskDaily);
        HouseSangMoreTaskBean mSangMariage = new HouseSangMoreTaskBean(
                R.mipmap.icon_marriage, "结婚");
        mListPop.add(mSangMariage);
    }

    /**
     * 随机选人
     */
    private void addRandomPerson() {
        HouseSangMoreTaskBean mAddRandomPerson = new HouseSangMoreTaskBean(
                R.mipmap.icon_human_random, "随机选人");
        // Appends after the entries from initData. Each call adds another entry, so calling it
        // twice shows the item twice.
        mListPop.add(mAddRandomPerson);
    }

    private void initView() {
        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mRcView.setLayoutManager(new LinearLayoutManager(this));
        mRcView.addItemDecoration(new SpaceItemDecorationLinearLayout(ScreenUtil.dp2px(this, 5)));
        mHouseSangAdapter = new HouseSangAdapter(this, mList);
        mRcView.setAdapter(mHouseSangAdapter);
        mHouseSangAdapter.setOnLoadHerListener(new HouseSangAdapter.OnLoadHerListener() {
            @Override
            public void loadHer(int position) {
                // Records -7 as the pending request type before asking for the user's room info.
                // Position is the adapter row the listener reported.
                mTypeInRoom = -7;
                mGetRoomUserInfoPresenter.getRoomUserInfo(PreferencesUtils.getInt(HouseSangActivity.this, "ID"), position);
            }
        });


        if (null != mRcView)
            mRcView.start();
        mIvSangAway.setOnClickListener(this);
        mIvSangGift.setOnClickListener(this);
        mIvSangMore.setOnClickListener(this);
        mLlySangThumb.setOnClickListener(this);
        mIvSangMessage.setOnClickListener(this);
        mTvSangFansOnline.setOnClickListener(this);
        mTvSangFansWaiting.setOnClickListener(this);
        mIvSangSing.setOnClickListener(this);
        mIvSangAdd.setOnClickListener(this);
        mTvSangAttention.setOnClickListener(this);
        mIvSangPhone.setOnClickListener(this);
        mIvSangLove.setOnClickListener(this);
        mIvSangShare.setOnClickListener(this);
        mIvSangBuyFirst.setOnClickListener(this);
        mIvSangStar.setOnClickListener(this);
        mFlySangPlayerCurrent.setOnClickListener(this);
        mFlySangPlayerFirst.setOnClickListener(this);
        mFlySangPlayerSecond.setOnClickListener(this);
        mFlySangPlayerThird.setOnClickListener(this);
        mIvSangFengfang.setOnClickListener(this);
        View mInput = LayoutInflater.from(this).inflate(R.layout.dialog_input, null);
        TextView mTextViewKeyboard = (TextView) mInput.findViewById(R.id.et_horn_content);
        mTextViewKeyboard.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 回车按下时消费事件
                if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // Returning false leaves every other action, including key-up, to the default
                // handling.
                return false;
            }
        });
        mPopupInput = new EasyPopup(this)
                .setContentView(mInput)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT))
                .createPopup();
        // These lookups go through the popup's view, so they point to the same inflated layout as
        // mInput.
        lly_input = (LinearLayout) mPopupInput.getView(R.id.lly_input);
        rg = (RadioGroup) mPopupInput.getView(R.id.rg_horn);
        rb_horn_world = (RadioButton) mPopupInput.getView(R.id.rb_horn_world);
        rb_horn_honour = (RadioButton) mPopupInput.getView(R.id.rb_horn_honour);
        switch_horn_scene = (Switch) mPopupInput.getView(R.id.switch_horn_scene);
        tv_horn_send = (TextView) mPopupInput.getView(R.id.tv_horn_send);
        et_horn_content = (EditText) mPopupInput.getView(R.id.et_horn_content);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.iv_sang_away:
                goAwayHouse();
                break;
            case R.id.iv_sang_buy_first:
                buyFirst();
                break;
            //分享
            case R.id.iv_sang_share:
                initShare();
                break;
            //关注
            case R.id.tv_sang_attention:
                initAttention(1);
                break;
            case R.id.iv_sang_love:
                initAttention(2);
                break;
            case R.id.iv_sang_star:
                Intent hdIntent=new Intent(this,HouseInformActivity.class);
                if(mChannelId!=-1) {
                    // A room role of 3 is replaced by mRoleCurrent. Any other role is sent as the
                    // room reports it.
                    hdIntent.putExtra("CHANNEL_ROLE", mInRoomReturnBean.mRole==3?mRoleCurrent:mInRoomReturnBean.mRole);
                    hdIntent.putExtra("CHANNEL_ID_CURRENT", mInRoomReturnBean.mChannelId);
                }
                startActivityForResult(hdIntent,12001);
                break;
            //礼物
            case R.id.iv_sang_gift:
                initGift();
                break;
            //更多
            case R.id.iv_sang_more:
                initMore();
                break;
            //电话
            case R.id.iv_sang_phone:
                ToastUtils.showShort(this, "开发中,敬请期待!");
                break;
            //点赞
            case R.id.lly_sang_thumb:
                // Both axes grow to 2.5x and shrink back within 500 ms. play().with() starts them
                // together.
                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(mIvSangThumb, "scaleX", 1.0f, 2.5f, 1.0f);
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(mIvSangThumb, "scaleY", 1.0f, 2.5f, 1.0f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(objectAnimatorX).with(objectAnimatorY);
                animatorSet.setDuration(500);
                animatorSet.start();
                break;


            //点歌
            case R.id.iv_sang_sing:
                goToSearchSing();
                break;
            case R.id.iv_sang_add:
                goToSearchSing();
                break;


            case R.id.tv_sang_fans_online:
                goIntoFansFriends(0);
                break;
            case R.id.tv_sang_fans_waiting:
                goIntoFansFriends(1);
                break;
            case R.id.fly_sang_player_current:
                // Each player slot maps to a fixed index in the singing list: current 0, first 1,
                // second 2, third 3. A tap on a slot past the end of the list does nothing.
                if (mInFansReturnBeansSing.size() > 0) showFans(mInFansReturnBeansSing.get(0).mId);
                break;
            case R.id.fly_sang_player_first:
                if (mInFansReturnBeansSing.size() > 1) showFans(mInFansReturnBeansSing.get(1).mId);
                break;
            case R.id.fly_sang_player_second:
                if (mInFansReturnBeansSing.size() > 2) showFans(mInFansReturnBeansSing.get(2).mId);
                break;
            case R.id.fly_sang_player_third:
                if (mInFansReturnBeansSing.size() > 3) showFans(mInFansReturnBeansSing.get(3).mId);
                break;
            case R.id.iv_sang_message:
                addOnSoftKeyBoardVisibleListener();
                break;
            //封房
            case R.id.iv_sang_fengfang:
                closeChatRoom();
                break;


            //music
            case R.id.tv_popular:
                initMusical(2);
                break;
            case R.id.tv_voice:
                initMusical(1);
                break;
            case R.id.tv_recording:
                initMusical(8);
                break;
            case R.id.tv_hip_hop:
                initMusical(5);
                break;
            case R.id.tv_rb:
                initMusical(3);
                break;
            case R.id.tv_rock:
                initMusical(4);
                break;
            case R.id.tv_concert:
                initMusical(6);
                break;
            case R.id.tv_ktv:
                initMusical(7);
                break;


            //变声
            case R.id.tv_voice_men:
                initVoice(1);
                break;
            case R.id.tv_voice_old_men:
                initVoice(2);
                break;
            case R.id.tv_voice_young_men:
                initVoice(3);
                break;
            case R.id.tv_voice_young_women:
                initVoice(4);
                break;
            case R.id.tv_voice_pig_men:
                initVoice(5);
                break;
            case R.id.tv_voice_ghost_men:
                initVoice(6);
                break;
            case R.id.tv_voice_hulk_men:
                initVoice(7);
                break;
        }
    }

    private void goToSearchSing() {
        // When the preference is "1", the user picks a song first and the queue update happens in
        // onActivityResult 12000. Otherwise the current bean is queued right away without song
        // data.
        if (PreferencesUtils.getString(this, "GET_ALL_BUTTON").equals("1")) {
            Intent sangIntent = new Intent(this, SearchSingActivity.class);
            sangIntent.putExtra("ID", userId);
            sangIntent.putExtra("InFansReturnBean", mInFansReturnBeanCurrent);
            startActivityForResult(sangIntent, 12000);
        } else {
            updateQueueEx(userId + "", ConverUtil.objectToJson(mInFansReturnBeanCurrent));
        }
    }

    /**
     * 封房
     */
    private void closeChatRoom() {
        deleteQueue();
    }

    /**
     * 主动离开包房
     */
    private void goAwayHouse() {
        //排麦主播
        boolean mIfQuitWheatPerson = false;
        // A user id that appears more than once still triggers only a single pollQueue call,
        // because the flag is only ever set to true.
        if (mInFansReturnBeansSing.size() > 0) {
            for (int mI = 0; mI < mInFansReturnBeansSing.size(); mI++) {
                if (mInFansReturnBeansSing.get(mI).mId == userId) {
                    mIfQuitWheatPerson = true;
                }
            }
        }
        if (mIfQuitWheatPerson) {
            pollQueue(userId);
        }
        // -1 marks that nothing is playing. The lyric view is cleared with null before the timers
        // stop.
        mPlayStatus = -1;
        if (null != mLrcView) {
            mLrcView.setLrc(null);
        }
        // Both timers are disposed and nulled, so a second leave call skips them instead of
        // disposing twice.
        if (null != mDisposableObserverTestHost) {
            mDisposableObserverTestHost.dispose();
            mDisposableObserverTestHost = null;
        }
        if (null != mDisposableObserverTestAudi) {
            mDisposableObserverTestAudi.dispose();
            mDisposableObserverTestAudi = null;
        }
        finishTimer();
        // Kick-out, message and notification observers are switched off with false before the chat
        // room is exited.
        observeKickOutEvent(false);
        incomingChatRoomMsg(false);
        receiveNotification(false);
        // Exiting the chat room needs the room data. Without it only the channel is left and the
        // screen closes.
        if (null != mInRoomReturnBean)
            NIMClient.getService(ChatRoomService.class).exitChatRoom(mInRoomReturnBean.mChatRoom);
        // Must stay last: it leaves the channel and then finishes the activity.
        leaveChatRoom();

    }

    /***
     * 断开直播间通道
     */
    private void leaveChatRoom() {
        leaveChannel();
        goToCollectHouse();
    }

    private void updateQueueEx(InFansReturnBean inFansReturnBean) {
        boolean mIfQuitWheatPerson = false;
        if (mInFansReturnBeansSing.size() > 0) {
            for (int mI = 0; mI < mInFansReturnBeansSing.size(); mI++) {
                if (mInFansReturnBeansSing.get(mI).mId == inFansReturnBean.mId) {
                    mIfQuitWheatPerson = true;
                }
            }
        }
        if (mIfQuitWheatPerson) {
            pollQueue(inFansReturnBean.mId);
        }
        // The user whose bean was passed is taken off the channel before the kick-out observer is
        // set for them.
        leaveHouseChannel(inFansReturnBean.mId);
        setKickOutObserver(inFansReturnBean);
    }

    private InFansReturnBean getInFansReturnBean(int mID, String mName, int mGender,
                                                 int mLevel, int mVipLevel, String mPicture, String mStyle,
                                                 int mRole, String mToken, String mHonor) {
        InFansReturnBean mInFansReturnBean = new InFansReturnBean();
        mInFansReturnBean.mId = mID;
        mInFansReturnBean.mName = mName;
        mInFansReturnBean.mGender = mGender;
        mInFansReturnBean.mLevel = mLevel;
        mInFansReturnBean.mVipLevel = mVipLevel;
        mInFansReturnBean.mPicture = mPicture;
        mInFansReturnBean.mStyle = mStyle;
        mInFansReturnBean.mRole = mRole;
        mInFansReturnBean.mToken = mToken;
        // Beans built here are always marked online.
        mInFansReturnBean.mOnline = true;
        mInFansReturnBean.mHonor = mHonor;
        return mInFansReturnBean;
    }

    /**
     * 离开房间，必要时回传房间号
     */
    private void goToCollectHouse() {
        // The channel id is only returned when the notice flag matches the screen that opened this
        // one: 0 with the attention request, 1 with the commend or ability request. In every other
        // case the activity finishes without setting a result.
        if (null != mInRoomReturnBean && mInRoomReturnBean.mNoticeRoom == 0 && mRequestCodeAttention != -1) {
            Intent mIntent = new Intent();
            mIntent.putExtra("CHANNEL_ID", mInRoomReturnBean.mChannelId);
            setResult(Activity.RESULT_OK, mIntent);
            finish();
        } else if (null != mInRoomReturnBean && mInRoomReturnBean.mNoticeRoom == 1 && mRequestCodeCommend != -1) {
            Intent mIntent = new Intent();
            mIntent.putExtra("CHANNEL_ID", mInRoomReturnBean.mChannelId);
            setResult(Activity.RESULT_OK, mIntent);
            finish();
        } else if (null != mInRoomReturnBean && mInRoomReturnBean.mNoticeRoom == 1 && mRequestCodeAbility != -1) {
            Intent mIntent = new Intent();
            mIntent.putExtra("CHANNEL_ID", mInRoomReturnBean.mChannelId);
            setResult(Activity.RESULT_OK, mIntent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key runs the leave sequence. Repeats fall through to
        // the default handling. goAwayHouse finishes the activity itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goAwayHouse();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void controlWordsNum(int maxLenght) {
        // setFilters replaces every filter already on the field, so this length limit becomes the
        // only filter.
        et_horn_content.setFilters(new NameLengthFilter[]{new NameLengthFilter(maxLenght)});
    }

    /**
     * 监听布局的变化，如果布局发生变动，那么就显示输入框（如果输入框没有显示的话）
     */
    public void addOnSoftKeyBoardVisibleListener() {
        // The keyboard is toggled and the input is focused before the listeners are attached, so
        // typing can start at once.
        mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        et_horn_content.setFocusable(true);
        et_horn_content.setFocusableInTouchMode(true);
        et_horn_content.requestFocus();

        int mPriceSmallTrumpt = 0;
        int mPriceBigTrumpt = 0;
        if (mGetTrumpetReturnBean != null) {
            if (mGetTrumpetReturnBean.mList != null && mGetTrumpetReturnBean.mList.size() > 0) {
                for (GiftReturnBean mBean : mGetTrumpetReturnBean.mList) {
                    if (mBean.mName.equals("大喇叭")) {
                        mPriceBigTrumpt = mBean.mPrice;
                    }
                    if (mBean.mName.equals("小喇叭")) {
                        mPriceSmallTrumpt = mBean.mPrice;
                    }
                }
            }
        }
        // The prices are reassigned inside the loop, so they are copied into these locals, which
        // the listeners below can capture. Without a matching name a price stays 0, and the toast
        // then shows 0.
        int priceBigTrumpet = mPriceBigTrumpt;
        int priceSmallTrumpet = mPriceSmallTrumpt;
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.e("2425", "checkedId:" + checkedId);
                // The radio choice sets a horn type only while the horn panel is visible.
                // Otherwise the input falls back to a plain message with the 100 limit.
                if (lly_input.getVisibility() == View.VISIBLE) {
                    switch (checkedId) {
                        case R.id.rb_horn_world:
                            type_now = type_horn_world;
                            ToastUtils.showShort(HouseSangActivity.this, "大喇叭每条消耗" + priceBigTrumpet + "k币");

                            controlWordsNum(40);
                            break;
                        case R.id.rb_horn_honour:
                            type_now = type_horn_honour;
                            ToastUtils.showShort(HouseSangActivity.this, "小喇叭每条消耗" + priceSmallTrumpet + "k币");

                            controlWordsNum(40);
                            break;
                    }
                } else {
                    type_now = type_none_horn;
                    controlWordsNum(100);
                }
            }
        });

        switch_horn_scene.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("2425", "tv_horn_send ....buttonView.isChecked():" + buttonView.isChecked() + ",isChecked:" + isChecked);

                // Turning the switch on applies whichever radio is already checked, since no radio
                // change event fires in that case. Turning it off returns to plain messages.
                if (isChecked) {
                    lly_input.setVisibility(View.VISIBLE);
                    if (rb_horn_world.isChecked()) {
                        type_now = type_horn_world;
                        ToastUtils.showShort(HouseSangActivity.this, "大喇叭每条消耗" + priceBigTrumpet + "k币");
                        controlWordsNum(40);
                    } else if (rb_horn_honour.isChecked()) {
                        type_now = type_horn_honour;
                        ToastUtils.showShort(HouseSangActivity.this, "小喇叭每条消耗" + priceSmallTrumpet + "k币");

                        controlWordsNum(40);
                    }
                } else {
                    lly_input.setVisibility(View.GONE);
                    type_now = type_none_horn;
                    controlWordsNum(100);
                }
            }
        });
        tv_horn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("2425", "tv_horn_send ....");
                String mWords = et_horn_content.getText().toString();
                if (!TextUtils.isEmpty(mWords)) {
                    if (type_now == type_horn_world) {
                        //大喇叭

                        if (mGetTrumpetReturnBean != null) {
                            // The id and price are taken from position 0, not from the name match
                            // used for the toast, so this relies on the list order. The small horn
                            // uses position 1.
                            int id = mGetTrumpetReturnBean.mList.get(0).mId;
                            priceHorn = mGetTrumpetReturnBean.mList.get(0).mPrice;

                            // If the balance is below the price, the recharge screen opens and
                            // nothing is sent.
                            if (mGetTrumpetReturnBean.mMoney < priceHorn) {
                                initHornPrice();
                            } else {
                                // The checks run in a fixed order: the stored mute flag first,
                                // then a non-empty mute duration opens its dialog. Only when both
                                // pass is the input cleared and the message sent, so blocked text
                                // stays in the box.
                                if (PreferencesUtils.getBoolean(HouseSangActivity.this, "HER_HOME_JIN_YAN")) {
                                    ToastUtils.showShort(HouseSangActivity.this, "您已经被禁言了....");
                                } else if (!TextUtils.isEmpty(getMuteDuration())) {
                                    initPublishJinyan(getMuteDuration());
                                } else {
                                    et_horn_content.setText("");
                                    // 5 is passed for the big horn and 6 for the small one. The
                                    // send path is chosen by type_now: 1 for the big horn, 2 for
                                    // the small horn, 0 or -1 for a plain chat message.
                                    mInRoomPresenter.sendTrumpet(userId, mChannelId, 5, id, priceHorn, mInRoomReturnBean.mName, mInRoomReturnBean.mChannelName, mWords, mInRoomReturnBean.mHonor);
                                }
                            }
                        }

                    } else if (type_now == type_horn_honour) {
                        //小喇叭

                        if (mGetTrumpetReturnBean != null) {
                            int id = mGetTrumpetReturnBean.mList.get(1).mId;
                            priceHorn = mGetTrumpetReturnBean.mList.get(1).mPrice;

                            if (mGetTrumpetReturnBean.mMoney < priceHorn) {
                                initHornPrice();
                            } else {
                                if (PreferencesUtils.getBoolean(HouseSangActivity.this, "HER_HOME_JIN_YAN")) {
                                    ToastUtils.showShort(HouseSangActivity.this, "您已经被禁言了....");
                                } else if (!TextUtils.isEmpty(getMuteDuration())) {
                                    initPublishJinyan(getMuteDuration());
                                } else {
                                    et_horn_content.setText("");
                                    mInRoomPresenter.sendTrumpet(userId, mChannelId, 6, id, priceHorn, mInRoomReturnBean.mName, mInRoomReturnBean.mChannelName, mWords, mInRoomReturnBean.mHonor);
                                }
                            }
                        }
                    } else if (type_now == type_none_horn) {
                        //调用普通消息接口
                        if (PreferencesUtils.getBoolean(HouseSangActivity.this, "HER_HOME_JIN_YAN")) {
                            ToastUtils.showShort(HouseSangActivity.this, "您已经被禁言了....");
                        } else if (!TextUtils.isEmpty(getMuteDuration())) {
                            initPublishJinyan(getMuteDuration());
                        } else {
                            et_horn_content.setText("");
                            sendMessage(mWords);
                        }
                    } else {
                        if (PreferencesUtils.getBoolean(HouseSangActivity.this, "HER_HOME_JIN_YAN")) {
                            ToastUtils.showShort(HouseSangActivity.this, "您已经被禁言了....");
                        } else if (!TextUtils.isEmpty(getMuteDuration())) {
                            initPublishJinyan(getMuteDuration());
                        } else {
                            et_horn_content.setText("");
                            sendMessage(mWords);
                        }
                    }
                    // After any non-empty send attempt the popup closes. If the horn panel is
                    // hidden, type_now becomes -1, which the send path treats like a plain
                    // message.
                    if (mPopupInput != null && mPopupInput.isShowing()) {
                        if (lly_input != null && lly_input.getVisibility() == View.GONE) {
                            type_now = -1;
                        }
                        mPopupInput.dismiss();
                    }

                }
            }
        });

        if (mOnGlobalLayoutListener != null) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
        decorView = getWindow().getDecorView();
        mViewTreeObserver = decorView.getViewTreeObserver();
        // This is the full display height. It is compared with the visible frame bottom to detect
        // the keyboard closing.
        screenBottom = getWindowManager().getDefaultDisplay().getHeight();
        mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                //如果Window可见区域高度小于整个高度的0.8，则表示软键盘显示中，否则软键盘为隐藏状态。
                int visibleHeight = rect.bottom - rect.top;
                int screenHeight = decorView.getHeight();
                // A visible share under 0.8 counts as keyboard shown. For example, a 2000 px decor
                // view with 1200 px visible gives 0.6, so the keyboard is shown. If the height is
                // 0, the quotient is NaN or Infinity, which reads as hidden.
                boolean isVisible = (((double) visibleHeight / screenHeight) < 0.8);
                //计算状态栏高度
                int statusHeight = 0;
                // The status bar height is read through reflection. If that throws, statusHeight
                // stays 0 and the keyboard height then includes the status bar.
                try {
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object o = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(o).toString());
                    statusHeight = getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The popup is shown only when the keyboard goes from hidden to shown, not on
                // every layout pass while it stays open.
                if (isVisible && isVisible != mIsVisibleForLast) {
                    //得到键盘高度（减去状态栏）
                    keyboardHeight = screenHeight - visibleHeight - statusHeight;
                    //加8dp
                    int height = keyboardHeight + ScreenUtil.dp2px(HouseSangActivity.this, 8f);
                    Log.e("2425", "keyboardHeight:" + height);
                    mPopupInput.showAtLocation(mLlySangTyphonGiftSmall, Gravity.BOTTOM, 0, height);
                }
                //把本次循环得到的isVisible赋值为这次循环的isVisiblyForLast，用于上面的判断中
                mIsVisibleForLast = isVisible;
                // A visible frame that reaches the display bottom means the keyboard has closed,
                // so the popup is dismissed along with it.
                if (rect.bottom >= screenBottom) {
                    if (mPopupInput != null && mPopupInput.isShowing()) {
                        if (lly_input != null && lly_input.getVisibility() == View.GONE) {
                            type_now = -1;
                        }
                        mPopupInput.dismiss();
                    }
                }
            }
        };
        // Any earlier listener was removed above, so only this one stays attached.
        mViewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    /**
     * The message goes to the chat room as text. Its sender profile travels in the remote
     * extension under type 109, and mAutoBean is the local copy used for display.
     */
    private void sendMessage(String mWords) {
        InFansReturnAutoBean mAutoBean = new InFansReturnAutoBean();
        mAutoBean.mId = mInRoomReturnBean.mId;
        mAutoBean.mName = mInRoomReturnBean.mName;
        mAutoBean.mGender = mInRoomReturnBean.mGender;
        mAutoBean.mPicture = mInRoomReturnBean.mPicture;
        mAutoBean.mLevel = mInRoomReturnBean.mLevel;
        mAutoBean.mVipLevel = mInRoomReturnBean.mVipLevel;
        mAutoBean.mRole = mInRoomReturnBean.mRole;
        mAutoBean.mStyle = mInRoomReturnBean.mStyle;
        mAutoBean.mHonor = mInRoomReturnBean.mHonor;
        mAutoBean.mWords = mWords;
        //创建消息
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(mInRoomReturnBean.mChatRoom,//房间id
                mWords);//文本内容
        Map<String, Object> map = new HashMap<>();
        map.put("type", 109);
        map.put("id", mInRoomReturnBean.mId);
        map.put("name", mInRoomReturnBean.mName);
        map.put("gender", mInRoomReturnBean.mGender);
        map.put("picture", mInRoomReturnBean.mPicture);
        map.put("level", mInRoomReturnBean.mLevel);
        map.put("vipLevel", mInRoomReturnBean.mVipLevel);
        map.put("role", mInRoomReturnBean.mRole);
        map.put("style", mInRoomReturnBean.mStyle);
        map.put("honor", mInRoomReturnBean.mHonor);
        message.setRemoteExtension(map);
        // The false argument marks this as a first send rather than a resend.
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                //消息发送成功
                Log.e("2425", "sendMessage=onSuccess: ");
                // Only a successful send reports the daily "fayan2" task and appends the message
                // to the local list. Failures are logged only, so a failed message never shows
                // locally.
                if (!TextUtils.isEmpty(mAutoBean.mWords)) {
                    mTaskMask = "fayan2";
                    mDoTaskPresenter.doTask(userId, mTaskMask, 0);//每日任务
                    mList.add(mAutoBean);
                    mHouseSangAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int code) {
                //发送消息失败
                Log.e("2425", "sendMessage=onFailed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                //错误回调
                Log.e("2425", "sendMessage=onException: " + exception);
            }
        });
    }

    /**
     * This opens the recharge screen and nothing else. It is used when the balance is too low for
     * a horn.
     */
    private void initHornPrice() {
        startActivity(new Intent(HouseSangActivity.this, RechargeActivity.class));
    }

    /**
     * This builds a bottom dialog that shows the current balance from mGetTrumpetReturnBean, which
     * must be non-null here. The amount text is fixed.
     */
    private void initHornSend() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_love_success, null);
        mTvSuccessDialogMoneyLeft = inflate.findViewById(R.id.tv_success_dialog_money_left);
        mTvSuccessDialogKmoney = inflate.findViewById(R.id.tv_success_dialog_kmoney);
        mTvSuccessDialogMoneyLeft.setText("" + mGetTrumpetReturnBean.mMoney);
        mTvSuccessDialogKmoney.setText("10元（100K币）");
        mCommonDialogHornSend = new CommonDialog.Builder(this)
                .view(inflate)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .addViewOnclick(R.id.tv_success_dialog_exchange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogHornSend.dismiss();
                    }
                })
                .addViewOnclick(R.id.iv_success_dialog_dismiss, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close icon resets type_now the same way a popup dismiss does. The
                        // exchange button only closes the dialog.
                        if (lly_input != null && lly_input.getVisibility() == View.GONE) {
                            type_now = -1;
                        }
                        mCommonDialogHornSend.dismiss();
                    }
                }).build();
        mCommonDialogHornSend.show();
    }

    /**
     * The lists are refilled in place rather than reassigned, so anything holding mListFansFriends
     * sees the new contents. Both lists must be non-null.
     */
    private void initDataFansFriends() {
        mListFansFriends.clear();
        mListFansFriends.addAll(mListFansAudience);
    }

    private void initDataSing() {
        mListFansFriends.clear();
        mListFansFriends.addAll(mInFansReturnBeansSing);
    }

    private void initDataInvite() {
        mListFansFriends.clear();
        mListFansFriends.addAll(mListFansPlease);
    }

    /* 显示/拓展 粉丝好友列表 */
    private void goIntoFansFriends(int pos) {
        this.pos = pos;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_audi_sing_list, null);
        mTvInviteBack = (TextView) view.findViewById(R.id.tv_invite_back);
        mRgInvite = (RadioGroup) view.findViewById(R.id.rg_invite);
        mRbInviteAudi = (RadioButton) view.findViewById(R.id.rb_invite_audi);
        mRbInviteSing = (RadioButton) view.findViewById(R.id.rb_invite_sing);
        mIvInviteFriends = (ImageView) view.findViewById(R.id.iv_invite_friends);
        mRcViewFansFriends = (RecyclerView) view.findViewById(R.id.rc_view);
        // pos 0 selects the audience tab and pos 1 the singer tab. Any other value leaves both
        // buttons unchecked, and the list below is never filled.
        mRbInviteAudi.setChecked(pos == 0 ? true : false);
        mRbInviteSing.setChecked(pos == 1 ? true : false);
        mRgInvite.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_invite_audi:
                        // The field is updated along with the tab so the back button restores the
                        // same tab after the invite list has been shown.
                        HouseSangActivity.this.pos = 0;
                        initDataFansFriends();
                        mFansFriendsAdapter.updateAudi(mListFansFriends);
                        break;
                    case R.id.rb_invite_sing:
                        HouseSangActivity.this.pos = 1;
                        initDataSing();
                        mFansFriendsAdapter.updateSing(mListFansFriends);
                        break;
                }
            }

        });

        mTvInviteBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This undoes inviteFriends(), which hides the tab group and shows this back
                // button.
                mRgInvite.setVisibility(View.VISIBLE);
                mTvInviteBack.setVisibility(View.GONE);
                if (HouseSangActivity.this.pos == 0) {
                    mRbInviteAudi.setChecked(true);
                    initDataFansFriends();
                    mFansFriendsAdapter.updateAudi(mListFansFriends);
                } else {
                    mRbInviteSing.setChecked(true);
                    initDataSing();
                    mFansFriendsAdapter.updateSing(mListFansFriends);
                }
            }
        });
        mIvInviteFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是第一次点击则再去拓展数据
                if (!mFirstInvite) {
                    mInRoomPresenter.getFriend(userId);
                } else {
                    inviteFriends();
                }
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcViewFansFriends.setLayoutManager(mLayoutManager);
        mFansFriendsAdapter = new FansFriendsAdapter(HouseSangActivity.this);
        mRcViewFansFriends.setAdapter(mFansFriendsAdapter);
        if (pos == 0) {
            initDataFansFriends();
            mFansFriendsAdapter.updateAudi(mListFansFriends);
        } else if (pos == 1) {
            initDataSing();
            mFansFriendsAdapter.updateSing(mListFansFriends);
        }
        mFansFriendsAdapter.setOnLoadPersonInformListener(new FansFriendsAdapter.OnLoadPersonInformListener() {
            @Override
            public void personInform(InFansReturnBean fansReturnBean) {
                // This is the same -7 type that showFans records. Both user-info lookups set it
                // before the request is sent.
                mTypeInRoom = -7;
                mGetRoomUserInfoPresenter.getRoomUserInfo(userId, fansReturnBean.mId);
            }

            //原始点麦行为
            @Override
            public void shangMai(InFansReturnBean fansReturnBean) {
                goToSearchSing();
            }

            //设为助手，可以管理房间
            @Override
            public void sheWeiGM(InFansReturnBean fansReturnBean) {
                // The target id is stored before the request so later steps can refer to the user
                // being promoted. The value 1 is passed as the permission level.
                mManagerUserId = fansReturnBean.mId;
                //添加管理员
                mInRoomPresenter.addUserPermission(mManagerUserId,
                        mInRoomReturnBean.mChannelId,
                        1);
            }

            //取消为助手
            @Override
            public void cheXiaoGM(InFansReturnBean fansReturnBean) {
                // This removes the assistant permission for this channel only. mChannelId comes
                // from mInRoomReturnBean, not from the mChannelId field.
                mManagerUserId = fansReturnBean.mId;
                mInRoomPresenter.deleteUserPermission(mManagerUserId,
                        mInRoomReturnBean.mChannelId);
            }

            @Override
            public void suiJiXuanRen(InFansReturnBean fansReturnBean, int typePos) {
                goToRandomHuman();
            }

            //抱他上麦
            @Override
            public void baoTaShangMai(InFansReturnBean fansReturnBean, int typePos) {
                // positionAgora, mManagerUserId and the other mManager fields are shared by every
                // action below. Each tap overwrites them with the latest target.
                positionAgora = typePos;
                mManagerUserId = fansReturnBean.mId;
                // The clone, not the adapter's item, is kept in mManagerInFansReturnBean and
                // serialised as the queue entry keyed by the user's id.
                mManagerInFansReturnBean = fansReturnBean.clone();
                updateQueueEx(fansReturnBean.mId + "", ConverUtil.objectToJson(mManagerInFansReturnBean));

            }

            @Override
            public void xiaMai(InFansReturnBean fansReturnBean, int typePos) {
                pollQueue(fansReturnBean.mId);
            }

            @Override
            public void invitePerson(InFansReturnBean fansReturnBean, int typePos) {
                // The success toast is shown before the notification is sent, so it does not
                // reflect the result of sending.
                ToastUtils.showShort(HouseSangActivity.this, "邀请 " + fansReturnBean.mName + " 成功....");
                sendNotification(fansReturnBean.mId, "", "", mChannelId, mInRoomReturnBean.mChatRoom, fansReturnBean.mToken, -1, userId, mInRoomReturnBean.mName, "", 1,
                        mInRoomReturnBean.mChannelName,
                        mInRoomReturnBean.mChannelImg, 608);
            }

            @Override
            public void jinYan(InFansReturnBean fansReturnBean, int typePos) {
                mManagerUserId = fansReturnBean.mId;
                mManagerName = fansReturnBean.mName;
                positionAgora = typePos;
                commonJinYan(fansReturnBean);

            }

            @Override
            public void jieJin(InFansReturnBean fansReturnBean) {
                mManagerUserId = fansReturnBean.mId;
                mManagerName = fansReturnBean.mName;
                // A mute duration of 0 lifts the mute. jinYan passes a positive number of seconds
                // instead.
                markChatRoomTempMute(fansReturnBean, 0);
            }

            @Override
            public void tiRen(InFansReturnBean fansReturnBean, int typePos) {
                mManagerUserId = fansReturnBean.mId;
                mManagerName = fansReturnBean.mName;
                positionAgora = typePos;
                mToken = fansReturnBean.mToken;
                // The token is kept in mToken before the queue update. This overload receives the
                // bean, while baoTaShangMai passes an id string and JSON.
                updateQueueEx(fansReturnBean);
            }

            @Override
            public void fengHao(InFansReturnBean fansReturnBean, int typePos) {
                mManagerUserId = fansReturnBean.mId;
                positionAgora = typePos;
                //封号
                mSuperManagerPresenter.banId(fansReturnBean.mId, userId, 0);
            }
        });
        // The sheet is anchored to the bottom. Its height is fixed at 500dp converted to pixels
        // for the screen density.
        mCommonDialogFansFriends = new CommonDialog.Builder(this)
                .view(view)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.BOTTOM)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ScreenUtil.dp2px(this, 500))
                .build();
        // A new dialog, adapter and set of listeners is built on every call, and
        // mFansFriendsAdapter is replaced each time.
        mCommonDialogFansFriends.show();
    }

    /* 显示邀请好友列表 */
    private void inviteFriends() {
        mRgInvite.setVisibility(View.GONE);
        mTvInviteBack.setVisibility(View.VISIBLE);
        // This reuses mListFansFriends, the same list the tab pages fill, so switching views
        // replaces its contents.
        initDataInvite();
        mFansFriendsAdapter.updateInvite(mListFansFriends);
    }

    /* 禁言弹框 */
    private void commonJinYan(InFansReturnBean fansReturnBean) {
        // The parameter is copied into a final local so the anonymous click listener can capture
        // it.
        final InFansReturnBean mInFansReturnBean = fansReturnBean;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_editor_jinyan, null);
        final EditText mEtJinYan = (EditText) view.findViewById(R.id.et_jinyan);
        CommonDialog.Builder mBuilder = new CommonDialog.Builder(this);
        mEtJinYan.requestFocus();
        mEtJinYan.setFocusableInTouchMode(true);
        mEtJinYan.setFocusable(true);
        mCommonDialogJinYan =
                mBuilder
                        .cancelTouchout(true)
                        .view(view)
                        .style(R.style.MyDialog)
                        .widthDimenRes(R.dimen.dp_300)
                        .heightDimenRes(R.dimen.dp_175)
                        .addViewOnclick(R.id.tv_yes, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String mTime = mEtJinYan.getText().toString();
                                // Empty or whitespace-only input keeps the dialog open and sends
                                // nothing.
                                if (!TextUtils.isEmpty(mTime) && !TextUtils.isEmpty(mTime.trim())) {
                                    // The entered minutes are converted to seconds, for example
                                    // "5" becomes 300.
                                    mManagerTime = Integer.parseInt(mTime) * 60;
                                    markChatRoomTempMute(mInFansReturnBean, mManagerTime);
                                    // The dialog closes only after a mute request has been made.
                                    // Cancelling goes through tv_no.
                                    mCommonDialogJinYan.dismiss();
                                }

                            }
                        })
                        .addViewOnclick(R.id.tv_no, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mCommonDialogJinYan.dismiss();
                            }
                        }).build();
        mCommonDialogJinYan.show();
    }

    /**
     * 设置被踢用户踢出房间的时长
     */
    private void setKickOutObserver(InFansReturnBean fansReturnBean) {
        // This is a final copy for capture by the choice listener, as in commonJinYan.
        final InFansReturnBean mInFansReturnBean = fansReturnBean;
        // The options map by index to hours: index 0 to 1, index 1 to 3, index 2 to 5.
        // kickDuration is therefore sent in hours.
        String[] mTimeDuration = new String[]{"1小时", "3小时", "5小时",};
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("请选择被踢出房间限制时长");
        // Item 0 is only pre-checked. The listener runs only when an item is tapped, so opening
        // the dialog never kicks anyone by default.
        builder.setSingleChoiceItems(mTimeDuration, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // kickedTimeDuration is a field, so an index outside 0–2 would reuse the previous
                // duration. Only three items exist, so every tap sets it.
                if (which == 0) {
                    kickedTimeDuration = 1;
                } else if (which == 1) {
                    kickedTimeDuration = 3;
                } else if (which == 2) {
                    kickedTimeDuration = 5;
                }
                // The map carries the target's profile fields together with its token and the kick
                // duration and reason. kickMember also receives the bean itself.
                Map<String, Object> params = new HashMap();
                params.put("userId", mInFansReturnBean.mId);
                params.put("mName", mInFansReturnBean.mName);
                params.put("mGender", mInFansReturnBean.mGender);
                params.put("mLevel", mInFansReturnBean.mLevel);
                params.put("mVipLevel", mInFansReturnBean.mVipLevel);
                params.put("mPicture", mInFansReturnBean.mPicture);
                params.put("mStyle", mInFansReturnBean.mStyle);
                params.put("mRole", mInFansReturnBean.mRole);
                params.put("token", mInFansReturnBean.mToken);
                params.put("kickDuration", kickedTimeDuration);
                params.put("kickReason", "涉嫌违规违法操作....");
                kickMember(mInFansReturnBean, params);
                // The dialog closes only after the kick has been requested, so one tap does both.
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /* 查看用户信息弹框，点击自己则下麦 */
    private void showFans(int userId) {
        // The parameter shadows the field. this.userId is the current user, so tapping yourself
        // steps down from the mic instead of opening an info card.
        if (this.userId == userId) changeRoleToAudience();//下麦
        else {
            mTypeInRoom = -7;
            // The requester id here comes from the "ID" preference, while the fans list uses the
            // userId field.
            mGetRoomUserInfoPresenter.getRoomUserInfo(
                    PreferencesUtils.getInt(this, "ID"),
                    userId);
        }
    }

    /**
     * Builds and shows the bottom sheet for one room user: avatar, VIP badge, level, id, location,
     * honors and follow/fan/friend counts, with actions for home page, follow, private chat and
     * blacklist.
     */
    private void showFans(GetRoomUserInfoReturnBean mGetRoomUserInfoReturnBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_house_sang_home_page, null);
        ImageView head_zhuyerenwu = view.findViewById(R.id.iv_home_zhuyerenwu);
        CircleImageView head = view.findViewById(R.id.iv_home_head);
        ImageView head_grade = view.findViewById(R.id.iv_home_grade);
        TextView human_name = view.findViewById(R.id.tv_human_name);
        ImageView human_sex = view.findViewById(R.id.iv_human_sex);
        TextView human_grade = view.findViewById(R.id.tv_human_grade);
        TextView home_id = view.findViewById(R.id.tv_home_id);
        TextView home_location = view.findViewById(R.id.tv_home_location);
        ImageView home_zuanshi1 = view.findViewById(R.id.iv_zuanshi1);
        ImageView home_zuanshi2 = view.findViewById(R.id.iv_zuanshi2);
        ImageView home_zuanshi3 = view.findViewById(R.id.iv_zuanshi3);
        ImageView home_zuanshi4 = view.findViewById(R.id.iv_zuanshi4);
        ImageView home_zuanshi5 = view.findViewById(R.id.iv_zuanshi5);
        TextView attention = view.findViewById(R.id.tv_attention_number);
        TextView fans = view.findViewById(R.id.tv_fans_number);
        TextView collect = view.findViewById(R.id.tv_friends_number);
        View view_home_first = view.findViewById(R.id.view_home_first);
        TextView tv_home_attention = view.findViewById(R.id.tv_home_attention);
        View view_home_second = view.findViewById(R.id.view_home_second);
        TextView tv_home_word = view.findViewById(R.id.tv_home_word);
        ImageView iv_home_nice_number = view.findViewById(R.id.iv_home_nice_number);


        GetUserBasicReturnBean mUser = mGetRoomUserInfoReturnBean.mUser;
        // Gender 1 picks the male icon; any other value picks the female one.
        Glide.with(this).asGif().load(mUser.mGender == 1 ? R.mipmap.icon_male_small : R.mipmap.icon_female_small).into(head_zhuyerenwu);
        HeadVipLevelUtils.newInstance().showHead(this, mUser.mPicture, mUser.mGender, head);
        HeadVipLevelUtils.newInstance().showVip(this, mUser.mVipLevel, head_grade);

        if (mGetRoomUserInfoReturnBean.mIsNiceNumber == 1) {
            iv_home_nice_number.setVisibility(View.VISIBLE);
            Glide.with(this).asGif().load(R.mipmap.icon_wonder_id).into(iv_home_nice_number);
        } else {
            iv_home_nice_number.setVisibility(View.GONE);
        }

        human_name.setText(mUser.mName);
        // VIP level 10 gets a red name; every other level uses the default dark color.
        human_name.setTextColor(ContextCompat.getColor(this, mUser.mVipLevel == 10 ? R.color.red_f10505 : R.color.black_ff282828));
        HeadVipLevelUtils.newInstance().showGender(this, mUser.mGender, human_sex);
        HeadVipLevelUtils.newInstance().showLevel(mUser.mLevel, human_grade);
        home_id.setText("ID:" + mUser.mShowId);
        home_location.setText(mUser.mLocation);

        showZuanshi(mGetRoomUserInfoReturnBean.mHonors, home_zuanshi1, home_zuanshi2, home_zuanshi3, home_zuanshi4, home_zuanshi5);

        attention.setText("" + mUser.mNotice);
        fans.setText("" + mUser.mFan);
        collect.setText("" + mUser.mFriend);

        // When the shown user's id equals mInRoomReturnBean.mId, the follow and chat entries and
        // their dividers are hidden. Otherwise they are made visible again.
        if (mUser.mId == mInRoomReturnBean.mId) {
            view_home_first.setVisibility(View.GONE);
            tv_home_attention.setVisibility(View.GONE);
            view_home_second.setVisibility(View.GONE);
            tv_home_word.setVisibility(View.GONE);
        } else {
            view_home_first.setVisibility(View.VISIBLE);
            tv_home_attention.setVisibility(View.VISIBLE);
            view_home_second.setVisibility(View.VISIBLE);
            tv_home_word.setVisibility(View.VISIBLE);
        }
        mCommonDialogHomePage = new CommonDialog.Builder(this)
                .view(view)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.BOTTOM)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .addViewOnclick(R.id.tv_home_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //用户主页
                        Intent intent = new Intent(HouseSangActivity.this, HerHomeActivity.class);
                        intent.putExtra("VIEWED_USER_ID", mUser.mId);
                        startActivity(intent);
                        // The sheet is dismissed only after the home page activity has been
                        // started.
                        mCommonDialogHomePage.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_home_attention, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关注用户
                        mTypeInRoom = -6;
                        mNoticeUserPresenter.noticeUser(PreferencesUtils.getInt(HouseSangActivity.this, "ID"), mUser.mId);
                        mCommonDialogHomePage.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_home_word, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //私聊
                        NimUIKit.setAccount(userId + "");
                        NimUIKit.startP2PSession(HouseSangActivity.this, mUser.mId + "");
                    }
                })
                .addViewOnclick(R.id.tv_home_defriend, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //拉黑
                        mNoticeUserName = mGetRoomUserInfoReturnBean.mUser.mName;
                        mBlackUserPresenter.blackUser(userId, mUser.mId);
                    }
                }).build();
        mCommonDialogHomePage.show();

    }

    /**
     * Fills the five honor slots in list order and hides every slot past the list size. Only sizes
     * 1 to 5 show anything. An empty list, or one with six or more entries, falls to the last
     * branch and hides all five.
     */
    private void showZuanshi(List<String> honor, ImageView home_zuanshi1, ImageView home_zuanshi2, ImageView home_zuanshi3, ImageView home_zuanshi4, ImageView home_zuanshi5) {
        if (honor.size() == 5) {
            showImage(honor.get(0), home_zuanshi1);
            showImage(honor.get(1), home_zuanshi2);
            showImage(honor.get(2), home_zuanshi3);
            showImage(honor.get(3), home_zuanshi4);
            showImage(honor.get(4), home_zuanshi5);
            home_zuanshi1.setVisibility(View.VISIBLE);
            home_zuanshi2.setVisibility(View.VISIBLE);
            home_zuanshi3.setVisibility(View.VISIBLE);
            home_zuanshi4.setVisibility(View.VISIBLE);
            home_zuanshi5.setVisibility(View.VISIBLE);
        } else if (honor.size() == 4) {
            showImage(honor.get(0), home_zuanshi1);
            showImage(honor.get(1), home_zuanshi2);
            showImage(honor.get(2), home_zuanshi3);
            showImage(honor.get(3), home_zuanshi4);
            home_zuanshi1.setVisibility(View.VISIBLE);
            home_zuanshi2.setVisibility(View.VISIBLE);
            home_zuanshi3.setVisibility(View.VISIBLE);
            home_zuanshi4.setVisibility(View.VISIBLE);
            home_zuanshi5.setVisibility(View.GONE);
        } else if (honor.size() == 3) {
            showImage(honor.get(0), home_zuanshi1);
            showImage(honor.get(1), home_zuanshi2);
            showImage(honor.get(2), home_zuanshi3);
            home_zuanshi1.setVisibility(View.VISIBLE);
            home_zuanshi2.setVisibility(View.VISIBLE);
            home_zuanshi3.setVisibility(View.VISIBLE);
            home_zuanshi4.setVisibility(View.GONE);
            home_zuanshi5.setVisibility(View.GONE);
        } else if (honor.size() == 2) {
            showImage(honor.get(0), home_zuanshi1);
            showImage(honor.get(1), home_zuanshi2);
            home_zuanshi1.setVisibility(View.VISIBLE);
            home_zuanshi2.setVisibility(View.VISIBLE);
            home_zuanshi3.setVisibility(View.GONE);
            home_zuanshi4.setVisibility(View.GONE);
            home_zuanshi5.setVisibility(View.GONE);
        } else if (honor.size() == 1) {
            showImage(honor.get(0), home_zuanshi1);
            home_zuanshi1.setVisibility(View.VISIBLE);
            home_zuanshi2.setVisibility(View.GONE);
            home_zuanshi3.setVisibility(View.GONE);
            home_zuanshi4.setVisibility(View.GONE);
            home_zuanshi5.setVisibility(View.GONE);
        } else {
            home_zuanshi1.setVisibility(View.GONE);
            home_zuanshi2.setVisibility(View.GONE);
            home_zuanshi3.setVisibility(View.GONE);
            home_zuanshi4.setVisibility(View.GONE);
            home_zuanshi5.setVisibility(View.GONE);
        }
    }

    private void showImage(String url, ImageView view) {
        HeadVipLevelUtils.newInstance().showCommon(this, url, false, view);
    }

    private void initJoinChannel() {
        View maiView = LayoutInflater.from(this).inflate(R.layout.dialog_join_channel, null);
        mCommonDialogChannel = new CommonDialog.Builder(this)
                .view(maiView)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.CENTER)
                .widthDimenRes(R.dimen.dp_300)
                .heightDimenRes(R.dimen.dp_235)
                .addViewOnclick(R.id.tv_join_singing, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The invite dialog closes before moving on to the song search.
                        mCommonDialogChannel.dismiss();
                        goToSearchSing();
                    }
                })
                .build();
        // Showing a dialog on a destroyed activity throws a window token error, so the dialog is
        // built but not shown in that case.
        if (!isDestroyed() && mCommonDialogChannel != null) {
            mCommonDialogChannel.show();
        }
    }

    /**
     * Kick notice. isFirst decides whether the button leads to goToCollectHouse or goAwayHouse.
     * The button is the only way out of this dialog.
     */
    private void initPublishKick(String name, boolean isFirst) {
        View maiView = LayoutInflater.from(this).inflate(R.layout.dialog_house_publish_kick, null);
        mIvHouseAwayKick = maiView.findViewById(R.id.iv_house_away);
        mTvHouseTipKick = maiView.findViewById(R.id.tv_house_tip);
        mTvHouseKick = maiView.findViewById(R.id.tv_house_kick);
        // The kicker's name is shown in parentheses in purple through Html.fromHtml.
        String str = "你已被踢出房间<font color='#9B5DFF'>(" + name + ")</font>";
        mTvHouseTipKick.setText(Html.fromHtml(str));
        // Glide refuses to start a load for a destroyed activity and throws, hence the guard.
        if (!isDestroyed()) {
            Glide.with(this).load(R.mipmap.house_away).into(mIvHouseAwayKick);
        }
        mCommonDialogPublishKick = new CommonDialog.Builder(this)
                .view(maiView)
                .style(R.style.MyDialog)
                .cancelTouchout(false)
                .setGravity(Gravity.CENTER)
                .widthDimenRes(R.dimen.dp_315)
                .heightDimenRes(R.dimen.dp_235)
                .addViewOnclick(R.id.tv_house_kick, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isFirst) {
                            goToCollectHouse();
                        } else {
                            goAwayHouse();
                        }

                    }
                }).build();
        // setCancelable(false) also blocks the back key, which cancelTouchout(false) alone does
        // not cover. Together they keep the user in this dialog until the button is pressed.
        mCommonDialogPublishKick.setCanceledOnTouchOutside(false);
        mCommonDialogPublishKick.setCancelable(false);
        if (!isDestroyed()) {
            mCommonDialogPublishKick.show();
        }
    }

    /**
     * Mute notice. Unlike the kick notice, it can be dismissed by touching outside and has no
     * action button.
     */
    private void initPublishJinyan(String name) {
        View maiView = LayoutInflater.from(this).inflate(R.layout.dialog_house_publish_jinyan, null);
        mIvHouseAwayJinyan = maiView.findViewById(R.id.iv_house_away);
        mTvHouseTipJinyan = maiView.findViewById(R.id.tv_house_tip);
        String str = "你已被禁言中<font color='#9B5DFF'>(" + name + ")</font>";
        mTvHouseTipJinyan.setText(Html.fromHtml(str));
        // Same destroyed-activity guard as the kick notice, for both the image load and the show.
        if (!isDestroyed()) {
            Glide.with(this).load(R.mipmap.house_quiet).into(mIvHouseAwayJinyan);
        }
        mCommonDialogPublishJinyan = new CommonDialog.Builder(this)
                .view(maiView)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.CENTER)
                .widthDimenRes(R.dimen.dp_315)
                .heightDimenRes(R.dimen.dp_205)
                .build();
        if (!isDestroyed()) {
            mCommonDialogPublishJinyan.show();
        }
    }

    /**
     * 查询临时禁言时长
     *
     * @return ""表示不在禁言状态下
     */
    private String getMuteDuration() {
        // Stored duration is in seconds; -1, or a mute stored for another room, means no temporary
        // mute is active here, so an empty string is returned without touching any stored value.
        int duration = PreferencesUtils.getInt(this, "TIME_MUTE_TEMP_DURATION");
        if (duration == -1 || PreferencesUtils.getInt(this, "TIME_MUTE_CURRENT_ROOM") != mChannelId) return "";
        long now = System.currentTimeMillis();
        long last = PreferencesUtils.getLong(this, "TIME_MUTE_CURRENT_LAST");
        // Remaining seconds are the stored duration minus the seconds since the last check. For
        // example, a duration of 90 checked 30 s after the last stamp gives 60. Elapsed
        // milliseconds are cut to whole seconds before the subtraction.
        int end = duration - (int) ((now - last) / 1000);
        // Once the mute has run out, both the duration and the timestamp are reset to -1, so later
        // calls return "" at the first check.
        if (end <= 0) {
            PreferencesUtils.putInt(this, "TIME_MUTE_CURRENT_ROOM", mChannelId);
            PreferencesUtils.putLong(this, "TIME_MUTE_CURRENT_LAST", -1);
            PreferencesUtils.putInt(this, "TIME_MUTE_TEMP_DURATION", -1);
            return "";
        } else {
            // The remaining time and the last stamp advanced by the whole seconds counted are
            // written back, so the next call subtracts only the time since then and no part of a
            // second is lost.
            PreferencesUtils.putInt(this, "TIME_MUTE_CURRENT_ROOM", mChannelId);
            PreferencesUtils.putLong(this, "TIME_MUTE_CURRENT_LAST", last + (duration - end) * 1000L);
            PreferencesUtils.putInt(this, "TIME_MUTE_TEMP_DURATION", end);
            // Formats as minutes:seconds with the seconds padded to two digits. For example, 65
            // gives "1:05" and 125 gives "2:05". Minutes are not padded or capped at 59, so 3600
            // gives "60:00".
            int minute = end / 60;
            int second = end - minute * 60;
            String s = second < 10 ? ("0" + second) : (second + "");
            return minute + ":" + s;
        }
    }

    private void changeRoleToAudience() {
        View maiView = LayoutInflater.from(this).inflate(R.layout.dialog_change_role_audience, null);
        mCommonDialogLogout = new CommonDialog.Builder(this)
                .view(maiView)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.CENTER)
                .widthDimenRes(R.dimen.dp_317)
                .heightDimenRes(R.dimen.dp_187)
                .addViewOnclick(R.id.tv_audience_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCommonDialogLogout.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_audience_okay, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The confirm dialog is closed before pollQueue runs with this user's id.
                        mCommonDialogLogout.dismiss();
                        pollQueue(userId);
                    }
                })
                .build();
        mCommonDialogLogout.show();
    }

    /**
     * When isFirstBuy is true, the offer list is requested from the server using the stored
     * FIRST_ACTCATE_ID. Otherwise the dialog opens at once with whatever mListBuyFirst already
     * holds.
     */
    private void buyFirst() {
        if (isFirstBuy) {
            mActivityRechargePresenter.activityIndex(PreferencesUtils.getInt(this, "FIRST_ACTCATE_ID"));
        } else {
            buyingFirst();
        }
    }

    private void buyingFirst() {
        View maiView = LayoutInflater.from(this).inflate(R.layout.dialog_buy_first, null);
        mTvBuyRule = maiView.findViewById(R.id.tv_buy_rule);
        mIvBuyDismiss = maiView.findViewById(R.id.iv_buy_dismiss);
        mRcViewBuyFirst = maiView.findViewById(R.id.rc_view);
        //商品列表
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcViewBuyFirst.setLayoutManager(mLinearLayoutManager);
        // Adds a 6 dp gap under each item, converted to pixels for the current screen density.
        mRcViewBuyFirst.addItemDecoration(new SpaceItemDecorationBottom(ScreenUtil.dp2px(this, 6.0F)));
        // The adapter and the recharge callback share the same mListBuyFirst list, so an adapter
        // position maps directly to the item whose id is paid for.
        mHouseBuyFirstOuterAdapter = new HouseBuyFirstOuterAdapter(this, mListBuyFirst);
        mRcViewBuyFirst.setAdapter(mHouseBuyFirstOuterAdapter);
        mHouseBuyFirstOuterAdapter.setOnLoadRechargeListener(new HouseBuyFirstOuterAdapter.OnLoadRechargeListener() {
            @Override
            public void recharge(int position) {
                // The SKU sent to payWith is the id of the tapped offer.
                int mSkuId = mListBuyFirst.get(position).mId;
                payWith(userId, mSkuId);
            }

        });
        mCommonDialogBuyFirst = new CommonDialog.Builder(this)
                .view(maiView)
                .cancelTouchout(true)
                .style(R.style.MyDialog)
                .widthDimenRes(R.dimen.dp_246)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .addViewOnclick(R.id.iv_buy_dismiss, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogBuyFirst.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_buy_rule, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The rules dialog opens on top of the offer dialog. The offer dialog
                        // stays open underneath.
                        initBuyFirstRule();
                    }
                })
                .build();
        mCommonDialogBuyFirst.show();
    }

    /**
     * The width is fixed in dp and the height wraps the rule content. Touching outside closes it.
     */
    private void initBuyFirstRule() {
        View maiView = LayoutInflater.from(this).inflate(R.layout.dialog_buy_first_rule, null);
        mCommonDialogBuyFirstRule = new CommonDialog.Builder(this)
                .view(maiView)
                .cancelTouchout(true)
                .style(R.style.MyDialog)
                .widthDimenRes(R.dimen.dp_240)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .build();
        mCommonDialogBuyFirstRule.show();
    }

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

        if (mCommonDialogPhone!=null){
            mCommonDialogPhone.dismiss();
        }
        mCommonDialogPhone = new CommonDialog.Builder(this)
                .view(view)
                .cancelTouchout(true)
                .style(R.style.MyDialog)
                .setGravity(Gravity.BOTTOM)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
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

    /**
     * Builds and shows the bottom gift dialog, 385 dp tall, opened on the classical list (type
     * 101). It reads mGetRoomGiftsReturnBean, so the room gifts from initGift must have arrived
     * first.
     */
    private void sendGift() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_gift_send, null);
        mTvGiftClassical = inflate.findViewById(R.id.tv_gift_classical);
        mTvGiftVip = inflate.findViewById(R.id.tv_gift_vip);
        mTvSendMoney = inflate.findViewById(R.id.tv_send_money);
        mTvSendSend = inflate.findViewById(R.id.tv_send_send);
        mRcViewGift = inflate.findViewById(R.id.rc_view);
        mIndicator = inflate.findViewById(R.id.indicator);

        // Shows the current balance, the same mMoney later checked against a gift's price.
        mTvSendMoney.setText(mGetRoomGiftsReturnBean.mMoney + "");
        mTypeGift = 101;
        sendListGift(mGetRoomGiftsReturnBean.mCommons);
        mTvGiftClassical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTypeGift = 101;
                sendListGift(mGetRoomGiftsReturnBean.mCommons);
            }
        });
        mTvGiftVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTypeGift = 201;
                sendListGift(mGetRoomGiftsReturnBean.mVips);
            }
        });

        mCommonDialogGift = new CommonDialog.Builder(this)
                .view(inflate)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.BOTTOM)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ScreenUtil.dp2px(this, 385))
                .addViewOnclick(R.id.lly_send_recharge, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(HouseSangActivity.this, RechargeActivity.class));
                    }
                })
                .build();
        mCommonDialogGift.show();
    }

    /**
     * 送礼物
     * @param list
     */
    private void sendListGift(List<GiftSendReturnBean> list) {
        // mListGift is refilled in place and a new adapter is built on it. The selection handler
        // and the send button index into this same list.
        if (mPositionGift != -1) {
            mListGift.get(mPositionGift).isSelected = false;
            mPositionGift = -1;
        }
        mListGift.clear();
        mListGift.addAll(list);

        // A new paging layout manager and decoration are made for every list switch, using the row
        // and column counts held by the activity.
        this.mHorizontalPageLayoutManager = new HorizontalPageLayoutManager(this.row, this.column);
        this.mPagingItemDecoration = new PagingItemDecoration(this, mHorizontalPageLayoutManager);
        mRcViewGift.setLayoutManager(this.mHorizontalPageLayoutManager);

        mHouseGiftSendAdapter = new HouseGiftSendAdapter(this, mListGift);
        mRcViewGift.setAdapter(mHouseGiftSendAdapter);
        scrollHelper.setUpRecycleView(mRcViewGift);

        mHouseGiftSendAdapter.setOnLoadGiftListener(new HouseGiftSendAdapter.OnLoadGiftListener() {
            @Override
            public void sendGift(int position, GiftSendReturnBean bean) {
                // mPositionGift is -1 while nothing is chosen. Otherwise the old item is
                // unselected first, so at most one item is marked selected.
                if (mPositionGift != -1) {
                    mListGift.get(mPositionGift).isSelected = false;
                    mListGift.get(position).isSelected = true;
                    mPositionGift = position;
                } else {
                    mListGift.get(position).isSelected = true;
                    mPositionGift = position;
                }
                mHouseGiftSendAdapter.notifyDataSetChanged();
            }
        });
        HorizontalPageLayoutManager horizontalPageLayoutManager = mHorizontalPageLayoutManager;
        PagingItemDecoration pagingItemDecoration = this.mPagingItemDecoration;
        if (horizontalPageLayoutManager != null) {
            mRcViewGift.setLayoutManager(horizontalPageLayoutManager);
            // Removes the decoration from the previous list before adding the new one, so
            // switching tabs does not stack paddings. lastItemDecoration always holds the one
            // currently attached.
            mRcViewGift.removeItemDecoration(this.lastItemDecoration);
            mRcViewGift.addItemDecoration(pagingItemDecoration);
            this.scrollHelper.updateLayoutManger();
            // Each list switch starts again on the first page.
            this.scrollHelper.scrollToPosition(0);
            this.lastItemDecoration = pagingItemDecoration;
        }

        // Waits for the RecyclerView to lay out, so getPageCount reflects the new items before the
        // indicator is sized. For example, 20 gifts on a 2×4 grid give 3 pages.
        mRcViewGift.post(new Runnable() {
            @Override
            public void run() {
                HouseSangActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPage = HouseSangActivity.this.scrollHelper.getPageCount();
                        mIndicator.initIndicator(mPage);
                        HouseSangActivity.this.scrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
                            @Override
                            public void onPageChange(int index) {
                                Log.e("2425", "onPageChange:index===" + index);
                                if (HouseSangActivity.this.mIndicator != null) {
                                    HouseSangActivity.this.mIndicator.setSelectedPage(index);
                                }
                            }
                        });
                    }
                });
            }
        });

        mTvSendSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the classical tab, the item at position 2 opens the red packet flow instead
                // of sending a gift.
                if (mTypeGift == 101 && mPositionGift == 2) {
                    redPacketAdd();
                } else {
                        if (mInFansReturnBeansSing.size() == 0) {
                            ToastUtils.showShort(HouseSangActivity.this, "主播不在线哟....");
                            return;
                        } else if (mPositionGift == -1) {
                            ToastUtils.showShort(HouseSangActivity.this, "快选择礼物哟....");
                            return;
                        } else {
                            GiftSendReturnBean giftSendReturnBean = mListGift.get(mPositionGift);
                            // A gift with stock (mNum > 0) is sent without a balance check and
                            // mNumed is 1. Otherwise the price must not exceed the balance; for
                            // example, a price of 100 against a balance of 80 stops with a toast.
                            // A paid send sets mNumed to -1.
                            if (giftSendReturnBean.mNum > 0) {
                                mNumed = 1;
                                mGiftSendReturnBeaned = giftSendReturnBean;
                                giftSending(mGiftSendReturnBeaned);
                            } else {
                                if (giftSendReturnBean.mPrice > mGetRoomGiftsReturnBean.mMoney) {
                                    ToastUtils.showShort(HouseSangActivity.this, "K币不足....");
                                    return;
                                } else {
                                    mNumed = -1;
                                    mGiftSendReturnBeaned = giftSendReturnBean;
                                    giftSending(mGiftSendReturnBeaned);
                                }
                            }
                        }
                }
            }
        });
    }

    /**
     * Closes the gift dialog, then sends one unit of the gift to the first entry of
     * mInFansReturnBeansSing in the current channel. It does nothing if that list is empty.
     */
    private void giftSending(GiftSendReturnBean giftSendReturnBeaned) {
        if (mCommonDialogGift != null) {
            mCommonDialogGift.dismiss();
        }
        if (mInFansReturnBeansSing.size() > 0) {
            mSendGiftPresenter.sendGift(userId,
                    mInFansReturnBeansSing.get(0).mId,
                    mChannelId,
                    giftSendReturnBeaned.mId,
                    1,
                    giftSendReturnBeaned.mPrice,
                    giftSendReturnBeaned.mProductGif,
                    mInRoomReturnBean.mPicture,
                    mInRoomReturnBean.mName,
                    giftSendReturnBeaned.mPicture,
                    1);
        }
    }

    @Override
    protected void onStop() {
        // Playback stops whenever the screen is hidden. onRestart builds the video view again
        // before the activity comes back.
        mLgVideoView.stopPlayback();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        initVideoView();
        super.onRestart();
        // Share return detection. isSharing is set by the share callback's onStart. onRestart runs
        // before onStart and onResume, so it still sees the flag before onResume clears it. If the
        // activity has not resumed 200 ms later, the share counts as done and the share task is
        // reported.
        if (isSharing) {
            isSharing = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isResume) {
                        Log.e("2425", "分享成功，留在微信");
                        doShareTask();
                    }
                }
            }, 200);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing here means a later restart without a new share never triggers the delayed task.
        isSharing = false;
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    /**
     * 关注
     * @param role 1 关注/取消关注主播，2 关注/取消关注房间
     */
    private void initAttention(int role) {
        // Marks the follow action as the pending room request type.
        mTypeInRoom = -6;
        int userId = -1;
        int userIdMy = PreferencesUtils.getInt(HouseSangActivity.this, "ID", -1);
        if (role == 1) {
            // mNoticeUser 1 means the host is already followed, so the call toggles: 1 cancels,
            // anything else follows.
            int isEssence = mInRoomReturnBean.mNoticeUser;
            for (InFansReturnBean inFansReturnBean : mInRoomReturnBean.mList) {
                // The host is the first member with mRole 0. If none is found, -1 is sent as the
                // target id.
                if (inFansReturnBean.mRole == 0) {
                    userId = inFansReturnBean.mId;
                    break;
                }
            }
            if (isEssence == 1) {
                mNoticeUserPresenter.noticeUserCancel(userIdMy, userId);
            } else {
                mNoticeUserPresenter.noticeUser(userIdMy, userId);
            }
        } else if (role == 2) {
            int channelId = mInRoomReturnBean.mChannelId;
            // Same toggle for the room: mNoticeRoom 1 cancels, anything else follows.
            if (mInRoomReturnBean.mNoticeRoom == 1) {
                mNoticeRoomPresenter.noticeRoomCancel(userIdMy, channelId);
            } else {
                mNoticeRoomPresenter.noticeRoom(userIdMy, channelId);
            }
        }
    }

    /**
     * 礼物
     */
    private void initGift() {
        // The result fills mGetRoomGiftsReturnBean, which the gift dialog needs.
        mGetRoomGiftsPresenter.getRoomGifts(userId);
    }

    private void doShareTask() {
        // The share task is only requested while TASK_SHARE is stored as 0.
        if (PreferencesUtils.getInt(this, "TASK_SHARE", 0) == 0) {
            // Named like the other tasks, so the doTask reply stores TASK_SHARE = 1.
            mTaskMask = "fenxiang5";
            mDoTaskPresenter.doTask(PreferencesUtils.getInt(this, "ID"), mTaskMask, 0);
        }
    }

    /**
     * 分享
     */
    private void initShare() {
        // A new share dialog is built on every call. It is shown only if that instance is not
        // already showing.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_sang_share, null);
        mCommonDialogShare = new CommonDialog.Builder(this)
                .view(inflate)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .addViewOnclick(R.id.lly_share_weixin, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isNotInstall(SHARE_MEDIA.WEIXIN, "您还没有安装 微信 呢 ....");
                    }
                })
                .addViewOnclick(R.id.lly_share_pengyouquan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isNotInstall(SHARE_MEDIA.WEIXIN_CIRCLE, "您还没有安装 微信 呢 ....");
                    }
                })
                .addViewOnclick(R.id.lly_share_qq_friends, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isNotInstall(SHARE_MEDIA.QQ, "您还没有安装 QQ 呢 ....");
                    }
                })
                .addViewOnclick(R.id.lly_share_qq_kongjian, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isNotInstall(SHARE_MEDIA.QZONE, "您还没有安装 QQ 呢 ....");
                    }
                })
                .addViewOnclick(R.id.lly_share_weibo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isNotInstall(SHARE_MEDIA.SINA, "您还没有安装 微博 呢 ....");
                    }
                })
                .build();
        if (mCommonDialogShare != null && !mCommonDialogShare.isShowing()) {
            mCommonDialogShare.show();
        }
    }

    private void isNotInstall(SHARE_MEDIA platform, String error) {
        // The dialog closes only when the chosen app is installed. Otherwise it stays open with a
        // toast, so another platform can be picked.
        if (UMShareAPI.get(HouseSangActivity.this).isInstall(HouseSangActivity.this, platform)) {
            mCommonDialogShare.dismiss();
            shareWith(platform);
        } else {
            ToastUtils.showShort(HouseSangActivity.this, error);
        }
    }

    private void shareWith(SHARE_MEDIA platform) {
        UMImage imageLocal = new UMImage(HouseSangActivity.this, R.mipmap.log);
        imageLocal.compressStyle = UMImage.CompressStyle.SCALE;// 大小压缩
        imageLocal.compressStyle = UMImage.CompressStyle.QUALITY;// 质量压缩
        imageLocal.compressFormat = Bitmap.CompressFormat.PNG;

        // The shared link carries the app title, the logo thumbnail and the current room's name in
        // its description.
        UMWeb umWeb = new UMWeb("http://share.example/#team");
        umWeb.setTitle("欢唱汇");
        umWeb.setThumb(imageLocal);
        umWeb.setDescription("我正在《" + mInRoomReturnBean.mChannelName + "》同好友一起K歌喊麦！High到不行，你还在等什么，赶快加入吧！");

        UMImage thumb = new UMImage(HouseSangActivity.this, R.mipmap.log);
        imageLocal.setThumb(thumb);
        new ShareAction(HouseSangActivity.this).setPlatform(platform).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // Marks that the user left for the target app, which onRestart checks on return.
                isSharing = true;
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.showShort(HouseSangActivity.this, "分享成功....");
                // Both this callback and the delayed check in onRestart call doShareTask. The
                // TASK_SHARE preference check inside it decides whether the request is sent.
                doShareTask();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.e("2425", "mThrowable:" + throwable);
                // The share library's error message is shown to the user as is.
                ToastUtils.showShort(HouseSangActivity.this, throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.showShort(HouseSangActivity.this, "分享取消了....");
            }
        }).withMedia(umWeb).share();
    }

    @Override
    public void redPacketAdd(UserRoomCommonBean bean) {
        loadingDismiss();
        ToastUtils.showShort(this, "发红包成功....");
        // The balance is reduced locally by the amount entered in the dialog instead of being
        // fetched again. The two views are null-checked because the send dialog may never have
        // been built.
        mGetRoomGiftsReturnBean.mMoney = mGetRoomGiftsReturnBean.mMoney - mBagMoney;
        if (tv_add_money_total != null) tv_add_money_total.setText("K币余额：" + mGetRoomGiftsReturnBean.mMoney);
        if (mTvSendMoney != null) mTvSendMoney.setText(mGetRoomGiftsReturnBean.mMoney + "");
        // The input state is cleared so the next send dialog starts with the send button disabled.
        mBagMoney = 0;
        mBagNumber = 0;
        isAddMoney = false;
        isAddNumber = false;
    }

    /**
     * 点击礼物赠送=================================================================================================
     */
    private void sendingGift(Object object, String picture, String notes, String giftPicture, int digest) {
        String number = String.valueOf(object);
        ImageView imageView = new ImageView(HouseSangActivity.this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Glide.with throws on an activity that is already destroyed, so the whole banner and
        // effect are skipped once the screen is gone.
        if (!isDestroyed()) {
            // Without a sender picture, the default female icon is shown.
            Glide.with(HouseSangActivity.this).load(TextUtils.isEmpty(picture) ? R.mipmap.icon_female : picture).into(mIvSangGiftFans);
            Glide.with(HouseSangActivity.this).load(giftPicture).into(mIvSangGiftShow);
            mTvSangGiftNotes.setText(notes + "送了");
            mTvSangGiftNumber.setText("×" + digest);
            mRlySangGiftAlert.setVisibility(View.VISIBLE);
            mTvSangGiftNumber.setVisibility(View.VISIBLE);
            // The banner hides itself 7.5 s after the latest gift; a hide still pending from an
            // earlier gift is cancelled first.
            mGiftHandler.removeCallbacksAndMessages(null);
            mGiftHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRlySangGiftAlert.setVisibility(View.GONE);
                    mTvSangGiftNumber.setVisibility(View.GONE);
                }
            }, 7500);
            // The object passed in is turned into a string and used as the GIF source. This
            // request plays the full-screen effect, apart from the banner above.
            Glide.with(HouseSangActivity.this).asGif()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).load(number)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                // Reads Glide's private fields by name (GifDrawable.state, then
                                // frameLoader, then gifDecoder) to reach the decoder's per-frame
                                // delays, which GifDrawable does not expose. Renaming any of these
                                // inside Glide makes this throw. The exception is then only
                                // printed and no removal is posted for this view.
                                Field stateField = GifDrawable.class.getDeclaredField("state");
                                stateField.setAccessible(true);
                                Field frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                                frameLoaderField.setAccessible(true);
                                Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                                gifDecoderField.setAccessible(true);
                                Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                                Object gifDecoder = gifDecoderField.get(frameLoaderField.get(stateField.get(resource)));
                                Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                                getDelayMethod.setAccessible(true);

                                //设置只播放一次
                                resource.setLoopCount(1);

                                //获得总帧数
                                int count = resource.getFrameCount();
                                int delay = 0;
                                // Summing the frame delays gives the length of one play, since the
                                // loop count is set to 1. For example, 3 frames of 100 ms give
                                // 300, and the view is removed after 4300 ms.
                                for (int i = 0; i < count; i++) {
                                    //计算每一帧所需要的时间进行累加
                                    delay += (int) getDelayMethod.invoke(gifDecoder, i);
                                }
                                // The extra 4000 ms keeps the last frame on screen after the
                                // single play before the overlay view is detached.
                                imageView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((ViewGroup) imageView.getParent()).removeView(imageView);
                                    }
                                }, delay + 4000);
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                            // Returning false lets Glide go on and put the drawable into
                            // imageView; true would mean the listener had handled it and nothing
                            // would show.
                            return false;
                        }
                    }).into(imageView);
            // Each gift adds a new ImageView on top of the content; only the delayed runnable in
            // the listener takes it away again.
            imageView.setLayoutParams(layoutParams);
            addContentView(imageView, layoutParams);
        }
    }

    /**
     * Builds a fresh send dialog on every call. The views and the amount and number state are
     * class fields shared with the success callback, so they are rebound and reset here.
     * mListFansAudience and mGetRoomGiftsReturnBean must already be set.
     */
    private void redPacketAdd() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_red_packet_add, null, false);
        //控件
        iv_add_dismiss = (ImageView) view.findViewById(R.id.iv_add_dismiss);
        iv_add_more = (ImageView) view.findViewById(R.id.iv_add_more);
        tv_add_crowed = (TextView) view.findViewById(R.id.tv_add_crowed);
        tv_add_house_number = (TextView) view.findViewById(R.id.tv_add_house_number);
        tv_add_money_consume = (TextView) view.findViewById(R.id.tv_add_money_consume);
        tv_add_money_total = (TextView) view.findViewById(R.id.tv_add_money_total);
        tv_add_operating = (TextView) view.findViewById(R.id.tv_add_operating);
        et_add_money_single = (EditText) view.findViewById(R.id.et_add_money_single);
        et_add_number = (EditText) view.findViewById(R.id.et_add_number);
        et_add_remark = (EditText) view.findViewById(R.id.et_add_remark);
        mBagMoney = 0;
        mBagNumber = 0;
        isAddMoney = false;
        isAddNumber = false;
        tv_add_operating.setSelected(false);
        tv_add_operating.setEnabled(false);
        et_add_money_single.setFocusable(true);
        et_add_money_single.requestFocus();
        et_add_money_single.setFocusableInTouchMode(true);
        //数据
        tv_add_house_number.setText("本房间共" + mListFansAudience.size() + "人");
        tv_add_money_total.setText("K币余额：" + mGetRoomGiftsReturnBean.mMoney);
        //监听
        et_add_money_single.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keywords = et_add_money_single.getText().toString();
                if (!TextUtils.isEmpty(keywords)) {
                    // Zero or a negative value leaves isAddMoney false, and an empty field does
                    // the same; only a positive amount counts.
                    mBagMoney = Integer.parseInt(keywords);
                    if (mBagMoney > 0) {
                        isAddMoney = true;
                        dealOpenShow();
                    } else {
                        isAddMoney = false;
                        dealOpenShow();
                    }
                } else {
                    isAddMoney = false;
                    dealOpenShow();
                }
            }
        });
        et_add_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keywords = et_add_number.getText().toString();
                if (!TextUtils.isEmpty(keywords)) {
                    // Same rule as for the amount: only a positive count sets isAddNumber.
                    mBagNumber = Integer.parseInt(keywords);
                    if (mBagNumber > 0) {
                        isAddNumber = true;
                        dealOpenShow();
                    } else {
                        isAddNumber = false;
                        dealOpenShow();
                    }
                } else {
                    isAddNumber = false;
                    dealOpenShow();
                }
            }
        });
        iv_add_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialogBagAdd.dismiss();
            }
        });
        iv_add_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redPacketTip();
            }
        });
        tv_add_operating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request goes out; the result only arrives through
                // the redPacketAdd(bean) callback.
                mCommonDialogBagAdd.dismiss();
                String remark = et_add_remark.getText().toString();
                // An empty remark is replaced by the default greeting before sending.
                if (TextUtils.isEmpty(remark)) remark = "恭喜发财，大吉大利";
                mRedPacketPresenter.redPacketAdd(userId, mChannelId, mBagMoney, mBagNumber, remark);
            }
        });
        // All four red-packet dialogs use the same style, centring and 310 by 472 dp size, and
        // close on an outside touch.
        mCommonDialogBagAdd = new CommonDialog.Builder(this)
                .view(view).style(R.style.MyDialog).cancelTouchout(true)
                .setGravity(Gravity.CENTER).widthDimenRes(R.dimen.dp_310).heightDimenRes(R.dimen.dp_472).build();
        mCommonDialogBagAdd.show();
    }

    /**
     * The send button is enabled only when both the amount and the count are positive. Otherwise
     * the cost shows "0.00".
     */
    private void dealOpenShow() {
        if (isAddMoney && isAddNumber) {
            tv_add_operating.setSelected(true);
            tv_add_operating.setEnabled(true);
            tv_add_money_consume.setText(mBagMoney + "");
        } else {
            tv_add_operating.setSelected(false);
            tv_add_operating.setEnabled(false);
            tv_add_money_consume.setText("0.00");
        }
    }

    private void redPacketTip() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_red_packet_tip, null, false);
        //控件
        iv_tip_dismiss = (ImageView) view.findViewById(R.id.iv_tip_dismiss);
        tv_bag_see = (TextView) view.findViewById(R.id.tv_bag_see);
        iv_tip_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialogBagTip.dismiss();
            }
        });
        tv_bag_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialogBagTip.dismiss();
            }
        });
        mCommonDialogBagTip = new CommonDialog.Builder(this)
                .view(view).style(R.style.MyDialog).cancelTouchout(true)
                .setGravity(Gravity.CENTER).widthDimenRes(R.dimen.dp_310).heightDimenRes(R.dimen.dp_472).build();
        mCommonDialogBagTip.show();
    }

    /**
     * Grab dialogs can stack when several red packets arrive. Each is appended to vector, and
     * index is meant to point at the topmost one, which is the one shown and closed.
     */
    private void redPacketOpen(final int id, final String name, final String picture, final String remark) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_red_packet_open, null, false);
        //控件
        iv_open_dismiss = (ImageView) view.findViewById(R.id.iv_open_dismiss);
        tv_open_name = (TextView) view.findViewById(R.id.tv_open_name);
        tv_open_remark = (TextView) view.findViewById(R.id.tv_open_remark);
        iv_open_head = (CircleImageView) view.findViewById(R.id.iv_open_head);
        iv_open_operating = (CircleImageView) view.findViewById(R.id.iv_open_operating);
        //数据监听
        if (!isDestroyed()) {
            Glide.with(HouseSangActivity.this).load(picture)
                    .placeholder(R.mipmap.morenfangjiantupian)
                    .error(R.mipmap.jiazaishibai)
                    .into(iv_open_head);
        }
        tv_open_name.setText(name);
        tv_open_remark.setText(remark);
        iv_open_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This closes the dialog at index, not necessarily the one that owns this button.
                vector.get(index).dismiss();
            }
        });
        iv_open_operating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vector.get(index).dismiss();
                // The grabbing user and the packet id are kept so the grab result can be matched
                // to this click.
                userIdOpen = userId;
                idOpen = id;
                mRedPacketPresenter.redPacketGrap(userId, id);
            }
        });
        mCommonDialogBagOpen = new CommonDialog.Builder(this)
                .view(view).style(R.style.MyDialog).cancelTouchout(true)
                .setGravity(Gravity.CENTER).widthDimenRes(R.dimen.dp_310).heightDimenRes(R.dimen.dp_472).build();
        vector.add(mCommonDialogBagOpen);
        //显示
        index++;
        vector.get(index).show();
        // On dismiss, the entry at index is removed and index steps back, so the previous dialog
        // becomes the top again.
        vector.get(index).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
                vector.remove(index);
                index--;
            }
        });
    }

    /**
     * Shows the details of one red packet: its sender, its remark, what this user got, and the
     * list of everyone who grabbed one.
     */
    private void redPacketViewed(RedPacketReturnBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_red_packet_view, null, false);
        //控件
        iv_view_dismiss = (ImageView) view.findViewById(R.id.iv_view_dismiss);
        iv_view_head = (CircleImageView) view.findViewById(R.id.iv_view_head);
        tv_view_whose = (TextView) view.findViewById(R.id.tv_view_whose);
        tv_view_remark = (TextView) view.findViewById(R.id.tv_view_remark);
        tv_view_money = (TextView) view.findViewById(R.id.tv_view_money);
        tv_view_left = (TextView) view.findViewById(R.id.tv_view_left);
        rc_view_view = (RecyclerView) view.findViewById(R.id.rc_view_view);
        //数据
        if (!isDestroyed()) {
            Glide.with(HouseSangActivity.this).load(bean.mPicture)
                    .placeholder(R.mipmap.morenfangjiantupian)
                    .error(R.mipmap.jiazaishibai)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iv_view_head);
        }
        tv_view_whose.setText(bean.mName + "的红包");
        tv_view_remark.setText(bean.mRemark);
        // The amount shown is that of the last entry whose user id equals userId. It is 0 if this
        // user got nothing or the list is null or empty.
        int tvMoney = 0;
        if (bean.mRedPacketOutList != null && bean.mRedPacketOutList.size() > 0) {
            for (RedPacketItemBean redPacketItemBean : bean.mRedPacketOutList) {
                if (redPacketItemBean.mUserId == userId) {
                    tvMoney = redPacketItemBean.mAmount;
                }
            }
        }
        tv_view_money.setText(tvMoney + "");
        // For example, a total of 5, an amount of 100 and a stock of 2 read as 5 packets worth 100
        // K coins, with 2 not yet taken.
        tv_view_left.setText(bean.mTotal + "个红包" + bean.mAmount + "K币，还有" + bean.mStock + "个未被领取");
        // mRedPacketItemBeanList must already exist. It is cleared and refilled in place, and a
        // new adapter is bound to it each time.
        mRedPacketItemBeanList.clear();
        if (bean.mRedPacketOutList != null && bean.mRedPacketOutList.size() > 0)
            mRedPacketItemBeanList.addAll(bean.mRedPacketOutList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HouseSangActivity.this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rc_view_view.setLayoutManager(linearLayoutManager);
        mRedPacketItemAdapter = new RedPacketItemAdapter(HouseSangActivity.this, mRedPacketItemBeanList);
        rc_view_view.setAdapter(mRedPacketItemAdapter);
        //监听
        iv_view_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialogBagView.dismiss();
            }
        });
        mCommonDialogBagView = new CommonDialog.Builder(this)
                .view(view).style(R.style.MyDialog).cancelTouchout(true)
                .setGravity(Gravity.CENTER).widthDimenRes(R.dimen.dp_310).heightDimenRes(R.dimen.dp_472).build();
        mCommonDialogBagView.show();
    }

    @Override
    public void redPacketGrap(UserRoomCommonBean data) {
        // A successful grab immediately asks for the packet's details, using the ids stored when
        // the packet was opened.
        mRedPacketPresenter.redPacketView(userIdOpen, idOpen);
    }

    @Override
    public void redPacketView(RedPacketReturnBean data) {
        loadingDismiss();
        redPacketViewed(data);
    }

    @Override
    public void taskList(TaskReturnBean data) {
        loadingDismiss();
        // A clone is stored, so later edits to mTaskReturnBean don't touch the bean that was
        // delivered.
        mTaskReturnBean = data.clone();
        initTaskEvery();
    }

    @Override
    public void sendGift(SendGiftReturnBean data) {
        loadingDismiss();
        ToastUtils.showShort(this, "发送礼物成功....");
        //每日任务赠送礼物的数量
        int mGiftSendNum = PreferencesUtils.getInt(this, "TASK_GIFTS", 0);
        Log.e("2425", "before==sendGift: mGiftSendNum=" + mGiftSendNum);
        // The daily gift count stops at 4 and is never raised past it. Reaching 4 reports the
        // "songli3" task, and every later successful send also reports it, because the stored
        // count stays at 4.
        if (mGiftSendNum < 4) {
            ++mGiftSendNum;
            PreferencesUtils.putInt(this, "TASK_GIFTS", mGiftSendNum);
        }
        Log.e("2425", "after==sendGift: mGiftSendNum=" + mGiftSendNum);
        if (mGiftSendNum == 4) {
            mTaskMask = "songli3";
            //发送礼物
            mDoTaskPresenter.doTask(userId, mTaskMask, 0);
        }

        sendingGift(data.mProductGif, data.mUserPicture, data.mUserName, data.mGiftPicture, data.mGiftNum);
        // mNumed records how the selected gift was paid. A value of -1 takes the gift's price off
        // the room coin balance, 1 uses up one owned gift, and any other value changes neither.
        if (mNumed == -1) {
            //礼物金币
            mGetRoomGiftsReturnBean.mMoney = mGetRoomGiftsReturnBean.mMoney - mGiftSendReturnBeaned.mPrice;
        } else if (mNumed == 1) {
            // mPositionGift must still point at the sent gift here. It is reset to -1 only after
            // the list has been updated, so moving the reset earlier would index with -1.
            mListGift.get(mPositionGift).mNum = mListGift.get(mPositionGift).mNum - 1;
        }
        mListGift.get(mPositionGift).isSelected = false;
        mHouseGiftSendAdapter.notifyDataSetChanged();
        // Both fields go back to their "nothing selected" values (-1 position, 0 payment mode) so
        // a later callback can't act on a stale selection.
        mPositionGift = -1;
        mNumed = 0;
    }

    @Override
    public void getMarriage(GetMarriageReturnBean data) {
        loadingDismiss();
        // A status of 0 opens the proposal screen and any other status opens the result screen.
        // Both receive the bean under the same extra key.
        if (data.mStatus == 0) {
            Intent intentWooer = new Intent(this, WooerActivity.class);
            intentWooer.putExtra("GetMarriageReturnBean", data);
            startActivity(intentWooer);
        } else {
            Intent intentLoveResult = new Intent(this, LoveResultActivity.class);
            intentLoveResult.putExtra("GetMarriageReturnBean", data);
            startActivity(intentLoveResult);
        }
    }

    @Override
    public void activityRecharge(ActivityRechargeReturnBean data) {
        loadingDismiss();
        // payType 2 goes to wechatPay and 3 goes to zhifubaoPay. Any other value starts no
        // payment, though the loading indicator is still dismissed.
        if (payType == 2) {
            wechatPay(data);
        } else if (payType == 3) {
            zhifubaoPay(data);
        }
    }

    @Override
    public void activityIndex(List<ActivityIndexReturnBean> data) {
        loadingDismiss();
        // Results are appended to mListBuyFirst, which is not cleared here, so repeated calls add
        // to the entries already held.
        mListBuyFirst.addAll(data);
        buyingFirst();
        // The flag is cleared only after buyingFirst() has run, so that call still sees it as
        // true.
        isFirstBuy = false;
    }

    @Override
    public void updateRoomUserCnt(UserRoomCommonBean data) {
        // Only the loading indicator is closed. The response carries nothing this screen uses.
        loadingDismiss();
        Log.e("2425", "updateRoomUserCnt: ");
    }

    @Override
    public void upRoomHostSong(UserRoomCommonBean data) {
        loadingDismiss();
        Log.e("2425", "upRoomHostSong: ");
    }

    @Override
    public void doTask(UserRoomCommonBean data) {
        loadingDismiss();
        // mTaskMask names the task that the pending doTask call reported. It is cleared at the end
        // so the next response isn't matched to this task.
        if (!TextUtils.isEmpty(mTaskMask)) {
            if (mTaskMask.equals("fenxiang5")) {
                //已分享
                PreferencesUtils.putInt(this, "TASK_SHARE", 1);
            }
            if (mTaskMask.equals("zaixian6")) {
                // When mGetGift is -1 the whole task list is reloaded from the server. Otherwise
                // only row 5 is marked done locally, and mGetGift goes back to -1.
                if (mGetGift == -1) {
                    mTaskListPresenter.taskList(userId);
                } else {
                    mListTask.get(5).mStatus = 1;
                    mTaskEverydayAdapter.notifyItemChanged(5);
                    mGetGift = -1;
                }
            }
            //清空任务的标记
            mTaskMask = "";
        }
    }

    @Override
    public void finishTask(FinishTaskReturnBean data) {
        loadingDismiss();
        ToastUtils.showShort(this, "领取成功....");
        // Row 3 takes its experience value from the server. Every other row, including 5, counts
        // one more claim. All rows take the server's status.
        if (mTaskPosition == 5) {
            mListTask.get(mTaskPosition).mReceivedNum = mListTask.get(mTaskPosition).mReceivedNum + 1;
        } else if (mTaskPosition == 3) {
            mListTask.get(mTaskPosition).mExperience = data.mExperience;
        } else {
            mListTask.get(mTaskPosition).mReceivedNum = mListTask.get(mTaskPosition).mReceivedNum + 1;
        }
        mListTask.get(mTaskPosition).mStatus = data.mStatus;

        mTaskEverydayAdapter.notifyItemChanged(mTaskPosition);
    }

    @Override
    public void addSongTime(AddSongTimeReturnBean data) {
        loadingDismiss();
    }

    private void initMore() {
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_house_sang_more, null);
        final EasyPopup mPopup = new EasyPopup(this)
                .setContentView(view)
                .setWidth(ScreenUtil.dp2px(this, 200))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDrawable(new ColorDrawable(0))
                .createPopup();
        mRcViewPop = (RecyclerView) view.findViewById(R.id.rc_view_pop);
        mProgressbarVoice = (BubbleSeekBar) view.findViewById(R.id.progressbar_voice);
        mProgressbarAccompany = (BubbleSeekBar) view.findViewById(R.id.progressbar_accompany);
        mTvVoiceMen = (TextView) view.findViewById(R.id.tv_voice_men);
        mTvVoiceOldMen = (TextView) view.findViewById(R.id.tv_voice_old_men);
        mTvVoiceYoungMen = (TextView) view.findViewById(R.id.tv_voice_young_men);
        mTvVoiceYoungWomen = (TextView) view.findViewById(R.id.tv_voice_young_women);
        mTvVoicePigMen = (TextView) view.findViewById(R.id.tv_voice_pig_men);
        mTvVoiceGhostMen = (TextView) view.findViewById(R.id.tv_voice_ghost_men);
        mTvVoiceHulkMen = (TextView) view.findViewById(R.id.tv_voice_hulk_men);
        mTvVoice = (TextView) view.findViewById(R.id.tv_voice);
        mTvPopular = (TextView) view.findViewById(R.id.tv_popular);
        mTvRb = (TextView) view.findViewById(R.id.tv_rb);
        mTvRock = (TextView) view.findViewById(R.id.tv_rock);
        mTvHipHop = (TextView) view.findViewById(R.id.tv_hip_hop);
        mTvConcert = (TextView) view.findViewById(R.id.tv_concert);
        mTvKtv = (TextView) view.findViewById(R.id.tv_ktv);
        mTvRecording = (TextView) view.findViewById(R.id.tv_recording);

        GridLayoutManager gridLayoutManagerPop = new GridLayoutManager(this, 3);
        mRcViewPop.setLayoutManager(gridLayoutManagerPop);
        mHouseSangMoreTaskAdapter = new HouseSangMoreTaskAdapter(this, mListPop);
        // Each subtracted product is truncated to int before the subtraction. The difference is
        // then truncated and divided by 6 with integer division, so remainders are dropped. For
        // example, values of 180, 16 and 50 px give 180 − 32 − 150 = −2, and −2 / 6 gives 0.
        int dimens = (int) (getResources().getDimension(R.dimen.dp_180)
                - (int) (getResources().getDimension(R.dimen.dp_16) * 2)
                - (int) (getResources().getDimension(R.dimen.dp_50) * 3))
                / 6;
        mRcViewPop.addItemDecoration(new SpaceItemDecorationLeft(dimens, 3));
        mRcViewPop.addItemDecoration(new SpaceItemDecorationTop(ScreenUtil.dp2px(this, 6)));
        mRcViewPop.setAdapter(mHouseSangMoreTaskAdapter);
        mHouseSangMoreTaskAdapter.setOnLoadDataListener(new HouseSangMoreTaskAdapter.OnLoadDataListener() {
            @Override
            public void load(int position) {
                // Only positions 0 to 2 have an action, and each one closes the popup. A tap on
                // any other position does nothing and leaves the popup open.
                if (position == 0) {
                    goIntoTask();
                    mPopup.dismiss();
                } else if (position == 1) {
                    goToMarriage();
                    mPopup.dismiss();
                } else if (position == 2) {
                    goToRandomHuman();
                    mPopup.dismiss();
                }
            }
        });

        // The popup is rebuilt every time it opens. The current indices are applied first, so it
        // shows the last voice and accompaniment choices before any click is handled.
        initVoice(voiceIndex);
        mTvVoiceMen.setOnClickListener(this);
        mTvVoiceOldMen.setOnClickListener(this);
        mTvVoiceYoungMen.setOnClickListener(this);
        mTvVoiceYoungWomen.setOnClickListener(this);
        mTvVoicePigMen.setOnClickListener(this);
        mTvVoiceGhostMen.setOnClickListener(this);
        mTvVoiceHulkMen.setOnClickListener(this);
        initMusical(musicIndex);
        mTvVoice.setOnClickListener(this);
        mTvPopular.setOnClickListener(this);
        mTvRb.setOnClickListener(this);
        mTvRock.setOnClickListener(this);
        mTvHipHop.setOnClickListener(this);
        mTvConcert.setOnClickListener(this);
        mTvKtv.setOnClickListener(this);
        mTvRecording.setOnClickListener(this);

        // The stored level is set before the listener is attached, so restoring the value doesn't
        // run the listener.
        mProgressbarAccompany.setProgress(accompanyProgress);
        mProgressbarAccompany.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                super.onProgressChanged(bubbleSeekBar, progress, progressFloat, fromUser);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                super.getProgressOnActionUp(bubbleSeekBar, progress, progressFloat);
                // Volume is applied only when the finger lifts, not on every drag step. The level
                // is kept so the next popup opens at the same position.
                accompanyProgress = progress;
                adjustAudioVolume(accompanyProgress);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                super.getProgressOnFinally(bubbleSeekBar, progress, progressFloat, fromUser);
            }
        });
        mProgressbarVoice.setProgress(voiceProgress);
        mProgressbarVoice.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {
                voiceProgress = i;
                // The voice level is multiplied by 4 and used for both arguments, so progress 100
                // becomes setVoiceVolume(400, 400). Accompaniment is passed through unscaled.
                setVoiceVolume(voiceProgress * 4, voiceProgress * 4);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
            }
        });
        // The popup is shown only after every view and listener has been wired.
        mPopup.showAtAnchorView(mRlyActivityHouseSang, 2, 2);
    }

    private void goToDress() {
        Intent intent = new Intent(this, DressActivity.class);
        startActivity(intent);
    }

    private void goToMarriage() {
        // The marriage request uses the user id stored under "ID" in preferences.
        mGetMarriagePresenter.getMarriage(PreferencesUtils.getInt(this, "ID"));
    }

    private void goToRandomHuman() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_random_human, null);
        mIvRandomHead = (ImageView) view.findViewById(R.id.iv_random_head);
        mIvRandomDismiss = (ImageView) view.findViewById(R.id.iv_random_dismiss);
        mTvRandomName = (TextView) view.findViewById(R.id.tv_random_name);
        mTvRandomOperating = (TextView) view.findViewById(R.id.tv_random_operating);
        mTvRandomSing = (TextView) view.findViewById(R.id.tv_random_sing);
        mTvRandomCancel = (TextView) view.findViewById(R.id.tv_random_cancel);
        mCommonDialogRandomHuman = new CommonDialog.Builder(this)
                .view(view)
                .cancelTouchout(true)
                .style(R.style.MyDialog)
                .setGravity(Gravity.CENTER)
                .widthDimenRes(R.dimen.dp_246)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .addViewOnclick(R.id.iv_random_dismiss, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogRandomHuman.dismiss();
                    }
                }).addViewOnclick(R.id.tv_random_operating, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //如果要随机抽人  房间人数大于 0
                        if (mListFansAudience.size() > 0) {
                            // When the current user's role is 1, only role-2 entries can be
                            // picked. When it is 0, online role-1 entries can also be picked. Any
                            // other role shows no toast and picks nobody.
                            if (mInRoomReturnBean.mRole == 1) {
                                //判断房间里是否有可以抽的 观众
                                boolean audience = false;
                                for (int i = 0; i < mListFansAudience.size(); i++) {
                                    if (mListFansAudience.get(i).mRole == 2) {
                                        audience = true;
                                    }
                                }
                                if (audience) {
                                    selectedPerson();
                                } else {
                                    ToastUtils.showShort(HouseSangActivity.this, "房间里 没有可以随机选的 人员....");
                                }
                            } else if (mInRoomReturnBean.mRole == 0) {
                                boolean audience = false;
                                for (int i = 0; i < mListFansAudience.size(); i++) {
                                    if ((mListFansAudience.get(i).mRole == 2 || (mListFansAudience.get(i).mRole == 1 && mListFansAudience.get(i).mOnline))) {
                                        audience = true;
                                    }
                                }
                                if (audience) {
                                    selectedPerson();
                                } else {
                                    ToastUtils.showShort(HouseSangActivity.this, "房间里 没有可以随机选的 人员....");
                                }
                            }
                        } else {
                            ToastUtils.showShort(HouseSangActivity.this, "房间里 没有可以随机选的 人员....");
                        }
                    }
                }).addViewOnclick(R.id.tv_random_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel puts the dialog back to its first state: the name is hidden, the
                        // sing and cancel buttons are removed, and the pick button is shown again.
                        mTvRandomName.setVisibility(View.INVISIBLE);
                        mTvRandomSing.setVisibility(View.GONE);
                        mTvRandomCancel.setVisibility(View.GONE);
                        mTvRandomOperating.setVisibility(View.VISIBLE);
                    }
                }).addViewOnclick(R.id.tv_random_sing, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The queue update sends the pick held in mManagerUserId and
                        // mManagerInFansReturnBean, turned into a string and into JSON.
                        updateQueueEx(mManagerUserId + "", ConverUtil.objectToJson(mManagerInFansReturnBean));
                    }
                }).build();
        mCommonDialogRandomHuman.show();
    }

    /**
     * Shows the result controls and picks a random audience member. mListFansAudience must be
     * non-empty, since nextInt throws on a size of 0.
     */
    private void selectedPerson() {
        mTvRandomName.setVisibility(View.VISIBLE);
        mTvRandomSing.setVisibility(View.VISIBLE);
        mTvRandomCancel.setVisibility(View.VISIBLE);
        mTvRandomOperating.setVisibility(View.GONE);

        //随机选择
        Random rand = new Random();
        int size = mListFansAudience.size();
        int randNum = rand.nextInt(size);
        InFansReturnBean inFansReturnBean = mListFansAudience.get(randNum);
        // The caller's own role limits the pick. Role 0 redraws until the user's role is not 0,
        // and role 1 until it is neither 0 nor 1. The list must hold such a user for the loop to
        // end. Any other role assigns nothing and leaves the name text unchanged.
        int mRole1 = mInRoomReturnBean.mRole;
        if (mRole1 == 0) {
            // draw again until the picked user's role is not 0
            while (inFansReturnBean.mRole == 0) {
                int randNum1 = rand.nextInt(size);
                inFansReturnBean = mListFansAudience.get(randNum1);
            }
            mManagerUserId = inFansReturnBean.mId;
            mManagerInFansReturnBean = inFansReturnBean.clone();
            mTvRandomName.setText(inFansReturnBean.mName);
        } else if (mRole1 == 1) {
            // draw again until the picked user's role is neither 0 nor 1
            while (inFansReturnBean.mRole == 0 || inFansReturnBean.mRole == 1) {
                int randNum1 = rand.nextInt(size);
                inFansReturnBean = mListFansAudience.get(randNum1);
            }
            mManagerUserId = inFansReturnBean.mId;
            mManagerInFansReturnBean = inFansReturnBean.clone();
            mTvRandomName.setText(inFansReturnBean.mName);
        }
    }

    /**
     * Index 1..7 selects voice changer index - 1 and marks exactly one matching TextView. Other
     * values change only voiceIndex.
     */
    private void initVoice(int index) {
        voiceIndex = index;
        if (index == 1) {
            mRtcEngine.setLocalVoiceChanger(0);
            mTvVoiceMen.setSelected(true);
            mTvVoiceOldMen.setSelected(false);
            mTvVoiceYoungMen.setSelected(false);
            mTvVoiceYoungWomen.setSelected(false);
            mTvVoicePigMen.setSelected(false);
            mTvVoiceGhostMen.setSelected(false);
            mTvVoiceHulkMen.setSelected(false);
        } else if (index == 2) {
            mRtcEngine.setLocalVoiceChanger(1);
            mTvVoiceMen.setSelected(false);
            mTvVoiceOldMen.setSelected(true);
            mTvVoiceYoungMen.setSelected(false);
            mTvVoiceYoungWomen.setSelected(false);
            mTvVoicePigMen.setSelected(false);
            mTvVoiceGhostMen.setSelected(false);
            mTvVoiceHulkMen.setSelected(false);
        } else if (index == 3) {
            mRtcEngine.setLocalVoiceChanger(2);
            mTvVoiceMen.setSelected(false);
            mTvVoiceOldMen.setSelected(false);
            mTvVoiceYoungMen.setSelected(true);
            mTvVoiceYoungWomen.setSelected(false);
            mTvVoicePigMen.setSelected(false);
            mTvVoiceGhostMen.setSelected(false);
            mTvVoiceHulkMen.setSelected(false);
        } else if (index == 4) {
            mRtcEngine.setLocalVoiceChanger(3);
            mTvVoiceMen.setSelected(false);
            mTvVoiceOldMen.setSelected(false);
            mTvVoiceYoungMen.setSelected(false);
            mTvVoiceYoungWomen.setSelected(true);
            mTvVoicePigMen.setSelected(false);
            mTvVoiceGhostMen.setSelected(false);
            mTvVoiceHulkMen.setSelected(false);
        } else if (index == 5) {
            mRtcEngine.setLocalVoiceChanger(4);
            mTvVoiceMen.setSelected(false);
            mTvVoiceOldMen.setSelected(false);
            mTvVoiceYoungMen.setSelected(false);
            mTvVoiceYoungWomen.setSelected(false);
            mTvVoicePigMen.setSelected(true);
            mTvVoiceGhostMen.setSelected(false);
            mTvVoiceHulkMen.setSelected(false);
        } else if (index == 6) {
            mRtcEngine.setLocalVoiceChanger(5);
            mTvVoiceMen.setSelected(false);
            mTvVoiceOldMen.setSelected(false);
            mTvVoiceYoungMen.setSelected(false);
            mTvVoiceYoungWomen.setSelected(false);
            mTvVoicePigMen.setSelected(false);
            mTvVoiceGhostMen.setSelected(true);
            mTvVoiceHulkMen.setSelected(false);
        } else if (index == 7) {
            mRtcEngine.setLocalVoiceChanger(6);
            mTvVoiceMen.setSelected(false);
            mTvVoiceOldMen.setSelected(false);
            mTvVoiceYoungMen.setSelected(false);
            mTvVoiceYoungWomen.setSelected(false);
            mTvVoicePigMen.setSelected(false);
            mTvVoiceGhostMen.setSelected(false);
            mTvVoiceHulkMen.setSelected(true);
        }
    }

    /**
     * Index 1..8 selects reverb preset index - 1 and marks exactly one matching TextView. Other
     * values change only musicIndex.
     */
    private void initMusical(int index) {
        musicIndex = index;
        if (index == 1) {
            mRtcEngine.setLocalVoiceReverbPreset(0);
            mTvVoice.setSelected(true);
            mTvPopular.setSelected(false);
            mTvRb.setSelected(false);
            mTvRock.setSelected(false);
            mTvHipHop.setSelected(false);
            mTvConcert.setSelected(false);
            mTvKtv.setSelected(false);
            mTvRecording.setSelected(false);
        } else if (index == 2) {
            mRtcEngine.setLocalVoiceReverbPreset(1);
            mTvVoice.setSelected(false);
            mTvPopular.setSelected(true);
            mTvRb.setSelected(false);
            mTvRock.setSelected(false);
            mTvHipHop.setSelected(false);
            mTvConcert.setSelected(false);
            mTvKtv.setSelected(false);
            mTvRecording.setSelected(false);
        } else if (index == 3) {
            mRtcEngine.setLocalVoiceReverbPreset(2);
            mTvVoice.setSelected(false);
            mTvPopular.setSelected(false);
            mTvRb.setSelected(true);
            mTvRock.setSelected(false);
            mTvHipHop.setSelected(false);
            mTvConcert.setSelected(false);
            mTvKtv.setSelected(false);
            mTvRecording.setSelected(false);
        } else if (index == 4) {
            mRtcEngine.setLocalVoiceReverbPreset(3);
            mTvVoice.setSelected(false);
            mTvPopular.setSelected(false);
            mTvRb.setSelected(false);
            mTvRock.setSelected(true);
            mTvHipHop.setSelected(false);
            mTvConcert.setSelected(false);
            mTvKtv.setSelected(false);
            mTvRecording.setSelected(false);
        } else if (index == 5) {
            mRtcEngine.setLocalVoiceReverbPreset(4);
            mTvVoice.setSelected(false);
            mTvPopular.setSelected(false);
            mTvRb.setSelected(false);
            mTvRock.setSelected(false);
            mTvHipHop.setSelected(true);
            mTvConcert.setSelected(false);
            mTvKtv.setSelected(false);
            mTvRecording.setSelected(false);
        } else if (index == 6) {
            mRtcEngine.setLocalVoiceReverbPreset(5);
            mTvVoice.setSelected(false);
            mTvPopular.setSelected(false);
            mTvRb.setSelected(false);
            mTvRock.setSelected(false);
            mTvHipHop.setSelected(false);
            mTvConcert.setSelected(true);
            mTvKtv.setSelected(false);
            mTvRecording.setSelected(false);
        } else if (index == 7) {
            mRtcEngine.setLocalVoiceReverbPreset(6);
            mTvVoice.setSelected(false);
            mTvPopular.setSelected(false);
            mTvRb.setSelected(false);
            mTvRock.setSelected(false);
            mTvHipHop.setSelected(false);
            mTvConcert.setSelected(false);
            mTvKtv.setSelected(true);
            mTvRecording.setSelected(false);
        } else if (index == 8) {
            mRtcEngine.setLocalVoiceReverbPreset(7);
            mTvVoice.setSelected(false);
            mTvPopular.setSelected(false);
            mTvRb.setSelected(false);
            mTvRock.setSelected(false);
            mTvHipHop.setSelected(false);
            mTvConcert.setSelected(false);
            mTvKtv.setSelected(false);
            mTvRecording.setSelected(true);
        }
    }

    /**
     * Stores the carried-over online time and stamps now as the start of the next interval, so
     * goIntoTask only counts time after this call.
     */
    private void setTimeDistance(long time) {
        String sysTime = sdfDate.format(new Date(PreferencesUtils.getLong(this, "TASK_ONLINE_LAST_TIME")));
        String currentTime = sdfDate.format(Calendar.getInstance().getTime());

        // The stored time is reset to 0 when the last stamp falls on a different day than today.
        if (!sysTime.equals(currentTime)) {
            PreferencesUtils.putLong(this, "TASK_ONLINE", 0);
        } else
            PreferencesUtils.putLong(this, "TASK_ONLINE", time);
        PreferencesUtils.putLong(this, "TASK_ONLINE_LAST_TIME", System.currentTimeMillis());
    }

    //每日任务
    private void goIntoTask() {
        // Folds the time since the last stamp into the stored online time, then reports whole
        // 10-minute blocks. For example, a stamp 25 min ago plus 7 min stored gives 1,920,000 ms,
        // so total = 1920 s, minute = 3 blocks, timeMinute = 30, and 120,000 ms (2 min) is carried
        // over by setTimeDistance.
        long longLast = PreferencesUtils.getLong(this, "TASK_ONLINE_LAST_TIME");
        long longOnline = PreferencesUtils.getLong(this, "TASK_ONLINE");
        long curTime = System.currentTimeMillis();
        if (longLast <= 0)
            longLast = curTime;
        long totalTime = curTime - longLast + longOnline;
        int total = (int) (totalTime / 1000);
        int minute = total / 600;
        // With less than one full block nothing is reported and only the task list is fetched.
        if (minute > 0) {
            int timeMinute = minute * 10;
            long times = totalTime - timeMinute * 60 * 1000;
            setTimeDistance(times);
            // -1 marks this automatic online report; the adapter's onLine path sets 1 instead.
            mGetGift = -1;
            mTaskMask = "zaixian6";
            mDoTaskPresenter.doTask(userId, mTaskMask, timeMinute);
        } else
            mTaskListPresenter.taskList(userId);
    }

    private void initTaskEvery() {
        LayoutInflater factory = LayoutInflater.from(this);
        View view = factory.inflate(R.layout.dialog_task_everyday, null);

        mTvTaskGradeNumber = view.findViewById(R.id.tv_task_grade_number);
        mTvTaskCurrentGrade = view.findViewById(R.id.tv_task_current_grade);
        mTvTaskTotalGrade = view.findViewById(R.id.tv_task_total_grade);
        mTvTaskAll = view.findViewById(R.id.tv_task_all);
        mProgressbarTaskCurrent = view.findViewById(R.id.progressbar_task_current);

        HeadVipLevelUtils.newInstance().showLevel(mTaskReturnBean.mLevel, mTvTaskGradeNumber);
        mTvTaskCurrentGrade.setText("LV" + mTaskReturnBean.mLevel);
        mTvTaskTotalGrade.setText("LV" + mTaskReturnBean.mNextLevel);
        mTvTaskAll.setText(mTaskReturnBean.mExperience + "/" + mTaskReturnBean.mNextExperience);
        // Integer percentage, so mNextExperience must be non-zero; e.g. 45 * 100 / 120 = 37.
        int progress = mTaskReturnBean.mExperience * 100 / mTaskReturnBean.mNextExperience;
        setProgressText(progress);

        // The adapter holds mListTask itself, so the list is refilled in place rather than
        // replaced; it must already exist.
        mListTask.clear();
        mListTask.addAll(mTaskReturnBean.mList);

        mRcViewTask = view.findViewById(R.id.rc_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRcViewTask.setLayoutManager(manager);
        mTaskEverydayAdapter = new TaskEverydayAdapter(this, mListTask);
        mRcViewTask.setAdapter(mTaskEverydayAdapter);
        mTaskEverydayAdapter.setOnGetTaskListener(new TaskEverydayAdapter.OnGetTaskListener() {
            @Override
            public void onLine(int position) {
                setTimeDistance(0);
                mGetGift = 1;
                mTaskMask = "zaixian6";
                mDoTaskPresenter.doTask(userId, mTaskMask, 10);
            }

            @Override
            public void getGift(int position) {
                mTaskPosition = position;
                // mTaskPosition is kept so the finish callback knows which row it applies to.
                mFinishTaskPresenter.finishTask(userId, mListTask.get(position).mMark);
            }
        });

        mCommonDialogTask = new CommonDialog.Builder(this)
                .view(view)
                .style(R.style.MyDialog)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .cancelTouchout(true)
                .setGravity(Gravity.BOTTOM)
                .build();
        mCommonDialogTask.show();
    }

    /**
     * Slides the current-level label along a 172dp track in step with the bar.
     */
    private void setProgressText(int progress) {
        mProgressbarTaskCurrent.setProgress(progress);
        // Reads the value back from the bar, so a percentage outside the bar's range is clamped
        // first; e.g. 37 gives a margin of 0.37 * 172dp in pixels.
        float process = mProgressbarTaskCurrent.getProgress() / 100.0f;
        int ml = (int) (process * ScreenUtil.dp2px(this, 172));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(this, 16));
        params.leftMargin = ml;
        mTvTaskCurrentGrade.setLayoutParams(params);

        // The bar is display-only and takes no touch or focus.
        mProgressbarTaskCurrent.setClickable(false);
        mProgressbarTaskCurrent.setEnabled(false);
        mProgressbarTaskCurrent.setSelected(false);
        mProgressbarTaskCurrent.setFocusable(false);
    }

    private void audioManager(String path) {
        // A cycle of -1 repeats the file until stopAudioMixing, which is why the MediaPlayer's
        // completion stops the mixing.
        mRtcEngine.startAudioMixing(path, false, false, -1);
    }

    private void adjustAudioVolume(int volume) {
        mRtcEngine.adjustAudioMixingVolume(volume);
    }

    /**
     * Stops any running song first, then starts the new one only when mPlayStatus is -1; an empty
     * url takes the other path instead.
     */
    private void initSong(String lrcContent, String url) {
        isSanger = 1;
        // Setting mPlayStatus to -1 here is what lets the url branch below start the new song.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayStatus = -1;
            if (mLrcView != null) {
                mLrcView.setLrc(null);
            }
            finishTimer();
            mRtcEngine.stopAudioMixing();
        }
        if (!TextUtils.isEmpty(url)) {
            // While mPlayStatus is 1 (a song set up but not playing) a new url is ignored.
            if (mPlayStatus == -1) {
                // The previous observer is disposed before a new song starts, so it does not keep
                // running.
                if (mDisposableObserverTestAudi != null) {
                    mDisposableObserverTestAudi.dispose();
                    mDisposableObserverTestAudi = null;
                }
                if (mLrcView != null) {
                    mLrcView.setLrc(null);
                }
                finishTimer();
                beginLrcPlay(lrcContent, url);
            }
        } else {
            testObservableHostAudi();
        }
    }

    /**
     * Rebuilds the lyrics from the stored song content and jumps to timePassed so a late viewer
     * lines up with the song.
     */
    private void initSongOthers() {
        String betweentime;
        betweentime = mSongContentPlayer;
        DefaultLrcBuilder builder = new DefaultLrcBuilder();
        List<LrcRow> rows = builder.getLrcRows(betweentime);
        mLrcView.setLrc(rows);
        Log.e("2425", "initSongOthers: " + timePassed);
        mLrcView.seekLrcToTime(timePassed);

        // Starts the timer once; moving mTimerBegin off 1 stops later calls from starting it
        // again.
        if (mTimerBegin == 1) {
            initTimer();
            mTimerBegin = 10;
        }
    }

    /**
     * Plays the local copy twice: the MediaPlayer drives timing and completion, and the RTC engine
     * mixes the same file into the outgoing audio.
     */
    public void beginLrcPlay(String lrcContent, String url) {
        try {
            DefaultLrcBuilder builder = new DefaultLrcBuilder();
            List<LrcRow> rows = builder.getLrcRows(lrcContent);
            mLrcView.setLrc(rows);
            mPlayer = new MediaPlayer();
            mPlayStatus = 1;
            // Only the last path segment of the url is kept; e.g. "songs/abc.mp3" maps to
            // API.PATH_MUSIC/abc.mp3. A url with no "/" is used whole.
            String f = url.substring(url.lastIndexOf("/") + 1);
            File file = new File(API.PATH_MUSIC + File.separator + f);

            mPlayer.setDataSource(file.getPath());
            audioManager(file.getPath());
            adjustAudioVolume(accompanyProgress);//调整歌曲播放音量
            // Listeners are attached before prepare() so they are in place before playback can
            // start.
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    testObservableHost(mp);
                    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            // Returning true marks every info event as handled.
                            return true;
                        }
                    });
                }
            });

            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Resets the state so the next initSong call may start a song.
                    mPlayStatus = -1;
                    mUrlPlayer = "";
                    mRtcEngine.stopAudioMixing();
                }
            });

            // prepare() blocks until the file is ready. If setDataSource or prepare throws, the
            // half-built player is released and mPlayStatus goes back to -1.
            mPlayer.prepare();
            mPlayer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            releaseFailedPlayer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            releaseFailedPlayer();
        } catch (IOException e) {
            e.printStackTrace();
            releaseFailedPlayer();
        }
    }

    private void releaseFailedPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPlayStatus = -1;
    }

    private void playFinished() {//结束当前歌曲
        // With an empty queue nothing happens, and the mixing audio keeps its state.
        if (mInFansReturnBeansSing.size() > 0) {
            mPlayStatus = -1;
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
            mUrlPlayer = "";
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
                .takeWhile(aLong -> aLong < mPlayerTime)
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
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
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
