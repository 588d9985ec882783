/*
 * Downloads an app package from a URL into a fixed folder and launches the system installer when
 * the download finishes. downloadApp creates a progress dialog and starts a single-threaded
 * download, then handles its status events on the main thread. Each progress update refreshes and
 * shows the dialog, an error shows a toast and dismisses it, and completion dismisses it and picks
 * an install path by platform level. Both install helpers start the installer and then finish the
 * calling activity.
 */
package cn.gardavio.myktv.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import cn.gardavio.myktv.MyKtvApplication;
import cn.gardavio.myktv.mvp.api.API;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class ApkDownload {

    private final static String TAG = ApkDownload.class.getName();
    /**
     * Shared instance. The dialog field below is replaced on every downloadApp call, and the
     * observers read that field, so overlapping downloads would all drive the newest dialog.
     */
    private static ApkDownload mInstance;
    private DownloadApkDialog mDownloadApkDialog;

    private ApkDownload() {
    }

    public static ApkDownload getInstance() {
        if (mInstance == null) {
            synchronized (ApkDownload.class) {
                if (mInstance == null) {
                    mInstance = new ApkDownload();
                }
            }
        }
        return mInstance;
    }

    public void downloadApp(final AppCompatActivity mAppCompatActivity, String mUrl) {
        mDownloadApkDialog = new DownloadApkDialog(mAppCompatActivity);
        final String path = API.PATH_APP;
        File mFilePath = new File(path);
        // The target folder is created if it does not exist, so the download has somewhere to
        // write.
        if (!mFilePath.exists()) {
            mFilePath.mkdirs();
        }
        // Uses one thread and up to five retries and always saves the file as myKtv.apk in that
        // folder. subscribeOn moves the work onto the io scheduler, and observeOn delivers the
        // callbacks on the main thread, where the dialog and toasts must run.
        RxDownload.getInstance().maxThread(1).maxRetryCount(5).download(mUrl, "myKtv.apk", path).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DownloadStatus>() {

            @Override
            public void onSubscribe(Disposable d) {
                Log.e(TAG, "onSubscribe: ");

            }

            @Override
            public void onNext(DownloadStatus status) {
                //设置下载进度
                int percentNumber = getPercentNumber(status.getTotalSize(), status.getDownloadSize());
                // show is called on every update but does nothing once the dialog is visible.
                Log.e(TAG, "onNext: " + percentNumber);
                mDownloadApkDialog.setProgressValue(percentNumber);
                mDownloadApkDialog.show();
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                ToastUtils.showShort(mAppCompatActivity, e.getMessage());
                mDownloadApkDialog.dismiss();
            }

            @Override
            public void onComplete() {
                Log.e(TAG, "onComplete: ");
                mDownloadApkDialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    installAppForOver(mAppCompatActivity, new File(path + "/" + "myKtv.apk"));
                } else {
                    installApp(mAppCompatActivity, path + "/" + "myKtv.apk");
                }
            }
        });
    }

    /**
     * 安装app
     *
     * @param mAppCompatActivity
     * @param filePath           apk文件的路径
     */
    private void installApp(AppCompatActivity mAppCompatActivity, String filePath) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse("file://" + filePath);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The installer starts in a new task, and the calling activity is then finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mAppCompatActivity.startActivity(intent);
        mAppCompatActivity.finish();
    }

    private void installAppForOver(AppCompatActivity mAppCompatActivity, File apkFile) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uriPath = FileProvider7.getUriForFile(MyKtvApplication.getInstance().getApplicationContext(), apkFile);
        Log.e(TAG, uriPath.toString());
        intent.setDataAndType(uriPath, "application/vnd.android.package-archive");
        mAppCompatActivity.startActivity(intent);
        mAppCompatActivity.finish();
    }


    /**
     * 计算百分比
     *
     * @param totalSize     获取文件总大小
     * @param downloadSize  获取文件已下载的大小
     * @return 百分比数值
     */
    public int getPercentNumber(long totalSize, long downloadSize) {
        // Returns a whole percent, truncated. For example, 999 of 1000 bytes gives 0.999, which
        // becomes 99. A total of 0 returns 0 instead of dividing by zero.
        double result;
        if (totalSize == 0) {
            result = 0;
        } else {
            result = (downloadSize * 1.0) / totalSize;
        }
        return (int) (result * 100);
    }


}
