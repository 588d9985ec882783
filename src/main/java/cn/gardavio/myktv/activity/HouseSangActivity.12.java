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
import cn.gardavio.myktv.mvp.presnenters.impl.BlackUserPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.NoticeUserPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.widget.CircleImageView;
import cn.gardavio.myktv.widget.SpaceItemDecorationBottom;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import java.util.List;

public class HouseSangActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView, IBlackUserView, IRedPacketView, ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView, IUpRoomHostSongView, IDoTaskView, IFinishTaskView, IGetRoomGiftsView, IAddSongTimeView {
    private TextView mTvHouseTipKick;
    private TextView mTvHouseKick;
    private ImageView mIvHouseAwayKick;
    private ImageView mIvHouseAwayJinyan;
    private TextView mTvHouseTipJinyan;
    private InRoomReturnBean mInRoomReturnBean;
    private int mTypeInRoom = -1;
    private CommonDialog mCommonDialogHomePage;
    private NoticeUserPresenter mNoticeUserPresenter;
    private String mNoticeUserName;
    private BlackUserPresenter mBlackUserPresenter;
    private int mChannelId = -1;
    private CommonDialog mCommonDialogChannel;
    private CommonDialog mCommonDialogPublishKick;
    private CommonDialog mCommonDialogPublishJinyan;
    private int userId;
    private List<ActivityIndexReturnBean> mListBuyFirst;
    private HouseBuyFirstOuterAdapter mHouseBuyFirstOuterAdapter;
    private ImageView mIvBuyDismiss;
    private RecyclerView mRcViewBuyFirst;
    private TextView mTvBuyRule;
    private CommonDialog mCommonDialogBuyFirst;
    private CommonDialog mCommonDialogLogout;
    private CommonDialog mCommonDialogBuyFirstRule;
    private boolean isFirstBuy;
    private ActivityRechargePresenter mActivityRechargePresenter;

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
        // -1 and -2 match the Android LayoutParams values for MATCH_PARENT and WRAP_CONTENT.
        mCommonDialogHomePage = new CommonDialog.Builder(this)
                .view(view)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .setGravity(Gravity.BOTTOM)
                .widthpx(-1)
                .heightpx(-2)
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
        // Stored duration is in seconds; -1 means no temporary mute is active, so an empty string
        // is returned without touching any stored value.
        int duration = PreferencesUtils.getInt(this, "TIME_MUTE_TEMP_DURATION");
        if (duration == -1) return "";
        long now = System.currentTimeMillis();
        // Remaining seconds are the stored duration minus the seconds since the last check. For
        // example, a duration of 90 checked 30 s after the last stamp gives 60. Elapsed
        // milliseconds are cut to whole seconds before the subtraction.
        int end = duration - (int) ((now - PreferencesUtils.getLong(this, "TIME_MUTE_CURRENT_LAST")) / 1000);
        // Once the mute has run out, both the duration and the timestamp are reset to -1, so later
        // calls return "" at the first check.
        if (end <= 0) {
            PreferencesUtils.putInt(this, "TIME_MUTE_CURRENT_ROOM", mChannelId);
            PreferencesUtils.putLong(this, "TIME_MUTE_CURRENT_LAST", -1);
            PreferencesUtils.putInt(this, "TIME_MUTE_TEMP_DURATION", -1);
            return "";
        } else {
            // The remaining time and the current moment are written back, so the next call
            // subtracts only the time since this call and not since the mute began.
            PreferencesUtils.putInt(this, "TIME_MUTE_CURRENT_ROOM", mChannelId);
            PreferencesUtils.putLong(this, "TIME_MUTE_CURRENT_LAST", now);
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
                .heightpx(-2)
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
                .heightpx(-2)
                .setGravity(Gravity.CENTER)
                .build();
        mCommonDialogBuyFirstRule.show();
    }
}
