// Stand-in for the app's backend: reads a multipart/form-data request body.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One part of a multipart/form-data body; {@link #parse} splits a body into its parts. */
public class Multipart {

    public String name;
    /** null for a plain field. */
    public String filename;
    public String contentType;
    public byte[] bytes;

    /** Splits {@code body} at the boundary named in the Content-Type header value. */
    public static List<Multipart> parse(byte[] body, String contentTypeHeader) {
        List<Multipart> parts = new ArrayList<>();
        String boundary = param(contentTypeHeader, "boundary");
        if (boundary == null) {
            return parts;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            // "--" after the boundary closes the body.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, headEnd, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            Multipart part = new Multipart();
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (key.equalsIgnoreCase("Content-Disposition")) {
                    part.name = param(value, "name");
                    part.filename = param(value, "filename");
                } else if (key.equalsIgnoreCase("Content-Type")) {
                    part.contentType = value;
                }
            }
            // The content ends with the CRLF that precedes the next delimiter.
            part.bytes = Arrays.copyOfRange(body, headerEnd + headEnd.length, Math.max(headerEnd + headEnd.length, next - 2));
            parts.add(part);
            at = next;
        }
        return parts;
    }

    /** The value of {@code name=value} or {@code name="value"} in a header value, or null. */
    private static String param(String header, String name) {
        if (header == null) {
            return null;
        }
        for (String item : header.split(";")) {
            String pair = item.trim();
            if (pair.regionMatches(true, 0, name + "=", 0, name.length() + 1)) {
                String value = pair.substring(name.length() + 1);
                return value.startsWith("\"") && value.endsWith("\"") && value.length() > 1
                        ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
