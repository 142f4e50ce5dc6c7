/*
 * Exercises the message list, its detail screen and the log screen, each test running logged in as
 * user 2 through the @Before method. Message tests open MyMessageActivity, wait for its first page
 * of ten rows, then check row text and colour (black for unread rows, gray for read ones) and the
 * matching messageStatus in the server's messages table. Detail screens are built from the intent
 * the list started, and their result is fed back by hand with receiveResult. Log tests click a
 * tab, then read the list inside whichever fragment is visible.
 */
package com.galmera.diandianmanagea;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galmera.diandianmanagea.ui.log.activity.LogActivity;
import com.galmera.diandianmanagea.ui.message.MessageDetailActivity;
import com.galmera.diandianmanagea.ui.message.MyMessageActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lorvetro.evop.framework.message.MessageInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MessagesAndLogsTest extends ServerTest {

    /**
     * Set by openMessages; row and openDetail depend on it and on listView below.
     */
    private Activity list;
    private ListView listView;

    @Before
    public void logInAsDriver() throws Exception {
        logIn("13800000002", "123456");
        idleUntil(ServerTest::isLogin);
    }

    @Test
    public void readingAMessageShowsItAsReadInTheList() throws Exception {
        openMessages();
        // Row 0 is the newest message, still unread, so it is drawn in black.
        assertRow(0, "您有一个新的充电任务RW202405200002，请及时处理", Color.BLACK);

        // Row 0 opens message 75.
        MessageDetailActivity detail = openDetail(0, 75);
        assertEquals("您有一个新的充电任务RW202405200002，请及时处理", text(detail, R.id.tv_message));
        // Opening the detail marks the message read on the server: its status becomes 3.
        idleUntil(() -> message(75).getIntValue("messageStatus") == 3);

        detail.findViewById(R.id.titleBarBackBtn).performClick();
        ShadowActivity shadow = shadowOf(detail);
        // receiveResult finds the request code by matching this intent against the one started for
        // a result, so it must name the same component; the code and data are whatever the detail
        // set before finishing.
        shadowOf(list).receiveResult(new Intent(list, MessageDetailActivity.class), shadow.getResultCode(), shadow.getResultIntent());
        // After the result, the list redraws row 0 in gray while row 1 stays black.
        assertRow(0, "您有一个新的充电任务RW202405200002，请及时处理", Color.GRAY);
        assertRow(1, "您有一个新的调度任务RW202405200004，请及时处理", Color.BLACK);
    }

    @Test
    public void loadMoreAppendsTheNextPageWhoseRowsOpenTheirOwnMessage() throws Exception {
        openMessages();
        TwinklingRefreshLayout refresh = list.findViewById(R.id.refreshlayout);
        refresh.startLoadMore();
        // Twelve rows: the first page of ten plus the two left on the next page.
        idleUntil(() -> listView.getCount() == 12);
        assertRow(11, "欢迎使用点点管理", Color.BLACK);
        // The appended last row opens message 84, so rows added by load-more map to their own
        // items.
        openDetail(11, 84);

        refresh.startLoadMore();
        // A second load-more finds nothing and says so, leaving the count at 12.
        idleUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, listView.getCount());
        refresh.startRefresh();
        // Refresh reloads from the first page, dropping back to ten rows.
        idleUntil(() -> listView.getCount() == 10);
    }

    @Test
    public void markAllReadAfterTheConfirmTagsOnlyTheUsersMessages() throws Exception {
        openMessages();
        // The title bar's right text asks for confirmation; nothing is sent until the dialog's
        // confirm button is clicked.
        list.findViewById(R.id.titleBarRightTv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmDialogConfirmBtn).performClick();
        // Waits on row 0 only, then checks all ten rows once the answer has been applied.
        idleUntil(() -> row(0).getCurrentTextColor() == Color.GRAY);
        for (int i = 0; i < 10; i++) {
            assertEquals(Color.GRAY, row(i).getCurrentTextColor());
        }
        for (JSONObject message : server.store().table("messages")) {
            // Every row in the table: user 2's messages become 3, while everyone else's stay 2, so
            // the call touched no other user's messages.
            assertEquals(message.getLongValue("userId") == 2 ? 3 : 2, message.getIntValue("messageStatus"));
        }
    }

    @Test
    public void openingAnotherUsersMessageShowsTheServerRefusal() throws Exception {
        MessageInfo info = new MessageInfo();
        info.setId(73L);
        info.setMessageContent("车辆浙A·D1103电量低于20%");
        // Starts the detail directly with a hand-built MessageInfo for message 73, bypassing the
        // list.
        Robolectric.buildActivity(MessageDetailActivity.class, new Intent().putExtra("messageInfo", info)).setup();
        idleUntil(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The server refuses it, and the message's status stays 2.
        assertEquals(2, message(73).getIntValue("messageStatus"));
    }

    @Test
    public void logTabsListTheFaultAndOperateLogsNewestFirst() throws Exception {
        FragmentActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        // Each tab is clicked before its list is read; shownList waits until the visible fragment
        // has rows.
        log.findViewById(R.id.rb_fault).performClick();
        ListView fault = shownList(log);
        // Content and time pairs are given newest first, which is the order the rows must have.
        assertLogRows(fault, "浙A·D1103 动力电池电量低（B1A02）", "2024-05-20 05:55:00", "浙A·D1104 左后轮胎压过低（P0A80）", "2024-05-19 09:50:00");

        log.findViewById(R.id.rb_operate).performClick();
        ListView operate = shownList(log);
        assertLogRows(operate, "浙A·D1104 开门通电（李师傅）", "2024-05-20 08:16:00", "浙A·D1101 熄火锁门（李师傅）", "2024-05-19 18:35:00");

        // The whole log comes in one answer: pulling up asks for nothing more.
        ((TwinklingRefreshLayout) ((View) operate.getParent())).startLoadMore();
        // A single looper pass is enough here because no request is expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, operate.getCount());
    }

    @Test
    public void theLogScreenAndItsTabWatchTheKeyboardOnceAcrossResumes() throws Exception {
        ActivityController<LogActivity> controller = Robolectric.buildActivity(LogActivity.class).setup();
        LogActivity log = controller.get();
        log.findViewById(R.id.rb_fault).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = log.getWindow().getDecorView();
        // Baseline taken after the fault tab is showing, so listeners added at first start are
        // counted once.
        int watching = layoutListeners(decor);
        // Switching to another app and back, three times.
        for (int i = 0; i < 3; i++) {
            // Each cycle runs the lifecycle down and back to resume; a listener added on every
            // resume without a matching removal would raise the count.
            controller.pause().stop().restart().start().resume();
        }
        assertEquals(watching, layoutListeners(decor));
    }

    /**
     * Reads View's private mListenerInfo and its mOnLayoutChangeListeners list by reflection, so
     * it depends on those framework field names. When either is null, no listener was ever added
     * and the count is 0.
     */
    private static int layoutListeners(View view) {
        Object info = ReflectionHelpers.getField(view, "mListenerInfo");
        List<?> listeners = info == null ? null : ReflectionHelpers.getField(info, "mOnLayoutChangeListeners");
        return listeners == null ? 0 : listeners.size();
    }

    private void openMessages() throws Exception {
        list = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        listView = list.findViewById(R.id.listview);
        // Waits for the first page of ten rows.
        idleUntil(() -> listView.getCount() == 10);
    }

    /** Taps a row and opens the detail screen it starts, checking it is the message with this id. */
    private MessageDetailActivity openDetail(int position, long id) {
        // Builds a fresh row view for the click, so the position need not be on screen.
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // The list starts the detail for a result with request code 100, which it later uses to
        // tell the detail's answer apart.
        assertEquals(100, started.requestCode);
        assertEquals(id, (long) ((MessageInfo) started.intent.getSerializableExtra("messageInfo")).getId());
        return Robolectric.buildActivity(MessageDetailActivity.class, started.intent).setup().get();
    }

    /** The content text of a row as the list shows it, scrolled into view. */
    private TextView row(int position) {
        // setSelection scrolls the row into view and the idle lays it out. ListView recycles
        // children, so the child index is the position minus the first visible one: position 11
        // with row 5 first on screen is child 6.
        listView.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return listView.getChildAt(position - listView.getFirstVisiblePosition()).findViewById(R.id.tv_messagecontent);
    }

    private void assertRow(int position, String content, int color) {
        // row is called once per assert, and each call scrolls and lays out again.
        assertEquals(content, row(position).getText().toString());
        assertEquals(color, row(position).getCurrentTextColor());
    }

    /** The list of the tab on show, once its rows have arrived. */
    private static ListView shownList(FragmentActivity log) throws Exception {
        // Both the fragment and its rows may arrive late, so the lookup is repeated until a
        // visible fragment exists and its list has items.
        idleUntil(() -> shownList(log.getSupportFragmentManager()) != null && shownList(log.getSupportFragmentManager()).getCount() > 0);
        return shownList(log.getSupportFragmentManager());
    }

    /**
     * Returns the list of the first visible fragment, or null when none is visible yet.
     */
    private static ListView shownList(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getView().findViewById(R.id.listview);
            }
        }
        return null;
    }

    private static void assertLogRows(ListView list, String... contentsAndTimes) {
        // The arguments alternate content and time, so four strings mean two rows: indexes 0 and 1
        // for row 0, and 2 and 3 for row 1.
        assertEquals(contentsAndTimes.length / 2, list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(contentsAndTimes[2 * i], text(row, R.id.tv_messagecontent));
            assertEquals(contentsAndTimes[2 * i + 1], text(row, R.id.tv_messagetime));
        }
    }

    private static String text(Object parent, int id) {
        // Accepts an Activity or a View as the place to look up the id; anything else fails the
        // cast.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private JSONObject message(long id) {
        // The store is searched by field value as a string, so the numeric id is turned into one.
        return server.store().find("messages", "id", String.valueOf(id));
    }
}
