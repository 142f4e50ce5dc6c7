/*
 * Robolectric tests for the accident work-order screens against the stub server from ServerTest,
 * whose store holds the rows the screens read and write. They drive screens as a user would:
 * typing into fields, tapping views, following the intents each tap starts and passing chooser
 * results back, then check the shown texts, toasts and stored rows. Geocoder is shadowed so
 * location lookups answer one fixed street. The helpers at the end keep this flow in one place:
 * tap idles the main looper first, started pops launched intents until the wanted screen, and
 * choose runs a whole chooser round trip.
 */
package com.galmera.diandianmanagea;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galmera.diandianmanagea.ui.index.activity.MainActivity;
import com.galmera.diandianmanagea.ui.workorder.accident.activity.OrderConfirmActivity;
import com.galmera.diandianmanagea.ui.workorder.accident.activity.OrderCreateActivity;
import com.galmera.diandianmanagea.ui.workorder.accident.activity.OrderDamageActivity;
import com.galmera.diandianmanagea.ui.workorder.accident.activity.OrderDamageJudgeActivity;
import com.galmera.diandianmanagea.ui.workorder.accident.activity.OrderDetailActivity;
import com.galmera.diandianmanagea.ui.workorder.accident.activity.OrderPayActivity;
import com.galmera.diandianmanagea.ui.workorder.accident.activity.OrderPhotoActivity;
import com.galmera.diandianmanagea.ui.workorder.accident.activity.OrderProgressActivity;
import com.galmera.diandianmanagea.ui.workorder.activity.CityChooseActivity;
import com.galmera.diandianmanagea.ui.workorder.activity.OrderChooseActivity;
import com.galmera.diandianmanagea.ui.workorder.activity.PersonChooseActivity;
import com.galmera.diandianmanagea.ui.workorder.activity.WorkOrderManageActivity;

import com.lorvetro.evop.framework.carmanage.data.OrderInfo;
import com.lorvetro.evop.framework.common.UploadPhotoInfo;
import com.lorvetro.evop.framework.ui.PhotoGalleryView;
import com.lorvetro.evop.framework.ui.PhotoGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Applies the StreetGeocoder shadow to every test in this class.
 */
@Config(shadows = AccidentOrderTest.StreetGeocoder.class)
public class AccidentOrderTest extends ServerTest {

    /**
     * The address the reverse lookup returns and the create screen is expected to show.
     */
    static final String STREET = "杭州市上城区解放路1号";

