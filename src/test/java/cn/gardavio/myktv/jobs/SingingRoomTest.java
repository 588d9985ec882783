/*
 * UI tests of the singing room: entering and leaving, queueing and singing, sound controls, chat
 * and horns, members and user cards, follows, management by hosts and managers, being moved, muted
 * or kicked, mic-link calls, daily tasks and sharing. Each test sets the host field, mostly
 * through enter, then checks three sides. The screen is read through see, shown and the toast
 * helpers, and the voice engine through private fields of the RtcEngine singleton (agora). The
 * chat room server is read through NimServer, and the backend through plain GETs (http). Other
 * devices are played by NimServer calls and by host.notify custom notifications whose JSON carries
 * a numeric type. scrollToEnd and tapInRow work on the latest dialog, so that dialog must be the
 * list just opened.
 */
package cn.gardavio.myktv.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.server.NimServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import cn.gardavio.myktv.AppHost;
import cn.gardavio.myktv.AppTest;
import cn.gardavio.myktv.MainActivity;
import cn.gardavio.myktv.R;
import cn.gardavio.myktv.activity.HouseSangActivity;
import cn.gardavio.myktv.activity.SearchSingActivity;
import cn.gardavio.myktv.mvp.api.API;
import cn.gardavio.myktv.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The singing room: xia = 小雅 10002 (room 101), jie = 阿杰 10003 (room 102), another phone. */
public class SingingRoomTest extends AppTest {
    private static final String XIA_ROOM = "1000101", JIE_ROOM = "1000102";
    /**
     * Each test sets this field before any helper uses it.
     */
    private AppHost host;

    /** Logs in, taps the room in the hall and waits until the room is entered. */
    private void enter(String phone, String room) {
        // Waits for the room name in the hall before tapping, then for the welcome line that ends
        // in "的到来".
        host = AppHost.loggedIn(phone);
        assertTrue(host.waitFor(() -> host.find(room) != null));
        host.tap(room);
        see("的到来");
    }

