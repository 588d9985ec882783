/*
 * Shows a two-column, pull-to-refresh list of scenes fetched through GetScenePresenter, and lets
 * the user preview, download or pick one. onCreate attaches the presenter, sends the first request
 * and sets up the list. The presenter callbacks onRequestStart, getScene and onFailure drive the
 * loading indicator and append to mList, which the adapter is built over. The adapter's callbacks
 * lead to a dialog video player, to an RxDownload download into API.PATH_SCENE, or to returning
 * the scene's id and URL as the activity result. Download subscriptions are gathered for disposal
 * in onDestroy, and playback is stopped in onStop.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.adapter.HouseSceneAdapter;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.api.API;
import cn.gardavio.myktv.mvp.entity.GetSceneReturnBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetSceneView;
import cn.gardavio.myktv.mvp.presnenters.impl.GetScenePresenter;
import cn.gardavio.myktv.utils.ApkDownload;
import cn.gardavio.myktv.utils.DownloadApkDialog;
import cn.gardavio.myktv.utils.ScreenUtil;
import cn.gardavio.myktv.utils.ToastUtils;
import cn.gardavio.myktv.widget.SpaceItemDecorationBottom;
import cn.gardavio.myktv.widget.SpaceItemDecorationLeft;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class HouseSceneActivity extends BaseActivity implements IGetSceneView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Used only for the download logging in downloadScening.
     */
    private static final String TAG = "2425";
    @BindView(R.id.iv_scene_back)
    ImageView mIvSceneBack;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rcView)
    RecyclerView mRcView;
    /**
     * Handed to HouseSceneAdapter at construction. Each change here is followed by
     * notifyDataSetChanged, and the positions passed to the adapter callbacks index into this
     * list.
     */
    private List<GetSceneReturnBean> mList = new ArrayList<>();
    private HouseSceneAdapter mHouseSceneAdapter;

    /**
     * videoView and progress are reassigned to the views of each newly inflated player dialog.
     * They stay null until the first preview, and onStop acts on whichever was set last.
     */
    private VideoView videoView;
    private ProgressBar progress;
    private CommonDialog mCommonDialogPlayerScene;
    private GetScenePresenter mGetScenePresenter;
    private DownloadApkDialog mDownloadApkDialog;
    /**
     * Gathers every download subscription in onSubscribe. clear() in onDestroy disposes them, so
     * progress and completion callbacks stop reaching the dialog and adapter.
     */
    private CompositeDisposable mDownloadDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_scene);

        ButterKnife.bind(this);

        // The view is attached before the first request and detached in onDestroy.
        mGetScenePresenter = new GetScenePresenter();
        mGetScenePresenter.onViewAttached(this);
        //请求场景数据
        mGetScenePresenter.getScene();

        initView();
    }

    private void initView() {

        mIvSceneBack.setOnClickListener(this);

        GridLayoutManager gridLayoutManager0 = new GridLayoutManager(this, 2);
        gridLayoutManager0.setOrientation(GridLayoutManager.VERTICAL);
        mRcView.setLayoutManager(gridLayoutManager0);
        // Spacing is half of the screen width left after subtracting two dp_172 and two dp_4
        // dimensions. For example, with a width of 1080 px, dp_4 = 8 px and dp_172 = 344 px, the
        // result is (1080 − 16 − 688) / 2 = 188 px. The same value serves as the left gap for the
        // 2 columns and as the bottom gap.
        int space = (ScreenUtil.getScreenWidth(this) - (int) (getResources().getDimension(R.dimen.dp_4) * 2.0F) - (int) (getResources().getDimension(R.dimen.dp_172) * 2.0F)) / 2;
        mRcView.addItemDecoration(new SpaceItemDecorationLeft(space, 2));
        mRcView.addItemDecoration(new SpaceItemDecorationBottom(space));//设置底部间体
        mHouseSceneAdapter = new HouseSceneAdapter(this, mList);
        mRcView.setAdapter(mHouseSceneAdapter);

        mSwipeRefresh.setColorSchemeResources(R.color.red, R.color.lawngreen, R.color.yellow, R.color.orange);
        mSwipeRefresh.setOnRefreshListener(this);

        mHouseSceneAdapter.setOnSceneListener(new HouseSceneAdapter.OnSceneListener() {
            @Override
            public void playScene(int position) {
                //播放
                playerScene(position);
            }

            @Override
            public void downloadScene(int position) {
                //download 下载场景
                GetSceneReturnBean getSceneReturnBean = mList.get(position);
                // Only the URL is passed on. The local file name is derived from its last path
                // segment, the same rule playScening uses to find the file later.
                downloadScening(getSceneReturnBean.mUrl);
            }

            @Override
            public void useScene(int position) {
                //ues 使用场景
                //把该场景id和sceneFileName返回
                GetSceneReturnBean getSceneReturnBean = mList.get(position);
                Intent intent = new Intent();
                intent.putExtra("sceneId", getSceneReturnBean.mId);
                intent.putExtra("sceneFileName", getSceneReturnBean.mUrl);
                HouseSceneActivity.this.setResult(RESULT_OK, intent);
                HouseSceneActivity.this.finish();
            }
        });
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press counts; held repeats fall through to super. This path finishes with
        // RESULT_OK and an intent without extras, so a caller tells a plain back from a selection
        // by the missing sceneId extra.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            //返回
            Intent intent = new Intent();
            this.setResult(RESULT_OK, intent);
            this.finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void playScening(int position) {
        GetSceneReturnBean getSceneReturnBean = mList.get(position);
        // Takes the text after the last '/'. For example, ".../s/rain.mp4" gives "rain.mp4". With
        // no '/', lastIndexOf returns -1 and the whole URL is used.
        String fileName = getSceneReturnBean.mUrl.substring(getSceneReturnBean.mUrl.lastIndexOf("/") + 1);
        String path = API.PATH_SCENE + File.separator + fileName;
        // Plays the copy downloaded under API.PATH_SCENE if it exists, otherwise streams from the
        // URL.
        Uri localUri = Uri.parse(new File(path).exists() ? path : getSceneReturnBean.mUrl);

        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // The spinner is hidden and the background cleared only when the first video frame
                // renders, not when preparation finishes. Every info event returns true.
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            progress.setVisibility(View.GONE);
                            videoView.setBackgroundColor(Color.TRANSPARENT);
                        }
                        return true;
                    }
                });
            }
        });
        // Closes the player dialog when playback ends. The null check covers completion arriving
        // before the dialog field is assigned.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ToastUtils.showShort(HouseSceneActivity.this, "播放完毕....");
                if (mCommonDialogPlayerScene != null) {
                    mCommonDialogPlayerScene.dismiss();
                }
            }
        });
        videoView.setVideoURI(localUri);
        videoView.start();
    }

    private void playerScene(int position) {
        View viewPlayerScene = LayoutInflater.from(this).inflate(R.layout.dialog_scene_player, null);
        videoView = (VideoView) viewPlayerScene.findViewById(R.id.video_view);
        progress = (ProgressBar) viewPlayerScene.findViewById(R.id.progress);
        // The video and progress views must be assigned before playScening uses them. The dialog
        // is built and shown only after playback has been started.
        playScening(position);
        mCommonDialogPlayerScene = new CommonDialog.Builder(HouseSceneActivity.this)
                .view(viewPlayerScene)
                .style(R.style.MyDialog)
                .cancelTouchout(false)
                .setGravity(Gravity.CENTER)
                .widthDimenRes(R.dimen.dp_180)
                .heightDimenRes(R.dimen.dp_365)
                .build();
        mCommonDialogPlayerScene.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Finishes without setResult, unlike the back key, so the caller receives the default
            // RESULT_CANCELED.
            case R.id.iv_scene_back:
                //返回
                this.finish();
                break;
        }
    }

    public void downloadScening(String downloadUrl) {
        // A new dialog is created for each download; the field refers only to the latest one.
        mDownloadApkDialog = new DownloadApkDialog(HouseSceneActivity.this);
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        String path = API.PATH_SCENE;
        File file = new File(path);
        // mkdirs creates any missing parent folders of the scene directory before the download
        // writes into it.
        if (!file.exists()) {
            file.mkdirs();//没有文件夹就创建多个文件夹
        }
        // Work runs on the io scheduler and results are delivered on the main thread, so the
        // dialog and the adapter are updated on the UI thread.
        RxDownload.getInstance()
                .maxThread(5)//设置最大线程数量
                .maxRetryCount(5)//设置最大重试次数（当下载出错的时候会重新发起下载请求）
                .download(downloadUrl, fileName, path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(TAG, "onSubscribe: ");
                        mDownloadDisposables.add(d);
                    }

                    @Override
                    public void onNext(DownloadStatus value) {
                        int percentNumber = ApkDownload.getInstance().getPercentNumber(value.getTotalSize(), value.getDownloadSize());
                        Log.e(TAG, "onNext: " + percentNumber);
                        mDownloadApkDialog.setProgressValue(percentNumber);//设置进度
                        // show() is called on every progress event, so the dialog appears with the
                        // first status and stays up until onError or onComplete dismisses it.
                        mDownloadApkDialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // The raw error message is shown as a toast and the progress dialog is
                        // closed.
                        ToastUtils.showShort(HouseSceneActivity.this, e.getMessage());
                        mDownloadApkDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                        mDownloadApkDialog.dismiss();
                        ToastUtils.showShort(HouseSceneActivity.this, "下载成功....");
                        // Redraws the rows now that the file exists locally. playScening will then
                        // pick the local copy.
                        mHouseSceneAdapter.notifyDataSetChanged();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGetScenePresenter != null) mGetScenePresenter.onViewDetached();
        // Disposes every download still running so its callbacks no longer touch this activity.
        mDownloadDisposables.clear();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // videoView is null until a preview has been opened.
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    public void getScene(List<GetSceneReturnBean> mGetSceneReturnBeanList) {
        loadingDismiss();
        // A null or empty result leaves the list untouched. Results are appended, which is why
        // onRefresh clears the list before requesting again.
        if (mGetSceneReturnBeanList != null && mGetSceneReturnBeanList.size() > 0) {
            mList.addAll(mGetSceneReturnBeanList);
            mHouseSceneAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestStart() {
        loadingShow();
    }

    @Override
    public void onFailure(Throwable e) {
        loadingDismiss();
        String message = e.getMessage();
        // Only this exact message sends the user to login. A null message or the DNS failure text
        // gets a generic network toast; any other message is shown as is.
        if ("登录已失效,请重新登录.".equals(message)) {
            goToLogining();
        } else {
            if (message == null || message.contains("No address associated with hostname")) {
                ToastUtils.showShort(HouseSceneActivity.this, "网络异常,请检查您的网络!");
            } else {
                ToastUtils.showShort(this, message);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once and the loading indicator started by onRequestStart
        // takes over. The list is emptied and the adapter notified before the new request, so the
        // appended results don't duplicate old rows.
        mSwipeRefresh.setRefreshing(false);//关闭进度条
        mList.clear();
        mHouseSceneAdapter.notifyDataSetChanged();
        //请求场景数据
        mGetScenePresenter.getScene();
    }
}
