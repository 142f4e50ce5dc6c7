/*
 * Drives the app's car screens end to end under Robolectric against the test server's store. Each
 * test first calls openHome, which sets the shared main field, then taps through the unlock, car
 * control, force-close or Bluetooth flow. It checks both the toasts shown and the car and order
 * records in the store. A Geocoder shadow pins reverse geocoding to one address. Results of
 * activities started for a result are handed back by hand with receiveResult, and the waiting
 * steps pass conditions built from toast, text, car and written to idleUntil.
 */
package com.galmera.diandianmanagea;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.galmera.diandianmanagea.bis.bluetooth.DefaultConfig;
import com.galmera.diandianmanagea.ui.carmanage.CarControlActivity;
import com.galmera.diandianmanagea.ui.forceorder.activity.ForceActivity;
import com.galmera.diandianmanagea.ui.index.activity.MainActivity;
import com.galmera.diandianmanagea.ui.index.activity.ORActivity;
import com.galmera.diandianmanagea.ui.workorder.activity.AreaChooseActivity;
import com.galmera.diandianmanagea.ui.workorder.activity.CarChooseActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.carmanage.data.CarNoInfo;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Installs PlaceGeocoder for every test in this class, so any reverse geocoding the screens do
 * yields PLACE; the address check in chosenCarShowsItsStateAndLocks depends on it.
 */
@Config(shadows = CarsTest.PlaceGeocoder.class)
public class CarsTest extends ServerTest {

    /** Reverse geocoding answers one place. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Shared by the shadow and the address assertion, so changing it keeps both in step.
         */
        static final String PLACE = "西湖区黄龙路1号";

        /**
         * Replaces Geocoder.getFromLocation and ignores all three arguments, returning a
         * one-element list even when maxResults is 0.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, PLACE);
            return Collections.singletonList(address);
        }
    }

    // The device stands at the culture square, where car 11 is parked; car 13 is at Huanglong.
    private static final LatLng SQUARE = new LatLng(30.2785, 120.1615);

    /**
     * The home activity built by openHome; each test calls openHome before touching it.
     */
    private Activity main;

