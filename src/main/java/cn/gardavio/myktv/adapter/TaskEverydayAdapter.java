/*
 * Fills the rows of a daily-task list and runs one online-time countdown for tasks marked
 * "zaixian6". onBindViewHolder picks one of three layouts from the task's mark and sets the claim
 * button from mStatus. For an unfinished online task it derives the remaining seconds from two
 * stored preference values and then calls cutDown. cutDown keeps the remaining seconds in mTimeNow
 * and a single shared ticker in mDisposableObserver, disposing any earlier ticker first, so at
 * most one countdown is live per adapter. A claim-button click reaches getGift, and a countdown
 * hitting zero reaches onLine, both through the listener set with setOnGetTaskListener.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.mvp.entity.TaskOuterReturnBean;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.widget.WrapContentLinearLayoutManager;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TaskEverydayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TaskOuterReturnBean> mList;
    private static final int type_icon = 1;
    private static final int type_char = -1;
    /**
     * Formats a duration, not a clock time: seconds become a Date that many seconds after the
     * epoch and print as minutes:seconds, so 125 s gives "02:05". The constructor sets UTC so the
     * local offset does not shift the result. Values of an hour or more would wrap, while the
     * countdown stays within 0..600.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
    /**
     * Day-only format in the default time zone, used by setTimeDistance to compare calendar days.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The one ticker shared by all rows; every new countdown, and every full online task, disposes
     * the one held here.
     */
    private DisposableObserver<Long> mDisposableObserver;
    /**
     * Remaining online seconds, between 0 and 600 when set by onBindViewHolder; each tick
     * subtracts its index from this field.
     */
    private long mTimeNow;

    public TaskEverydayAdapter(Context context, List<TaskOuterReturnBean> list) {
        this.mContext = context;
        this.mList = list;
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.task_everyday_item, parent, false);
        return new TaskEverydayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TaskEverydayViewHolder) {
            final TaskEverydayViewHolder mViewHolder = (TaskEverydayViewHolder) holder;
            final TaskOuterReturnBean mBean = mList.get(position);
            //加载任务图标
            if (mContext != null) {
                // mContext must be a HouseSangActivity because of this cast; the icon load is
                // skipped once that activity is destroyed.
                HouseSangActivity activity = (HouseSangActivity) mContext;
                if (!activity.isDestroyed())
                    Glide.with(activity)
                            .load(mBean.mPicture)
                            .placeholder(R.mipmap.morenfangjiantupian)
                            .error(R.mipmap.jiazaishibai)
                            .into(mViewHolder.mIvTaskIcon);
            }
            boolean isOpen = false;

            //找到经验的位置
            int indexExperience = -1;
            for (int i = 0; i < mBean.mList.size(); i++) {
                if (mBean.mList.get(i).mProductCateId == 37) {
                    indexExperience = i;
                }
            }

            String recordString;
            String mMark = mBean.mMark;
            // mMark must not be null. These four marks show the reward list as a horizontal strip
            // and hide the online timer.
            if (mMark.equals("shangmai1") || mMark.equals("fayan2") || mMark.equals("songli3") || mMark.equals("fenxiang5")) {
                //上麦，发言，送礼，分享
                recordString = mBean.mName + "(<font color='#ffa800'>" + mBean.mReceivedNum + "/" + mBean.mNum + "</font>)";
                mViewHolder.mRcView.setVisibility(View.VISIBLE);
                mViewHolder.mLlyTaskOnline.setVisibility(View.GONE);
                // A new layout manager and inner adapter are created on every bind, each showing
                // this task's reward list.
                WrapContentLinearLayoutManager contentLinearLayoutManager = new WrapContentLinearLayoutManager(mContext);
                contentLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                mViewHolder.mRcView.setLayoutManager(contentLinearLayoutManager);
                TaskEverydayGiftAdapter mAdapter = new TaskEverydayGiftAdapter(mContext, mBean.mList);
                mViewHolder.mRcView.setAdapter(mAdapter);
                if (indexExperience != -1) {
                    mViewHolder.mTvTaskExperience.setText(mBean.mList.get(indexExperience).mProductName + "+" + mBean.mList.get(indexExperience).mGiftNum);
                }
            } else if (mBean.mMark.equals("zaixian6")) {
                //在线时长任务
                recordString = mBean.mName + "(<font color='#ffa800'>" + mBean.mReceivedNum + "/" + mBean.mNum + "</font>)";
                if (indexExperience != -1) {
                    mViewHolder.mTvTaskExperience.setText(mBean.mList.get(indexExperience).mProductName + "+" + mBean.mList.get(indexExperience).mGiftNum);
                }
                mViewHolder.mRcView.setVisibility(View.GONE);
                mViewHolder.mLlyTaskOnline.setVisibility(View.VISIBLE);
                // When the received count equals the daily count, the stored online time is reset
                // to 0 and the timer shows 00:00 with an empty bar. Any running ticker is also
                // stopped.
                if (mBean.mReceivedNum == mBean.mNum) {
                    //今天在线次数已满
                    setTimeDistance(0);
                    mViewHolder.mTvTaskTime.setText("00:00");
                    mViewHolder.mProgressbarTaskExperience.setProgress(0);
                    if (mDisposableObserver != null)
                        mDisposableObserver.dispose();
                } else {
                    //还未到达上限，计算剩余秒数
                    long theTimeBefore = PreferencesUtils.getLong(mContext, "TASK_ONLINE_LAST_TIME");
                    long theTimeNow = System.currentTimeMillis();
                    if (theTimeBefore <= 0)
                        theTimeBefore = theTimeNow;
                    mTimeNow = Math.max(0, 600 - ((PreferencesUtils.getLong(mContext, "TASK_ONLINE") + theTimeNow - theTimeBefore) / 1000));
                    // This disposes any ticker another row had started, so only the most recently
                    // bound unfinished online row counts down.
                    cutDown(mViewHolder, mBean, position);
                }
            } else {
                //其他任务显示经验兑换
                recordString = mBean.mName + "<font color='#ffa800'>" + mBean.mExperience + "</font>";
                // This branch reads mList.get(0), so these tasks need at least one reward entry.
                mViewHolder.mTvTaskExperience.setText(mBean.mConditionValue + "K币=" + mBean.mList.get(0).mGiftNum + "经验");
                mViewHolder.mRcView.setVisibility(View.GONE);
                mViewHolder.mLlyTaskOnline.setVisibility(View.GONE);
            }
            mViewHolder.mTvTaskRecord.setText(Html.fromHtml(recordString));
            // The button is selected for status 0 and 2, and left unselected for status 1.
            mViewHolder.mTvTaskGet.setSelected(mBean.mStatus == 0 || mBean.mStatus == 2);
            // Status 0, and any value other than 1 or 2, keeps "未完成" with a disabled button; only
            // status 1 allows claiming.
            String string = "未完成";
            if (mBean.mStatus == 0) {
                isOpen = false;
            } else if (mBean.mStatus == 2) {
                string = "已领取";
                isOpen = false;
            } else if (mBean.mStatus == 1) {
                string = "领取";
                isOpen = true;
            }
            mViewHolder.mTvTaskGet.setText(string);
            // A disabled view does not run its click listener, so only rows bound with status 1
            // reach getGift.
            mViewHolder.mTvTaskGet.setEnabled(isOpen);
            mViewHolder.mTvTaskGet.setClickable(isOpen);
        }
    }

    /**
     * 保存在线时长和本次保存的时间
     */
    private void setTimeDistance(long youHowManyTime) {
        // Formats yesterday's and today's dates with sdfDate and stores 0 in TASK_ONLINE when the
        // two strings match; otherwise it stores the given value.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        Date d = calendar.getTime();
        String yesterday = sdfDate.format(d);

        Calendar calendar2 = Calendar.getInstance();
        if (sdfDate.format(calendar2.getTime()).equals(yesterday)) {
            PreferencesUtils.putLong(mContext, "TASK_ONLINE", 0);
        } else {
            //正常计算
            PreferencesUtils.putLong(mContext, "TASK_ONLINE", youHowManyTime);
        }
        // The stamp is written in both branches, so the elapsed-time sum in onBindViewHolder
        // restarts from this moment.
        PreferencesUtils.putLong(mContext, "TASK_ONLINE_LAST_TIME", System.currentTimeMillis());
    }

    /**
     * 在线时间倒计时
     */
    private void cutDown(final TaskEverydayViewHolder mViewHolder, final TaskOuterReturnBean mBean, final int position) {
        // Shows the starting value at once, since interval emits its first tick only after one
        // second.
        String sd = sdf.format(new Date(mTimeNow * 1000));
        mViewHolder.mTvTaskTime.setText(sd);

        // Progress is seconds divided by 6, so 600 s gives 100 and 450 s gives 75.
        mViewHolder.mProgressbarTaskExperience.setProgress((int) (mTimeNow / 6));
        //第一步：要重置
        if (mDisposableObserver != null)
            mDisposableObserver.dispose();
        //每秒倒计时
        mDisposableObserver = Observable.interval(1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        // Tick n, counting from 0, yields mTimeNow - n. With mTimeNow 450 the
                        // ticks read 450, 449, ... and reach 0 at tick 450. The field is read
                        // again on every tick.
                        return mTimeNow - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Stops the ticker once the hosting activity is destroyed, before any view
                        // of the row is touched.
                        if (mContext instanceof HouseSangActivity && ((HouseSangActivity) mContext).isDestroyed()) {
                            dispose();
                            return;
                        }
                        String sd = sdf.format(new Date(aLong * 1000));
                        mViewHolder.mTvTaskTime.setText(sd);

                        mViewHolder.mProgressbarTaskExperience.setProgress((int) (aLong / 6));
                        //时间到了自动加经验
                        if (aLong == 0) {
                            //判断是否该领取了
                            if (mBean.mReceivedNum < mBean.mNum) {
                                // The countdown ends only while the daily count is not yet
                                // reached; the ticker is stopped and cleared before the callback
                                // runs.
                                if (mDisposableObserver != null) {
                                    mDisposableObserver.dispose();
                                    mDisposableObserver = null;
                                }
                                // Whole seconds since the last stamp. If the stamp was written
                                // less than a second ago, this is 0 and onLine is not called.
                                long lastTime = (System.currentTimeMillis() - PreferencesUtils.getLong(mContext, "TASK_ONLINE_LAST_TIME")) / 1000;
                                if (lastTime != 0) {
                                    if (mOnGetTaskListener != null) {
                                        mOnGetTaskListener.onLine(position);
                                        // Cleared again after onLine returns, so an observer
                                        // stored in the field during that callback is disposed
                                        // too.
                                        if (mDisposableObserver != null) {
                                            mDisposableObserver.dispose();
                                            mDisposableObserver = null;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("2427", "onError: ");
                        if (mDisposableObserver != null)
                            mDisposableObserver.dispose();
                    }

                    @Override
                    public void onComplete() {
                        Log.e("2427", "onComplete: ");
                    }
                });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for a row at the same
        // position. onCreateViewHolder ignores the type and inflates the same layout.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == mList ? 0 : mList.size();
    }

    /**
     * 监听任务
     */
    public OnGetTaskListener mOnGetTaskListener;

    public void setOnGetTaskListener(OnGetTaskListener onGetTaskListener) {
        mOnGetTaskListener = onGetTaskListener;
    }

    /**
     * Called on a claim-button click (getGift) and when an online countdown reaches zero below the
     * daily count (onLine). Both receive an adapter position.
     */
    public interface OnGetTaskListener {
        void getGift(int position);

        void onLine(int position);
    }

    /**
     * Non-static, so the click listener reads the adapter's current mOnGetTaskListener at the
     * moment of the click.
     */
    public class TaskEverydayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_task_icon)
        ImageView mIvTaskIcon;
        @BindView(R.id.tv_task_record)
        TextView mTvTaskRecord;
        @BindView(R.id.tv_task_experience)
        TextView mTvTaskExperience;
        @BindView(R.id.progressbar_task_experience)
        ProgressBar mProgressbarTaskExperience;
        @BindView(R.id.tv_task_time)
        TextView mTvTaskTime;
        @BindView(R.id.lly_task_online)
        LinearLayout mLlyTaskOnline;
        @BindView(R.id.rc_view)
        RecyclerView mRcView;
        @BindView(R.id.tv_task_get)
        TextView mTvTaskGet;

        public TaskEverydayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTvTaskGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks while the holder has no adapter position, such as during removal, are
                    // dropped.
                    if (mOnGetTaskListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        mOnGetTaskListener.getGift(getAdapterPosition());
                }
            });
        }
    }
}