    private void see(String text) {
        // On failure, the message includes the whole screen; the check is a substring match on all
        // visible texts.
        assertTrue(text + " not in\n" + host.screen(), host.waitFor(() -> host.texts().contains(text)));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void toasted(String text) {
        assertTrue(text + " not toasted", host.waitFor(() -> text.equals(toast())));
    }

    /** The count of the queue (the singer and those waiting). */
    private void waiting(String count) {
        assertTrue(host.waitFor(() -> count.equals(shown("tv_sang_fans_waiting"))));
    }

    /** A field of the Agora stand-in's engine (what the voice engine was told), null when there is none. */
    private static Object agora(String field) throws Exception {
        // The static sInstance field is read with a null target; with no engine created, agora
        // returns null for every field.
        Object engine = field(io.agora.rtc.RtcEngine.class, null, "sInstance");
        return engine == null ? null : field(engine.getClass(), engine, field);
    }

    private static Object field(Class<?> type, Object of, String name) throws Exception {
        // getDeclaredField sees only fields declared on that exact class, which is why agora
        // passes the engine's runtime class.
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }

    /** The accounts online in a chat room, as the NIM server sees them. */
    private List<String> online(String room) {
        List<String> accounts = new ArrayList<>();
        // Fetches guest members 0 to 150 and collects their accounts in the callback; settle runs
        // the callback before the list is returned.
        NimServer.fetchRoomMembers(room, MemberQueryType.GUEST, 0, 150).setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
            @Override
            public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                for (ChatRoomMember m : result) accounts.add(m.getAccount());
            }
        });
        host.settle();
        return accounts;
    }

    /** Another phone's account enters the chat room with its member info (role 0 host, 2 audience). */
    private void joins(String room, int id, String name, int role) {
        Map<String, Object> ext = new HashMap<>();
        for (String k : new String[]{"gender", "level", "vipLevel"}) ext.put(k, 1);
        ext.put("id", id);
        ext.put("role", role);
        ext.put("name", name);
        ext.put("picture", "");
        ext.put("style", name + "的签名");
        NimServer.joinRoom(room, "" + id, name, "", ext);
        // Gives the join time to reach the app before the test checks the screen.
        host.waitMs(300);
    }

    private void jieJoins(String room) {
        // Role 0 in account 10003's own room and 2 in any other room.
        joins(room, 10003, "阿杰", room.equals(JIE_ROOM) ? 0 : 2);
    }

    /** A finger scrolls the list of the latest dialog to its end. */
    private View scrollToEnd() {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rc_view);
        // Scrolling to the last item makes rows at the end of the list exist as views; the list is
        // returned so callers can search it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.waitMs(100);
        return list;
    }

    /** The message button, then the keyboard: the input popup shows. */
    private void openInput() {
        // The input popup appears when the keyboard shows, so it is hidden first and shown after
        // the tap.
        host.keyboard(false);
        host.tap("iv_sang_message");
        host.keyboard(true);
    }

    private String shown(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** What another phone reads from (or asks of) the backend: GET, no session. */
    private static String http(String pathAndQuery) {
        try (Scanner s = new Scanner(new URL("http://ktv.example/kenan/" + pathAndQuery).openStream(), "UTF-8").useDelimiter("\\A")) {
            // An empty body gives an empty string; the IOException is wrapped unchecked so the
            // method can be called inside waitFor lambdas.
            return s.hasNext() ? s.next() : "";
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** In the song list: the first row's button downloads the accompaniment, then queues it (back in the room). */
    private void pickFirstSong() {
        host.tap("来一首");
        assertTrue(host.waitFor(() -> host.find("排麦") != null));
        host.tap("排麦");
        assertTrue(host.waitForActivity(HouseSangActivity.class));
    }

    // ---- 1. enter and leave

    @Test
    public void entersARoomAndLeavesIt() throws Exception {
        enter("13900000001", "阿杰K歌房");
        see("ID:60714");
        see("去点歌");
        // The voice channel is the room number, and role 2 is audience.
        assertEquals("102", agora("mChannel"));
        assertEquals(2, agora("mClientRole"));
        assertTrue(online(JIE_ROOM).contains("10002"));
        jieJoins(JIE_ROOM);
        // The regex uses (?s) so that . crosses newlines, and [^}]* keeps the count inside the
        // same room object, so it matches only when room 102 reports 2 online users.
        assertTrue(host.waitFor(() -> http("room/hallCommendRoom?curPage=1&pageSize=10").matches("(?s).*\"id\":102,[^}]*\"onlineUserCount\":2.*")));

        host.back();
        host.tap("iv_sang_away");
        assertTrue(host.waitForActivity(MainActivity.class));
        assertFalse(online(JIE_ROOM).contains("10002"));
        // After leaving, the engine holds no channel.
        assertNull(agora("mChannel"));
    }

    // ---- 2. queue up and pick a song

    @Test
    public void picksASongAndQueuesUp() {
        enter("13900000001", "阿杰K歌房");
        host.tap("去点歌");
        assertTrue(host.waitForActivity(SearchSingActivity.class));
        see("晚风里的歌");
        host.type("et_sing", "追光");
        host.tap("iv_search");
        // Waits until the default list is replaced by the search results.
        assertTrue(host.waitFor(() -> !host.texts().contains("晚风里的歌")));
        see("陈北");
        pickFirstSong();
        see("小雅:我为大家带来一首《追光的人》，希望大家能够喜欢。");
        waiting("1");
        // Queueing downloaded the accompaniment into the music folder under the song's id.
        assertTrue(new File(API.PATH_MUSIC, "song_3002.mp3").isFile());
        host.tap("iv_sang_add");
        host.tap("已唱");
        see("追光的人");
    }

    @Test
    public void withoutTheSongSwitchTheUserIsQueuedAtOnceAndAnEmptySearchIsRefused() {
        enter("13900000001", "阿杰K歌房");
        host.tap("去点歌");
        host.tap("iv_search");
        // An empty search is refused with a toast.
        assertEquals("请输入歌手/歌曲", toast());
        host.tap("取消");
        // With this preference set to "0", the add button queues the user at once instead of
        // opening the song list.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "GET_ALL_BUTTON", "0");
        host.tap("iv_sang_add");
        host.waitMs(500);
        assertEquals(HouseSangActivity.class, host.current().getClass());
        waiting("1");
    }

    // ---- 3. sing on the mic

    @Test
    public void singsOnTheMicAndHandsOverToTheNextSinger() throws Exception {
        enter("13900000001", "小雅的音乐屋");
        jieJoins(XIA_ROOM);
        host.tap("去点歌");
        pickFirstSong();
        // As first in the queue, this user becomes role 1 and the accompaniment file is mixed in.
        assertEquals(1, agora("mClientRole"));
        assertTrue(String.valueOf(agora("mMixingFile")).endsWith("myMusic/song_3001.mp3"));
        View lyrics = host.find("lrc_view");
        // The lyric view exposes its current line as content description, so two successive lines
        // show that playback advances.
        assertTrue(host.waitFor(() -> "晚风轻轻吹过小巷".equals(String.valueOf(lyrics.getContentDescription()))));
        assertTrue(host.waitFor(() -> "路灯把影子拉长".equals(String.valueOf(lyrics.getContentDescription()))));
        // The hot-room listing reports this user as host with the song now being sung.
        assertTrue(host.waitFor(() -> http("room/hallHotRoom").contains("\"hostName\":\"小雅\",\"songName\":\"晚风里的歌\"")));
        // 阿杰 is put on the mic after 小雅, then 小雅 stops singing (her own avatar → 确定).
        onJie("抱TA上麦");
        waiting("2");
        // Tapping one's own seat and confirming stops singing; the role drops to 2, and the queue
        // shrinks from 2 to 1.
        host.tap("fly_sang_player_current");
        host.tap("确定");
        host.waitMs(500);
        assertEquals(2, agora("mClientRole"));
        waiting("1");
        host.tap("tv_sang_fans_waiting");
        see("阿杰");
    }

    // ---- 4. sound controls

    @Test
    public void soundControlsReachTheVoiceEngine() throws Exception {
        enter("13900000001", "阿杰K歌房");
        host.back();
        // The one listen preference sets both in-ear monitoring and the speakerphone, always to
        // opposite values.
        boolean listen = PreferencesUtils.getBoolean(RuntimeEnvironment.getApplication(), "SWITCH_SETTING_LISTEN");
        assertEquals(listen, agora("mInEarMonitoring"));
        assertEquals(!listen, agora("mSpeakerphone"));
        host.tap("iv_sang_more");
        host.tap("大叔");
        // Each voice and reverb button passes its own preset number to the engine.
        assertEquals(1, agora("mVoiceChanger"));
        host.tap("绿巨人");
        assertEquals(6, agora("mVoiceChanger"));
        host.tap("KTV");
        assertEquals(6, agora("mReverbPreset"));
        host.tap("录音棚");
        assertEquals(7, agora("mReverbPreset"));
        host.swipe("progressbar_voice", true);
        int voice = ((android.widget.SeekBar) host.find("progressbar_voice")).getProgress();
        assertTrue(voice < 50);
        assertEquals(voice * 4, agora("mPlaybackVolume"));
        host.swipe("progressbar_accompany", true);
        int accompany = ((android.widget.SeekBar) host.find("progressbar_accompany")).getProgress();
        assertTrue(accompany < 50);
        assertEquals(accompany, agora("mMixingVolume"));
    }

    // ---- 5. chat and horns

    @Test
    public void chatsAndSendsAHorn() {
        enter("13900000001", "阿杰K歌房");
        host.back();
        openInput();
        host.type("et_horn_content", "大家好");
        host.tap("发送");
        see("大家好");
        openInput();
        host.tap("switch_horn_scene");
        host.tap("世界喇叭");
        // Switching to the world horn first toasts its cost of 100 K per message.
        assertEquals("大喇叭每条消耗100k币", toast());
        host.type("et_horn_content", "今晚一起唱歌");
        host.tap("发送");
        see("今晚一起唱歌");
    }

    @Test
    public void aHornNeedsMoneyAndAMutedUserCantSpeak() {
        enter("13800000000", "阿杰K歌房");   // the super manager has 100 K coins
        host.back();
        openInput();
        host.tap("switch_horn_scene");
        host.tap("世界喇叭");
        host.type("et_horn_content", "第一条");
        host.tap("发送");
        // The first world horn spends all 100 K.
        see("第一条");
        openInput();
        host.type("et_horn_content", "第二条");
        host.tap("发送");
        // With no coins left, sending opens the recharge page, and the message never reaches the
        // room.
        assertTrue(host.waitForActivity(cn.gardavio.myktv.activity.RechargeActivity.class));
        host.back();
        assertTrue(host.waitForActivity(HouseSangActivity.class));
        assertFalse(host.texts().contains("第二条"));
        // Muted by a manager (NIM custom notification 1): the text is refused with a toast.
        host.notify("10001", "{\"type\":1,\"data\":\"你已被管理员禁言\"}");
        openInput();
        host.tap("switch_horn_scene");
        host.type("et_horn_content", "还能说话吗");
        host.tap("发送");
        assertEquals("您已经被禁言了....", toast());
        host.notify("10001", "{\"type\":2,\"data\":\"你的禁言已被解除\"}");
        // Muted in the room for 5 minutes (another phone, a manager): the mute dialog, also when sending.
        NimServer.tempMute(new MemberOption(JIE_ROOM, "10001"), 300, true);
        // A 300-second mute is shown as 5:00.
        see("你已被禁言中(5:00)");
        // Back closes the mute dialog, but sending opens it again and the text is not posted.
        host.back();
        assertFalse(host.texts().contains("你已被禁言中"));
        openInput();
        host.type("et_horn_content", "还能说话吗");
        host.tap("发送");
        see("你已被禁言中(");
        assertFalse(host.texts().contains("还能说话吗"));
    }

    // ---- 6. member lists and the user card

    @Test
    public void showsTheMembersAndAUserCard() {
        enter("13900000001", "小雅的音乐屋");
        host.back();
        jieJoins(XIA_ROOM);
        assertEquals("2", shown("tv_sang_fans_online"));   // the owner, a fixed member of the chat room, once
        host.tap("tv_sang_fans_online");
        scrollToEnd();
        see("观众（1人）");
        // Visible texts are split by line, and the owner's list entry, with its two leading
        // spaces, must occur exactly once.
        assertEquals(1, java.util.Collections.frequency(java.util.Arrays.asList(host.texts().split("\n")), "  小雅"));
        host.tap("iv_audi_head");
        see("阿杰的签名");
        // Following from the card toasts success; the card is opened again for the next actions.
        host.tap("tv_home_attention");
        toasted("关注成功");
        host.tap("iv_audi_head");
        assertTrue(host.waitFor(() -> host.find("私信") != null));
        host.tap("私信");
        assertTrue(host.waitForActivity(com.netease.nim.uikit.P2PChatActivity.class));
        host.back();
        host.tap("拉黑");
        // Blocking toasts with the member's name.
        toasted("阿杰已经被拉黑....");
        host.tap("主页");
        assertTrue(host.waitForActivity(cn.gardavio.myktv.activity.HerHomeActivity.class));
    }

    @Test
    public void anEmptySeatShowsNoCard() {
        enter("13900000001", "阿杰K歌房");
        host.back();
        host.tap("fly_sang_player_current");       // nobody on the mic yet
        assertEquals(HouseSangActivity.class, host.current().getClass());
    }

    // ---- 7. follow the host or the room

    /** Taps the text inside the given list (the hall's pages show the same room names). */
    private void tapIn(String listId, String text) {
        // Polls until the given list exists and contains the text, because the hall's pages repeat
        // room names; views found on any poll accumulate in out, and the first is used.
        ArrayList<View> out = new ArrayList<>();
        assertTrue(host.waitFor(() -> {
            View list = host.find(listId);
            if (list != null) list.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
            return !out.isEmpty();
        }));
        View target = out.get(0);
        while (!target.isClickable()) target = (View) target.getParent();
        target.performClick();
        host.settle();
    }

    @Test
    public void followsTheHostAndTheRoomFromTheFollowPage() {
        host = AppHost.loggedIn("13900000001");
        host.tap("rbt_attention");
        assertTrue(host.waitFor(() -> host.find("阿杰K歌房") != null));
        // With no followed room yet, the top list is absent.
        assertNull(host.find("rcv_attention_top"));
        tapIn("rcv_attention_ability", "阿杰K歌房");
        see("的到来");
        host.back();
        // Entering from the followed-hosts list shows the host as already followed; the two taps
        // that follow toggle it off and on.
        assertEquals("已关注", shown("tv_sang_attention"));
        host.tap("tv_sang_attention");
        assertTrue(host.waitFor(() -> "关注".equals(shown("tv_sang_attention"))));
        assertEquals("取消关注", toast());
        host.tap("tv_sang_attention");
        assertTrue(host.waitFor(() -> "已关注".equals(shown("tv_sang_attention"))));
        // This button follows the room itself, after which the followed-rooms list holds one item.
        host.tap("iv_sang_love");
        toasted("关注成功");
        host.tap("iv_sang_away");
        assertTrue(host.waitForActivity(MainActivity.class));
        assertTrue(host.waitFor(() -> host.find("rcv_attention_top") != null
                && ((RecyclerView) host.find("rcv_attention_top")).getAdapter().getItemCount() == 1));
        tapIn("rcv_attention_top", "阿杰K歌房");
        see("的到来");
        host.back();
        host.tap("iv_sang_love");
        toasted("取消关注");
    }

    // ---- 8. room management

    /** In the latest dialog's list: the row showing rowText, and in it the action (unfolding the row with
     * its arrow first where needed). */
    private void tapInRow(String rowText, String action) {
        View list = ShadowDialog.getLatestDialog().findViewById(R.id.rc_view);
        ArrayList<View> out = new ArrayList<>();
        list.findViewsWithText(out, rowText, View.FIND_VIEWS_WITH_TEXT);
        View row = out.get(0);
        while (row.getParent() != list) row = (View) row.getParent();
        out.clear();
        row.findViewsWithText(out, action, View.FIND_VIEWS_WITH_TEXT);
        for (int i = 0; i < 2 && out.isEmpty(); i++) {   // the arrow may first fold a row left unfolded
            View arrow = row.findViewById(R.id.iv_audi_down_up);
            (arrow != null ? arrow : row.findViewById(R.id.iv_human_down_up)).performClick();
            row.findViewsWithText(out, action, View.FIND_VIEWS_WITH_TEXT);
        }
        // If the action is still missing after two arrow taps, out is empty and get(0) fails the
        // test.
        View target = out.get(0);
        while (!target.isClickable()) target = (View) target.getParent();
        target.performClick();
        host.settle();
    }

    /** Opens the member list anew and acts in 阿杰's row. */
    private void onJie(String action) {
        host.tap("tv_sang_fans_online");
        // The member sits after the owner, so the list is scrolled to its end before the row is
        // searched.
        scrollToEnd();
        tapInRow("阿杰", action);
    }

    @Test
    public void theHostManagesAMember() throws Exception {
        enter("13900000001", "小雅的音乐屋");
        host.back();
        jieJoins(XIA_ROOM);
        onJie("设为管理");
        toasted("设置管理员成功....");
        assertTrue(http("room/getRoomInfo?roomId=101").contains("\"managerIds\":\"10003\""));
        onJie("撤销管理");
        toasted("取消管理员成功....");
        assertTrue(http("room/getRoomInfo?roomId=101").contains("\"managerIds\":\"\""));
        onJie("禁言");
        // The mute length, typed into the dialog as 5.
        host.type("et_jinyan", "5");
        host.tap("确定");
        toasted("阿杰已被禁言");
        onJie("解禁");
        toasted("阿杰已被解禁");
        onJie("抱TA上麦");
        waiting("1");
        host.tap("tv_sang_fans_waiting");
        // Removing the member from the queue list leaves the queue empty.
        host.tap("iv_human_sing");
        waiting("0");
        host.tap("iv_sang_more");
        host.tap("随机选人");
        host.tap("开始随机");
        // The random pick can only land on the one other member.
        assertEquals("阿杰", shown("tv_random_name"));
        host.tap("让TA上麦");
        waiting("1");
        host.tap("tv_sang_fans_online");
        host.tap("iv_invite_friends");
        assertTrue(host.waitFor(() -> host.find("邀请") != null));
        host.tap("邀请");
        assertEquals("邀请 阿杰 成功....", toast());
        onJie("踢人");
        android.app.AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the first entry of the kick-reason list.
        choice.getListView().performItemClick(null, 0, 0);
        toasted("阿杰已被踢出房间");
        waiting("0");                                               // his queued song went with him
        assertFalse(online(XIA_ROOM).contains("10003"));
    }

    @Test
    public void theSuperManagerBansAnIdAndClosesTheRoom() throws Exception {
        enter("13800000000", "阿杰K歌房");
        host.back();
        // Account 10002 joins as audience, so its row offers the ban action.
        joins(JIE_ROOM, 10002, "小雅", 2);
        host.tap("tv_sang_fans_online");
        scrollToEnd();
        tapInRow("小雅", "封号");
        // The backend now refuses account 10002 entry to its own room 101 with the violation
        // message.
        assertTrue(host.waitFor(() -> http("room/inRoom?userId=10002&roomId=101").contains("用户涉嫌违规")));
        host.tap("iv_sang_fengfang");         // the closed chat room puts him out (the toast may come first)
        assertTrue(host.waitForActivity(MainActivity.class));
        // The closed room is gone from the recommended list.
        assertTrue(host.waitFor(() -> !http("room/hallCommendRoom?curPage=1&pageSize=10").contains("阿杰K歌房")));
    }

    // ---- 9. kicked, muted, moved

    @Test
    public void isMovedMutedAndKickedByTheManagers() throws Exception {
        enter("13900000001", "阿杰K歌房");
        host.back();
        // Shared by type 606, which puts the user on the mic, and type 607, which takes the user
        // off; both name the room, its chat room and the voice token.
        String move = "\"userId\":10002,\"roomId\":102,\"mCharRoom\":\"1000102\",\"mToken\":\"agora-102\"";
        String up = "{\"type\":606," + move + ",\"mManagerName\":\"小雅\",\"mSongName\":\"夏天的风\"}";
        host.notify("10004", "10002", up);                          // 阿宁 is no manager here: nothing moves
        assertEquals(2, agora("mClientRole"));
        host.notify("10003", "10002", up);                          // 阿杰, the owner
        // From account 10003, the room's owner, the same notification makes the user role 1.
        assertEquals(1, agora("mClientRole"));
        // The hot listing shows the song named in the notification.
        assertTrue(host.waitFor(() -> http("room/hallHotRoom").contains("\"hostName\":\"小雅\",\"songName\":\"夏天的风\"")));
        host.notify("10003", "10002", "{\"type\":607," + move + "}");
        assertEquals(2, agora("mClientRole"));
        NimServer.tempMute(new MemberOption(JIE_ROOM, "10002"), 120, true);
        // A 120-second mute is shown as 2:00.
        see("你已被禁言中(2:00)");
        host.back();
        Map<String, Object> ext = new HashMap<>();
        // A kickDuration of 1 is shown in the notice as 1小时.
        ext.put("kickDuration", 1);
        ext.put("kickReason", "涉嫌违规违法操作....");
        NimServer.kickMember(JIE_ROOM, "10002", ext);
        assertTrue(host.waitForActivity(MainActivity.class));
        assertFalse(online(JIE_ROOM).contains("10002"));
        // Back into the same room: the kick notice can't be closed, its button leaves.
        host.tap("阿杰K歌房");
        see("你已被踢出房间(1小时)");
        // Back does not close the kick notice; only its button leaves.
        host.back();
        see("你已被踢出房间(1小时)");
        host.tap("确定");
        assertTrue(host.waitForActivity(MainActivity.class));
    }

    // ---- 10. mic-link call

    @Test
    public void micLinkNotificationsOpenAndCloseTheCallDialog() throws Exception {
        enter("13900000001", "阿杰K歌房");
        host.tap("去点歌");
        host.tap("iv_chat");                       // back to the room at once: on the mic without a song
        waiting("1");
        host.tap("iv_sang_phone");
        // The phone button only toasts that the feature is still in development.
        assertEquals("开发中,敬请期待!", toast());
        // Caller fields shared by the mic-link notifications of types 609, 610, 612 and 613.
        String jie = "\"mUserId\":10003,\"mUserName\":\"阿杰\",\"mPicture\":\"\",\"mGender\":1,\"mRoomId\":102,"
                + "\"mRoomName\":\"阿杰K歌房\",\"mRoomPicture\":\"\",\"mToken\":\"agora-102\"";
        host.notify("10002", "{\"type\":609," + jie + "}");
        see("开始连麦");
        host.tap("开始连麦");
        assertEquals(1, agora("mClientRole"));
        host.tap("挂断");
        assertEquals(2, agora("mClientRole"));
        host.notify("10002", "{\"type\":610," + jie + "}");
        see("挂断");
        // Type 613 closes the call dialog, so its hang-up button is gone; type 612 reports a
        // refusal.
        host.notify("10002", "{\"type\":613," + jie + "}");
        see("对方关闭了连麦的请求");
        assertNull(host.find("挂断"));
        host.notify("10002", "{\"type\":612," + jie + "}");
        see("对方拒绝了连麦的请求");
    }

    // ---- 11. daily tasks

    @Test
    public void showsTheDailyTasksAndClaimsOne() {
        enter("13900000001", "阿杰K歌房");
        host.tap("去点歌");
        host.tap("iv_chat");
        waiting("1");
        host.tap("iv_sang_more");
        host.tap("每日任务");
        see("850/900");
        assertEquals("LV9", shown("tv_task_current_grade"));
        assertEquals(94, ((android.widget.ProgressBar) host.find("progressbar_task_current")).getProgress());
        // Queueing without a song counted as singing on the mic, so this task can be claimed.
        see("上麦唱歌(0/1)");
        tapInRow("上麦唱歌", "领取");
        toasted("领取成功....");
        see("已领取");
    }

    @Test
    public void theOnlineTaskIsNotDoneWhenTheTasksFirstOpen() {
        enter("13900000001", "阿杰K歌房");
        host.back();
        host.tap("iv_sang_more");
        host.tap("每日任务");
        see("850/900");
        // The online-time task sits near the list's end, and its row reads as not done.
        View list = scrollToEnd();
        ArrayList<View> out = new ArrayList<>();
        list.findViewsWithText(out, "在线时长", View.FIND_VIEWS_WITH_TEXT);
        View row = out.get(0);
        while (row.getParent() != list) row = (View) row.getParent();
        assertEquals("未完成", ((TextView) row.findViewById(R.id.tv_task_get)).getText().toString());
    }

    // ---- 12. share the room

    @Test
    public void sharesTheRoomOnceForTheTask() {
        enter("13900000001", "阿杰K歌房");
        host.back();
        host.tap("iv_sang_share");
        host.tap("微博");
        // Share targets whose app is not installed are refused with a toast.
        assertEquals("您还没有安装 微博 呢 ....", toast());
        android.content.pm.PackageInfo weixin = new android.content.pm.PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // Registers the package with Robolectric's package manager, so this share target counts as
        // installed.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        host.tap("微信");
        toasted("分享成功....");
        // A successful share sets the TASK_SHARE preference to 1, which makes the share task
        // claimable.
        assertTrue(host.waitFor(() -> PreferencesUtils.getInt(RuntimeEnvironment.getApplication(), "TASK_SHARE", 0) == 1));
        host.tap("iv_sang_more");
        host.tap("每日任务");
        see("850/900");
        scrollToEnd();
        see("分享房间(0/1)");
        tapInRow("分享房间", "领取");
        toasted("领取成功....");
    }

    // ---- 1. (rules) refused rooms

    @Test
    public void aFrozenRoomClosesAndAnUnknownOneIsToasted() {
        host = AppHost.loggedIn("13900000002");
        // Another device freezes room 101 with type 0 before the app opens it.
        http("manage/banRoom?roomId=101&managerId=10001&type=0");      // the super manager's phone
        host.tap("rbt_attention");
        assertTrue(host.waitFor(() -> host.find("rcv_attention_top") != null));
        tapIn("rcv_attention_top", "小雅的音乐屋");
        // Entering the frozen room toasts and returns to the main screen.
        toasted("房间已被暂时冻结");
        assertTrue(host.waitForActivity(MainActivity.class));
        // Type 608 is a room invitation; for room 999 it still opens the invite screen, and
        // confirming it toasts that the room does not exist.
        host.notify("10003", "{\"type\":608,\"mUserId\":10002,\"mUserName\":\"小雅\",\"mRoomId\":999,\"mRoomName\":\"没有的房间\",\"mRoomPicture\":\"\"}");
        assertTrue(host.waitForActivity(cn.gardavio.myktv.activity.InvitePersonActivity.class));
        host.tap("确定");
        toasted("房间不存在");
    }
}
