// Stand-in for the app's backend: the task lists (my tasks and the company's tasks) with their filters.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * {@code vehicleTask/queryTaskBill}: the user's tasks, those taken by the user and those still open to take;
 * {@code vehicleTask/queryTaskList}: all of the company's tasks. Both filter by {@code taskTypeId} (0 = the tasks
 * past their time, as HomeTasks counts them), {@code taskStatus}, sort by {@code taskSort} (1 battery, 2 distance from
 * {@code lat}/{@code lng}, 3 longest waiting; newest first otherwise) and page by {@code page}/{@code pageSize}.
 */
class TaskLists {

    private final Store store;

    TaskLists(BackendServer server) {
        store = server.store();
        server.handle("vehicleTask/queryTaskBill", (form, user) -> query(form, user, true));
        server.handle("vehicleTask/queryTaskList", (form, user) -> query(form, user, false));
    }

    private BackendServer.Reply query(Map<String, String> form, JSONObject user, boolean mine) {
        Long companyId = form.containsKey("companyId") ? Long.valueOf(form.get("companyId")) : user.getLong("companyId");
        String type = form.get("taskTypeId");
        String status = form.get("taskStatus");
        double lat = Double.parseDouble(form.getOrDefault("lat", "0"));
        double lng = Double.parseDouble(form.getOrDefault("lng", "0"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject task : store.table("tasks")) {
            Object taker = task.get("vehicleId");
            if (!companyId.equals(task.getLong("companyId"))
                    || mine && taker != null && !taker.toString().equals(user.getString("id"))
                    || "0".equals(type) && !HomeTasks.isOutTime(task)
                    || type != null && !"0".equals(type) && !type.equals(task.getString("taskTypeId"))
                    || status != null && !status.equals(task.getString("taskStatus"))) {
                continue;
            }
            rows.add(HomeTasks.bill(store, task, lat, lng));
        }
        String sort = form.get("taskSort");
        Comparator<JSONObject> order = "1".equals(sort) ? Comparator.comparing((JSONObject r) -> r.getDoubleValue("surplusPercent"))
                : "2".equals(sort) ? Comparator.comparing((JSONObject r) -> r.getDoubleValue("distance"))
                : "3".equals(sort) ? Comparator.comparing((JSONObject r) -> r.getString("createTime"))
                : Comparator.comparing((JSONObject r) -> r.getString("createTime")).reversed();
        rows.sort(order);
        int page = Integer.parseInt(form.getOrDefault("page", "1"));
        int size = Integer.parseInt(form.getOrDefault("pageSize", "10"));
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * size));
        return BackendServer.Reply.ok(BackendServer.data("taskTypeList",
                new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)))));
    }
}
