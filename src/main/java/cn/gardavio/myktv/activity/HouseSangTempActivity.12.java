/*
 * Builds the pop-up dialogs of a singing-room screen: a room user's profile card with home,
 * follow, private-message and block actions, a join-room prompt, kick and mute notices, a prompt
 * to leave the mic, and the first-recharge offer with its rules dialog. Each builder inflates a
 * layout, wires its buttons through CommonDialog.Builder, keeps the built dialog in a field so the
 * click handlers can dismiss it, and then shows it. The handlers hand work to presenters or
 * navigation helpers that sit outside these methods. The profile card and the recharge list read
 * shared fields (userId, mInRoomReturnBean, mListBuyFirst and the presenters), so those must be
 * set before the dialogs open. The remaining mute time is stored in preferences as a duration and
 * a last-check timestamp, and both are rewritten on each read.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.HouseBuyFirstOuterAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.gift.HeadVipLevelUtils;
import cn.gardavio.myktv.mvp.entity.ActivityIndexReturnBean;
import cn.gardavio.myktv.mvp.entity.GetRoomUserInfoReturnBean;
import cn.gardavio.myktv.mvp.entity.GetUserBasicReturnBean;
import cn.gardavio.myktv.mvp.entity.InRoomReturnBean;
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
import cn.gardavio.myktv.mvp.presnenters.impl.BlackUserPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.NoticeUserPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.widget.CircleImageView;
import cn.gardavio.myktv.widget.SpaceItemDecorationBottom;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import java.util.List;

/**
 * The screen acts as the view side of many presenters, so it receives their results through these
 * interfaces, and it also handles its own clicks.
 */
