/*
 * Runs a startup download chain before opening the main screen: scene templates first, then common
 * gifts, then VIP gifts, each step starting only once the step before it has its whole list on
 * disk. Two presenters fetch the lists and call back into getScene and getRoomGifts. Each download
 * step skips files already present, starts RxDownload jobs for the rest, and counts finished
 * entries in its own counter until that counter equals the list size. The flags, counters and one
 * CompositeDisposable are shared activity state. Without a stored INIT_WELCOME value the chain is
 * skipped and the welcome screen opens instead.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import cn.gardavio.myktv.MainActivity;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.mvp.api.API;
import cn.gardavio.myktv.mvp.entity.GetRoomGiftsReturnBean;
import cn.gardavio.myktv.mvp.entity.GetSceneReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetRoomGiftsView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetSceneView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetRoomGiftsPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetScenePresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * 下载相关
 */

public class DownLoadActivity extends BaseActivity implements IGetSceneView, IGetRoomGiftsView {


    private GetScenePresenter mGetScenePresenter;

    private GetRoomGiftsPresenter mGetRoomGiftsPresenter;

    private int mThreadCount = 3;//线程数
    private int mRetryCount = 5;//失败重试次数
    private int mMaxDownloadNumber = 3;//最大并行下载数
    private RxDownload mRxDownload;//下载器
    /**
     * Holds every download subscription so that onDestroy can dispose of them together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    //普通vip礼物列表
    private GetRoomGiftsReturnBean mGetRoomGiftsReturnBean;

    /**
     * 是否模板已经下载结束
     */
    private boolean isScene = false;
    /**
     * 是否普通礼物已经下载结束
     */
    private boolean isCommon = false;

    /**
     * 是否vip礼物已经下载结束
     */
    private boolean isVip = false;

    /**
     * Entries already on disk or finished downloading in the last downloadScene pass, reset at its
     * start. The next two counters work the same way for common and VIP gifts.
     */
    private int mSceneEnd = 0;

    private int mCommonEnd = 0;

