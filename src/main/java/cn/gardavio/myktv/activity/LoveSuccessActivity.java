/*
 * Drives one screen of a two-party proposal exchange and picks its panel from the integer "type"
 * extra: compose a proposal (601), receive one (602), see a refusal (603), pay after acceptance
 * (604), or a retry (605), which reuses the receive panel. Each outgoing step animates its panel
 * upward for three seconds. When the animation ends it sends a NIM custom notification whose JSON
 * carries the type, both user ids, names, pictures and the two declaration lines, then finishes
 * with RESULT_OK. Composing runs a chain of presenter callbacks: a show-id lookup, then checks on
 * the target's basic user info, then the send. The pay path fetches a price and runs a 30-minute
 * countdown. It then calls the marriage presenter at once if the balance covers the price, or
 * opens a recharge dialog that pays through WeChat or Alipay first. A successful marriage fetches
 * the marriage record and opens LoveResultActivity, whose result can close this screen too.
 */
package cn.gardavio.myktv.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.MyKtvApplication;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.alipay.PayForRecharge;
import cn.gardavio.myktv.alipay.PayResult;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;
import cn.gardavio.myktv.mvp.entity.GetMarriagePriceReturnBean;
import cn.gardavio.myktv.mvp.entity.GetMarriageReturnBean;
import cn.gardavio.myktv.mvp.entity.GetUserBasicReturnBean;
import cn.gardavio.myktv.mvp.entity.GetUserIdByShowIdReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetMarriageView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetUserBasicView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetUserIdByShowIdView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IKMoneyRechargeView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IMarriageView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IOpenView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetMarriagePresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetUserBasicPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetUserIdByShowIdPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.KMoneyRechargePresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.MarriagePresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.CircleImageView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LoveSuccessActivity extends BaseActivity implements View.OnClickListener, IMarriageView, IOpenView,
        IKMoneyRechargeView, IGetMarriageView, IGetUserBasicView, IGetUserIdByShowIdView {
    /* 支付宝支付success */
    private static final int SDK_PAY_FLAG =1;
    /**
     * Payment-channel codes held in mPaying; the chosen code is sent with the recharge request and
     * later picks the SDK in dealWithPay.
     */
    private static final int mWechat = 2;
    private static final int mZhifubao = 3;
    @BindView(R.id.iv_success_back)
    ImageView mIvSuccessBack;
    @BindView(R.id.tv_cancel_okay)
    TextView mTvCancelOkay;
    @BindView(R.id.tv_success_title)
    TextView mTvSuccessTitle;
    @BindView(R.id.tv_success_time)
    TextView mTvSuccessTime;
    @BindView(R.id.iv_from_person)
    ImageView mIvFromPerson;
    @BindView(R.id.tv_from_id)
    TextView mTvFromId;
    @BindView(R.id.et_from_id)
    EditText mEtFromId;
    @BindView(R.id.iv_from_house)
    ImageView mIvFromHouse;
    @BindView(R.id.et_from_message_first)
    EditText mEtFromMessageFirst;
    @BindView(R.id.et_from_message_second)
    EditText mEtFromMessageSecond;
    @BindView(R.id.tv_from_operating)
    TextView mTvFromOperating;
    @BindView(R.id.rly_from)
    RelativeLayout mRlyFrom;
    @BindView(R.id.iv_to_head)
    CircleImageView mIvToHead;
    @BindView(R.id.tv_to_friend)
    TextView mTvToFriend;
    @BindView(R.id.tv_to_agree)
    TextView mTvToAgree;
    @BindView(R.id.tv_to_refuse)
    TextView mTvToRefuse;
    @BindView(R.id.et_to_message_first)
    TextView mEtToMessageFirst;
    @BindView(R.id.et_to_message_second)
    TextView mEtToMessageSecond;
    @BindView(R.id.rly_to)
    RelativeLayout mRlyTo;
    @BindView(R.id.tv_close_okay)
    TextView mTvCloseOkay;
    @BindView(R.id.rly_fail)
    RelativeLayout mRlyFail;
    @BindView(R.id.tv_fail_again)
    TextView mTvFailAgain;
    @BindView(R.id.tv_success_note)
    TextView mTvSuccessNote;
    @BindView(R.id.tv_success_okay)
    TextView mTvSuccessOkay;
    @BindView(R.id.tv_success_kmoney)
    TextView mTvSuccessKmoney;
    @BindView(R.id.rly_success)
    RelativeLayout mRlySuccess;
    @BindView(R.id.lly_success_content)
    LinearLayout mLlySuccessContent;
    @BindView(R.id.lly_from_edit)
    LinearLayout mLlyFromEdit;
    /**
     * Fields ending in Return are read once in onCreate from the launching intent's LOVE_* extras,
     * the same keys sendNotification writes; a missing int extra becomes -1 and a missing string
     * stays null.
     */
    private String mNameHerReturn;
    private String mPictureHerReturn;
    private String mDeclareFirstReturn;
    private String mDeclareSecondReturn;
    private int mUserIdHerReturn;
    private String mNameHisReturn;
    private String mPictureHisReturn;
    private int mUserIdHisReturn;
    private MarriagePresenter mMarriagePresenter;
    private KMoneyRechargePresenter mKMoneyRechargePresenter;
    /**
     * Countdown subscription from cutDownLoveRecharge, kept so that the tick itself can stop the
     * stream at zero and onDestroy can dispose it.
     */
    private DisposableObserver<Long> mDisposableObserver;
    private CommonDialog mCommonDialogStopRecharge;
    /**
     * Request code for LoveResultActivity, and also the LOVE_BACK value that activity must return
     * for onActivityResult to close this screen.
     */
    private int mRequestCode = 120;
    /**
     * Payment window in seconds: 1800 is 30 minutes, which the "mm:ss" formatter shows as 30:00.
     */
    private long mRechargeTotalTime = 1800;
    /**
     * Formats a span of seconds as minutes and seconds; minutes wrap at 60, a value the
     * 1800-second cap never reaches.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
    /**
     * Screen mode from the "type" extra, using the codes listed above showInfo; it is -1 when
     * absent, and then showInfo changes no panel.
     */
    private int mType;
    /**
     * Price, product and balance from getMarriagePrice. It stays null until that reply arrives, so
     * initSuccessOkay returns early before then, and the payment paths that read it are reachable
     * only after it.
     */
    private GetMarriagePriceReturnBean mGetMarriagePriceReturnBean;
    private GetMarriagePresenter mGetMarriagePresenter;
    /* 充值对话框   */
    private CommonDialog mCommonDialogSuccess;
    /* 支付  model */
    private PayForRecharge mPayForRecharge;
    /**
     * Selected payment channel; it is reset to WeChat each time the recharge dialog opens.
     */
    private int mPaying;
    /**
     * True only between a successful show-id lookup and the following user-info reply or a
     * failure, so onRequestStart shows the loading view for that one request.
     */
    private boolean isInitLove = false;
    private GetUserBasicPresenter mGetUserBasicPresenter;
    private GetUserIdByShowIdPresenter mGetUserIdByShowIdPresenter;
    private GetUserBasicReturnBean mGetUserBasicReturnBean;
    /**
     * Target of an outgoing proposal. It briefly holds the typed show id, then the real id from
     * the lookup, and is set to -1 after sending.
     */
    private int mUserIdHer;
    /**
     * Declaration lines typed by this user, held across the two lookup callbacks and cleared after
     * sending.
     */
    private String mDeclareHisFirst;
    private String mDeclareHisSecond;
    /**
     * This user's own id, name and picture, read in onCreate from the preference keys ID, NAME and
     * PICTURE.
     */
    private int mUserIdHis;
    private String mNameHis;
    private String mPictureHis;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UTC makes new Date(seconds * 1000) format as a plain duration; in a +05:30 zone, 1800
        // seconds would read 00:00 instead of 30:00.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The fullscreen flag is set before setContentView, and ButterKnife.bind must follow
        // setContentView so that the @BindView ids resolve to inflated views.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_love_success);
        ButterKnife.bind(this);
        mUserIdHis = PreferencesUtils.getInt(this, "ID");
        mNameHis = PreferencesUtils.getString(this, "NAME");
        mPictureHis = PreferencesUtils.getString(this, "PICTURE");


        mType = getIntent().getIntExtra("type", -1);
        /* her */
        mUserIdHerReturn = getIntent().getIntExtra("LOVE_USERID_HER", -1);
        /* his */
        mUserIdHisReturn = getIntent().getIntExtra("LOVE_USERID_HIS", -1);

        mNameHerReturn = getIntent().getStringExtra("LOVE_USERNAME_HER");
        mNameHisReturn = getIntent().getStringExtra("LOVE_USERNAME_HIS");

        mPictureHerReturn = getIntent().getStringExtra("LOVE_USER_PIC_HER");
        mPictureHisReturn = getIntent().getStringExtra("LOVE_USER_PIC_HIS");

        mDeclareFirstReturn = getIntent().getStringExtra("LOVE_USER_DECLARE_FIRST");
        mDeclareSecondReturn = getIntent().getStringExtra("LOVE_USER_DECLARE_SECOND");

        // Every presenter is attached before initView because showInfo may issue a request at
        // once; type 604, for example, calls getMarriagePrice. Each presenter is detached in
        // onDestroy.
        mMarriagePresenter = new MarriagePresenter();
        mMarriagePresenter.onViewAttached(this);
        mKMoneyRechargePresenter = new KMoneyRechargePresenter();
        mKMoneyRechargePresenter.onViewAttached(this);
        mGetMarriagePresenter = new GetMarriagePresenter();
        mGetMarriagePresenter.onViewAttached(this);
        /*创建支付组件*/
        mPayForRecharge = PayForRecharge.newInstance();
        // In this class the payment component is used only for its WeChat and Alipay install
        // checks in dealWithPay.
        mPayForRecharge.init(this);
        mGetUserBasicPresenter = new GetUserBasicPresenter();
        mGetUserBasicPresenter.onViewAttached(this);
        mGetUserIdByShowIdPresenter = new GetUserIdByShowIdPresenter();
        mGetUserIdByShowIdPresenter.onViewAttached(this);

        initView();
    }

    /**
     * Wires each clickable view to onClick, then lays out the panel for the current type.
     */
    private void initView() {
        mIvSuccessBack.setOnClickListener(this);
        mTvCancelOkay.setOnClickListener(this);
        mIvFromPerson.setOnClickListener(this);
        mTvFromOperating.setOnClickListener(this);
        mTvToAgree.setOnClickListener(this);
        mTvToRefuse.setOnClickListener(this);
        mTvCloseOkay.setOnClickListener(this);
        mTvFailAgain.setOnClickListener(this);
        mTvSuccessOkay.setOnClickListener(this);

        showInfo();
    }

    /* 601 from, 602 to, 603 fail, 604 success, 605 again */
    private void showInfo() {
        Log.e("LOVE", "mType---------------------------->" + mType);
        // Each branch makes one panel visible and hides the rest; any other value leaves the
        // layout as inflated.
        if (mType == 601) {
            lovingFrom();
        } else if (mType == 602) {
            lovingTo();
        } else if (mType == 603) {
            lovingFail();
        } else if (mType == 604) {
            lovingSuccess();
        } else if (mType == 605) {
            lovingAgain();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon, cancel and close all share goAway, so each finishes with RESULT_OK.
            case R.id.iv_success_back:
            case R.id.tv_cancel_okay:
            case R.id.tv_close_okay:
                goAway();
                break;
            case R.id.iv_from_person:
                initFromPerson();
                break;
            case R.id.tv_from_operating:
                initLove();
                break;
            case R.id.tv_to_agree:
                initAgree();
                break;
            case R.id.tv_to_refuse:
                initRefuse();
                break;
            case R.id.tv_fail_again:
                initAgain();
                break;
            case R.id.tv_success_okay:
                initSuccessOkay();
                break;
            default:
                break;
        }
    }

    /**
     * Reply to the show-id lookup started by initLove. A result that resolves to this user is
     * rejected. Otherwise the real id is stored and basic info is requested, with isInitLove set
     * first so that request's onRequestStart shows the loading view.
     */
    @Override
    public void getUserIdByShowId(GetUserIdByShowIdReturnBean bean) {
        if (bean.mId == mUserIdHis) {
            loadingDismiss();
            ToastUtils.showShort(this, "不可以自己告白自己哟....");
        } else {
            isInitLove = true;
            mUserIdHer = bean.mId;
            mGetUserBasicPresenter.getUserBasic(0, bean.mId);
        }

    }

    private void initFromPerson() {

    }

    /**
     * Starts an outgoing proposal from the typed show id. BigInteger accepts a digit string of any
     * length, and intValue keeps only its low 32 bits. The declaration lines are only stored here;
     * they are checked in getUserBasic once the target is known.
     */
    private void initLove() {
        String id = mEtFromId.getText().toString();
        String messageFirst = mEtFromMessageFirst.getText().toString();
        String messageSecond = mEtFromMessageSecond.getText().toString();
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showShort(this, "对方ID不可以为空哟....");
        } else {
            mUserIdHer = new BigInteger(id).intValue();
            mDeclareHisFirst = messageFirst;
            mDeclareHisSecond = messageSecond;
            mGetUserIdByShowIdPresenter.getUserIdByShowId(mUserIdHer);

        }

    }

    /**
     * Flies the compose panel upward and, when the 3-second animation ends, sends the type-602
     * notification to the target and closes. The offset is three times the panel's y position in
     * the window: a panel at y=400 px ends 1200 px up, and at y=0 it stays put but the send still
     * waits the full 3 seconds.
     */
    private void loveFrom(int userIdHer, int userIdHis, String nameHis, String pictureHis, String mDeclareHisFirst, String mDeclareHisSecond, int modifyMarriage) {
        int[] location = new int[2];
        mRlyFrom.getLocationInWindow(location);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(mRlyFrom, "translationY",
                0f, -3 * location[1]);
        animator.setDuration(3000);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The HER name and picture are empty here, and type 602 leaves them out of the
                // JSON anyway; the notification goes to the target's id.
                sendNotification(userIdHer, "", "", userIdHis, nameHis, pictureHis, mDeclareHisFirst, mDeclareHisSecond,
                        modifyMarriage, userIdHer);
                goAway();
            }
        });
    }

    /**
     * Refusal reply (603), sent back to the proposer, whose id arrived as LOVE_USERID_HIS. The
     * sender's name and picture received in the HIS extras fill the HER arguments, and this user's
     * own stored name and picture fill the HIS arguments.
     */
    private void initRefuse() {
        int userIdHer = mUserIdHerReturn;
        String nameHer = mNameHisReturn;
        String pictureHer = mPictureHisReturn;
        int userIdHis = mUserIdHisReturn;
        String nameHis = mNameHis;
        String pictureHis = mPictureHis;
        String declareHisFirst = mDeclareFirstReturn;
        String declareHisSecond = mDeclareSecondReturn;
        loveAgree(userIdHer, nameHer, pictureHer, userIdHis, nameHis, pictureHis, declareHisFirst, declareHisSecond, 603, userIdHis);
    }

    /**
     * Acceptance reply (604); the arguments map the same way as in initRefuse, and only the type
     * differs.
     */
    private void initAgree() {
        int userIdHer = mUserIdHerReturn;
        String nameHer = mNameHisReturn;
        String pictureHer = mPictureHisReturn;
        int userIdHis = mUserIdHisReturn;
        String nameHis = mNameHis;
        String pictureHis = mPictureHis;
        String declareHisFirst = mDeclareFirstReturn;
        String declareHisSecond = mDeclareSecondReturn;
        loveAgree(userIdHer, nameHer, pictureHer, userIdHis, nameHis, pictureHis, declareHisFirst, declareHisSecond, 604, userIdHis);
    }

    /**
     * Retry (605) from the refusal panel, addressed to the LOVE_USERID_HER id. The received HIS
     * name and picture go to the HER arguments and the received HER ones go to the HIS arguments,
     * while the ids keep their slots.
     */
    private void initAgain() {
        int userIdHer = mUserIdHerReturn;
        String nameHer = mNameHisReturn;
        String pictureHer = mPictureHisReturn;
        int userIdHis = mUserIdHisReturn;
        String nameHis = mNameHerReturn;
        String pictureHis = mPictureHerReturn;
        String declareHisFirst = mDeclareFirstReturn;
        String declareHisSecond = mDeclareSecondReturn;
        loveAgain(userIdHer, nameHer, pictureHer, userIdHis, nameHis, pictureHis, declareHisFirst, declareHisSecond, 605, userIdHer);
    }

    /**
     * Same animate, send and finish sequence as loveFrom, but it animates the receive panel and
     * forwards every argument unchanged; the mDeclareSecondReturn parameter shadows the field of
     * the same name.
     */
    private void loveAgree(int userIdHer, String nameHisReturn, String pictureHisReturn, int userIdHis, String nameHis, String pictureHis, String declareFirstReturn, String mDeclareSecondReturn, int modifyMarriage, int chatUserId34) {
        int[] location = new int[2];
        mRlyTo.getLocationInWindow(location);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(mRlyTo, "translationY",
                0f, -3 * location[1]);
        animator.setDuration(3000);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                sendNotification(userIdHer, nameHisReturn, pictureHisReturn, userIdHis, nameHis, pictureHis, declareFirstReturn, mDeclareSecondReturn,
                        modifyMarriage, chatUserId34);
                goAway();
            }
        });
    }

    /**
     * Animates the refusal panel. The listener sends the mDeclareFirstReturn and
     * mDeclareSecondReturn fields rather than its declaration parameters; initAgain passes those
     * same fields, so the content matches.
     */
    private void loveAgain(int userIdHer, String nameHisReturn, String pictureHisReturn, int userIdHis, String nameHis, String pictureHis, String declareFirstReturn, String declareSecondReturn, int modifyMarriage, int chatUserId34) {
        int[] location = new int[2];
        mRlyFail.getLocationInWindow(location);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(mRlyFail, "translationY",
                0f, -3 * location[1]);
        animator.setDuration(3000);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                sendNotification(userIdHer, nameHisReturn, pictureHisReturn, userIdHis, nameHis, pictureHis, mDeclareFirstReturn, mDeclareSecondReturn,
                        modifyMarriage, chatUserId34);
                goAway();
            }
        });
    }

    /**
     * Pay button on the success panel, which does nothing until the price reply has arrived. If
     * the balance covers the price (600 held, 520 needed) it requests the marriage directly;
     * otherwise (300 held) it opens the recharge dialog.
     */
    private void initSuccessOkay() {
        if (mGetMarriagePriceReturnBean == null) {
            return;
        }
        if (mGetMarriagePriceReturnBean.mMoney >= mGetMarriagePriceReturnBean.mBuyPrice) {
            mMarriagePresenter.marriage(mUserIdHerReturn, mUserIdHisReturn, 0, mGetMarriagePriceReturnBean.mBuyPrice, mGetMarriagePriceReturnBean.mProductId);
        } else {
            loveSuccess();
        }
    }

    /**
     * Compose mode: only the compose panel shows, with no title or timer.
     */
    private void lovingFrom() {
        mTvSuccessTitle.setVisibility(View.GONE);
        mTvSuccessTime.setVisibility(View.GONE);
        mRlySuccess.setVisibility(View.GONE);
        mRlyFail.setVisibility(View.GONE);
        mRlyTo.setVisibility(View.GONE);
        mRlyFrom.setVisibility(View.VISIBLE);
        mLlySuccessContent.setBackgroundResource(R.mipmap.beijing1);

    }

    /**
     * Receive mode: shows the proposer's declaration lines, circle-cropped picture and name from
     * the intent. Empty declaration lines keep the layout's own text. Glide is skipped once the
     * activity is destroyed, because Glide.with rejects a destroyed activity.
     */
    private void lovingTo() {
        mTvSuccessTitle.setVisibility(View.GONE);
        mTvSuccessTime.setVisibility(View.GONE);
        mRlySuccess.setVisibility(View.GONE);
        mRlyFail.setVisibility(View.GONE);
        mRlyTo.setVisibility(View.VISIBLE);
        mRlyFrom.setVisibility(View.GONE);
        mLlySuccessContent.setBackgroundResource(R.mipmap.beijing2);
        if (!TextUtils.isEmpty(mDeclareFirstReturn)) {
            mEtToMessageFirst.setText(mDeclareFirstReturn);
        }
        if (!TextUtils.isEmpty(mDeclareSecondReturn)) {
            mEtToMessageSecond.setText(mDeclareSecondReturn);
        }
        if (!isDestroyed()) {
            Glide.with(this)
                    .load(mPictureHisReturn)
                    .placeholder(R.mipmap.morenfangjiantupian)
                    .error(R.mipmap.jiazaishibai)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mIvToHead);
        }


        mTvToFriend.setText(mNameHisReturn);


    }

    /**
     * Refusal mode; the retry button on this panel leads to initAgain.
     */
    private void lovingFail() {
        mTvSuccessTitle.setVisibility(View.GONE);
        mTvSuccessTime.setVisibility(View.GONE);
        mRlySuccess.setVisibility(View.GONE);
        mRlyFail.setVisibility(View.VISIBLE);
        mRlyTo.setVisibility(View.GONE);
        mRlyFrom.setVisibility(View.GONE);
        mLlySuccessContent.setBackgroundResource(R.mipmap.beijing4);
    }

    /**
     * Success mode, the only mode that shows the title and timer. A missing declaration extra is
     * concatenated as the text "null". It requests this user's price, whose reply fills
     * mGetMarriagePriceReturnBean, and starts the payment countdown at the same time.
     */
    private void lovingSuccess() {
        mTvSuccessTitle.setVisibility(View.VISIBLE);
        mTvSuccessTime.setVisibility(View.VISIBLE);
        mRlySuccess.setVisibility(View.VISIBLE);
        mRlyFail.setVisibility(View.GONE);
        mRlyTo.setVisibility(View.GONE);
        mRlyFrom.setVisibility(View.GONE);
        mLlySuccessContent.setBackgroundResource(R.mipmap.beijing3);
        mTvSuccessNote.setText("爱情宣言:" + mDeclareFirstReturn + mDeclareSecondReturn);
        mMarriagePresenter.getMarriagePrice(mUserIdHis);
        cutDownLoveRecharge();
    }

    /**
     * Retry mode reuses the receive layout, so the accept and refuse buttons answer a 605 just as
     * they answer a 602.
     */
    private void lovingAgain() {
        lovingTo();
    }

    private void setRechargeLeftTime(long leftTime) {
        // Seconds become epoch milliseconds and are formatted, so 1799 gives 29:59 and 180 gives
        // 03:00.
        mTvSuccessTime.setText(sdf.format(new Date(leftTime * 1000)));
    }

    private void cutDownLoveRecharge() {
        // Shows 30:00 at once, then ticks once a second on the main thread.
        setRechargeLeftTime(mRechargeTotalTime);
        // interval emits 0, 1, 2 and so on, starting one second after subscription. The first tick
        // is therefore 1800 - 0, so 30:00 is shown twice before 29:59, and the value reaches 0
        // after 1801 seconds.
        mDisposableObserver = Observable.interval(1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long increaseTime) throws Exception {
                        return mRechargeTotalTime - increaseTime;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long restTime) {
                        // Above 180 only the label updates, and exactly 180 adds a one-time
                        // warning. At 0 the stream is disposed and no more ticks follow; the pay
                        // button is disabled and the cancel text stops taking clicks. The label is
                        // never set to 0 and stays at 00:01.
                        if (restTime > 180) {
                            setRechargeLeftTime(restTime);
                        } else {
                            if (restTime == 0) {
                                mDisposableObserver.dispose();
                                ToastUtils.showShort(LoveSuccessActivity.this, "支付时间已经结束了....");
                                mTvSuccessOkay.setEnabled(false);
                                mTvCancelOkay.setClickable(false);
                            } else if (restTime > 0) {
                                setRechargeLeftTime(restTime);
                                if (restTime == 180) {
                                    ToastUtils.showShort(LoveSuccessActivity.this, "支付时间还有3分钟结束了...");
                                }
                            }
                        }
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
     * Recharge dialog shown when the balance is short. It displays the balance and the price both
     * in K coins and divided by ten as yuan, so 520 K coins show as 52元. mPaying starts as WeChat
     * whatever the layout checks at first, and changes only when the selection changes.
     */
    private void loveSuccess() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_love_success, null);
        TextView money = (TextView) dialogView.findViewById(R.id.tv_success_dialog_money_left);
        TextView kmoney = (TextView) dialogView.findViewById(R.id.tv_success_dialog_kmoney);
        RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.rg_recharge);
        money.setText(mGetMarriagePriceReturnBean.mMoney + "");
        kmoney.setText((mGetMarriagePriceReturnBean.mBuyPrice / 10 + "元（" + mGetMarriagePriceReturnBean.mBuyPrice + "K币）"));
        mPaying = mWechat;
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbt_wechat) {
                    mPaying = mWechat;
                } else if (checkedId == R.id.rbt_bao) {
                    mPaying = mZhifubao;
                }
            }
        });
        mCommonDialogSuccess = new CommonDialog.Builder(this).view(dialogView).style(R.style.MyDialog).cancelTouchout(true).
                widthpx(ViewGroup.LayoutParams.MATCH_PARENT).heightpx(ViewGroup.LayoutParams.WRAP_CONTENT).setGravity(Gravity.BOTTOM).
                addViewOnclick(R.id.tv_success_dialog_exchange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogSuccess.dismiss();
                        // Both the full price in K coins and that price divided by ten are sent,
                        // not the shortfall from the balance; the reply goes to kMoneyRecharge and
                        // then dealWithPay.
                        mKMoneyRechargePresenter.kMoneyRecharge(mUserIdHis, 0,
                                mGetMarriagePriceReturnBean.mBuyPrice, mGetMarriagePriceReturnBean.mBuyPrice / 10, mPaying);

                    }
                }).
                addViewOnclick(R.id.iv_success_dialog_dismiss, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogSuccess.dismiss();
                    }
                }).build();
        mCommonDialogSuccess.show();
    }

    /**
     * Builds the JSON body for the given type and sends it to chatUserId as a P2P custom
     * notification. Type 602 leaves out the HER name and picture, while 603, 604 and 605 write the
     * same full set of keys. Any other type sends the notification with no content set. A
     * JSONException only prints its trace, and the notification is still sent.
     */
    private void sendNotification(int userIdHer, String nameHer, String pictureHer, int userIdHis, String nameHis, String pictureHis, String declareFirst, String declareSecond, int modifyMarriage, int chatUserId) {
        CustomNotification customNotification = new CustomNotification();
        // The session id is the receiving user's id as a string.
        customNotification.setSessionId("" + chatUserId);
        customNotification.setSessionType(SessionTypeEnum.P2P);
        if (modifyMarriage == 602) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", modifyMarriage);
                jsonObject.put("LOVE_USERID_HER", userIdHer);
                jsonObject.put("LOVE_USERID_HIS", userIdHis);
                jsonObject.put("LOVE_USERNAME_HIS", nameHis);
                jsonObject.put("LOVE_USER_PIC_HIS", pictureHis);
                jsonObject.put("LOVE_USER_DECLARE_FIRST", declareFirst);
                jsonObject.put("LOVE_USER_DECLARE_SECOND", declareSecond);
                customNotification.setContent(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (modifyMarriage == 603 || modifyMarriage == 604) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", modifyMarriage);
                jsonObject.put("LOVE_USERID_HER", userIdHer);
                jsonObject.put("LOVE_USERNAME_HER", nameHer);
                jsonObject.put("LOVE_USER_PIC_HER", pictureHer);

                jsonObject.put("LOVE_USERID_HIS", userIdHis);
                jsonObject.put("LOVE_USERNAME_HIS", nameHis);
                jsonObject.put("LOVE_USER_PIC_HIS", pictureHis);

                jsonObject.put("LOVE_USER_DECLARE_FIRST", declareFirst);
                jsonObject.put("LOVE_USER_DECLARE_SECOND", declareSecond);
                customNotification.setContent(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (modifyMarriage == 605) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", modifyMarriage);
                jsonObject.put("LOVE_USERID_HER", userIdHer);

                jsonObject.put("LOVE_USERNAME_HER", nameHer);
                jsonObject.put("LOVE_USER_PIC_HER", pictureHer);

                jsonObject.put("LOVE_USERID_HIS", userIdHis);
                jsonObject.put("LOVE_USERNAME_HIS", nameHis);
                jsonObject.put("LOVE_USER_PIC_HIS", pictureHis);
                jsonObject.put("LOVE_USER_DECLARE_FIRST", declareFirst);
                jsonObject.put("LOVE_USER_DECLARE_SECOND", declareSecond);
                customNotification.setContent(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // False lifts the online-only restriction, so delivery is not limited to receivers who are
        // online at send time.
        customNotification.setSendToOnlineUserOnly(false);
        NIMClient.getService(MsgService.class).sendCustomNotification(customNotification);
    }

    @Override
    protected void onDestroy() {
        // The countdown is disposed first so that no tick touches the views of a destroyed
        // activity; presenters are detached so that late replies no longer reach this view.
        if (mDisposableObserver != null) {
            mDisposableObserver.dispose();
        }
        super.onDestroy();
        if (mMarriagePresenter != null) {
            mMarriagePresenter.onViewDetached();
        }
        if (mKMoneyRechargePresenter != null) {
            mKMoneyRechargePresenter.onViewDetached();
        }
        if (mGetMarriagePresenter != null) {
            mGetMarriagePresenter.onViewDetached();
        }
        if (mGetUserIdByShowIdPresenter != null) {
            mGetUserIdByShowIdPresenter.onViewDetached();
        }
        if (mGetUserBasicPresenter != null) {
            mGetUserBasicPresenter.onViewDetached();
        }
    }

    /**
     * Exits from buttons, dialogs, finished animations and the back key end here, returning
     * RESULT_OK to the caller.
     */
    private void goAway() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of back is handled, not key repeats. In mode 604 the payment screen
        // asks for confirmation first; in other modes back finishes at once with RESULT_OK instead
        // of the default cancel result.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (mType == 604) {
                stopRecharge();
            } else {
                goAway();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirmation dialog for leaving the payment screen: one button only closes the dialog, and
     * the other also finishes the activity.
     */
    private void stopRecharge() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_love_stop_recharge, null);

        mCommonDialogStopRecharge = new CommonDialog.Builder(this).view(dialogView).style(R.style.MyDialog).cancelTouchout(false).
                setGravity(Gravity.CENTER).widthDimenRes(R.dimen.dp_300).heightDimenRes(R.dimen.dp_205).
                addViewOnclick(R.id.tv_divorce_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogStopRecharge.dismiss();
                    }
                }).
                addViewOnclick(R.id.tv_divorce_oay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialogStopRecharge.dismiss();
                        goAway();


                    }
                }).build();
        mCommonDialogStopRecharge.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when a result arrives with RESULT_OK and LOVE_BACK equal to
        // mRequestCode (120); any other result keeps it open.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                int back = data.getIntExtra("LOVE_BACK", -1);
                if (back == mRequestCode) {
                    goAway();
                }
            }
        }
    }

    @Override
    public void getMarriagePrice(GetMarriagePriceReturnBean bean) {
        loadingDismiss();
        // Keeps the clone for initSuccessOkay and the payment paths, and shows the price in K
        // coins.
        mGetMarriagePriceReturnBean = bean.clone();
        mTvSuccessKmoney.setText(bean.mBuyPrice + "K币");
    }

    /**
     * After a successful marriage, the held balance is reduced by the price (600 - 520 leaves 80)
     * so that a later check uses the new figure; then the marriage record is fetched for the
     * result screen.
     */
    @Override
    public void marriage(UserRoomCommonBean bean) {
        loadingDismiss();
        ToastUtils.showShort(this, "恭喜喜结良缘,早生贵子....");
        mGetMarriagePriceReturnBean.mMoney -= mGetMarriagePriceReturnBean.mBuyPrice;
        mGetMarriagePresenter.getMarriage(mUserIdHis);
    }

    @Override
    public void open(ActivityRechargeReturnBean bean) {

    }

    /**
     * Passes the marriage record to LoveResultActivity with request code 120; onActivityResult
     * then decides whether this screen closes.
     */
    @Override
    public void getMarriage(GetMarriageReturnBean bean) {
        loadingDismiss();
        Intent intent = new Intent(LoveSuccessActivity.this, LoveResultActivity.class);
        intent.putExtra("GetMarriageReturnBean", bean);
        startActivityForResult(intent, mRequestCode);
    }

    /**
     * Reply to the recharge order from the dialog's exchange button; its fields are handed to the
     * chosen payment SDK.
     */
    @Override
    public void kMoneyRecharge( ActivityRechargeReturnBean bean) {
        loadingDismiss();
        dealWithPay(bean);
    }

    /**
     * Second step of composing. After clearing isInitLove it rejects, in this order, a target that
     * is this user, one with the same gender as the stored GENDER preference, and one with a
     * non-empty couple field. The declaration counts as empty when both lines are blank after
     * trimming, so "  " plus "" is rejected. Only then does loveFrom send type 602 with the
     * untrimmed lines.
     */
    @Override
    public void getUserBasic( GetUserBasicReturnBean bean) {
        isInitLove = false;
        loadingDismiss();
        mGetUserBasicReturnBean = (GetUserBasicReturnBean) bean.clone();
        if (bean.mId == PreferencesUtils.getInt(this,"ID")) {
            ToastUtils.showShort(this, "不可以自己求婚自己");
        } else if (bean.mGender == PreferencesUtils.getInt(this,"GENDER")) {
            ToastUtils.showShort(this, "同性别之间不可以结婚哟....");
        } else if (!TextUtils.isEmpty(bean.mCouple)) {
            ToastUtils.showShort(this, "抱歉,对方已婚....");
        } else {
            String trim1 = mDeclareHisFirst.trim();
            String trim2 = mDeclareHisSecond.trim();
            String s = trim1 + trim2;
            if (TextUtils.isEmpty(s)) {
                ToastUtils.showShort(this, "爱情宣言不可以为空哟....");
            } else {
                loveFrom(mUserIdHer, mUserIdHis, mNameHis, mPictureHis, mDeclareHisFirst, mDeclareHisSecond, 602);
                // loveFrom's listener has already captured these values as parameters, so
                // resetting the fields does not change what is sent.
                mUserIdHer = -1;
                mDeclareHisFirst = "";
                mDeclareHisSecond = "";
            }
        }
    }

    /**
     * Only the user-info request that follows a show-id lookup shows the loading view; other
     * request starts are silent, though their replies still call loadingDismiss.
     */
    @Override
    public void onRequestStart() {
        if (isInitLove) {
            loadingShow();
        }
    }


    /**
     * Shared failure path for every presenter. The login-expired message leads to the login flow,
     * a null message or a DNS lookup failure gives the generic network toast, and any other
     * message is shown as it is.
     */
    @Override
    public void onFailure(Throwable e) {
        isInitLove = false;
        loadingDismiss();
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
            goToLogining();
        } else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, e.getMessage());
        }
    }

    /**
     * Hands the recharge order to the channel picked in the dialog once the matching app is found
     * installed; if it is not installed, only a toast is shown.
     */
    private void dealWithPay(ActivityRechargeReturnBean bean) {
        if (mPaying == mWechat) {
            if (mPayForRecharge.isWeixinAvilible(this)) {
                wechatPay(bean);
            } else {
                ToastUtils.showShort(this, "您还没有安装 微信 ....");
            }
        } else if (mPaying == mZhifubao) {
            if (mPayForRecharge.isAliPayInstalled(this)) {
                zhifubaoPay(bean);
            } else {
                ToastUtils.showShort(this, "您还没有安装 支付宝 ....");
            }
        }
    }

    /**
     * Copies the server-provided order fields into a WeChat PayReq and sends it through the
     * application's shared IWXAPI. The marriage request follows directly after sendReq; this path
     * does not wait for a WeChat payment result.
     */
    public void wechatPay(final ActivityRechargeReturnBean bean) {
        IWXAPI api = MyKtvApplication.getInstance().api;
        PayReq req = new PayReq();
        req.appId = bean.mAppid;
        req.partnerId = bean.mPartnerid;
        req.prepayId = bean.mPrepayid;
        req.packageValue = bean.mPackage;
        req.nonceStr = bean.mNoncestr;
        req.timeStamp = bean.mTimestamp;
        req.sign = bean.mSign;
        api.sendReq(req);
        marringHappy();
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread, and the raw
     * result string is posted to mHandler to be read on the main thread.
     */
    public void zhifubaoPay(final ActivityRechargeReturnBean bean) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(LoveSuccessActivity.this);
                String result = alipay.pay(bean.mOrderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created as a field while the activity is built on the main thread, so it handles messages on
     * the main looper and may show toasts and start the marriage request.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Map<String, String> map = PayResult.getStringToMap((String) msg.obj);
                    PayResult payResult = new PayResult(map);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "{9000}")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(LoveSuccessActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Only this status leads on to the marriage request; 8000, 6001 and every
                        // other code only show a toast.
                        marringHappy();
                    } else if (TextUtils.equals(resultStatus, "{8000}")) {
                        // 判断resultStatus 为8000则代表支付结果确认中
                        Toast.makeText(LoveSuccessActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "{6001}")) {
                            Toast.makeText(LoveSuccessActivity.this, "支付取消了", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(LoveSuccessActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Requests the marriage with the fetched price and product, and the reply goes to marriage().
     * It is reached only through the recharge dialog, which itself needs
     * mGetMarriagePriceReturnBean, so the bean is set here.
     */
    private void marringHappy() {
        mMarriagePresenter.marriage(mUserIdHerReturn, mUserIdHisReturn, 0, mGetMarriagePriceReturnBean.mBuyPrice, mGetMarriagePriceReturnBean.mProductId);
    }
}
