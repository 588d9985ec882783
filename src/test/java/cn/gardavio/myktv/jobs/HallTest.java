/*
 * Covers the hall and followed-rooms tabs, user and room search with its history, daily sign-in,
 * rankings, the downloaded-songs list, and sharing a banner's web page. `phone` acts as another
 * user against the backend and requires a successful reply, and `elevenMoreRooms` brings the live
 * rooms to 13 so batches and paged lists fill more than one page. The view helpers read
 * RecyclerViews by id (`list`, `rows`, `item`), flatten text for matching (`texts`), enter and
 * leave rooms, synthesize drags, force frames so animations finish, and turn the CycleViewPager
 * banners to a chosen slide.
 */
package cn.gardavio.myktv.jobs;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.Scanner;

import cn.gardavio.myktv.AppHost;
import cn.gardavio.myktv.AppTest;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.BuyFirstActivity;
import cn.gardavio.myktv.activity.HerHomeActivity;
import cn.gardavio.myktv.activity.HouseCollectedActivity;
import cn.gardavio.myktv.activity.HouseCommendActivity;
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.activity.RankingListActivity;
import cn.gardavio.myktv.activity.SearchSingActivity;
import cn.gardavio.myktv.activity.SearchUserRoomActivity;
import cn.gardavio.myktv.activity.SignInActivity;
import cn.gardavio.myktv.activity.SongListActivity;
import cn.gardavio.myktv.activity.WebViewActivity;
import cn.gardavio.myktv.base.BaseActivity;
import cn.gardavio.myktv.fragment.RankWeekFragment;
import cn.gardavio.myktv.mvp.api.API;
import cn.gardavio.myktv.utils.PreferencesUtils;
import cn.gardavio.myktv.widget.CycleViewPager;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hall, followed rooms, search, sign-in, rankings, downloaded songs, web page and share. */
public class HallTest extends AppTest {

