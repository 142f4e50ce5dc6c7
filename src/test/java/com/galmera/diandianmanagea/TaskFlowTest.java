/*
 * Drives the task screens end to end in Robolectric against the test server's store. Each test
 * logs in, opens the home map, and reaches a task screen either by tapping its marker or by
 * building the activity from an intent. Each later screen is built from the intent the previous
 * one started, as collected by started(). Server state is read and altered directly through task()
 * and car(). The main looper is idled around every click so debounced handlers and posted work
 * run, and asynchronous results are awaited with idleUntil conditions.
 */
package com.galmera.diandianmanagea;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.galmera.diandianmanagea.bis.bluetooth.DefaultConfig;
import com.galmera.diandianmanagea.bis.common.ui.ImageViewActivity;
import com.galmera.diandianmanagea.ui.index.activity.CarPhotoActivity;
import com.galmera.diandianmanagea.ui.index.activity.MainActivity;
import com.galmera.diandianmanagea.ui.index.activity.TaskCommitActivity;
import com.galmera.diandianmanagea.ui.index.activity.TaskDetailActivity;
import com.galmera.diandianmanagea.ui.index.activity.TaskFinishActivity;
import com.galmera.diandianmanagea.ui.index.activity.TaskSelectActivity;
import com.galmera.diandianmanagea.ui.index.bean.TaskMarkerWrapper;
import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.carmanage.data.TaskBillInfo;
import com.lorvetro.evop.ui.view.TitleBarView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Class-level Config applies the geocoder shadow to every test here, so any reverse lookup yields
 * the square's address.
 */
@Config(shadows = TaskFlowTest.SquareGeocoder.class)
public class TaskFlowTest extends ServerTest {

    /** Reverse geocoding answers the culture square. */
    @Implements(Geocoder.class)
    public static class SquareGeocoder {
        /**
         * Ignores the coordinates and maxResults and always returns a one-element list whose only
         * address line is the square, which the select screen shows in tv_carlocates.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, "下城区中山北路西湖文化广场");
            return Collections.singletonList(address);
        }
    }

    // 李师傅 stands 300 m from car 11 (浙A·D1101), whose tasks are 23 (调度, unclaimed) and 25; its last renter is 刘女士.
    private static final LatLng HERE = new LatLng(30.2800, 120.1590);

    /**
     * Set by openHome; select() and the tests that build intents by hand use it as their context,
     * so openHome must run first.
     */
    private Activity main;

