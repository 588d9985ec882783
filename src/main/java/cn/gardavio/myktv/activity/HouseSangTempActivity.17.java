/*
 * Runs the host side of a singing room: it picks a random audience member for a manager action,
 * applies voice-changer and reverb presets on the RtcEngine, and credits online time toward a
 * daily task. It also shows the daily-task dialog with level progress, and plays a song locally
 * through MediaPlayer while mixing the same file into the RtcEngine with synced lyrics. Online
 * time is carried between calls in preferences under TASK_ONLINE (millis not yet credited) and
 * TASK_ONLINE_LAST_TIME (last stamp). Playback methods share mPlayer, mPlayStatus and mLrcView, so
 * initSong must decide whether to stop and restart before beginLrcPlay runs.
 */
package cn.gardavio.myktv.activity;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.TaskEverydayAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.gift.HeadVipLevelUtils;
import cn.gardavio.myktv.mvp.api.API;
import cn.gardavio.myktv.mvp.entity.InFansReturnAutoBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.InRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.TaskOuterReturnBean;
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
import cn.gardavio.myktv.mvp.presnenters.impl.DoTaskPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.FinishTaskPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.TaskListPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.songcurrentlibrary.DefaultLrcBuilder;
import cn.gardavio.songcurrentlibrary.LrcRow;
import cn.gardavio.songcurrentlibrary.LrcView;
import io.agora.rtc.RtcEngine;
import io.reactivex.observers.DisposableObserver;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Implements many presenter view callbacks; the methods shown here call DoTaskPresenter,
 * TaskListPresenter and FinishTaskPresenter and rely on fields such as mRtcEngine,
 * mTaskReturnBean, mListTask and sdfDate being set before use.
 */
