/*
 * Forwards menu messages to a handler fetched from the wrapped listener through a static accessor.
 */
package app.core;

public class CmGameCallbackAdapter implements MenuController.MenuCallback {
    public final com.cmcm.cmgame.if_ listener;

    public CmGameCallbackAdapter(com.cmcm.cmgame.if_ listener) {
        this.listener = listener;
    }

    @Override
    public void onMessage(String str) {
        // A message is dropped when the listener has no handler.
        if (com.cmcm.cmgame.if_.a(listener) != null) {
            com.cmcm.cmgame.if_.a(listener).a(str);
        }
    }
}
