/*
 * Drives the home map screen end to end under Robolectric, against the server that ServerTest
 * starts, after a real login with the device placed by a simulated GPS location. Each test first
 * calls openHome, which logs in, builds MainActivity from the intent the login screen started,
 * grants the permissions it asks for and waits until markers and the overtime badge have loaded.
 * After that the fields main and aMap hold the screen and its map. Assertions read the markers
 * back through the TaskMarkerWrapper each one carries, and read the views. idleUntil keeps pumping
 * the main looper because server answers arrive on other threads, and some tests edit the server's
 * store or stop the server mid-test to see how a refresh reacts.
 */
package com.galmera.diandianmanagea;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.galmera.diandianmanagea.ui.carmanage.CarControlActivity;
import com.galmera.diandianmanagea.ui.forceorder.activity.ForceActivity;
import com.galmera.diandianmanagea.ui.index.activity.MainActivity;
import com.galmera.diandianmanagea.ui.index.activity.ORActivity;
import com.galmera.diandianmanagea.ui.index.activity.TaskSelectActivity;
import com.galmera.diandianmanagea.ui.index.bean.TaskMarkerWrapper;
import com.galmera.diandianmanagea.ui.log.activity.LogActivity;
import com.galmera.diandianmanagea.ui.message.MyMessageActivity;
import com.galmera.diandianmanagea.ui.task.activity.TaskManageActivity;
import com.galmera.diandianmanagea.ui.tasklist.activity.TaskListActivity;
import com.galmera.diandianmanagea.ui.workorder.accident.activity.OrderCreateActivity;
import com.galmera.diandianmanagea.ui.workorder.activity.CarChooseActivity;
import com.galmera.diandianmanagea.ui.workorder.activity.WorkOrderManageActivity;
import com.lorvetro.evop.framework.carmanage.data.CarNoInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeMapTest extends ServerTest {

    // The seed's cars: 11 (tasks 23, 25) at the culture square, 15 (task 22) 1.5 km west of it,
    // 13 (tasks 21, 26 finished) at Huanglong, 14 (task 24) at the east station.
    private static final LatLng SQUARE = new LatLng(30.2785, 120.1615);
    private static final LatLng HUANGLONG = new LatLng(30.2690, 120.1330);
    private static final LatLng EAST_STATION = new LatLng(30.2906, 120.2127);

    /**
     * The home screen built by openHome; every helper below reads it, so openHome must run first
     * in each test.
     */
    private Activity main;
    /**
     * Map of the home screen's MapView, fetched once in openHome; marker reads, camera moves and
     * simulated taps all go through it.
     */
    private AMap aMap;

    /**
     * Expected type labels pair a name with its open count on a second line, as the type strip's
     * TextViews show them.
     */
    @Test
    public void homeShowsTheCountsAndTheTasksAroundTheMapCentre() throws Exception {
        openHome(SQUARE);
        // Counts of the open tasks of each type, and the taken ones past their time (22 and 24).
        assertEquals(Arrays.asList("充电任务\n2", "调度任务\n2", "整备任务\n1"), texts(main.findViewById(R.id.navigateview)));
        // The badge text and its frame's visibility are checked separately, since a count could be
        // set on a frame that is hidden.
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_warning)).getText().toString());
        assertTrue(main.findViewById(R.id.fra_warninggroup).isShown());
        // Within 1750 m (zoom 17) of the square; each type with its icon.
        assertEquals("[22:" + R.mipmap.icon_charge_task + ", 23:" + R.mipmap.icon_dispatch_task + ", 25:"
                + R.mipmap.icon_prepare_task + "]", markers().toString());

        // Same zoom, so the same 1750 m radius, but centred on the east station: only task 24,
        // whose car stands there, is in range. The wait is needed because markers are reloaded
        // after the camera settles, not during the call.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(EAST_STATION, 17));
        idleUntil(() -> markerIds().equals("[24]"));

        // Zooming out widens the scope (17.5 km at zoom 14) to every open task.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(EAST_STATION, 14));
        // Every open task shows; task 26 stays off because it is finished. Ids come back as a
        // numerically sorted string, so the order in which the map added markers does not matter.
        idleUntil(() -> markerIds().equals("[21, 22, 23, 24, 25]"));
    }

    @Test
    public void refreshDropsTasksThatLeftTheScopeOrFinished() throws Exception {
        openHome(SQUARE);
        // These edits to the server's data happen after the screen loaded, so only the refresh
        // below can pick them up.
        JSONObject car15 = server.store().find("cars", "id", "15");
        // Latitude goes from about 30.2785 to 30.3300, some 0.0515 degrees or roughly 5.7 km
        // north, well outside the 1750 m scope around the square.
        car15.put("lat", "30.3300");
        // Setting task 25's taskStatus to 4 is what takes it off the map and out of its type's
        // count after the refresh.
        server.store().find("tasks", "id", "25").put("taskStatus", 4);

        click(R.id.btn_refresh);
        // Only 23 is left: 22 went away with car 15, and 25 is no longer open, although its car 11
        // still stands at the square.
        idleUntil(() -> markerIds().equals("[23]"));
        // Index 2 is the third type entry; its count must fall from 1 to 0 once task 25 stops
        // counting.
        idleUntil(() -> texts(main.findViewById(R.id.navigateview)).get(2).equals("整备任务\n0"));
    }

    @Test
    public void locationButtonCentresTheMapOnTheDevice() throws Exception {
        openHome(SQUARE);
        // Zooms out first so all five tasks show; the later drop to two markers then proves the
        // button moved the camera and shrank the scope.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(EAST_STATION, 14));
        idleUntil(() -> markerIds().equals("[21, 22, 23, 24, 25]"));

        // The device moves only after the screen has opened, so the button has to read the new
        // position rather than the one from startup.
        locate(HUANGLONG);
        click(R.id.btn_location);
        // Latitude is compared exactly because the camera target should be the device position
        // itself, and the zoom returns to 17.
        idleUntil(() -> aMap.getCameraPosition().target.latitude == HUANGLONG.latitude && aMap.getCameraPosition().zoom == 17);
        // Around Huanglong at 1750 m: task 21's car 13 is there, and car 15 (task 22) is about
        // 1.05 km south-north and 1.25 km east-west away, roughly 1.6 km. Car 11 at the square is
        // about 2.9 km away, so 23 and 25 drop out.
        idleUntil(() -> markerIds().equals("[21, 22]"));
    }

    @Test
    public void markerTapOpensTheTaskCloseUpAndZoomsFurtherOut() throws Exception {
        openHome(SQUARE);
        // At zoom 17 a marker tap opens the task close-up, carrying the wrapped task and a
        // starting point.
        aMap.clickMarker(marker(22));
        Intent select = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskSelectActivity.class.getName(), select.getComponent().getClassName());
        assertEquals(22L, (long) ((TaskMarkerWrapper) select.getSerializableExtra("taskBillInfo")).getTaskBillInfo().getId());
        // The starting point equals the square, where both the device and the camera stand; 1e-6
        // degrees is well under a metre.
        assertEquals(SQUARE.latitude, ((LatLng) select.getParcelableExtra("latLngFrom")).latitude, 1e-6);

        // At zoom 14 the same kind of tap behaves differently, as the asserts below show.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(SQUARE, 14));
        idleUntil(() -> markerIds().equals("[21, 22, 23, 24, 25]"));
        aMap.clickMarker(marker(24));
        // One looper pass lets anything the click posted run, such as an activity start or the
        // camera move, before checking that none started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Instead of a screen, the tap zooms the camera in on the tapped car at zoom 17; 0.001
        // degrees of tolerance is about 110 m.
        assertEquals(EAST_STATION.latitude, aMap.getCameraPosition().target.latitude, 0.001);
        assertEquals(17, aMap.getCameraPosition().zoom, 0);
    }

    @Test
    public void statisticsPanelTogglesAndAMapTapHidesIt() throws Exception {
        openHome(SQUARE);
        View panel = main.findViewById(R.id.statisticsview);
        // Each tap on the statistics icon flips the panel: shown, hidden, then shown again before
        // the map tap.
        click(R.id.img_statistics);
        assertTrue(panel.isShown());
        click(R.id.img_statistics);
        assertFalse(panel.isShown());
        click(R.id.img_statistics);
        // A tap anywhere on the map hides the panel without a second icon tap.
        aMap.clickMap(HUANGLONG);
        assertFalse(panel.isShown());

        click(R.id.btn_search);
        // The search button only shows a toast; no screen is started.
        assertEquals("敬請期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overtimeBadgeAndTypesOpenTheirTaskLists() throws Exception {
        openHome(SQUARE);
        click(R.id.fra_warninggroup);
        Intent overtime = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskManageActivity.class.getName(), overtime.getComponent().getClassName());
        // The badge opens the task list filtered to overtime tasks, flagged by a boolean extra.
        assertTrue(overtime.getBooleanExtra("isOvertime", false));

        ((ViewGroup) main.findViewById(R.id.navigateview)).getChildAt(1).performClick();
        Intent typed = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskManageActivity.class.getName(), typed.getComponent().getClassName());
        assertEquals(2L, typed.getSerializableExtra("taskTypeId"));
    }

    @Test
    public void drawerShowsTheUserAndOpensEachScreen() throws Exception {
        openHome(SQUARE);
        click(R.id.img_head);
        // Robolectric draws no frames: the drawer slides open as the window is drawn while time passes.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Thirty steps of 20 ms give 600 ms of looper time, with a draw after each step so the
        // drawer's slide animation advances to fully open.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawerlayout)).isDrawerOpen(main.findViewById(R.id.slidingView)));
        assertEquals("李师傅", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000002", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());

        // entries and screens are parallel arrays: the i-th drawer item must start the i-th
        // activity, so both need the same length and order.
        int[] entries = {R.id.tv_tasklist, R.id.tv_workorder, R.id.tv_accident, R.id.tv_force, R.id.tv_or,
                R.id.tv_message, R.id.tv_log};
        Class<?>[] screens = {TaskListActivity.class, WorkOrderManageActivity.class, OrderCreateActivity.class,
                ForceActivity.class, ORActivity.class, MyMessageActivity.class, LogActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // getNextStartedActivity consumes each start, so every loop pass sees only the one its
            // own click caused.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // 车辆控制 picks a car in the chooser, then opens its control screen.
        main.findViewById(R.id.tv_carcontrol).performClick();
        // The car control entry starts the chooser for a result rather than a plain start.
        Intent choose = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CarChooseActivity.class.getName(), choose.getComponent().getClassName());
        // Feeds back RESULT_OK with an empty CarNoInfo, which is enough for the home screen to go
        // on to the control screen.
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("carNoInfo", new CarNoInfo()));
        assertEquals(CarControlActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedRefreshKeepsTheMarkersAndSaysSo() throws Exception {
        openHome(SQUARE);
        // Stops the server after the screen loaded, so the refresh request fails.
        server.stop();
        click(R.id.btn_refresh);
        // The expected toast is read from the app's own string resource rather than written as a
        // literal.
        idleUntil(() -> main.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()));
        // A failed refresh leaves the markers from the first load exactly as they were.
        assertEquals("[22, 23, 25]", markerIds());
    }

    // ---- helpers ----

    /** Logs in as 李师傅 with the device at {@code at}, opens the home screen as login does and grants its permissions. */
    private void openHome(LatLng at) throws Exception {
        // The position is set before any screen exists, so MainActivity's first location request
        // already has it.
        locate(at);
        Activity login = logIn("13800000002", "123456");
        idleUntil(ServerTest::isLogin);
        // MainActivity is built from the intent login started, so it receives the same extras and
        // flags a real login gives it.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        aMap = ((MapView) main.findViewById(R.id.map)).getMap();

        // Robolectric shows no permission dialog, so the request is answered by hand: the
        // permissions are granted on the application and the activity's callback is called with
        // every one granted.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // Waits for both the markers and the badge text, so each test starts from a fully loaded
        // screen.
        idleUntil(() -> !aMap.getMarkers().isEmpty() && !((TextView) main.findViewById(R.id.tv_warning)).getText().toString().isEmpty());
        // Drops anything started during setup, so later getNextStartedActivity calls see only what
        // the test itself caused.
        shadowOf(main).clearNextStartedActivities();
    }

    /** Puts the device at {@code at} (GPS). */
    private static void locate(LatLng at) {
        locate(at.latitude, at.longitude);
    }

    private void click(int id) {
        // ButterKnife lets the next click through once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(id).performClick();
    }

    /**
     * Builds "id:icon" strings in a TreeSet, whose toString gives a sorted bracketed list. It
     * sorts as text, so ids of different lengths would order by characters, for example 100 before
     * 22.
     */
    private Set<String> markers() {
        Set<String> markers = new TreeSet<>();
        for (Marker marker : aMap.getMarkers()) {
            TaskMarkerWrapper wrapper = (TaskMarkerWrapper) marker.getObject();
            markers.add(wrapper.getTaskBillInfo().getId() + ":" + wrapper.getIconResId());
        }
        return markers;
    }

    /**
     * A TreeSet of Long sorts numerically and collapses duplicates, giving text such as "[21,
     * 22]"; two markers for one task would show as a single id.
     */
    private String markerIds() {
        Set<Long> ids = new TreeSet<>();
        for (Marker marker : aMap.getMarkers()) {
            ids.add(((TaskMarkerWrapper) marker.getObject()).getTaskBillInfo().getId());
        }
        return ids.toString();
    }

    /**
     * Linear search over the map's markers; a missing id fails the test with an AssertionError
     * naming the task instead of returning null.
     */
    private Marker marker(long taskId) {
        for (Marker marker : aMap.getMarkers()) {
            if (((TaskMarkerWrapper) marker.getObject()).getTaskBillInfo().getId() == taskId) {
                return marker;
            }
        }
        throw new AssertionError("no marker for task " + taskId);
    }

    /**
     * Every child of the group is cast to TextView, so any other kind of child would throw
     * ClassCastException.
     */
    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
