package cn.gardavio.myktv.jobs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.gardavio.myktv.AppHost;
import cn.gardavio.myktv.activity.CreateRoleActivity;
import cn.gardavio.myktv.activity.LoginActivity;
import cn.gardavio.myktv.utils.PreferencesUtils;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void fresh() {
        Backend.reset();
    }

    private AppHost toLogin() {
        AppHost host = AppHost.launch();
        host.waitForActivity(cn.gardavio.myktv.activity.WelcomeActivity.class);
        host.swipe("vp_guide", true);
        host.swipe("vp_guide", true);
        host.tap("立即体验");
        assertTrue(host.waitForActivity(LoginActivity.class));
        return host;
    }

    private void enterCode(AppHost host, String phone) {
        host.type("et_login_username", phone);
        host.tap("tv_login_verify");
        host.waitFor(() -> Backend.lastCode(phone) != null);
        host.type("et_login_code", Backend.lastCode(phone));
        host.tap("lly_login_agreement");
        host.tap("tv_login_operate");
    }

    @Test
    public void knownPhoneLogsInAndReachesTheMainScreen() {
        AppHost.loggedIn("13900000001");
        assertEquals(10002, PreferencesUtils.getInt(RuntimeEnvironment.getApplication(), "ID"));
        assertTrue(!PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "INIT_WELCOME").isEmpty());
    }

    @Test
    public void newPhoneCreatesARole() {
        AppHost host = toLogin();
        enterCode(host, "13700000009");
        assertTrue(host.waitForActivity(CreateRoleActivity.class));
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        AppHost host = toLogin();
        host.type("et_login_username", "13900000001");
        host.tap("tv_login_verify");
        host.type("et_login_code", "0000");
        host.tap("lly_login_agreement");
        host.tap("tv_login_operate");
        host.waitMs(1000);
        assertEquals(LoginActivity.class, host.current().getClass());
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
    }
}
