/*
 * Checks the login screen and the ways a session ends, against the server started by ServerTest.
 * Tests log in through the real screen with logIn and wait on the login manager's flag through
 * isLogin. They then look at stored preferences, started intents or toasts. The two logout tests
 * either clear sessions on the server or tap the drawer's logout entry, wait for the flag to drop,
 * and search the application's started intents for the login screen.
 */
package com.galmera.diandianmanagea;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galmera.diandianmanagea.ui.index.activity.LoginActivity;
import com.galmera.diandianmanagea.ui.index.activity.MainActivity;
import com.lorvetro.evop.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends ServerTest {

    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Resolves the launcher activity from the manifest instead of naming a class, so a change
        // of launcher in the manifest is caught here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(activity instanceof LoginActivity);
        assertTrue(activity.findViewById(R.id.et_account).isShown());
    }

    @Test
    public void emptyFieldsShowTheirToast() throws Exception {
        logIn("", "123456");
        // No idling is needed: an empty field is rejected before any request, so the toast is
        // there right after the click.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        logIn("13800000002", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(isLogin());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        Activity activity = logIn("13800000002", "654321");
        // The message comes back in the server's answer, so it has to be waited for.
        idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(isLogin());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensTheHomeScreen() throws Exception {
        Activity activity = logIn("13800000002", "123456");
        idleUntil(ServerTest::isLogin);
        // The account name is kept in shared preferences under USERNAME.
        assertEquals("13800000002", SPUtils.getString(activity, "USERNAME"));
        // The password is not kept.
        assertNull(SPUtils.getString(activity, "PASSWORD"));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home screen starts a task of its own, clearing the screens before it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());

        // The next start goes straight on to the home screen.
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a stored login, the screen finishes as soon as it is set up and starts the home
        // screen itself.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sessionErrorLogsOutToTheLoginScreen() throws Exception {
        logIn("13800000002", "123456");
        idleUntil(ServerTest::isLogin);
        // Drops the server-side sessions while the client still counts as logged in, so the next
        // request the home screen makes gets a session error.
        server.store().clearSessions();

        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> !isLogin());
        assertLoginScreenStarted();
    }

    @Test
    public void drawerLogOutReturnsToTheLoginScreen() throws Exception {
        logIn("13800000002", "123456");
        idleUntil(ServerTest::isLogin);

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer's logout entry is clicked directly, without opening the drawer first.
        main.findViewById(R.id.tv_logout).performClick();
        idleUntil(() -> !isLogin());
        assertLoginScreenStarted();
    }

    /**
     * Pops started intents from the application until one targets LoginActivity, skipping any
     * other screens started on the way. Each call consumes an intent, so the loop always ends:
     * either on a match or on a null, which fails with the message given.
     */
    private static void assertLoginScreenStarted() {
        while (true) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the login screen was not started", next);
            // Implicit intents have no component, hence the null check before comparing class
            // names.
            if (next.getComponent() != null && LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                return;
            }
        }
    }
}
