// Part of the stand-in server for the app's own server (see Backend).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request as the handlers see it: the caller, query, form and JSON body. */
public final class Req {
    public final Backend backend;
    public final String method;
    public final String path;
    public final String body;
    /** The account of the Authorization token; null on open routes without a valid token. */
    public final User user;
    private final HttpExchange ex;
    private final Map<String, String> query;
    private final Map<String, String> form;
    private JsonObject json;

    Req(Backend backend, HttpExchange ex, String path, String body, User user) {
        this.backend = backend;
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.path = path;
        this.body = body;
        this.user = user;
        this.query = parse(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        this.form = type != null && type.startsWith("application/x-www-form-urlencoded") ? parse(body) : new HashMap<>();
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** A parameter from the query, else the form, else a member of the JSON body; null when absent. */
    public String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        JsonElement e = json().get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int intParam(String name, int def) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "bad " + name);
        }
    }

    /** The body as a JSON object (empty when the body is empty or not an object). */
    public JsonObject json() {
        if (json == null) {
            try {
                JsonElement e = body.isEmpty() ? null : JsonParser.parseString(body);
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                json = new JsonObject();
            }
        }
        return json;
    }

    /** The last path segment (for routes like "/api/v1/activities/*"). */
    public String lastSegment() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
