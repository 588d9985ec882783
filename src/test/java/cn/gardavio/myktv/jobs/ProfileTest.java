/*
 * Robolectric tests for the "我的" tab: the profile header and its entries, the VIP frame and expiry
 * toast, avatar change through the image selector, editing personal info and its rules, medal
 * pages, and settings including cache clearing and logout. Backend state is read or changed
 * outside the app through otherPhone() or Backend before the screens reload it, and saved
 * preferences are read through pref(). View helpers find widgets by id or text, simulate wheel
 * taps with raw MotionEvents, and search view trees with descendant().
 */
package cn.gardavio.myktv.jobs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import cn.gardavio.myktv.AppHost;
import cn.gardavio.myktv.AppTest;
import cn.gardavio.myktv.MainActivity;
import cn.gardavio.myktv.activity.*;
import cn.gardavio.myktv.utils.PreferencesUtils;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends AppTest {

    private static AppHost me(String phone) {
        AppHost host = AppHost.loggedIn(phone);
        host.tap("我的");
        // The "ID:" label marks the header as loaded, so the entry views below can be found.
        assertTrue(host.waitFor(() -> host.texts().contains("ID:")));
        return host;
    }

    private static String pref(String key) {
        // Wrapped in String.valueOf so it compares with string literals, like the values read from
        // the screen.
        return String.valueOf(PreferencesUtils.getInt(RuntimeEnvironment.getApplication(), key));
    }

    /** What another phone reads or does on the backend (no session: as that user). */
    private static String otherPhone(String pathAndQuery) throws Exception {
        try (InputStream in = new URL("http://ktv.example/kenan/" + pathAndQuery).openStream()) {
            // The \A delimiter reads the whole response as one token; try-with-resources closes
            // the stream.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private static void openAndBack(AppHost host, String id, Class<?> screen) {
        host.tap(id);
        // The id is the failure message, so the entry that failed to open is named.
        assertTrue(id, host.waitForActivity(screen));
        // Waits until no dialog is showing, so the back below closes the screen and not a loading
        // dialog on it.
        host.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        host.back();
        assertTrue(id + " back: " + host.screen(), host.waitForActivity(MainActivity.class));
    }

    @Test
    public void myProfilePageShowsTheProfileAndOpensItsEntries() throws Exception {
        // The visit is recorded before login, so the header's found count shows "+1".
        otherPhone("room/getUserInfo?userId=10003&viewedUserId=10002");   // 阿杰 looks at 小雅's page
        AppHost host = me("13900000001");
        String texts = host.texts();
        for (String s : new String[]{"小雅", "ID:666666", "唱歌是我的快乐", "上海 上海", "5000", "+1"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        assertEquals("9", ((android.widget.TextView) host.find("tv_fragment_me_level")).getText().toString());
        // The grade row is hidden and USER_VIP_LEVEL is 0 for a user without VIP.
        assertEquals(View.GONE, host.current().findViewById(cn.gardavio.myktv.R.id.lly_fragment_me_grade).getVisibility());
        assertEquals("0", pref("USER_VIP_LEVEL"));
        // The hot-activity container sits in the fragment tagged MAIN_TAB_2; its ViewPager is
        // found with descendant() and counts as loaded once it has pages.
        ViewGroup hot = (ViewGroup) ((MainActivity) host.current()).getSupportFragmentManager()
                .findFragmentByTag("MAIN_TAB_2").getView().findViewById(cn.gardavio.myktv.R.id.img_hot_activity);
        assertTrue(host.waitFor(() -> descendant(hot, ViewPager.class) != null
                && descendant(hot, ViewPager.class).getChildCount() > 0));    // the room/hallAd banner

        openAndBack(host, "iv_fragment_me_into", PersonInformActivity.class);
        openAndBack(host, "lly_fragment_me_fans", FriendsActivity.class);
        openAndBack(host, "rly_fragment_me_found", MeSeenActivity.class);
        openAndBack(host, "lly_fragment_me_kmoney", RechargeActivity.class);
        openAndBack(host, "lly_fragment_me_vip", VipActivity.class);
        openAndBack(host, "lly_fragment_me_wallet", WalletActivity.class);
        openAndBack(host, "lly_fragment_me_house", HouseMyActivity.class);
        openAndBack(host, "lly_fragment_me_couple", WooerActivity.class);
        openAndBack(host, "lly_fragment_me_action", ActionActivity.class);
        openAndBack(host, "lly_fragment_me_honour", MedalActivity.class);
        openAndBack(host, "tv_fragment_me_gift_message", GiftMineActivity.class);
        openAndBack(host, "tv_fragment_me_setting", SettingActivity.class);
        // the visit was seen on MeSeenActivity: the badge is gone on the next resume
        assertTrue(host.waitFor(() -> host.current().findViewById(cn.gardavio.myktv.R.id.tv_fragment_me_found_number)
                .getVisibility() == View.GONE));
    }

    @Test
    public void vipFrameAndTheExpiredToast() {
        AppHost host = me("13900000002");
        assertTrue(host.texts().contains("VIP3"));
        assertEquals("3", pref("USER_VIP_LEVEL"));
        // No toast has been shown yet, so a later expiry toast can only come from the reload.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The expiry happens on the backend only; the next resume of the main screen notices it
        // and shows the toast.
        Backend.expireVip(10003);
        openAndBack(host, "tv_fragment_me_setting", SettingActivity.class);
        assertTrue(host.waitFor(() -> "您的VIP已过期....".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A small PNG in the device's Pictures folder, for the image selector to list. */
    private static File picture() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs returns false when the folder already exists, so its result is not checked.
        dir.mkdirs();
        File file = new File(dir, "me.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect; the name me.png is what
            // pickFirstImage taps.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void pickFirstImage(AppHost host) {
        assertTrue(host.waitForActivity(com.yuyh.library.imgsel.ISListActivity.class));
        // The selector is tapped by file name, so only the picture written by picture() is chosen.
        host.tap("me.png");
    }

    @Test
    public void changeTheAvatarThroughTheImageSelector() throws Exception {
        // The picture must exist before the selector opens, or the list is empty as in the next
        // test.
        picture();
        AppHost host = me("13900000001");
        host.tap("iv_me_head");
        pickFirstImage(host);
        assertTrue(host.waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(host.current() instanceof MainActivity);
        // The new avatar is confirmed on the backend by the user_10002_ prefix.
        assertTrue(otherPhone("user/getUserBasic?viewedUserId=10002").contains("user_10002_"));
    }

    @Test
    public void leavingTheImageSelectorChangesNothing() throws Exception {
        AppHost host = me("13900000001");
        host.tap("iv_me_head");
        assertTrue(host.waitForActivity(com.yuyh.library.imgsel.ISListActivity.class));
        assertTrue(host.texts().contains("没有图片"));
        host.back();
        // The pause lets any late callback run before checking that nothing changed.
        host.waitMs(500);
        assertTrue(host.current() instanceof MainActivity);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Without a picked image the backend avatar never gets the user_10002_ prefix.
        assertFalse(otherPhone("user/getUserBasic?viewedUserId=10002").contains("user_10002_"));
    }

    private static void editText(AppHost host, String row, String text) {
        host.tap(row);
        // Typing an empty string first clears the old value; the nickname and signature rows share
        // the same input field and confirm button.
        host.type("et_mine_nickname", "");
        host.type("et_mine_nickname", text);
        host.tap("tv_mine_yes");
    }

    /** A tap on the wheel, the given number of items below its centre. */
    private static void tapWheel(AppHost host, String id, int itemsDown) {
        View wheel = host.find(id);
        // the stand-in's rows: 2.5 times its 16sp text
        float itemHeight = Math.round(2.5f * android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP,
                16, wheel.getResources().getDisplayMetrics()));
        // With a 400 px wheel and 16sp at density 1, an item is 40 px, so itemsDown 2 gives y =
        // 200 + 2 × 40 = 280.
        float y = wheel.getHeight() / 2f + itemsDown * itemHeight;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        // Down and up at the same point 50 ms apart make a tap rather than a fling; the 600 ms
        // wait lets the wheel settle on the item.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        host.waitMs(600);
    }

    @Test
    public void editPersonalInfo() throws Exception {
        AppHost host = me("13900000001");
        host.tap("iv_fragment_me_into");
        assertTrue(host.waitForActivity(PersonInformActivity.class));
        editText(host, "rly_mine_nickname", "小雅酱");
        host.tap("rly_mine_sex");
        host.tap("男");
        host.tap("rly_mine_location");
        tapWheel(host, "wheel_province", 2);   // 广东省
        tapWheel(host, "wheel_city", 1);       // 深圳市
        host.tap("tv_yes");
        assertTrue(host.screen(), host.texts().contains("广东省-深圳市"));
        editText(host, "rly_mine_signed", "今晚一起唱");
        host.tap("tv_mine_save");
        assertTrue(host.waitFor(() -> "个人信息修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // Choosing "男" is saved as GENDER 1.
        assertEquals("1", pref("GENDER"));
        host.back();
        // After going back, the profile shows the new name, place and signature.
        assertTrue(host.waitFor(() -> host.texts().contains("小雅酱") && host.texts().contains("广东省-深圳市")
                && host.texts().contains("今晚一起唱")));
    }

    @Test
    public void savingWithoutASignatureSendsNoSignature() throws Exception {
        // 13900000003 is user 10004, who has no signature, so the screen shows the placeholder
        // "暂无签名".
        AppHost host = me("13900000003");
        host.tap("iv_fragment_me_into");
        assertTrue(host.waitForActivity(PersonInformActivity.class));
        assertTrue(host.texts().contains("暂无签名"));
        editText(host, "rly_mine_nickname", "宁宁");
        host.tap("tv_mine_save");
        assertTrue(host.waitFor(() -> "个人信息修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // Only the nickname was changed, and the backend's style field is stored empty rather than
        // as the placeholder.
        assertTrue(otherPhone("user/getUserBasic?viewedUserId=10004").contains("\"style\":\"\""));
    }

    @Test
    public void personalInfoRules() {
        AppHost host = me("13900000001");
        host.tap("iv_fragment_me_into");
        assertTrue(host.waitForActivity(PersonInformActivity.class));
        // A blank name is ignored, so saving finds nothing changed and the toast is checked
        // immediately.
        editText(host, "rly_mine_nickname", "   ");          // blank: the name stays
        assertTrue(host.texts().contains("小雅"));
        host.tap("tv_mine_save");
        assertEquals("个人信息 没有变化 ....", ShadowToast.getTextOfLatestToast());
        // Each CJK char counts 2 against a limit of 12, so of 8 chars (16) only the first 6 (12)
        // are kept.
        editText(host, "rly_mine_nickname", "一二三四五六七八");  // 16 > 12 (a CJK char weighs 2)
        assertTrue(host.texts().contains("一二三四五六"));
        assertFalse(host.texts().contains("一二三四五六七"));
        // The name is refused by the server, not locally, so the toast is awaited.
        editText(host, "rly_mine_nickname", "阿杰");           // 10003's name
        host.tap("tv_mine_save");
        assertTrue(host.waitFor(() -> "昵称已被使用".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void medalsOfMineOfAnotherAndFromTheVipPage() {
        AppHost host = me("13900000001");
        host.tap("tv_fragment_me_medal");
        assertTrue(host.waitForActivity(MedalActivity.class));
        assertTrue(host.waitFor(() -> host.texts().contains("魅力勋章")));
        String mine = host.texts();
        // The three counts are the user's own medal progress; the friend's page below shows
        // different counts.
        assertTrue(mine, mine.contains("(0/3)") && mine.contains("(1/3)") && mine.contains("(0/2)"));
        host.back();
        host.tap("lly_fragment_me_fans");
        assertTrue(host.waitForActivity(FriendsActivity.class));
        assertTrue(host.screen(), host.waitFor(() -> host.find("阿杰") != null));
        // Tapping the friend's avatar opens that user's home page, from which the medal page shows
        // that user's medals.
        host.tap("iv_head");
        assertTrue(host.waitForActivity(HerHomeActivity.class));
        host.waitMs(500);
        host.tap("rly_her_medal");
        assertTrue(host.waitForActivity(MedalActivity.class));
        assertTrue(host.waitFor(() -> host.texts().contains("贵族勋章")));
        String his = host.texts();
        assertTrue(his, his.contains("(1/3)") && his.contains("(0/3)") && his.contains("(1/2)"));
        host.back();
        host.back();
        // Three backs leave the medal page, the friend's page and the friends list.
        host.back();
        host.tap("lly_fragment_me_vip");
        assertTrue(host.waitForActivity(VipActivity.class));
        host.tap("专属勋章");
        assertTrue(host.waitForActivity(MedalActivity.class));
        assertTrue(host.waitFor(() -> host.texts().contains("魅力勋章")));
        // Opened from the VIP tile, the medal page shows the user's own medals again.
        assertTrue(host.texts().contains("(0/2)"));
    }

    private static long size(File f) {
        // listFiles returns null for a plain file or an unreadable folder, so only folders add
        // their children.
        File[] children = f.listFiles();
        // A file counts its length and a folder adds the sizes of its children recursively, so the
        // result is the total bytes below f.
        long n = f.isFile() ? f.length() : 0;
        if (children != null) {
            for (File c : children) {
                n += size(c);
            }
        }
        return n;
    }

    @Test
    public void settings() throws Exception {
        AppHost host = me("13900000001");
        host.tap("tv_fragment_me_setting");
        assertTrue(host.waitForActivity(SettingActivity.class));
        // Both switches are flipped from their state after login and checked after reopening,
        // which shows the choice is saved.
        host.tap("switch_setting_listen");   // the login left it off
        host.tap("switch_setting_remind");   // and this on
        host.back();
        host.tap("tv_fragment_me_setting");
        assertTrue(host.waitForActivity(SettingActivity.class));
        assertTrue(((CompoundButton) host.find("switch_setting_listen")).isChecked());
        assertFalse(((CompoundButton) host.find("switch_setting_remind")).isChecked());
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.WIFI_SERVICE);
        host.tap("switch_setting_network");
        // Each tap flips Wi-Fi through WifiManager, on and then off.
        assertTrue(wifi.isWifiEnabled());
        host.tap("switch_setting_network");
        assertFalse(wifi.isWifiEnabled());

        Activity app = host.current();
        // Writing a file makes sure there is something to clear, so the size drops from above zero
        // to exactly zero.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "song.lrc"))) {
            out.write("[00:00.00]".getBytes());
        }
        assertTrue(size(app.getCacheDir()) + size(app.getFilesDir()) > 0);
        host.tap("清除缓存");
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, size(app.getCacheDir()) + size(app.getFilesDir()));

        // Each pair is an entry label and a text the web page must contain.
        String[][] pages = {{"关于我们", "关于欢唱汇APP"}, {"用户协议", "用户协议"}, {"隐私政策", "隐私协议"}};
        for (String[] page : pages) {
            host.tap(page[0]);
            assertTrue(host.waitForActivity(WebViewActivity.class));
            assertTrue(host.texts().contains(page[1]));
            host.back();
        }

        android.app.Activity settings = host.current();
        host.tap("退出登录");
        host.tap("退出");
        assertTrue(host.waitForActivity(LoginActivity.class));
        // Logout resets the saved ID to -1.
        assertEquals("-1", pref("ID"));
        android.app.Activity login = host.current();
        assertEquals("logout", login.getIntent().getStringExtra("logout"));
        host.back();                                   // with "logout", back closes every screen
        // Both the login screen and the settings screen behind it end up finishing.
        assertTrue(host.waitFor(() -> login.isFinishing() && settings.isFinishing()));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T descendant(ViewGroup group, Class<T> cls) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (cls.isInstance(child)) {
                // The cast holds because isInstance has just passed.
                return (T) child;
            }
            if (child instanceof ViewGroup) {
                T found = descendant((ViewGroup) child, cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