    @Test
    public void claimStartWithPhotosExecuteAndCommit() throws Exception {
        // Task 23 starts unclaimed, so the select screen opens on its claim panel.
        Activity select = openTask(23);
        assertEquals("调度任务", text(select, R.id.tv_task));
        assertEquals("北汽EU5 浙A·D1101", text(select, R.id.tv_carinfo));
        // Filled asynchronously from the shadowed geocoder, hence waited for rather than asserted
        // at once.
        idleUntil(() -> text(select, R.id.tv_carlocates).equals("下城区中山北路西湖文化广场"));
        AMap selectMap = ((MapView) select.findViewById(R.id.map)).getMap();
        idleUntil(() -> !selectMap.getPolylines().isEmpty());
        List<LatLng> route = selectMap.getPolylines().get(0).getPoints();
        // The route starts at the driver's location, HERE, and ends at the car's point, both
        // formatted as lat,lng.
        assertEquals(HERE.latitude + "," + HERE.longitude + " 30.2785,120.1615", route.get(0).latitude + "," + route.get(0).longitude
                + " " + route.get(route.size() - 1).latitude + "," + route.get(route.size() - 1).longitude);

        // Claim: confirmed, sent with status 2, and the card turns to the run panel with the countdown.
        click(select, R.id.btn_gettask);
        // The claim goes through a confirm dialog; confirm() also checks the button label, so a
        // different dialog on top fails here.
        confirm("领取");
        idleUntil(() -> select.findViewById(R.id.ll_runtask).isShown());
        assertFalse(select.findViewById(R.id.fra_gettask).isShown());
        // The claim is checked on the server record: status 2, the claimant stored as vehicleId
        // "2", and the car marked offline.
        assertEquals(2, task(23).getIntValue("taskStatus"));
        assertEquals("2", task(23).getString("vehicleId"));
        assertEquals("下线", car(11).getString("useStatusValue"));
        // A 30-minute countdown that may already have ticked one second, so either 30:00 or 29:50
        // to 29:59 passes.
        assertTrue(text(select, R.id.timecountview).matches("30:00|29:5\\d"));
        click(select, R.id.rl_phone);
        assertEquals("tel:13900000002", started().getData().toString());

        // Start: both photos are required; they are uploaded together and the task goes to status 3.
        click(select, R.id.btn_runtask);
        // Starting the task opens the photo screen for a result, and this request is later
        // answered with receiveResult.
        ShadowActivity.IntentForResult photoRequest = shadowOf(select).getNextStartedActivityForResult();
        Activity photos = Robolectric.buildActivity(CarPhotoActivity.class, photoRequest.intent).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 1000 with all three results 0, i.e. PERMISSION_GRANTED, after the same
        // permissions were granted on the application.
        photos.onRequestPermissionsResult(1000, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0, 0, 0});
        assertEquals("取车拍照", ((TitleBarView) photos.findViewById(R.id.title)).getTitleTv().getText().toString());
        // Commit with no photos is refused with the front-photo toast first, then with the
        // back-photo toast once the front is taken.
        click(photos, R.id.btn_commit);
        assertEquals("请拍摄汽车正面", ShadowToast.getTextOfLatestToast());
        click(photos, R.id.fra_front);
        click(photos, R.id.btn_commit);
        assertEquals("请拍摄汽车背面", ShadowToast.getTextOfLatestToast());
        click(photos, R.id.fra_back);
        // Retaking the front photo: until the camera answers, there is none to submit.
        photos.findViewById(R.id.fra_front).performClick();
        // ButterKnife enables clicks again before the camera answers.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Runs one main-looper task at a time instead of idling, so it stops as soon as clicks are
        // re-enabled, before later posted work runs. The commit below is therefore handled while
        // the retaken front photo is still missing, as the toast shows.
        while (!enabled.getBoolean(null)) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        photos.findViewById(R.id.btn_commit).performClick();
        assertEquals("请拍摄汽车正面", ShadowToast.getTextOfLatestToast());
        click(photos, R.id.btn_commit);
        // Now idled fully, so the retake has answered and the commit uploads both photos and
        // finishes the screen.
        idleUntil(photos::isFinishing);
        Intent photoResult = shadowOf(photos).getResultIntent();
        // The result carries both uploaded URLs joined by a comma, front first and back second.
        String[] pickUrls = photoResult.getStringExtra("imgUrl").split(",");
        assertEquals(2, pickUrls.length);
        // Delivering the result makes the select screen send the start and finish; the server then
        // holds status 3 and the same URL string.
        shadowOf(select).receiveResult(photoRequest.intent, Activity.RESULT_OK, photoResult);
        idleUntil(select::isFinishing);
        assertEquals(3, task(23).getIntValue("taskStatus"));
        assertEquals(photoResult.getStringExtra("imgUrl"), task(23).getString("imgUrl"));

