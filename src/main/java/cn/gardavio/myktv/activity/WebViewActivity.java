/*
 * Shows a web page in a WebView and lets the user share a fixed link. The URL, a title and an
 * integer type come from the launching Intent; the type picks the header title and whether the
 * share button shows. The share button opens a bottom dialog of platforms; choosing one that is
 * installed calls shareWith, which sends the link through the UMeng ShareAction. A share result,
 * or the delayed check in onRestart, calls doShareTask. That asks DoTaskPresenter to record the
 * share task unless the local TASK_SHARE flag is already set, and the presenter's doTask callback
 * sets that flag.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.dialog.CommonDialog;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.presnenters.handlers.IDoTaskView;
import cn.gardavio.myktv.mvp.presnenters.impl.DoTaskPresenter;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.utils.ToastUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Acts as the presenter's view, so the task result comes back through doTask and request errors
 * come back through onFailure.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener, IDoTaskView {
    private static final String TAG = "2425";

    /**
     * These five views are assigned by WebViewActivity_ViewBinding during ButterKnife.bind in
     * onCreate, and stay null before that call.
     */
    ImageView mIvWebviewBack;
    TextView mTvWebviewTitle;
    ImageView mIvWebviewShare;
    ProgressBar mPbProgress;
    WebView mWebView;

    private int mType = 0; // 不同的标志显示不同的界面
    private String mTitleAd;
    private String mUrl; // 根据传递过来的url来请求对应的界面
    private CommonDialog mCommonDialogShare;// 分享的dialog ，包含多种分享方式

    private boolean isSharing; // 是否跳转至分享界面
    private boolean isResume; // 当前界面是否处于前台

    private DoTaskPresenter mDoTaskPresenter;// 分享任务

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Binding has to follow setContentView, because the required views are looked up by id in
        // the inflated layout and binding fails if they are absent.
        ButterKnife.bind(this);

        mTitleAd = getIntent().getStringExtra("AD_WEBVIEW_TITLE"); // 传递过来的标题
        mType = getIntent().getIntExtra("AD_WEBVIEW", 0);// 用于显示不同的界面
        mUrl = getIntent().getStringExtra("AD_WEBVIEW_URL"); // 需要显示的界面的路径

        // The presenter is created and attached before initView so it is ready when a share
        // completes; onDestroy detaches it.
        mDoTaskPresenter = new DoTaskPresenter();
        mDoTaskPresenter.onViewAttached(this);


        initView();
    }

    private void initView() {
        mIvWebviewBack.setOnClickListener(this);
        mIvWebviewShare.setOnClickListener(this);

        // 根据类型，显示不同的效果
        String title = "";
        // Types 1 to 4 use the title passed in the Intent, and only type 3 also shows the share
        // button. 10000 to 13000 use fixed titles, and any other value uses the fallback title,
        // including the default 0 when the extra is missing.
        switch (mType) {
            case 1:
                title = mTitleAd;

                break;
            case 2:
                title = mTitleAd;
                break;
            case 3: // 显示分享按钮
                title = mTitleAd;
                mIvWebviewShare.setVisibility(View.VISIBLE);
                break;
            case 4:
                title = mTitleAd;

                break;
            case 10000:
                title = "关于欢唱汇APP";
                break;
            case 11000:
                title = "用户协议";
                break;
            case 12000:
                title = "隐私协议";
                break;
            case 13000:
                title = "常见问题";
                break;
            default:
                title = "欢唱汇介绍";
                break;
        }
        mTvWebviewTitle.setText(title);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(mUrl);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // passing it to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100: below 100 the bar is shown with that value, and at
                // 100 it is hidden until a later load reports less again.
                if (newProgress == 100) {
                    mPbProgress.setVisibility(View.GONE);
                } else {
                    mPbProgress.setVisibility(View.VISIBLE);
                    mPbProgress.setProgress(newProgress);

                }
            }

        });
    }


    @Override
    public void onClick(View v) {
        // Only the back and share icons register this listener; other ids fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.iv_webview_back:
                finish();
                break;
            case R.id.iv_webview_share:
                initShare();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity and detaches the presenter that onCreate
        // attached.
        UMShareAPI.get(this).release();
        if (mDoTaskPresenter != null) {
            mDoTaskPresenter.onViewDetached();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from platform login or share screens are forwarded to UMShareAPI so it can
        // finish the pending share and call the listener set in shareWith.
        super.onActivityResult(requestCode, resultCode, data);
        //在微信授权回调Activity中进行处理(回调到当前Activity)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press closes the page directly instead of going back through WebView
        // history; repeated events from a held key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void shareWith(SHARE_MEDIA share_media) {


        // The thumbnail is the app logo from resources, compressed as PNG; the final compressStyle
        // assignment is the one that takes effect.
        UMImage thumb = new UMImage(this, R.mipmap.log);//bitmap  文件  http  资源
        thumb.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        thumb.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        thumb.compressFormat = Bitmap.CompressFormat.PNG;

        UMWeb web = new UMWeb("http://share.example/#team");
        web.setTitle("欢唱汇");//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("我正在《欢唱汇》同好友一起K歌喊麦！High到不行，你还在等什么，赶快加入吧！");//描述

        thumb.setThumb(new UMImage(this, R.mipmap.log));


        // onStart sets isSharing so that onRestart can tell the user is returning from the share
        // app; onResult shows a toast and tries to record the task, while errors and cancels only
        // show a toast.
        new ShareAction(this).setPlatform(share_media).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e(TAG, "onStart: ");
                isSharing = true;

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Log.e(TAG, "onResult: ");
                ToastUtils.showShort(WebViewActivity.this, "分享成功....");

                doShareTask();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable mThrowable) {
                Log.e(TAG, "mThrowable:" + mThrowable);
                ToastUtils.showShort(WebViewActivity.this, mThrowable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Log.e(TAG, "onCancel: ");
                ToastUtils.showShort(WebViewActivity.this, "分享取消了....");
            }
        }).withMedia(web).share();


    }

    /**
     * 分享成功后，请求任务
     */
    private void doShareTask() {
        // 获取本地的任务完成情况
        int taskIsDo = PreferencesUtils.getInt(this, "TASK_SHARE", 0);
        // The flag is written only in the doTask callback, so it stays 0 until the server answers,
        // and a call made before then sends another request.
        if (taskIsDo == 0) {
            mDoTaskPresenter.doTask(PreferencesUtils.getInt(WebViewActivity.this, "ID"), "fenxiang5", 0);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 有两种可能  1. 分享成功， 点击留在微信中    2. 回到本应用
        if (isSharing) {

            // isSharing is cleared first so the check runs once for each share. The 200 ms delay
            // lets onResume and onPause update isResume before the runnable reads it.
            isSharing = false;
            // 判断是否回到本应用
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Records the task only if the activity is still not in the foreground when
                    // the delayed check runs.
                    if (!isResume) {
                        // 执行后续任务
                        Log.e(TAG, "分享成功，留在微信");
                        doShareTask();

                    }
                }
            }, 200);


        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reaching the foreground ends any pending share state, so a later onRestart does not
        // schedule the check again.
        isSharing = false;
        isResume = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    /**
     * 分享需要的 Dialog
     */
    private void initShare() {
        // Each tap inflates and builds a new dialog. The field holds the latest one, which
        // isNotInstall dismisses.
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_sang_share, null);

        mCommonDialogShare = new CommonDialog.Builder(this)
                .view(mView)
                .style(R.style.MyDialog)
                .cancelTouchout(true)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)  // 弹窗位置
                .addViewOnclick(R.id.lly_share_weixin, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 分享到微信
                        isNotInstall(SHARE_MEDIA.WEIXIN, "您还没有安装 微信 呢 ....");

                    }
                }).addViewOnclick(R.id.lly_share_pengyouquan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 分享到微信朋友圈
                        isNotInstall(SHARE_MEDIA.WEIXIN_CIRCLE, "您还没有安装 微信 呢 ....");
                    }
                }).addViewOnclick(R.id.lly_share_qq_friends, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 分享到QQ好友
                        isNotInstall(SHARE_MEDIA.QQ, "您还没有安装 QQ 呢 ....");

                    }
                }).addViewOnclick(R.id.lly_share_qq_kongjian, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 分享到QQ 空间
                        isNotInstall(SHARE_MEDIA.QZONE, "您还没有安装 QQ 呢 ....");

                    }
                }).addViewOnclick(R.id.lly_share_weibo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 分享到微博
                        isNotInstall(SHARE_MEDIA.SINA, "您还没有安装 微博 呢 ....");

                    }
                }).build();

        // Guards against showing the dialog twice if it is already on screen.
        if (mCommonDialogShare != null && !mCommonDialogShare.isShowing()) {
            mCommonDialogShare.show();
        }

    }

    /**
     * 判断应用是否安装，已安装则分享
     *
     * @param shareMedia 分享平台
     * @param qqName     未安装时的提示
     */
    private void isNotInstall(SHARE_MEDIA shareMedia, String qqName) {
        // When the app is installed, the dialog is dismissed before sharing starts. Otherwise it
        // stays open and the given message is shown as a toast.
        if (UMShareAPI.get(WebViewActivity.this).isInstall(WebViewActivity.this, shareMedia)) {
            mCommonDialogShare.dismiss();
            shareWith(shareMedia);
        } else {
            ToastUtils.showShort(WebViewActivity.this, qqName);
        }
    }

    /**
     * Called by the presenter when the share task request succeeds; saving 1 makes doShareTask
     * skip later requests.
     */
    @Override
    public void doTask(UserRoomCommonBean userRoomCommonBean) {
        // 本地存储 分享任务完成
        PreferencesUtils.putInt(this, "TASK_SHARE", 1);

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onFailure(Throwable e) {
        // 如果接口请求错误，提示的 toast 信息
        String message = e.getMessage();
        // An exact match on the login-expired message goes to login. A null message or a
        // host-lookup error gets a generic network toast, and the null check comes before contains
        // to avoid calling it on null. Any other message is shown as is.
        if ("登录已失效,请重新登录.".equals(message)) {
            // 登录失效，跳转登录
            goToLogining();
        } else if (message == null || message.contains("No address associated with hostname")) {
            ToastUtils.showShort(this, "网络异常,请检查您的网络!");

        } else {
            ToastUtils.showShort(this, message);
        }
    }
}
