/*
 * Runs a startup chain of requests that ends by either installing a newer APK or opening the main
 * screen. Each presenter result triggers the next step: the button list is saved and then scenes
 * are requested. Scene files missing from API.PATH_SCENE are downloaded, and the version check
 * starts once the scene counters add up. A newer server version starts an APK download; otherwise
 * MainActivity opens and this activity finishes. The three counters are shared between the
 * download loop and its asynchronous callbacks.
 */
package cn.gardavio.myktv.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.MainActivity;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.mvp.api.API;
import cn.gardavio.myktv.mvp.entity.GetAllButtonReturnBean;
import cn.gardavio.myktv.mvp.entity.GetSceneReturnBean;
import cn.gardavio.myktv.mvp.entity.GetVersionReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetAllButtonView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetSceneView;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetVersionView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetAllButtonPresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetScenePresenter;
import cn.gardavio.myktv.mvp.presnenters.impl.GetVersionPresenter;
import cn.gardavio.myktv.utils.ApkDownload;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;

import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class VersionActivity extends BaseActivity implements IGetVersionView, IGetSceneView, IGetAllButtonView {

    @BindView(R.id.iv_version)
    ImageView mIvVersion;
    private RxDownload mRxDownload;
    /**
     * Download thread count, retry limit and number of parallel downloads, applied to the
     * RxDownload singleton in onCreate.
     */
    private int mThreadCount = 8;
    private int mRetryCount = 5;
    private int mMaxDownloadNumber = 3;
    private GetVersionPresenter mGetVersionPresenter;
    private GetScenePresenter mGetScenePresenter;
    private GetAllButtonPresenter mGetAllButtonPresenter;
    /**
     * Scene counters reset by each downloadScene call: downloads started, files already present,
     * and failed downloads.
     */
    private int mSceneEnd = 0;
    private int mSceneNum = 0;
    private int mSceneError = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        ButterKnife.bind(this);
        // Views are attached before any request is made, so every callback below has a view to
        // report to.
        mGetVersionPresenter = new GetVersionPresenter();
        mGetVersionPresenter.onViewAttached(this);
        mGetScenePresenter = new GetScenePresenter();
        mGetScenePresenter.onViewAttached(this);
        mGetAllButtonPresenter = new GetAllButtonPresenter();
        mGetAllButtonPresenter.onViewAttached(this);
        mRxDownload = RxDownload.getInstance()
                .maxThread(mThreadCount)
                .maxRetryCount(mRetryCount)
                .maxDownloadNumber(mMaxDownloadNumber);
        //处 获取 按钮
        mGetAllButtonPresenter.getAllButton();
        // Shows the animated version image while the request chain runs.
        initView();
    }

    private void initView() {
        // Skips Glide if the activity was already destroyed, since it cannot load into a destroyed
        // activity.
        if (!isDestroyed()) {
            Glide.with(this).asGif().load(R.mipmap.icon_version).into(mIvVersion);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching all three presenters stops results from reaching this activity after it is
        // gone.
        if (mGetVersionPresenter != null) {
            mGetVersionPresenter.onViewDetached();
        }
        if (mGetScenePresenter != null) {
            mGetScenePresenter.onViewDetached();
        }
        if (mGetAllButtonPresenter != null) {
            mGetAllButtonPresenter.onViewDetached();
        }
    }

    private void downloadScene(final List<GetSceneReturnBean> mGetSceneReturnBeanList) {
        // Counters start from zero on each call because the completion checks compare their sum
        // with this list's size.
        mSceneEnd = 0;
        mSceneNum = 0;
        mSceneError = 0;
        File fileScene = new File(API.PATH_SCENE);
        if (!fileScene.exists()) {
            fileScene.mkdirs();
        }
        for (int i = 0; i < mGetSceneReturnBeanList.size(); i++) {
            Log.e("2425", "downloadScene: i=" + i);
            Log.e("2425", "downloadScene: mSceneEnd=" + mSceneEnd);
            String mUrl = mGetSceneReturnBeanList.get(i).mUrl;
            // Uses the text after the last slash as the local name; for example ".../scene/a.mp4"
            // gives "a.mp4".
            String mFileName = mUrl.substring(mUrl.lastIndexOf("/") + 1);
            final File mFile = new File(API.PATH_SCENE + File.separator + mFileName);
            // A file already on disk counts as done and is not downloaded again.
            if (mFile.exists()) {
                mSceneNum = mSceneNum + 1;
                // When every scene is already present no download callback will ever fire, so the
                // version check starts from here.
                if (mSceneNum == mGetSceneReturnBeanList.size()) {
                    downloadApk();
                }
                continue;
            }
            mSceneEnd++;
            // Results arrive on the main thread after this loop returns, so mSceneEnd holds its
            // final value when the callbacks run.
            mRxDownload.download(mUrl, mFileName, API.PATH_SCENE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<DownloadStatus>() {
                        @Override
                        public void onNext(DownloadStatus status) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("2425", "downloadScene===onError: " + e.getMessage());
                            mSceneError++;
                            // Deletes any partial file so a later run retries the download instead
                            // of counting the file as present.
                            if (mFile.exists()) {
                                mFile.delete();
                            }
                            if (mSceneError == mGetSceneReturnBeanList.size()) {
                                downloadApk();
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Example: 3 scenes with 1 present gives end=2 and num=1, so the first
                            // completion sees 2+1+0=3 and starts the version check.
                            if (mSceneEnd + mSceneNum + mSceneError == mGetSceneReturnBeanList.size()) {
                                downloadApk();
                            }
                        }
                    });
            Log.e("2425", "downloadScene: ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
        }
    }

    /**
     * 处 获取 场景
     */
    @Override
    public void getScene(List<GetSceneReturnBean> getSceneReturnBean) {
        // A null or empty scene list stops the chain here, and the version check is not reached.
        if (getSceneReturnBean != null && getSceneReturnBean.size() > 0) {
            downloadScene(getSceneReturnBean);
        }
    }

    @Override
    public void getVersion(GetVersionReturnBean getVersionReturnBean) {
        loadingDismiss();
        // Removes the dots and compares the versions as integers; for example "1.2.3" becomes 123.
        int newVersion = Integer.valueOf(getVersionReturnBean.mVersion.replace(".", ""));
        int oldVersion = Integer.valueOf(getVersionName(this).replace(".", ""));
        if (newVersion > oldVersion) {
            ApkDownload.getInstance().downloadApp(this, getVersionReturnBean.mUrl);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            // SINGLE_TOP reuses MainActivity if it is already on top of the stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            // Finishing removes this screen, so Back does not return to it.
            finish();
        }
    }

    /**
     * 处 获取 所有按钮
     */
    @Override
    public void getAllButton(GetAllButtonReturnBean getAllButtonReturnBean) {
        //保存到本地
        PreferencesUtils.putString(this, "GET_ALL_BUTTON", getAllButtonReturnBean.mButton);
        // Scenes are requested only after the button data has been stored.
        mGetScenePresenter.getScene();
    }

    @Override
    public void onRequestStart() {
    }

    /**
     * 请求失败的
     */
    @Override
    public void onFailure(Throwable e) {
        // Matches the server's exact session-expired text and sends the user to login; a null
        // message or a DNS failure shows a generic network toast.
        if ("登录已失效,请重新登录.".equals(e.getMessage())) {
            goToLogining();
        } else if (e.getMessage() == null || e.getMessage().contains("No address associated with hostname")) {
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");
        } else {
            ToastUtils.showShort(this, e.getMessage());
        }
    }

    /**
     * 获取是否需要更新
     */
    public void downloadApk() {
        // Calls the version presenter with argument 2; its result comes back through getVersion.
        mGetVersionPresenter.getVersion(2);
    }

    /**
     * 获取当前版本号
     */
    public static String getVersionName(Context context) {
        // Returns null when the package lookup fails.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        String version = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
