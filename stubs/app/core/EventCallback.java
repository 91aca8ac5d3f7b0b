// Stand-in for the GDT action SDK's upload callback (the vendor SDK can't be had).
package app.core;

/** Logs how many bytes an upload handed on. */
public class EventCallback {
    public void onFinish(int size) {
        ErrorReporter.log("event upload " + size + " bytes");
    }
}
