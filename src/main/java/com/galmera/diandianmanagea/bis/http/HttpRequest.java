/*
 * Builds one POST and sends it. Callers add fields with addParams, then call formPost or filePost,
 * and both go through send. send adds the session fields, calls onStart and runs post on a new
 * thread. post opens host plus path, writes either a urlencoded form or a multipart body through
 * writeMultipart, reads the whole reply as UTF-8 and gives it to response.read. Each result and
 * progress event goes through deliver, which posts it to the main looper and drops it if cancel
 * has run by then.
 */
package com.galmera.diandianmanagea.bis.http;

import android.os.Handler;
import android.os.Looper;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.bis.IResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One POST to host + path, sent on a background thread. The callback gets onStart on the calling
 * thread, then onSuccess or onFailure on the main thread; after cancel it gets nothing more.
 */
public class HttpRequest<T extends IResponse> {

    /** Session of the logged-in user, sent as the fields token and userId with every request. */
    private static String token;
    private static String userId;

    private final String path;
    private final HttpResponse response;
    private final HttpCallback<T> callback;
    /**
     * Insertion order is kept, so fields go out in the order they were added, with token and
     * userId last.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<File> files;
    /**
     * Volatile because the worker thread writes connection and cancel can read both fields from
     * another thread.
     */
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    public HttpRequest(String path, HttpResponse response, HttpCallback<T> callback) {
        this.path = path;
        this.response = response;
        this.callback = callback;
    }

    /**
     * Kept for all later requests; init(null, null) on logout stops sending them.
     */
    public static void init(String token, String userId) {
        HttpRequest.token = token;
        HttpRequest.userId = userId;
    }

    /**
     * A null value is not sent.
     */
    public void addParams(String name, Object value) {
        if (value != null) {
            // String.valueOf turns an Integer 5 into "5", and any other object into its toString.
            params.put(name, String.valueOf(value));
        }
    }

    /**
     * Sends the params as application/x-www-form-urlencoded in UTF-8.
     */
    public void formPost() {
        send();
    }

    /**
     * Sends the params and the files as multipart/form-data, each file as a part named file.
     * Progress is reported as onProgress(total, done): in bytes for one file, in files for several.
     */
    public void filePost(List<File> files) {
        // Setting files is what makes post choose multipart; if files stays null, the body is a
        // form.
        this.files = files;
        send();
    }

    public void cancel() {
        // The flag is set before disconnect, so the IOException that disconnect causes on the
        // worker reaches deliver after cancel and is dropped.
        canceled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    @SuppressWarnings("unchecked")
    private void send() {
        // The session is read when the request is sent, not when it is built, so an init in
        // between takes effect; a null token or userId is left out.
        addParams("token", token);
        addParams("userId", userId);
        // onStart runs on the caller's thread before the worker starts, so it always comes before
        // onSuccess or onFailure.
        callback.onStart();
        new Thread(() -> {
            try {
                response.read(post());
                deliver(() -> callback.onSuccess((T) response));
            } catch (Exception e) {
                deliver(() -> callback.onFailure(e));
            }
        }).start();
    }

    private void deliver(Runnable runnable) {
        handler.post(() -> {
            // The check runs on the main thread when the event is run, so events already queued
            // before cancel are dropped as well.
            if (!canceled) {
                runnable.run();
            }
        });
    }

    private String post() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(BisManagerHandle.getInstance().getCommonManager().getHost() + path).openConnection();
        // Stored before any I/O, so cancel can break off a connect or a write that is still in
        // progress.
        connection = conn;
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        if (files == null) {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Only the first pair has no '&'. For a=1 and b="x y" the body is a=1&b=x+y,
                // because URLEncoder writes a space as '+'.
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            byte[] body = form.toString().getBytes("UTF-8");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The length is the byte count of the UTF-8 body, not its character count, so
            // multibyte text is counted correctly.
            conn.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
        } else {
            writeMultipart(conn);
        }
        // For an HTTP error status getInputStream throws IOException, so such replies end in
        // onFailure and never reach read.
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    private void writeMultipart(HttpURLConnection conn) throws IOException {
        String boundary = "----" + System.currentTimeMillis();
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Streamed, so the progress follows what is really sent.
        conn.setChunkedStreamingMode(8192);
        long total = 0;
        long sent = 0;
        for (File file : files) {
            // total is the sum of the file sizes: for files of 300 and 700 bytes it is 1000.
            // Progress uses it only when there is one file.
            total += file.length();
        }
        try (OutputStream out = conn.getOutputStream()) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
                        + "\"\r\n\r\n" + param.getValue() + "\r\n").getBytes("UTF-8"));
            }
            byte[] buffer = new byte[8192];
            for (int i = 0; i < files.size(); i++) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                        + files.get(i).getName() + "\"\r\n\r\n").getBytes("UTF-8"));
                try (InputStream in = new FileInputStream(files.get(i))) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        sent += n;
                        if (files.size() == 1) {
                            // With one 20000-byte file and an 8192-byte buffer, the events are
                            // (20000, 8192), (20000, 16384) and (20000, 20000).
                            progress(total, sent);
                        }
                    }
                }
                out.write("\r\n".getBytes("UTF-8"));
                // CarPhotoActivity shows "正在上传照片done/total" for several photos.
                if (files.size() > 1) {
                    // With three files the events are (3, 1), (3, 2) and (3, 3), each sent after
                    // its file's bytes and line break.
                    progress(files.size(), i + 1);
                }
            }
            // The closing boundary ends with "--"; it is written after the last part.
            out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        }
    }

    private void progress(long total, long done) {
        // Progress also goes through deliver, so it arrives on the main thread and stops after
        // cancel.
        deliver(() -> callback.onProgress(total, done));
    }
}
