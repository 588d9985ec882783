/*
 * Robolectric UI tests for the wallet, K-coin recharge, the records page, withdrawal, the
 * first-charge offer and VIP purchase and gifting, driven through AppHost taps, typing and polling
 * waits. Other users' server-side actions (a paid recharge, sending gifts, a withdrawal request)
 * are made directly over HTTP with post() and PaymentNotify, so a screen must reload before it
 * shows them. The Alipay result is a static flag on PayTask: pay() sets it for one tap and clears
 * it again, and unpaid() clears it after every test so no paid state carries over.
 */
package cn.gardavio.myktv.jobs;

import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import cn.gardavio.myktv.AppHost;
import cn.gardavio.myktv.AppTest;
import cn.gardavio.myktv.activity.BuyFirstActivity;
import cn.gardavio.myktv.activity.CashActivity;
import cn.gardavio.myktv.activity.GiftBagActivity;
import cn.gardavio.myktv.activity.MedalActivity;
import cn.gardavio.myktv.activity.RechargeActivity;
import cn.gardavio.myktv.activity.RechargeRecordActivity;
import cn.gardavio.myktv.activity.VipActivity;
import cn.gardavio.myktv.activity.VipMyActivity;
import cn.gardavio.myktv.activity.VipPosterActivity;
import cn.gardavio.myktv.activity.WalletActivity;
import cn.gardavio.myktv.activity.WebViewActivity;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.utils.PreferencesUtils;
import server.PaymentNotify;

import static cn.gardavio.myktv.jobs.HallTest.tapBanner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, K-coin recharge, records, withdrawal, first-charge offer and VIP (小雅 10002, 阿杰 10003 VIP). */
public class MoneyTest extends AppTest {

    /** The phone has the Alipay app (its stand-in answers unpaid unless a test says paid); WeChat is not installed. */
    @Before
    @Override
    public void fresh() {
        super.fresh();
        // Only the Alipay package is installed, so every WeChat payment path in these tests ends
        // in the "not installed" toast.
        AppHost.install("com.eg.android.AlipayGphone");
    }

    @After
    public void unpaid() {
        // Runs even when a test fails inside pay() before that helper's own reset, so a later test
        // never starts out paying.
        PayTask.setPaidForTests(false);
    }

