// Stand-in for the app's backend: the cars, their current orders and their T-box (network) and Bluetooth commands.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Reply;

import static backend.BackendServer.FAILURE;
import static backend.BackendServer.MISSING_PARAMETER;
import static backend.BackendServer.data;

/**
 * carManage/queryCarInfo, queryCarNoList, queryOrderInfo, forceOrder and obdReal/findCar, doorControl, getNewBtInfo.
 * forceOrder and the obdReal paths get the car's serial under {@code carId} (a String there), as the app sends it.
 * A car whose {@code tboxOnline} is false answers its T-box commands with a failure (the app then goes over
 * Bluetooth). Door and power state are kept on the car as {@code doorStatus} (1 open, 2 locked) and
 * {@code powerStatus} (1 on, 0 off); each command adds an operate log.
 */
class Cars {

    private static final String[] CAR_FIELDS = {"id", "carSn", "carPlate", "carVin", "carTypeId", "carTypeName",
            "carColor", "carStatus", "carStatusValue", "useStatus", "orgId", "lat", "lng", "voltage", "surplusPercent",
            "surplusDistance", "enduranceMileage", "returnCarTime"};

    private final Store store;

    Cars(BackendServer server) {
        store = server.store();
        server.handle("carManage/queryCarInfo", this::queryCarInfo);
        server.handle("carManage/queryCarNoList", this::queryCarNoList);
        server.handle("carManage/queryOrderInfo", this::queryOrderInfo);
        server.handle("carManage/forceOrder", this::forceOrder);
        server.handle("obdReal/findCar", (form, user) -> command(form, user, "findCar"));
        server.handle("obdReal/doorControl", (form, user) -> command(form, user, "doorControl"));
        server.handle("obdReal/getNewBtInfo", this::getNewBtInfo);
    }

    /** The car by id, with its branch name and its distance in metres from {@code latitude}/{@code longitude}. */
    private Reply queryCarInfo(Map<String, String> form, JSONObject user) {
        JSONObject car = store.find("cars", "id", form.get("carId"));
        if (car == null) {
            return Reply.fail(FAILURE, "该车辆不存在");
        }
        JSONObject info = new JSONObject();
        for (String key : CAR_FIELDS) {
            info.put(key, car.get(key));
        }
        JSONObject org = store.find("orgs", "id", car.getString("orgId"));
        info.put("orgName", org == null ? null : org.getString("orgName"));
        try {
            info.put("distance", Math.round(metres(Double.parseDouble(form.get("latitude")),
                    Double.parseDouble(form.get("longitude")), car.getDoubleValue("lat"), car.getDoubleValue("lng"))));
        } catch (NullPointerException | NumberFormatException e) {
            // no position sent: no distance
        }
        return Reply.ok(data("carList", info));
    }

    /** The company's cars whose plate or serial holds {@code keyWord} (all without one), a page of {@code pageSize}. */
    private Reply queryCarNoList(Map<String, String> form, JSONObject user) {
        String keyWord = plain(form.get("keyWord"));
        int page = parse(form.get("page"), 1);
        int pageSize = parse(form.get("pageSize"), 10);
        JSONArray list = new JSONArray();
        int skip = (page - 1) * pageSize;
        for (JSONObject car : store.table("cars")) {
            JSONObject org = store.find("orgs", "id", car.getString("orgId"));
            if (org == null || !org.getString("companyId").equals(user.getString("companyId"))
                    || !(plain(car.getString("carPlate")).contains(keyWord) || plain(car.getString("carSn")).contains(keyWord))) {
                continue;
            }
            if (skip-- > 0) {
                continue;
            }
            if (list.size() == pageSize) {
                break;
            }
            JSONObject item = new JSONObject();
            item.put("id", car.get("id"));
            item.put("carSn", car.get("carSn"));
            item.put("carPlate", car.get("carPlate"));
            item.put("lngLat", car.getString("lng") + "," + car.getString("lat"));
            list.add(item);
        }
        return Reply.ok(data("carList", list));
    }

    /** The car's running rental order (status 2) with customer and branch names, or no {@code orderInfo}. */
    private Reply queryOrderInfo(Map<String, String> form, JSONObject user) {
        JSONObject car = store.find("cars", "id", form.get("carId"));
        JSONObject order = car == null ? null : runningOrder(car);
        if (order == null) {
            return Reply.ok(new JSONObject());
        }
        JSONObject info = new JSONObject();
        info.put("id", order.get("id"));
        info.put("carInfoId", order.get("carInfoId"));
        info.put("orderNo", order.get("orderNo"));
        info.put("customerId", order.get("customerId"));
        JSONObject customer = store.find("customers", "id", order.getString("customerId"));
        info.put("customerUserName", customer == null ? null : customer.get("userName"));
        info.put("customerPhone", customer == null ? null : customer.get("phoneNumber"));
        info.put("carTypeName", car.get("carTypeName"));
        info.put("pickCarTime", order.get("pickCarTime"));
        info.put("returnCarTime", order.get("returnCarTime"));
        info.put("rentOrgName", orgName(order.getString("rentOrgId")));
        info.put("returnOrgName", orgName(order.getString("returnOrgId")));
        info.put("orderStatusValue", order.get("orderStatusValue"));
        return Reply.ok(data("orderInfo", info));
    }

