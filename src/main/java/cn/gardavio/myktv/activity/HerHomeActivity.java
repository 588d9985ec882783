/*
 * Shows another user's profile page. From it the signed-in user can chat, follow or unfollow, and
 * blacklist that user, and with super-manager role 3 can also mute or ban them. onCreate reads the
 * own id and role from preferences and the viewed id and a result mode from the intent, attaches
 * four presenters, and initView requests the profile. showInfo fills the views and caches the
 * returned bean, and most action buttons do nothing until that bean exists. Presenter callbacks
 * update the cached follow status and toggle the moderation buttons, and each moderation step also
 * sends the viewed user a NIM custom notification. On leaving, goToBack may hand the changed
 * follow status back to the caller.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.gift.HeadVipLevelUtils;
import cn.gardavio.myktv.mvp.entity.GetUserInfoReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IBlackUserView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetUserInfoView;
import cn.gardavio.myktv.mvp.presnenters.handlers.INoticeUserView;
import cn.gardavio.myktv.mvp.presnenters.handlers.ISuperManagerView;
import cn.gardavio.myktv.mvp.presnenters.impl.BlackUserPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetUserInfoPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.NoticeUserPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.SuperManagerPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for all four presenters, so onRequestStart and onFailure are shared by the
 * profile, follow, moderation and blacklist requests alike.
 */