    /** Another phone's request (no session needed), as that user's app would send it. */
    private static JsonObject post(String path, String form) throws Exception {
        // setDoOutput(true) makes the request a POST whose form body is written below.
        HttpURLConnection c = (HttpURLConnection) new URL("http://ktv.example/kenan/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // The form is sent as UTF-8 so Chinese values, such as the real name in the withdrawal
            // request, reach the server intact.
            out.write(form.getBytes("UTF-8"));
        }
        // The \A delimiter makes the whole body a single token; next() throws on an empty body,
        // and the parse fails if the body is not a JSON object.
        return new JsonParser().parse(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
    }

    /** A K-coin order paid with Alipay, as its server would report it. */
    private static void paidRecharge(int userId, int money, int cash) throws Exception {
        JsonObject order = post("moneyCash/recharge", "userId=" + userId + "&id=0&money=" + money + "&cash=" + cash + "&payType=3");
        // Handing the order's data.orderString to PaymentNotify marks the order paid as the
        // payment server would, with no screen involved.
        PaymentNotify.paid(order.getAsJsonObject("data").get("orderString").getAsString());
    }

    /** 阿杰 buys 4000 K and gives 小雅 twelve 跑车 (520 K each): she earns 312.0 in cash. */
    private static void giftsToXia() throws Exception {
        // The recharge must come before the gift because the gift is charged to user 10003, and 12
        // gifts at 520 each come to 6240 K.
        paidRecharge(10003, 4000, 400);
        post("room/sendGift", "send=10003&receive=10002&giftId=5&num=12&price=520&giftNum=12&roomId=0");
    }

    private static String toast() {
        // Null when no toast has been shown yet, which the waitFor lambdas compare against without
        // failing.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(AppHost host, String id) {
        View view = host.find(id);
        // Returns null while the view is absent, so polling lambdas can run before a screen has
        // loaded; a view that is not a TextView throws ClassCastException.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static AppHost me(String phone) {
        AppHost host = AppHost.loggedIn(phone);
        host.tap("我的");
        // The wait's result is not asserted; a wallet entry that never appears only shows up as a
        // failure on the next tap.
        host.waitFor(() -> host.find("我的钱包") != null);
        return host;
    }

    private static void open(AppHost host, String idOrText, Class<?> screen) {
        host.tap(idOrText);
        // Asserting here stops the test at the tap that failed instead of at a later lookup on the
        // wrong screen.
        assertTrue(host.waitForActivity(screen));
    }

    /** Taps the pay button with Alipay answering paid or not, and waits for its answer and the screen's reload. */
    private static void pay(AppHost host, String button, boolean paid, String answer) {
        // The flag must be set before the tap because the payment starts from that tap.
        PayTask.setPaidForTests(paid);
        host.tap(button);
        // The toast alone is not enough: waiting until the loading dialog closes also covers the
        // screen's reload, and host.screen() becomes the failure message.
        assertTrue(host.screen(), host.waitFor(() -> answer.equals(toast())
                && !((BaseActivity) host.current()).getLoadingDialog().isShowing()));
        PayTask.setPaidForTests(false);
    }

    @Test
    public void walletShowsThePurseAndOpensItsLinks() {
        AppHost host = me("13900000001");
        open(host, "我的钱包", WalletActivity.class);
        // The balance arrives asynchronously, so it is polled; the cash line is read once the
        // balance is there.
        assertTrue(host.waitFor(() -> "5000".equals(text(host, "tv_wallet_money"))));
        assertEquals("0.0", text(host, "tv_wallet_cash"));
        open(host, "账单", RechargeRecordActivity.class);
        // An empty record list is reported with a toast rather than an empty screen.
        assertTrue(host.waitFor(() -> "暂时没有充值记录!".equals(toast())));
        host.back();
        open(host, "lly_wallet_recharge", RechargeActivity.class);
        host.back();
        open(host, "rly_wallet_question", WebViewActivity.class);
        host.back();
        host.tap("rly_wallet_vip");
        // No activity is asserted here; the VIP page counts as opened once its button and price
        // are shown.
        assertTrue(host.waitFor(() -> host.find("立即开通") != null && "￥1888".equals(text(host, "tv_vip_thirty_six_price"))));
    }

    @Test
    public void rechargeCreditsKCoinsOnlyWhenPaid() {
        AppHost host = me("13900000001");
        open(host, "我的钱包", WalletActivity.class);
        open(host, "lly_wallet_recharge", RechargeActivity.class);
        // Both the current balance and the 300 tile are awaited so the taps below land on a loaded
        // page.
        assertTrue(host.waitFor(() -> "5000".equals(text(host, "tv_money_current")) && "300".equals(text(host, "tv_title_eighteen"))));
        host.tap("rbt_bao");
        // Chooses the 300 K tile: an unpaid attempt keeps 5000, and a paid one makes the wallet
        // show 5000 + 300 = 5300.
        host.tap("lly_money_eighteen");
        pay(host, "立即充值", false, "支付取消了");
        assertEquals("5000", text(host, "tv_money_current"));
        pay(host, "立即充值", true, "支付成功");
        host.back();
        assertTrue(host.waitFor(() -> "5300".equals(text(host, "tv_wallet_money"))));
    }

    @Test
    public void rechargeNeedsWeChatInstalledAndAnAmount() {
        AppHost host = me("13900000001");
        open(host, "lly_fragment_me_kmoney", RechargeActivity.class);
        host.waitFor(() -> "300".equals(text(host, "tv_title_eighteen")));
        // No channel has been chosen yet, so WeChat is used and refused.
        host.tap("立即充值");
        assertTrue(host.waitFor(() -> "您还没有安装 微信 ....".equals(toast())));
        host.tap("rbt_bao");
        host.tap("自定义");
        host.tap("立即充值");
        // Checked without waiting: an empty custom amount is rejected on the spot, before any
        // payment starts.
        assertEquals("请输入您所需要充值的金额", toast());
        host.type("et_recharge_custom", "25");
        // A custom 25 is shown as 250 K.
        assertEquals("250", text(host, "tv_recharge_custom"));
        host.tap("立即充值");
        // The flag is unset here, so Alipay answers cancelled.
        assertTrue(host.waitFor(() -> "支付取消了".equals(toast())));
    }

    @Test
    public void recordsPageRechargesAndWithdrawals() throws Exception {
        giftsToXia();
        // The withdrawal is possible only because the gifts first raised user 10002's cash to
        // 312.0, above the 300 threshold.
        post("user/info/applyCash", "userId=10002&channel=3&alipayRealname=小雅&alipayAccount=xia@example.com&applyMoney=300&status=1");
        paidRecharge(10002, 300, 30);
        AppHost host = me("13900000001");
        open(host, "我的钱包", WalletActivity.class);
        open(host, "账单", RechargeRecordActivity.class);
        // The first tab lists the 30.0 cash recharge and its Alipay line; the "支出" tab lists the
        // 300 withdrawal.
        assertTrue(host.waitFor(() -> host.find("+30.0元") != null && host.find("使用支付宝支付") != null));
        host.tap("支出");
        assertTrue(host.waitFor(() -> host.find("+300.0元") != null));
    }

    @Test
    public void withdrawToAlipayLowersTheCash() throws Exception {
        giftsToXia();
        AppHost host = me("13900000001");
        open(host, "我的钱包", WalletActivity.class);
        // The cash comes from the gifts made before login.
        assertTrue(host.waitFor(() -> "312.0".equals(text(host, "tv_wallet_cash"))));
        open(host, "提现", CashActivity.class);
        host.type("et_cash_name", "小雅");
        host.type("et_cash_account", "xia@example.com");
        host.type("et_cash_money", "300");
        host.tap("确定提现");
        assertTrue(host.waitFor(() -> host.find("提现申请已提交，请耐心等待审核") != null));
        // 312.0 − 300 = 12.0 remains.
        assertEquals("钱包余额￥12.0", text(host, "tv_cash_tip"));
        host.back();
        // Two backs are needed to get back to the wallet, which reloads and shows the lowered
        // cash.
        host.back();
        assertTrue(host.waitFor(() -> "12.0".equals(text(host, "tv_wallet_cash"))));
    }

    @Test
    public void withdrawRefusedUnder300OverTheCashOrWithoutAnAccount() throws Exception {
        AppHost host = me("13900000001");
        open(host, "我的钱包", WalletActivity.class);
        host.waitFor(() -> "0.0".equals(text(host, "tv_wallet_cash")));
        host.tap("提现");
        // With 0.0 cash the tap shows a notice in place instead of opening CashActivity, so no
        // activity is awaited.
        assertTrue(host.find("钱包余额满300元才可以提现") != null);
        host.back();
        host.back();
        // The gifts are sent after leaving the wallet, so opening it again loads the 312.0 cash.
        giftsToXia();
        open(host, "我的钱包", WalletActivity.class);
        host.waitFor(() -> "312.0".equals(text(host, "tv_wallet_cash")));
        open(host, "提现", CashActivity.class);
        host.type("et_cash_name", "小雅");
        host.type("et_cash_money", "300");
        // With the account empty the button stays disabled even though name and amount are set.
        assertFalse(host.find("确定提现").isEnabled());
        host.type("et_cash_account", "xia@example.com");
        assertTrue(host.find("确定提现").isEnabled());
        // 312.5 is over the 312.0 cash, and 299 below is under the 300 minimum; both disable the
        // button.
        host.type("et_cash_money", "312.5");
        assertFalse(host.find("确定提现").isEnabled());
        host.type("et_cash_money", "299");
        assertFalse(host.find("确定提现").isEnabled());
    }

    @Test
    public void firstChargeOfferFromTheHallBanner() {
        AppHost host = AppHost.loggedIn("13900000001");
        host.waitFor(() -> host.find("img_song_pic") != null);
        tapBanner(host, "img_song_pic", 1, 3); // the second slide, 首充特惠
        assertTrue(host.waitForActivity(BuyFirstActivity.class));
        assertTrue(host.waitFor(() -> host.find("首充6元送60K币") != null));
        host.tap("首充6元送60K币");
        host.tap("tv_pay_wechat");
        // The refusal is immediate, so the toast is checked without waiting.
        assertEquals("您还没有安装 微信 ....", toast());
        host.tap("首充6元送60K币");
        pay(host, "tv_pay_alipay", false, "支付取消了");
        // An unpaid attempt leaves FIRST_ACT_STATUS at 0; the paid one sets it to 1, and after
        // that even a different offer is refused.
        assertEquals(0, PreferencesUtils.getInt(host.current(), "FIRST_ACT_STATUS"));
        host.tap("首充6元送60K币");
        pay(host, "tv_pay_alipay", true, "支付成功");
        assertEquals(1, PreferencesUtils.getInt(host.current(), "FIRST_ACT_STATUS"));
        host.tap("首充30元送300K币");
        host.tap("tv_pay_alipay");
        assertTrue(host.waitFor(() -> "你已参加过首充活动".equals(toast())));
    }

    @Test
    public void buyVipChangesTheLevelOnlyWhenPaid() {
        AppHost host = me("13900000001");
        open(host, "贵族VIP", VipActivity.class);
        // A user without VIP shows "未开通".
        assertTrue(host.waitFor(() -> "未开通".equals(text(host, "tv_vip_brand"))));
        host.tap("tv_vip_grade");
        host.waitFor(() -> host.find("3个月") != null);
        host.tap("3个月");
        host.tap("立即开通");
        pay(host, "tv_pay_alipay", false, "支付取消了");
        // The unpaid attempt leaves the brand unchanged; the steps are then repeated with Alipay
        // answering paid.
        assertEquals("未开通", text(host, "tv_vip_brand"));
        host.tap("tv_vip_grade");
        host.tap("3个月");
        host.tap("立即开通");
        pay(host, "tv_pay_alipay", true, "支付成功");
        host.back();
        // Reopening the page reloads the level, which then reads "已开通", "续费" and V3.
        open(host, "贵族VIP", VipActivity.class);
        assertTrue(host.waitFor(() -> "已开通".equals(text(host, "tv_vip_brand"))));
        assertEquals("续费", text(host, "tv_vip_grade"));
        assertEquals("V3", text(host, "tv_vip_progress"));
    }

    @Test
    public void giveVipToAFriend() throws Exception {
        AppHost host = me("13900000001");
        open(host, "贵族VIP", VipActivity.class);
        host.tap("tv_vip_give");
        host.waitFor(() -> host.find("立即赠送") != null);
        host.type("et_vip_send_present", "10003");
        host.tap("立即赠送");
        pay(host, "tv_pay_alipay", true, "支付成功");
        // The gift is checked on the backend as the friend's vipScore; the giver's own page still
        // shows no VIP.
        assertEquals(1100, post("user/getVipExperience", "userId=10003").getAsJsonObject("data").get("vipScore").getAsInt());
        assertEquals("未开通", text(host, "tv_vip_brand"));
    }

    @Test
    public void giveVipNeedsAKnownFriendId() {
        AppHost host = me("13900000001");
        open(host, "贵族VIP", VipActivity.class);
        host.tap("tv_vip_give");
        host.waitFor(() -> host.find("立即赠送") != null);
        host.tap("立即赠送");
        // An empty ID is refused before payment, so the toast is read at once.
        assertEquals("请您先输入好友的ID", toast());
        host.type("et_vip_send_present", "99999");
        host.tap("立即赠送");
        // An unknown ID gets as far as the payment choice, and the server then refuses it.
        host.tap("tv_pay_alipay");
        assertTrue(host.waitFor(() -> "该用户不存在".equals(toast())));
    }

    @Test
    public void vipLevelAndPrivilegeTiles() {
        AppHost host = me("13900000002");
        open(host, "贵族VIP", VipActivity.class);
        // 13900000002 logs in as an existing VIP3 user, so no payment is needed before checking
        // the tiles.
        assertTrue(host.waitFor(() -> "V3".equals(text(host, "tv_vip_progress")) && "已开通".equals(text(host, "tv_vip_brand"))));
        open(host, "专属标签", VipPosterActivity.class);
        assertEquals("专属标签", text(host, "tv_poster_title"));
        host.back();
        open(host, "专属礼包", GiftBagActivity.class);
        host.back();
        open(host, "专属勋章", MedalActivity.class);
        host.back();
        open(host, "经验增长", VipMyActivity.class);
        // The experience page shows its own level text and the remaining score.
        assertTrue(host.waitFor(() -> "VIP3".equals(text(host, "tv_vip_progress")) && "99200".equals(text(host, "tv_my_leave_score"))));
        host.back();
        host.swipe("rc_view", "up");                                       // the last row, below the screen
        open(host, "专属颜色昵称", VipPosterActivity.class);
        assertEquals("专属颜色昵称", text(host, "tv_poster_title"));
    }
}
