package cn.gardavio.myktv.activity;
import android.content.Intent;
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
import cn.gardavio.myktv.mvp.entity.AddSongTimeReturnBean;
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
 * Room screen. Covers the room's gift, task, marriage and recharge callbacks,
 * the more-options popup with its voice and accompaniment controls, and the
 * random-pick dialog.
 */
public class HouseSangActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView, ISuperManagerView, IBlackUserView, IRedPacketView, ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView, IUpRoomHostSongView, IDoTaskView, IFinishTaskView, IGetRoomGiftsView, IAddSongTimeView {

    RelativeLayout mRlyActivityHouseSang;
    private HouseGiftSendAdapter mHouseGiftSendAdapter;
    private CommonDialog mCommonDialogRandomHuman;
    private List<HouseSangMoreTaskBean> mListPop = new ArrayList<>();
    private TextView mTvVoice, mTvPopular, mTvRb, mTvRock, mTvHipHop, mTvConcert, mTvKtv, mTvRecording;
    private ImageView mIvRandomHead;
    private ImageView mIvRandomDismiss;
    private TextView mTvRandomName;
    private TextView mTvRandomOperating;
    private TextView mTvRandomSing;
    private TextView mTvRandomCancel;
    private int voiceIndex = 1;
    private int musicIndex = 1;
    private BubbleSeekBar mProgressbarVoice;
    private BubbleSeekBar mProgressbarAccompany;
    /**
     * Seek bar level, restored each time the popup is rebuilt. The voice level is scaled by 4
     * before it is applied.
     */
    private int voiceProgress = 100;
    private int accompanyProgress = 100;
    private TextView mTvVoiceMen;
    private TextView mTvVoiceOldMen;
    private TextView mTvVoiceYoungMen;
    private TextView mTvVoiceYoungWomen;
    private TextView mTvVoicePigMen;
    private TextView mTvVoiceGhostMen;
    private TextView mTvVoiceHulkMen;
    private InRoomReturnBean mInRoomReturnBean;
    private HouseSangMoreTaskAdapter mHouseSangMoreTaskAdapter;
    private RecyclerView mRcViewPop;
    private List<InFansReturnBean> mListFansAudience;
    private int userId;
    private InFansReturnBean mManagerInFansReturnBean;
    private int mManagerUserId;
    private RedPacketPresenter mRedPacketPresenter;
    private TaskListPresenter mTaskListPresenter;
    private TaskReturnBean mTaskReturnBean;
    private TaskEverydayAdapter mTaskEverydayAdapter;
    private GiftSendReturnBean mGiftSendReturnBeaned;
    private GetMarriagePresenter mGetMarriagePresenter;
    private List<ActivityIndexReturnBean> mListBuyFirst;
    /**
     * Set to false once the first-purchase entries have been shown.
     */
    private boolean isFirstBuy;
    private List<GiftSendReturnBean> mListGift;
    /**
     * Index of the gift selected in mListGift, or -1 when none is selected.
     */
    private int mPositionGift;
    /**
     * Payment mode of the gift being sent: -1 for coins, 1 for an owned gift, 0 after a send has
     * completed.
     */
    private int mNumed;
    private int idOpen;
    private int userIdOpen;
    private int payType;
    private DoTaskPresenter mDoTaskPresenter;
    private List<TaskOuterReturnBean> mListTask;
    /**
     * -1 makes the next "zaixian6" result reload the whole task list. Any other value marks only
     * row 5 as done.
     */
    private int mGetGift;
    private String mTaskMask;
    /**
     * Row in mListTask that the pending finishTask result is written to.
     */
    private int mTaskPosition;
    private GetRoomGiftsReturnBean mGetRoomGiftsReturnBean;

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
}
