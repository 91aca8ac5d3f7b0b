// Stand-in for the app's own server (it can't be had): an in-process HTTP server on 127.0.0.1, free port.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * The server stand-in: routes, accounts, the ledger, the task list, the tracking dispatcher and a
 * settable clock. Each feature adds its endpoints in its own class, listed in {@link Features}.
 * Requests are served one at a time, so handlers need no locking.
 */
public final class Backend {
    private static Backend shared;

    public final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Tracking> trackers = new HashMap<>();
    private final List<TaskDef> tasks = new ArrayList<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, User> byDevice = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private final Map<String, String> queries = new HashMap<>();
    private long offsetMs;

    /** Handles one request; returns the envelope's data (any Gson-serialisable value) or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Req req);
    }

    /** Handles a tracking report for one task code; uaStatus is the parsed inner object. */
    public interface Tracking {
        Object track(Req req, TaskDef task, JsonObject uaStatus);
    }

    private static final class Route {
        final Handler handler;
        final boolean open;

        Route(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    /**
     * Starts the shared server once (per class loader), points the app at it, and clears its state
     * (accounts, clock offset, feature state). Tests call it in {@code @BeforeClass} (before the
     * application starts) and again wherever they need a clean server.
     */
    public static synchronized Backend start() {
        if (shared == null) {
            shared = new Backend();
            AppLink.point(shared.url());
        }
        shared.reset();
        return shared;
    }

    /** The running shared server, or null. */
    public static synchronized Backend get() {
        return shared;
    }

    private Backend() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), settingPort()), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /**
     * The port of the setting appServer.url (the pom reserves it, so the app's URLs read at class
     * load already point here) when it is free, else any free port.
     */
    private static int settingPort() {
        try {
            int port = java.net.URI.create(System.getProperty("appServer.url", "")).getPort();
            new java.net.ServerSocket(port, 0, InetAddress.getLoopbackAddress()).close();
            return port;
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void reset() {
        routes.clear();
        trackers.clear();
        tasks.clear();
        byToken.clear();
        byDevice.clear();
        log.clear();
        queries.clear();
        offsetMs = 0;
        for (Feature f : Features.all()) {
            f.install(this);
        }
    }

    // ---- registration (used by the features) ----

    /** Registers an endpoint that needs a valid Authorization token. Path "/a/b/*" matches its prefix. */
    public void route(String method, String path, Handler h) {
        routes.put(method + " " + path, new Route(h, false));
    }

    /** Registers an endpoint that is served without a token. */
    public void openRoute(String method, String path, Handler h) {
        routes.put(method + " " + path, new Route(h, true));
    }

    /** Adds a task to every user's task list. */
    public TaskDef task(TaskDef t) {
        tasks.add(t);
        return t;
    }

    /** Routes tracking reports of the task with this code to h. */
    public void tracking(String code, Tracking h) {
        trackers.put(code, h);
    }

    public List<TaskDef> tasks() {
        return tasks;
    }

    public TaskDef taskById(int activityId) {
        for (TaskDef t : tasks) {
            if (t.activityId == activityId) {
                return t;
            }
        }
        return null;
    }

    public TaskDef taskByCode(String code) {
        for (TaskDef t : tasks) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }

    Tracking tracker(String code) {
        return trackers.get(code);
    }

    // ---- clock ----

    public synchronized long now() {
        return System.currentTimeMillis() + offsetMs;
    }

    /** Moves the server's clock (e.g. a day on, to test daily limits). */
    public synchronized void advance(long ms) {
        offsetMs += ms;
    }

    public LocalDate today() {
        return Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Today as "yyyy-MM-dd", the key of every daily counter. */
    public String day() {
        return today().toString();
    }

    // ---- accounts ----

    /** The account of a device, made on its first visitor login. */
    public synchronized User login(String device) {
        User u = byDevice.get(device);
        if (u == null) {
            u = new User(this, device, now());
            byDevice.put(device, u);
        }
        byToken.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(u.token, u);
        return u;
    }

    public synchronized User userByToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** The paths served so far, as "METHOD /path", in order (for tests). */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    /** The raw query of the last request to path, or null (for tests). */
    public synchronized String query(String path) {
        return queries.get(path);
    }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject env = new JsonObject();
        Page page = null;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] raw = readAll("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))
                ? new GZIPInputStream(ex.getRequestBody()) : ex.getRequestBody());
            synchronized (this) {
                log.add(method + " " + path);
                queries.put(path, ex.getRequestURI().getRawQuery());
                Route route = find(method, path);
                if (route == null) {
                    status = 404;
                    env.addProperty("code", 404);
                    env.addProperty("msg", "no such endpoint: " + method + " " + path);
                } else {
                    User user = userByToken(ex.getRequestHeaders().getFirst("Authorization"));
                    if (!route.open && user == null) {
                        status = 401;
                        env.addProperty("code", 401);
                        env.addProperty("msg", "token invalid");
                    } else {
                        Req req = new Req(this, ex, path, new String(raw, StandardCharsets.UTF_8), user);
                        try {
                            Object data = route.handler.handle(req);
                            if (data instanceof Page) {
                                page = (Page) data;
                            }
                            env.addProperty("code", 0);
                            env.addProperty("msg", "success");
                            if (data != null && page == null) {
                                env.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
                            }
                        } catch (ApiError e) {
                            env.addProperty("code", e.code);
                            env.addProperty("msg", e.getMessage());
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            env = new JsonObject();
            env.addProperty("code", 500);
            env.addProperty("msg", String.valueOf(e));
        }
        byte[] out = (page != null ? page.html : env.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (page != null ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Route find(String method, String path) {
        Route r = routes.get(method + " " + path);
        if (r == null && !path.startsWith("/")) {
            r = routes.get(method + " /" + path);
        }
        String p = path;
        while (r == null && p.lastIndexOf('/') > 0) {
            p = p.substring(0, p.lastIndexOf('/'));
            r = routes.get(method + " " + p + "/*");
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            return is.readAllBytes();
        }
    }
}