public class HouseSangTempActivity extends BaseActivity implements View.OnClickListener, IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView,
        IGetRoomUserInfoView, ISuperManagerView, IBlackUserView, IRedPacketView, ITaskListView, ISendGiftView, IGetMarriageView, IBanRoomView, IActivityRechargeView, IUpdateRoomUserCntView, IUpRoomHostSongView, IDoTaskView, IFinishTaskView, IGetRoomGiftsView {

    private int userId;
    LrcView mLrcView;
    private List<InFansReturnAutoBean> mList = new ArrayList<>();
    private MediaPlayer mPlayer;
    /**
     * Current voice-changer choice, 1 to 7 as passed to initVoice; 1 maps to changer 0.
     */
    private int voiceIndex = 1;
    /**
     * Current reverb choice, 1 to 8 as passed to initMusical; 1 maps to preset 0.
     */
    private int musicIndex = 1;
    /**
     * Accompaniment mixing volume handed to adjustAudioMixingVolume when a song starts, so 100
     * applies it unchanged on the engine's 0 to 100 scale.
     */
    private int accompanyProgress = 100;
    private RtcEngine mRtcEngine;
    private CommonDialog mCommonDialogTask;
    private InRoomReturnBean mInRoomReturnBean;
    private List<InFansReturnBean> mListFansAudience;
    /**
     * Id of the member picked by selectedPerson, kept alongside a clone of that member's bean.
     */
    private int mManagerUserId;
    private InFansReturnBean mManagerInFansReturnBean;
    private TaskListPresenter mTaskListPresenter;
    private FinishTaskPresenter mFinishTaskPresenter;
    private List<TaskOuterReturnBean> mListTask;
    private TaskReturnBean mTaskReturnBean;
    private RecyclerView mRcViewTask;
    private TaskEverydayAdapter mTaskEverydayAdapter;
    private TextView mTvTaskGradeNumber;
    private TextView mTvTaskCurrentGrade;
    private TextView mTvTaskTotalGrade;
    private TextView mTvTaskAll;
    private ProgressBar mProgressbarTaskCurrent;
    /**
     * Tells the doTask result which path sent the report: -1 for the automatic credit in
     * goIntoTask, 1 for the dialog's online button.
     */
    private int mGetGift;
    private DoTaskPresenter mDoTaskPresenter;
    /**
     * Adapter position of the task whose reward was requested, saved before finishTask so the
     * result can be matched to its row.
     */
    private int mTaskPosition;
    private String mTaskMask;
    private SimpleDateFormat sdfDate;
    private DisposableObserver<Long> mDisposableObserverTestAudi;
    /**
     * Playback state: beginLrcPlay sets 1, completion and failures set -1, and initSong only
     * starts a new song while it is -1.
     */
    private int mPlayStatus;
    private String mUrlPlayer;
    private String mSongContentPlayer;
    /**
     * initSongOthers starts the timer only when this is 1, then sets it to 10 so later calls don't
     * start it again.
     */
    private int mTimerBegin;
    /**
     * Position handed to LrcView.seekLrcToTime when lyrics are rebuilt in initSongOthers.
     */
    private long timePassed;
    private TextView mTvRandomName;
    private TextView mTvRandomSing;
    private TextView mTvRandomCancel;
    private TextView mTvRandomOperating;
    private int isSanger;
    private TextView mTvVoice;
    private TextView mTvPopular;
    private TextView mTvRb;
    private TextView mTvRock;
    private TextView mTvHipHop;
    private TextView mTvConcert;
    private TextView mTvKtv;
    private TextView mTvRecording;
    private TextView mTvVoiceMen;
    private TextView mTvVoiceOldMen;
    private TextView mTvVoiceYoungMen;
    private TextView mTvVoiceYoungWomen;
    private TextView mTvVoicePigMen;
    private TextView mTvVoiceGhostMen;
    private TextView mTvVoiceHulkMen;

    /**
     * Shows the random-pick controls and chooses an audience member whose role is above the
     * caller's. It stores the member's id and a clone of the bean for later manager actions.
     */
    private void selectedPerson() {
        mTvRandomName.setVisibility(View.VISIBLE);
        mTvRandomSing.setVisibility(View.VISIBLE);
        mTvRandomCancel.setVisibility(View.VISIBLE);
        mTvRandomOperating.setVisibility(View.GONE);

        int size = mListFansAudience.size();
        // Random.nextInt throws IllegalArgumentException when the size is 0, so mListFansAudience
        // must hold at least one member.
        int nextInt = new Random().nextInt(size);

        InFansReturnBean bean = mListFansAudience.get(nextInt);
        int mRole = mInRoomReturnBean.mRole;
        if (mRole == 0) {
            // A role-0 caller redraws until the pick's role is not 0, e.g. roles [0, 2] keep
            // drawing until index 1 comes up.
            while (bean.mRole == 0) {
                nextInt = new Random().nextInt(size);
                bean = mListFansAudience.get(nextInt);
            }

            int mId = bean.mId;
            mManagerUserId = mId;
            // The clone is stored so later changes to the shared audience list don't alter the
            // chosen member.
            InFansReturnBean cloneBean = bean.clone();
            mManagerInFansReturnBean = cloneBean;
            String mName = bean.mName;
            mTvRandomName.setText(mName);
        } else if (mRole == 1) {
            // A role-1 caller also skips role-1 members, so only roles above 1 can be picked.
            while (bean.mRole == 0 || bean.mRole == 1) {
                nextInt = new Random().nextInt(size);
                bean = mListFansAudience.get(nextInt);
            }

            int mId = bean.mId;
            mManagerUserId = mId;
            InFansReturnBean cloneBean = bean.clone();
            mManagerInFansReturnBean = cloneBean;
            String mName = bean.mName;
            mTvRandomName.setText(mName);
            return;
        }
    }

    /**
     * Maps the UI choice 1 to 7 onto voice changer index-1 and marks only the matching button
     * selected. Any other index still updates voiceIndex but leaves the engine and buttons
     * unchanged.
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
     * Maps the UI choice 1 to 8 onto reverb preset index-1 (e.g. 7 gives preset 6 with the KTV
     * button selected). Any other index only updates musicIndex.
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
     * Saves buchang as the uncredited online millis and stamps now as the new starting point, so
     * goIntoTask measures only time after this call.
     */
    private void setTimeDistance(long buchang) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date yestodayDate = calendar.getTime();
        Date todayDate = Calendar.getInstance().getTime();
        String yestodayDateString = sdfDate.format(yestodayDate);
        String todayDateString = sdfDate.format(todayDate);
        // When the formatted yesterday and today strings match, the carried time is dropped to 0
        // instead of keeping buchang.
        if (yestodayDateString.equals(todayDateString)) {
            PreferencesUtils.putLong(HouseSangTempActivity.this, "TASK_ONLINE", 0L);
        } else {
            PreferencesUtils.putLong(HouseSangTempActivity.this, "TASK_ONLINE", buchang);
        }

        PreferencesUtils.putLong(HouseSangTempActivity.this, "TASK_ONLINE_LAST_TIME", System.currentTimeMillis());
    }

    /**
     * Credits online time in whole 10-minute units: it adds the time since the last stamp to the
     * stored remainder, reports the whole units via doTask, and keeps the leftover millis. With no
     * full unit yet, it just loads the task list.
     */
    private void goIntoTask() {
        long savePriTime = PreferencesUtils.getLong(HouseSangTempActivity.this, "TASK_ONLINE_LAST_TIME");
        long saveOldLastTime = PreferencesUtils.getLong(HouseSangTempActivity.this, "TASK_ONLINE");
        // Example: a stored 300000 ms plus 1000000 ms since the stamp gives 1300000 ms; 1300 s /60
        // = 21 min, /10 = 2 units.
        saveOldLastTime += (System.currentTimeMillis() - savePriTime);
        // number of completed 10-minute online periods
        int swtime = (int) (saveOldLastTime / 1000) / 60 / 10;
        if (swtime > 0) {
            int addTime = 10;
            int multTime = 60;
            int buchang = (multTime * addTime) * 1000;
            // Keeps the part below a whole unit: 1300000 - 600000*2 = 100000 ms is carried forward
            // and the task is credited 20 minutes.
            long fillLastTime = saveOldLastTime - (buchang * swtime);
            setTimeDistance(fillLastTime);
            mGetGift = -1;
            mTaskMask = "zaixian6";
            mDoTaskPresenter.doTask(userId, mTaskMask, addTime * swtime);
        } else {
            mTaskListPresenter.taskList(userId);
        }
    }

    /**
     * Builds and shows the daily-task bottom dialog from mTaskReturnBean: level labels, experience
     * text, a progress bar and the task list. The adapter's buttons either claim a reward or
     * report online time.
     */
    private void initTaskEvery() {
        View viewEveryTask = LayoutInflater.from(this).inflate(R.layout.dialog_task_everyday, null);
        mTvTaskGradeNumber = viewEveryTask.findViewById(R.id.tv_task_grade_number);
        mTvTaskCurrentGrade = viewEveryTask.findViewById(R.id.tv_task_current_grade);
        mTvTaskTotalGrade = viewEveryTask.findViewById(R.id.tv_task_total_grade);
        mTvTaskAll = viewEveryTask.findViewById(R.id.tv_task_all);
        mProgressbarTaskCurrent = viewEveryTask.findViewById(R.id.progressbar_task_current);

        HeadVipLevelUtils.newInstance().showLevel(mTaskReturnBean.mLevel, mTvTaskGradeNumber);
        mTvTaskCurrentGrade.setText("LV" + mTaskReturnBean.mLevel);
        mTvTaskTotalGrade.setText("LV" + mTaskReturnBean.mNextLevel);
        mTvTaskAll.setText(mTaskReturnBean.mExperience + "/" + mTaskReturnBean.mNextExperience);

        // Integer percent of experience toward the next level, e.g. 45*100/150 = 30;
        // mNextExperience must be nonzero.
        int percent = mTaskReturnBean.mExperience * 100 / mTaskReturnBean.mNextExperience;
        setProgressText(percent);

        // Refills the existing list in place, because the adapter is built on this same list
        // object.
        mListTask.clear();
        mListTask.addAll(mTaskReturnBean.mList);
        mRcViewTask = viewEveryTask.findViewById(R.id.rc_view);
        LinearLayoutManager layManager = new LinearLayoutManager(this);
        mRcViewTask.setLayoutManager(layManager);
        mTaskEverydayAdapter = new TaskEverydayAdapter(this, mListTask);
        mRcViewTask.setAdapter(mTaskEverydayAdapter);
        mTaskEverydayAdapter.setOnGetTaskListener(new TaskEverydayAdapter.OnGetTaskListener() {
            @Override
            public void getGift(int position) {
                // Remembers which row asked, so the finish result can update that task.
                mTaskPosition = position;
                mFinishTaskPresenter.finishTask(userId, mListTask.get(position).mMark);
            }

            @Override
            public void onLine(int position) {
                // Restarts online counting from zero before reporting a fixed 10 minutes, so time
                // already counted isn't credited again by goIntoTask.
                setTimeDistance(0L);
                mGetGift = 1;
                mTaskMask = "zaixian6";
                mDoTaskPresenter.doTask(userId, mTaskMask, 10);
            }
        });

        // Passes -1 and -2, the values Android uses for MATCH_PARENT and WRAP_CONTENT, and anchors
        // the dialog to the bottom.
        mCommonDialogTask = new CommonDialog.Builder(this).view(viewEveryTask)
                .style(R.style.MyDialog).widthpx(-1).heightpx(-2)
                .cancelTouchout(true).setGravity(Gravity.BOTTOM).build();
        mCommonDialogTask.show();
    }

    /**
     * 设置进度的显示
     */
    private void setProgressText(int cutDown) {
        // ProgressBar clamps the value to its range, so it is read back before computing the label
        // position.
        mProgressbarTaskCurrent.setProgress(cutDown);
        float cutDownF = mProgressbarTaskCurrent.getProgress() / 100F;

        // The label slides along a 172 dp track: at 30 percent on a density-2 screen, 344 px *
        // 0.30 gives a 103 px left margin.
        int progressWidth = ScreenUtil.dp2px(this, 172F);
        int setMarginStart = (int) (progressWidth * cutDownF);
        // New FrameLayout params replace the label's old ones, so the label must sit directly in a
        // FrameLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(this, 16F));
        layoutParams.leftMargin = setMarginStart;
        mTvTaskCurrentGrade.setLayoutParams(layoutParams);

        // Turns off touch, focus and selection on the bar so it only displays progress.
        mProgressbarTaskCurrent.setClickable(false);
        mProgressbarTaskCurrent.setEnabled(false);
        mProgressbarTaskCurrent.setSelected(false);
        mProgressbarTaskCurrent.setFocusable(false);
    }

    private void audioManager(String path) {
        // Mixes the file into the engine's outgoing audio; false, false, -1 keep it sent to remote
        // users, keep the microphone in the mix and loop without limit.
        mRtcEngine.startAudioMixing(path, false, false, -1);
    }

    private void adjustAudioVolume(int accompanyProgress) {
        mRtcEngine.adjustAudioMixingVolume(accompanyProgress);
    }

    /**
     * Marks this user as the singer, stops any song in progress, then either takes the no-file
     * path or starts the new song. A new song starts only when mPlayStatus is -1, which covers a
     * just-stopped, finished or failed song but not the initial 0.
     */
    private void initSong(String lrcContent, String filePath) {
        isSanger = 1;
        // Stopping here sets mPlayStatus to -1, which lets the start branch below run in the same
        // call.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayStatus = -1;
            if (mLrcView != null) {
                mLrcView.setLrc(null);
            }
            finishTimer();
            mRtcEngine.stopAudioMixing();
        }

        if (TextUtils.isEmpty(filePath)) {
            testObservableHostAudi();
        } else {
            if (mPlayStatus == -1) {
                // Disposes the observer and nulls the field so a later null check doesn't reuse a
                // disposed one.
                if (mDisposableObserverTestAudi != null) {
                    mDisposableObserverTestAudi.dispose();
                    mDisposableObserverTestAudi = null;
                }

                if (mLrcView != null) {
                    mLrcView.setLrc(null);
                }
                finishTimer();

                beginLrcPlay(lrcContent, filePath);
            }
        }
    }

    /**
     * Rebuilds the lyrics from the stored song text and jumps to timePassed, so a lyric view that
     * joins mid-song lines up with the current position.
     */
    private void initSongOthers() {
        String lrcContent = mSongContentPlayer;
        List<LrcRow> rows = new DefaultLrcBuilder().getLrcRows(lrcContent);
        mLrcView.setLrc(rows);
        Log.e("2425", "initSongOthers: " + timePassed);
        mLrcView.seekLrcToTime(timePassed);

        if (mTimerBegin == 1) {
            initTimer();
            mTimerBegin = 10;
        }
    }


    /**
     * Parses the lyrics, plays the file locally, and mixes the same file into the engine at the
     * saved accompaniment volume. Any setup exception releases the player and returns to the
     * stopped state.
     */
    public void beginLrcPlay(String ccontent, String filePath) {
        try {
            List<LrcRow> rows = new DefaultLrcBuilder().getLrcRows(ccontent);
            mLrcView.setLrc(rows);

            mPlayer = new MediaPlayer();
            mPlayStatus = 1;
            // Only the name after the last '/' is kept, e.g. "songs/abc.mp3" becomes "abc.mp3",
            // resolved under API.PATH_MUSIC.
            String substring = filePath.substring(filePath.lastIndexOf("/") + 1);
            File file = new File(API.PATH_MUSIC + File.separator + substring);
            mPlayer.setDataSource(file.getPath());

            // Mixing starts before prepare, so the remote mix and local playback begin from the
            // same file.
            audioManager(file.getPath());
            adjustAudioVolume(accompanyProgress);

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
                    // Sets the stopped state so initSong will allow the next song, and stops the
                    // engine mix that was started with this player.
                    mPlayStatus = -1;
                    mUrlPlayer = "";
                    mRtcEngine.stopAudioMixing();
                }
            });

            // prepare() is synchronous, so start() below runs only after it returns without
            // throwing.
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

    /**
     * Releases a player whose setup threw and nulls it, so initSong's isPlaying check never
     * touches a released player. Setting -1 lets the next initSong try again.
     */
    private void releaseFailedPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPlayStatus = -1;
    }

}
