package cn.gardavio.myktv.activity;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.List;
import java.util.Random;

public class HouseSangActivity extends BaseActivity implements View.OnClickListener,
        IVoiceTokenView, IInRoomView, INoticeUserView, INoticeRoomView, IGetRoomUserInfoView,
        ISuperManagerView,
        IBlackUserView,
        IRedPacketView,
        ITaskListView,
        ISendGiftView,
        IGetMarriageView,
        IBanRoomView,
        IActivityRechargeView,
        IUpdateRoomUserCntView,
        IUpRoomHostSongView
        , IDoTaskView,
        IFinishTaskView,
        IGetRoomGiftsView,
        IAddSongTimeView {

    private DisposableObserver<Long> mDisposableObserverTestAudi;
    private MediaPlayer mPlayer;
    private RtcEngine mRtcEngine;
    private int userId;

    private InRoomReturnBean mInRoomReturnBean;
    LrcView mLrcView;
    private int isSanger;

    private List<InFansReturnAutoBean> mList = new ArrayList<>();
    private TextView mTvVoice;
    private TextView mTvKtv;
    private TextView mTvPopular;
    private TextView mTvRecording;
    private TextView mTvRb;
    private TextView mTvRock;
    private TextView mTvHipHop;
    private TextView mTvConcert;
    private TextView mTvVoiceOldMen;
    private TextView mTvVoiceMen;
    private TextView mTvVoiceYoungMen;
    private TextView mTvVoiceYoungWomen;
    private TextView mTvVoicePigMen;
    private TextView mTvVoiceGhostMen;
    private TextView mTvVoiceHulkMen;
    private TextView mTvRandomName;
    private TextView mTvRandomSing;
    private TextView mTvRandomOperating;
    private TextView mTvRandomCancel;
    private int voiceIndex = 1;
    private int musicIndex = 1;


    private int accompanyProgress = 100;
    private List<InFansReturnBean> mListFansAudience;
    private int mManagerUserId;
    private InFansReturnBean mManagerInFansReturnBean;

    private CommonDialog mCommonDialogTask;
    private RecyclerView mRcViewTask;

    private TextView mTvTaskGradeNumber;
    private TextView mTvTaskCurrentGrade;
    private TextView mTvTaskTotalGrade;
    private TextView mTvTaskAll;
    private ProgressBar mProgressbarTaskCurrent;
    private TaskEverydayAdapter mTaskEverydayAdapter;
    private List<TaskOuterReturnBean> mListTask;
    private TaskReturnBean mTaskReturnBean;
    private int mGetGift;
    private TaskListPresenter mTaskListPresenter;
    private DoTaskPresenter mDoTaskPresenter;
    private String mTaskMask;
    private int mTaskPosition;
    private FinishTaskPresenter mFinishTaskPresenter;
    private SimpleDateFormat sdfDate;
    private int mPlayStatus;
    private String mUrlPlayer;
    private String mSongContentPlayer;
    private int mTimerBegin;
    private long timePassed;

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
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);

        String sysTime = sdfDate.format(cal.getTime());
        String currentTime = sdfDate.format(Calendar.getInstance().getTime());

        // The stored time is reset to 0 only when sdfDate formats yesterday and today as the same
        // string.
        if (sysTime.equals(currentTime)) {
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

        // -1 and -2 equal ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT.
        mCommonDialogTask = new CommonDialog.Builder(this)
                .view(view)
                .style(R.style.MyDialog)
                .widthpx(-1)
                .heightpx(-2)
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
            // exception is only printed and mPlayStatus stays 1.
            mPlayer.prepare();
            mPlayer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
