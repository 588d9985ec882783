/*
 * UI tests of room ownership: creating rooms, the lists of own and collected rooms, renewal, room
 * settings, scenes and welcome greetings. Most tests start in myRooms, which opens the my-rooms
 * page from the 我的 tab for a phone, or in settings, which enters room 101 as host and opens its
 * info page with the star. rows counts the items of the adapter behind rcView to confirm what a
 * step changed. tapBeside reaches a button in the same row as a text. Toasts are read from the
 * latest one, directly where the refusal needs no request and polled where a backend reply has to
 * arrive first.
 */
package cn.gardavio.myktv.jobs;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import cn.gardavio.myktv.AppHost;
import cn.gardavio.myktv.AppTest;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.HelloActivity;
import cn.gardavio.myktv.activity.HouseInformActivity;
import cn.gardavio.myktv.activity.HouseMyActivity;
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.activity.HouseSceneActivity;
import cn.gardavio.myktv.mvp.api.API;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Create a room, my rooms, collected rooms, room settings, scenes, welcome greetings. */
public class RoomOwnTest extends AppTest {

    private static AppHost myRooms(String phone) {
        AppHost host = AppHost.loggedIn(phone);
        host.tap("我的");
        host.tap("lly_fragment_me_house");
        assertTrue(host.waitForActivity(HouseMyActivity.class));
        // A fixed pause after the activity opens, so the list can load before callers count its
        // rows.
        host.waitMs(500);
        return host;
    }

