// Stand-in for the app's backend: one task bill's detail and its status changes (claim, abandon, start, finish).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * {@code vehicleTask/queryTaskBillInfo} and {@code vehicleTask/updateTaskBill}. A task record holds its own fields and
 * the ids of its car, branches and staff member; the reply joins the car's state and position, the branch names, the
 * staff member and the customer of the car's latest rental order. Statuses: 1 unclaimed, 2 claimed, 3 executing,
 * 4 finished. The task's {@code imgUrl} keeps the pick-up photos, then after a {@code |} the return photos.
 */
class TaskFlow {

    private static final String[] STATUS_VALUES = {null, "待分配", "已领取", "进行中", "已完成"};

    private final Store store;

    TaskFlow(BackendServer server) {
        store = server.store();
        server.handle("vehicleTask/queryTaskBillInfo", this::queryTaskBillInfo);
        server.handle("vehicleTask/updateTaskBill", this::updateTaskBill);
    }

    private BackendServer.Reply queryTaskBillInfo(Map<String, String> form, JSONObject user) {
        JSONObject task = store.find("tasks", "id", form.get("taskBillId"));
        if (task == null || form.get("lat") == null || form.get("lng") == null) {
            return BackendServer.Reply.fail(BackendServer.MISSING_PARAMETER, "缺少参数");
        }
        return BackendServer.Reply.ok(BackendServer.data("taskBillInfo",
                taskBillInfo(task, Double.parseDouble(form.get("lat")), Double.parseDouble(form.get("lng")))));
    }

    /** Moves the task to the status asked for, when the step is allowed from its current status for this user. */
    private BackendServer.Reply updateTaskBill(Map<String, String> form, JSONObject user) {
        JSONObject task = store.find("tasks", "id", form.get("taskBillId"));
        String status = form.get("taskStatus");
        if (task == null || status == null) {
            return BackendServer.Reply.fail(BackendServer.MISSING_PARAMETER, "缺少参数");
        }
        JSONObject car = store.find("cars", "id", task.getString("carInfoId"));
        if (form.get("carSn") != null && car != null && !form.get("carSn").equals(car.getString("carSn"))) {
            return BackendServer.Reply.fail(BackendServer.FAILURE, "车辆与任务不符");
        }
        int from = task.getIntValue("taskStatus");
        boolean mine = user.getString("id").equals(task.getString("vehicleId"));
        String imgUrl = form.get("imgUrl");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        switch (status) {
            case "2":
                if (from != 1) {
                    return BackendServer.Reply.fail(BackendServer.FAILURE, "任务已被领取");
                }
                task.put("vehicleId", user.get("id"));
                task.put("assignTime", now);
                // A claimed task's car can't be rented; abandoning or finishing the task gives it back.
                if (car != null) {
                    task.put("carUseStatus", car.get("useStatus"));
                    task.put("carUseStatusValue", car.get("useStatusValue"));
                    car.put("useStatus", 3);
                    car.put("useStatusValue", "下线");
                }
                break;
            case "1":
                if (from != 2 || !mine) {
                    return BackendServer.Reply.fail(BackendServer.FAILURE, "只能放弃自己已领取的任务");
                }
                task.put("vehicleId", null);
                task.put("assignTime", null);
                giveBack(task, car);
                break;
            case "3":
                if (from != 2 || !mine) {
                    return BackendServer.Reply.fail(BackendServer.FAILURE, "只能执行自己已领取的任务");
                }
                if (imgUrl == null || imgUrl.isEmpty()) {
                    return BackendServer.Reply.fail(BackendServer.MISSING_PARAMETER, "请上传取车照片");
                }
                task.put("imgUrl", imgUrl);
                task.put("executeTime", now);
                break;
            case "4":
                if (from != 3 || !mine) {
                    return BackendServer.Reply.fail(BackendServer.FAILURE, "只能完成自己执行中的任务");
                }
                if (imgUrl == null || imgUrl.split(",").length < 2) {
                    return BackendServer.Reply.fail(BackendServer.MISSING_PARAMETER, "请至少上传两张还车照片");
                }
                task.put("imgUrl", (task.getString("imgUrl") == null ? "" : task.getString("imgUrl")) + "|" + imgUrl);
                task.put("finishTime", now);
                giveBack(task, car);
                // The car is returned where the task is finished.
                if (car != null && form.get("lat") != null && form.get("lng") != null) {
                    car.put("lat", form.get("lat"));
                    car.put("lng", form.get("lng"));
                }
                break;
            default:
                return BackendServer.Reply.fail(BackendServer.FAILURE, "任务状态错误");
        }
        task.put("taskStatus", Integer.parseInt(status));
        task.put("taskStatusValue", STATUS_VALUES[Integer.parseInt(status)]);
        // The position of each step is kept as lat<status>, lng<status>.
        task.put("lat" + status, form.get("lat"));
        task.put("lng" + status, form.get("lng"));
        return BackendServer.Reply.ok(new JSONObject());
    }

    /** Puts the car back to the use status it had when the task was claimed. */
    private static void giveBack(JSONObject task, JSONObject car) {
        if (car != null && task.containsKey("carUseStatus")) {
            car.put("useStatus", task.remove("carUseStatus"));
            car.put("useStatusValue", task.remove("carUseStatusValue"));
        }
    }

    /**
     * The task as the home map gives it (HomeTasks.bill: car state and position, branch, staff and customer names,
     * distance in metres from lat/lng), with the pick-up photos as accessories.
     */
    private JSONObject taskBillInfo(JSONObject task, double lat, double lng) {
        JSONObject info = HomeTasks.bill(store, task, lat, lng);
        String imgUrl = task.getString("imgUrl");
        if (imgUrl != null && !imgUrl.isEmpty()) {
            JSONArray accessories = new JSONArray();
            for (String url : imgUrl.split("\\|")[0].split(",")) {
                JSONObject accessory = new JSONObject();
                accessory.put("picType", 2);
                accessory.put("picUrl", url);
                accessories.add(accessory);
            }
            info.put("accessoryList", accessories);
        }
        return info;
    }
}
