// Stand-in for the app's backend: accident orders (plate check, the car's rental orders, accident work orders).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * {@code carManage/checkCarPlate}, {@code carManage/queryOrderInfoList}, {@code order/accidentOrderSave} and
 * {@code order/accidentSave} over the cars, rentalOrders, customers, orgs, staff, workOrders and orderRoutes tables.
 */
class AccidentOrders {

    private final Store store;

    AccidentOrders(BackendServer server) {
        store = server.store();
        server.handle("carManage/checkCarPlate", this::checkCarPlate);
        server.handle("carManage/queryOrderInfoList", this::queryOrderInfoList);
        server.handle("order/accidentOrderSave", this::accidentOrderSave);
        server.handle("order/accidentSave", this::accidentSave);
    }

    /** The car's latest rental order, with its customer, pick-up branch and the car's position. */
    private BackendServer.Reply checkCarPlate(Map<String, String> form, JSONObject user) {
        String plate = plain(form.get("carPlate"));
        if (plate.isEmpty()) {
            return BackendServer.Reply.fail(BackendServer.MISSING_PARAMETER, "请填写车牌编号");
        }
        JSONObject car = null;
        for (JSONObject row : store.table("cars")) {
            if (plain(row.getString("carPlate")).equals(plate)) {
                car = row;
            }
        }
        if (car == null) {
            return BackendServer.Reply.fail(BackendServer.FAILURE, "车辆不存在");
        }
        List<JSONObject> orders = orders(car.getLong("id"));
        if (orders.isEmpty()) {
            return BackendServer.Reply.fail(BackendServer.FAILURE, "该车辆暂无订单");
        }
        JSONObject order = orders.get(0);
        JSONObject customer = store.find("customers", "id", order.getString("customerId"));
        JSONObject info = new JSONObject();
        info.put("carId", car.get("id"));
        info.put("orderId", order.get("id"));
        info.put("orderNo", order.get("orderNo"));
        info.put("customerId", order.get("customerId"));
        info.put("userName", customer == null ? null : customer.get("userName"));
        info.put("phoneNumber", customer == null ? null : customer.get("phoneNumber"));
        info.put("orgName", orgName(order.get("rentOrgId")));
        info.put("lat", car.get("lat"));
        info.put("lng", car.get("lng"));
        JSONArray list = new JSONArray();
        list.add(info);
        return BackendServer.Reply.ok(BackendServer.data("orderInfo", list));
    }

    /** Every rental order of the car, latest first. */
    private BackendServer.Reply queryOrderInfoList(Map<String, String> form, JSONObject user) {
        JSONObject car = store.find("cars", "id", form.get("carInfoId"));
        if (car == null) {
            return BackendServer.Reply.fail(BackendServer.MISSING_PARAMETER, "车辆不存在");
        }
        JSONArray list = new JSONArray();
        for (JSONObject order : orders(car.getLong("id"))) {
            JSONObject customer = store.find("customers", "id", order.getString("customerId"));
            JSONObject info = new JSONObject();
            info.put("id", order.get("id"));
            info.put("carInfoId", order.get("carInfoId"));
            info.put("orderNo", order.get("orderNo"));
            info.put("customerId", order.get("customerId"));
            info.put("customerUserName", customer == null ? null : customer.get("userName"));
            info.put("customerPhone", customer == null ? null : customer.get("phoneNumber"));
            info.put("carTypeName", car.get("carTypeName"));
            info.put("pickCarTime", order.get("pickCarTime"));
            info.put("returnCarTime", order.get("returnCarTime"));
            info.put("rentOrgName", orgName(order.get("rentOrgId")));
            info.put("returnOrgName", orgName(order.get("returnOrgId")));
            info.put("orderStatusValue", order.get("orderStatusValue"));
            list.add(info);
        }
        return BackendServer.Reply.ok(BackendServer.data("orderInfoList", list));
    }

