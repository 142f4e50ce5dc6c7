// Stand-in for the app's backend: the home map's task counts and the tasks around a point.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * {@code vehicleTask/queryIndexNum} and {@code vehicleTask/queryIndexTaskBill}. A task stands where its car is; a
 * finished task (status 4) is off the map and out of the counts.
 */
class HomeTasks {

    static final int FINISHED = 4;
    /** A task taken (status 2 or 3) and not finished within this time of its assignment is past its time. */
    static final long TIME_LIMIT = 2 * 60 * 60 * 1000L;

    private final Store store;

    HomeTasks(BackendServer server) {
        store = server.store();
        server.handle("vehicleTask/queryIndexNum", this::queryIndexNum);
        server.handle("vehicleTask/queryIndexTaskBill", this::queryIndexTaskBill);
    }

    /** For the user's company: the open tasks of each type ({@code taskNumList}) and those past their time. */
    private BackendServer.Reply queryIndexNum(Map<String, String> form, JSONObject user) {
        Map<Long, JSONObject> counts = new LinkedHashMap<>();
        int outTime = 0;
        for (JSONObject task : store.table("tasks")) {
            if (!user.getString("companyId").equals(task.getString("companyId")) || task.getIntValue("taskStatus") == FINISHED) {
                continue;
            }
            JSONObject count = counts.computeIfAbsent(task.getLong("taskTypeId"), id -> {
                JSONObject c = new JSONObject();
                c.put("taskTypeId", id);
                c.put("taskTypeName", task.getString("taskTypeName"));
                c.put("taskNum", 0);
                return c;
            });
            count.put("taskNum", count.getIntValue("taskNum") + 1);
            if (isOutTime(task)) {
                outTime++;
            }
        }
        JSONObject data = BackendServer.data("taskNumList", new ArrayList<>(counts.values()));
        data.put("taskOutTimeNum", outTime);
        return BackendServer.Reply.ok(data);
    }

    /** The open tasks of {@code companyId} (and {@code taskTypeId} when sent) within {@code scope} metres of lat/lng. */
    private BackendServer.Reply queryIndexTaskBill(Map<String, String> form, JSONObject user) {
        if (form.get("companyId") == null || form.get("lat") == null || form.get("lng") == null || form.get("scope") == null) {
            return BackendServer.Reply.fail(BackendServer.MISSING_PARAMETER, "缺少参数");
        }
        double lat = Double.parseDouble(form.get("lat"));
        double lng = Double.parseDouble(form.get("lng"));
        double scope = Double.parseDouble(form.get("scope"));
        String typeId = form.get("taskTypeId");
        List<JSONObject> bills = new ArrayList<>();
        for (JSONObject task : store.table("tasks")) {
            if (!form.get("companyId").equals(task.getString("companyId")) || task.getIntValue("taskStatus") == FINISHED
                    || typeId != null && !typeId.equals(task.getString("taskTypeId"))) {
                continue;
            }
            JSONObject bill = bill(store, task, lat, lng);
            if (bill.get("distance") != null && bill.getDoubleValue("distance") <= scope) {
                bills.add(bill);
            }
        }
        return BackendServer.Reply.ok(BackendServer.data("taskTypeList", bills));
    }

    /** A taken task not finished within TIME_LIMIT of its assignTime. */
    static boolean isOutTime(JSONObject task) {
        int status = task.getIntValue("taskStatus");
        if ((status != 2 && status != 3) || task.getString("assignTime") == null) {
            return false;
        }
        try {
            long assigned = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(task.getString("assignTime")).getTime();
            return System.currentTimeMillis() - assigned > TIME_LIMIT;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * The task as the app's TaskBillInfo reads it: its car's plate, state and position (lat/lng), the names of its
     * branches and person, the customer of its car's latest rental order, and its distance in metres from lat/lng.
     */
    static JSONObject bill(Store store, JSONObject task, double lat, double lng) {
        JSONObject bill = new JSONObject(new LinkedHashMap<>(task));
        JSONObject car = store.find("cars", "id", task.getString("carInfoId"));
        if (car != null) {
            for (String key : new String[]{"carPlate", "carSn", "carStatus", "carStatusValue", "carTypeId", "carTypeName",
                    "useStatus", "useStatusValue", "surplusPercent", "lat", "lng"}) {
                bill.put(key, car.get(key));
            }
            bill.put("voltage", car.getString("voltage"));
            bill.put("surplusDistance", car.getString("surplusDistance"));
            bill.put("returnCarTime", car.getString("returnCarTime"));
        }
        JSONObject current = store.find("orgs", "id", task.getString("currentOrgId"));
        if (current != null) {
            bill.put("currentOrgName", current.getString("orgName"));
            bill.put("currentOrgAddress", current.getString("address"));
        }
        JSONObject goal = store.find("orgs", "id", task.getString("goalOrgId"));
        if (goal != null) {
            bill.put("goalOrgName", goal.getString("orgName"));
            bill.put("goalOrgAddress", goal.getString("address"));
        }
        JSONObject vehicle = store.find("staff", "id", task.getString("vehicleId"));
        if (vehicle != null) {
            bill.put("vehicleUserName", vehicle.getString("userName"));
            bill.put("vehiclePhoneNumber", vehicle.getString("phoneNumber"));
        }
        JSONObject order = null;
        for (JSONObject row : store.table("rentalOrders")) {
            if (task.getString("carInfoId").equals(row.getString("carInfoId"))
                    && (order == null || row.getString("pickCarTime").compareTo(order.getString("pickCarTime")) > 0)) {
                order = row;
            }
        }
        JSONObject customer = order == null ? null : store.find("customers", "id", order.getString("customerId"));
        if (customer != null) {
            bill.put("orderNo", order.getString("orderNo"));
            bill.put("customerName", customer.getString("userName"));
            bill.put("phoneNumber", customer.getString("phoneNumber"));
        }
        if (bill.getString("lat") != null && bill.getString("lng") != null) {
            bill.put("distance", metres(lat, lng, bill.getDoubleValue("lat"), bill.getDoubleValue("lng")));
        }
        return bill;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
