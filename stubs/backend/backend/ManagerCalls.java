// Stand-in for the app's backend: the account, car photo and track, and WeChat prepay paths of the managers.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Password change and SMS codes of the logged-in staff, a staff member's details, the photos taken of a car in its
 * tasks, the recorded positions of a car during an order or task, and WeChat prepay orders (never paid here).
 */
class ManagerCalls {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** State.ID_CODE_SEND_ERROR of the app. */
    private static final int ID_CODE_SEND_ERROR = 3;
    /** The app id and merchant id a prepay order is made for. */
    static final String WX_APP_ID = "wxd0d0d0d0d0d0d0d0";
    static final String WX_PARTNER_ID = "1900000109";

    private final Store store;
    private final Random random = new Random();

    ManagerCalls(BackendServer server) {
        store = server.store();
        server.handle("account/changePassWord", this::changePassword);
        server.handle("account/getPhoneCode", this::phoneCode);
        server.handle("vehiclAdmin/getUserInfo", this::userInfo);
        server.handle("carManage/queryImg", this::carPhotos);
        server.handle("obdReal/queryCarTrajectory", this::carTrack);
        server.handle("appPay/chooseWXPay", this::wxPrepay);
    }

    /** The app sends both passwords plain; the staff record keeps the MD5, which login compares. */
    private BackendServer.Reply changePassword(Map<String, String> form, JSONObject user) {
        String oldPw = form.get("oldPw");
        String newPw = form.get("newPw");
        if (oldPw == null || newPw == null || newPw.isEmpty()) {
            return BackendServer.Reply.fail(BackendServer.MISSING_PARAMETER, "请输入原密码和新密码");
        }
        if (!md5(oldPw).equalsIgnoreCase(user.getString("password"))) {
            return BackendServer.Reply.fail(BackendServer.FAILURE, "原密码错误");
        }
        user.put("password", md5(newPw));
        return BackendServer.Reply.ok(new JSONObject());
    }

    /** Makes a 6-digit code for a mobile number and keeps it (as the SMS gateway would send it). */
    private BackendServer.Reply phoneCode(Map<String, String> form, JSONObject user) {
        String phone = form.get("phoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return BackendServer.Reply.fail(ID_CODE_SEND_ERROR, "手机号码格式不正确");
        }
        List<JSONObject> codes = store.table("phoneCodes");
        codes.removeIf(row -> phone.equals(row.getString("phoneNumber")));
        JSONObject code = new JSONObject();
        code.put("phoneNumber", phone);
        code.put("code", String.format("%06d", random.nextInt(1000000)));
        code.put("sendTime", new SimpleDateFormat(TIME).format(new Date()));
        codes.add(code);
        return BackendServer.Reply.ok(new JSONObject());
    }

    private BackendServer.Reply userInfo(Map<String, String> form, JSONObject user) {
        JSONObject staff = store.find("staff", "id", form.get("id"));
        if (staff == null) {
            return BackendServer.Reply.fail(BackendServer.FAILURE, "用户不存在");
        }
        JSONObject info = new JSONObject();
        for (String key : new String[]{"id", "companyId", "empType", "userName", "phoneNumber"}) {
            info.put(key, staff.get(key));
        }
        return BackendServer.Reply.ok(BackendServer.data("customerInfo", info));
    }

    /**
     * The photos of car {@code keyId} from its tasks' imgUrl ("pick1,pick2|return1,return2"), newest task first:
     * type 1 the pick-up photos, 2 the return photos, none both.
     */
    private BackendServer.Reply carPhotos(Map<String, String> form, JSONObject user) {
        String carId = form.get("keyId");
        if (store.find("cars", "id", carId) == null) {
            return BackendServer.Reply.fail(BackendServer.FAILURE, "车辆不存在");
        }
        String type = form.get("type");
        List<JSONObject> tasks = new ArrayList<>();
        for (JSONObject task : store.table("tasks")) {
            if (carId.equals(String.valueOf(task.get("carInfoId"))) && task.getString("imgUrl") != null) {
                tasks.add(task);
            }
        }
        tasks.sort((a, b) -> String.valueOf(b.get("executeTime")).compareTo(String.valueOf(a.get("executeTime"))));
        JSONArray imgList = new JSONArray();
        for (JSONObject task : tasks) {
            String[] parts = task.getString("imgUrl").split("\\|", -1);
            for (int i = 0; i < parts.length && i < 2; i++) {
                if (type != null && !type.equals(String.valueOf(i + 1))) {
                    continue;
                }
                for (String url : parts[i].split(",")) {
                    if (!url.trim().isEmpty() && !"null".equals(url.trim())) {
                        imgList.add(BackendServer.data("imgUrl", url.trim()));
                    }
                }
            }
        }
        return BackendServer.Reply.ok(BackendServer.data("imgList", imgList));
    }

    /**
     * The recorded positions of the car during rental order {@code orderId} (type 1, pick-up to return) or task
     * {@code orderId} (type 2, start to finish), in time order.
     */
    private BackendServer.Reply carTrack(Map<String, String> form, JSONObject user) {
        boolean task = "2".equals(form.get("type"));
        JSONObject order = store.find(task ? "tasks" : "rentalOrders", "id", form.get("orderId"));
        if (order == null) {
            return BackendServer.Reply.fail(BackendServer.FAILURE, task ? "任务不存在" : "订单不存在");
        }
        String from = order.getString(task ? "executeTime" : "pickCarTime");
        String to = order.getString(task ? "finishTime" : "returnCarTime");
        String carId = String.valueOf(order.get("carInfoId"));
        List<JSONObject> points = new ArrayList<>();
        for (JSONObject point : store.table("carTracks")) {
            String time = point.getString("gpsTime");
            if (from != null && carId.equals(String.valueOf(point.get("carInfoId")))
                    && time.compareTo(from) >= 0 && (to == null || time.compareTo(to) <= 0)) {
                JSONObject p = new JSONObject();
                p.put("lat", point.getString("lat"));
                p.put("lng", point.getString("lng"));
                p.put("gpsTime", time);
                points.add(p);
            }
        }
        points.sort((a, b) -> a.getString("gpsTime").compareTo(b.getString("gpsTime")));
        return BackendServer.Reply.ok(BackendServer.data("refSta", points));
    }

    /** Opens a WeChat prepay order for rental order {@code orderId}; nothing here ever reports it paid. */
    private BackendServer.Reply wxPrepay(Map<String, String> form, JSONObject user) {
        JSONObject order = store.find("rentalOrders", "id", form.get("orderId"));
        if (order == null) {
            return BackendServer.Reply.fail(BackendServer.FAILURE, "订单不存在");
        }
        JSONObject prepay = new JSONObject();
        prepay.put("orderId", order.get("id"));
        prepay.put("modualId", form.get("modualId"));
        prepay.put("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
        prepay.put("paid", false);
        store.table("wxPrepays").add(prepay);

        JSONObject data = new JSONObject();
        data.put("appId", WX_APP_ID);
        data.put("partnerId", WX_PARTNER_ID);
        data.put("prepayId", "prepay_id=" + prepay.getString("prepayId"));
        data.put("nonce_str", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        return BackendServer.Reply.ok(data);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