    private int mVipEnd = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_download);
        // Both presenters take this activity as their view, so their results come back through the
        // view callbacks below.
        mGetScenePresenter = new GetScenePresenter();
        mGetScenePresenter.onViewAttached(this);
        mGetRoomGiftsPresenter = new GetRoomGiftsPresenter();
        mGetRoomGiftsPresenter.onViewAttached(this);
        // One shared downloader: each file may use up to 3 threads and 5 retries, and at most 3
        // files download at once.
        mRxDownload = RxDownload.getInstance()
                .maxThread(mThreadCount)
                .maxRetryCount(mRetryCount)
                .maxDownloadNumber(mMaxDownloadNumber);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops any later onNext, onError or onComplete from reaching an activity
        // that is being destroyed.
        mDisposables.dispose();
        super.onDestroy();
    }

    private void initView() {
        String mString = PreferencesUtils.getString(DownLoadActivity.this, "INIT_WELCOME");
        Log.e("2425", "mString:" + mString);
        // A non-empty INIT_WELCOME value starts the chain with the scene request. An empty or
        // missing value sends the user to WelcomeActivity.
        if (!TextUtils.isEmpty(mString)) {

            //模板
            mGetScenePresenter.getScene();

        } else {
            startActivity(new Intent(DownLoadActivity.this, WelcomeActivity.class));
            // Finishing removes this activity, so Back from the welcome screen does not return
            // here.
            finish();
        }
    }

    @Override
    public void onRequestStart() {
        // The loading dialog cannot be cancelled, so the user cannot dismiss it while the lists
        // and files load.
        getLoadingDialog().setCancelable(false);
        getLoadingDialog().setCanceledOnTouchOutside(false);
        loadingShow();
    }

    @Override
    public void onFailure(Throwable throwable) {
        loadingDismiss();
        // Only this exact session-expired text leads to the login screen. Any other message is
        // shown as a toast.
        if ("登录已失效,请重新登录.".equals(throwable.getMessage())) {
            goToLogining();
        } else if (throwable.getMessage() == null || throwable.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(DownLoadActivity.this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(DownLoadActivity.this, throwable.getMessage());
        }
    }

    @Override
    public void getScene(List<GetSceneReturnBean> mGetSceneReturnBeanList) {
        // For a null or empty list nothing is downloaded and the room gifts are requested at once.
        if (mGetSceneReturnBeanList == null || mGetSceneReturnBeanList.size() <= 0) {
            sceneDone();
            return;
        }

        downloadScene(mGetSceneReturnBeanList);
    }

    @Override
    public void getRoomGifts(GetRoomGiftsReturnBean mGetRoomGiftsReturnBean) {
        if (mGetRoomGiftsReturnBean == null) {
            return;
        }
        this.mGetRoomGiftsReturnBean = mGetRoomGiftsReturnBean.clone();


        // An empty or null common list goes straight on to the VIP gifts.
        if (mGetRoomGiftsReturnBean.mCommons != null && mGetRoomGiftsReturnBean.mCommons.size() > 0) {
            downloadCommon(mGetRoomGiftsReturnBean);
        } else {
            commonDone(mGetRoomGiftsReturnBean);
        }

    }


    /**
     * 下载模板
     */
    private void downloadScene(final List<GetSceneReturnBean> mGetSceneReturnBeanList) {

        // The counter is reset so that a repeated pass counts from zero and not from the last
        // total.
        mSceneEnd = 0;

        //判断模板目录是否存在,不存在则创建
        File mGift = new File(API.PATH_SCENE);
        if (!mGift.exists()) {
            mGift.mkdirs();
        }

        int alreadyDownload = 0;

        for (int i = 0; i < mGetSceneReturnBeanList.size(); i++) {
            Log.e("2425", "downloadScene: i=" + i);
            Log.e("2425", "downloadScene: mSceneEnd=" + mSceneEnd);
            String mDownLoadUrl = mGetSceneReturnBeanList.get(i).mUrl;
            //取出下载文件名_解析链接
            String mDownloadFileName = mDownLoadUrl.substring(mDownLoadUrl.lastIndexOf("/") + 1);

            //判断文件是否已经存在
            if (new File(API.PATH_SCENE + File.separator + mDownloadFileName).exists()) {
                alreadyDownload++;
                mSceneEnd++;
                continue;
            }

            // The work runs on the io scheduler and the callbacks are delivered on the main
            // thread, which is also where this loop updates mSceneEnd.
            mDisposables.add(mRxDownload.download(mDownLoadUrl, mDownloadFileName, API.PATH_SCENE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<DownloadStatus>() {
                        @Override
                        public void onNext(DownloadStatus downloadStatus) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("2425", "downloadScene===onError: " + e.getMessage());
                            // An error does not advance mSceneEnd, so this pass never reaches
                            // sceneDone. The failure is only reported.
                            onFailure(e);
                        }

                        @Override
                        public void onComplete() {
                            // Once every scene file is on disk the room gifts are requested.
                            mSceneEnd++;
                            // With 3 entries of which 1 already exists, the loop leaves mSceneEnd
                            // at 1. The two completions raise it to 2 and then 3, and sceneDone
                            // runs once.
                            if (mSceneEnd == mGetSceneReturnBeanList.size()) {
                                sceneDone();
                            }
                        }
                    }));
            Log.e("2425", "downloadScene: ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");

        }

        // When every scene file already existed no download was started in this pass, so the
        // scene step ends here.
        if (alreadyDownload == mGetSceneReturnBeanList.size()) {
            sceneDone();
        }


    }

    /**
     * 下载普通礼物
     */
    private void downloadCommon(final GetRoomGiftsReturnBean mGetRoomGiftsReturnBean) {

        // The counter is reset per pass, in the same way as mSceneEnd.
        mCommonEnd = 0;

        //判断礼物目录是否存在,不存在则创建
        File mGift = new File(API.PATH_GIFT_GIF);
        if (!mGift.exists()) {
            mGift.mkdirs();
        }

        int alreadyDownload = 0;

        for (int i = 0; i < mGetRoomGiftsReturnBean.mCommons.size(); i++) {
            Log.e("2425", "downloadCommon: i=" + i);
            Log.e("2425", "downloadCommon: mCommonEnd=" + mCommonEnd);
            String mDownLoadUrl = mGetRoomGiftsReturnBean.mCommons.get(i).mProductGif;
            //取出下载文件名_解析链接
            String mDownloadFileName = mDownLoadUrl.substring(mDownLoadUrl.lastIndexOf("/") + 1);

            //判断文件是否已经存在
            if (new File(API.PATH_GIFT_GIF + File.separator + mDownloadFileName).exists()) {
                alreadyDownload++;
                mCommonEnd++;
                continue;
            }

            mDisposables.add(mRxDownload.download(mDownLoadUrl, mDownloadFileName, API.PATH_GIFT_GIF)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<DownloadStatus>() {
                        @Override
                        public void onNext(DownloadStatus downloadStatus) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("2425", "downloadCommon===onError: " + e.getMessage());
                            // A failed common gift leaves mCommonEnd short, so commonDone and the
                            // VIP step never run from this pass.
                            onFailure(e);
                        }

                        @Override
                        public void onComplete() {
                            mCommonEnd++;
                            // The counter is checked against the mCommons list of the bean passed
                            // in. Reaching its size hands that same bean on to the VIP step.
                            if (mCommonEnd == mGetRoomGiftsReturnBean.mCommons.size()) {
                                commonDone(mGetRoomGiftsReturnBean);
                            }
                        }
                    }));
            Log.e("2425", "downloadCommon: ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
        }

        // If every common gift already existed, no download started, so the step has to end here.
        if (alreadyDownload == mGetRoomGiftsReturnBean.mCommons.size()) {
            commonDone(mGetRoomGiftsReturnBean);
        }

    }

    /**
     * 下载Vip礼物
     */
    private void downloadVip(final GetRoomGiftsReturnBean mGetRoomGiftsReturnBean) {

        // The counter is reset per pass, in the same way as the other two counters.
        mVipEnd = 0;

        //判断礼物目录是否存在,不存在则创建
        File mGift = new File(API.PATH_GIFT_GIF);
        if (!mGift.exists()) {
            mGift.mkdirs();
        }

        int alreadyDownload = 0;

        for (int i = 0; i < mGetRoomGiftsReturnBean.mVips.size(); i++) {
            Log.e("2425", "downloadVip: i=" + i);
            Log.e("2425", "downloadVip: mVipEnd=" + mVipEnd);
            String mDownLoadUrl = mGetRoomGiftsReturnBean.mVips.get(i).mProductGif;
            //取出下载文件名_解析链接
            String mDownloadFileName = mDownLoadUrl.substring(mDownLoadUrl.lastIndexOf("/") + 1);

            //判断文件是否已经存在
            if (new File(API.PATH_GIFT_GIF + File.separator + mDownloadFileName).exists()) {
                alreadyDownload++;
                mVipEnd++;
                continue;
            }

            mDisposables.add(mRxDownload.download(mDownLoadUrl, mDownloadFileName, API.PATH_GIFT_GIF)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<DownloadStatus>() {
                        @Override
                        public void onNext(DownloadStatus downloadStatus) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("2425", "downloadVip===onError: " + e.getMessage());
                            onFailure(e);
                        }

                        @Override
                        public void onComplete() {
                            Log.e("2425", "downloadVip===onComplete: ");
                            //全部下载结束
                            mVipEnd++;
                            // When the last VIP download finishes, goToMain is called directly and
                            // dealSceneCommonVip is skipped. By this point the scene and common
                            // steps have already ended, because downloadVip is only reached
                            // through commonDone.
                            if (mVipEnd == mGetRoomGiftsReturnBean.mVips.size()) {
                                goToMain();
                            }
                        }
                    }));

        }

        // If every VIP gift already existed, no download started, so isVip is set and the combined
        // check runs.
        if (alreadyDownload == mGetRoomGiftsReturnBean.mVips.size()) {
            isVip = true;
            dealSceneCommonVip();
        }
    }

    /**
     * 处理模板普通礼物Vip礼物的下载完结情况
     */
    private void dealSceneCommonVip() {
        // All three flags must hold, and each is set once its whole list is on disk, whether it
        // was already there or has just been downloaded.
        if (isScene && isCommon && isVip) {
            goToMain();
        }
    }


    /**
     * Ends the scene step and requests the room gifts with the user ID stored under "ID".
     */
    private void sceneDone() {
        // isScene is set before the gift request, so dealSceneCommonVip can later see the scene
        // step as finished.
        isScene = true;
        // The room gifts are requested for the integer user ID stored under "ID". The result
        // arrives in getRoomGifts.
        mGetRoomGiftsPresenter.getRoomGifts(PreferencesUtils.getInt(DownLoadActivity.this, "ID"));
    }

    /**
     * Ends the common gift step and goes on to the VIP gifts, if there are any.
     */
    private void commonDone(GetRoomGiftsReturnBean mGetRoomGiftsReturnBean) {
        isCommon = true;
        // A null or empty VIP list counts as finished at once, so the combined check can open the
        // main screen.
        if (mGetRoomGiftsReturnBean.mVips != null && mGetRoomGiftsReturnBean.mVips.size() > 0) {
            downloadVip(mGetRoomGiftsReturnBean);
        } else {
            isVip = true;
            dealSceneCommonVip();
        }
    }

    private void goToMain() {
        // The loading dialog shown by onRequestStart is dismissed before the main screen opens.
        loadingDismiss();
        Intent mIntent = new Intent(DownLoadActivity.this, MainActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses a MainActivity that is already on top of the stack
        // instead of starting a second copy.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(mIntent);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Finishing removes the download screen, so Back from the main screen does not return to
        // it.
        finish();
    }

}
