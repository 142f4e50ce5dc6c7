/*
 * Runs the work-order screens end to end under Robolectric against the server from ServerTest. The
 * tests create fault and repair orders through picker screens, dispatch and finish orders, and
 * filter, page and reload the list. Each test moves between screens by popping the recorded start
 * intent with next() and building it with open(), and returns picker results with receiveResult,
 * since Robolectric records started activities rather than running them. After each action a test
 * waits with idleUntil for the server's answer, then checks both the text on screen and the orders
 * in the server's store.
 */
package com.galmera.diandianmanagea;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galmera.diandianmanagea.enums.FilterCondition;
import com.galmera.diandianmanagea.ui.index.activity.MainActivity;
import com.galmera.diandianmanagea.ui.workorder.accident.activity.OrderConfirmActivity;
import com.galmera.diandianmanagea.ui.workorder.activity.WorkOrderManageActivity;
import com.galmera.diandianmanagea.ui.workorder.activity.WorkOrderMarkActivity;
import com.lorvetro.evop.framework.carmanage.data.OrderInfo;
import com.lorvetro.evop.ui.view.TitleBarView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkOrderTest extends ServerTest {

    @Test
    public void createAFaultOrderThroughThePickersAndSeeItListed() throws Exception {
        // The list is opened as the manager account, with its four seeded orders loaded.
        Activity list = openList();
        ((TitleBarView) list.findViewById(R.id.title)).getRightTv().performClick();
        // Item 1 of the type dialog opens the fault form, whose type text 故障工单 is asserted next.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Activity form = open(next());
        assertEquals("故障工单", text(form, R.id.tv_type));
        assertEquals("张经理", text(form, R.id.tv_name));

        // Fields are checked in screen order; the person picker needs the branch first.
        tap(form, R.id.btn_commit);
        // The fields are checked in screen order, so an empty form first complains about the
        // plate.
        assertEquals("请选择车牌编号", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.ll_dispatcher_people);
        assertEquals("请先指派网点", ShadowToast.getTextOfLatestToast());

        // The car picker searches by plate.
        ShadowActivity.IntentForResult request = click(form, R.id.ll_carplate);
        Activity cars = open(request.intent);
        // A search sent while the first page loads would be dropped: the first answer ends the refresh.
        idleUntil(() -> rows(cars).size() > 1);
        EditText search = cars.findViewById(R.id.et_search);
        // The plate is padded with spaces, yet the test still expects exactly the one matching
        // car.
        search.setText(" D1104 ");
        // Calling onEditorAction with IME_ACTION_SEARCH acts like pressing the keyboard's search
        // key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> rows(cars).size() == 1);
        pick(form, request, cars, "浙A·D1104");
        assertEquals("浙A·D1104", text(form, R.id.tv_carplate));

        choose(form, R.id.ll_dispatcher_area, "杭州东站网点");
        choose(form, R.id.ll_dispatcher_people, "王师傅");
        tap(form, R.id.btn_commit);
        // Once the plate and dispatch are set, the next missing field is the pickup branch.
        assertEquals("请选择取车网点", ShadowToast.getTextOfLatestToast());
        choose(form, R.id.ll_pickcar_area, "杭州东站网点");
        choose(form, R.id.ll_returncar_area, "西湖文化广场网点");
        tap(form, R.id.btn_commit);
        assertEquals("请填写报障描述", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_fault)).setText("空调不制冷");
        ((EditText) form.findViewById(R.id.et_mark)).setText("今天处理");
        tap(form, R.id.btn_commit);
        // The form finishes only after the server has accepted the order; the success toast
        // follows.
        idleUntil(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The stored order is found by its description, the one field this test makes unique. The
        // ids asserted below pair with the picks above, for example assignPerson 3 with 王师傅,
        // rentOrgId 3 with 杭州东站网点 and returnOrgId 2 with 西湖文化广场网点.
        JSONObject order = server.store().find("workOrders", "description", "空调不制冷");
        assertEquals(2, order.getIntValue("orderType"));
        assertEquals(14L, order.getLongValue("carInfoId"));
        assertEquals(3L, order.getLongValue("assignPerson"));
        assertEquals(3L, order.getLongValue("rentOrgId"));
        assertEquals(2L, order.getLongValue("returnOrgId"));
        assertEquals("今天处理", order.getString("assignRemark"));
        // The list got BROADCAST_REFRESH and shows the new order first, with dispatch and finish.
        idleUntil(() -> rows(list).size() == 5);
        View row = rows(list).get(0);
        assertEquals("空调不制冷", text(row, R.id.tv_describe));
        assertEquals("浙A·D1104 杭州东站网点 处理中", text(row, R.id.tv_car_no) + " " + text(row, R.id.tv_area) + " " + text(row, R.id.tv_order_status));
        assertTrue(row.findViewById(R.id.ll_dispatch).getVisibility() == View.VISIBLE && row.findViewById(R.id.btn_finish).getVisibility() == View.VISIBLE);
    }

    @Test
    public void dispatchThenFinishAnOrderAndSeeItsProgress() throws Exception {
        Activity list = openList();
        View row = row(list, "仪表盘报胎压异常");
        row.findViewById(R.id.ll_dispatch).performClick();
        Activity dispatch = open(next());
        // The dispatch screen loads the order's current person before the test changes it.
        idleUntil(() -> "李师傅".equals(text(dispatch, R.id.tv_name)));

        // A new branch drops the person picked in the old one.
        choose(dispatch, R.id.ll_assignbranch, "西湖文化广场网点");
        choose(dispatch, R.id.ll_assignperson, "李师傅");
        choose(dispatch, R.id.ll_assignbranch, "杭州东站网点");
        tap(dispatch, R.id.btn_commit);
        assertEquals("请选择指派人员", ShadowToast.getTextOfLatestToast());
        choose(dispatch, R.id.ll_assignperson, "王师傅");
        ((EditText) dispatch.findViewById(R.id.et_mark)).setText("换人处理");
        // Keeps the first row's item object so that the wait below can tell a reloaded list from
        // the old one by identity.
        Object shown = list.<ListView>findViewById(R.id.listview).getItemAtPosition(0);
        tap(dispatch, R.id.btn_commit);
        idleUntil(() -> "指派成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent back = next();
        assertEquals(WorkOrderManageActivity.class.getName(), back.getComponent().getClassName());
        // Dispatch returns to the list by starting it with FLAG_ACTIVITY_CLEAR_TOP instead of only
        // finishing.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Order 42 is the one described as 仪表盘报胎压异常.
        JSONObject order = server.store().find("workOrders", "orderId", "42");
        assertEquals(3L, order.getLongValue("assignPerson"));
        assertEquals("换人处理", order.getString("assignRemark"));

        // The detail shows the new person; its finish link opens the finish screen.
        // The broadcast's reload has answered (its rows replace the old ones) before the next reload starts.
        idleUntil(() -> list.<ListView>findViewById(R.id.listview).getItemAtPosition(0) != shown && rows(list).size() == 4);
        list.<ListView>findViewById(R.id.listview).performItemClick(null, index(list, "仪表盘报胎压异常"), 0);
        Activity detail = open(next());
        idleUntil(() -> "王师傅".equals(text(detail, R.id.tv_assignperson)));
        assertEquals("13800000003 杭州东站网点 换人处理", text(detail, R.id.tv_phone) + " " + text(detail, R.id.tv_assignbranch) + " " + text(detail, R.id.tv_mark));
        // The detail's commit text opens the finish screen for this order.
        tap(detail, R.id.tv_commit);
        Activity mark = open(next());
        // This order is not a repair, so the repair fields stay hidden.
        assertEquals(View.GONE, mark.findViewById(R.id.ll_repair).getVisibility());
        ((EditText) mark.findViewById(R.id.et_mark)).setText("已充气");
        tap(mark, R.id.btn_commit);
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, order.getIntValue("dealStatus"));
        assertEquals("已充气", order.getString("assignRemark"));
        idleUntil(() -> "已完成".equals(text(row(list, "仪表盘报胎压异常"), R.id.tv_order_status)));
        assertEquals(View.GONE, row(list, "仪表盘报胎压异常").findViewById(R.id.ll_dispatch).getVisibility());

        // The detail activity is still alive, so its progress row can be tapped after the finish.
        tap(detail, R.id.ll_progress);
        Activity progress = open(next());
        idleUntil(() -> rows(progress).size() == 4);
        List<String> steps = new ArrayList<>();
        for (View step : rows(progress)) {
            steps.add(text(step, R.id.tv_order_progress_desc));
        }
        // The progress screen lists each step by the logged-in manager, with the dispatch made
        // above appearing as 派单 and the finish as 完成.
        assertEquals("[张经理发起工单, 张经理派单, 张经理派单, 张经理完成]", steps.toString());
    }

    @Test
    public void aRepairOrderTakesItsProjectAndItsFeeMustBeANumber() throws Exception {
        Activity list = openList();
        ((TitleBarView) list.findViewById(R.id.title)).getRightTv().performClick();
        // Item 0 of the type dialog opens the repair form, which also asks for a repair project.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Activity form = open(next());
        choose(form, R.id.ll_carplate, "浙A·D1101");
        choose(form, R.id.ll_dispatcher_area, "西湖文化广场网点");
        choose(form, R.id.ll_dispatcher_people, "李师傅");
        choose(form, R.id.ll_pickcar_area, "西湖文化广场网点");
        choose(form, R.id.ll_returncar_area, "西湖文化广场网点");
        tap(form, R.id.btn_commit);
        assertEquals("请选择维修项目", ShadowToast.getTextOfLatestToast());
        choose(form, R.id.ll_repairproject, "钣金喷漆");
        ((EditText) form.findViewById(R.id.et_repairperson)).setText("赵师傅");
        ((EditText) form.findViewById(R.id.et_repairaddress)).setText("黄龙路汽车维修中心");
        ((EditText) form.findViewById(R.id.et_fault)).setText("右侧车门刮花");
        tap(form, R.id.btn_commit);
        idleUntil(form::isFinishing);
        JSONObject order = server.store().find("workOrders", "description", "右侧车门刮花");
        // The picked project 钣金喷漆 is stored by its id, 52.
        assertEquals(52L, order.getLongValue("repairProject"));

        idleUntil(() -> rows(list).size() == 5);
        rows(list).get(0).findViewById(R.id.btn_finish).performClick();
        Activity mark = open(next());
        assertEquals(View.VISIBLE, mark.findViewById(R.id.ll_repair).getVisibility());
        EditText fee = mark.findViewById(R.id.et_repairmoney);
        // An empty fee and a non-numeric fee both produce the same toast and leave dealStatus at
        // 2.
        for (String wrong : new String[]{"", "八百"}) {
            fee.setText(wrong);
            tap(mark, R.id.btn_commit);
            assertEquals("请填写维修费用", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(2, order.getIntValue("dealStatus"));
        fee.setText("120.5");
        tap(mark, R.id.btn_commit);
        idleUntil(() -> order.getIntValue("dealStatus") == 3);
        // A delta of 0 demands that the stored fee be exactly 120.5.
        assertEquals(120.5, order.getDoubleValue("fee"), 0);

        idleUntil(() -> "已完成".equals(text(rows(list).get(0), R.id.tv_order_status)));
        list.<ListView>findViewById(R.id.listview).performItemClick(null, 0, 0);
        Activity detail = open(next());
        // The detail formats the fee with two decimals, so 120.5 shows as 120.50元.
        idleUntil(() -> "120.50元".equals(text(detail, R.id.tv_repairmoney)));
        assertEquals("钣金喷漆 赵师傅", text(detail, R.id.tv_repairproject) + " " + text(detail, R.id.tv_repairperson));
        // A finished order shows no action bar.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_order_action).getVisibility());
    }

    @Test
    public void theListFiltersPagesReloadsAndOpensEachType() throws Exception {
        Activity list = openList();
        // Unsorted, the list puts 客户报车辆无法启动 first.
        assertEquals("客户报车辆无法启动", text(rows(list).get(0), R.id.tv_describe));
        filter(list, R.id.ll_order_type, "故障工单");
        idleUntil(() -> rows(list).size() == 1);
        filter(list, R.id.ll_order_type, "全部工单");
        // Each filter waits for its own answer: the loading dialog keeps a user from choosing the next meanwhile.
        idleUntil(() -> rows(list).size() == 4);
        filter(list, R.id.ll_order_status, "已完成的工单");
        idleUntil(() -> rows(list).size() == 1 && "左前轮胎鼓包".equals(text(rows(list).get(0), R.id.tv_describe)));
        filter(list, R.id.ll_order_status, "全部状态");
        idleUntil(() -> rows(list).size() == 4);
        // Sorting by time brings 左前轮胎鼓包 to the top.
        filter(list, R.id.ll_order_sort, "时间排序");
        idleUntil(() -> rows(list).size() == 4 && "左前轮胎鼓包".equals(text(rows(list).get(0), R.id.tv_describe)));

        // An accident order in state 1 opens the confirm card; a rescue order opens its detail.
        list.<ListView>findViewById(R.id.listview).performItemClick(null, index(list, "车辆在文一路追尾，前保险杠受损"), 0);
        // A one-slot array lets the lambda keep the intent it polls, since a lambda can capture
        // only effectively final locals. next() pops, so the intent must be kept from the poll
        // that found it.
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = next()) != null);
        Intent confirm = started[0];
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertTrue(confirm.hasExtra("KEY_ACCIDENTINFO"));
        list.<ListView>findViewById(R.id.listview).performItemClick(null, index(list, "客户报车辆无法启动"), 0);
        Activity detail = open(next());
        idleUntil(() -> "上城区解放路".equals(text(detail, R.id.tv_rescueaddress)));
        assertEquals("搭电 陈先生13900000001", text(detail, R.id.tv_describe) + " " + text(detail, R.id.tv_rescueperson));

        // Eleven more orders: pulling up loads the second page; a broadcast reloads the first.
        for (int i = 0; i < 11; i++) {
            // Each copy clones order 42 under a new orderId. i % 10 cycles the hour from 00 to 09,
            // so the time always has two digits.
            JSONObject copy = (JSONObject) server.store().find("workOrders", "orderId", "42").clone();
            copy.put("orderId", 100 + i);
            copy.put("createTime", "2024-05-21 0" + (i % 10) + ":00:00");
            server.store().table("workOrders").add(copy);
        }
        // Four seeded orders plus eleven copies make fifteen, and the reload shows the first page
        // of ten.
        LocalBroadcastManager.getInstance(list).sendBroadcast(new Intent(WorkOrderManageActivity.BROADCAST_REFRESH));
        idleUntil(() -> rows(list).size() == 10);
        list.<TwinklingRefreshLayout>findViewById(R.id.refreshlayout).startLoadMore();
        // Pulling up loads the remaining five.
        idleUntil(() -> rows(list).size() == 15);
    }

    @Test
    public void anOrderWithNoTypeOpensItsScreens() throws Exception {
        // Without an orderType, each of the three entry points below must still open its screen.
        server.store().find("workOrders", "orderId", "42").remove("orderType");
        Activity list = openList();
        View row = row(list, "仪表盘报胎压异常");
        row.findViewById(R.id.btn_finish).performClick();
        assertEquals(View.GONE, open(next()).findViewById(R.id.ll_repair).getVisibility());
        row.findViewById(R.id.ll_dispatch).performClick();
        open(next());
        list.<ListView>findViewById(R.id.listview).performItemClick(null, index(list, "仪表盘报胎压异常"), 0);
        open(next());
    }

    @Test
    public void finishingAnOrderTwiceIsRefused() throws Exception {
        logIn("13800000001", "123456");
        idleUntil(ServerTest::isLogin);
        // Clears the intents left from logging in, so that the final assertNull sees only what the
        // finish screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The OrderInfo is built by hand for order 43 with dealStatus 3, so the finish is sent for
        // an order that is already done. The server refuses it, and the stored fee stays at 450.0.
        OrderInfo finished = JSON.parseObject("{\"orderId\":43,\"orderType\":3,\"dealStatus\":3}", OrderInfo.class);
        Activity mark = open(new Intent(RuntimeEnvironment.getApplication(), WorkOrderMarkActivity.class).putExtra("orderInfo", finished));
        ((EditText) mark.findViewById(R.id.et_repairmoney)).setText("1");
        tap(mark, R.id.btn_commit);
        idleUntil(() -> "工单已完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(450.0, server.store().find("workOrders", "orderId", "43").getDoubleValue("fee"), 0);
        // No screen is started after the refusal.
        assertNull(next());
    }

    // ---- helpers ----

    /** Logs the manager in and opens the work orders from the drawer, with the first page loaded. */
    private Activity openList() throws Exception {
        logIn("13800000001", "123456");
        idleUntil(ServerTest::isLogin);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_workorder).performClick();
        Activity list = open(next());
        // The wait ends once the four seeded orders are listed.
        idleUntil(() -> rows(list).size() == 4);
        return list;
    }

    /** The next activity started, or null. */
    private static Intent next() {
        // Skips recorded intents that have no component, which open() cannot build. It returns
        // null once the queue is empty.
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private static Activity open(Intent intent) {
        try {
            // setup runs the activity through create, start, resume and visible with the intent as
            // its own. A ClassNotFoundException becomes an AssertionError, so callers need no
            // throws clause.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view as a user does, after ButterKnife's click debouncing has let go of the last tap. */
    private static void tap(Activity activity, int id) {
        // Idling before the tap drains pending messages from earlier actions; idling after runs
        // what the tap posted.
        shadowOf(activity.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(activity.getMainLooper()).idle();
    }

    private static ShadowActivity.IntentForResult click(Activity activity, int id) {
        tap(activity, id);
        // Returns the request the tap started, or null if it started none.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Taps the row that opens a picker, then the picker's row showing {@code text}; hands the result back. */
    private static void choose(Activity form, int id, String text) throws Exception {
        ShadowActivity.IntentForResult request = click(form, id);
        Activity picker = open(request.intent);
        // Pickers load their rows from the server, so the row with the text may appear only after
        // a few idles.
        idleUntil(() -> index(picker, text) >= 0);
        pick(form, request, picker, text);
    }

    private static void pick(Activity form, ShadowActivity.IntentForResult request, Activity picker, String text) {
        picker.<ListView>findViewById(R.id.listview).performItemClick(null, index(picker, text), 0);
        // Tapping a row must finish the picker; only then are its result code and intent
        // meaningful.
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Opens a filter header's drop-down and taps its row. */
    private static void filter(Activity list, int header, String condition) {
        // The drop-down shows as a PopupWindow, so its content is read from the latest one the
        // application shows. Options are compared by their FilterCondition name and the first
        // match is tapped. If none matches, the test fails with the condition as the message.
        list.findViewById(header).performClick();
        shadowOf(list.getMainLooper()).idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView options = popup.findViewById(R.id.listview);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (condition.equals(((FilterCondition) options.getAdapter().getItem(i)).getTypeName())) {
                options.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError(condition);
    }

    /** The list's rows, each made by its adapter. */
    private static List<View> rows(Activity activity) {
        ListView listView = activity.findViewById(R.id.listview);
        ListAdapter adapter = listView.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // With a null convertView, each call inflates a fresh row, not the one on screen.
            // Clicks on these rows still reach the listeners the adapter set on them.
            rows.add(adapter.getView(i, null, listView));
        }
        return rows;
    }

    /** The position of the row holding a text view with this text, or -1. */
    private static int index(Activity activity, String text) {
        List<View> rows = rows(activity);
        for (int i = 0; i < rows.size(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches text that contains the search text, ignoring case, so a
            // row is found even when its text is longer.
            rows.get(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    private static View row(Activity activity, String text) {
        // An unknown text gives index -1, and get then throws IndexOutOfBoundsException.
        return rows(activity).get(index(activity, text));
    }

    private static String text(Activity activity, int id) {
        // The cast fails if the id belongs to a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