    /**
     * The first code carries no numeric id and is rejected; the second names car 12, whose door
     * and power in the store must both reach 1.
     */
    @Test
    public void homeScanUnlocksTheScannedCar() throws Exception {
        openHome();
        click(main, R.id.btn_or);
        // Kept so both scan results go back to the same request the home screen started.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        // A code that holds no car number names no car.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, scan(scan.intent, "https://dd.example.com/car?id=abc"));
        // Asserted without idling, so the rejection must be shown inside receiveResult itself,
        // before any server round trip.
        assertEquals("该车辆不存在", ShadowToast.getTextOfLatestToast());
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, scan(scan.intent, "https://dd.example.com/car?id=12"));
        // Door 1 and power 1 are the opened values; car(12) reads the store again on each poll.
        idleUntil(() -> car(12).getIntValue("doorStatus") == 1 && car(12).getIntValue("powerStatus") == 1);
        idleUntil(toast("开门通电成功"));
    }

    /**
     * Covers the torch toggle, number pad entry and scanning on the unlock screen, each ending
     * with the named car opened in the store.
     */
    @Test
    public void numberPadTorchAndScanOnTheUnlockScreen() throws Exception {
        openHome();
        // Registers camera "0" with a flash before the unlock screen opens, so the torch buttons
        // have a flash to switch.
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", flash);

        main.findViewById(R.id.tv_or).performClick();
        // Built from the intent main started when tv_or was tapped.
        Activity or = Robolectric.buildActivity(ORActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(or, R.id.abs_iv_contact);
        // abs_iv_contact turns the torch on; img_close_flashlight turns it off and brings
        // abs_iv_contact back into view.
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        click(or, R.id.img_close_flashlight);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertTrue(or.findViewById(R.id.abs_iv_contact).isShown());

        // An unknown number leaves the screen open.
        press(or, "9", "9");
        click(or, R.id.btn_usercar);
        idleUntil(toast("该车辆不存在"));
        // Trace: the field holds "99"; two deletes empty it, "1" and "2" make "12", a delete
        // leaves "1", and "1" makes "11".
        press(or, "删除", "删除", "1", "2", "删除", "1");
        assertEquals("11", ((EditText) or.findViewById(R.id.e_car_nuber)).getText().toString());
        click(or, R.id.btn_usercar);
        // Success finishes the screen; car 11 must then read door 1 and power 1.
        idleUntil(or::isFinishing);
        assertEquals(1, car(11).getIntValue("doorStatus"));
        assertEquals(1, car(11).getIntValue("powerStatus"));
        assertEquals("开门通电成功", ShadowToast.getTextOfLatestToast());

        // Scanning keeps the screen open until the code comes back.
        Activity again = Robolectric.buildActivity(ORActivity.class).setup().get();
        click(again, R.id.img_orcode);
        ShadowActivity.IntentForResult scan = shadowOf(again).getNextStartedActivityForResult();
        assertFalse(again.isFinishing());
        // The id "1x3" has non-digits and is refused at once; "13" then opens car 13 and finishes
        // the screen.
        shadowOf(again).receiveResult(scan.intent, Activity.RESULT_OK, scan(scan.intent, "car?id=1x3"));
        assertEquals("该车辆不存在", ShadowToast.getTextOfLatestToast());
        shadowOf(again).receiveResult(scan.intent, Activity.RESULT_OK, scan(scan.intent, "car?id=13"));
        idleUntil(again::isFinishing);
        assertEquals(1, car(13).getIntValue("doorStatus"));
    }

    /**
     * Extra cars push the chooser past one page; a search then picks car 13, whose control screen
     * shows its state and locks it.
     */
    @Test
    public void chosenCarShowsItsStateAndLocks() throws Exception {
        // Adds cars 101 to 108 with serials ZJ011 to ZJ018; the counts 10 and then 13 show the
        // list loads ten rows first and three more on load-more.
        for (int i = 1; i <= 8; i++) {
            JSONObject car = new JSONObject();
            car.put("id", 100 + i);
            car.put("carSn", "ZJ01" + i);
            car.put("carPlate", "浙A·F100" + i);
            car.put("orgId", 2);
            car.put("lat", "30.27");
            car.put("lng", "120.16");
            server.store().table("cars").add(car);
        }
        openHome();
        main.findViewById(R.id.tv_carcontrol).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(main).getNextStartedActivityForResult();
        Activity chooser = Robolectric.buildActivity(CarChooseActivity.class, choose.intent).setup().get();
        ListView list = chooser.findViewById(R.id.listview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        ((TwinklingRefreshLayout) chooser.findViewById(R.id.refreshlayout)).startLoadMore();
        idleUntil(() -> list.getAdapter().getCount() == 13);

        // Searching "1103" must narrow the list to one row, the car with plate 浙A·D1103 that is
        // locked below as car 13.
        click(chooser, R.id.ll_search);
        EditText search = chooser.findViewById(R.id.et_search);
        search.setText("1103");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        // Tapping the row finishes the chooser; its result is then passed to main by hand.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(chooser.isFinishing());
        shadowOf(main).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        // main starts the control screen on receiving the chosen car.
        Activity control = Robolectric.buildActivity(CarControlActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idleUntil(() -> text(control, R.id.tv_car_address).equals(PlaceGeocoder.PLACE));
        assertEquals("浙A·D1103", text(control, R.id.tv_car_plate));
        assertEquals("空闲", text(control, R.id.tv_car_status));
        assertEquals("18%", text(control, R.id.tv_electric_quantity));
        assertEquals("2.9km", text(control, R.id.tv_distance));
        AMap aMap = ((MapView) control.findViewById(R.id.map)).getMap();
        // Checked to within 1e-6 of 30.2690; a non-empty polyline list means a route was drawn.
        assertEquals(30.2690, aMap.getMarkers().get(0).getPosition().latitude, 1e-6);
        assertFalse(aMap.getPolylines().isEmpty());

        click(control, R.id.ll_lock);
        // Locking means door 2 and power 0, the opposite of the opened 1 and 1.
        idleUntil(() -> car(13).getIntValue("doorStatus") == 2 && car(13).getIntValue("powerStatus") == 0);
        idleUntil(toast("锁门断电成功"));
    }

    /**
     * Looks up orders by plate, force-closes the open one at a chosen branch, locks the car, and
     * checks that leaving the screen releases its location listeners.
     */
    @Test
    public void forceCloseEndsTheOrderAtTheChosenBranchAndLocksTheCar() throws Exception {
        openHome();
        main.findViewById(R.id.tv_force).performClick();
        ShadowLocationManager locations = shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE));
        // Counted before the screen is built, so the final check proves destroy removes exactly
        // the listeners the screen added.
        int listening = locations.getLocationUpdateListeners().size();
        // The controller is kept so the screen can be taken through pause, stop and destroy at the
        // end.
        ActivityController<ForceActivity> screen = Robolectric.buildActivity(ForceActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Activity force = screen.get();
        EditText plate = force.findViewById(R.id.et_carplate);
        // "D110" matches no car; "D1102" below finds car 12's open order 31.
        plate.setText("D110");
        click(force, R.id.btn_check);
        idleUntil(toast("没有此车牌编号"));

        plate.setText("D1102");
        click(force, R.id.btn_check);
        idleUntil(() -> text(force, R.id.tv_orderno).equals("ZC202405190001"));
        assertEquals("陈先生", text(force, R.id.tv_name));
        assertEquals("13900000001", text(force, R.id.tv_phone));
        assertEquals(30.2650, ((MapView) force.findViewById(R.id.map)).getMap().getMarkers().get(0).getPosition().latitude, 1e-6);
        click(force, R.id.btn_force);
        // Asserted without idling: force-close is refused before any request while no branch is
        // chosen.
        assertEquals("请选择指派网点", ShadowToast.getTextOfLatestToast());

        click(force, R.id.ll_assignbranch);
        ShadowActivity.IntentForResult pick = shadowOf(force).getNextStartedActivityForResult();
        Activity branches = Robolectric.buildActivity(AreaChooseActivity.class, pick.intent).setup().get();
        ListView list = branches.findViewById(R.id.listview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Picks the third row; the store then shows returnOrgId 4, so that row's branch has id 4.
        list.performItemClick(list.getChildAt(2), 2, 2);
        shadowOf(force).receiveResult(pick.intent, shadowOf(branches).getResultCode(), shadowOf(branches).getResultIntent());
        assertEquals("黄龙体育中心网点", text(force, R.id.tv_assignbranch));

        // With the offline option chosen, closing sets order 31 to status 3, and car 12 gets
        // useStatus 3 and the new branch as orgId.
        click(force, R.id.rb_offline);
        click(force, R.id.btn_force);
        idleUntil(toast("结单成功"));
        JSONObject order = server.store().find("rentalOrders", "id", "31");
        assertEquals(3, order.getIntValue("orderStatus"));
        assertEquals(4, order.getIntValue("returnOrgId"));
        assertEquals(3, car(12).getIntValue("useStatus"));
        assertEquals(4, car(12).getIntValue("orgId"));

        click(force, R.id.btn_lock);
        idleUntil(() -> car(12).getIntValue("doorStatus") == 2 && car(12).getIntValue("powerStatus") == 0);

        // The ended order is gone from the next check, and from the screen.
        click(force, R.id.btn_check);
        idleUntil(toast("当前车辆没有订单"));
        assertEquals("", text(force, R.id.tv_orderno));

        // Leaving the screen stops its map's location updates.
        screen.pause().stop().destroy();
        // Equal counts mean destroying the screen unregistered every listener its map had added.
        assertEquals(listening, locations.getLocationUpdateListeners().size());
    }

    /**
     * Car 15's box is offline, so opening and locking go over Bluetooth; with findCar removed,
     * honking sends nothing.
     */
    @Test
    public void offlineBoxTakesTheCommandsOverBluetooth() throws Exception {
        car(15).put("tboxOnline", false);
        car(15).getJSONObject("bluetooth").remove("findCar");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The bonded device's name equals the car's serial ZJ0015, so the app can find the box
        // among bonded devices.
        BluetoothDevice box = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(box).setName("ZJ0015");
        shadowOf(adapter).setBondedDevices(Collections.singleton(box));
        openHome();
        // The car is passed straight to the control screen, bypassing the chooser; lngLat is
        // longitude first, then latitude.
        CarNoInfo carNoInfo = new CarNoInfo();
        carNoInfo.setId(15L);
        carNoInfo.setCarSn("ZJ0015");
        carNoInfo.setLngLat("120.1480,30.2720");
        Intent intent = new Intent(main, CarControlActivity.class).putExtra("carNoInfo", carNoInfo).putExtra("from", SQUARE);
        Activity control = Robolectric.buildActivity(CarControlActivity.class, intent).setup().get();
        idleUntil(() -> text(control, R.id.tv_car_plate).equals("浙A·D1105"));
        // The box's commands arrive with their own request.
        idleUntil(() -> BisManagerHandle.getInstance().getDataManager().getSerializable("BLUETOOTHCOMMAND") != null);

        // With the adapter off, honking stops at the toast and opens no GATT connection.
        shadowOf(adapter).setEnabled(false);
        click(control, R.id.ll_tooting);
        idleUntil(toast("请打开蓝牙"));

        shadowOf(adapter).setEnabled(true);
        click(control, R.id.ll_open);
        // Opening makes the app connect; connect(box, 0) then completes that first connection.
        idleUntil(() -> !shadowOf(box).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = connect(box, 0);
        idleUntil(() -> written(gatt).equals("BT:ZJ0015:OPEN_AND_ON"));
        idleUntil(toast("开门通电成功"));

        // The next command goes over the same connection; after the box drops it, one connects again.
        click(control, R.id.ll_lock);
        idleUntil(() -> written(gatt).equals("BT:ZJ0015:CLOSE_AND_OFF"));
        // Still one GATT after the second command, so the lock went over the open connection.
        assertEquals(1, shadowOf(box).getBluetoothGatts().size());
        shadowOf(box).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        idleUntil(toast("蓝牙设备连接断开"));
        click(control, R.id.ll_tooting);
        idleUntil(() -> shadowOf(box).getBluetoothGatts().size() == 2);
        BluetoothGatt again = connect(box, 1);
        // The car has no honk command: nothing is sent and no success is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", written(again));
        assertEquals("蓝牙设备连接断开", ShadowToast.getTextOfLatestToast());
        click(control, R.id.ll_lock);
        idleUntil(() -> written(again).equals("BT:ZJ0015:CLOSE_AND_OFF"));
        idleUntil(toast("锁门断电成功"));
        // Car 15 never gains a doorStatus in the store, so these Bluetooth commands leave its
        // server record unchanged.
        assertNull(car(15).get("doorStatus"));
    }

    // ---- helpers ----

    /** Logs in as 李师傅 at the square, opens the home screen and grants its permissions and the scanner's. */
    private void openHome() throws Exception {
        // Granted before any screen opens, so the location, camera, storage and phone-state checks
        // find them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        // The location is set before login, so the home map starts at SQUARE.
        locate(SQUARE.latitude, SQUARE.longitude);
        Activity login = logIn("13800000002", "123456");
        idleUntil(ServerTest::isLogin);
        // The home screen is built from the intent the login screen started, and is ready once its
        // map shows a marker.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        AMap aMap = ((MapView) main.findViewById(R.id.map)).getMap();
        idleUntil(() -> !aMap.getMarkers().isEmpty());
    }

    /** Types {@code code} into the scanner stand-in started with {@code intent} and returns its result. */
    private static Intent scan(Intent intent, String code) {
        // The capture layout's first child takes the code and its second child submits it; a
        // result other than RESULT_OK fails the test here.
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) layout.getChildAt(0)).setText(code);
        layout.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        return shadowOf(capture).getResultIntent();
    }

    /** Taps keys of the unlock screen's number pad. */
    private static void press(Activity activity, String... keys) {
        // Walks every row for each key, so a label matching several buttons clicks each, and an
        // unknown label clicks none.
        ViewGroup pad = activity.findViewById(R.id.keyboardView);
        for (String key : keys) {
            for (int r = 0; r < pad.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) pad.getChildAt(r);
                for (int k = 0; k < row.getChildCount(); k++) {
                    if (key.equals(((Button) row.getChildAt(k)).getText().toString())) {
                        row.getChildAt(k).performClick();
                    }
                }
            }
        }
    }

    /**
     * Idles before the tap, not after, so any work the tap starts still has to be waited for by
     * the caller.
     */
    private static void click(Activity activity, int id) {
        // ButterKnife lets the next click through once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Callable<Boolean> toast(String text) {
        // Compares only the latest toast, so an older toast with the same text that is still the
        // latest already satisfies it.
        return () -> text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The box takes the app's {@code index}-th connection and offers its command characteristic. */
    private static BluetoothGatt connect(BluetoothDevice box, int index) {
        // The index picks the app's connection in the order it was made; the service offers
        // WRITE_UUID as writable under SERVICE_UUID before the box reports it is connected.
        BluetoothGatt gatt = shadowOf(box).getBluetoothGatts().get(index);
        BluetoothGattService service = new BluetoothGattService(DefaultConfig.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(DefaultConfig.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(box).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        return gatt;
    }

    private static String written(BluetoothGatt gatt) {
        // Null before any write becomes "", which the honk check relies on.
        byte[] bytes = shadowOf(gatt).getLatestWrittenBytes();
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    private JSONObject car(long id) {
        // The id is looked up as a string, as in the order lookup by "31".
        return server.store().find("cars", "id", String.valueOf(id));
    }
}