public class HouseSangTempActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView,
        IBlackUserView, IRedPacketView, ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView, IUpRoomHostSongView,
        IDoTaskView, IFinishTaskView, IGetRoomGiftsView {
    /**
     * The current user's id. It is sent as the acting user in block, recharge and leave-mic
     * requests, and it becomes the chat account before a private session starts.
     */
    private int userId;

    /**
     * Rebuilt on every call to showFans. The click handlers dismiss it through this field, so it
     * must hold the dialog they belong to.
     */
    private CommonDialog mCommonDialogHomePage;//个人主页弹框

    // 首次充值弹框

    private RecyclerView mRcViewBuyFirst;

    /**
     * Set each time the first-recharge dialog is built. The close click itself is wired through
     * the builder by view id.
     */
    private ImageView mIvBuyDismiss;

    // 被要求下麦告警的通知
    private CommonDialog mCommonDialogLogout;//下麦的弹框

    private CommonDialog mCommonDialogChannel;//加入房间的通知

    private CommonDialog mCommonDialogPublishKick;//被踢出房间的通知

    private CommonDialog mCommonDialogBuyFirst;//首次充值

    /**
     * Starts at -1. The follow action sets it to -6 just before its request, so code that reads it
     * after the request sees which action started it.
     */
    private int mTypeInRoom = -1;
    /**
     * The room id, -1 until set. getMuteDuration writes it into preferences as the room the mute
     * record belongs to.
     */
    private int mChannelId = -1;

    private NoticeUserPresenter mNoticeUserPresenter;
    private BlackUserPresenter mBlackUserPresenter;

    private ActivityRechargePresenter mActivityRechargePresenter;

    /**
     * Used by showFans to tell whether the card shows the user's own profile, so it must be
     * non-null before any card opens.
     */
    private InRoomReturnBean mInRoomReturnBean;
    //被拉黑的用户的名字
    private String mNoticeUserName;
    /**
     * The offers shown in the first-recharge dialog. The adapter and the recharge click both index
     * into this list, so it must not be replaced while the dialog is open.
     */
    private List<ActivityIndexReturnBean> mListBuyFirst;
    private HouseBuyFirstOuterAdapter mHouseBuyFirstOuterAdapter;


    /**
     * Chooses the path in buyFirst. When true, the offers are requested from the server first;
     * when false, the dialog opens at once with the list already held.
     */
    private boolean isFirstBuy;//是否有首次充值


    /**
     * 个人主页弹框
     */
    private void showFans(GetRoomUserInfoReturnBean mGetRoomUserInfoReturnBean) {
        //显示个人信息的弹窗
        View viewPage = LayoutInflater.from(this).inflate(R.layout.dialog_house_sang_home_page, null);
        // Every view is looked up in the freshly inflated layout, so no state is carried over from
        // an earlier card.
        ImageView ivHome = viewPage.findViewById(R.id.iv_home_zhuyerenwu);
        CircleImageView ivHead = viewPage.findViewById(R.id.iv_home_head);
        ImageView ivVip = viewPage.findViewById(R.id.iv_home_grade);
        TextView tvName = viewPage.findViewById(R.id.tv_human_name);
        ImageView ivSex = viewPage.findViewById(R.id.iv_human_sex);
        TextView tvLv = viewPage.findViewById(R.id.tv_human_grade);
        TextView tvID = viewPage.findViewById(R.id.tv_home_id);
        TextView tvLocation = viewPage.findViewById(R.id.tv_home_location);

        ImageView ivZuanshi1 = viewPage.findViewById(R.id.iv_zuanshi1);
        ImageView ivZuanshi2 = viewPage.findViewById(R.id.iv_zuanshi2);
        ImageView ivZuanshi3 = viewPage.findViewById(R.id.iv_zuanshi3);
        ImageView ivZuanshi4 = viewPage.findViewById(R.id.iv_zuanshi4);
        ImageView ivZuanshi5 = viewPage.findViewById(R.id.iv_zuanshi5);
        TextView tvGuanzhuNumber = viewPage.findViewById(R.id.tv_attention_number);
        TextView tvFansNumber = viewPage.findViewById(R.id.tv_fans_number);
        TextView tvFriendNumber = viewPage.findViewById(R.id.tv_friends_number);

        TextView tvGuanzhu = viewPage.findViewById(R.id.tv_home_attention);
        TextView tvMsg = viewPage.findViewById(R.id.tv_home_word);
        View viewGuanzhu = viewPage.findViewById(R.id.view_home_first);
        View viewMsg = viewPage.findViewById(R.id.view_home_second);
        ImageView ivNiceNumber = viewPage.findViewById(R.id.iv_home_nice_number);

        // The bean and its user must be non-null. The handlers below capture mUser, so each card
        // acts on the user it was built for.
        final GetUserBasicReturnBean mUser = mGetRoomUserInfoReturnBean.mUser;

        // A gender of 1 picks the male icon, and any other value picks the female one. The image
        // is loaded as a GIF.
        Glide.with(HouseSangTempActivity.this)
                .asGif()
                .load(mUser.mGender == 1 ? R.mipmap.icon_male_small : R.mipmap.icon_female_small)
                .into(ivHome);

        HeadVipLevelUtils.newInstance().showHead(this, mUser.mPicture, mUser.mGender, ivHead);
        HeadVipLevelUtils.newInstance().showVip(this, mUser.mVipLevel, ivVip);
        // A value of 1 marks a special number and shows an animated badge. Any other value hides
        // the badge.
        if (mGetRoomUserInfoReturnBean.mIsNiceNumber == 1) {//靓号

            ivNiceNumber.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .asGif()
                    .load(R.mipmap.icon_wonder_id) // 显示GIF
                    .into(ivNiceNumber);
        } else {
            ivNiceNumber.setVisibility(View.GONE);
        }
        tvName.setText(mUser.mName);//名称
        // Only VIP level 10 gets the red name colour. Every other level, including 0, uses the
        // dark default.
        tvName.setTextColor(ContextCompat.getColor(this, mUser.mVipLevel == 10 ? R.color.red_f10505 : R.color.black_ff282828));//根据vip来设置名称的颜色
        HeadVipLevelUtils.newInstance().showGender(this, mUser.mGender, ivSex);//显示性别
        HeadVipLevelUtils.newInstance().showLevel(mUser.mLevel, tvLv);//等级
        tvID.setText("ID:" + mUser.mShowId);//ID
        tvLocation.setText(mUser.mLocation);//所在地

        // The honors list drives up to five badge slots. See showZuanshi for how its size maps to
        // visible slots.
        showZuanshi(mGetRoomUserInfoReturnBean.mHonors, ivZuanshi1, ivZuanshi2, ivZuanshi3, ivZuanshi4, ivZuanshi5);

        // The counts are concatenated with an empty string so that setText gets text and not an
        // int resource id.
        tvGuanzhuNumber.setText(mUser.mNotice + "");//关注人数
        tvFansNumber.setText(mUser.mFan + "");//粉丝人数
        tvFriendNumber.setText(mUser.mFriend + "");//好友人数

        //判断自己是不是同一个
        if (mUser.mId == mInRoomReturnBean.mId) {
            // Viewing your own card hides the follow and message buttons and their dividers. The
            // home and block buttons stay visible.
            viewGuanzhu.setVisibility(View.GONE);
            tvGuanzhu.setVisibility(View.GONE);
            viewMsg.setVisibility(View.GONE);
            tvMsg.setVisibility(View.GONE);

        } else {
            viewGuanzhu.setVisibility(View.VISIBLE);
            tvGuanzhu.setVisibility(View.VISIBLE);
            viewMsg.setVisibility(View.VISIBLE);
            tvMsg.setVisibility(View.VISIBLE);
        }

        // The dialog sits at the bottom and closes on an outside touch. -1 and -2 are the values
        // Android uses for MATCH_PARENT and WRAP_CONTENT in layout params.
        mCommonDialogHomePage = new CommonDialog.Builder(this)
                .view(viewPage)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.BOTTOM)
                .widthpx(-1)
                .heightpx(-2)
                .addViewOnclick(R.id.tv_home_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//点击“他的主页”
                        // The viewed user's id travels to the home screen under the key
                        // "VIEWED_USER_ID". The card is then dismissed.
                        Intent intent = new Intent(HouseSangTempActivity.this, HerHomeActivity.class);
                        intent.putExtra("VIEWED_USER_ID", mUser.mId);
                        startActivity(intent);
                        mCommonDialogHomePage.dismiss();

                    }
                })
                .addViewOnclick(R.id.tv_home_attention, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//添加关注
                        // The marker must be set before the request is sent, so that it is already
                        // in place when the result comes back.
                        mTypeInRoom = -6;
                        // The follower id is read from preferences under "ID" and not from the
                        // userId field.
                        mNoticeUserPresenter.noticeUser(PreferencesUtils.getInt(HouseSangTempActivity.this, "ID"), mUser.mId);
                        mCommonDialogHomePage.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_home_word, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//发私信
                        // The chat account is set to the current user before the peer-to-peer
                        // session opens. The card is left open.
                        NimUIKit.setAccount(userId + "");
                        NimUIKit.startP2PSession(HouseSangTempActivity.this, mUser.mId + "");

                    }
                })
                .addViewOnclick(R.id.tv_home_defriend, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//拉黑好友

                        // The blocked user's name is kept in a field so it is still there after
                        // this handler returns. The card is not dismissed here.
                        mNoticeUserName = mGetRoomUserInfoReturnBean.mUser.mName;
                        mBlackUserPresenter.blackUser(userId, mUser.mId);
                    }
                })
                .build();
        // Shown without an isDestroyed check, unlike the notice dialogs below.
        mCommonDialogHomePage.show();


    }


    /*显示钻石等级相关的*/
    private void showZuanshi(List<String> mHonors, ImageView ivZuanshi1, ImageView ivZuanshi2,
                             ImageView ivZuanshi3, ImageView ivZuanshi4, ImageView ivZuanshi5) {
        // Slot n shows honors[n-1] for sizes 1 to 5, and the unused slots are hidden. For example,
        // size 3 fills slots 1 to 3 and hides 4 and 5. Size 0 or any size above 5 hides all five
        // slots. The list must be non-null.
        if (mHonors.size() == 5) {
            showImage(mHonors.get(0), ivZuanshi1);
            showImage(mHonors.get(1), ivZuanshi2);
            showImage(mHonors.get(2), ivZuanshi3);
            showImage(mHonors.get(3), ivZuanshi4);
            showImage(mHonors.get(4), ivZuanshi5);

            ivZuanshi1.setVisibility(View.VISIBLE);
            ivZuanshi2.setVisibility(View.VISIBLE);
            ivZuanshi3.setVisibility(View.VISIBLE);
            ivZuanshi4.setVisibility(View.VISIBLE);
            ivZuanshi5.setVisibility(View.VISIBLE);
        } else if (mHonors.size() == 4) {
            showImage(mHonors.get(0), ivZuanshi1);
            showImage(mHonors.get(1), ivZuanshi2);
            showImage(mHonors.get(2), ivZuanshi3);
            showImage(mHonors.get(3), ivZuanshi4);
            ivZuanshi1.setVisibility(View.VISIBLE);
            ivZuanshi2.setVisibility(View.VISIBLE);
            ivZuanshi3.setVisibility(View.VISIBLE);
            ivZuanshi4.setVisibility(View.VISIBLE);
            ivZuanshi5.setVisibility(View.GONE);
        } else if (mHonors.size() == 3) {
            showImage(mHonors.get(0), ivZuanshi1);
            showImage(mHonors.get(1), ivZuanshi2);
            showImage(mHonors.get(2), ivZuanshi3);
            ivZuanshi1.setVisibility(View.VISIBLE);
            ivZuanshi2.setVisibility(View.VISIBLE);
            ivZuanshi3.setVisibility(View.VISIBLE);
            ivZuanshi4.setVisibility(View.GONE);
            ivZuanshi5.setVisibility(View.GONE);
        } else if (mHonors.size() == 2) {
            showImage(mHonors.get(0), ivZuanshi1);
            showImage(mHonors.get(1), ivZuanshi2);
            ivZuanshi1.setVisibility(View.VISIBLE);
            ivZuanshi2.setVisibility(View.VISIBLE);
            ivZuanshi3.setVisibility(View.GONE);
            ivZuanshi4.setVisibility(View.GONE);
            ivZuanshi5.setVisibility(View.GONE);
        } else if (mHonors.size() == 1) {
            showImage(mHonors.get(0), ivZuanshi1);
            ivZuanshi1.setVisibility(View.VISIBLE);
            ivZuanshi2.setVisibility(View.GONE);
            ivZuanshi3.setVisibility(View.GONE);
            ivZuanshi4.setVisibility(View.GONE);
            ivZuanshi5.setVisibility(View.GONE);
        } else {
            // This branch covers both an empty list and a list longer than five.
            ivZuanshi1.setVisibility(View.GONE);
            ivZuanshi2.setVisibility(View.GONE);
            ivZuanshi3.setVisibility(View.GONE);
            ivZuanshi4.setVisibility(View.GONE);
            ivZuanshi5.setVisibility(View.GONE);
        }
    }

    private void showImage(String url, ImageView imageView) {
        // Each honor string is passed as the image source, with false as the flag argument.
        HeadVipLevelUtils.newInstance().showCommon(this, url, false, imageView);
    }


    /*进入房间的通知*/
    private void initJoinChannel() {
        // The dialog is inflated and built anew on every call, and the new one replaces the one in
        // the field.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_join_channel, null);

        mCommonDialogChannel = new CommonDialog.Builder(this)
                .view(inflate)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.CENTER)
                .widthDimenRes(R.dimen.dp_300)
                .heightDimenRes(R.dimen.dp_235)
                .addViewOnclick(R.id.tv_join_singing, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The prompt is dismissed before moving on to the song search.
                        mCommonDialogChannel.dismiss();
                        goToSearchSing();//搜索跳转

                    }
                })
                .build();


        // The isDestroyed check keeps the dialog from being shown on a finished activity. The null
        // check always passes here, since the dialog was built just above.
        if (!isDestroyed()) {
            if (mCommonDialogChannel != null) {
                mCommonDialogChannel.show();
            }
        }
    }

    /**
     * These hold the views of the most recently built kick dialog and are overwritten on each
     * call.
     */
    private ImageView mIvHouseAwayKick;
    private TextView mTvHouseTipKick;
    private TextView mTvHouseKick;


    /**
     * Common: 告警提示「被踢」
     */
    private void initPublishKick(String actorBean, boolean isFirst) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_house_publish_kick, null);

        mIvHouseAwayKick = inflate.findViewById(R.id.iv_house_away);
        mTvHouseTipKick = inflate.findViewById(R.id.tv_house_tip);
        mTvHouseKick = inflate.findViewById(R.id.tv_house_kick);

        // The text reads "you have been kicked out of the room", followed by the actor string in
        // parentheses, coloured by an HTML font tag.
        mTvHouseTipKick.setText(Html.fromHtml("你已被踢出房间" + "<font color='" + "#9B5DFF" + "'>(" + actorBean + ")</font>"));

        // Image loading is skipped on a destroyed activity.
        if (!isDestroyed()) {
            Glide.with(this)
                    .load(R.mipmap.house_away)
                    .into(mIvHouseAwayKick);
        }


        mCommonDialogPublishKick = new CommonDialog.Builder(this)
                .view(inflate)
                .style(R.style.MyDialog)
                .cancelTouchout(false)
                .setGravity(Gravity.CENTER)
                .widthDimenRes(R.dimen.dp_315)
                .heightDimenRes(R.dimen.dp_235)
                .addViewOnclick(R.id.tv_house_kick, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isFirst decides where the only button leads: to the collect-house screen
                        // when true, to leaving the room when false. The handler does not dismiss
                        // the dialog itself.
                        if (isFirst) {
                            goToCollectHouse();
                        } else {
                            goAwayHouse();
                        }
                    }
                })
                .build();

        // Outside touches and the back key are both turned off, so the button is the only way out
        // of this notice.
        mCommonDialogPublishKick.setCanceledOnTouchOutside(false);
        mCommonDialogPublishKick.setCancelable(false);
        if (!isDestroyed()) {
            mCommonDialogPublishKick.show();
        }
    }


    private TextView mTvHouseTipJinyan;
    private ImageView mIvHouseAwayJinyan;

    /**
     * Common: 本次禁言中
     */
    private void initPublishJinyan(String actorBean) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_house_publish_jinyan, null);
        mIvHouseAwayJinyan = inflate.findViewById(R.id.iv_house_away);
        mTvHouseTipJinyan = inflate.findViewById(R.id.tv_house_tip);

        // Same layout as the kick notice, with a "you are muted" message and the actor string in
        // the accent colour.
        mTvHouseTipJinyan.setText(Html.fromHtml("你已被禁言中" + "<font color='" + "#9B5DFF" + "'>(" + actorBean + ")</font>"));

        if (!isDestroyed()) {
            Glide.with(this)
                    .load(R.mipmap.house_quiet)
                    .into(mIvHouseAwayJinyan);

        }

        // There is no button, and the notice closes only through an outside touch or the back key.
        mCommonDialogPublishJinyan = new CommonDialog.Builder(this)
                .view(inflate)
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
     * Holds the most recent mute notice, replaced on each call to initPublishJinyan.
     */
    private CommonDialog mCommonDialogPublishJinyan;//禁言中的弹框


    /**
     * 获取剩余禁言时长, 格式为 分:秒
     * 没有禁言或禁言已结束时返回空字符串; 每次计算后更新缓存的剩余时长和计算时间
     */
    private String getMuteDuration() {
        // A stored duration of -1 means no mute is active, and the method returns an empty string
        // without touching any stored value.
        int i = PreferencesUtils.getInt(this, "TIME_MUTE_TEMP_DURATION");
        if (i == -1) {
            return "";
        }

        long currentSystemTime = System.currentTimeMillis();
        long beginMuteSystemTime = PreferencesUtils.getLong(this, "TIME_MUTE_CURRENT_LAST");
        // Elapsed time is cut down to whole seconds, so a part second is not deducted and counts
        // toward the next call.
        int passedDuration = (int) ((currentSystemTime - beginMuteSystemTime) / 1000);

        int countMuteDuration = i - passedDuration;
        // Once the time has run out, both the duration and the timestamp are reset to -1, so later
        // calls return "" right away.
        if (countMuteDuration <= 0) {
            // The current room is recorded in both branches.
            PreferencesUtils.putInt(this, "TIME_MUTE_CURRENT_ROOM", mChannelId);
            PreferencesUtils.putLong(this, "TIME_MUTE_CURRENT_LAST", -1);
            PreferencesUtils.putInt(this, "TIME_MUTE_TEMP_DURATION", -1);

        } else {
            PreferencesUtils.putInt(this, "TIME_MUTE_CURRENT_ROOM", mChannelId);
            // The remaining time and the start time advanced by the counted whole seconds are
            // written back on every call, so the next call only subtracts the seconds elapsed
            // since then. For example, 125 s stored with the last check 5 s ago gives 120 s,
            // which is stored with the advanced time and shown as "2:00".
            PreferencesUtils.putLong(this, "TIME_MUTE_CURRENT_LAST", beginMuteSystemTime + passedDuration * 1000L);
            PreferencesUtils.putInt(this, "TIME_MUTE_TEMP_DURATION", countMuteDuration);


            // Minutes are not zero-padded but seconds are. For example, 65 s gives minute 1 and
            // second 5, shown as "1:05", and 605 s gives "10:05".
            int minute = countMuteDuration / 60;
            int second = countMuteDuration - (minute * 60);
            String secondValue = second < 10 ? ("0" + second) : (second + "");
            return minute + ":" + secondValue;
        }
        // Reached only from the expired branch.
        return "";
    }


    /**
     * 要求下麦告警
     */
    private void changeRoleToAudience() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_change_role_audience, null);
        // Cancel only closes the dialog. Confirm closes it and then calls pollQueue with the
        // current user.
        mCommonDialogLogout = new CommonDialog.Builder(this)
                .view(inflate)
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
                        mCommonDialogLogout.dismiss();
                        // Dismissing first means the dialog is already gone when the role change
                        // starts.
                        pollQueue(userId);//转为游客
                    }
                })
                .build();
        mCommonDialogLogout.show();
    }



    /*进行首次充值的跳转*/
    private void buyFirst() {
        // The category id is read from preferences under "FIRST_ACTCATE_ID". This path calls the
        // presenter and opens no dialog by itself.
        if (isFirstBuy) {
            mActivityRechargePresenter.activityIndex(PreferencesUtils.getInt(this, "FIRST_ACTCATE_ID"));
        } else {
            // Uses whatever mListBuyFirst already holds, so that list must be filled before this
            // branch runs.
            buyingFirst();
        }

    }

    /**
     * 首次充值弹窗
     */
    private void buyingFirst() {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_buy_first, null);

        // The rule text and close button are stored in fields, but their clicks are wired by view
        // id in the builder below.
        mTvBuyRule = view.findViewById(R.id.tv_buy_rule);
        mIvBuyDismiss = view.findViewById(R.id.iv_buy_dismiss);

        mRcViewBuyFirst = view.findViewById(R.id.rc_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcViewBuyFirst.setLayoutManager(layoutManager);
        // Each item gets a 6 dp bottom gap, converted to pixels for the current screen density.
        mRcViewBuyFirst.addItemDecoration(new SpaceItemDecorationBottom(ScreenUtil.dp2px(this, 6.0F)));
        // The adapter wraps the list directly, so a position it reports matches an index in
        // mListBuyFirst.
        mHouseBuyFirstOuterAdapter = new HouseBuyFirstOuterAdapter(this, mListBuyFirst);
        mRcViewBuyFirst.setAdapter(mHouseBuyFirstOuterAdapter);
        mHouseBuyFirstOuterAdapter.setOnLoadRechargeListener(new HouseBuyFirstOuterAdapter.OnLoadRechargeListener() {
            @Override
            public void recharge(int position) {
                // The offer's id at the tapped position is what goes to the payment call together
                // with the current user.
                int mId = mListBuyFirst.get(position).mId;//首次充值的id
                payWith(userId, mId);
            }
        });


        // Fixed width and wrap-content height, so the dialog grows with the number of offers.
        mCommonDialogBuyFirst = new CommonDialog.Builder(this)
                .view(view)
                .cancelTouchout(true)
                .style(R.style.MyDialog)
                .widthDimenRes(R.dimen.dp_246)
                .heightpx(-2)
                .setGravity(Gravity.CENTER)
                .addViewOnclick(R.id.iv_buy_dismiss, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCommonDialogBuyFirst.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_buy_rule, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The rules open as a second dialog on top of this one, which stays open.
                        initBuyFirstRule();
                    }
                })
                .build();

        mCommonDialogBuyFirst.show();
    }


    /**首次充值的规则*/
    private TextView mTvBuyRule;
    /**
     * Replaced each time the rules are opened.
     */
    private CommonDialog mCommonDialogBuyFirstRule;

    private void initBuyFirstRule() {

        // The rules layout has no wired buttons, and it closes only through an outside touch or
        // the back key.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_buy_first_rule, null);
        mCommonDialogBuyFirstRule = new CommonDialog.Builder(this)
                .view(view)
                .cancelTouchout(true)
                .style(R.style.MyDialog)
                .widthDimenRes(R.dimen.dp_240)
                .heightpx(-2)
                .setGravity(Gravity.CENTER)
                .build();

        mCommonDialogBuyFirstRule.show();
    }

}
