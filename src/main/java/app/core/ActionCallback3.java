/*
 * Callback interface extending BaseActionCallback with a status notification carrying an int and
 * an info notification carrying five strings.
 */
package app.core;

public interface ActionCallback3 extends BaseActionCallback {
    void onStatusChanged(int matchType);

    void onInfoReceived(String reqType, String dbsId, String dbsType, String step, String dbsUserId);
}