    /** Reverse geocoding answers one street address. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        /**
         * Stands in for Geocoder.getFromLocation: ignores maxResults and answers one address at
         * the given coordinates.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setAddressLine(0, STREET);
            return Collections.singletonList(address);
        }
    }

    @Test
    public void createAnAccidentOrderAfterAPlateCheckAndSeeItListed() throws Exception {
        // fromDrawer logs in first when needed and returns the screen the drawer entry starts.
        Activity create = fromDrawer(R.id.tv_accident, OrderCreateActivity.class);
        text(create, R.id.et_carplate, "浙AD1102");
        tap(create, R.id.btn_check);
        // The plate check runs asynchronously; the located street appears only after the reverse
        // lookup, so waiting for it also waits for the order fields.
        idleUntil(() -> STREET.equals(text(create, R.id.tv_locate)));
        // The stub's current order for this plate fills the order number, customer, phone and
        // pickup branch.
        assertEquals("ZC202405190001", text(create, R.id.tv_orderno));
        assertEquals("陈先生", text(create, R.id.tv_username));
        assertEquals("13900000001", text(create, R.id.tv_phone));
        assertEquals("杭州东站网点", text(create, R.id.tv_pickbranch));

        // Navigation goes to the car, through a maps app.
        Intent toCar = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:30.265,120.18?q=30.265,120.18(" + Uri.encode(STREET) + ")"));
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "maps";
        maps.activityInfo.name = "Maps";
        // Registers a fake maps app for this intent so the screen finds a handler for it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(toCar, maps);
        tap(create, R.id.ll_navigate);
        // Only the data URI is compared, not the target app.
        assertEquals(toCar.getData(), shadowOf(create).getNextStartedActivity().getData());

        // Each choose call opens the picker from the given row, picks the labelled entry and
        // returns the result to the create screen.
        choose(create, R.id.ll_dispatchcity, CityChooseActivity.class, "杭州市");
        assertEquals("杭州市", text(create, R.id.tv_dispatchcity));
        choose(create, R.id.ll_dispatchpeople, PersonChooseActivity.class, "王师傅");
        assertEquals("王师傅", text(create, R.id.tv_dispatchpeople));
        // Another of the car's orders: its customer comes with it.
        choose(create, R.id.ll_edit, OrderChooseActivity.class, "ZC202405170003");
        // Picking another order replaces the customer and pickup branch with that order's.
        assertEquals("刘女士", text(create, R.id.tv_username));
        assertEquals("西湖文化广场网点", text(create, R.id.tv_pickbranch));

        text(create, R.id.et_describe, "停车时被剐蹭，左后门凹陷");
        text(create, R.id.et_mark, "客户已报保险");
        tap(create, R.id.btn_commit);
        // Commit posts to the stub and finishes the screen on success.
        idleUntil(create::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        List<JSONObject> orders = server.store().table("workOrders");
        // The last row is taken as the new one, as the stub appends rows to the table.
        JSONObject saved = orders.get(orders.size() - 1);
        // The ids are the stub's ids for the checked car, the picked order, its customer, the
        // chosen person and the manager's organization; creater is the logged-in manager's name.
        assertEquals(1, saved.getIntValue("orderType"));
        assertEquals(12L, saved.getLongValue("carInfoId"));
        assertEquals(33L, saved.getLongValue("rentalOrderId"));
        assertEquals(102L, saved.getLongValue("customerId"));
        assertEquals(3L, saved.getLongValue("assignPerson"));
        assertEquals(1L, saved.getLongValue("belongOrgId"));
        assertEquals(STREET, saved.getString("carLocation"));
        assertEquals("张经理", saved.getString("creater"));

        // The list screen loads from the stub, so its rows appear only after idling.
        Activity list = fromDrawer(R.id.tv_workorder, WorkOrderManageActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.listview);
        idleUntil(() -> rows.getCount() > 0);
        OrderInfo first = (OrderInfo) rows.getItemAtPosition(0);
        // The new order is listed first, and its plate is shown with a separator the typed plate
        // lacks.
        assertEquals(saved.getLong("orderId"), first.getOrderId());
        assertEquals("浙A·D1102", first.getCarPlate());
        assertEquals("停车时被剐蹭，左后门凹陷", first.getDescription());
    }

    @Test
    public void aNewPlateCheckDropsTheOrderPickedForTheOldCar() throws Exception {
        logInAsManager();
        Activity create = Robolectric.buildActivity(OrderCreateActivity.class).setup().get();
        text(create, R.id.et_carplate, "浙AD1102");
        tap(create, R.id.btn_check);
        idleUntil(() -> "ZC202405190001".equals(text(create, R.id.tv_orderno)));
        // Picks an order of the first car before the plate is changed.
        choose(create, R.id.ll_edit, OrderChooseActivity.class, "ZC202405170003");
        text(create, R.id.et_carplate, "浙AD1101");
        tap(create, R.id.btn_check);
        // Waits for the second plate's own order number, showing the re-check has finished.
        idleUntil(() -> "ZC202405180002".equals(text(create, R.id.tv_orderno)));
        choose(create, R.id.ll_dispatchcity, CityChooseActivity.class, "杭州市");
        choose(create, R.id.ll_dispatchpeople, PersonChooseActivity.class, "王师傅");
        text(create, R.id.et_describe, "倒车撞到护栏");
        tap(create, R.id.btn_commit);
        idleUntil(create::isFinishing);
        // Found by description so the check does not depend on row order.
        JSONObject saved = server.store().find("workOrders", "description", "倒车撞到护栏");
        // 11 and 32 belong to the second car; 12 and 33 would mean the earlier pick was kept.
        assertEquals(11L, saved.getLongValue("carInfoId"));
        assertEquals(32L, saved.getLongValue("rentalOrderId"));
    }

    /** Opened with no order to preselect, the picker lists the car's orders. */
    @Test
    public void theOrderPickerOpensWithNoOrderPreselected() throws Exception {
        logInAsManager();
        // Car 12 is the first plate's car, which has two orders in the stub.
        Activity chooser = open(new Intent(RuntimeEnvironment.getApplication(), OrderChooseActivity.class).putExtra("KEY_CARINFOID", 12L));
        ListView list = (ListView) chooser.findViewById(R.id.listview);
        idleUntil(() -> list.getCount() == 2);
        // getView with a null convertView builds a fresh row, and viewText joins all its texts.
        assertTrue(viewText(list.getAdapter().getView(0, null, list)).contains("ZC202405190001"));
    }

