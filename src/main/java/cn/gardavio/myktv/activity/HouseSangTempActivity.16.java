/*
 * Room screen that serves as the view for many presenters and holds the room's local state. Most
 * presenter callbacks first call loadingDismiss and then update fields, adapters or stored
 * preferences from the returned bean. Gift sending keeps a count in preferences and reports a task
 * once the count reaches four. Claiming task rewards updates single rows of the daily task list. A
 * "more" popup sets up voice, music and volume controls and three shortcuts: tasks, matchmaking,
 * and a dialog that picks a random person in the room.
 */
package cn.gardavio.myktv.activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.HouseGiftSendAdapter;
import cn.gardavio.myktv.adapter.HouseSangMoreTaskAdapter;
import cn.gardavio.myktv.adapter.TaskEverydayAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.bean.HouseSangMoreTaskBean;
import cn.gardavio.myktv.mvp.entity.ActivityIndexReturnBean;
import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;
import cn.gardavio.myktv.mvp.entity.FinishTaskReturnBean;
import cn.gardavio.myktv.mvp.entity.GetMarriageReturnBean;
import cn.gardavio.myktv.mvp.entity.GetRoomGiftsReturnBean;
import cn.gardavio.myktv.mvp.entity.GiftSendReturnBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.InRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.RedPacketReturnBean;
import cn.gardavio.myktv.mvp.entity.SendGiftReturnBean;
import cn.gardavio.myktv.mvp.entity.TaskOuterReturnBean;
import cn.gardavio.myktv.mvp.entity.TaskReturnBean;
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
import cn.gardavio.myktv.mvp.presnenters.impl.DoTaskPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetMarriagePresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.RedPacketPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.TaskListPresenter;
import cn.gardavio.myktv.utils.ConverUtil;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.SpaceItemDecorationLeft;
import cn.gardavio.myktv.widget.SpaceItemDecorationTop;
import com.xw.repo.BubbleSeekBar;
import com.zyyoona7.lib.EasyPopup;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：房间里的主页面
 */
