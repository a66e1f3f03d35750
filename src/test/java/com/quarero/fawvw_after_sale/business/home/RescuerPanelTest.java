/*
 * Robolectric tests for the rescuer panel that rescue01 sees on the home tab. Before each test,
 * the stub server's task groups for rescuer aid "3001" are saved as a deep copy, and after each
 * test they are put back. tasks() replaces those groups with tasks built by task(), then a login
 * shows them. The tests assert on panel texts, started intents, dialogs, popups, toasts, and the
 * requests StubServer recorded, which sent() and last() filter by path.
 */
package com.quarero.fawvw_after_sale.business.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarero.fawvw_after_sale.AppStart;
import com.quarero.fawvw_after_sale.R;
import com.quarero.fawvw_after_sale.business.home.roadhelper.RoadHelperActivity;
import com.quarero.fawvw_after_sale.business.home.roadhelper.TasksOfRescueResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rescuer's panel on the home tab (account rescue01): its task, cancel, status and pending finish.
 */
@RunWith(RobolectricTestRunner.class)
public class RescuerPanelTest {

    /**
     * The live rescueTasks object from the stub data, keyed by rescuer aid. Edits here change what
     * the server serves.
     */
    private JsonObject mTasks;
    /**
     * A deep copy, so edits a test makes to the live groups do not reach the saved state.
     */
    private JsonObject mSaved;

    @Before
    public void keepTasks() throws Exception {
        mTasks = StubServer.start().dataObject("home").getAsJsonObject("rescueTasks");
        mSaved = mTasks.getAsJsonObject("3001").deepCopy();
    }

    @After
    public void restoreTasks() {
        // Adding under the existing key replaces whatever tasks() installed with the saved groups.
        mTasks.add("3001", mSaved);
    }

