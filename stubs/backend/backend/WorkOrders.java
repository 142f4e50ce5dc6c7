// Stand-in for the app's backend: branches, staff, dictionary and the work orders (order/*).
package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Branch, people and dictionary look-ups, and the work orders with their routes. */
class WorkOrders {

    private static final String[] TYPE_NAMES = {null, "事故", "故障", "维修", "救援"};
    private static final String[] STATUS_NAMES = {null, "待受理", "处理中", "已完成"};
    private static final String[] ROUTE_NAMES = {null, "发起工单", "派单", "完成"};

    private final Store store;

    WorkOrders(BackendServer server) {
        store = server.store();
        server.handle("vehiclAdmin/getOrgList", (form, user) -> orgs(form, user, 2));
        server.handle("vehiclAdmin/cityOrgList", (form, user) -> orgs(form, user, 1));
        server.handle("vehiclAdmin/getVehicleList", this::people);
        server.handle("vehiclAdmin/getCustomerInfo", (form, user) -> {
            JSONObject customer = store.find("customers", "phoneNumber", form.get("phoneNumber"));
            // No match answers no customerInfo: the app then asks for the phone number again.
            return BackendServer.Reply.ok(customer == null ? new JSONObject() : BackendServer.data("customerInfo", customer));
        });
        server.handle("dictionary/queryAllByCode", (form, user) -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject row : store.table("dictionary")) {
                if (row.getString("code").equals(form.get("dictionaryCode"))) {
                    list.add(row);
                }
            }
            return BackendServer.Reply.ok(BackendServer.data("dicList", list));
        });
        server.handle("order/orderList", this::orderList);
        server.handle("order/faultSave", (form, user) -> save(form, user, 2));
        server.handle("order/repairSave", (form, user) -> save(form, user, 3));
        server.handle("order/rescueSave", (form, user) -> save(form, user, 4));
        server.handle("order/queryAccidentInfo", (form, user) -> info(form, 1, "accidentInfo"));
        server.handle("order/queryFaultInfo", (form, user) -> info(form, 2, "faultInfo"));
        server.handle("order/queryRepairInfo", (form, user) -> info(form, 3, "repairInfo"));
        server.handle("order/queryRescueInfo", (form, user) -> info(form, 4, "rescueInfo"));
        server.handle("order/updateOrderInfo", this::update);
        server.handle("order/queryOrderRoute", (form, user) -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject route : store.table("orderRoutes")) {
                if (route.getString("orderId").equals(form.get("orderId"))) {
                    JSONObject row = (JSONObject) route.clone();
                    row.put("operatePerson", name("staff", route.get("operatePersonId"), "userName"));
                    list.add(row);
                }
            }
            return BackendServer.Reply.ok(BackendServer.data("routeList", list));
        });
    }

    // ---- look-ups ----

    /** The company's orgs of one type (1 city, 2 branch) whose name or address holds the keyword, paged. */
    private BackendServer.Reply orgs(Map<String, String> form, JSONObject user, int orgType) {
        String companyId = form.containsKey("companyId") ? form.get("companyId") : user.getString("companyId");
        String keyWord = form.get("keyWord");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject org : store.table("orgs")) {
            if (org.getIntValue("orgType") == orgType && org.getString("companyId").equals(companyId)
                    && (keyWord == null || org.getString("orgName").contains(keyWord) || org.getString("address").contains(keyWord))) {
                list.add(org);
            }
        }
        return BackendServer.Reply.ok(BackendServer.data("orgList", page(list, form)));
    }

    /** The company's staff in an org or in its branches (all staff without orgId), by name or phone, paged. */
    private BackendServer.Reply people(Map<String, String> form, JSONObject user) {
        String orgId = form.get("orgId");
        String keyWord = form.get("keyWord");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject staff : store.table("staff")) {
            JSONObject org = store.find("orgs", "id", staff.getString("orgId"));
            boolean inOrg = orgId == null || orgId.equals(staff.getString("orgId"))
                    || (org != null && orgId.equals(org.getString("parentId")));
            if (inOrg && staff.get("companyId").equals(user.get("companyId"))
                    && (keyWord == null || staff.getString("userName").contains(keyWord) || staff.getString("phoneNumber").contains(keyWord))) {
                JSONObject row = new JSONObject();
                for (String key : new String[]{"id", "companyId", "empType", "userName", "phoneNumber"}) {
                    row.put(key, staff.get(key));
                }
                list.add(row);
            }
        }
        return BackendServer.Reply.ok(BackendServer.data("userList", page(list, form)));
    }

    // ---- work orders ----

    /**
     * The company's orders, filtered by orderType and orderStatus (1 created by the user, 2 not finished, 3 finished),
     * sorted by orderSort (1 car nearest the user's org, 2 longest open first; else newest first), paged.
     */
    private BackendServer.Reply orderList(Map<String, String> form, JSONObject user) {
        String type = form.get("orderType");
        String status = form.get("orderStatus");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject order : store.table("workOrders")) {
            int deal = order.getIntValue("dealStatus");
            if (!order.get("companyId").equals(user.get("companyId")) || (type != null && !type.equals(order.getString("orderType")))
                    || ("1".equals(status) && !user.getString("userName").equals(order.getString("creater")))
                    || ("2".equals(status) && deal == 3) || ("3".equals(status) && deal != 3)) {
                continue;
            }
            JSONObject row = new JSONObject();
            for (String key : new String[]{"orderId", "orderType", "orderTypeName", "dealStatus", "dealStatusValue", "createTime", "description"}) {
                row.put(key, order.get(key));
            }
            row.put("carPlate", name("cars", order.get("carInfoId"), "carPlate"));
            row.put("orgName", name("orgs", order.get("assignOrgId"), "orgName"));
            list.add(row);
        }
        Comparator<JSONObject> byTime = Comparator.comparing(row -> row.getString("createTime"));
        if ("1".equals(form.get("orderSort"))) {
            JSONObject org = store.find("orgs", "id", user.getString("orgId"));
            list.sort(Comparator.comparingDouble(row -> distance(org, store.find("workOrders", "orderId", row.getString("orderId")))));
        } else {
            list.sort("2".equals(form.get("orderSort")) ? byTime : byTime.reversed());
        }
        return BackendServer.Reply.ok(BackendServer.data("orderList", page(list, form)));
    }

    /** Squared degrees between the org and the order's car (unknown ones last). */
    private double distance(JSONObject org, JSONObject order) {
        JSONObject car = store.find("cars", "id", order.getString("carInfoId"));
        if (org == null || car == null) {
            return Double.MAX_VALUE;
        }
        double lat = car.getDoubleValue("lat") - org.getDoubleValue("lat");
        double lng = car.getDoubleValue("lng") - org.getDoubleValue("lng");
        return lat * lat + lng * lng;
    }

    /** A new order of the type, assigned at once (dealStatus 2), with the start and dispatch steps in its route. */
    private BackendServer.Reply save(Map<String, String> form, JSONObject user, int type) {
        for (String key : new String[]{"assignOrgId", "assignPerson", "carInfoId", "description", "rentOrgId", "returnOrgId"}) {
            if (form.get(key) == null || form.get(key).isEmpty()) {
                return BackendServer.Reply.fail(BackendServer.MISSING_PARAMETER, "缺少参数" + key);
            }
        }
        if (store.find("cars", "id", form.get("carInfoId")) == null || store.find("staff", "id", form.get("assignPerson")) == null) {
            return BackendServer.Reply.fail(BackendServer.FAILURE, "车辆或指派人不存在");
        }
        List<JSONObject> orders = store.table("workOrders");
        long id = 0;
        for (JSONObject order : orders) {
            id = Math.max(id, order.getLongValue("orderId"));
        }
        id++;
        String now = now();
        JSONObject order = new JSONObject();
        order.put("orderId", id);
        order.put("orderNo", "GD" + now.replaceAll("\\D", "").substring(0, 8) + String.format("%04d", id));
        order.put("orderType", type);
        order.put("orderTypeName", TYPE_NAMES[type]);
        order.put("dealStatus", 2);
        order.put("dealStatusValue", STATUS_NAMES[2]);
        order.put("companyId", user.get("companyId"));
        order.put("creater", user.getString("userName"));
        order.put("createTime", now);
        order.put("finishTime", null);
        for (Map.Entry<String, String> field : form.entrySet()) {
            String key = field.getKey();
            if (!key.equals("token") && !key.equals("userId")) {
                order.put(key, key.endsWith("Id") || key.equals("assignPerson") || key.equals("repairProject") ? (Object) Long.valueOf(field.getValue())
                        : key.equals("fee") ? (Object) Double.valueOf(field.getValue()) : field.getValue());
            }
        }
        orders.add(order);
        addRoute(id, user, 1, now);
        addRoute(id, user, 2, now);
        return BackendServer.Reply.ok(BackendServer.data("orderId", id));
    }

    /** The order of the type with every record field and the names the app shows joined in. */
    private BackendServer.Reply info(Map<String, String> form, int type, String key) {
        JSONObject order = store.find("workOrders", "orderId", form.get("orderId"));
        if (order == null || order.getIntValue("orderType") != type) {
            return BackendServer.Reply.fail(BackendServer.FAILURE, "工单不存在");
        }
        JSONObject info = (JSONObject) order.clone();
        info.put("type", order.get("orderType"));
        info.put("carPlate", name("cars", order.get("carInfoId"), "carPlate"));
        info.put("assignPersonName", name("staff", order.get("assignPerson"), "userName"));
        info.put("phoneNum", name("staff", order.get("assignPerson"), "phoneNumber"));
        info.put("assignOrgName", name("orgs", order.get("assignOrgId"), "orgName"));
        info.put("orgName", name("orgs", order.get("assignOrgId"), "orgName"));
        info.put("rentOrgName", name("orgs", order.get("rentOrgId"), "orgName"));
        info.put("returnOrgName", name("orgs", order.get("returnOrgId"), "orgName"));
        info.put("repairProjectValue", name("dictionary", order.get("repairProject"), "name"));
        info.put("customerUserName", name("customers", order.get("customerId"), "userName"));
        info.put("customerPhoneNumber", name("customers", order.get("customerId"), "phoneNumber"));
        return BackendServer.Reply.ok(BackendServer.data(key, info));
    }

    /**
     * orderStatus 2 assigns the order to assignPerson (and their org); 3 finishes it with the fee. The remarks given
     * replace the old ones. Each change adds a step to the route.
     */
    private BackendServer.Reply update(Map<String, String> form, JSONObject user) {
        JSONObject order = store.find("workOrders", "orderId", form.get("orderId"));
        String status = form.get("orderStatus");
        if (order == null) {
            return BackendServer.Reply.fail(BackendServer.FAILURE, "工单不存在");
        }
        if (order.getIntValue("dealStatus") == 3) {
            return BackendServer.Reply.fail(BackendServer.FAILURE, "工单已完成");
        }
        String now = now();
        if ("2".equals(status)) {
            JSONObject person = store.find("staff", "id", form.get("assignPerson"));
            if (person == null) {
                return BackendServer.Reply.fail(BackendServer.MISSING_PARAMETER, "请选择指派人");
            }
            order.put("assignPerson", person.get("id"));
            order.put("assignOrgId", person.get("orgId"));
        } else if ("3".equals(status)) {
            if (form.get("fee") != null) {
                order.put("fee", Double.valueOf(form.get("fee")));
            }
            order.put("finishTime", now);
            if (order.getIntValue("orderType") == 3) {
                order.put("actualFinishTime", now);
            }
        } else {
            return BackendServer.Reply.fail(BackendServer.MISSING_PARAMETER, "状态错误");
        }
        for (String key : new String[]{"assignRemark", "remark"}) {
            if (form.get(key) != null) {
                order.put(key, form.get(key));
            }
        }
        int deal = Integer.parseInt(status);
        order.put("dealStatus", deal);
        order.put("dealStatusValue", STATUS_NAMES[deal]);
        addRoute(order.getLongValue("orderId"), user, deal, now);
        return BackendServer.Reply.ok(new JSONObject());
    }

    private void addRoute(long orderId, JSONObject user, int status, String time) {
        List<JSONObject> routes = store.table("orderRoutes");
        JSONObject route = new JSONObject();
        route.put("id", routes.isEmpty() ? 1 : routes.get(routes.size() - 1).getLongValue("id") + 1);
        route.put("orderId", orderId);
        route.put("operatePersonId", user.get("id"));
        route.put("workOrderStatus", status);
        route.put("workOrderStatusValue", ROUTE_NAMES[status]);
        route.put("operateTime", time);
        routes.add(route);
    }

    // ---- helpers ----

    /** A field of the record with this id, or null. */
    private String name(String table, Object id, String field) {
        JSONObject row = id == null ? null : store.find(table, "id", String.valueOf(id));
        return row == null ? null : row.getString(field);
    }

    /** The page of the list that page (from 1) and pageSize ask for; all of it without them. */
    static List<JSONObject> page(List<JSONObject> list, Map<String, String> form) {
        if (form.get("page") == null || form.get("pageSize") == null) {
            return list;
        }
        int size = Integer.parseInt(form.get("pageSize"));
        int from = Math.min(list.size(), (Integer.parseInt(form.get("page")) - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
