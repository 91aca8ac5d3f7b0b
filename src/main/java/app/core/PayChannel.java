/*
 * Payment channel names held as statics. getChannel returns the current zhifubao value, which can
 * be reassigned, while paypal is final.
 */
package app.core;

public final class PayChannel {
    public static final PayChannel INSTANCE = new PayChannel();
    public static final String paypal = "Paypal";
    public static String zhifubao = "Zhifubao";

    public final String getChannel() {
        return zhifubao;
    }
}
