/*
 * Non-cancelable progress dialog for the package download, built from an inflated layout whose
 * progress bar and label are bound in the constructor. The dialog is sized from the display width.
 * show and dismiss check isShowing first, so repeated calls are harmless, and setProgressValue
 * updates both the bar and its text.
 */
package cn.gardavio.myktv.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gardavio.myktv.R;

public class DownloadApkDialog {
    private Context mContext;
    private View mDialogView;
    private Dialog dialog;
    private OnLogoutClickListener mOnLogoutClickListener;
    @BindView(R.id.progressBarHorizontal)
    ProgressBar mProgressBarHorizontal;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;

    /**
     * The context must be an AppCompatActivity, because initDialog casts it to get the window
     * manager; any other context throws ClassCastException.
     */
    public DownloadApkDialog(Context context) {
        this.mContext = context;
        mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_download_apk, null);
        ButterKnife.bind(this, mDialogView);
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(mContext, R.style.loading_dialog);
        WindowManager mWindowManager = ((AppCompatActivity) mContext).getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Width is the screen width less 30dp, and height is a fixed 120dp.
        dialog.setContentView(mDialogView, new ViewGroup.LayoutParams(width - ScreenUtil.dp2px(mContext, 30f), ScreenUtil.dp2px(mContext, 120f)));
        dialog.getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        // With outside touches and the back key both disabled, only dismiss() can close the
        // dialog.
        dialog.setCancelable(false);
    }

    private void setCanceledOnTouchOutside(boolean isTouchOutside) {
        dialog.setCanceledOnTouchOutside(isTouchOutside);
    }

    public void setProgressValue(int progress) {
        mProgressBarHorizontal.setProgress(progress);
        // For example, a progress of 25 gives the label "Downloaded 25%".
        mTvProgress.setText("Downloaded " + progress + "%");
    }

    public void show() {
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    public void setOnLogoutClickListener(DownloadApkDialog.OnLogoutClickListener logoutClickListener) {
        this.mOnLogoutClickListener = logoutClickListener;
    }

    public interface OnLogoutClickListener {
        void Logout();
    }
}