    @Test
    public void newTaskIsAcceptedOrCancelledWithAReasonAndTheDelayedOneCountsDown() throws Exception {
        // New task 201 has no delay. Task 202's delay ends 20 × 60000 ms = 20 minutes from now.
        // There is no started task.
        tasks(task(201, "测试车主甲", 0), task(202, "测试车主乙", System.currentTimeMillis() + 20 * 60000L), null);
        Activity main = AppStart.login("rescue01", "123456");
        assertEquals("测试车主甲", text(main, R.id.tv_owner_name));
        assertEquals("待处理", text(main, R.id.rescue_status_content_tv));
        // With a pending task the rescuer is shown as busy.
        assertEquals("繁忙", text(main, R.id.tv_rescuer_status));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_road_help).getVisibility());

        main.findViewById(R.id.txt_accept).performClick();
        AppStart.settle();
        Intent accept = shadowOf(main).getNextStartedActivity();
        assertEquals(RoadHelperActivity.class.getName(), accept.getComponent().getClassName());
        assertEquals("newTask", accept.getStringExtra("rescueType"));
        // The accepted task is passed as a Parcelable under the key "Bundle".
        TasksOfRescueResponse.GroupedTasksBean.NewTasksBean task = accept.getParcelableExtra("Bundle");
        assertEquals(201, task.getId());

        main.findViewById(R.id.txt_cancle).performClick();
        AppStart.settle();
        Dialog cancel = ShadowDialog.getLatestDialog();
        // Counts cancel requests before confirming. Confirming with an empty reason must only show
        // a prompt toast and send nothing.
        int before = sent("cancelTask").size();
        cancel.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请填写取消救援原因", ShadowToast.getTextOfLatestToast());
        assertEquals(before, sent("cancelTask").size());
        ((EditText) cancel.findViewById(R.id.et_cancel_reason)).setText("车主已自行离开");
        cancel.findViewById(R.id.btn_confirm).performClick();
        AppStart.settle();
        StubServer.Request sent = last("cancelTask");
        // Parameters arrive as strings, so id 201 is compared as "201".
        assertEquals("201", sent.param("taskid"));
        assertEquals("车主已自行离开", sent.param("reason"));
        assertEquals("取消救援", ShadowToast.getTextOfLatestToast());

        // After the cancel, the panel moves on to the delayed task 202.
        assertEquals("测试车主乙", text(main, R.id.tv_owner_name));
        // Accepts 10 to 20 remaining minutes. The 20-minute delay minus the elapsed test time can
        // show as 20 or just below it.
        assertTrue(text(main, R.id.rescue_time_tv), text(main, R.id.rescue_time_tv).matches("剩(1\\d|20)分钟"));
    }

    @Test
    public void freeRescuerSetsItselfToRest() throws Exception {
        tasks(null, null, null);
        JsonObject account = null;
        // Finds rescue01's data object in the stub users. The finally block writes FREE back into
        // its rescueStatus.
        for (JsonElement e : StubServer.start().data.get("users").getAsJsonArray()) {
            if ("rescue01".equals(e.getAsJsonObject().get("userName").getAsString())) {
                account = e.getAsJsonObject().getAsJsonObject("data");
            }
        }
        try {
            Activity main = AppStart.login("rescue01", "123456");
            assertEquals("空闲", text(main, R.id.tv_rescuer_status));

            // Tapping the status opens a popup that offers the other status.
            main.findViewById(R.id.tv_rescuer_status).performClick();
            AppStart.settle();
            // The popup is not tied to the activity, so it is read from the application shadow.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            TextView offer = popup.getContentView().findViewById(R.id.tv_status);
            assertEquals("休息", offer.getText().toString());
            offer.performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertEquals("确认将状态更新为休息", ((TextView) confirm.findViewById(R.id.tv_head)).getText().toString());
            confirm.findViewById(R.id.tv_confirm).performClick();
            AppStart.settle();

            // The status change goes out with the rescuer's aid 3001 and status REST.
            StubServer.Request sent = last("updateUserAccountByAid");
            assertEquals("REST", sent.param("rescueStatus"));
            assertEquals("3001", sent.param("aid"));
            assertEquals("休息", text(main, R.id.tv_rescuer_status));
            assertEquals("修改状态成功", ShadowToast.getTextOfLatestToast());
        } finally {
            account.addProperty("rescueStatus", "FREE");
        }
    }

    @Test
    public void eachPendingFinishGoesToItsOwnTask() throws Exception {
        tasks(null, null, null);
        // Two tasks that have arrived; each one should get its own finish dialog.
        mTasks.getAsJsonObject("3001").getAsJsonArray("arriveTasks").add(task(301, "测试车主丙", 0));
        mTasks.getAsJsonObject("3001").getAsJsonArray("arriveTasks").add(task(302, "测试车主丁", 0));
        AppStart.login("rescue01", "123456");
        // A second MainActivity built by a controller, so the test can pause and resume it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppStart.settle();

        finish(ShadowDialog.getLatestDialog());
        // Pausing and resuming brings up the finish dialog for the next pending task.
        main.pause().resume();
        AppStart.settle();
        finish(ShadowDialog.getLatestDialog());

        List<StubServer.Request> sent = sent("finishTask");
        // The last two finish requests are expected in order, 301 then 302.
        assertEquals("301", sent.get(sent.size() - 2).param("taskid"));
        assertEquals("302", sent.get(sent.size() - 1).param("taskid"));
        // The code and charge come from the second rescue type and the yes-charge choice picked in
        // finish().
        assertEquals("VWJY202", sent.get(sent.size() - 1).param("handletypeCode"));
        assertEquals("1", sent.get(sent.size() - 1).param("charge"));
        assertEquals("完成救援", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Chooses the second rescue type and charge yes, then confirms the dialog.
     */
    private static void finish(Dialog dialog) {
        dialog.findViewById(R.id.rb_rescue_type_2).performClick();
        dialog.findViewById(R.id.rb_charge_yes).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        AppStart.settle();
    }

    /** Puts the rescuer's tasks: one new, one delayed and one started, each may be null. */
    private void tasks(JsonObject newTask, JsonObject delayed, JsonObject started) {
        // A fresh group with zero counts and every task list empty. Null arguments leave their
        // list empty.
        JsonObject grouped = StubServer.GSON.fromJson("{\"canceledTaskCount\":0,\"finishedTaskCount\":0,"
                + "\"newTasks\":[],\"delayedTasks\":[],\"startedTasks\":[],\"arriveTasks\":[]}", JsonObject.class);
        add(grouped, "newTasks", newTask);
        add(grouped, "delayedTasks", delayed);
        add(grouped, "startedTasks", started);
        // Replaces rescuer 3001's groups; restoreTasks puts the saved ones back.
        mTasks.add("3001", grouped);
    }

    private static void add(JsonObject grouped, String group, JsonObject task) {
        if (task != null) {
            grouped.getAsJsonArray(group).add(task);
        }
    }

    /**
     * Builds one task for rescuer 3001. rescueeId is 5000 + id (for example, 201 gives 5201), and
     * createTime is one hour ago.
     */
    private static JsonObject task(int id, String owner, long delayEnd) {
        JsonObject task = new JsonObject();
        task.addProperty("id", id);
        task.addProperty("rescuerId", 3001);
        task.addProperty("rescueeId", 5000 + id);
        task.addProperty("rescueeName", owner);
        task.addProperty("rescueePhone", "13500000000");
        task.addProperty("location", "北京市朝阳区");
        task.addProperty("latitude", 39.9);
        task.addProperty("longitude", 116.4);
        task.addProperty("createTime", System.currentTimeMillis() - 3600000L);
        // 0 means no delay. A future epoch-millisecond value makes the task a delayed one with a
        // countdown.
        task.addProperty("delayEndTim", delayEnd);
        task.addProperty("delayRemainTimeInSeconds", 0);
        return task;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The most recent request of the path. Throws when none has been received.
     */
    private static StubServer.Request last(String path) throws Exception {
        List<StubServer.Request> sent = sent(path);
        return sent.get(sent.size() - 1);
    }

    /** The requests of this path received so far, in order. */
    private static List<StubServer.Request> sent(String path) throws Exception {
        List<StubServer.Request> found = new ArrayList<>();
        // Reads a copy of the received list, in arrival order.
        for (StubServer.Request r : new ArrayList<>(StubServer.start().received)) {
            if (r.path.endsWith(path)) {
                found.add(r);
            }
        }
        return found;
    }
}
