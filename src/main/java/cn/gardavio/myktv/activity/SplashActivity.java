/*
 * Shows a full-screen splash and, 400 ms later, routes to the next activity according to the
 * INIT_WELCOME preference.
 */
package cn.gardavio.myktv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.utils.PreferencesUtils;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag hides the status bar while the splash is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The delay keeps the splash visible briefly before initView reads the preference and
        // leaves.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        }, 400);
    }

    private void initView() {
        String mString = PreferencesUtils.getString(this, "INIT_WELCOME");
        Log.e("2425", "mString:" + mString);
        // A non-empty INIT_WELCOME opens VersionActivity and finishes this one.
        // An empty or absent value opens WelcomeActivity and finishes this one.
        if (!TextUtils.isEmpty(mString)) {
            //启动页面跳转
            Intent intent = new Intent(this, VersionActivity.class);
            startActivity(intent);
            // finish() after startActivity takes the splash off the back stack, so going back does
            // not return to it.
            finish();
        } else {
            //启动页面跳转
            Intent intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