        // Execute: the detail with the car's state and the pick-up photos, which open in the image screen.
        Intent detailIntent = started();
        assertEquals(TaskDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(TaskDetailActivity.class, detailIntent).setup().get();
        idleUntil(() -> text(detail, R.id.tv_carinfo).equals("北汽EU5 浙A·D1101"));
        assertEquals("82%", text(detail, R.id.tv_electricquantity));
        assertEquals("西湖文化广场网点", text(detail, R.id.tv_locate));
        click(detail, R.id.img_carback);
        Intent image = started();
        assertEquals(ImageViewActivity.class.getName(), image.getComponent().getClassName());
        // The back image opens the second pick-up URL, confirming the front,back order.
        assertEquals(pickUrls[1], image.getStringExtra("url"));
        click(detail, R.id.fra_phone);
        assertEquals("tel:13900000002", started().getData().toString());
        // A map app takes the navigation.
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.Navigate");
        // Registers an activity for VIEW geo: intents so the navigation intent resolves to a
        // handler.
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(maps, geo);
        click(detail, R.id.ll_locate);
        // The geo URI starts with the car's coordinates, the same point the route ended at.
        assertTrue(started().getData().toString().startsWith("geo:30.2785,120.1615"));
        click(detail, R.id.ll_tooling);
        // Find-car, unlock and lock go to the server; unlock sets door 1 and power 1, lock sets
        // door 2 and power 0.
        idleUntil(toast("鸣笛成功"));
        click(detail, R.id.ll_unlock);
        idleUntil(() -> car(11).getIntValue("doorStatus") == 1 && car(11).getIntValue("powerStatus") == 1);
        click(detail, R.id.ll_lock);
        idleUntil(() -> car(11).getIntValue("doorStatus") == 2 && car(11).getIntValue("powerStatus") == 0);

        // Commit: at least two return photos, uploaded, then status 4 and back to the home map without the task.
        click(detail, R.id.btn_commit);
        // Commit opens the commit screen from the started intent; its elapsed timer starts at
        // zero.
        Activity commit = Robolectric.buildActivity(TaskCommitActivity.class, started()).setup().get();
        idleUntil(() -> text(commit, R.id.tv_taskcount).startsWith("00:00:0"));
        GridView grid = commit.findViewById(R.id.photogridview);
        // takeGridPhoto taps the last cell, the camera cell, so each call adds one photo. One
        // photo alone gives the two-photo toast.
        takeGridPhoto(grid);
        click(commit, R.id.btn_commit);
        assertEquals("请至少上传两张车辆45度角图片", ShadowToast.getTextOfLatestToast());
        takeGridPhoto(grid);
        // A refused commit is sent again without uploading the photos again.
        task(23).put("vehicleId", 3);
        click(commit, R.id.btn_commit);
        // Changing the record's vehicleId to another driver makes the server refuse the commit
        // with this toast; restoring it lets the retry succeed.
        idleUntil(toast("只能完成自己执行中的任务"));
        task(23).put("vehicleId", 2);
        click(commit, R.id.btn_commit);
        idleUntil(toast("操作成功"));
        assertEquals(4, task(23).getIntValue("taskStatus"));
        // The car is back for rent, where the task was finished.
        assertEquals("待租", car(11).getString("useStatusValue"));
        // The car's latitude is reset to where the driver stood on commit, not where it was
        // parked.
        assertEquals(String.valueOf(HERE.latitude), car(11).getString("lat"));
        // imgUrl holds pick-up and return photos separated by "|". urls[1] has exactly two
        // entries, so the refused commit did not add a second upload.
        String[] urls = task(23).getString("imgUrl").split("\\|");
        assertEquals(2, urls[1].split(",").length);
        // Stored URLs carry an "upload/" prefix that the store's file lookup does not use.
        assertTrue(server.store().file(urls[1].split(",")[0].substring("upload/".length())) != null);
        Intent home = started();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        Activity back = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        AMap homeMap = ((MapView) back.findViewById(R.id.map)).getMap();
        idleUntil(() -> !homeMap.getMarkers().isEmpty());
        // Every marker on the new home map belongs to a task other than 23.
        for (Marker marker : homeMap.getMarkers()) {
            assertTrue(((TaskMarkerWrapper) marker.getObject()).getTaskBillInfo().getId() != 23);
        }
    }