    @Test
    public void theJudgmentRowsOpenTheirPickers() throws Exception {
        logInAsManager();
        Activity judge = Robolectric.buildActivity(OrderDamageJudgeActivity.class).setup().get();
        // Both judgment rows are checked in one loop with the same expectations.
        for (int row : new int[]{R.id.ll_responsible, R.id.ll_nature}) {
            tap(judge, row);
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            // Each picker offers three options, and the third only answers with a toast.
            assertEquals(3, picker.getListView().getCount());
            shadowOf(picker).clickOnItem(2);
            assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void anAccidentOrderInStateOneOrTwoOpensItsConfirmCard() throws Exception {
        logInAsManager();
        // Built directly, skipping the drawer, since the login above already holds.
        Activity list = Robolectric.buildActivity(WorkOrderManageActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.listview);
        idleUntil(() -> rows.getCount() > 0);
        // Looked up by order id so the test does not depend on list order.
        int accident = position(rows, 41L);
        rows.performItemClick(null, accident, 0);
        // Waits for the latest dialog to close before looking at the started screens.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        Activity confirm = open(started(OrderConfirmActivity.class));
        assertEquals("待受理", text(confirm, R.id.tv_status));
        assertEquals("GD202405190001", text(confirm, R.id.tv_orderno));
        assertEquals("张经理", text(confirm, R.id.tv_name));
        assertEquals("浙A·D1102", text(confirm, R.id.tv_carplate));
        assertEquals("西湖区文一路", text(confirm, R.id.tv_carlocate));
        assertEquals("杭州东站网点", text(confirm, R.id.tv_pickbranch));
        // Commit on the confirm card only toasts.
        tap(confirm, R.id.btn_commit);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

        // A finished accident order opens nothing.
        server.store().find("workOrders", "orderId", "41").put("dealStatus", 3);
        // Earlier starts are cleared so assertNull sees only what this click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows.performItemClick(null, accident, 0);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void thePlateCheckAndCommitAskForWhatIsMissing() throws Exception {
        logInAsManager();
        Activity create = Robolectric.buildActivity(OrderCreateActivity.class).setup().get();
        // An empty plate is rejected before any request.
        tap(create, R.id.btn_check);
        assertEquals("请填写车牌编号", ShadowToast.getTextOfLatestToast());
        // The person row needs a city chosen first.
        tap(create, R.id.ll_dispatchpeople);
        assertEquals("请先选择指派城市", ShadowToast.getTextOfLatestToast());
        // Commit is refused until a plate check has succeeded.
        tap(create, R.id.btn_commit);
        assertEquals("请验证车牌编号", ShadowToast.getTextOfLatestToast());

        // An unknown plate answers the server's message and leaves nothing to commit.
        text(create, R.id.et_carplate, "浙A·X9999");
        tap(create, R.id.btn_check);
        idleUntil(() -> "车辆不存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(create, R.id.btn_commit);
        assertEquals("请验证车牌编号", ShadowToast.getTextOfLatestToast());
        // The order number stays empty, so no order was taken from the failed check.
        assertEquals("", text(create, R.id.tv_orderno));
    }

    @Test
    public void theAccidentSubScreensOpen() throws Exception {
        logInAsManager();
        // Each sub-screen is built with no extras and must stay open with its content shown.
        for (Class<? extends Activity> screen : Arrays.<Class<? extends Activity>>asList(OrderDamageActivity.class,
                OrderDamageJudgeActivity.class, OrderDetailActivity.class, OrderPayActivity.class, OrderPhotoActivity.class,
                OrderProgressActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertFalse(screen.getSimpleName(), activity.isFinishing());
            assertTrue(screen.getSimpleName(), activity.findViewById(android.R.id.content).isShown());
        }
    }

    @Test
    public void thePayAndPhotoScreensShowTheGivenPhotosOnly() throws Exception {
        logInAsManager();
        Activity pay = Robolectric.buildActivity(OrderPayActivity.class).setup().get();
        PhotoGridView grid = pay.findViewById(R.id.photogridview);
        UploadPhotoInfo photo = new UploadPhotoInfo();
        photo.setUrl("upload/a.jpg");
        // One photo, so the grid holds one photo row plus the camera button.
        grid.setItems(photo);
        // The photo, then the camera button.
        assertEquals(2, grid.getAdapter().getCount());
        // The photo URLs come back as one string; with one photo it is just that URL.
        assertEquals("upload/a.jpg", grid.getPhotoUrls());

        Activity photos = Robolectric.buildActivity(OrderPhotoActivity.class).setup().get();
        PhotoGalleryView gallery = photos.findViewById(R.id.photogalleryview);
        gallery.setUrls(new String[]{"upload/a.jpg", "upload/b.jpg"});
        // The second setUrls replaces the first list instead of adding to it.
        gallery.setUrls(Arrays.asList("upload/c.jpg"));
        assertEquals(1, gallery.getAdapter().getCount());
        assertEquals("upload/c.jpg", gallery.getAdapter().getItem(0));
    }

    // ---- helpers ----

    private static void logInAsManager() throws Exception {
        // The stub's manager account.
        logIn("13800000001", "123456");
        // Login is asynchronous, so the test waits until ServerTest reports a session.
        idleUntil(ServerTest::isLogin);
    }

    /** Logs in, taps the drawer entry on the home screen and opens the screen it starts. */
    private static Activity fromDrawer(int entry, Class<? extends Activity> screen) throws Exception {
        // Skips a second login when a session already exists.
        if (!isLogin()) {
            logInAsManager();
        }
        // A fresh home screen each call, so its taps start from a clean state.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, entry);
        return open(started(screen));
    }

    /** The next start of this screen (earlier starts of others are passed over). */
    private static Intent started(Class<? extends Activity> screen) {
        // Each getNextStartedActivity call removes one intent; assertNotNull ends the loop with a
        // failure once none are left.
        while (true) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(screen.getSimpleName() + " was not started", next);
            // Implicit intents such as the geo one have no component and are passed over.
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
    }

    /** Clicks a view as a user does, after the previous click's debounce is over. */
    private static void tap(Activity activity, int id) {
        // Runs queued main-looper tasks first so work posted by earlier steps finishes before the
        // click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static Activity open(Intent intent) throws Exception {
        // The intent must name its screen class explicitly.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the screen through create, start and resume so its views are ready.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the row that opens a chooser, picks the row showing {@code label} there and hands the result back. */
    private static void choose(Activity caller, int row, Class<? extends Activity> screen, String label) throws Exception {
        tap(caller, row);
        Intent request = started(screen);
        Activity chooser = open(request);
        ListView list = (ListView) chooser.findViewById(R.id.listview);
        idleUntil(() -> list.getCount() > 0);
        // -1 means not found; the loop stops at the first matching row.
        int position = -1;
        for (int i = 0; i < list.getCount() && position < 0; i++) {
            // A fresh row view is built for each position just to read its texts.
            android.view.View view = list.getAdapter().getView(i, null, list);
            if (viewText(view).contains(label)) {
                position = i;
            }
        }
        assertTrue(label, position >= 0);
        // The row id passed is just the position; the view argument is null.
        list.performItemClick(null, position, position);
        // A pick must finish the chooser, or no result would be handed back.
        assertTrue(chooser.isFinishing());
        // Delivers the chooser's result code and intent to the caller's onActivityResult, as the
        // platform does after finish.
        shadowOf(caller).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /**
     * Depth-first; '|' separates children so texts from neighbouring views do not merge.
     */
    private static String viewText(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(viewText(group.getChildAt(i))).append('|');
            }
        }
        // A view that is neither a TextView nor a group gives an empty string.
        return text.toString();
    }

    /**
     * Throws AssertionError so a missing order fails the test with its id.
     */
    private static int position(ListView rows, long orderId) {
        for (int i = 0; i < rows.getCount(); i++) {
            if (((OrderInfo) rows.getItemAtPosition(i)).getOrderId() == orderId) {
                return i;
            }
        }
        throw new AssertionError("order " + orderId + " not listed");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void text(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
