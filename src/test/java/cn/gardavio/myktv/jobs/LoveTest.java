/*
 * Tests the love and marriage flow between three seeded users. Proposals and answers arrive as
 * JSON notifications, and whatever the app sends out is read back from NimServer.kept. The wedding
 * helper acts from other phones through the backend, and the FriendsTest helpers open screens and
 * read views and toasts. Before each test the Alipay package is installed, so the app offers
 * Alipay; its payment result is forced through PayTask's test switch.
 */
package cn.gardavio.myktv.jobs;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonParser;
import com.netease.nimlib.server.NimServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.gardavio.myktv.AppHost;
import cn.gardavio.myktv.AppTest;
import cn.gardavio.myktv.MainActivity;
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.activity.LoveInviteActivity;
import cn.gardavio.myktv.activity.LoveResultActivity;
import cn.gardavio.myktv.activity.LoveSuccessActivity;
import cn.gardavio.myktv.activity.WooerActivity;
import server.PaymentNotify;

import static cn.gardavio.myktv.jobs.FriendsTest.me;
import static cn.gardavio.myktv.jobs.FriendsTest.phone;
import static cn.gardavio.myktv.jobs.FriendsTest.shows;
import static cn.gardavio.myktv.jobs.FriendsTest.text;
import static cn.gardavio.myktv.jobs.FriendsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoveTest extends AppTest {
    /** What 阿杰's phone sends 小雅: his proposal (602), or his answer to hers. */
    private static final String VOWS = "\"LOVE_USER_DECLARE_FIRST\":\"一生一世\",\"LOVE_USER_DECLARE_SECOND\":\"不离不弃\"}";
    private static final String PROPOSAL = "{\"type\":602,\"LOVE_USERID_HER\":10002,\"LOVE_USERID_HIS\":10003,"
            + "\"LOVE_USERNAME_HIS\":\"阿杰\",\"LOVE_USER_PIC_HIS\":\"\"," + VOWS;
    /**
     * Has neither an opening brace nor a type, so every use prepends "{\"type\":…," itself.
     */
    private static final String ANSWER = "\"LOVE_USERID_HER\":10003,\"LOVE_USERNAME_HER\":\"小雅\",\"LOVE_USER_PIC_HER\":\"\","
            + "\"LOVE_USERID_HIS\":10002,\"LOVE_USERNAME_HIS\":\"阿杰\",\"LOVE_USER_PIC_HIS\":\"\"," + VOWS;

    @Before
    @Override
    public void fresh() {
        super.fresh();
        // Registers the Alipay package for each test, so the app treats Alipay as installed and
        // the payment path can run.
        AppHost.install("com.eg.android.AlipayGphone");
    }

    /** Two other phones marry: the man buys the K coins it costs (paid), then asks for the wedding. */
    private static void wedding(int man, int women) throws Exception {
        String order = phone("moneyCash/recharge", "userId=" + man + "&id=0&money=5200&cash=520&payType=3");
        PaymentNotify.paid(new JsonParser().parse(order).getAsJsonObject().getAsJsonObject("data").get("orderString").getAsString());
        phone("user/info/marriage", "manId=" + man + "&womenId=" + women + "&roomId=0&price=5200&productId=950");
    }

    private static void propose(AppHost host, String showId, String vow) {
        host.type("et_from_id", showId);
        host.type("et_from_message_first", vow);
        // Clears the second vow on every call, so only the first vow field changes between
        // attempts.
        host.type("et_from_message_second", "");
        host.tap("tv_from_operating");
    }

    @Test
    public void proposeFromTheRoom() {
        AppHost host = me("13900000001");
        host.tap("lly_fragment_me_house");
        host.waitMs(500);
        host.tap("进入");                                                // her room 101
        assertTrue(host.waitForActivity(HouseSangActivity.class));
        host.waitMs(1000);
        host.tap("iv_sang_more");
        host.tap("结婚");
        assertTrue(host.waitForActivity(WooerActivity.class));
        host.tap("rly_wooer");
        assertTrue(host.waitForActivity(LoveSuccessActivity.class));
        propose(host, "200003", "一生一世");                              // 阿杰's show ID
        assertTrue(host.waitForActivity(WooerActivity.class));
        // Reads the messages held for user 10003; the proposal must be type 602 and carry both
        // IDs, her name and the vow.
        String kept = NimServer.kept("10003").toString();
        assertTrue(kept, kept.contains("\"type\":602") && kept.contains("\"LOVE_USERID_HER\":10003")
                && kept.contains("\"LOVE_USERID_HIS\":10002") && kept.contains("小雅") && kept.contains("一生一世"));
    }

    @Test
    public void proposalsTheCodeRefuses() throws Exception {
        AppHost host = me("13900000002");                                 // 阿杰, a man
        host.tap("lly_fragment_me_couple");
        assertTrue(host.waitForActivity(WooerActivity.class));
        host.tap("rly_wooer");
        propose(host, "", "一生一世");
        // An empty ID is refused before any request, so the latest toast is already set and no
        // wait is needed.
        assertEquals("对方ID不可以为空哟....", ShadowToast.getTextOfLatestToast());
        propose(host, "999999", "一生一世");
        assertTrue(toast(host, "该ID不存在"));
        propose(host, "200003", "一生一世");                              // himself
        assertTrue(toast(host, "不可以自己告白自己哟...."));
        propose(host, "200001", "一生一世");                              // the admin, a man
        assertTrue(toast(host, "同性别之间不可以结婚哟...."));
        propose(host, "666666", " ");                                     // 小雅, without vows
        assertTrue(toast(host, "爱情宣言不可以为空哟...."));
        wedding(10001, 10002);                                            // meanwhile she marries the admin
        // The other pair's wedding brings up an invitation on this phone, which is dismissed
        // before the next attempt.
        assertTrue(host.waitForActivity(LoveInviteActivity.class));
        host.back();
        propose(host, "666666", "一生一世");
        assertTrue(toast(host, "抱歉,对方已婚...."));
        // None of the refused attempts reached 小雅: nothing is held for 10002.
        assertEquals("[]", NimServer.kept("10002").toString());
    }

    @Test
    public void answerAProposal() {
        AppHost host = AppHost.loggedIn("13900000001");
        host.notify("10002", PROPOSAL);
        assertTrue(shows(host, "tv_to_friend", "阿杰"));
        assertEquals("一生一世", text(host, "et_to_message_first"));
        host.tap("tv_to_agree");
        assertTrue(host.waitForActivity(MainActivity.class));
        // The same proposal is sent again so the refuse path can be tested after the agree path.
        host.notify("10002", PROPOSAL);
        assertTrue(host.waitForActivity(LoveSuccessActivity.class));
        host.tap("tv_to_refuse");
        assertTrue(host.waitForActivity(MainActivity.class));
        host.notify("10002", "{\"type\":603," + ANSWER);                   // his no to her proposal
        assertTrue(host.waitForActivity(LoveSuccessActivity.class));
        host.tap("tv_fail_again");
        assertTrue(host.waitForActivity(MainActivity.class));
        String kept = NimServer.kept("10003").toString();
        // The .* parts keep the order, so the held messages must be the agreement (604), the
        // refusal (603) and the retry (605), in that order.
        assertTrue(kept, kept.matches(".*\"type\":604.*\"LOVE_USERID_HER\":10002.*\"LOVE_USERID_HIS\":10003.*"
                + "\"type\":603.*\"type\":605.*\"LOVE_USERNAME_HIS\":\"小雅\".*"));
    }

    @Test
    public void marryAfterYes() {
        AppHost host = AppHost.loggedIn("13900000001");
        host.notify("10002", "{\"type\":604," + ANSWER);                   // 阿杰 says yes to 小雅's proposal
        // Agreeing to marry costs 5200 K coins, shown on the success form.
        assertTrue(shows(host, "tv_success_kmoney", "5200K币"));
        String started = text(host, "tv_success_time");
        host.waitMs(2500);
        assertNotEquals(started, text(host, "tv_success_time"));         // the countdown runs
        host.tap("tv_success_okay");                                      // 5000 K coins are not enough
        // The dialog shows the 5000 K coins the account holds, which is less than the 5200 needed.
        assertEquals("5000", text(host, "tv_success_dialog_money_left"));
        host.tap("tv_success_dialog_exchange");                           // WeChat, which this phone lacks
        assertTrue(toast(host, "您还没有安装 微信 ...."));
        host.tap("tv_success_okay");
        host.tap("rbt_bao");
        host.tap("tv_success_dialog_exchange");
        assertTrue(toast(host, "支付取消了"));                            // unpaid in a run
        host.tap("tv_success_okay");
        host.tap("rbt_bao");
        // Forces PayTask to report a payment; the finally resets it, so a failing assertion cannot
        // leave later tests paying.
        PayTask.setPaidForTests(true);
        try {
            host.tap("tv_success_dialog_exchange");
            assertTrue(host.waitForActivity(LoveResultActivity.class));
        } finally {
            PayTask.setPaidForTests(false);
        }
        assertEquals("阿杰", text(host, "tv_result_male_name"));
        assertEquals("小雅", text(host, "tv_result_female_name"));
        host.back();                                                      // LOVE_BACK closes the form too
        assertTrue(host.waitFor(() -> !(host.current() instanceof LoveSuccessActivity)
                && !(host.current() instanceof LoveResultActivity)));
    }

    @Test
    public void marriageStatusAndDivorce() throws Exception {
        AppHost host = me("13900000001");
        wedding(10003, 10002);
        assertTrue(host.waitForActivity(LoveInviteActivity.class));
        host.back();
        host.tap("lly_fragment_me_couple");
        assertTrue(shows(host, "tv_result_male_name", "阿杰"));
        assertEquals("小雅", text(host, "tv_result_female_name"));
        // The marriage date must be today's date, formatted yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(host, "tv_marriage_date"));
        host.tap("tv_result_divorce");
        host.tap("确定");
        assertTrue(FriendsTest.seen(host, "已解除情侣关系"));
        host.back();
        host.tap("tv_result_divorce");                                    // once more: refused
        host.tap("确定");
        assertTrue(toast(host, "你还没有结婚"));
        host.back();
        assertTrue(host.waitForActivity(MainActivity.class));
        host.tap("lly_fragment_me_couple");
        assertTrue(host.waitForActivity(WooerActivity.class));
    }

    @Test
    public void attendAWedding() throws Exception {
        AppHost host = AppHost.loggedIn("13800000000");                   // 100 K coins
        wedding(10003, 10002);
        assertTrue(shows(host, "tv_audi_male_name", "阿杰"));
        assertEquals("小雅", text(host, "tv_audi_female_name"));
        assertEquals("玫瑰", text(host, "tv_audi_gift_right_value"));
        host.waitMs(1000);
        host.tap("tv_audi_give_gift_random");                             // cash to the groom
        assertTrue(host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("您随礼了")));
        // Keeps only the digits of the toast, so "您随礼了20" gives 20; the groom's balance must then
        // read 3000 + 20 = 3020.
        int cash = Integer.parseInt(ShadowToast.getTextOfLatestToast().replaceAll("[^0-9]", ""));
        assertTrue(phone("user/getUserBasic", "viewedUserId=10003").contains("\"money\":" + (3000 + cash) + ","));
        int sent = 0;
        while (sent < 12) {                                               // flowers, until the money runs out
            // Counting toasts rather than comparing their text lets the wait end on a new toast
            // even when it repeats the last one.
            int before = ShadowToast.shownToastCount();
            // The taps alternate between the two gift values; the count of 12 caps the loop.
            host.tap(sent % 2 == 0 ? "tv_audi_gift_right_value" : "tv_audi_gift_left_value");
            host.waitFor(() -> ShadowToast.shownToastCount() > before);
            if (!"您送鲜花成功了....".equals(ShadowToast.getTextOfLatestToast())) {
                break;
            }
            sent++;
        }
        assertEquals("K币不足....", ShadowToast.getTextOfLatestToast());
        // Each flower costs 10 K coins and integer division drops the remainder: a gift of 20
        // leaves 80, which buys 8 flowers; a gift of 25 leaves 75, which buys 7.
        assertEquals((100 - cash) / 10, sent);
        // The paying account, 10001, keeps what is left: for a gift of 25 and 7 flowers, 100 - 25
        // - 70 = 5.
        assertTrue(phone("user/getUserBasic", "viewedUserId=10001").contains("\"money\":" + (100 - cash - 10 * sent) + ","));
    }
}
