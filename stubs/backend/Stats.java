// Part of the stand-in server for the app's own server (see Backend): statistics uploads and the A/B gateway.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Points the ad statistics client (StatClient) at itself and keeps its events (POST /api/v1/stat).
 * Keeps every big-data upload it receives (POST /api/v1/upload): plain "90-x" batches as they
 * are, schema uploads (AES, see app.core.Crypto) opened to their table and log data. Answers the
 * A/B gateway (/gateway/open/api/v1/ab/expt and /met): checks the sign, decrypts the data (DES of
 * the app secret) and computes the user type from it, encrypted the same way.
 */
public final class Stats implements Feature {
    /** The secret this server holds for the app (the client sends its version name). */
    public static String appSecret = "2.1.1";
    /** The analysis SDK's schema key and iv (app.core.ReportDispatcher). */
    public static String schemaKey = "YOUR_SCHEMA_KEY";
    public static String schemaIv = "YOUR_SCHEMA_IV";

    private static Stats current;

    /** One upload: the table it names ("" for a plain batch) and its lines, each split into columns. */
    public static final class Upload {
        public final String table;
        public final List<List<String>> rows = new ArrayList<>();

        Upload(String table, String batch) {
            this.table = table;
            for (String line : batch.split("\u0002")) {
                if (!line.isEmpty()) {
                    rows.add(Arrays.asList(line.split("\u0001", -1)));
                }
            }
        }
    }

    private final List<Upload> uploads = new ArrayList<>();
    private final List<JsonObject> adEvents = new ArrayList<>();
    private final List<JsonObject> abRequests = new ArrayList<>();

    /** The uploads received since the last reset, in order. */
    public static synchronized List<Upload> uploads() {
        return current == null ? new ArrayList<Upload>() : new ArrayList<>(current.uploads);
    }

    /** The ad statistics events (StatClient) received since the last reset. */
    public static synchronized List<JsonObject> adEvents() {
        return current == null ? new ArrayList<JsonObject>() : new ArrayList<>(current.adEvents);
    }

    /** The decrypted data of the A/B requests received since the last reset. */
    public static synchronized List<JsonObject> abRequests() {
        return current == null ? new ArrayList<JsonObject>() : new ArrayList<>(current.abRequests);
    }

    @Override
    public void install(Backend b) {
        synchronized (Stats.class) {
            current = this;
        }
        b.openRoute("POST", "/api/v1/upload", req -> {
            String body = req.body.strip(); // not trim(): it would cut the batch's closing \u0002
            Upload upload;
            if (body.contains("\u0002")) {
                upload = new Upload("", body);
            } else {
                JsonObject p = JsonParser.parseString(aesDecrypt(body)).getAsJsonObject();
                upload = new Upload(p.get("dbName").getAsString() + "." + p.get("tblName").getAsString(),
                    p.get("logData").getAsString());
            }
            synchronized (Stats.class) {
                uploads.add(upload);
            }
            return null;
        });
        try {
            // by reflection, so the server does not depend on the app's analysis code compiling
            Class.forName("app.core.StatClient").getField("baseUrl").set(null, b.url() + "api/v1/stat");
        } catch (ReflectiveOperationException e) {
            // no ad statistics client in this build
        }
        b.openRoute("POST", "/api/v1/stat", req -> {
            synchronized (Stats.class) {
                adEvents.add(req.json());
            }
            return null;
        });
        b.openRoute("POST", "/gateway/open/api/v1/ab/expt", this::ab);
        b.openRoute("POST", "/gateway/open/api/v1/ab/met", this::ab);
    }

    private Object ab(Req req) {
        JsonObject body = req.json();
        String data = body.has("data") ? body.get("data").getAsString() : "";
        String sign = body.has("sign") ? body.get("sign").getAsString() : "";
        if (!md5Hex(data + md5Hex(appSecret)).equals(sign)) {
            throw new ApiError(401, "sign error");
        }
        JsonObject in = JsonParser.parseString(desDecrypt(new String(Base64.getDecoder().decode(data),
            StandardCharsets.UTF_8))).getAsJsonObject();
        synchronized (Stats.class) {
            abRequests.add(in);
        }
        // New users (registered today) are "a", returning ones "b", users of an updated app "c";
        // the value is the minutes of their time window: 30 on the install day, else 60.
        String type = "1".equals(str(in, "update_user")) ? "c" : num(in, "days_register") <= 1 ? "a" : "b";
        String minutes = num(in, "days_install") <= 1 ? "30" : "60";
        JsonArray vars = new JsonArray();
        vars.add(variable("user_type_list", type));
        vars.add(variable("user_value", minutes));
        JsonObject item = new JsonObject();
        item.addProperty("business_code", "user_type");
        item.add("variables", vars);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject reply = new JsonObject();
        reply.add("items", items);
        JsonObject out = new JsonObject();
        out.addProperty("data", Base64.getEncoder().encodeToString(desEncrypt(reply.toString()).getBytes(StandardCharsets.UTF_8)));
        return out;
    }

    private static JsonObject variable(String key, String value) {
        JsonObject v = new JsonObject();
        v.addProperty("var_key", key);
        v.addProperty("var_value", value);
        return v;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- the gateway's cipher: DES (JCE default), key = first 8 bytes of md5(secret + md5 text of a fixed mail), hex text ----

    private static Cipher des(int mode) throws Exception {
        byte[] salt = MessageDigest.getInstance("MD5").digest("user@mail.example".getBytes(StandardCharsets.UTF_8));
        byte[] key = MessageDigest.getInstance("MD5").digest((appSecret + new String(salt)).getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("DES");
        c.init(mode, new SecretKeySpec(Arrays.copyOf(key, 8), "DES"));
        return c;
    }

    private static String desEncrypt(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : des(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String desDecrypt(String hex) {
        try {
            byte[] raw = new byte[hex.length() / 2];
            for (int i = 0; i < raw.length; i++) {
                raw[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            return new String(des(Cipher.DECRYPT_MODE).doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(400, "data cannot be decrypted");
        }
    }

    private static String aesDecrypt(String base64) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(bytes16(schemaKey), "AES"), new IvParameterSpec(bytes16(schemaIv)));
            return new String(c.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(400, "upload cannot be decrypted");
        }
    }

    private static byte[] bytes16(String s) {
        return Arrays.copyOf(s.getBytes(StandardCharsets.UTF_8), 16);
    }

    private static String md5Hex(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
