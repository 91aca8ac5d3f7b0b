package app.core;

/**
 * Adds a status callback and one that takes five strings whose order matters.
 */
public interface ActionCallback3 extends BaseActionCallback {
    void onStatusChanged(int i);

    void onInfoReceived(String str, String str2, String str3, String str4, String str5);
}