public class HouseSangTempActivity extends BaseActivity implements View.OnClickListener
        , IVoiceTokenView
        , IInRoomView
        , INoticeUserView
        , INoticeRoomView
        , IGetRoomUserInfoView
        , ISuperManagerView
        , IBlackUserView
        , IRedPacketView
        , ITaskListView
        , ISendGiftView
        , IGetMarriageView
        , IBanRoomView
        , IActivityRechargeView
        , IUpdateRoomUserCntView
        , IUpRoomHostSongView
        , IDoTaskView
        , IFinishTaskView
        , IGetRoomGiftsView {
    //params
    private InRoomReturnBean mInRoomReturnBean;
    /**
     * Chooses the payment call in activityRecharge: 2 goes to wechatPay, 3 to zhifubaoPay, and any
     * other value makes no payment call.
     */
    private int payType;
    /**
     * User id passed to the doTask and taskList presenter calls.
     */
    private int userId;
    //data
    private List<HouseSangMoreTaskBean> mListPop = new ArrayList<>();
    //pop
    private RecyclerView mRcViewPop;
    /**
     * Built over mListPop in initMusical's popup; its load callback receives the tapped position,
     * and only positions 0 to 2 do anything.
     */
    private HouseSangMoreTaskAdapter mHouseSangMoreTaskAdapter;
    //传音
    private BubbleSeekBar mProgressbarVoice;
    /**
     * Passed to initVoice each time the popup is built; starts at 1.
     */
    private int voiceIndex = 1;
    //音乐
    private BubbleSeekBar mProgressbarAccompany;
    /**
     * Passed to initMusical each time the popup is built; starts at 1.
     */
    private int musicIndex = 1;
    private TextView mTvVoiceMen;
    private TextView mTvVoiceOldMen;
    private TextView mTvVoiceYoungMen;
    private TextView mTvVoiceYoungWomen;
    private TextView mTvVoicePigMen;
    private TextView mTvVoiceGhostMen;
    private TextView mTvVoiceHulkMen;
    private TextView mTvVoice;
    private TextView mTvPopular;
    private TextView mTvRb;
    private TextView mTvRock;
    private TextView mTvHipHop;
    private TextView mTvConcert;
    private TextView mTvKtv;
    private TextView mTvRecording;
    /**
     * Kept between popup openings so the voice seek bar opens at the last value; starts at 100,
     * and the volume applied is four times this value.
     */
    private int voiceProgress = 100;
    /**
     * Kept between popup openings for the accompaniment seek bar; starts at 100 and is passed
     * unchanged to adjustAudioVolume.
     */
    private int accompanyProgress = 100;
    /**
     * Anchor view for the more popup in initMore.
     */
    RelativeLayout mRlyActivityHouseSang;
    /**
     * Scanned by the random-person dialog: entries with mRole 2 always qualify, and entries with
     * mRole 1 qualify only while mOnline is true.
     */
    private List<InFansReturnBean> mListFansAudience;
    //CommonDialog
    private CommonDialog mCommonDialogRandomHuman;
    private ImageView mIvRandomHead;
    private ImageView mIvRandomDismiss;
    private TextView mTvRandomName;
    private TextView mTvRandomOperating;
    private TextView mTvRandomSing;
    private TextView mTvRandomCancel;
    /**
     * Id that the sing button turns into a string for updateQueueEx.
     */
    private int mManagerUserId;
    /**
     * Serialized to JSON and sent with mManagerUserId when the sing button is clicked.
     */
    private InFansReturnBean mManagerInFansReturnBean;
    //presenters
    private RedPacketPresenter mRedPacketPresenter;
    private TaskListPresenter mTaskListPresenter;
    private GetMarriagePresenter mGetMarriagePresenter;
    private DoTaskPresenter mDoTaskPresenter;
    //params
    private List<ActivityIndexReturnBean> mListBuyFirst;
    /**
     * Cleared in activityIndex after the first-buy list has been shown.
     */
    private boolean isFirstBuy;
    private List<GiftSendReturnBean> mListGift;
    private HouseGiftSendAdapter mHouseGiftSendAdapter;
    private GetRoomGiftsReturnBean mGetRoomGiftsReturnBean;
    /**
     * Index in mListGift of the gift being sent; sendGift reads it and then sets it to -1.
     */
    private int mPositionGift;
    /**
     * How a pending gift is paid: -1 takes the price from the room balance, 1 takes one from the
     * owned count, and sendGift resets it to 0.
     */
    private int mNumed;
    /**
     * Paired with userIdOpen as the arguments of the red packet detail request.
     */
    private int idOpen;
    private int userIdOpen;
    private List<TaskOuterReturnBean> mListTask;
    private TaskEverydayAdapter mTaskEverydayAdapter;
    /**
     * In doTask for the zaixian6 mask, -1 reloads the whole task list; any other value marks row 5
     * locally and then sets this back to -1.
     */
    private int mGetGift;
    private TaskReturnBean mTaskReturnBean;
    /**
     * Mask of the last task reported to the server; doTask reads it and then clears it.
     */
    private String mTaskMask;
    /**
     * Row of mListTask whose reward is being claimed; finishTask updates only that row.
     */
    private int mTaskPosition;

    //GiftSendReturnBean
    private GiftSendReturnBean mGiftSendReturnBeaned;

    //红包
    @Override
    public void redPacketGrap(UserRoomCommonBean userRoomCommonBean) {//获取红包详情
        // Ignores its argument and requests details for the stored idOpen and userIdOpen; the
        // answer arrives in redPacketView.
        mRedPacketPresenter.redPacketView(userIdOpen, idOpen);
    }

    @Override
    public void redPacketView(RedPacketReturnBean redPacketReturnBean) {
        loadingDismiss();
        // Hands the details to redPacketViewed to display.
        redPacketViewed(redPacketReturnBean);
    }

    @Override
    public void taskList(TaskReturnBean taskReturnBean) {
        loadingDismiss();
        // Stores a clone rather than the passed bean, then rebuilds the daily task view from it.
        mTaskReturnBean = taskReturnBean.clone();
        initTaskEvery();
    }

    @Override
    public void sendGift(SendGiftReturnBean sendGiftReturnBean) {
        loadingDismiss();
        ToastUtils.showShort(this, "发送礼物成功....");

        // Count kept under key TASK_GIFTS, default 0, and never raised above 4.
        int mGiftSendNum = PreferencesUtils.getInt(HouseSangTempActivity.this, "TASK_GIFTS", 0);
        Log.e("2425", "before==sendGift: mGiftSendNum=" + mGiftSendNum);
        // Example: a stored 3 becomes 4, is saved, and triggers doTask; a stored 4 stays 4, so
        // every later send reports the task again.
        if (mGiftSendNum < 4) {
            mGiftSendNum++;
            PreferencesUtils.putInt(HouseSangTempActivity.this, "TASK_GIFTS", mGiftSendNum);
        }
        Log.e("2425", "after==sendGift: mGiftSendNum=" + mGiftSendNum);
        if (mGiftSendNum == 4) {
            //赠送4次礼物
            mTaskMask = "songli3";
            // doTask later reads and clears mTaskMask, so the mask must be set before this call.
            mDoTaskPresenter.doTask(userId, mTaskMask, 0);
        }
        // Plays the gift display with the animation, sender picture, sender name, gift picture and
        // count from the response.
        sendingGift(sendGiftReturnBean.mProductGif, sendGiftReturnBean.mUserPicture, sendGiftReturnBean.mUserName
                , sendGiftReturnBean.mGiftPicture, sendGiftReturnBean.mGiftNum);

        // Example: balance 100 and price 10 leave 90; with mNumed 1 the owned count of the
        // selected gift drops by one instead.
        if (mNumed == -1) {
            mGetRoomGiftsReturnBean.mMoney -= mGiftSendReturnBeaned.mPrice;
        } else if (mNumed == 1) {
            mListGift.get(mPositionGift).mNum--;
        }
        // Deselects the sent gift and redraws the whole list, then clears the pending index and
        // mode so a repeat callback does not charge twice.
        mListGift.get(mPositionGift).isSelected = false;
        mHouseGiftSendAdapter.notifyDataSetChanged();
        mPositionGift = -1;
        mNumed = 0;
    }

    //获取相关信息
    @Override
    public void getMarriage(GetMarriageReturnBean getMarriageReturnBean) {
        loadingDismiss();
        // Status 0 opens WooerActivity and any other status opens LoveResultActivity; both receive
        // the bean under the same extra key.
        if (getMarriageReturnBean.mStatus == 0) {
            Intent intent = new Intent(HouseSangTempActivity.this, WooerActivity.class);
            intent.putExtra("GetMarriageReturnBean", getMarriageReturnBean);
            startActivity(intent);
        } else {
            Intent intent = new Intent(HouseSangTempActivity.this, LoveResultActivity.class);
            intent.putExtra("GetMarriageReturnBean", getMarriageReturnBean);
            startActivity(intent);
        }
    }

    @Override
    public void activityRecharge(ActivityRechargeReturnBean activityRechargeReturnBean) {
        loadingDismiss();
        // Only payType 2 and 3 lead to a payment call.
        if (payType == 2) {
            wechatPay(activityRechargeReturnBean);
        } else if (payType == 3) {
            zhifubaoPay(activityRechargeReturnBean);
        }
    }
    //活动

    @Override
    public void activityIndex(List<ActivityIndexReturnBean> activityIndexReturnBeanList) {
        loadingDismiss();
        // Appends to the existing list without clearing it, so each call adds more entries before
        // buyingFirst shows them.
        mListBuyFirst.addAll(activityIndexReturnBeanList);
        buyingFirst();
        isFirstBuy = false;
    }

    @Override
    public void updateRoomUserCnt(UserRoomCommonBean userRoomCommonBean) {
        // Only ends the loading state and logs; no room data is updated here.
        loadingDismiss();
        Log.e("2425", "updateRoomUserCnt: ");
    }

    @Override
    public void upRoomHostSong(UserRoomCommonBean userRoomCommonBean) {
        // Only ends the loading state and logs.
        loadingDismiss();
        Log.e("2425", "upRoomHostSong: ");
    }


    @Override
    public void doTask(UserRoomCommonBean userRoomCommonBean) {
        loadingDismiss();
        // An empty or null mask means no task is pending, so nothing changes.
        if (!TextUtils.isEmpty(mTaskMask)) {
            if (mTaskMask.equals("fenxiang5")) {
                // Saves 1 under TASK_SHARE once the share task has been reported.
                PreferencesUtils.putInt(HouseSangTempActivity.this, "TASK_SHARE", 1);
            }
            if (mTaskMask.equals("zaixian6")) {
                if (mGetGift == -1) {
                    mTaskListPresenter.taskList(userId);
                } else {
                    // Row 5 of the task list is updated directly and redrawn alone instead of
                    // reloading the list.
                    mListTask.get(5).mStatus = 1;
                    mTaskEverydayAdapter.notifyItemChanged(5);
                    mGetGift = -1;
                }
            }
            // Clearing the mask makes any later doTask callback do nothing until a new mask is
            // set.
            mTaskMask = "";
        }
    }

    //完成任务
    @Override
    public void finishTask(FinishTaskReturnBean finishTaskReturnBean) {
        loadingDismiss();
        ToastUtils.showShort(this, "领取成功....");
        // Rows 5 and any row other than 3 add one to mReceivedNum; row 3 instead takes mExperience
        // from the response.
        if (mTaskPosition == 5) {
            mListTask.get(mTaskPosition).mReceivedNum++;
        } else if (mTaskPosition == 3) {
            mListTask.get(mTaskPosition).mExperience = finishTaskReturnBean.mExperience;
        } else {
            mListTask.get(mTaskPosition).mReceivedNum++;
        }
        // The status always comes from the server response, whatever the row.
        mListTask.get(mTaskPosition).mStatus = finishTaskReturnBean.mStatus;
        mTaskEverydayAdapter.notifyItemChanged(mTaskPosition);
    }

    /**
     * 功能：更多中的任务
     */
    private void initMore() {
        // Inflated with no parent, so the popup supplies the layout size.
        View viewPop = LayoutInflater.from(this).inflate(R.layout.pop_house_sang_more, null);
        // Popup 200dp wide and full height; it takes focus and closes on outside touches.
        EasyPopup mPopup = new EasyPopup(this)
                .setContentView(viewPop)
                .setWidth(ScreenUtil.dp2px(this, 200))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT))
                .createPopup();
        mRcViewPop = (RecyclerView) viewPop.findViewById(R.id.rc_view_pop);
        mProgressbarVoice = (BubbleSeekBar) viewPop.findViewById(R.id.progressbar_voice);
        mProgressbarAccompany = (BubbleSeekBar) viewPop.findViewById(R.id.progressbar_accompany);
        mTvVoiceMen = (TextView) viewPop.findViewById(R.id.tv_voice_men);
        mTvVoiceOldMen = (TextView) viewPop.findViewById(R.id.tv_voice_old_men);
        mTvVoiceYoungMen = (TextView) viewPop.findViewById(R.id.tv_voice_young_men);
        mTvVoiceYoungWomen = (TextView) viewPop.findViewById(R.id.tv_voice_young_women);
        mTvVoicePigMen = (TextView) viewPop.findViewById(R.id.tv_voice_pig_men);
        mTvVoiceGhostMen = (TextView) viewPop.findViewById(R.id.tv_voice_ghost_men);
        mTvVoiceHulkMen = (TextView) viewPop.findViewById(R.id.tv_voice_hulk_men);
        mTvVoice = (TextView) viewPop.findViewById(R.id.tv_voice);
        mTvPopular = (TextView) viewPop.findViewById(R.id.tv_popular);
        mTvRb = (TextView) viewPop.findViewById(R.id.tv_rb);
        mTvRock = (TextView) viewPop.findViewById(R.id.tv_rock);
        mTvHipHop = (TextView) viewPop.findViewById(R.id.tv_hip_hop);
        mTvConcert = (TextView) viewPop.findViewById(R.id.tv_concert);
        mTvKtv = (TextView) viewPop.findViewById(R.id.tv_ktv);
        mTvRecording = (TextView) viewPop.findViewById(R.id.tv_recording);
        // Three columns, matching the three shortcut positions handled below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(HouseSangTempActivity.this, 3);
        mRcViewPop.setLayoutManager(gridLayoutManager);
        mHouseSangMoreTaskAdapter = new HouseSangMoreTaskAdapter(HouseSangTempActivity.this, mListPop);
        // Spacing is (180dp - 2*16dp - 3*50dp) / 6 with truncation to int; at density 1 that is
        // (180 - 32 - 150) / 6 = -2/6, which truncates to 0.
        int itemWidth = (int) ((getResources().getDimension(R.dimen.dp_180)
                - (int) (getResources().getDimension(R.dimen.dp_16) * 2)
                - (int) (getResources().getDimension(R.dimen.dp_50) * 3)) / 6);
        mRcViewPop.addItemDecoration(new SpaceItemDecorationLeft(itemWidth, 3));
        // Adds 6dp of top spacing between rows.
        mRcViewPop.addItemDecoration(new SpaceItemDecorationTop(ScreenUtil.dp2px(this, 6)));
        mRcViewPop.setAdapter(mHouseSangMoreTaskAdapter);
        // Position 0 opens tasks, 1 matchmaking, 2 the random-person dialog; the popup closes only
        // for these three.
        mHouseSangMoreTaskAdapter.setOnLoadDataListener(new HouseSangMoreTaskAdapter.OnLoadDataListener() {
            @Override
            public void load(int position) {
                if (position == 0) {//任务
                    goIntoTask();
                    mPopup.dismiss();
                } else if (position == 1) {//姻缘配
                    goToMarriage();
                    mPopup.dismiss();
                } else if (position == 2) {//随机人
                    goToRandomHuman();
                    mPopup.dismiss();
                }
            }
        });
        // The stored indices are applied before the click listeners are set; taps on these views
        // are handled by this activity's onClick.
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
        //响度
        //progressbar
        mProgressbarAccompany.setProgress(accompanyProgress);
        // Only the finger-up event changes the volume, so dragging alone changes nothing until
        // release.
        mProgressbarAccompany.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                super.onProgressChanged(bubbleSeekBar, progress, progressFloat, fromUser);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                super.getProgressOnActionUp(bubbleSeekBar, progress, progressFloat);
                // Saved before use so the next popup opens at this value.
                accompanyProgress = progress;
                //调节伴奏音量
                adjustAudioVolume(accompanyProgress);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                super.getProgressOnFinally(bubbleSeekBar, progress, progressFloat, fromUser);
            }
        });
        mProgressbarVoice.setProgress(voiceProgress);
        // Voice listener implements the full interface; only finger-up does any work.
        mProgressbarVoice.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Example: progress 50 sets both volume arguments to 200.
                voiceProgress = progress;
                //人声音量取进度的4倍
                setVoiceVolume(voiceProgress * 4, voiceProgress * 4);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
        // Shows the popup relative to the room layout.
        mPopup.showAtAnchorView(mRlyActivityHouseSang, 2, 2);
    }

    /**
     * 功能：跳转去换装中心
     */
    private void goToDress() {
        // Opens DressActivity without extras.
        startActivity(new Intent(HouseSangTempActivity.this, DressActivity.class));
    }

    /**
     * 功能：姻缘配
     */
    private void goToMarriage() {
        // Uses the id stored under preference key ID rather than the userId field; the answer
        // arrives in getMarriage.
        mGetMarriagePresenter.getMarriage(PreferencesUtils.getInt(this, "ID"));
    }

    /**
     * 功能：随机人物的功能
     */
    private void goToRandomHuman() {
        // A new view and new dialog fields are created on every call, replacing those of any
        // earlier dialog.
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.dialog_random_human, null);
        mIvRandomHead = (ImageView) viewDialog.findViewById(R.id.iv_random_head);
        mIvRandomDismiss = (ImageView) viewDialog.findViewById(R.id.iv_random_dismiss);
        mTvRandomName = (TextView) viewDialog.findViewById(R.id.tv_random_name);
        mTvRandomOperating = (TextView) viewDialog.findViewById(R.id.tv_random_operating);
        mTvRandomSing = (TextView) viewDialog.findViewById(R.id.tv_random_sing);
        mTvRandomCancel = (TextView) viewDialog.findViewById(R.id.tv_random_cancel);
        // Centered dialog, 246dp wide, closed by touching outside.
        mCommonDialogRandomHuman = new CommonDialog.Builder(HouseSangTempActivity.this)
                .view(viewDialog)
                .cancelTouchout(true)
                .style(R.style.MyDialog)
                .setGravity(Gravity.CENTER)
                .widthDimenRes(R.dimen.dp_246)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .addViewOnclick(R.id.iv_random_dismiss, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCommonDialogRandomHuman.dismiss();
                    }
                })
                .addViewOnclick(R.id.tv_random_operating, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty audience list shows the no-candidates toast.
                        if (mListFansAudience.size() > 0) {
                            // With mRole 1 only audience entries with mRole 2 qualify; with an
                            // mRole other than 0 or 1 no check runs and no toast appears.
                            if (mInRoomReturnBean.mRole == 1) {
                                boolean isWheat = false;
                                // Scans the whole list without stopping early; one match is
                                // enough.
                                for (int i = 0; i < mListFansAudience.size(); i++) {
                                    if (mListFansAudience.get(i).mRole == 2) {
                                        isWheat = true;
                                    }
                                }
                                if (isWheat) {
                                    selectedPerson();
                                } else {
                                    ToastUtils.showShort(HouseSangTempActivity.this, "房间里 没有可以随机选的 人员....");
                                }
                            } else if (mInRoomReturnBean.mRole == 0) {
                                boolean isWheat = false;
                                for (int i = 0; i < mListFansAudience.size(); i++) {
                                    if (mListFansAudience.get(i).mRole == 2) {
                                        isWheat = true;
                                    } else if (mListFansAudience.get(i).mRole == 1) {//在线
                                        if (mListFansAudience.get(i).mOnline) {
                                            isWheat = true;
                                        }
                                    }
                                }
                                if (isWheat) {
                                    selectedPerson();
                                } else {
                                    ToastUtils.showShort(HouseSangTempActivity.this, "房间里 没有可以随机选的 人员....");
                                }
                            }
                        } else {
                            ToastUtils.showShort(HouseSangTempActivity.this, "房间里 没有可以随机选的 人员....");
                        }
                    }
                })
                .addViewOnclick(R.id.tv_random_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Returns the dialog to its starting layout: name hidden, sing and cancel
                        // removed, the pick button shown again.
                        mTvRandomName.setVisibility(View.INVISIBLE);
                        mTvRandomSing.setVisibility(View.GONE);
                        mTvRandomCancel.setVisibility(View.GONE);
                        mTvRandomOperating.setVisibility(View.VISIBLE);
                    }
                })
                .addViewOnclick(R.id.tv_random_sing, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the stored person's id as a string and their data as JSON.
                        updateQueueEx(mManagerUserId + "", ConverUtil.objectToJson(mManagerInFansReturnBean));
                    }
                })
                .build();
        // Shown right after being built; each call creates and shows a new dialog.
        mCommonDialogRandomHuman.show();
    }
}