public class HerHomeActivity extends BaseActivity implements View.OnClickListener, INoticeUserView,
        IGetUserInfoView, ISuperManagerView, IBlackUserView {

    @BindView(R.id.iv_her_look)
    ImageView mIvHerLook;
    @BindView(R.id.tv_her_id)
    TextView mTvHerId;
    @BindView(R.id.tv_her_name)
    TextView mTvHerName;
    @BindView(R.id.tv_her_signed)
    TextView mTvHerSigned;
    @BindView(R.id.tv_her_location)
    TextView mTvHerLocation;
    @BindView(R.id.tv_her_fans_number)
    TextView mTvHerFansNumber;
    @BindView(R.id.tv_her_attention_number)
    TextView mTvHerAttentionNumber;
    @BindView(R.id.tv_her_friend_number)
    TextView mTvHerFriendNumber;
    @BindView(R.id.tv_her_fans)
    TextView mTvHerFans;
    @BindView(R.id.tv_her_attention)
    TextView mTvHerAttention;
    @BindView(R.id.tv_her_friend)
    TextView mTvHerFriend;
    @BindView(R.id.tv_her_online)
    TextView mTvHerOnline;
    @BindView(R.id.tv_her_word_operating)
    TextView mTvHerWordOperating;
    @BindView(R.id.tv_her_attention_operating)
    TextView mTvHerAttentionOperating;

    @BindView(R.id.civ_her_head)
    CircleImageView mIvHerHead;
    @BindView(R.id.tv_her_grade)
    TextView mTvHerGrade;
    @BindView(R.id.iv_pendant1)
    ImageView mIvPendant1;
    @BindView(R.id.iv_pendant2)
    ImageView mIvPendant2;
    @BindView(R.id.iv_pendant3)
    ImageView mIvPendant3;
    @BindView(R.id.iv_pendant4)
    ImageView mIvPendant4;
    @BindView(R.id.iv_pendant5)
    ImageView mIvPendant5;
    @BindView(R.id.iv_pendant6)
    ImageView mIvPendant6;
    @BindView(R.id.iv_pendant7)
    ImageView mIvPendant7;
    @BindView(R.id.iv_pendant8)
    ImageView mIvPendant8;
    @BindView(R.id.iv_pendant9)
    ImageView mIvPendant9;
    @BindView(R.id.iv_pendant10)
    ImageView mIvPendant10;
    @BindView(R.id.tv_her_popular_number)
    TextView mTvHerPopularNumber;
    @BindView(R.id.tv_her_sing_number)
    TextView mTvHerSingNumber;
    @BindView(R.id.tv_her_couple)
    TextView mTvHerCouple;
    @BindView(R.id.tv_her_medal_max)
    TextView mTvHerMedalMax;
    @BindView(R.id.tv_her_gift_great)
    TextView mTvHerGiftGreat;
    @BindView(R.id.rly_her_gift)
    RelativeLayout mRlyHerGift;
    @BindView(R.id.rly_her_medal)
    RelativeLayout mRlyHerMedal;

    @BindView(R.id.ll_her_operating)
    LinearLayout mLlyHerOperating;
    @BindView(R.id.tv_her_jinyan)
    TextView mTvHerJinyan;
    @BindView(R.id.tv_her_jiejin)
    TextView mTvHerJiejin;
    @BindView(R.id.tv_her_fenghao)
    TextView mTvHerFenghao;
    @BindView(R.id.tv_her_jiefeng)
    TextView mTvHerJiefeng;


    @BindView(R.id.iv_her_back)
    ImageView mIvHerBack;
    @BindView(R.id.tv_her_lahei)
    TextView mTvHerLahei;

    @BindView(R.id.iv_her_sense)
    ImageView mIvHerSense;
    @BindView(R.id.iv_her_bg)
    ImageView mIvHerBg;
    @BindView(R.id.iv_her_medal_away)
    ImageView mIvHerMedalAway;
    @BindView(R.id.iv_her_gift_away)
    ImageView mIvHerGiftAway;
    @BindView(R.id.ll_her_grade)
    LinearLayout mLlyHerGrade;

    @BindView(R.id.iv_home_nice_number)
    ImageView mIvHomeNiceNumber;
    @BindView(R.id.ll_her_friend)
    LinearLayout mLlyHerFriend;
    @BindView(R.id.ll_fragment_me_fans)
    LinearLayout mLlyFragmentMeFans;
    @BindView(R.id.ll_her_attentions)
    LinearLayout mLlyHerAttentions;


    /**
     * Signed-in user's id, read from the "ID" preference; stays -1 when that preference is absent.
     */
    private int mUserId = -1;
    /**
     * Id of the profile being shown, from the VIEWED_USER_ID extra. If both this and mUserId fall
     * back to -1 they compare equal, and the page behaves as the user's own profile.
     */
    private int mViewedUserId;
    private GetUserInfoPresenter mGetUserInfoPresenter;
    /**
     * Profile from the last successful request; null until showInfo runs, and the null checks in
     * onClick, initLahei, initWord, initAttention and goToBack rely on that.
     */
    private GetUserInfoReturnBean mGetUserInfoReturnBean;
    private NoticeUserPresenter mNoticeUserPresenter;
    private SuperManagerPresenter mSuperManagerPresenter;
    private BlackUserPresenter mBlackUserPresenter;
    /**
     * Result mode from the EVENT_FRIENDS extra: -1 means no result is returned, 101 returns one
     * only if the follow status changed, and -101 or 0 always return one once the profile has
     * loaded.
     */
    private int mEventFriends = -1;
    /**
     * Follow status as first loaded in showInfo; goToBack compares it with mNewStatus in mode 101.
     */
    private int mOldStatus = -1;
    /**
     * Follow status after the latest follow or unfollow success; -1 means no change was made on
     * this page.
     */
    private int mNewStatus = -1;

    // 超管的权限
    private int mSuperManagerRole = -1;
    // 禁言标识
    private int mIsJinYan = -1;
    // 封号标识
    private int mIsFengHao = -1;
    // 是否显示禁言
    private int mIsShowJinyan = -1;
    // 是否显示封号
    private int mIsShowFenghao = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before anything else, because initView and the callbacks touch the bound
        // fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_her_home);
        ButterKnife.bind(this);
        mGetUserInfoPresenter = new GetUserInfoPresenter();
        mGetUserInfoPresenter.onViewAttached(this);

        // Both ids are read before initView, since the profile request made there sends them.
        mUserId = PreferencesUtils.getInt(this, "ID", -1);
        mSuperManagerRole = PreferencesUtils.getInt(this, "SUPER_MANAGER_ROLE", -1);
        mViewedUserId = getIntent().getIntExtra("VIEWED_USER_ID", -1);
        mEventFriends = getIntent().getIntExtra("EVENT_FRIENDS", -1);

        // These presenters are attached before initView so that every callback target exists
        // before any request or click.
        mNoticeUserPresenter = new NoticeUserPresenter();
        mNoticeUserPresenter.onViewAttached(this);
        mSuperManagerPresenter = new SuperManagerPresenter();
        mSuperManagerPresenter.onViewAttached(this);
        mBlackUserPresenter = new BlackUserPresenter();
        mBlackUserPresenter.onViewAttached(this);

        initView();
    }


    /**
     * 初始化显示
     */
    private void initView() {

        // Viewing one's own profile hides the chat and follow buttons. Example: stored ID 42 and
        // extra 42 hide both buttons; extra 7 shows them.
        if (mViewedUserId == mUserId) {
            mTvHerWordOperating.setVisibility(View.GONE);
            mTvHerAttentionOperating.setVisibility(View.GONE);
        } else {
            mTvHerWordOperating.setVisibility(View.VISIBLE);
            mTvHerAttentionOperating.setVisibility(View.VISIBLE);
        }
        mIvHerBack.setOnClickListener(this);
        mTvHerLahei.setOnClickListener(this);
        mRlyHerMedal.setOnClickListener(this);
        mRlyHerGift.setOnClickListener(this);
        mTvHerWordOperating.setOnClickListener(this);
        mTvHerAttentionOperating.setOnClickListener(this);
        mTvHerJinyan.setOnClickListener(this);
        mTvHerJiejin.setOnClickListener(this);
        mTvHerFenghao.setOnClickListener(this);
        mTvHerJiefeng.setOnClickListener(this);
        // mGetUserInfoReturnBean is filled only when this request succeeds. Until then the chat,
        // follow, blacklist and ban buttons do nothing, and back closes the page without a result.
        mGetUserInfoPresenter.getUserInfo(mUserId, mViewedUserId);
    }


    @Override
    public void onClick(View view) {

        // Back, medal and gift work before the profile loads. Chat, follow, blacklist and every
        // moderation case return early while the profile bean is null.
        switch (view.getId()) {
            case R.id.iv_her_back:
                goToBack();
                break;
            case R.id.tv_her_lahei:
                initLahei();
                break;
            case R.id.rly_her_medal:
                initMedal();
                break;
            case R.id.rly_her_gift:
                initGift();
                break;
            case R.id.tv_her_word_operating:
                initWord();
                break;
            case R.id.tv_her_attention_operating:
                initAttention();
                break;

            // 超管的操作
            case R.id.tv_her_jinyan:
                // Mute path: the flag 0 asks the server to mute, and show code 1 becomes the
                // notification type. The toast and the notification wait for the banTalk success
                // callback.
                if (mGetUserInfoReturnBean == null) {
                    return;
                }
                // 禁言
                mIsJinYan = 0;
                mIsShowJinyan = 1;
                mSuperManagerPresenter.banTalk(mViewedUserId, mUserId, mIsJinYan);
                break;
            case R.id.tv_her_jiejin:
                // Unmute path: the flag 1 asks the server to lift the mute, and show code 2
                // becomes the notification type.
                if (mGetUserInfoReturnBean == null) {
                    return;
                }
                // 取消禁言
                mIsJinYan = 1;
                mIsShowJinyan = 2;
                mSuperManagerPresenter.banTalk(mViewedUserId, mUserId, mIsJinYan);
                break;
            case R.id.tv_her_fenghao:
                // Account-ban path: unlike muting, the toast and the notification (type 3) go out
                // at once in baning, which then starts the banId request with flag 0.
                if (mGetUserInfoReturnBean == null) {
                    return;
                }
                mIsShowFenghao = 3;
                String fenghao = mGetUserInfoReturnBean.mName + "已经被封号";
                ToastUtils.showShort(this, fenghao);
                // 发送自定义通知
                baning(fenghao, mIsShowFenghao);
                break;
            case R.id.tv_her_jiefeng:
                // Lift-ban path: the notification type 4 is sent first, and baning then requests
                // banId with flag 1.
                if (mGetUserInfoReturnBean == null) {
                    return;
                }
                mIsShowFenghao = 4;
                String jiefeng = mGetUserInfoReturnBean.mName + "已经被取消封号";
                ToastUtils.showShort(this, jiefeng);
                // 发送自定义通知
                baning(jiefeng, mIsShowFenghao);
                break;


        }
    }

    /**
     * 拉黑
     */
    private void initLahei() {
        // Only the request is sent here; the success toast comes from the blackUser callback.
        if (mGetUserInfoReturnBean == null) {
            return;
        }
        // 调接口
        mBlackUserPresenter.blackUser(mUserId, mViewedUserId);
    }

    /**
     * 勋章
     */
    private void initMedal() {
        // Needs no loaded profile; only the viewed id is passed on.
        Intent intent = new Intent(this, MedalActivity.class);
        intent.putExtra("VIEWED_USER_ID", mViewedUserId);
        startActivity(intent);
    }


    /**
     * 礼物
     */
    private void initGift() {
        Intent intent = new Intent(this, GiftMineActivity.class);
        intent.putExtra("VIEWED_USER_ID", mViewedUserId);
        startActivity(intent);
    }

    /**
     * 文字
     */
    private void initWord() {
        // Sets the chat kit account to the own id as text, then opens a one-to-one session keyed
        // by the loaded profile's id.
        if (mGetUserInfoReturnBean == null) {
            return;
        }
        NimUIKit.setAccount(mUserId + "");
        NimUIKit.startP2PSession(this, mGetUserInfoReturnBean.mId + "");
    }


    /**
     * 关注
     */
    private void initAttention() {
        // A cached status of 1 means already following, so the press unfollows; any other value
        // follows. The callbacks flip the cached status, so repeated presses alternate.
        if (mGetUserInfoReturnBean == null) {
            return;
        }
        if (mGetUserInfoReturnBean.mNoticeStatus == 1) {
            mNoticeUserPresenter.noticeUserCancel(mUserId, mViewedUserId);
        } else {
            mNoticeUserPresenter.noticeUser(mUserId, mViewedUserId);

        }
    }

    @Override
    public void getUserInfo(GetUserInfoReturnBean getUserInfoReturnBean) {
        // Hides the loading indicator that onRequestStart showed for this request.
        loadingDismiss();
        Log.e("2425", "getUserBasic: " + getUserInfoReturnBean.mId);
        showInfo(getUserInfoReturnBean);

    }


    /**
     * 显示
     *
     * @param getUserInfoReturnBean 数据
     */
    private void showInfo(GetUserInfoReturnBean getUserInfoReturnBean) {
        // The follow callbacks later change the object kept from clone(), not the presenter's
        // argument. mOldStatus keeps the status as first loaded.
        mGetUserInfoReturnBean = (GetUserInfoReturnBean) getUserInfoReturnBean.clone();
        mOldStatus = getUserInfoReturnBean.mNoticeStatus;
        // Gender 1 picks the male animated icon; any other value picks the female one.
        Glide.with(this).asGif().load(getUserInfoReturnBean.mGender == 1 ? R.mipmap.icon_male_big : R.mipmap.icon_female_big).into(mIvHerLook);
        mTvHerId.setText("ID:" + getUserInfoReturnBean.mShowId);
        mTvHerName.setText(getUserInfoReturnBean.mName);
        // An empty or null signature shows the placeholder text instead.
        mTvHerSigned.setText(TextUtils.isEmpty(getUserInfoReturnBean.mStyle) ? "暂无签名" : getUserInfoReturnBean.mStyle);
        mTvHerLocation.setText(getUserInfoReturnBean.mLocation);
        mTvHerFansNumber.setText("" + getUserInfoReturnBean.mFan);
        mTvHerAttentionNumber.setText("" + getUserInfoReturnBean.mNotice);
        mTvHerFriendNumber.setText("" + getUserInfoReturnBean.mFriend);

        // 头像
        HeadVipLevelUtils.newInstance().showHead(this,
                getUserInfoReturnBean.mPicture, getUserInfoReturnBean.mGender, mIvHerHead);

        // 会员 背景
        if (getUserInfoReturnBean.mVipLevel == 0) {
            mTvHerGrade.setVisibility(View.GONE);
        } else {
            mTvHerGrade.setVisibility(View.VISIBLE);
            mTvHerGrade.setText("VIP" + getUserInfoReturnBean.mVipLevel);
            mLlyHerGrade.setBackgroundResource(getUserInfoReturnBean.mVipStatus == 1 ?
                    R.mipmap.icon_vip_golden : R.mipmap.zhizhunvipkuang);
        }
        // 会员名字颜色
        int color_vip = getUserInfoReturnBean.mVipLevel == 10 ? R.color.red_f10505 : R.color.black_ff282828;
        mTvHerName.setTextColor(getResources().getColor(color_vip));
        mTvHerPopularNumber.setText("" + getUserInfoReturnBean.mHot);
        mTvHerSingNumber.setText("" + getUserInfoReturnBean.mSingNum);

        // 情侣
        if (!TextUtils.isEmpty(getUserInfoReturnBean.mCouple)) {
            mTvHerCouple.setVisibility(View.VISIBLE);
            mTvHerCouple.setText(getUserInfoReturnBean.mCouple);
        } else {
            mTvHerCouple.setVisibility(View.GONE);
        }

        // 勋章
        if (getUserInfoReturnBean.mHonorNum == 0) {
            mTvHerMedalMax.setVisibility(View.GONE);
        } else {
            mTvHerMedalMax.setVisibility(View.VISIBLE);
            mTvHerMedalMax.setText("" + getUserInfoReturnBean.mHonorNum);
        }


        // 礼物
        int receiveNum = getUserInfoReturnBean.mReceiveNum;

        if (receiveNum == 0) {
            mTvHerGiftGreat.setVisibility(View.GONE);
        } else {
            mTvHerGiftGreat.setVisibility(View.VISIBLE);
            mTvHerGiftGreat.setText("" + receiveNum);
        }

        // 关注
        mTvHerAttentionOperating.setText(getUserInfoReturnBean.mNoticeStatus == 1 ? "已关注" : "+关注");

        // 超管权限显示
        if (mSuperManagerRole == 3) {
            mTvHerJinyan.setVisibility(getUserInfoReturnBean.mIsSpeak == 1 ? View.VISIBLE : View.GONE);
            mTvHerJiejin.setVisibility(getUserInfoReturnBean.mIsSpeak == 1 ? View.GONE : View.VISIBLE);
            mTvHerFenghao.setVisibility(getUserInfoReturnBean.mStatus == 1 ? View.VISIBLE : View.GONE);
            mTvHerJiefeng.setVisibility(getUserInfoReturnBean.mStatus == 1 ? View.GONE : View.VISIBLE);
        } else {
            mTvHerJinyan.setVisibility(View.GONE);
            mTvHerJiejin.setVisibility(View.GONE);
            mTvHerFenghao.setVisibility(View.GONE);
            mTvHerJiefeng.setVisibility(View.GONE);
        }

        // 靓号标识
        if (getUserInfoReturnBean.mIsNiceNumber == 1) {
            mIvHomeNiceNumber.setVisibility(View.VISIBLE);
            Glide.with(this).asGif().load(R.mipmap.icon_wonder_id).into(mIvHomeNiceNumber);

        } else {
            mIvHomeNiceNumber.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches each presenter attached in onCreate; the null checks cover an onCreate that
        // stopped before creating them.
        if (mGetUserInfoPresenter != null) {
            mGetUserInfoPresenter.onViewDetached();
        }
        if (mNoticeUserPresenter != null) {
            mNoticeUserPresenter.onViewDetached();
        }
        if (mSuperManagerPresenter != null) {
            mSuperManagerPresenter.onViewDetached();
        }
        if (mBlackUserPresenter != null) {
            mBlackUserPresenter.onViewDetached();
        }
    }


    @Override
    public void onRequestStart() {

        loadingShow();
    }


    @Override
    public void onFailure(Throwable throwable) {
        loadingDismiss();

        // An exact match on the login-expired text sends the user to login. A null message or the
        // unresolved-host text gives a generic network toast. Any other message is shown as it is.
        String message = throwable.getMessage();
        if ("登录已失效,请重新登录.".equals(message)) {
            goToLogining();
        } else if (message == null || message.contains("No address associated with hostname")) {
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, message);
        }
    }

    @Override
    public void noticeUser(UserRoomCommonBean userRoomCommonBean) {
        // Sets the cached status to followed and records it in mNewStatus for goToBack.
        loadingDismiss();
        mGetUserInfoReturnBean.mNoticeStatus = 1;
        mNewStatus = mGetUserInfoReturnBean.mNoticeStatus;
        mTvHerAttentionOperating.setText("已关注");
        ToastUtils.showShort(this, "关注成功");

    }

    @Override
    public void noticeUserCancel(UserRoomCommonBean userRoomCommonBean) {
        // Sets the cached status to 0 so the next press follows again.
        loadingDismiss();
        mGetUserInfoReturnBean.mNoticeStatus = 0;
        mNewStatus = mGetUserInfoReturnBean.mNoticeStatus;
        mTvHerAttentionOperating.setText("+关注");
        ToastUtils.showShort(this, "取消关注");

    }

    @Override
    public void blackUser(int userId, int blackUserId) {
        loadingDismiss();
        // Uses the name from the loaded profile; the button state does not change.
        ToastUtils.showShort(this, mGetUserInfoReturnBean.mName + "已经被拉黑....");

    }

    @Override
    public void banTalk(UserRoomCommonBean userRoomCommonBean) {
        // Runs after the server accepts a mute or unmute. banTalking reads mIsJinYan and
        // mIsShowJinyan as set by the click, so it must run before those flags change.
        loadingDismiss();
        // 发送自定义通知
        banTalking();

        // 操作 UI
        mTvHerJinyan.setVisibility(mIsJinYan == 0 ? View.GONE : View.VISIBLE);
        mTvHerJiejin.setVisibility(mIsJinYan == 0 ? View.VISIBLE : View.GONE);


    }

    @Override
    public void banId(UserRoomCommonBean userRoomCommonBean) {
        loadingDismiss();
        // mIsFengHao 0 (just banned) leaves only the lift-ban button visible. The show code is
        // then reset to -1.
        mTvHerFenghao.setVisibility(mIsFengHao == 0 ? View.GONE : View.VISIBLE);
        mTvHerJiefeng.setVisibility(mIsFengHao == 0 ? View.VISIBLE : View.GONE);
        mIsShowFenghao = -1;
    }


    /**
     * 禁言
     */
    private void banTalking() {

        // Chooses the muted or unmuted wording from mIsJinYan, then sends it with the show code
        // set by the click (1 or 2).
        String banning = mGetUserInfoReturnBean.mName + (mIsJinYan == 0 ? "已经被禁言" : "已经被取消禁言");
        ToastUtils.showShort(this, banning);
        baning(banning, mIsShowJinyan);

        // 清除禁言标识
        mIsShowJinyan = -1;
    }

    /**
     * 禁言和封号
     *
     * @param banning 信息
     * @param mIsShow 是否显示
     */
    private void baning(String banning, int mIsShow) {


        // 发送自定义通知
        CustomNotification customNotification = new CustomNotification();
        // The notification goes to the viewed user's one-to-one session, keyed by the id as text.
        // The JSON content carries the message as "data" and the show code (1 to 4) as "type".
        customNotification.setSessionId(mViewedUserId + "");
        customNotification.setSessionType(SessionTypeEnum.P2P);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("data", banning);
            jsonObject.put("type", mIsShow);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        customNotification.setContent(jsonObject.toString());
        customNotification.setSendToOnlineUserOnly(false);
        NIMClient.getService(MsgService.class).sendCustomNotification(customNotification);

        // Only codes 3 and 4 start a server request here: 3 bans with flag 0 and 4 lifts with flag
        // 1. Codes 1 and 2 only notify, because their server request has already succeeded.
        if (mIsShow == 3) {
            mIsFengHao = 0;
            mSuperManagerPresenter.banId(mViewedUserId, mUserId, mIsFengHao);

        } else if (mIsShow == 4) {
            mIsFengHao = 1;

            mSuperManagerPresenter.banId(mViewedUserId, mUserId, mIsFengHao);
        }

    }

    /**
     * 返回退出
     */
    private void goToBack() {

        // Without the EVENT_FRIENDS extra the page closes with no result.
        if (mEventFriends == -1) {
            finish();
            return;
        }
        switch (mEventFriends) {
            case 101:
                // Mode 101 returns nothing when the status never changed or ended where it
                // started. Example: old 0, follow (1), then unfollow (0) gives equal values and no
                // result. Otherwise it falls through to build a result.
                if (mOldStatus == mNewStatus || mNewStatus == -1) {
                    finish();
                    return;
                }
            case -101:
            case 0:
                // Modes -101 and 0 (and 101 after a change) return the viewed id and the current
                // follow status, using mEventFriends itself as the result code. They then fall
                // into default, which closes the page.
                if (mGetUserInfoReturnBean == null) {
                    finish();
                    return;
                }
                Intent data = new Intent();
                data.putExtra("VIEWED_USER_ID", mViewedUserId);
                data.putExtra("FRIENDS_NOTICE_STATUS", mGetUserInfoReturnBean.mNoticeStatus);
                setResult(mEventFriends, data);
            // Any other mode value closes the page without setting a result.
            default:
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first press of the hardware back key goes through goToBack instead of super.onKeyDown;
        // repeats from a held key go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // 返回退出
            goToBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 设置挂件
     *
     * @param pendant  i
     * @param portrait url
     */
    private void setPendant(int pendant, String portrait) {
        // Pendant 0 hides all ten slots, and a value from 1 to 10 loads the url into that slot and
        // shows only it. Example: 3 fills mIvPendant3 and hides the rest. Values outside 0 to 10
        // leave every slot as it was.
        if (pendant == 0) {
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (pendant == 1) {
            setPendant(portrait, mIvPendant1);
            mIvPendant1.setVisibility(View.VISIBLE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (pendant == 2) {
            setPendant(portrait, mIvPendant2);
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.VISIBLE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (pendant == 3) {
            setPendant(portrait, mIvPendant3);
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.VISIBLE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (pendant == 4) {
            setPendant(portrait, mIvPendant4);
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.VISIBLE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (pendant == 5) {
            setPendant(portrait, mIvPendant5);
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.VISIBLE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (pendant == 6) {
            setPendant(portrait, mIvPendant6);
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.VISIBLE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (pendant == 7) {
            setPendant(portrait, mIvPendant7);
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.VISIBLE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (pendant == 8) {
            setPendant(portrait, mIvPendant8);
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.VISIBLE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (pendant == 9) {
            setPendant(portrait, mIvPendant9);
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.VISIBLE);
            mIvPendant10.setVisibility(View.GONE);
        } else if (pendant == 10) {
            setPendant(portrait, mIvPendant10);
            mIvPendant1.setVisibility(View.GONE);
            mIvPendant2.setVisibility(View.GONE);
            mIvPendant3.setVisibility(View.GONE);
            mIvPendant4.setVisibility(View.GONE);
            mIvPendant5.setVisibility(View.GONE);
            mIvPendant6.setVisibility(View.GONE);
            mIvPendant7.setVisibility(View.GONE);
            mIvPendant8.setVisibility(View.GONE);
            mIvPendant9.setVisibility(View.GONE);
            mIvPendant10.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置挂件
     *
     * @param url   url
     * @param ivPIc view
     */
    private void setPendant(String url, ImageView ivPIc) {
        // Shows the placeholder image while the url loads and the error image if loading fails.
        Glide.with(this).load(url)
                .placeholder(R.mipmap.morenfangjiantupian)
                .error(R.mipmap.jiazaishibai)
                .into(ivPIc);
    }
}
