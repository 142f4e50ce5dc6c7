// Stand-in for the app's backend: the in-memory store, seeded from one JSON file.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tables of records (one per top-level array of the seed file), the logged-in sessions and the uploaded files.
 * Records are fastjson objects keyed by the field names the app's data classes use; they reference each other by id.
 */
public class Store {

    /** An uploaded file. */
    public static class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    private final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();

    public Store(String seedPath) throws IOException {
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
        for (String name : seed.keySet()) {
            List<JSONObject> rows = new ArrayList<>();
            for (Object row : seed.getJSONArray(name)) {
                rows.add((JSONObject) row);
            }
            tables.put(name, rows);
        }
    }

    /** The records of a seeded table (the live list: changes stay). */
    public List<JSONObject> table(String name) {
        return tables.get(name);
    }

    /** The first record whose field {@code key} reads as {@code value}, or null. */
    public JSONObject find(String table, String key, String value) {
        for (JSONObject row : table(table)) {
            if (value != null && value.equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    /** Opens a session for a staff record and returns its fresh token. */
    public String openSession(JSONObject staff) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, staff);
        return token;
    }

    /** The staff record logged in with this token, or null. */
    public JSONObject sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Ends every session, as a server restart would. */
    public void clearSessions() {
        sessions.clear();
    }

    /** Keeps a file and returns its relative URL, {@code upload/<id>.jpg}. */
    public String saveFile(String contentType, byte[] bytes) {
        String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        files.put(name, new StoredFile(contentType, bytes));
        return "upload/" + name;
    }

    /** The file kept under this name ({@code <id>.jpg}), or null. */
    public StoredFile file(String name) {
        return files.get(name);
    }
}
