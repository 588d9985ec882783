/*
 * Exercises the screens outside a room: buying and wearing outfits in the dressing room, giving
 * outfits to another user by shown ID, saving stage actions, gift records, and claiming VIP gift
 * packs. `Backend` static hooks change server state mid-test (a balance, or holding its lock to
 * delay replies), so client-side and server-side refusals can be told apart. `list` finds the
 * RecyclerView on screen by its adapter class, and the `to...` helpers log in, navigate and wait
 * for the first content before returning the host.
 */
package cn.gardavio.myktv.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.gardavio.myktv.AppHost;
import cn.gardavio.myktv.AppTest;
import cn.gardavio.myktv.activity.ActionActivity;
import cn.gardavio.myktv.activity.DressActivity;
import cn.gardavio.myktv.activity.DressGiveActivity;
import cn.gardavio.myktv.activity.GiftBagActivity;
import cn.gardavio.myktv.activity.GiftMineActivity;
import cn.gardavio.myktv.activity.HerHomeActivity;
import cn.gardavio.myktv.activity.PersonInformActivity;
import cn.gardavio.myktv.adapter.ActionMiddleAdapter;
import cn.gardavio.myktv.adapter.GiftBagOuterAdapter;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs outside the room: dress up and give outfits, stage actions, gift records, the VIP gift pack. */
public class GiftsTest extends AppTest {

