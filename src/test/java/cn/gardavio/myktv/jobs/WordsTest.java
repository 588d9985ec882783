package cn.gardavio.myktv.jobs;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.netease.nim.uikit.P2PChatActivity;
import com.netease.nimlib.server.NimServer;

import org.junit.Test;

import cn.gardavio.myktv.AppHost;
import cn.gardavio.myktv.AppTest;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.HerHomeActivity;

import static cn.gardavio.myktv.jobs.FriendsTest.phone;
import static cn.gardavio.myktv.jobs.FriendsTest.seen;
import static cn.gardavio.myktv.jobs.FriendsTest.shows;
import static cn.gardavio.myktv.jobs.FriendsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WordsTest extends AppTest {

    /** The list row that shows the text. */
    private static View row(AppHost host, String text) {
        // Climbs up from the view that shows the text until its parent is the RecyclerView, so the
        // result is the item view whose scrollX a swipe changes; the text must be showing inside
        // such a list.
        View view = host.find(text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A finger drawn to the left across the row. */
    private static void swipeLeft(AppHost host, View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        // row.getTop() is measured in the list, so y is the row's middle line; x runs from 90% to
        // 10% of the list's width, e.g. 900 to 100 for a width of 1000.
        float y = row.getTop() + row.getHeight() / 2f, from = list.getWidth() * 0.9f, to = list.getWidth() * 0.1f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        // Ten moves 10 ms apart, each one tenth of the way: i = 5 puts the finger at 500 at t +
        // 50, and the UP at t + 110 lands exactly on 'to'.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, to, y, 0));
        // Gives the row time to settle open before the caller reads getScrollX.
        host.waitMs(500);
    }

    @Test
    public void messagesAndPrivateChat() {
        // Sent before login, so the badge must already count it when the app starts.
        NimServer.sendText("10003", "10002", "今晚一起唱歌吗");
        AppHost host = AppHost.loggedIn("13900000001");
        assertTrue(shows(host, "tv_main_words_badge", "1"));
        host.tap("消息");
        assertTrue(seen(host, "阿杰") && seen(host, "今晚一起唱歌吗"));
        assertTrue(seen(host, "iv_message_unread"));                   // the official messages' badge
        // Arrives while the tab is open, so the list and the badge must update without reloading.
        NimServer.sendText("10001", "10002", "你好");
        assertTrue(seen(host, "超级管理员") && shows(host, "tv_main_words_badge", "2"));
        host.tap("阿杰");
        assertTrue(host.waitForActivity(P2PChatActivity.class));
        assertTrue(seen(host, "阿杰: 今晚一起唱歌吗"));
        host.back();
        // Reading the chat marks it read, leaving only the second conversation unread.
        assertTrue(shows(host, "tv_main_words_badge", "1"));
        // The avatar inside the row opens the sender's home page, not the chat.
        row(host, "阿杰").findViewById(R.id.iv_message_head).performClick();
        assertTrue(host.waitForActivity(HerHomeActivity.class));
        assertTrue(shows(host, "tv_her_name", "阿杰"));
        host.back();
        View admin = row(host, "超级管理员");
        swipeLeft(host, admin);
        // A positive scrollX means the row slid left to show its delete button.
        assertTrue(admin.getScrollX() > 0);
        admin.findViewById(R.id.tv_delete).performClick();
        assertTrue(host.waitFor(() -> host.find("超级管理员") == null));
        assertEquals(1, ((RecyclerView) host.find("rcy_view")).getAdapter().getItemCount());
        assertTrue(NimServer.openConversation("10002", "10001").isEmpty());   // its history cleared too
    }

    @Test
    public void aRowScrolledOutOfTheListComesBackClosed() {
        // Sixteen senders, 20001 to 20016 ("" + (20000 + 1) gives "20001"), make more rows than
        // fit on screen, so scrolling reuses row views.
        for (int i = 1; i <= 16; i++) {
            NimServer.registerAccount("" + (20000 + i), "token", "歌友" + i, "");
            NimServer.sendText("" + (20000 + i), "10002", "你好" + i);
        }
        AppHost host = AppHost.loggedIn("13900000001");
        host.tap("消息");
        assertTrue(seen(host, "rcy_view") && host.waitFor(() -> ((RecyclerView) host.find("rcy_view")).getAdapter().getItemCount() == 16));
        RecyclerView list = (RecyclerView) host.find("rcy_view");
        swipeLeft(host, list.getChildAt(0));
        assertTrue(list.getChildAt(0).getScrollX() > 0);
        // After each step of one row's height, every attached row must be closed, including any
        // view that held the opened first row.
        for (int i = 0; i < 8; i++) {   // row by row, so that its view is used again further down
            list.scrollBy(0, list.getChildAt(0).getHeight());
            host.waitMs(100);
            for (int j = 0; j < list.getChildCount(); j++) {
                assertEquals(0, list.getChildAt(j).getScrollX());
            }
        }
    }

    @Test
    public void officialMessages() throws Exception {
        phone("manage/banRoom", "roomId=101&managerId=10001&type=0");   // two more notices for 小雅
        phone("manage/banRoom", "roomId=101&managerId=10001&type=1");
        AppHost host = AppHost.loggedIn("13900000001");
        host.tap("消息");
        assertTrue(seen(host, "iv_message_unread"));
        host.tap("rly_official");
        assertTrue(seen(host, "欢迎来到K歌之王"));
        RecyclerView list = (RecyclerView) host.find("rc_view");
        // The welcome notice plus the two ban notices.
        assertEquals(3, list.getAdapter().getItemCount());
        host.tap("tv_words_official_delete");
        assertTrue(host.waitFor(() -> list.getAdapter().getItemCount() == 2));
        host.tap("tv_words_official_ignore");                             // all, with id 0
        assertTrue(host.waitFor(() -> list.getAdapter().getItemCount() == 0));
        host.back();
        // Once no notice is left, the unread mark on the official entry goes away.
        assertTrue(host.waitFor(() -> host.find("iv_message_unread") == null));
        host.tap("rly_official");
        // With the list empty, tapping the entry gives only a toast.
        assertTrue(toast(host, "暂时没有系统消息"));
    }
}
