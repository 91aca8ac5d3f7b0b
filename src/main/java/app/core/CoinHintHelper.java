/*
 * Shows the hint as a short toast, and does nothing for a null or empty hint or while AppContext
 * holds no application.
 */
package app.core;

import android.text.TextUtils;

import com.lanvelia.global.util.ToastUtil;

/**
 * Shows a short hint (a toast) over the current screen.
 */
public final class CoinHintHelper {
    private CoinHintHelper() {
    }

    public static void show(String hint) {
        if (!TextUtils.isEmpty(hint) && AppContext.getApplication() != null) {
            ToastUtil.showShort(AppContext.getApplication(), hint);
        }
    }
}
