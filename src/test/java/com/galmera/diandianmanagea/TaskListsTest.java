/*
 * Drives the task screens under Robolectric against the server that ServerTest supplies. Each test
 * logs in, seeds extra tasks into the server's store where it needs them, builds the activity, and
 * then waits with idleUntil until the ids in the list match the expected order. The helpers read
 * the list through its adapter, reach the filter drop-downs by reflection, and hand picker results
 * back to a form by hand, because Robolectric records started activities instead of launching
 * them. The assertions rely on the seeded tasks 21 to 26 and on the accounts ending in 1 and 2.
 */
package com.galmera.diandianmanagea;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galmera.diandianmanagea.enums.TaskTypeEnum;
import com.galmera.diandianmanagea.ui.index.activity.TaskDetailActivity;
import com.galmera.diandianmanagea.ui.index.activity.TaskFinishActivity;
import com.galmera.diandianmanagea.ui.index.activity.TaskSelectActivity;
import com.galmera.diandianmanagea.ui.index.bean.TaskMarkerWrapper;
import com.galmera.diandianmanagea.ui.task.activity.TaskManageActivity;
import com.galmera.diandianmanagea.ui.tasklist.activity.TaskCreateActivity;
import com.galmera.diandianmanagea.ui.tasklist.activity.TaskListActivity;
import com.galmera.diandianmanagea.ui.tasklist.adapter.TaskManageAdapter;
import com.galmera.diandianmanagea.ui.view.FilterView;
import com.galmera.diandianmanagea.ui.workorder.activity.AreaChooseActivity;
import com.galmera.diandianmanagea.ui.workorder.activity.PersonChooseActivity;
import com.galmera.diandianmanagea.ui.workorder.window.FilterDialogView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lorvetro.evop.framework.carmanage.data.TaskBillInfo;
import com.lorvetro.evop.ui.view.TitleBarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskListsTest extends ServerTest {

    @Test
    public void myTasksOfATypeNarrowByStatusAndOpenByStatus() throws Exception {
        logInAs("13800000002");
        // taskTypeId 2 selects the type whose header reads 调度任务, as the next assertion checks.
        Activity screen = Robolectric.buildActivity(TaskManageActivity.class,
                new Intent(app(), TaskManageActivity.class).putExtra("taskTypeId", 2L)).setup().get();
        assertEquals("调度任务", ((TextView) screen.findViewById(R.id.tv_order_type)).getText().toString());
        // The dispatch tasks open to take (23) and taken by this user (24), newest first.
        idleUntil(() -> ids(screen).equals(Arrays.asList(23L, 24L)));
        // A row recycled from the running task 24 shows no time for the open task 23.
        ListView rows = screen.findViewById(R.id.listView);
        // With a null convertView the adapter inflates a fresh row for position 1, task 24.
        // Handing that row back as convertView for position 0 checks that the adapter clears the
        // time text rather than keeping the value it showed for 24.
        View recycled = rows.getAdapter().getView(1, null, rows);
        assertEquals("", ((TextView) rows.getAdapter().getView(0, recycled, rows).findViewById(R.id.tv_task_time)).getText().toString());

        // Switching from the type header to the status header leaves only the status drop-down open.
        FilterView<?> filter = screen.findViewById(R.id.taskFilterView);
        // Opening the type header first and then the status header exercises the switch between
        // the two drop-downs, which are read back from FilterView's private fields.
        click(screen.findViewById(R.id.ll_order_type));
        click(screen.findViewById(R.id.ll_order_status));
        assertFalse(dropDown(filter, "typeDialog").isShow());
        assertTrue(dropDown(filter, "statusDialog").isShow());
        // 全部状态, 已完成, 进行中, 已领取: 进行中
        ((ListView) dropDown(filter, "statusDialog").findViewById(R.id.listview)).performItemClick(null, 2, 0);
        assertFalse(dropDown(filter, "statusDialog").isShow());
        assertEquals("进行中", ((TextView) screen.findViewById(R.id.tv_order_status)).getText().toString());
        // Picking a status reloads from the server, so the list narrows only after the answer is
        // posted to the looper.
        idleUntil(() -> ids(screen).equals(Arrays.asList(24L)));

        // A task in progress opens its detail.
        ((ListView) screen.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        // getNextStartedActivity pops the intent Robolectric recorded for the click; nothing is
        // actually launched.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(24L, next.getLongExtra("taskId", 0));
    }

    @Test
    public void myTasksLoadMoreAppendsTheNextPage() throws Exception {
        logInAs("13800000002");
        // Adds twelve tasks of type 1 in status 4, taken by user 2. Their createTime runs from
        // 10:00 (i = 0) to 21:00 (i = 11), always two-digit hours, so ordered newest first they
        // run 111 down to 100.
        for (int i = 0; i < 12; i++) {
            addTask(100 + i, 1, 4, 2L, "2024-05-21 " + (10 + i) + ":00:00");
        }
        Activity screen = Robolectric.buildActivity(TaskManageActivity.class).setup().get();
        List<Long> all = new ArrayList<>();
        // The expected full order is the twelve new tasks newest first, followed by this user's
        // seeded tasks. The first page is its first ten entries.
        for (int i = 11; i >= 0; i--) {
            all.add(100L + i);
        }
        all.addAll(Arrays.asList(25L, 23L, 22L, 21L, 24L));
        idleUntil(() -> ids(screen).equals(all.subList(0, 10)));

        TwinklingRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        refresh.startLoadMore();
        idleUntil(() -> ids(screen).equals(all));
        // A third load finds nothing more, so the screen only toasts and the list stays as it was.
        refresh.startLoadMore();
        idleUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(all, ids(screen));

        // A finished task of the second page opens the finish screen with that task.
        ((ListView) screen.findViewById(R.id.listView)).performItemClick(null, 10, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TaskFinishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Long.valueOf(101), ((TaskBillInfo) next.getSerializableExtra("taskBillInfo")).getId());
    }

    @Test
    public void overtimeShowsOnlyTasksPastTheirTimeAndReloadsOnBroadcast() throws Exception {
        logInAs("13800000002");
        Activity screen = Robolectric.buildActivity(TaskManageActivity.class,
                new Intent(app(), TaskManageActivity.class).putExtra("isOvertime", true)).setup().get();
        // With isOvertime set, the filter bar is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.taskFilterView).getVisibility());
        // Taken by this user and not finished two hours after assignment; the open tasks 21, 23, 25 are not late.
        idleUntil(() -> ids(screen).equals(Arrays.asList(22L, 24L)));

        // A task taken but not started opens task selection.
        ((ListView) screen.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TaskSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Long.valueOf(22), ((TaskMarkerWrapper) next.getSerializableExtra("taskBillInfo")).getTaskBillInfo().getId());

        // Task 22 is taken again just now: the refresh broadcast the other screens send reloads the list.
        server.store().find("tasks", "id", "22").put("assignTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        LocalBroadcastManager.getInstance(screen).sendBroadcast(new Intent("BROADCAST_REFRESH"));
        idleUntil(() -> ids(screen).equals(Arrays.asList(24L)));
    }

    @Test
    public void companyListRowAfterLoadMoreOpensItsOwnTask() throws Exception {
        logInAs("13800000001");
        // Adds six tasks of type 2 in status 2, taken by user 3, at hours 00 to 05. Single-digit i
        // keeps "0" + i at two characters. Together with the six seeded company tasks they make
        // twelve, so the second page holds two.
        for (int i = 0; i < 6; i++) {
            addTask(200 + i, 2, 2, 3L, "2024-05-21 0" + i + ":00:00");
        }
        Activity screen = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        // The manager gets the manage rows and the filter.
        assertTrue(list.getAdapter() instanceof TaskManageAdapter);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.taskListFilterView).getVisibility());
        idleUntil(() -> ids(screen).size() == 10);
        ((TwinklingRefreshLayout) screen.findViewById(R.id.refreshLayout)).startLoadMore();
        idleUntil(() -> ids(screen).size() == 12);
        // Oldest last: the seeded tasks 24 (07:50) and 26 (the day before).
        assertEquals(Arrays.asList(24L, 26L), ids(screen).subList(10, 12));

        // Position 11 comes from the second page. The check is that the click resolves the item
        // loaded at that position.
        list.performItemClick(null, 11, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TaskSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Long.valueOf(26), ((TaskMarkerWrapper) next.getSerializableExtra("taskBillInfo")).getTaskBillInfo().getId());
    }

    @Test
    public void workerSeesThePlainCompanyListAndCreatesByType() throws Exception {
        logInAs("13800000002");
        Activity screen = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        // For this account the filter bar stays hidden, and the list uses the plain rows.
        assertEquals(View.GONE, screen.findViewById(R.id.taskListFilterView).getVisibility());
        // Every task of the company, also the one another worker finished.
        idleUntil(() -> ids(screen).equals(Arrays.asList(25L, 23L, 22L, 21L, 24L, 26L)));

        ((TitleBarView) screen.findViewById(R.id.titleBar)).getRightTv().performClick();
        // The title bar's right text opens a dialog of task types. Item 1 yields
        // TaskTypeEnum.DISPATCH, as asserted below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TaskCreateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TaskTypeEnum.DISPATCH, next.getSerializableExtra(TaskCreateActivity.IConst.KEY_TASKTYPE));
    }

    @Test
    public void createFormChecksThePlateAndTheCarsOrder() throws Exception {
        logInAs("13800000002");
        Activity form = Robolectric.buildActivity(TaskCreateActivity.class, new Intent(app(), TaskCreateActivity.class)
                .putExtra(TaskCreateActivity.IConst.KEY_TASKTYPE, TaskTypeEnum.CHARGE)).setup().get();
        EditText plate = form.findViewById(R.id.et_carplate);
        // Committing before any plate has been checked is refused with a toast.
        click(form.findViewById(R.id.btn_commit));
        assertEquals("请检验车牌编号", ShadowToast.getTextOfLatestToast());

        // "D110" matches no plate on the server.
        plate.setText("D110");
        click(form.findViewById(R.id.btn_check));
        idleUntil(() -> "没有此车牌编号".equals(ShadowToast.getTextOfLatestToast()));

        // 浙A·D1102 is rented out from 杭州东站网点, to be returned at 西湖文化广场网点.
        plate.setText("D1102");
        click(form.findViewById(R.id.btn_check));
        idleUntil(() -> "租用中".equals(((TextView) form.findViewById(R.id.tv_status)).getText().toString()));
        assertEquals("西湖文化广场网点", ((TextView) form.findViewById(R.id.tv_locate)).getText().toString());
        // A rented car turns the plate text green.
        assertEquals(form.getResources().getColor(R.color.status_green), plate.getCurrentTextColor());

        // A person needs a branch first; then both come from their pickers.
        click(form.findViewById(R.id.ll_5));
        assertEquals("请选择指派网点", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.ll_4));
        pick(form, AreaChooseActivity.class, 0);
        assertEquals("西湖文化广场网点", ((TextView) form.findViewById(R.id.tv_assignbranch)).getText().toString());
        click(form.findViewById(R.id.ll_5));
        pick(form, PersonChooseActivity.class, 0);
        assertEquals("李师傅", ((TextView) form.findViewById(R.id.tv_assignperson)).getText().toString());
        assertEquals(Color.BLACK, ((TextView) form.findViewById(R.id.tv_assignperson)).getCurrentTextColor());

        // Commit passes its checks and sends nothing: there is no create call.
        int toasts = ShadowToast.shownToastCount();
        click(form.findViewById(R.id.btn_commit));
        assertEquals(toasts, ShadowToast.shownToastCount());

        // 浙A·D1101 has only a returned order: checking it drops the order of 浙A·D1102.
        plate.setText("D1101");
        click(form.findViewById(R.id.btn_check));
        idleUntil(() -> "当前车辆没有订单".equals(ShadowToast.getTextOfLatestToast()));
        // reset empties the recorded toasts, so the next assertion can only see what commit shows.
        ShadowToast.reset();
        assertEquals("", ((TextView) form.findViewById(R.id.tv_status)).getText().toString());
        click(form.findViewById(R.id.btn_commit));
        assertEquals("当前车辆没有订单", ShadowToast.getTextOfLatestToast());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in and gives the device a position near the company's branches. */
    private static void logInAs(String account) throws Exception {
        // Every test account shares the password "123456".
        logIn(account, "123456");
        idleUntil(ServerTest::isLogin);
        // Location permissions are granted on the shadow application before locate is called, so
        // screens that ask for the position get one.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locate(30.2741, 120.1551);
    }

    /**
     * Builds a task in the shape the server's tasks table stores and appends it to the table.
     * Company, car and branches are fixed at 1, 11, 2 and 3. taskTypeName is looked up in
     * TaskTypeEnum by the 1-based type, so a type of 0 or one past the enum's length throws
     * ArrayIndexOutOfBoundsException. The taker goes into vehicleId.
     */
    private void addTask(long id, long type, int status, Long taker, String createTime) {
        JSONObject task = new JSONObject();
        task.put("id", id);
        task.put("taskNo", "RW" + id);
        task.put("taskTypeId", type);
        task.put("taskTypeName", TaskTypeEnum.values()[(int) type - 1].getTypeName());
        task.put("taskStatus", status);
        task.put("companyId", 1);
        task.put("carInfoId", 11);
        task.put("currentOrgId", 2);
        task.put("goalOrgId", 3);
        task.put("vehicleId", taker);
        task.put("createTime", createTime);
        server.store().table("tasks").add(task);
    }

    /** The ids of the tasks the screen's list holds, in order. */
    private static List<Long> ids(Activity screen) {
        // Reads items through the adapter, so rows count even when they are not laid out. Every
        // item must be a TaskBillInfo, or the cast fails.
        ListView list = screen.findViewById(R.id.listView);
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add(((TaskBillInfo) list.getAdapter().getItem(i)).getId());
        }
        return ids;
    }

    /** Clicks, then lets ButterKnife's click debouncing enable clicks again. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * FilterView keeps its drop-downs in private fields, and reflection reads the one named, such
     * as typeDialog or statusDialog. A renamed field fails with NoSuchFieldException.
     */
    private static FilterDialogView<?> dropDown(FilterView<?> filter, String name) throws Exception {
        Field field = FilterView.class.getDeclaredField(name);
        field.setAccessible(true);
        return (FilterDialogView<?>) field.get(filter);
    }

    /** Opens the picker the form started, taps a row once it has loaded and hands the result back. */
    private static void pick(Activity form, Class<? extends Activity> picker, int row) throws Exception {
        // Takes the last startActivityForResult the form made and builds the picker with that
        // intent. It waits until the requested row exists and taps it, then delivers the picker's
        // result code and intent to the form against the original request intent.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(picker, started.intent).setup().get();
        ListView list = chooser.findViewById(R.id.listview);
        idleUntil(() -> list.getAdapter().getCount() > row);
        list.performItemClick(null, row, 0);
        shadowOf(form).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }
}