    /** 小雅 enters her room 101 as host and opens its settings with the star. */
    private static AppHost settings() {
        // Taps the first enter button on the list, which for this user is room 101.
        AppHost host = myRooms("13900000001");
        host.tap("进入");
        assertTrue(host.waitForActivity(HouseSangActivity.class));
        host.waitMs(1000);
        host.tap("iv_sang_star");
        assertTrue(host.waitForActivity(HouseInformActivity.class));
        assertTrue(host.waitFor(() -> host.find("小雅的音乐屋") != null));
        return host;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private static int rows(AppHost host) {
        // Counts adapter items, not laid-out children, so rows scrolled out of view still count.
        return ((RecyclerView) host.find("rcView")).getAdapter().getItemCount();
    }

    /** A tap on the view with this id in the same row as the text. */
    private static void tapBeside(AppHost host, String text, int id) {
        // Climbs from the view showing the text through its parents until one contains the id, so
        // the text and the button must share an ancestor; the click is followed by settle so its
        // effects are processed before the test goes on.
        View row = host.find(text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        host.settle();
    }

    private static void dialogText(AppHost host, String text) {
        // The same one-line input dialog serves room names and greetings, and its confirm button
        // submits what was typed.
        host.type("et_mine_nickname", text);
        host.tap("tv_mine_yes");
    }

    @Test
    public void createARoomFromTheCollectedPageAppearsUnderMine() {
        AppHost host = myRooms("13900000001");
        assertEquals(1, rows(host));
        // The add button is used from the collected tab, yet the new room is listed under the own
        // tab.
        host.tap("收藏");
        host.tap("iv_house_my_add");
        assertTrue(host.waitFor(() -> host.find("立即创建") != null));
        host.type("et_house_create", "周末歌会");
        host.tap("tv_house_location");
        // The location picker is confirmed with its default choice, which the row then shows.
        host.tap("tv_yes");
        assertEquals("北京市-北京市", text(host, "tv_house_location"));
        host.tap("3个月");
        host.tap("立即创建");
        // The create dialog closes only when creation succeeds.
        assertTrue(host.waitFor(() -> host.find("立即创建") == null));
        host.tap("我的");
        host.waitMs(300);
        assertEquals(2, rows(host));
    }

    @Test
    public void createRefusesAnEmptyNameAndTooLittleMoneyButTakesATrialCard() {
        AppHost host = myRooms("13800000000");   // the admin: 100 K, one trial card, no room
        host.tap("创建房间");
        assertTrue(host.waitFor(() -> host.find("立即创建") != null));
        // A name of spaces counts as empty.
        host.type("et_house_create", "   ");
        host.tap("立即创建");
        assertEquals("房间名称 空了 ....", toast());
        host.type("et_house_create", "管理员的房");
        host.tap("立即创建");
        // With 100 K and the trial card not chosen, the paid creation is refused.
        assertEquals("K币余额不足....", toast());
        // Selecting the trial card lets the same request through without coins.
        host.tap("lly_house_try");
        host.tap("立即创建");
        assertTrue(host.waitFor(() -> "创建房间成功".equals(toast())));
        assertEquals(1, rows(host));
        host.tap("iv_house_my_add");
        assertTrue(host.waitFor(() -> host.find("立即创建") != null));
        // The one trial card is used up, so the dialog now shows "(0)".
        assertEquals("(0)", text(host, "tv_house_num_try"));
        host.type("et_house_create", "第二间");
        host.tap("lly_house_try");
        host.tap("立即创建");
        // The second trial creation is refused, and the list keeps its one room.
        assertTrue(host.waitFor(() -> "体验卡已用完".equals(toast())));
        assertEquals(1, rows(host));
    }

    @Test
    public void myRoomOpensAsHostAndRenews() {
        AppHost host = myRooms("13900000001");
        host.tap("续费");
        assertTrue(host.waitFor(() -> host.find("立即续费") != null));
        host.tap("6个月");
        host.tap("立即续费");
        assertTrue(host.waitFor(() -> "续房成功".equals(toast())));
        host.tap("进入");
        assertTrue(host.waitForActivity(HouseSangActivity.class));
        // Entering from this page passes the extra "CHANNEL_HOST" with its own key as value, which
        // marks the entry as the host's.
        assertEquals("CHANNEL_HOST", host.current().getIntent().getStringExtra("CHANNEL_HOST"));
        assertTrue(host.waitFor(() -> host.find("小雅的音乐屋") != null));
    }

    @Test
    public void myRoomsArePagedByFourOnScroll() {
        AppHost host = myRooms("13900000001");
        // Four new rooms plus the existing one make five.
        for (int i = 1; i <= 4; i++) {
            host.tap("iv_house_my_add");
            assertTrue(host.waitFor(() -> host.find("立即创建") != null));
            host.type("et_house_create", "房间" + i);
            host.tap("立即创建");
            assertTrue(host.waitFor(() -> host.find("立即创建") == null));
        }
        // Leaving and reopening loads the list again from its first page, which holds four rooms.
        host.tap("iv_house_my_back");
        host.tap("lly_fragment_me_house");
        assertTrue(host.waitFor(() -> host.find("进入") != null));
        assertEquals(4, rows(host));
        // The first swipe loads the next page with the fifth room; the second finds none, toasts,
        // and the count stays 5.
        host.swipe("rcView", "up");
        assertTrue(host.waitFor(() -> rows(host) == 5));
        host.swipe("rcView", "up");
        assertTrue(host.waitFor(() -> "没有更多的房间 ....".equals(toast())));
        assertEquals(5, rows(host));
    }

    @Test
    public void collectedRoomOpensAndAGuestSeesItsSettingsReadOnly() {
        AppHost host = myRooms("13900000002");   // 阿杰 follows 小雅's room
        host.tap("收藏");
        assertTrue(host.waitFor(() -> host.find("60707") != null));   // room 101's show id
        // The enter button is found beside the show id, since that row identifies the room.
        tapBeside(host, "60707", R.id.tv_fragment_mine_into);
        assertTrue(host.waitForActivity(HouseSangActivity.class));
        assertTrue(host.waitFor(() -> host.find("小雅的音乐屋") != null));
        host.waitMs(1000);
        host.tap("iv_sang_star");
        assertTrue(host.waitForActivity(HouseInformActivity.class));
        assertTrue(host.waitFor(() -> host.find("小雅的音乐屋") != null));
        // A guest sees no save button, and the name row is disabled.
        assertTrue(host.find("保存") == null);
        assertFalse(host.find("rly_house_name").isEnabled());
    }

    @Test
    public void roomSettingsEditNameCoverCapacityAndRenewal() throws Exception {
        // Writes a 40x40 red PNG named cover.png to the public pictures folder, so the image
        // picker has a file to offer.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "cover.png"))) {
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppHost host = settings();
        host.tap("保存");
        // Saving with nothing changed is refused before any request.
        assertEquals("房间信息 没有变化 ....", toast());
        // The deadline is kept before renewing so that the change can be proven afterwards.
        String deadline = text(host, "tv_house_time_limited");
        host.tap("rly_house_time_limited");
        assertTrue(host.waitFor(() -> host.find("立即续费") != null));
        host.tap("立即续费");
        assertTrue(host.waitFor(() -> "续房成功".equals(toast())));
        assertFalse(deadline.equals(text(host, "tv_house_time_limited")));

        host.tap("rly_house_human_number");
        assertTrue(host.waitFor(() -> host.find("tv_human_okay") != null));
        assertEquals("30", text(host, "tv_human_price"));   // the preselected 30人 for 1小时
        // Picks the 100-person option, which the info page later shows as "0/100".
        host.tap("tv_human_hundred");
        host.tap("tv_human_okay");
        assertTrue(host.waitFor(() -> "房间扩充成功".equals(toast())));

        host.tap("rly_house_name");
        dialogText(host, "小雅的新家");
        host.tap("rly_house_head");
        assertTrue(host.waitFor(() -> host.find("cover.png") != null));
        // Picking the image returns to the info page, where the new name and cover wait to be
        // saved.
        host.tap("cover.png");
        assertTrue(host.waitForActivity(HouseInformActivity.class));
        host.tap("保存");
        // Saving returns to the room screen with the success toast.
        assertTrue(host.waitForActivity(HouseSangActivity.class));
        assertEquals("房间信息修改成功", toast());
        host.tap("iv_sang_star");
        assertTrue(host.waitFor(() -> host.find("小雅的新家") != null));
        assertTrue(host.find("0/100") != null);
    }

    @Test
    public void renamingARoomWithoutAnIntroductionKeepsItWithout() throws Exception {
        // Another device clears the introduction through the backend before the app loads the
        // settings.
        FriendsTest.phone("room/updateRoomInfo", "id=101&userId=10002&introduce=");   // cleared on her other phone
        AppHost host = settings();
        // An empty introduction is displayed with the placeholder text.
        assertEquals("暂无简介", text(host, "tv_house_signed"));
        host.tap("rly_house_name");
        dialogText(host, "小雅的新家");
        host.tap("保存");
        assertTrue(host.waitForActivity(HouseSangActivity.class));
        // After a rename, the backend still holds an empty introduction, so the placeholder was
        // not saved as text.
        assertTrue(FriendsTest.phone("room/getRoomInfo", "roomId=101").contains("\"introduce\":\"\""));
    }

    @Test
    public void chooseASceneDownloadsPreviewsAndReturnsItToTheRoom() {
        AppHost host = settings();
        // Deleting the file makes the app take the download path for scene 3.
        new File(API.PATH_SCENE, "scene_3.mp4").delete();   // not yet downloaded
        host.tap("rly_house_market");
        assertTrue(host.waitForActivity(HouseSceneActivity.class));
        assertTrue(host.waitFor(() -> host.find("霓虹都市") != null));
        host.tap("霓虹都市");
        // Tapping the scene name opens a preview dialog that holds a video view.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.video_view));
        ShadowDialog.getLatestDialog().onBackPressed();
        host.settle();
        tapBeside(host, "霓虹都市", R.id.tv_scene_download);
        assertTrue(host.waitFor(() -> "下载成功....".equals(toast())));
        tapBeside(host, "霓虹都市", R.id.tv_scene_download);
        assertTrue(host.waitForActivity(HouseInformActivity.class));
        host.tap("保存");
        assertTrue(host.waitForActivity(HouseSangActivity.class));
        // Private fields of the room activity are read by reflection: the scene id is 3, and the
        // file name ends in scene_3.mp4.
        assertEquals(3, (int) ReflectionHelpers.getField(host.current(), "sceneId"));
        assertTrue(((String) ReflectionHelpers.getField(host.current(), "sceneFileName")).endsWith("scene_3.mp4"));
    }

    @Test
    public void welcomeGreetingsAddUpdateDeleteAndSave() {
        AppHost host = settings();
        host.tap("rly_house_hello");
        assertTrue(host.waitForActivity(HelloActivity.class));
        // The list starts with 5 of at most 10 greetings.
        assertTrue(host.waitFor(() -> host.find("打招呼(5/10)") != null));
        host.tap("iv_hello_add");
        dialogText(host, "欢迎@光临小屋");
        assertTrue(host.waitFor(() -> host.find("打招呼(6/10)") != null));
        host.tap("iv_hello_add");
        dialogText(host, "@慢走");
        assertTrue(host.waitFor(() -> host.find("打招呼(7/10)") != null));
        ((RecyclerView) host.find("rc_view")).scrollToPosition(6);
        host.settle();
        // The multi-select box marks this greeting, and save then stores the selection.
        tapBeside(host, "欢迎@光临小屋", R.id.iv_hello_multi);
        host.tap("保存");
        assertTrue(host.waitFor(() -> "保存成功".equals(toast())));
        // The row's delete icon opens a menu that offers both edit and delete.
        tapBeside(host, "欢迎@光临小屋", R.id.iv_hello_delete);
        host.tap("修改打招呼内容");
        dialogText(host, "@你好呀");
        assertTrue(host.waitFor(() -> host.find("@你好呀") != null));
        tapBeside(host, "@慢走", R.id.iv_hello_delete);
        host.tap("删除打招呼内容");
        assertTrue(host.waitFor(() -> host.find("打招呼(6/10)") != null));
        assertTrue(host.find("@慢走") == null);
        host.tap("iv_hello_back");
        assertTrue(host.waitForActivity(HouseInformActivity.class));
        // Back on the info page, the greeting count reads 6/10.
        assertTrue(host.find("6/10") != null);
        host.tap("rly_house_hello");
        // Reopening loads the list again, which shows the edit and the count survived.
        assertTrue(host.waitFor(() -> host.find("@你好呀") != null && host.find("打招呼(6/10)") != null));
    }

    @Test
    public void aGreetingNeedsExactlyOneAt() {
        AppHost host = settings();
        host.tap("rly_house_hello");
        assertTrue(host.waitFor(() -> host.find("打招呼(5/10)") != null));
        host.tap("保存");
        // Saving with no greeting chosen is refused.
        assertEquals("没有保存的打招呼 ....", toast());
        host.tap("iv_hello_add");
        dialogText(host, " ");
        assertEquals("打招呼语句是空的....", toast());
        dialogText(host, "欢迎光临");
        assertEquals("打招呼必须包含一个@字符....", toast());
        dialogText(host, "欢迎@和@");
        assertEquals("打招呼只能包含一个@字符....", toast());
        // After these refusals, the count still shows 5.
        host.waitMs(300);
        assertTrue(host.find("打招呼(5/10)") != null);
    }
}