    static boolean toast(AppHost host, String text) {
        return host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(AppHost host, String id) {
        // The view must already exist: a missing id throws instead of returning null, so call this
        // only after the view has been waited for.
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The shown list whose adapter is of the class. */
    static RecyclerView list(View view, Class<?> adapter) {
        // `isShown()` skips lists on hidden pages or tabs, so the one actually on screen is found
        // when several share an adapter class.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter()) && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first over the children, returning the first match; null means no shown list
            // with that adapter exists.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }

    private AppHost toDress(String phone) {
        AppHost host = AppHost.loggedIn(phone);
        host.tap("rbt_dress_song");
        assertTrue(host.waitForActivity(DressActivity.class));
        // Waiting for an outfit name means the shop list has loaded before any item is tapped.
        assertTrue(host.waitFor(() -> host.find("绅士发型2") != null));
        return host;
    }

    @Test
    public void dressUpBuysAnOutfitAndWearsItFromTheWardrobe() {
        AppHost host = toDress("13900000001");
        assertEquals("5000", text(host, "tv_dress_money"));
        host.tap("绅士发型2");
        host.tap("tv_dress_save");                                  // the cart: 7 days for 70
        // One outfit, 7 days for 70; after buying, the balance goes 5000 − 70 = 4930.
        assertEquals("70K币", text(host, "tv_dress_total"));
        host.tap("tv_exchange_buy");
        assertTrue(toast(host, "试衣间的服饰购买成功...."));
        assertEquals("4930", text(host, "tv_dress_money"));
        host.tap("rb_dress_where");                                 // the wardrobe now holds it
        // The wardrobe tab lists only owned outfits, so the bought one is there and the unbought
        // one is not.
        assertTrue(host.waitFor(() -> host.find("绅士发型1") == null && host.find("绅士发型2") != null));
        host.tap("绅士发型2");
        host.tap("tv_dress_save");
        assertTrue(toast(host, "衣架的服饰保存成功...."));
    }

    @Test
    public void dressRefusesAnEmptyCartAndTooLittleMoney() {
        AppHost host = toDress("13900000001");
        host.tap("tv_dress_save");
        assertTrue(toast(host, "还没有挑选服饰...."));
        // Only the server's balance changes; the screen still shows 5000, so its own check lets
        // the purchase through and the server refuses it.
        Backend.setMoney(10002, 20);                                // spent elsewhere: the server refuses
        host.tap("绅士发型2");
        host.tap("tv_dress_save");
        host.tap("tv_exchange_buy");
        // The toast without trailing dots is the server's refusal; the one at the end with dots
        // comes from the screen's own check.
        assertTrue(toast(host, "K币余额不足"));
        assertEquals("5000", text(host, "tv_dress_money"));
        host.back();                                                // reopened: the screen itself refuses
        host.tap("rbt_dress_song");
        // Reopening reloads the balance, so the screen now knows it has 20 and refuses by itself.
        assertTrue(host.waitFor(() -> host.find("绅士发型2") != null && "20".equals(text(host, "tv_dress_money"))));
        host.tap("绅士发型2");
        host.tap("tv_dress_save");
        host.tap("tv_exchange_buy");
        assertTrue(toast(host, "K币余额不足...."));
    }

    private AppHost toGive() {
        AppHost host = toDress("13900000001");
        host.tap("赠送");
        assertTrue(host.waitForActivity(DressGiveActivity.class));
        assertTrue(host.waitFor(() -> host.find("绅士发型1") != null));
        return host;
    }

    @Test
    public void giveAnOutfitToAFriendById() {
        AppHost host = toGive();
        host.tap("rb_give_female");
        assertTrue(host.waitFor(() -> host.find("甜美发型1") != null && host.find("绅士发型1") == null));
        host.tap("甜美发型1");
        host.tap("tv_give_present");
        host.type("et_give_id", "200003");                          // 阿杰's shown ID
        host.tap("tv_give_okay");
        assertTrue(toast(host, "服饰赠送成功"));
        // Each gift costs 30: 5000 − 30 = 4970, then 4970 − 30 = 4940 for the second.
        assertEquals("4970", text(host, "tv_give_money"));
        host.tap("tv_give_present");                                // the same again: the balance goes on down
        host.type("et_give_id", "200003");
        host.tap("tv_give_okay");
        assertTrue(host.waitFor(() -> "4940".equals(text(host, "tv_give_money"))));
    }

    @Test
    public void theOtherGenderChosenBeforeTheFirstListComesKeepsEachList() throws Exception {
        AppHost host = toDress("13900000001");
        // LOCK is private, so it is read by reflection; holding its monitor until the block ends
        // keeps the backend from replying.
        java.lang.reflect.Field lock = Backend.class.getDeclaredField("LOCK");
        lock.setAccessible(true);
        synchronized (lock.get(null)) {                             // the backend answers once both lists are asked for
            host.tap("赠送");
            assertTrue(host.waitForActivity(DressGiveActivity.class));
            host.back();                                            // the loading dialog goes
            // The female tab is picked while the male list is still unanswered, so a late male
            // reply must not replace the female list.
            host.tap("rb_give_female");
        }
        assertTrue(host.waitFor(() -> host.find("甜美发型1") != null && host.find("绅士发型1") == null));
        host.tap("甜美发型1");
        host.tap("tv_give_present");
        host.type("et_give_id", "200003");
        host.tap("tv_give_okay");
        assertTrue(toast(host, "服饰赠送成功"));
        assertEquals("4970", text(host, "tv_give_money"));
        // Switching back must bring back the male list, not the female one that was loaded after
        // it was asked for.
        host.tap("rb_give_male");
        assertTrue(host.waitFor(() -> host.find("绅士发型1") != null && host.find("甜美发型1") == null));
    }

    @Test
    public void giveRefusesNoOutfitNoIdAndAnUnknownId() {
        AppHost host = toGive();
        host.tap("tv_give_present");
        assertTrue(toast(host, "还没有选择服饰啊...."));
        host.tap("绅士发型1");
        host.tap("tv_give_present");
        host.tap("tv_give_okay");
        assertTrue(toast(host, "还没有填写对方ID呢...."));
        // A phone number fails the ID format check on the screen, while 99999 passes it and is
        // refused by the server as unknown.
        host.type("et_give_id", "13900000002");                     // a phone number, not an ID
        host.tap("tv_give_okay");
        assertTrue(toast(host, "对方ID格式不正确...."));
        host.type("et_give_id", "99999");
        host.tap("tv_give_okay");
        assertTrue(toast(host, "该用户不存在"));
        // None of the refusals charged anything, so the balance is still 5000.
        assertEquals("5000", text(host, "tv_give_money"));
    }

    private AppHost toActions() {
        AppHost host = AppHost.loggedIn("13900000001");
        host.tap("我的");
        // Fixed waits rather than polling: the profile tab and then the action screen need time to
        // load before taps.
        host.waitMs(1000);
        host.tap("活动");
        assertTrue(host.waitForActivity(ActionActivity.class));
        host.waitMs(1000);
        return host;
    }

    private RecyclerView middle(AppHost host) {
        host.tap("rb_place");
        // Waits for exactly 4 laid-out rows, so `getChildAt(0)` and `getChildAt(1)` in the tests
        // hit the expected actions; the decor view is searched again on each poll.
        assertTrue(host.waitFor(() -> list(host.current().getWindow().getDecorView(), ActionMiddleAdapter.class) != null
                && list(host.current().getWindow().getDecorView(), ActionMiddleAdapter.class).getChildCount() == 4));
        return list(host.current().getWindow().getDecorView(), ActionMiddleAdapter.class);
    }

    @Test
    public void stageActionsAreSavedForEntryMicAndExit() {
        AppHost host = toActions();
        // The entry tab needs no pick: saving right away succeeds, unlike the mid tab.
        host.tap("tv_action_save");
        assertTrue(toast(host, "开始动作保存成功"));
        RecyclerView grid = middle(host);
        grid.getChildAt(0).performClick();                          // the free fast action
        host.tap("tv_action_save");
        assertTrue(toast(host, "快动作保存成功"));
        host.tap("rb_end");
        host.waitMs(1000);
        host.tap("tv_action_save");
        assertTrue(toast(host, "结束动作保存成功"));
    }

    @Test
    public void midActionsNeedAPickAndTheVipLevel() {
        AppHost host = toActions();
        RecyclerView grid = middle(host);
        host.tap("tv_action_save");
        // On the mid tab, saving with nothing picked is refused before any level check.
        assertTrue(toast(host, "您还没有勾选动作呢 ...."));
        grid.getChildAt(1).performClick();                          // a VIP1 action, user without VIP
        host.tap("tv_action_save");
        assertTrue(toast(host, "VIP等级不足"));
    }

    @Test
    public void giftRecordsShowReceivedAndSentGifts() {
        AppHost host = AppHost.loggedIn("13900000001");
        host.tap("我的");
        host.waitMs(1000);
        host.tap("礼物信息");
        assertTrue(host.waitForActivity(GiftMineActivity.class));
        assertTrue(host.waitFor(() -> host.find("收集1") != null && host.find("跑车") != null));
        host.tap("rbt_house_collected");
        assertTrue(toast(host, "送出礼物 空空也...."));             // 小雅 has sent nothing
        host.back();
        // The same records screen is reached from the personal info page too, showing the same
        // received gift.
        host.tap("iv_fragment_me_into");
        assertTrue(host.waitForActivity(PersonInformActivity.class));
        host.tap("rly_mine_gift_inform");
        assertTrue(host.waitForActivity(GiftMineActivity.class));
        assertTrue(host.waitFor(() -> host.find("收集1") != null));
        host.back();
        host.back();
        host.tap("lly_fragment_me_friend");                         // 阿杰's home: his records
        assertTrue(host.waitFor(() -> host.find("阿杰") != null));
        host.tap("iv_head");
        assertTrue(host.waitForActivity(HerHomeActivity.class));
        host.tap("rly_her_gift");
        assertTrue(host.waitForActivity(GiftMineActivity.class));
        host.tap("rbt_house_collected");
        // On another user's page the records are theirs, so the sent tab lists a sent gift where
        // the test user's own was empty.
        assertTrue(host.waitFor(() -> host.find("送出1") != null));
    }

    private AppHost toGiftBag(String phone) {
        AppHost host = AppHost.loggedIn(phone);
        host.tap("我的");
        host.waitMs(1000);
        host.tap("贵族VIP");
        host.waitMs(1000);
        host.tap("专属礼包");
        assertTrue(host.waitForActivity(GiftBagActivity.class));
        assertTrue(host.waitFor(() -> host.find("VIP5礼包") != null));
        return host;
    }

    private static TextView claim(AppHost host, int i) {
        // Rows are taken by child index, so index i is the i-th pack only while all rows are laid
        // out in order.
        RecyclerView packs = list(host.current().getWindow().getDecorView(), GiftBagOuterAdapter.class);
        return packs.getChildAt(i).findViewById(cn.gardavio.myktv.R.id.tv_bag_gift);
    }

    @Test
    public void vipClaimsTheGiftPackOfItsLevel() {
        AppHost host = toGiftBag("13900000002");                    // 阿杰, VIP3
        host.tap("tv_bag_gift#1");
        assertTrue(toast(host, "领取成功"));
        // The first pack row's button now reads as claimed, and reopening the screen shows it
        // claimed again.
        assertEquals("已领取", claim(host, 0).getText().toString());
        host.back();
        host.tap("专属礼包");                                       // claimed once only
        assertTrue(host.waitFor(() -> host.find("已领取") != null));
    }

    @Test
    public void aPackAboveTheVipLevelCantBeClaimed() {
        AppHost host = toGiftBag("13900000002");
        // The toast count before and after is compared: no toast at all and an unchanged button
        // mean the tap on a higher-level pack did nothing.
        int toasts = ShadowToast.shownToastCount();
        host.tap("tv_bag_gift#3");                                 // the VIP5 pack
        host.waitMs(1000);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("领取", claim(host, 2).getText().toString());
    }
}
