package cn.gardavio.myktv.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import cn.gardavio.myktv.MyKtvApplication;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.LoginActivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

/**
 * Base of every screen: the loading dialog shown while a request runs, the way back to
 * LoginActivity when the session is gone, and the registration that lets all screens be finished
 * together.
 */
public class BaseActivity extends AppCompatActivity {

    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyKtvApplication.getInstance().addActivity(this);
        FinishActivityManager.getManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing would leak this activity's window.
        loadingDismiss();
        FinishActivityManager.getManager().removeActivity(this);
        // MyKtvApplication.removeActivity also finishes the activity. During a configuration
        // change that would finish the instance being recreated under the same record.
        if (!isChangingConfigurations()) {
            MyKtvApplication.getInstance().removeActivity(this);
        }
        super.onDestroy();
    }

    /**
     * The loading dialog, made on first use, so callers can change it before loadingShow.
     */
    public Dialog getLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this, R.style.loading_dialog);
            mLoadingDialog.setContentView(new ProgressBar(this));
        }
        return mLoadingDialog;
    }

    public void loadingShow() {
        if (isFinishing()) {
            return;
        }
        Dialog dialog = getLoadingDialog();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void loadingDismiss() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * The server answered that the login has expired: the stored login is dropped and the login
     * screen opens. Its back key then closes every screen (the "logout" extra).
     */
    public void goToLogining() {
        clearLogin();
        openLogin();
    }

    /**
     * The user logged out in the settings.
     */
    public void logOuted() {
        clearLogin();
        openLogin();
    }

    /**
     * The same clean-up as MyKtvApplication does when NIM reports the user was kicked.
     */
    private void clearLogin() {
        MyKtvApplication.getInstance().cleanCache();
        MyKtvApplication.getInstance().removeCookie();
        NIMClient.getService(AuthService.class).logout();
    }

    private void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("logout", "logout");
        startActivity(intent);
    }
}