    /** What another phone does: a form POST to the backend, which must accept it. */
    private static void phone(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://ktv.example/kenan/" + path).openConnection();
        c.setDoOutput(true);
        // The form is sent as URL-encoded form data so the backend reads its fields.
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes("UTF-8"));
        String reply = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // The reply is also the failure message, so a refusal shows what the backend said.
        assertTrue(reply, reply.contains("\"result\":1"));
    }

    /** 阿杰 (3000 K币, one trial card) opens 11 more rooms, 103-113: 13 live rooms in all. */
    private static void elevenMoreRooms() throws Exception {
        // i runs 3 to 13: eleven rooms. The first ten pay 300 each (10 × 300 = 3000, the whole
        // balance) and the last uses type 3.
        for (int i = 3; i <= 13; i++) {
            String name = URLEncoder.encode("杰房" + i, "UTF-8");
            phone("room/createRoom", "userId=10003&location=x&name=" + name + (i < 13 ? "&type=1&id=1&price=300&month=1" : "&type=3"));
        }
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static RecyclerView list(AppHost host, String id) {
        return (RecyclerView) host.find(id);
    }

    private static int rows(AppHost host, String id) {
        // Counts adapter items, not laid-out children, so rows scrolled off screen still count.
        return list(host, id).getAdapter().getItemCount();
    }

    private static void item(AppHost host, String id, int position) {
        // A view holder exists only once the row at that position is laid out, so this waits until
        // it can be clicked.
        assertTrue(host.waitFor(() -> list(host, id) != null && list(host, id).findViewHolderForAdapterPosition(position) != null));
        list(host, id).findViewHolderForAdapterPosition(position).itemView.performClick();
        host.settle();
    }

    private static String texts(View view) {
        // Each TextView's text ends with "|", so "杰房7|" matches that name exactly and not a longer
        // one; other leaf views add nothing, e.g. two text rows "a" and "b" give "a|b|".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    private static void openRoom(AppHost host, String list, int position, int channelId) {
        item(host, list, position);
        assertTrue(host.waitForActivity(HouseSangActivity.class));
        // -1 is the default when the extra is missing, so a room opened without a channel id fails
        // here.
        assertEquals(channelId, host.current().getIntent().getIntExtra("CHANNEL_ID", -1));
        host.waitMs(1500);
    }

    /** Back (the first closes the room's welcome dialog, if shown) until the room is left. */
    private static void leaveRoom(AppHost host) {
        // At most three backs, stopping as soon as another screen is in front, so a back never
        // runs past the room.
        for (int i = 0; i < 3 && host.current() instanceof HouseSangActivity; i++) {
            host.back();
            host.waitMs(500);
        }
    }

    private static void drag(View view, boolean down) {
        // Down drags from 10 px below the top to 10 px above the bottom (pull to refresh); up does
        // the reverse (load more). On an 800 px view that is 10 to 790, 39 px per step.
        float x = view.getWidth() / 2f, from = down ? 10 : view.getHeight() - 10, to = down ? view.getHeight() - 10 : 10;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        // Twenty moves 20 ms apart, then the release at 420 ms, so the gesture reads as a steady
        // drag rather than a jump.
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 20, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, x, to, 0));
    }

    /**
     * Draws the screen as frames go by: Robolectric draws none, and a view animation's end (which starts
     * SwipeRefreshLayout's refresh) is only seen by the view while it is drawn.
     */
    private static void frames(AppHost host) {
        View decor = host.current().getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 10; i++) {
            // The drawing time is set to the current clock before each draw so running animations
            // advance; ten frames 50 ms apart cover about half a second.
            ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            decor.draw(new Canvas(frame));
            host.waitMs(50);
        }
    }

    private static View kSongButton(AppHost host) {
        return host.find("rg_k_song").findViewById(R.id.rbt_k_song);
    }

    /** Turns a banner (a CycleViewPager holding a ViewPager) to slide {@code slide} and taps it, its own steps held till then. */
    static void tapBanner(AppHost host, String id, int slide, int slides) {
        CycleViewPager banner = (CycleViewPager) host.find(id);
        ViewPager pager = bannerPager(host, id);
        int current = pager.getCurrentItem();
        // Keeps the current round of the looping pager and moves to the chosen slide in it:
        // current 302 with 3 slides and slide 1 gives 302 − 2 + 1 = 301.
        pager.setCurrentItem(current - current % slides + slide, false);
        banner.getAutoPlayRunnable().stop();   // after the turn, which restarts the countdown
        host.waitMs(200);
        // The pager keeps neighbouring pages as children too; only the one whose left edge sits at
        // the current item's offset is the page on screen.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) ((ViewGroup) page).getChildAt(0).performClick();
        }
        // Auto-play is restarted so the banner goes on turning as it did before the tap.
        banner.getAutoPlayRunnable().start();
        host.settle();
    }

    /** The ViewPager inside a banner. */
    private static ViewPager bannerPager(AppHost host, String id) {
        ViewGroup holder = (ViewGroup) ((CycleViewPager) host.find(id)).getChildAt(0);
        ViewPager pager = null;
        // Returns the last ViewPager child of the holder, or null when the holder has none.
        for (int i = 0; i < holder.getChildCount(); i++) if (holder.getChildAt(i) instanceof ViewPager) pager = (ViewPager) holder.getChildAt(i);
        return pager;
    }

    private static AppHost attentionTab(String phone) {
        AppHost host = AppHost.loggedIn(phone);
        host.tap("rbt_attention");
        host.waitMs(1500);
        return host;
    }

    @Test
    public void hallShowsBannersRoomsInBatchesAndRefreshes() throws Exception {
        elevenMoreRooms();
        AppHost host = AppHost.loggedIn("13900000001");
        host.waitMs(1000);
        // With 13 live rooms the list shows 6 per batch: 6, 6 and then 1, and a fourth tap wraps
        // back to the first batch.
        assertEquals(6, rows(host, "rcv_recommend_house"));
        assertTrue(texts(list(host, "rcv_recommend_house")).contains("小雅的音乐屋"));
        assertEquals(1, rows(host, "rcv_hot_house"));
        assertEquals(View.VISIBLE, kSongButton(host).getVisibility());
        host.tap("换一批");
        host.waitMs(500);
        assertTrue(texts(list(host, "rcv_recommend_house")).contains("杰房7|"));
        assertFalse(texts(list(host, "rcv_recommend_house")).contains("小雅的音乐屋"));
        host.tap("换一批");
        host.waitMs(500);
        assertEquals(1, rows(host, "rcv_recommend_house"));
        host.tap("换一批");
        host.waitMs(500);
        assertTrue(texts(list(host, "rcv_recommend_house")).contains("小雅的音乐屋"));

        tapBanner(host, "img_song_pic", 1, 3);
        assertTrue(host.waitForActivity(BuyFirstActivity.class));
        host.waitMs(1000);
        host.back();
        tapBanner(host, "img_hot_activity", 0, 2);
        assertTrue(host.waitForActivity(WebViewActivity.class));
        assertEquals("VIP特权", ((TextView) host.find("tv_webview_title")).getText().toString());
        host.back();
        // The two-slide banner, one slide on: the page that a swipe on can reach shows a slide, not a blank.
        ViewPager middle = bannerPager(host, "img_hot_activity");
        middle.setCurrentItem(middle.getCurrentItem() + 1, false);
        host.waitMs(200);
        // Counts as passing when the pager can't scroll right; otherwise a page laid out at the
        // next item's offset must exist.
        boolean nextShown = !middle.canScrollHorizontally(1);
        for (int i = 0; i < middle.getChildCount(); i++) nextShown |= middle.getChildAt(i).getLeft() == (middle.getCurrentItem() + 1) * middle.getWidth();
        assertTrue(nextShown);

        openRoom(host, "rcv_hot_house", 0, 101);
        leaveRoom(host);

        // The rename happens only on the backend, so the list keeps the old name until a refresh
        // fetches it again.
        phone("room/updateRoomInfo", "id=102&userId=10003&name=" + URLEncoder.encode("阿杰的新歌房", "UTF-8"));
        assertFalse(texts(list(host, "rcv_recommend_house")).contains("阿杰的新歌房"));
        View pull = list(host, "rcv_recommend_house");
        while (!(pull instanceof SwipeRefreshLayout)) pull = (View) pull.getParent();
        drag(pull, true);
        frames(host);
        assertTrue(host.waitFor(() -> texts(list(host, "rcv_recommend_house")).contains("阿杰的新歌房")));
    }

    @Test
    public void kSongButtonHiddenUnlessTheBackendSaysOne() {
        // Set before login, so the hall reads the value while loading.
        Backend.setAllButton("0");
        AppHost host = AppHost.loggedIn("13900000001");
        host.waitMs(500);
        assertEquals(View.GONE, kSongButton(host).getVisibility());
    }

    @Test
    public void followAPickThenUnfollowItInItsRoom() {
        AppHost host = attentionTab("13900000001");
        // No followed rooms yet: the empty view shows, the followed list is absent, and one room
        // is offered as a pick.
        assertEquals(View.VISIBLE, host.find("lly_attention_empty").getVisibility());
        assertNull(host.find("rcv_attention_top"));
        assertEquals(1, rows(host, "rcv_attention_ability"));
        assertTrue(host.find("全部关注1个") != null);
        host.tap("tv_attention_more");
        assertTrue(host.waitForActivity(HouseCollectedActivity.class));
        host.waitMs(500);
        assertEquals("还没有房间啊....", toast());
        host.back();

        host.tap("+关注");
        host.waitMs(500);
        assertEquals("房间关注成功", toast());
        // Following the pick moves it: one followed room, none left among the picks.
        assertEquals(1, rows(host, "rcv_attention_top"));
        assertEquals(0, rows(host, "rcv_attention_ability"));
        assertTrue(host.find("全部关注0个") != null);

        openRoom(host, "rcv_attention_top", 0, 102);
        host.tap("iv_sang_love");
        host.waitMs(500);
        leaveRoom(host);
        // The unfollow made inside the room takes it off the tab, which goes back to its empty
        // view.
        assertNull(host.find("rcv_attention_top"));
        assertEquals(View.VISIBLE, host.find("lly_attention_empty").getVisibility());
    }

    @Test
    public void aPickFollowedInsideItsRoomMovesToTheFollowedRooms() {
        AppHost host = attentionTab("13900000001");
        openRoom(host, "rcv_attention_ability", 0, 102);
        host.tap("iv_sang_love");
        host.waitMs(500);
        leaveRoom(host);
        assertEquals(1, rows(host, "rcv_attention_top"));
        assertEquals(0, rows(host, "rcv_attention_ability"));
    }

    @Test
    public void followAllPicksAtOnce() {
        AppHost host = attentionTab("13900000001");
        host.tap("全部关注1个");
        host.waitMs(1000);
        assertEquals("全部房间关注成功", toast());
        assertFalse(host.find("全部已关注").isEnabled());
        assertEquals("已关注", ((TextView) host.find("tv_house_attention_keep")).getText().toString());
        assertEquals(1, rows(host, "rcv_attention_top"));
    }

    @Test
    public void followAllPicksWhileSixRoomsAreFollowedEndsTheLoading() throws Exception {
        elevenMoreRooms();
        // Six rooms are followed beforehand; following all picks from there must still close the
        // loading dialog.
        phone("room/batchAttention", "userId=10002&roomIds=101,103,104,105,106,107");
        AppHost host = attentionTab("13900000001");
        assertEquals(6, rows(host, "rcv_attention_top"));
        host.tap("tv_attention_ability_all");
        host.waitMs(1000);
        assertEquals("全部房间关注成功", toast());
        assertFalse(((BaseActivity) host.current()).getLoadingDialog().isShowing());
    }

    @Test
    public void allFollowedRoomsPagedAndALeftRoomDropsOut() throws Exception {
        elevenMoreRooms();
        phone("room/batchAttention", "userId=10002&roomIds=101,102,103,104,105,106,107,108,109,110,111,112,113");
        AppHost host = attentionTab("13900000001");
        assertEquals(6, rows(host, "rcv_attention_top"));
        host.tap("tv_attention_more");
        assertTrue(host.waitForActivity(HouseCollectedActivity.class));
        host.waitMs(500);
        // 13 followed rooms come in pages of 12; dragging up at the end loads the 13th.
        assertEquals(12, rows(host, "rc_view"));
        drag(list(host, "rc_view"), false);
        host.waitMs(1500);
        assertEquals(13, rows(host, "rc_view"));
        // Scrolls to the top so position 1 is laid out for `item`.
        list(host, "rc_view").scrollToPosition(0);
        host.waitMs(300);
        openRoom(host, "rc_view", 1, 102);
        host.tap("iv_sang_love");
        host.waitMs(500);
        leaveRoom(host);
        // Unfollowing room 102 inside it drops the list to 12, and the tab's six-room preview to 5
        // without that room.
        assertEquals(12, rows(host, "rc_view"));
        assertFalse(texts(list(host, "rc_view")).contains("阿杰K歌房"));
        host.back();
        assertEquals(5, rows(host, "rcv_attention_top"));
        assertFalse(texts(list(host, "rcv_attention_top")).contains("阿杰K歌房"));
    }

    @Test
    public void findRoomsPagedAndTheFollowedOneReturned() throws Exception {
        elevenMoreRooms();
        AppHost host = attentionTab("13900000001");
        host.tap("去找房间");
        assertTrue(host.waitForActivity(HouseCommendActivity.class));
        host.waitMs(500);
        assertEquals(12, rows(host, "rc_view"));
        openRoom(host, "rc_view", 1, 102);
        host.tap("iv_sang_love");
        host.waitMs(500);
        leaveRoom(host);
        drag(list(host, "rc_view"), false);
        host.waitMs(1500);
        assertEquals(13, rows(host, "rc_view"));
        drag(list(host, "rc_view"), false);
        host.waitMs(1500);
        // Everything has loaded after the second drag, so a third page gives the no-more-rooms
        // toast.
        assertEquals("没有更多的K房....", toast());
        host.back();
        // The room followed from this screen shows on the tab, which no longer shows its empty
        // view.
        assertEquals(1, rows(host, "rcv_attention_top"));
        assertTrue(texts(list(host, "rcv_attention_top")).contains("阿杰K歌房"));
        assertNull(host.find("lly_attention_empty"));
    }

    @Test
    public void searchUsersAndRoomsAndKeepTheHistory() {
        AppHost host = AppHost.loggedIn("13900000001");
        host.tap("iv_search");
        assertTrue(host.waitForActivity(SearchUserRoomActivity.class));
        host.type("et_user_room", "小雅");
        host.tap("iv_search");
        host.waitMs(500);
        assertTrue(host.find("用户(1)") != null && host.find("房间(1)") != null);
        item(host, "rc_view", 0);
        assertTrue(host.waitForActivity(HerHomeActivity.class));
        assertEquals(10002, host.current().getIntent().getIntExtra("VIEWED_USER_ID", -1));
        host.back();
        host.tap("房间(1)");
        assertTrue(texts(list(host, "rc_view")).contains("小雅的音乐屋"));
        openRoom(host, "rc_view", 0, 101);
        leaveRoom(host);
        host.tap("iv_cancel");

        host.tap("iv_search");
        host.waitMs(1000);
        // The earlier query is kept as history and shown as its one chip.
        assertEquals("小雅|", texts(host.find("fly_search")));
        host.tap("iv_delete");
        assertEquals("", texts(host.find("fly_search")));
        host.tap("iv_cancel");
        host.tap("iv_search");
        host.waitMs(1000);
        // After deleting, reopening search shows no history container at all.
        assertNull(host.find("fly_search"));
    }

    @Test
    public void emptyOrUnknownSearch() {
        AppHost host = AppHost.loggedIn("13900000001");
        host.tap("iv_search");
        host.type("et_user_room", "  ");
        host.tap("iv_search");
        // A blank query is refused with a prompt before any search is made.
        assertEquals("请输入需要搜索的昵称/ID号", toast());
        host.type("et_user_room", "没有这个人");
        host.tap("iv_search");
        host.waitMs(500);
        assertEquals("没有找到相关房间或用户", toast());
        assertTrue(host.find("用户(0)") != null);
    }

    @Test
    public void signInEarnsTheStreakRewardAndOnlyOnceADay() {
        AppHost host = AppHost.loggedIn("13900000002");
        host.tap("iv_sign_in");
        assertTrue(host.waitForActivity(SignInActivity.class));
        assertTrue(host.waitFor(() -> host.find("tv_gift_number") != null));
        // The reward count follows the day of the month: 1 + day % 3, so on the 14th it reads
        // "×3".
        assertEquals("×" + (1 + LocalDate.now().getDayOfMonth() % 3), ((TextView) host.find("tv_gift_number")).getText().toString());
        assertTrue(host.waitFor(() -> host.find("连续签到：3天") != null));
        host.tap("领取");
        assertTrue(host.waitFor(() -> host.find("tv_gift_number") != null));
        assertEquals("×1", ((TextView) host.find("tv_gift_number")).getText().toString());
        assertTrue(host.waitFor(() -> host.find("已领取") != null));
        host.back();

        host.tap("iv_sign_in");
        assertTrue(host.waitFor(() -> host.find("连续签到：3天") != null));
        // Opening sign-in again the same day only toasts and shows the reward still claimed.
        assertEquals("今天已签到", toast());
        assertTrue(host.find("已领取") != null);
    }

    @Test
    public void rankingsOfEachCategoryByDayAndWeek() {
        AppHost host = AppHost.loggedIn("13900000001");
        host.tap("iv_ranking");
        assertTrue(host.waitForActivity(RankingListActivity.class));
        assertTrue(host.waitFor(() -> host.find("热房值 520") != null && host.find("小雅的音乐屋") != null));
        // Each row gives a category tab, then a name and score that tab must show.
        String[][] expect = {{"富豪", "阿杰", "富豪值 520"}, {"明星", "小雅", "明星值 520"}, {"人气", "小雅", "人气值 1"}};
        for (String[] e : expect) {
            host.tap(e[0]);
            assertTrue(e[0], host.waitFor(() -> host.find(e[1]) != null && host.find(e[2]) != null));
        }
        host.tap("周榜");
        // The week page's view is looked up once and reused by the later waits and clicks.
        View weekView = weekRanking(host);
        assertTrue(host.waitFor(() -> texts(weekView).contains("小雅|人气值 1|")));
        weekView.findViewById(R.id.tv_star_find_her).performClick();
        host.settle();
        assertTrue(host.waitForActivity(HerHomeActivity.class));
        // The home page opened from the week list is for user 10002.
        assertEquals(10002, host.current().getIntent().getIntExtra("VIEWED_USER_ID", -1));
        host.back();
        host.tap("热门");
        assertTrue(host.waitFor(() -> texts(weekView).contains("小雅的音乐屋|热房值 520|")));
        ((RecyclerView) weekView.findViewById(R.id.rc_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle();
        assertTrue(host.waitForActivity(HouseSangActivity.class));
        assertEquals(101, host.current().getIntent().getIntExtra("CHANNEL_ID", -1));
    }

    private static View weekRanking(AppHost host) {
        // Returns null when no RankWeekFragment is among the activity's fragments.
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof RankWeekFragment) return f.getView();
        }
        return null;
    }

    @Test
    public void aCategoryChosenAfterASwipeToTheWeekShowsThere() {
        AppHost host = AppHost.loggedIn("13900000001");
        host.tap("iv_ranking");
        assertTrue(host.waitForActivity(RankingListActivity.class));
        assertTrue(host.waitFor(() -> host.find("热房值 520") != null));
        // The week page is reached by a swipe before the category is picked, and must still show
        // that category.
        host.swipe("viewpager", true);
        host.tap("人气");
        View weekView = weekRanking(host);
        assertTrue(host.waitFor(() -> texts(weekView).contains("小雅|人气值 1|")));
    }

    @Test
    public void downloadedSongsAreListedWhileTheirFilesExist() {
        AppHost host = AppHost.loggedIn("13900000001");
        kSongButton(host).performClick();
        assertTrue(host.waitForActivity(SongListActivity.class));
        // No song has been downloaded yet, so the list shows its empty view.
        assertEquals(View.VISIBLE, host.find("lly_song_list_none").getVisibility());
        host.back();

        openRoom(host, "rcv_hot_house", 0, 101);
        host.tap("去点歌");
        assertTrue(host.waitForActivity(SearchSingActivity.class));
        host.waitMs(500);
        host.tap("来一首");
        // Picking a song downloads it to this file, and the test waits until the file exists.
        File song = new File(API.PATH_MUSIC, "song_3001.mp3");
        assertTrue(host.waitFor(song::exists));
        host.waitMs(1000);
        host.back();
        leaveRoom(host);
        kSongButton(host).performClick();
        assertTrue(host.waitForActivity(SongListActivity.class));
        assertTrue(host.find("晚风里的歌") != null);
        host.back();

        // With the file deleted, the list is empty again: it lists songs only while their files
        // exist.
        assertTrue(song.delete());
        kSongButton(host).performClick();
        assertTrue(host.waitForActivity(SongListActivity.class));
        assertEquals(View.VISIBLE, host.find("lly_song_list_none").getVisibility());
    }

    @Test
    public void bannerPageSharedOnceWeChatIsThere() throws Exception {
        AppHost host = AppHost.loggedIn("13900000001");
        host.waitMs(500);
        tapBanner(host, "img_song_pic", 2, 3);
        assertTrue(host.waitForActivity(WebViewActivity.class));
        assertEquals("K歌大赛", ((TextView) host.find("tv_webview_title")).getText().toString());
        String url = shadowOf((WebView) host.find("web_view")).getLastLoadedUrl();
        // The last URL the WebView loaded is fetched directly to check the page's content.
        assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("本周K歌大赛火热报名中"));

        host.tap("iv_webview_share");
        host.tap("微信");
        assertEquals("您还没有安装 微信 呢 ....", toast());
        // The share was refused while the app was missing, so the share-task counter is still 0.
        assertEquals(0, PreferencesUtils.getInt(RuntimeEnvironment.getApplication(), "TASK_SHARE", 0));
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package of that name in Robolectric's package manager makes the app find
        // the share target installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        host.tap("微信");
        assertTrue(host.waitFor(() -> PreferencesUtils.getInt(RuntimeEnvironment.getApplication(), "TASK_SHARE", 0) == 1));
        assertEquals("分享成功....", toast());
    }
}
