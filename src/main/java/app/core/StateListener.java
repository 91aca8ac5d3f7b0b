/*
 * Callbacks for an ad's display lifecycle, each receiving the AdInfo2 concerned; onShowWithMessage
 * also carries a cause string.
 */
package app.core;

/**
 *  接口：状态监听器
 *
 */
public interface StateListener {

    void onShow(AdInfo2 info);

    void onShowWithMessage(AdInfo2 info, String cause);

    void onHide(AdInfo2 info);

    void onCancel(AdInfo2 info);

    void onDismiss(AdInfo2 info);

    void onError(AdInfo2 info);
}
