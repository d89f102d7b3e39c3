/*
 * Tests the launch path and MainActivity's page handling under Robolectric, with StandInServer
 * started once for the class. StartActivity must hand over to MainActivity within a second and
 * finish, and after it is destroyed it must leave nothing queued on the main looper. The tag extra
 * and later new intents must choose the pager page, and one back press must only warn. IM system
 * messages with different extras must be delivered without error, and a newer server version must
 * raise the update dialog. StandInServer state is shared by every test, so the version test puts
 * the earlier version back in its finally block.
 */
package com.mobile.myzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.mobile.myzx.consultation.ConsultationFragment;
import com.mobile.myzx.healthy.HealthyFragment;
import com.mobile.myzx.home.HomeFragmentNew;
import com.mobile.myzx.me.MeFragment;
import com.mobile.myzx.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.startServer();
    }

    @Test
    public void launcherOpensMainActivityWithItsFourTabs() {
        // The application Robolectric created must be the app's own class, or nothing the app sets
        // up at start has run.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, launch).setup();
        // One second of looper time is what the start screen needs to start MainActivity, which is
        // read from the shadow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(start.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_home_pager);
        assertEquals(4, pager.getAdapter().getCount());
        Class<?>[] pages = {HomeFragmentNew.class, HealthyFragment.class, ConsultationFragment.class, MeFragment.class};
        int[] items = {R.id.i_home, R.id.i_heath, R.id.i_work, R.id.i_me};
        // Selecting items from last to first makes every selection a real change: the first step
        // leaves the default page 0 for 3, and the last moves from 1 back to 0.
        for (int i = 3; i >= 0; i--) {
            main.mBottomNavigationView.setSelectedItemId(items[i]);
            // An always-true condition idles the main looper exactly once, which runs the page
            // switch the selection posted.
            AppTestSupport.waitFor(() -> true);
            assertEquals(i, pager.getCurrentItem());
            // The adapter is cast to the base library's fragment adapter to read the fragment at
            // each position.
            assertTrue(pages[i].isInstance(((com.hjq.base.BaseFragmentAdapter<?>) pager.getAdapter()).getItem(i)));
        }
    }

    @Test
    public void theStartScreenStopsTickingWhenItIsGone() {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(start.get().isFinishing());
        // Destroying the activity as the system would, then letting two more seconds pass, must
        // leave the main looper with nothing scheduled; ZERO here means no task is queued.
        start.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void aSystemMessageWithNoOrderInItsExtraIsPassedOver() {
        StandInServer.deliverImText("m_000001", "m_000001", "欢迎使用", null);
        StandInServer.deliverImText("m_000001", "m_000001", "欢迎使用", "欢迎");
        StandInServer.deliverImText("m_000001", "m_000001", "订单状态已更新", "{\"order_id\":\"1\"}");
    }

    @Test
    public void theTagExtraChoosesThePageAndBackOnceOnlyWarns() {
        // Tag 2 must select pager index 2 and the matching i_work bottom item at creation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("maim_home_action_tag", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_home_pager)).getCurrentItem());
        assertEquals(R.id.i_work, main.mBottomNavigationView.getSelectedItemId());

        // One back press shows the exit hint as a toast and must leave the activity open; waiting
        // is needed because the toast may be posted.
        main.onBackPressed();
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.home_exit_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void aNewIntentChoosesItsOwnPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("maim_home_action_tag", 2);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // A second intent delivered to the living activity with tag 1 must move the pager too, not
        // only the tag read when it was first created.
        main.newIntent(new Intent(intent).putExtra("maim_home_action_tag", 1));
        assertEquals(1, ((ViewPager) main.get().findViewById(R.id.vp_home_pager)).getCurrentItem());
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheUpdateWhenIdle() {
        // A higher version code on the server makes MainActivity raise the update dialog; the
        // finally block restores the earlier values, so later tests see no dialog even if this one
        // fails.
        StandInServer.setLatestVersion(10300, "2.1.0", "0", "fixes");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals(main.getString(R.string.detection_new_version),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        } finally {
            StandInServer.setLatestVersion(10202, "2.0.2", "0", "");
        }
    }
}
