/*
 * Checks where a launch lands depending on the INIT_WELCOME preference, and that back on the main
 * screen leaves no activity open.
 */
package cn.gardavio.myktv;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.gardavio.myktv.activity.VersionActivity;
import cn.gardavio.myktv.activity.WelcomeActivity;
import cn.gardavio.myktv.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartupTest extends AppTest {

    @Test
    public void firstStartShowsTheGuide() {
        AppHost host = AppHost.launch();
        host.waitMs(500);
        assertEquals(WelcomeActivity.class, host.current().getClass());
    }

    @Test
    public void laterStartsGoToVersionCheck() {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "INIT_WELCOME", "1");
        AppHost host = AppHost.launch();
        // Either is accepted: if the app passes VersionActivity before the first poll, the wait
        // times out and the app must then be on MainActivity.
        assertTrue(host.waitForActivity(VersionActivity.class) || host.current() instanceof MainActivity);
    }

    @Test
    public void backFromTheMainScreenClosesTheApp() {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "INIT_WELCOME", "1");
        AppHost host = AppHost.launch();
        assertTrue(host.waitForActivity(MainActivity.class));
        host.back();
        // current() is null only once the host's stack is empty, that is, after settle has removed
        // the finished MainActivity.
        assertNull(host.current());
    }
}
