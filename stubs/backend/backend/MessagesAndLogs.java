// Stand-in for the app's backend: the message centre (baseMessageCenter/*) and the car logs (carLog/*).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Messages belong to one staff member ({@code userId}); {@code messageStatus} 2 is unread, 3 read. Car logs are
 * those of the cars whose branch belongs to the user's company, newest first, each row's content naming the car.
 */
class MessagesAndLogs {

    private final Store store;

    MessagesAndLogs(BackendServer server) {
        store = server.store();
        server.handle("baseMessageCenter/queryList", this::queryList);
        server.handle("baseMessageCenter/tagMessage", this::tagMessage);
        server.handle("baseMessageCenter/tagMessageAll", this::tagMessageAll);
        server.handle("carLog/queryFaultLog", (form, user) -> BackendServer.Reply.ok(BackendServer.data("carAccidentLog",
                carLogs(user, "faultLogs", "faultTime", "faultContent"))));
        server.handle("carLog/queryOperateLog", (form, user) -> BackendServer.Reply.ok(BackendServer.data("logList",
                carLogs(user, "operateLogs", "operateTime", "operateContent"))));
    }

    /** The user's messages, newest first, one page of {@code pageSize} (pages from 1). */
    private BackendServer.Reply queryList(Map<String, String> form, JSONObject user) {
        int page;
        int pageSize;
        try {
            page = Integer.parseInt(form.get("page"));
            pageSize = Integer.parseInt(form.get("pageSize"));
        } catch (NumberFormatException e) {
            return BackendServer.Reply.fail(BackendServer.MISSING_PARAMETER, "缺少分页参数");
        }
        List<JSONObject> mine = messagesOf(user);
        mine.sort(Comparator.comparing((JSONObject m) -> m.getString("messageTime"))
                .thenComparing(m -> m.getLong("id")).reversed());
        JSONArray list = new JSONArray();
        for (int i = Math.max(0, (page - 1) * pageSize); i < Math.min(mine.size(), page * pageSize); i++) {
            JSONObject message = mine.get(i);
            JSONObject row = new JSONObject();
            for (String key : new String[]{"id", "messageContent", "messageStatus", "messageTime"}) {
                row.put(key, message.get(key));
            }
            list.add(row);
        }
        return BackendServer.Reply.ok(BackendServer.data("messageList", list));
    }

    /** Sets the status of one of the user's messages. */
    private BackendServer.Reply tagMessage(Map<String, String> form, JSONObject user) {
        Integer status = status(form);
        JSONObject message = store.find("messages", "id", form.get("messageId"));
        if (status == null || message == null) {
            return BackendServer.Reply.fail(BackendServer.MISSING_PARAMETER, "缺少参数");
        }
        if (!user.getLong("id").equals(message.getLong("userId"))) {
            return BackendServer.Reply.fail(BackendServer.FAILURE, "消息不存在");
        }
        message.put("messageStatus", status);
        return BackendServer.Reply.ok(new JSONObject());
    }

    /** Sets the status of all the user's messages. */
    private BackendServer.Reply tagMessageAll(Map<String, String> form, JSONObject user) {
        Integer status = status(form);
        if (status == null) {
            return BackendServer.Reply.fail(BackendServer.MISSING_PARAMETER, "缺少参数");
        }
        for (JSONObject message : messagesOf(user)) {
            message.put("messageStatus", status);
        }
        return BackendServer.Reply.ok(new JSONObject());
    }

    private List<JSONObject> messagesOf(JSONObject user) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject message : store.table("messages")) {
            if (user.getLong("id").equals(message.getLong("userId"))) {
                mine.add(message);
            }
        }
        return mine;
    }

    private static Integer status(Map<String, String> form) {
        try {
            return Integer.valueOf(form.get("status"));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The company's rows of a log table, newest first, as {@code createTime} and {@code content}: the plate, the
     * log's text and, for an operation, who did it.
     */
    private JSONArray carLogs(JSONObject user, String table, String timeKey, String contentKey) {
        List<JSONObject> logs = new ArrayList<>();
        for (JSONObject log : store.table(table)) {
            JSONObject car = store.find("cars", "id", log.getString("carInfoId"));
            JSONObject org = car == null ? null : store.find("orgs", "id", car.getString("orgId"));
            if (org != null && user.getLong("companyId").equals(org.getLong("companyId"))) {
                logs.add(log);
            }
        }
        logs.sort(Comparator.comparing((JSONObject log) -> log.getString(timeKey)).reversed());
        JSONArray rows = new JSONArray();
        for (JSONObject log : logs) {
            StringBuilder content = new StringBuilder(store.find("cars", "id", log.getString("carInfoId")).getString("carPlate"))
                    .append(' ').append(log.getString(contentKey));
            if (log.containsKey("faultCode")) {
                content.append("（").append(log.getString("faultCode")).append("）");
            }
            JSONObject person = store.find("staff", "id", log.getString("operatePersonId"));
            if (person != null) {
                content.append("（").append(person.getString("userName")).append("）");
            }
            JSONObject row = new JSONObject();
            row.put("createTime", log.getString(timeKey));
            row.put("content", content.toString());
            rows.add(row);
        }
        return rows;
    }
}
