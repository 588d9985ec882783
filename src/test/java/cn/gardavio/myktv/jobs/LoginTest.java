/*
 * Drives the app's first-run guide, phone-code login, third-party login, role creation, version
 * check and startup sync through AppHost, and checks the results in the preferences the app writes
 * and in Robolectric's toast and dialog shadows. The helpers build on one another: toLogin swipes
 * to the last guide page and returns a host already on LoginActivity, askCode waits until the
 * Backend has issued a code for the phone, and enterCode reads that code back and submits it. Some
 * tests skip the guide with AppHost.loggedIn, or change Backend state before launching.
 */
package cn.gardavio.myktv.jobs;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.gardavio.myktv.AppHost;
import cn.gardavio.myktv.AppTest;
import cn.gardavio.myktv.MainActivity;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.CreateRoleActivity;
import cn.gardavio.myktv.activity.LoginActivity;
import cn.gardavio.myktv.activity.VersionActivity;
import cn.gardavio.myktv.activity.WelcomeActivity;
import cn.gardavio.myktv.mvp.api.API;
import cn.gardavio.myktv.utils.PreferencesUtils;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {
    /**
     * Robolectric's application context, used to read the preferences the app under test wrote.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Two swipes reach the third guide page, the only one with the "立即体验" button, which the guide
     * test shows is absent on the first page; the assertion means every caller starts on
     * LoginActivity.
     */
    private AppHost toLogin() {
        AppHost host = AppHost.launch();
        host.waitForActivity(WelcomeActivity.class);
        host.swipe("vp_guide", true);
        host.swipe("vp_guide", true);
        host.tap("立即体验");
        assertTrue(host.waitForActivity(LoginActivity.class));
        return host;
    }

    private void askCode(AppHost host, String phone) {
        host.type("et_login_username", phone);
        host.tap("tv_login_verify");
        // Blocks until the Backend has recorded a code for this phone, so lastCode(phone) is
        // non-null once this returns.
        host.waitFor(() -> Backend.lastCode(phone) != null);
    }

    private void enterCode(AppHost host, String phone) {
        askCode(host, phone);
        host.type("et_login_code", Backend.lastCode(phone));
        // The agreement must be ticked before submitting, because the submit button stays disabled
        // until it is.
        host.tap("lly_login_agreement");
        host.tap("tv_login_operate");
    }

    private String pref(String key) {
        return PreferencesUtils.getString(app, key);
    }

    private int dotMargin(AppHost host) {
        // The red dot follows the pager's scroll through its left margin in the RelativeLayout.
        return ((RelativeLayout.LayoutParams) host.find("v_guide_redpoint").getLayoutParams()).leftMargin;
    }

    @Test
    public void guideShowsThreePagesAndOpensLogin() {
        AppHost host = AppHost.launch();
        assertTrue(host.waitForActivity(WelcomeActivity.class));
        ViewPager pager = (ViewPager) host.find("vp_guide");
        assertEquals(3, pager.getAdapter().getCount());
        ViewGroup dots = (ViewGroup) host.find("ll_guide_points");
        // The distance between adjacent dots: the margin the red dot needs to move one page.
        int step = dots.getChildAt(1).getLeft() - dots.getChildAt(0).getLeft();
        assertTrue(step > 0);
        assertNull(host.find("立即体验"));
        host.swipe("vp_guide", true);
        int first = dotMargin(host);
        assertTrue(first > 0);
        // The margin must equal step times the scrolled fraction of a page, within 1px; for
        // example a step of 40, a width of 400 and a scrollX of 400 give round(40 * 400 / 400) =
        // 40.
        assertEquals(Math.round(step * pager.getScrollX() / (float) pager.getWidth()), first, 1);
        host.swipe("vp_guide", true);
        assertTrue(dotMargin(host) > first);
        assertEquals(Math.round(step * pager.getScrollX() / (float) pager.getWidth()), dotMargin(host), 1);
        // the back key (down and up, as a device delivers it) is swallowed
        host.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.settle();
        assertEquals(WelcomeActivity.class, host.current().getClass());
        host.tap("立即体验");
        assertTrue(host.waitForActivity(LoginActivity.class));
    }

    @Test
    public void knownPhoneLogsInAndReachesTheMainScreen() {
        AppHost host = toLogin();
        askCode(host, "13900000001");
        // After 1.5 s the countdown must read 50 to 59 seconds, for example "58秒", and the button
        // stays disabled while it runs.
        host.waitMs(1500);
        TextView verify = (TextView) host.find("tv_login_verify");
        assertTrue(verify.getText().toString(), verify.getText().toString().matches("5\\d秒"));
        assertFalse(verify.isEnabled());
        host.type("et_login_code", Backend.lastCode("13900000001"));
        host.tap("lly_login_agreement");
        host.tap("tv_login_operate");
        assertTrue(host.waitForActivity(MainActivity.class));
        // A known phone brings back the stored account: its ID, name and a non-empty chat token.
        assertEquals(10002, PreferencesUtils.getInt(app, "ID"));
        assertEquals("小雅", pref("NAME"));
        assertFalse(pref("CHAT_TOKEN").isEmpty());
        assertEquals("INIT_WELCOME", pref("INIT_WELCOME"));
        assertFalse(PreferencesUtils.getBoolean(app, "SWITCH_SETTING_LISTEN"));
    }

    @Test
    public void loginNeedsPhoneAgreementAndTheRightCode() {
        AppHost host = toLogin();
        assertFalse(host.find("tv_login_verify").isEnabled());   // empty phone
        host.type("et_login_username", "1390000000");
        assertFalse(host.find("tv_login_verify").isEnabled());   // 10 digits
        askCode(host, "13900000001");
        String code = Backend.lastCode("13900000001");
        // Whatever code was issued, this enters a different one: "1111" if the real code is
        // "0000", and "0000" otherwise.
        host.type("et_login_code", code.equals("0000") ? "1111" : "0000");
        assertFalse(host.find("tv_login_operate").isEnabled());  // agreement unticked
        host.tap("lly_login_agreement");
        assertTrue(host.find("tv_login_operate").isEnabled());
        host.tap("tv_login_operate");
        // waitFor only polls; the assertEquals that follows reports the actual toast if the wait
        // timed out.
        host.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, host.current().getClass());
        // A refused code leaves no stored ID, so the preference still reads -1.
        assertEquals(-1, PreferencesUtils.getInt(app, "ID"));
    }

    @Test
    public void weChatInstalledLogsInWithItsAccount() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package with WeChat's name in Robolectric's package manager makes the app
        // treat WeChat as installed.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        AppHost host = toLogin();
        host.tap("iv_login_weixin");
        assertTrue(host.waitForActivity(MainActivity.class));
        assertTrue(pref("NAME"), pref("NAME").startsWith("微信用户"));
        // The WeChat login creates a new account, so its ID is above 10003, the largest ID the
        // other tests use.
        assertTrue(PreferencesUtils.getInt(app, "ID") > 10003);
    }

    @Test
    public void qqNotInstalledIsToldSo() {
        AppHost host = toLogin();
        // No QQ package is installed in this test, so the app only shows a toast and stays on the
        // login screen.
        host.tap("iv_login_qq");
        host.waitMs(500);
        assertEquals("您还没有安装 QQ 呢 ....", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, host.current().getClass());
    }

    @Test
    public void newPhoneCreatesARole() {
        AppHost host = toLogin();
        // This phone has no account, so a correct code leads to role creation rather than to the
        // main screen.
        enterCode(host, "13700000009");
        assertTrue(host.waitForActivity(CreateRoleActivity.class));
        host.tap("bt_female");
        host.type("et_nikename", "小新");
        host.tap("tv_create_role");
        assertTrue(host.waitForActivity(MainActivity.class));
        assertEquals("小新", pref("NAME"));
        // Picking bt_female stores gender 2.
        assertEquals(2, PreferencesUtils.getInt(app, "GENDER"));
        assertEquals("13700000009", pref("PHONE"));
    }

    @Test
    public void createRoleRefusesEmptyAndTakenNicknames() {
        AppHost host = toLogin();
        enterCode(host, "13700000009");
        assertTrue(host.waitForActivity(CreateRoleActivity.class));
        // A nickname made only of spaces counts as empty and is refused with an immediate toast.
        host.type("et_nikename", "  ");
        host.tap("tv_create_role");
        assertEquals("角色空了 ....", ShadowToast.getTextOfLatestToast());
        // "小雅" is already the name of the account on phone 13900000001, so the server refuses it.
        host.type("et_nikename", "小雅");
        host.tap("tv_create_role");
        host.waitFor(() -> "创建角色失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("创建角色失败", ShadowToast.getTextOfLatestToast());
        assertEquals(CreateRoleActivity.class, host.current().getClass());
    }

    @Test
    public void startupSyncsButtonsAndScenes() {
        // Emptying the scene folder first means any files found afterwards were written by this
        // startup.
        deleteAll(new File(API.PATH_SCENE));
        AppHost.loggedIn("13900000001");
        assertEquals("1", pref("GET_ALL_BUTTON"));
        File[] scenes = new File(API.PATH_SCENE).listFiles();
        // At least one scene file must exist and be non-empty.
        assertTrue(scenes != null && scenes.length > 0 && scenes[0].length() > 0);
    }

    @Test
    public void newerVersionDownloadsTheApk() {
        Backend.setVersion("1.0.2");
        // API's paths were fixed when it was first loaded, perhaps under an earlier test's storage: the FileProvider
        // that hands the APK to the installer must see the same external storage.
        ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Paths.get(API.PATH_PRE));
        File apk = new File(API.PATH_APP, "myKtv.apk");
        apk.delete();
        AppHost host = toLogin();
        enterCode(host, "13900000001");
        assertTrue(host.waitForActivity(VersionActivity.class));
        assertTrue(host.waitFor(() -> !(host.current() instanceof VersionActivity)));   // finished for the installer
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The progress dialog's last text shows the whole download went through before the dialog
        // was dismissed.
        assertEquals("Downloaded 100%", ((TextView) dialog.findViewById(R.id.tv_progress)).getText().toString());
        assertFalse(dialog.isShowing());
        assertTrue(apk.length() > 0);
        assertFalse(host.current() instanceof MainActivity);
    }

    @Test
    public void expiredSessionAtStartupLeadsToLogin() {
        AppHost.loggedIn("13900000001");
        Backend.reset();   // the server forgot every session
        java.util.List<String> created = new java.util.ArrayList<>();
        // Records every activity created from launch on, so the test can tell whether MainActivity
        // was ever opened, even briefly.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(android.app.Activity a, android.os.Bundle b) { created.add(a.getClass().getSimpleName()); }
            public void onActivityStarted(android.app.Activity a) { }
            public void onActivityResumed(android.app.Activity a) { }
            public void onActivityPaused(android.app.Activity a) { }
            public void onActivityStopped(android.app.Activity a) { }
            public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle b) { }
            public void onActivityDestroyed(android.app.Activity a) { }
        });
        AppHost host = AppHost.launch();
        // A failure message names the current screen and the activities created, to show where the
        // startup went.
        assertTrue(host.screen() + created, host.waitForActivity(LoginActivity.class));
        assertFalse(created.contains("MainActivity"));   // VersionActivity's first request was refused
        assertEquals(-1, PreferencesUtils.getInt(app, "ID"));
    }

    /**
     * Deletes children before their parent, because a directory has to be empty before it can be
     * deleted. listFiles returns null for a plain file or a missing path, so the loop is skipped
     * and only the delete is attempted; any failed delete is ignored.
     */
    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
