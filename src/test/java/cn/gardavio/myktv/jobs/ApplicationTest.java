/*
 * Sends NimServer custom notifications and broadcasts to the logged-in app and checks what each
 * message type does. The checks cover toasts, the mute preference, wiping the login on kick-off,
 * and opening the love, invitation and wedding screens with the message's fields as intent extras.
 * Each test logs in afresh, and restart re-runs the application's onCreate to check the login done
 * at start-up. Assertions read the latest toast, the current activity with its intent, or the
 * shown texts. Malformed and unknown messages must leave both the screen and the toast unchanged.
 */
package cn.gardavio.myktv.jobs;

import android.content.Intent;
import android.webkit.CookieManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import cn.gardavio.myktv.AppHost;
import cn.gardavio.myktv.AppTest;
import cn.gardavio.myktv.MainActivity;
import cn.gardavio.myktv.MyKtvApplication;
import cn.gardavio.myktv.activity.HerHomeActivity;
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.activity.InvitePersonActivity;
import cn.gardavio.myktv.activity.LoginActivity;
import cn.gardavio.myktv.activity.LoveInviteActivity;
import cn.gardavio.myktv.activity.LoveSuccessActivity;
import cn.gardavio.myktv.mvp.entity.MarringReturnBean;
import cn.gardavio.myktv.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ApplicationTest extends AppTest {
    /**
     * Receiver of the notifications below; logins with 13900000001 must receive them, as the toast
     * checks require.
     */
    private static final String ME = "10002";

    /**
     * Returns null when no toast has been shown.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next start of the program (the application's onCreate) with the preferences left now. */
    private static void restart(AppHost host) {
        // Re-runs onCreate on the same application object rather than in a new process, so
        // preferences and the backend keep their state; settle then follows any activity it
        // starts.
        RuntimeEnvironment.getApplication().onCreate();
        host.settle();
    }

    @Test
    public void startUpLogsInToNimWithTheStoredLogin() throws Exception {
        AppHost host = AppHost.loggedIn("13900000001");
        // Reads the application's private activity list by reflection and checks that it holds the
        // current activity and no destroyed one.
        Field list = MyKtvApplication.class.getDeclaredField("mActivityList");
        list.setAccessible(true);
        List<?> open = (List<?>) list.get(MyKtvApplication.getInstance());
        assertTrue(open.contains(host.current()));
        for (Object activity : open) {
            assertFalse(((android.app.Activity) activity).isDestroyed());
        }
        restart(host);
        assertNotNull(MyKtvApplication.getInstance().api);
        host.notify(ME, "{\"type\":4,\"data\":\"阿杰上麦了\"}");
        assertEquals("阿杰上麦了", toast());     // delivered: NIM logged in from ID + CHAT_TOKEN
    }

    @Test
    public void startUpWithoutAStoredLoginStaysOutOfNim() {
        // Launch without logging in: nothing is stored, so a notification to ME must produce no
        // toast.
        AppHost host = AppHost.launch();
        host.notify(ME, "{\"type\":4,\"data\":\"无人接收\"}");
        assertNull(toast());
        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), "ID", 10002);   // an ID without CHAT_TOKEN
        restart(host);
        host.notify(ME, "{\"type\":4,\"data\":\"仍无人接收\"}");
        assertNull(toast());
    }

    @Test
    public void muteAndUnmute() {
        AppHost host = AppHost.loggedIn("13900000001");
        // Type 1 toasts its data and sets HER_HOME_JIN_YAN to true; type 2 below clears it again.
        host.notify(ME, "{\"type\":1,\"data\":\"你已被管理员禁言\"}");
        assertEquals("你已被管理员禁言", toast());
        assertTrue(PreferencesUtils.getBoolean(host.current(), "HER_HOME_JIN_YAN"));
        // Here the type is the JSON string "2", so a numeric type given as text must work too.
        host.notify(ME, "{\"type\":\"2\",\"data\":\"你已被解除禁言\"}");
        assertEquals("你已被解除禁言", toast());
        assertFalse(PreferencesUtils.getBoolean(host.current(), "HER_HOME_JIN_YAN"));
    }

    @Test
    public void kickedOffWipesTheLoginAndOpensLogin() throws Exception {
        AppHost host = AppHost.loggedIn("13900000001");
        // An empty file in the files directory and a cookie are created so the kick-off's wiping
        // of both can be checked.
        File kept = new File(host.current().getFilesDir(), "lyric.lrc");
        new FileOutputStream(kept).close();
        CookieManager.getInstance().setCookie("http://ktv.example/", "KTVSESSION=abc");
        host.notify(ME, "{\"type\":3,\"data\":\"你的账号在别处登录\"}");
        assertEquals("你的账号在别处登录", toast());
        assertTrue(host.waitForActivity(LoginActivity.class));
        assertTrue((host.current().getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The stored ID must read -1 once the login is wiped.
        assertEquals(-1, PreferencesUtils.getInt(host.current(), "ID"));
        assertFalse(kept.exists());
        assertFalse(CookieManager.getInstance().hasCookies());
        // After kick-off the app is logged out of NimServer, so this message shows nothing and the
        // latest toast stays the kick-off text.
        host.notify(ME, "{\"type\":4,\"data\":\"已退出NIM\"}");
        assertEquals("你的账号在别处登录", toast());
    }

    @Test
    public void inviteeOnTheMicIsOnlyAToast() {
        AppHost host = AppHost.loggedIn("13900000001");
        host.notify(ME, "{\"type\":4,\"data\":\"你邀请的阿杰已上麦\"}");
        assertEquals("你邀请的阿杰已上麦", toast());
        // Type 4 only toasts and leaves the app on MainActivity.
        assertTrue(host.current() instanceof MainActivity);
    }

    /**
     * herName and herPicture add or leave out LOVE_USERNAME_HER and LOVE_USER_PIC_HER, the two
     * fields whose presence the tests vary.
     */
    private static String love(int type, boolean herName, boolean herPicture) {
        return "{\"type\":" + type + ",\"LOVE_USERID_HER\":10002,\"LOVE_USERID_HIS\":10003,"
                + (herName ? "\"LOVE_USERNAME_HER\":\"小雅\"," : "")
                + (herPicture ? "\"LOVE_USER_PIC_HER\":\"http://ktv.example/files/avatar_female.png\"," : "")
                + "\"LOVE_USERNAME_HIS\":\"阿杰\",\"LOVE_USER_PIC_HIS\":\"http://ktv.example/files/avatar_male.png\","
                + "\"LOVE_USER_DECLARE_FIRST\":\"愿得一人心\",\"LOVE_USER_DECLARE_SECOND\":\"白首不相离\"}";
    }

    @Test
    public void loveRequestOpensLoveSuccess() {
        AppHost host = AppHost.loggedIn("13900000001");
        host.notify(ME, love(602, false, false));
        assertTrue(host.waitForActivity(LoveSuccessActivity.class));
        Intent intent = host.current().getIntent();
        assertEquals(602, intent.getIntExtra("type", 0));
        assertEquals(10003, intent.getIntExtra("LOVE_USERID_HIS", 0));
        // herName was false, so the extra is absent rather than empty.
        assertFalse(intent.hasExtra("LOVE_USERNAME_HER"));
        String texts = host.texts();
        assertTrue(texts, texts.contains("阿杰") && texts.contains("愿得一人心") && texts.contains("白首不相离"));
    }

    @Test
    public void loveAnswersCarryTheirExtrasAndIncompleteOnesAreDropped() {
        AppHost host = AppHost.loggedIn("13900000001");
        host.notify(ME, love(603, true, true));
        assertTrue(host.waitForActivity(LoveSuccessActivity.class));
        Intent intent = host.current().getIntent();
        assertEquals(603, intent.getIntExtra("type", 0));
        assertEquals("小雅", intent.getStringExtra("LOVE_USERNAME_HER"));
        assertEquals("http://ktv.example/files/avatar_female.png", intent.getStringExtra("LOVE_USER_PIC_HER"));
        host.back();
        host.notify(ME, love(605, true, true));
        assertTrue(host.waitForActivity(LoveSuccessActivity.class));
        assertEquals(605, host.current().getIntent().getIntExtra("type", 0));
        assertEquals("小雅", host.current().getIntent().getStringExtra("LOVE_USERNAME_HER"));
        host.back();
        host.notify(ME, love(604, true, false));     // no LOVE_USER_PIC_HER: dropped
        // Lets 300 ms pass so that any screen the message starts would show before the check.
        host.waitMs(300);
        assertTrue(host.current() instanceof MainActivity);
    }

    /**
     * userId and roomId are inserted as given: "10003" yields JSON numbers, while "\"10003\""
     * yields JSON strings.
     */
    private static String invite(String userId, String roomId) {
        return "{\"type\":608,\"mUserId\":" + userId + ",\"mUserName\":\"阿杰\",\"mRoomId\":" + roomId
                + ",\"mRoomName\":\"阿杰K歌房\",\"mRoomPicture\":\"http://ktv.example/files/room_2.png\"}";
    }

    @Test
    public void roomInvitationAcceptedEntersTheRoom() {
        AppHost host = AppHost.loggedIn("13900000001");
        host.notify(ME, invite("10003", "102"));
        assertTrue(host.waitForActivity(InvitePersonActivity.class));
        assertTrue(host.texts().contains("阿杰邀请你前往阿杰K歌房的房间"));
        host.tap("确定");
        assertTrue(host.waitForActivity(HouseSangActivity.class));
        // Accepting must carry room 102 into HouseSangActivity as CHANNEL_ID.
        assertEquals(102, host.current().getIntent().getIntExtra("CHANNEL_ID", 0));
    }

    @Test
    public void roomInvitationWithTextIdsAndTheInvitersPage() {
        AppHost host = AppHost.loggedIn("13900000001");
        host.notify(ME, invite("\"10003\"", "\"102\""));
        assertTrue(host.waitForActivity(InvitePersonActivity.class));
        // String ids in the message must still arrive as the int extra mRoomId.
        assertEquals(102, host.current().getIntent().getIntExtra("mRoomId", 0));
        host.tap("阿杰");                  // the name inside the title
        assertTrue(host.waitForActivity(HerHomeActivity.class));
        // The inviter's id reaches the profile page as VIEWED_USER_ID.
        assertEquals(10003, host.current().getIntent().getIntExtra("VIEWED_USER_ID", 0));
        host.back();
        host.tap("取消");
        assertTrue(host.waitForActivity(MainActivity.class));
    }

    /**
     * The type is inserted as given, so passing "\"17\"" makes it a JSON string.
     */
    private static String wedding(String type) {
        return "{\"type\":" + type + ",\"message\":{\"list\":[{\"cateId\":1,\"id\":1,\"name\":\"玫瑰\","
                + "\"picture\":\"http://ktv.example/files/gift_1.png\",\"price\":10}],\"manGender\":1,\"manId\":10003,"
                + "\"manName\":\"阿杰\",\"manPicture\":\"\",\"womenGender\":2,\"womenId\":10001,\"womenName\":\"小美\","
                + "\"womenPicture\":\"\"}}";
    }

    @Test
    public void weddingBroadcastOpensTheWedding() {
        AppHost host = AppHost.loggedIn("13900000001");
        host.broadcast(wedding("17"));
        assertTrue(host.waitForActivity(LoveInviteActivity.class));
        // The whole message travels as a Serializable extra, and its mType must be 17.
        MarringReturnBean bean = (MarringReturnBean) host.current().getIntent().getSerializableExtra("MarringReturnBean");
        assertEquals(17, bean.mType);
        String texts = host.texts();
        assertTrue(texts, texts.contains("阿杰") && texts.contains("小美") && texts.contains("玫瑰"));
    }

    @Test
    public void otherAndMalformedMessagesAreDropped() {
        AppHost host = AppHost.loggedIn("13900000001");
        // The toast present before these messages must still be the latest at the end.
        String before = toast();
        // A string type "17" must still open the wedding, unlike the messages that follow.
        host.broadcast(wedding("\"17\""));
        assertTrue(host.waitForActivity(LoveInviteActivity.class));
        host.back();
        assertTrue(host.waitForActivity(MainActivity.class));
        // Type 18, an empty message, text that is not JSON, a missing type, a non-numeric type and
        // an unknown type must each change neither the screen nor the toast.
        host.broadcast(wedding("18"));
        host.broadcast("{\"message\":{}}");
        host.broadcast("not json");
        host.notify(ME, "{\"data\":\"没有类型\"}");
        host.notify(ME, "{\"type\":\"mute\",\"data\":\"类型不是数字\"}");
        host.notify(ME, "{\"type\":99,\"data\":\"未知类型\"}");
        host.waitMs(300);
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(before, toast());
    }
}
