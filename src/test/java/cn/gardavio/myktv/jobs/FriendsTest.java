/*
 * Drives the app as a logged-in user through fan and follow lists, another user's home page,
 * super-manager moderation and the list of who viewed the user's page, checking counts, toasts and
 * screens along the way. `phone` posts a form straight to the local backend, so a second user can
 * act mid-test and the app has to pick up the change. The small helpers (`text`, `shows`, `seen`,
 * `toast`) read views or poll through `host.waitFor` until the UI reaches the expected state, and
 * `me` opens the "我的" tab where each test starts.
 */
package cn.gardavio.myktv.jobs;

import android.widget.TextView;

import com.netease.nim.uikit.P2PChatActivity;
import com.netease.nimlib.server.NimServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import cn.gardavio.myktv.AppHost;
import cn.gardavio.myktv.AppTest;
import cn.gardavio.myktv.MainActivity;
import cn.gardavio.myktv.activity.FriendsActivity;
import cn.gardavio.myktv.activity.GiftMineActivity;
import cn.gardavio.myktv.activity.HerHomeActivity;
import cn.gardavio.myktv.activity.MedalActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FriendsTest extends AppTest {

    /** Another phone's request to the backend. */
    static String phone(String path, String form) throws Exception {
        // The body of the reply is returned unchecked; tests here call it only for its effect on
        // the backend.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1/kenan/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        // The "\A" delimiter matches only at the start of input, so `next()` returns the whole
        // response as one token.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    static String text(AppHost host, String id) {
        TextView view = (TextView) host.find(id);
        // An absent view gives null rather than an exception, so polling through `shows` keeps
        // waiting until the view appears.
        return view == null ? null : view.getText().toString();
    }

    static boolean shows(AppHost host, String id, String value) {
        // `value.equals(...)` is called on the expected value, so a null text from a missing view
        // just counts as not yet shown.
        return host.waitFor(() -> value.equals(text(host, id)));
    }

    static boolean seen(AppHost host, String text) {
        return host.waitFor(() -> host.find(text) != null);
    }

    static boolean toast(AppHost host, String text) {
        // Only the latest toast is compared, so an older toast with the same text already on top
        // would satisfy this at once.
        return host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static AppHost me(String phone) {
        AppHost host = AppHost.loggedIn(phone);
        host.tap("我的");
        // The fixed wait gives the tab's counters time to load before tests read them without
        // polling.
        host.waitMs(1500);
        return host;
    }

    @Test
    public void friendsFollowsAndFans() throws Exception {
        // The follow is made before login, so the fan count loaded with the tab already includes
        // it and reads 2.
        phone("notice/add", "userId=10001&noticeUserId=10002");      // the admin follows 小雅: a new fan
        AppHost host = me("13900000001");
        assertEquals("2", text(host, "tv_fragment_me_fans_number"));
        host.tap("lly_fragment_me_fans");
        assertTrue(seen(host, "超级管理员") && seen(host, "阿杰"));
        assertEquals("粉丝(2)", text(host, "rbt_fans"));
        // Following a fan back makes the follow mutual, so the friend and following tabs both
        // count 2 afterwards.
        host.tap("+关注");                                           // follow back
        assertTrue(toast(host, "关注成功"));
        assertEquals("好友(2)", text(host, "rbt_friends"));
        assertEquals("关注(2)", text(host, "rbt_attentions"));
        host.type("et_friends", "  ");
        host.tap("iv_search");
        // Read without waiting, because the blank query is rejected on the screen itself before
        // any request is made.
        assertEquals("搜索内容 空了 ....", ShadowToast.getTextOfLatestToast());
        host.type("et_friends", "无此人");
        host.tap("iv_search");
        assertTrue(toast(host, "没有搜索出 粉丝 ...."));
        host.type("et_friends", "超级");
        host.tap("iv_search");
        // After filtering, only the super manager's row is left, so the `iv_head` tapped next is
        // that row's avatar.
        assertTrue(host.waitFor(() -> host.find("阿杰") == null));
        host.tap("iv_head");                                         // → her home, unfollow there
        assertTrue(shows(host, "tv_her_attention_operating", "已关注"));
        host.tap("tv_her_attention_operating");
        assertTrue(toast(host, "取消关注"));
        host.back();
        assertTrue(host.waitForActivity(FriendsActivity.class));
        assertEquals("+关注", text(host, "tv_attention"));
        // The unfollow made on the home page is reflected once the list screen is back: friends
        // and following both drop from 2 to 1.
        assertEquals("好友(1)", text(host, "rbt_friends"));
        assertEquals("关注(1)", text(host, "rbt_attentions"));
        host.tap("tv_friends");
        assertTrue(shows(host, "tv_fragment_me_attention_number", "1"));
    }

    @Test
    public void anotherUsersHomePage() {
        AppHost host = me("13900000001");
        host.tap("lly_fragment_me_friend");
        assertTrue(seen(host, "阿杰"));
        host.tap("iv_head");
        assertTrue(host.waitForActivity(HerHomeActivity.class));
        assertTrue(shows(host, "tv_her_name", "阿杰"));
        assertEquals("ID:200003", text(host, "tv_her_id"));
        // A normal user's page has no moderation controls; the super-manager test checks that they
        // do appear for an admin.
        assertEquals(null, host.find("tv_her_jinyan"));              // no moderation for a normal user
        host.tap("rly_her_medal");
        assertTrue(host.waitForActivity(MedalActivity.class));
        host.back();
        host.tap("rly_her_gift");
        assertTrue(host.waitForActivity(GiftMineActivity.class));
        host.back();
        host.tap("tv_her_word_operating");
        assertTrue(host.waitForActivity(P2PChatActivity.class));
        assertTrue(seen(host, "阿杰"));
        host.back();
        // Blocking and then unfollowing the only friend empties both tabs and takes that user's
        // row off the list.
        host.tap("tv_her_lahei");
        assertTrue(toast(host, "阿杰已经被拉黑...."));
        host.tap("tv_her_attention_operating");
        assertTrue(toast(host, "取消关注"));
        host.tap("iv_her_back");
        assertTrue(host.waitForActivity(FriendsActivity.class));
        assertEquals("好友(0)", text(host, "rbt_friends"));
        assertEquals("关注(0)", text(host, "rbt_attentions"));
        assertEquals(null, host.find("阿杰"));
    }

    @Test
    public void superManagerMutesAndBans() throws Exception {
        // User 10002 follows admin 10001 before the admin logs in, so she is already in the
        // admin's fan list.
        phone("notice/add", "userId=10002&noticeUserId=10001");      // 小雅 follows the admin
        AppHost host = me("13800000000");
        host.tap("lly_fragment_me_fans");
        assertTrue(seen(host, "小雅"));
        host.tap("iv_head");
        assertTrue(seen(host, "tv_her_jinyan") && seen(host, "tv_her_fenghao"));
        host.tap("tv_her_jinyan");
        assertTrue(toast(host, "小雅已经被禁言"));
        assertTrue(host.find("tv_her_jiejin") != null && host.find("tv_her_jinyan") == null);
        host.tap("tv_her_fenghao");
        assertTrue(seen(host, "tv_her_jiefeng") && host.find("tv_her_fenghao") == null);
        // The string of what the IM server kept for account 10002 must hold both notices; it
        // doubles as the failure message.
        String kept = NimServer.kept("10002").toString();
        assertTrue(kept, kept.contains("小雅已经被禁言") && kept.contains("小雅已经被封号"));
    }

    @Test
    public void whoViewedMe() throws Exception {
        AppHost host = me("13900000001");
        host.tap("rly_fragment_me_found");
        // Nobody has viewed the page yet, so opening the list only shows the empty-list toast.
        assertTrue(toast(host, "空空也 ...."));
        phone("room/getUserInfo", "userId=10003&viewedUserId=10002"); // 阿杰 looks at 小雅's page
        host.back();
        // One viewer recorded by the backend shows up as "+1" on the tab once it is back in front.
        assertTrue(shows(host, "tv_fragment_me_found_number", "+1"));
        host.tap("rly_fragment_me_found");
        assertTrue(seen(host, "阿杰"));
        // The block is made after the viewer list has loaded, so the page opened from it only
        // learns of the block when the follow is tried.
        phone("room/blackUser", "userId=10003&noticeUserId=10002");  // and blocks her
        host.tap("civ_seen_head");
        assertTrue(shows(host, "tv_her_name", "阿杰"));
        host.tap("tv_her_attention_operating");
        assertTrue(toast(host, "对方已将你拉黑"));
        host.back();
        host.back();
        assertTrue(host.waitForActivity(MainActivity.class));
        // Having opened the viewer list clears the new-viewer badge, so its view is gone on
        // return.
        assertTrue(host.waitFor(() -> host.find("tv_fragment_me_found_number") == null));
    }
}