    /**
     * Ends the car's running order {@code orderNo} at branch {@code orgId}: the order is returned there now, the car
     * belongs to that branch, is free and, by {@code publishStatus}, online for rent (1) or offline (2).
     */
    private Reply forceOrder(Map<String, String> form, JSONObject user) {
        JSONObject car = store.find("cars", "carSn", form.get("carId"));
        JSONObject org = store.find("orgs", "id", form.get("orgId"));
        String publishStatus = form.get("publishStatus");
        if (car == null || org == null || publishStatus == null) {
            return Reply.fail(MISSING_PARAMETER, "缺少参数");
        }
        JSONObject order = runningOrder(car);
        if (order == null || !order.getString("orderNo").equals(form.get("orderNo"))) {
            return Reply.fail(FAILURE, "该订单不在进行中");
        }
        long now = System.currentTimeMillis();
        order.put("orderStatus", 3);
        order.put("orderStatusValue", "已还车");
        order.put("returnOrgId", org.get("id"));
        order.put("returnCarTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
        order.put("lat", org.get("lat"));
        order.put("lng", org.get("lng"));
        boolean online = "1".equals(publishStatus);
        car.put("orgId", org.get("id"));
        car.put("lat", org.get("lat"));
        car.put("lng", org.get("lng"));
        car.put("carStatus", 1);
        car.put("carStatusValue", "空闲");
        car.put("useStatus", online ? 1 : 3);
        car.put("useStatusValue", online ? "待租" : "下线");
        car.put("returnCarTime", now);
        return Reply.ok(new JSONObject());
    }

    /** Honk (findCar) or door/power (doorControl: 1 open, 2 lock, 7 open and power on, 8 lock and power off). */
    private Reply command(Map<String, String> form, JSONObject user, String path) {
        JSONObject car = store.find("cars", "carSn", form.get("carId"));
        int type = parse(form.get("type"), 0);
        if (car == null) {
            return Reply.fail(FAILURE, "车辆不存在");
        }
        if (Boolean.FALSE.equals(car.getBoolean("tboxOnline"))) {
            return Reply.fail(FAILURE, "车载终端不在线");
        }
        String content;
        if (path.equals("findCar")) {
            content = "鸣笛寻车";
        } else if (type == 1 || type == 7) {
            car.put("doorStatus", 1);
            content = type == 7 ? "开门通电" : "开门";
        } else if (type == 2 || type == 8) {
            car.put("doorStatus", 2);
            content = type == 8 ? "熄火锁门" : "锁门";
        } else {
            return Reply.fail(MISSING_PARAMETER, "未知指令");
        }
        if (type == 7 || type == 8) {
            car.put("powerStatus", type == 7 ? 1 : 0);
        }
        List<JSONObject> logs = store.table("operateLogs");
        JSONObject log = new JSONObject();
        log.put("id", logs.isEmpty() ? 1 : logs.get(logs.size() - 1).getLongValue("id") + 1);
        log.put("carInfoId", car.get("id"));
        log.put("operatePersonId", user.get("id"));
        log.put("operateType", path.equals("findCar") ? 1 : type);
        log.put("operateContent", content);
        log.put("operateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        logs.add(log);
        JSONObject refState = new JSONObject();
        refState.put("sysCode", car.get("carSn"));
        refState.put("rtCode", "00");
        return Reply.ok(data("refState", refState));
    }

    /** The Bluetooth box's command strings of the car with serial {@code carId}. */
    private Reply getNewBtInfo(Map<String, String> form, JSONObject user) {
        JSONObject car = store.find("cars", "carSn", form.get("carId"));
        if (car == null || car.getJSONObject("bluetooth") == null) {
            return Reply.fail(FAILURE, "车辆没有蓝牙设备");
        }
        return Reply.ok(data("refState", car.getJSONObject("bluetooth")));
    }

    private JSONObject runningOrder(JSONObject car) {
        for (JSONObject order : store.table("rentalOrders")) {
            if (car.getString("id").equals(order.getString("carInfoId")) && order.getIntValue("orderStatus") == 2) {
                return order;
            }
        }
        return null;
    }

    private String orgName(String orgId) {
        JSONObject org = store.find("orgs", "id", orgId);
        return org == null ? null : org.getString("orgName");
    }

    /** Upper case without the plate's dot and spaces, as typed: "浙ad1102" matches "浙A·D1102". */
    private static String plain(String text) {
        return text == null ? "" : text.replaceAll("[·\\s]", "").toUpperCase();
    }

    private static int parse(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
