package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * One request to the backend stand-in (see Backend): its method, URL, parameters (query string,
 * form, multipart fields, or the top-level fields of a JSON body), files, and the user named by its
 * "token" header. A handler may set message for the reply.
 */
public class Request {
    public final String method;
    /** The URL path without leading or trailing "/", e.g. "btj/brand/detail/5". */
    public final String path;
    /** For a route "x/*": what follows "x/" (e.g. "5"); else null. */
    public String tail;
    public String token;
    /** The logged-in user (a row of table "users"), or null. */
    public JsonObject user;
    /** The message of a successful reply. */
    public String message = "ok";
    /** The JSON body ("POST1"), or null. */
    public JsonObject body;
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    /** Uploaded files: file name to bytes. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    Request(String method, String path, String query, String contentType, byte[] content) {
        this.method = method;
        this.path = path;
        form(query);
        String type = contentType == null ? "" : contentType.toLowerCase();
        String text = new String(content, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (m.find()) {
                multipart(m.group(1), content);
            }
        } else if (type.contains("json") || text.trim().startsWith("{")) {
            body = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    for (JsonElement item : e.getValue().getAsJsonArray()) {
                        add(e.getKey(), item.isJsonPrimitive() ? item.getAsString() : item.toString());
                    }
                } else if (!e.getValue().isJsonNull()) {
                    add(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else {
            form(text);
        }
    }

    /** The first value of the parameter, or null. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** The first value of the parameter, or def when it is missing or empty. */
    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** All values of the parameter (repeated keys, "name[]"/"name[i]" keys, or one JSON array text). */
    public List<String> list(String name) {
        List<String> values = params.getOrDefault(name, new ArrayList<>());
        if (values.size() == 1 && values.get(0).trim().startsWith("[")) {
            List<String> items = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(values.get(0)).getAsJsonArray()) {
                items.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
            }
            return items;
        }
        return values;
    }

    /** The logged-in user; answers 401 "当前用户没有登陆" when there is none. */
    public JsonObject user() {
        if (user == null) {
            throw new Backend.Fail(401, "当前用户没有登陆");
        }
        return user;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name.replaceAll("\\[\\d*]$", ""), k -> new ArrayList<>()).add(value);
    }

    private void form(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                add(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private void multipart(String boundary, byte[] content) {
        // ISO-8859-1 maps each byte to one char and back, so file bytes survive the split.
        String all = new String(content, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = new String(part.substring(0, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String data = part.substring(head + 4);
            byte[] bytes = (data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                files.put(file.group(1).isEmpty() ? "file" : file.group(1), bytes);
            } else if (name.find()) {
                add(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