    @Test
    public void abandonByHandAndWhenTheClaimTimeRunsOut() throws Exception {
        // Claim and then abandon by hand through the cancel button's confirm dialog.
        Activity select = openTask(23);
        click(select, R.id.btn_gettask);
        confirm("领取");
        idleUntil(() -> select.findViewById(R.id.ll_runtask).isShown());
        click(select, R.id.btn_canceltask);
        confirm("确定");
        idleUntil(() -> select.findViewById(R.id.fra_gettask).isShown());
        // Abandoning sets the task back to status 1 and hides the countdown.
        assertEquals(1, task(23).getIntValue("taskStatus"));
        assertFalse(select.findViewById(R.id.timecountview).isShown());

        click(select, R.id.btn_gettask);
        confirm("领取");
        idleUntil(() -> select.findViewById(R.id.timecountview).isShown());
        // After 29 of the 30 minutes, one minute or just under it remains, and the task is still
        // claimed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertTrue(text(select, R.id.timecountview).matches("01:00|00:5\\d"));
        assertEquals(2, task(23).getIntValue("taskStatus"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // When the last minute passes, the claim is dropped on the server and the screen returns
        // to the claim panel.
        idleUntil(() -> task(23).getIntValue("taskStatus") == 1 && select.findViewById(R.id.fra_gettask).isShown());
        // The claimant is removed from the record, not just set to another value.
        assertEquals(null, task(23).get("vehicleId"));
    }

    @Test
    public void claimTakenMeanwhileIsRefusedAndAnExpiredClaimIsAbandonedOnOpening() throws Exception {
        // The screen was opened while the task was free; the server record is then changed to
        // claimed by driver 3.
        Activity select = openTask(23);
        task(23).put("taskStatus", 2);
        task(23).put("vehicleId", 3);
        click(select, R.id.btn_gettask);
        confirm("领取");
        // The claim is refused with this toast, the claim panel stays, and the record keeps driver
        // 3.
        idleUntil(toast("任务已被领取"));
        assertTrue(select.findViewById(R.id.fra_gettask).isShown());
        assertEquals("3", task(23).getString("vehicleId"));

        // 李师傅 claimed task 22 long ago: its time has run out, so opening it abandons it.
        Activity expired = select(22);
        idleUntil(() -> task(22).getIntValue("taskStatus") == 1 && expired.findViewById(R.id.fra_gettask).isShown());
        assertFalse(expired.findViewById(R.id.timecountview).isShown());
    }

    @Test
    public void carCommandsFallBackToTheBluetoothBox() throws Exception {
        // Task 24 is 李师傅's, running with car 14, whose T-box is offline; its Bluetooth box is paired.
        car(14).put("tboxOnline", false);
        // The box is bonded on an enabled adapter under its box name, so the app can find it
        // without scanning.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice box = ShadowBluetoothDevice.newInstance("00:11:22:33:44:14");
        shadowOf(box).setName("ZJ0014");
        shadowOf(adapter).setBondedDevices(Collections.singleton(box));
        shadowOf(adapter).setEnabled(true);
        openHome();
        // isToMain false is passed for task 24, which is already running with car 14.
        Activity detail = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent(main, TaskDetailActivity.class).putExtra("taskId", 24L).putExtra("isToMain", false)).setup().get();
        idleUntil(() -> text(detail, R.id.tv_carinfo).equals("荣威Ei5 浙A·D1104"));
        // The car's Bluetooth commands are fetched with the detail.
        idleUntil(() -> BisManagerHandle.getInstance().getDataManager().getSerializable("BLUETOOTHCOMMAND") != null);

        click(detail, R.id.ll_unlock);
        idleUntil(() -> !shadowOf(box).getBluetoothGatts().isEmpty());
        // The test supplies the service and write characteristic from DefaultConfig, then reports
        // the connection, so the app can discover them and write.
        BluetoothGatt gatt = shadowOf(box).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(DefaultConfig.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(DefaultConfig.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(box).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // The bytes written are the fetched command text for this box, read back as UTF-8.
        idleUntil(() -> written(gatt).equals("BT:ZJ0014:OPEN_AND_ON"));
        idleUntil(toast("开门通电成功"));

        click(detail, R.id.ll_tooling);
        // The next command goes over the same connection.
        idleUntil(() -> written(gatt).equals("BT:ZJ0014:FIND_CAR"));
        // Still one GATT on the device, so find-car reused the open connection.
        assertEquals(1, shadowOf(box).getBluetoothGatts().size());
        // The car record was never touched, so neither command went through the server.
        assertEquals(null, car(14).get("doorStatus"));
    }

    @Test
    public void phoneLocateAndCommitWaitForTheTaskDetail() throws Exception {
        openHome();
        // Task 99 is not in the store, so the detail load fails with the missing-parameter toast.
        Activity detail = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent(main, TaskDetailActivity.class).putExtra("taskId", 99L)).setup().get();
        idleUntil(toast("缺少参数"));
        click(detail, R.id.fra_phone);
        click(detail, R.id.ll_locate);
        click(detail, R.id.btn_commit);
        // None of the three taps started an activity; started() returns null when nothing is
        // queued.
        assertEquals(null, started());
    }

    @Test
    public void aFinishedTaskShowsItsReturnPhotos() throws Exception {
        // Two files are saved to the store and their URLs form the return half of imgUrl, after
        // the "|".
        String front = server.store().saveFile("image/jpeg", new byte[]{1});
        String back = server.store().saveFile("image/jpeg", new byte[]{2});
        task(26).put("imgUrl", "upload/a.jpg,upload/b.jpg|" + front + "," + back);
        openHome();
        TaskBillInfo row = new TaskBillInfo();
        row.setId(26L);
        Activity finish = Robolectric.buildActivity(TaskFinishActivity.class,
                new Intent(main, TaskFinishActivity.class).putExtra("taskBillInfo", row)).setup().get();
        GridView grid = finish.findViewById(R.id.gridview);
        // The grid shows only the two return photos, not the pick-up ones before the "|".
        idleUntil(() -> grid.getAdapter().getCount() == 2);
        assertEquals("2024-05-19 15:05:00", text(finish, R.id.tvFinishedTime));
        // Item 1 is the second return photo, so it opens the back URL.
        grid.performItemClick(null, 1, 0);
        Intent image = started();
        assertEquals(ImageViewActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(back, image.getStringExtra("url"));
    }

    // ---- helpers ----

    /** Logs in as 李师傅 near car 11, opens the home map and taps the task's marker. */
    private Activity openTask(long taskId) throws Exception {
        // Leaves main set for later select() calls, as the expired-claim test relies on.
        openHome();
        return select(taskId);
    }

    /** Logs in as 李师傅 near car 11 and opens the home map, as login does, with its permissions granted. */
    private void openHome() throws Exception {
        // The location is set before login so the home map and route start from HERE.
        locate(HERE.latitude, HERE.longitude);

        Activity login = logIn("13800000002", "123456");
        idleUntil(ServerTest::isLogin);
        // The home screen is built from the intent login started, after isLogin reports the login
        // done.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Grants exactly what the home screen last asked for and answers with all results granted,
        // whatever the list holds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        AMap aMap = ((MapView) main.findViewById(R.id.map)).getMap();
        // Markers appear once the task list loads; select() needs them.
        idleUntil(() -> !aMap.getMarkers().isEmpty());
    }

    /** Taps the task's marker on the home map and opens the task's screen. */
    private Activity select(long taskId) {
        AMap aMap = ((MapView) main.findViewById(R.id.map)).getMap();
        for (Marker marker : aMap.getMarkers()) {
            // Clicks every marker whose task id matches, which starts the task screen's intent.
            if (((TaskMarkerWrapper) marker.getObject()).getTaskBillInfo().getId() == taskId) {
                aMap.clickMarker(marker);
            }
        }
        Activity select = Robolectric.buildActivity(TaskSelectActivity.class, started()).setup().get();
        // Runs the screen's posted startup work before returning it.
        shadowOf(Looper.getMainLooper()).idle();
        return select;
    }

    /** The activity started last (permission requests aside). */
    private static Intent started() {
        Intent last = null;
        // Drains the whole queue so a later call sees only newer intents. Example: with a
        // permission request and a detail intent queued, the permission one is skipped and the
        // detail intent is returned.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // The most recent comes first.
            last = last != null || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()) ? last : next;
        }
        return last;
    }

    /** Taps the confirm button of the dialog on top. */
    private static void confirm(String label) {
        // Uses the latest shown dialog and its confirm button by id.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView button = dialog.findViewById(R.id.confirmDialogConfirmBtn);
        assertEquals(label, button.getText().toString());
        button.performClick();
    }

    /** Taps the grid's camera cell; the camera stand-in answers with a photo. */
    private static void takeGridPhoto(GridView grid) {
        // The camera cell is the last grid item, so its position is the count minus one.
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(null, last, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        // ButterKnife lets the next click through once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        // Idling afterwards runs the handler's posted work before the caller asserts.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Callable<Boolean> toast(String text) {
        // Reads the latest toast only when called, so idleUntil can poll it repeatedly.
        return () -> text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static String written(BluetoothGatt gatt) {
        // Before any write this gives an empty string, so the equals checks simply fail until a
        // write occurs.
        byte[] bytes = shadowOf(gatt).getLatestWrittenBytes();
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    private JSONObject task(long id) {
        // Looks the record up by id as a string; tests both read and put fields on the returned
        // object.
        return server.store().find("tasks", "id", String.valueOf(id));
    }

    private JSONObject car(long id) {
        // Same lookup in the cars collection.
        return server.store().find("cars", "id", String.valueOf(id));
    }
}