    /** A new accident work order for the car's rental order, assigned to a person of the chosen city. */
    private BackendServer.Reply accidentOrderSave(Map<String, String> form, JSONObject user) {
        JSONObject car = store.find("cars", "id", form.get("carInfoId"));
        JSONObject order = store.find("rentalOrders", "id", form.get("orderId"));
        JSONObject person = store.find("staff", "id", form.get("assignPerson"));
        JSONObject city = store.find("orgs", "id", form.get("belongOrgId"));
        if (car == null || order == null || person == null || city == null || empty(form.get("description"))) {
            return BackendServer.Reply.fail(BackendServer.MISSING_PARAMETER, "缺少参数");
        }
        if (!car.get("id").equals(order.get("carInfoId"))) {
            return BackendServer.Reply.fail(BackendServer.FAILURE, "订单不属于该车辆");
        }
        if (form.get("customerId") != null && !form.get("customerId").equals(order.getString("customerId"))) {
            return BackendServer.Reply.fail(BackendServer.FAILURE, "客户与订单不符");
        }
        JSONObject workOrder = newAccident(user, car, person.get("orgId"), person.get("id"), form.get("description"), form.get("remark"));
        workOrder.put("rentalOrderId", order.get("id"));
        workOrder.put("customerId", order.get("customerId"));
        workOrder.put("belongOrgId", city.get("id"));
        workOrder.put("rentOrgId", order.get("rentOrgId"));
        workOrder.put("returnOrgId", order.get("returnOrgId"));
        workOrder.put("carLocation", form.get("carLocation"));
        return BackendServer.Reply.ok(new JSONObject());
    }

    /** A new accident work order with its loss, liability and branches as given. */
    private BackendServer.Reply accidentSave(Map<String, String> form, JSONObject user) {
        JSONObject car = store.find("cars", "id", form.get("carInfoId"));
        JSONObject person = store.find("staff", "id", form.get("assignPerson"));
        if (car == null || person == null || empty(form.get("description"))) {
            return BackendServer.Reply.fail(BackendServer.MISSING_PARAMETER, "缺少参数");
        }
        Object assignOrgId = empty(form.get("assignOrgId")) ? person.get("orgId") : Long.valueOf(form.get("assignOrgId"));
        JSONObject workOrder = newAccident(user, car, assignOrgId, person.get("id"), form.get("description"), form.get("remark"));
        workOrder.put("assignRemark", form.get("assignRemark"));
        for (String key : new String[]{"carLoss", "dealOpinion", "dutyPerson"}) {
            workOrder.put(key, form.get(key));
        }
        for (String key : new String[]{"rentOrgId", "returnOrgId"}) {
            workOrder.put(key, empty(form.get(key)) ? null : Long.valueOf(form.get(key)));
        }
        return BackendServer.Reply.ok(new JSONObject());
    }

    /** Adds an accident work order waiting to be taken, and its first route step. */
    private JSONObject newAccident(JSONObject user, JSONObject car, Object assignOrgId, Object assignPerson, String description, String remark) {
        long id = 0;
        for (JSONObject row : store.table("workOrders")) {
            id = Math.max(id, row.getLongValue("orderId"));
        }
        Date now = new Date();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
        JSONObject workOrder = new JSONObject();
        workOrder.put("orderId", id + 1);
        workOrder.put("orderNo", "GD" + new SimpleDateFormat("yyyyMMdd").format(now) + String.format("%04d", id + 1));
        workOrder.put("orderType", 1);
        workOrder.put("orderTypeName", "事故");
        workOrder.put("dealStatus", 1);
        workOrder.put("dealStatusValue", "待受理");
        workOrder.put("companyId", user.get("companyId"));
        workOrder.put("carInfoId", car.get("id"));
        workOrder.put("assignOrgId", assignOrgId);
        workOrder.put("assignPerson", assignPerson);
        workOrder.put("creater", user.get("userName"));
        workOrder.put("createTime", time);
        workOrder.put("finishTime", null);
        workOrder.put("description", description);
        workOrder.put("remark", empty(remark) ? null : remark);
        store.table("workOrders").add(workOrder);

        long routeId = 0;
        for (JSONObject row : store.table("orderRoutes")) {
            routeId = Math.max(routeId, row.getLongValue("id"));
        }
        JSONObject route = new JSONObject();
        route.put("id", routeId + 1);
        route.put("orderId", id + 1);
        route.put("operatePersonId", user.get("id"));
        route.put("workOrderStatus", 1);
        route.put("workOrderStatusValue", "发起工单");
        route.put("operateTime", time);
        store.table("orderRoutes").add(route);
        return workOrder;
    }

    /** The car's rental orders, latest pick-up first. */
    private List<JSONObject> orders(long carId) {
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject row : store.table("rentalOrders")) {
            if (row.getLongValue("carInfoId") == carId) {
                orders.add(row);
            }
        }
        orders.sort((a, b) -> b.getString("pickCarTime").compareTo(a.getString("pickCarTime")));
        return orders;
    }

    private String orgName(Object orgId) {
        JSONObject org = orgId == null ? null : store.find("orgs", "id", orgId.toString());
        return org == null ? null : org.getString("orgName");
    }

    /** A plate as typed or stored, without its dot or spaces, in capitals. */
    private static String plain(String plate) {
        return plate == null ? "" : plate.replaceAll("[·.\\s]", "").toUpperCase();
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
