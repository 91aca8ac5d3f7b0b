// Part of the stand-in server for the app's own server (see Backend): the setting that points the app at it.
package backend;

/**
 * Points every Retrofit holder of the app at the stand-in, so no run reaches the hosts the code names.
 * By class name, so the server still builds (for the tests off the network path) while a holder is not built.
 */
final class AppLink {
    private AppLink() {
    }

    static void point(String url) {
        companion("com.lanvelia.global.util.http.RetrofitUtils", url);
        companion("app.core.RetrofitClient", url);
        companion("app.core.RetrofitHolder", url);
        companion("app.core.AppConfig", url.substring(0, url.length() - 1));
        field("com.lanvelia.global.util.http.OkHttpUtil", "redirectBase", url);
        field("app.core.AppConfig2", "crashReportServerUrl", url);
    }

    /** Calls {@code Cls.Companion.setBaseUrl(value)} of a Kotlin class; skipped when the class is not built. */
    private static void companion(String cls, String value) {
        try {
            Object companion = Class.forName(cls).getField("Companion").get(null);
            companion.getClass().getMethod("setBaseUrl", String.class).invoke(companion, value);
        } catch (ClassNotFoundException e) {
            System.err.println("backend: " + cls + " is not built, not pointed at the stand-in");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void field(String cls, String name, String value) {
        try {
            Class.forName(cls).getField(name).set(null, value);
        } catch (ClassNotFoundException e) {
            System.err.println("backend: " + cls + " is not built, not pointed at the stand-in");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
