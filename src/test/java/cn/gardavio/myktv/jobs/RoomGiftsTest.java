/*
 * Android UI tests for gifts and red packets in a singing room. Each test logs in as phone
 * 13900000001 through AppHost and has Backend place account 10003 in room "阿杰K歌房", optionally on
 * the mic. It then enters that room and drives the gift dialog by view ids and visible texts.
 * Results are checked through the latest toast, the balance the dialog shows, and what other
 * devices cause. inJiesRoom, gifts and redPacketDialog hold the shared opening steps, and phone
 * lets a test act as a second device over HTTP. The latest toast stays readable until it is reset,
 * so a loop that expects the same toast again must reset it in between.
 */
package cn.gardavio.myktv.jobs;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import cn.gardavio.myktv.AppHost;
import cn.gardavio.myktv.AppTest;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.activity.RechargeActivity;
import cn.gardavio.myktv.adapter.TaskEverydayAdapter;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs in the singing room: sending gifts to the singer, red packets. */
public class RoomGiftsTest extends AppTest {

    /** Another phone's request to the backend. */
    static String phone(String path, String form) throws Exception {
        // Posts the url-encoded form to the backend path and returns the whole body, since the
        // "\\A" delimiter makes Scanner read everything as one token; it carries no session of the
        // app under test, and for an error status getInputStream throws, which fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1/kenan/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes("UTF-8"));
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** 阿杰's phone, in his room 102, takes the mic. */
    static void jieSings() {
        // Puts account 10003 in the queue of its room with a song, so the room has a singer who
        // can receive gifts.
        Backend.phoneQueues(10003, "阿杰K歌房", "追光的人");
    }

    static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    static boolean toast(AppHost host, String text) {
        // Polls until the latest toast equals the text and returns false if it never does; an
        // earlier toast with the same text already satisfies it at once.
        return host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 小雅 enters 阿杰's room, where 阿杰 is. */
    private AppHost inJiesRoom(boolean singing) {
        // The other account enters before the tap, and is queued before it when requested, so the
        // room already holds that state when the app loads it.
        AppHost host = AppHost.loggedIn("13900000001");
        Backend.phoneEnters(10003, "阿杰K歌房");
        if (singing) jieSings();
        host.tap("阿杰K歌房");
        assertTrue(host.waitForActivity(HouseSangActivity.class));
        // Waits for the welcome line for this user, so callers act only on a fully entered room.
        assertTrue(host.waitFor(() -> host.find("欢迎小雅的到来") != null));
        return host;
    }

    private void gifts(AppHost host, String money) {
        host.tap("iv_sang_gift");
        // The dialog counts as ready only when the first gift is listed and the balance text
        // equals money exactly, so each call also checks the balance the dialog loaded.
        assertTrue(host.waitFor(() -> host.find("玫瑰") != null && money.equals(text(host, "tv_send_money"))));
    }

    @Test
    public void giftsGoToTheSingerAndTheFourthDoesTheTask() {
        AppHost host = inJiesRoom(true);
        for (int k = 0; k < 4; k++) {
            gifts(host, String.valueOf(5000 - 10 * k));             // the balance, as the backend moved it
            host.tap("玫瑰");
            host.tap("tv_send_send");
            assertTrue(toast(host, "发送礼物成功...."));
            // Without the reset, the next iteration's wait would match the previous success toast
            // before the new send had finished.
            ShadowToast.reset();
        }
        assertTrue(host.find("小雅送了") != null);                  // shown to the room
        gifts(host, "4960");
        host.tap("tv_gift_vip");
        // The VIP tab replaces the list, so the crown appears and the rose is gone.
        assertTrue(host.find("皇冠") != null && host.find("玫瑰") == null);
        host.back();
        host.tap("iv_sang_more");
        host.tap("每日任务");
        assertTrue(host.waitFor(() -> host.find("赠送礼物(0/1)") != null));
        // The task list is found by its adapter under the first window root, and the row at index
        // 2 is expected to offer the claim text.
        RecyclerView tasks = GiftsTest.list(host.roots().get(0), TaskEverydayAdapter.class);
        assertEquals("领取", ((TextView) tasks.getChildAt(2).findViewById(R.id.tv_task_get)).getText().toString());
    }

    @Test
    public void giftsNeedASingerAChoiceAndTheMoney() {
        AppHost host = inJiesRoom(false);
        gifts(host, "5000");
        host.tap("tv_send_send");                                   // nobody on the mic
        // The dialog stays open after the refusal, so the send button can still be found.
        assertTrue(toast(host, "主播不在线哟....") && host.find("tv_send_send") != null);
        host.back();
        jieSings();
        gifts(host, "5000");
        host.tap("tv_send_send");
        // The refusal comes without a request, so the toast is read at once instead of polled.
        assertEquals("快选择礼物哟....", ShadowToast.getTextOfLatestToast());
        host.tap("跑车");                                           // chosen on the longer list, then the tab changes
        host.tap("tv_gift_vip");
        host.tap("皇冠");
        host.tap("tv_send_send");
        // The crown is on the VIP tab, and this user is refused with the VIP toast.
        assertTrue(toast(host, "开通VIP才能赠送该礼物"));
        gifts(host, "5000");
        Backend.setMoney(10002, 5);                                 // spent elsewhere: the backend refuses
        host.tap("玫瑰");
        host.tap("tv_send_send");
        assertTrue(toast(host, "K币余额不足"));
        gifts(host, "5");                                           // now the dialog itself refuses
        host.tap("玫瑰");
        host.tap("tv_send_send");
        assertTrue(toast(host, "K币不足...."));
        // The recharge entry in the dialog leads to RechargeActivity.
        host.tap("lly_send_recharge");
        assertTrue(host.waitForActivity(RechargeActivity.class));
    }

    /**
     * Choosing the red-packet item and pressing send opens the red-packet form, not a gift send;
     * the wait is for its amount field.
     */
    private void redPacketDialog(AppHost host) {
        gifts(host, "5000");
        host.tap("红包");
        host.tap("tv_send_send");
        assertTrue(host.waitFor(() -> host.find("et_add_money_single") != null));
    }

    @Test
    public void aRedPacketIsSentToTheRoomAndGrabbed() {
        AppHost host = inJiesRoom(false);
        redPacketDialog(host);
        host.type("et_add_money_single", "100");
        host.type("et_add_number", "2");
        host.tap("tv_add_operating");
        assertTrue(toast(host, "发红包成功...."));
        assertTrue(host.waitFor(() -> host.find("iv_open_operating") != null));   // the room's push
        assertEquals("小雅", text(host, "tv_open_name"));
        host.tap("iv_open_operating");
        assertTrue(host.waitFor(() -> host.find("小雅的红包") != null));
        // After this user opens one packet, one of the two is still unclaimed.
        assertEquals("2个红包100K币，还有1个未被领取", text(host, "tv_view_left"));
        int got = Integer.parseInt(text(host, "tv_view_money"));
        // Each packet holds at least 1 coin, so with 100 split over 2, this share can only be from
        // 1 to 99.
        assertTrue(got >= 1 && got <= 99);
    }

    @Test
    public void redPacketRules() throws Exception {
        AppHost host = inJiesRoom(false);
        redPacketDialog(host);
        assertFalse(host.find("tv_add_operating").isEnabled());    // no amount, no count
        // 1 coin over 2 packets gives less than 1 per packet, so the form refuses it with the
        // minimum toast.
        host.type("et_add_money_single", "1");
        host.type("et_add_number", "2");
        host.tap("tv_add_operating");
        assertTrue(toast(host, "每个红包至少1K币"));
        phone("redPacket/add", "userId=10003&roomId=102&amount=10&total=1&remark=hi");   // 阿杰's packet
        // The other device's packet pushes an open button that names its sender.
        assertTrue(host.waitFor(() -> host.find("iv_open_operating") != null && "阿杰".equals(text(host, "tv_open_name"))));
        // Backend.lastPacket is the id of the packet just sent; with a count of 1, this grab by
        // account 10001 empties it before the app's tap.
        phone("redPacket/grap", "userId=10001&id=" + Backend.lastPacket());             // the admin is faster
        host.tap("iv_open_operating");
        assertTrue(toast(host, "红包已被抢完"));
    }
}
