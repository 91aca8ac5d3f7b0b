/*
 * Contract for an ad source: an availability check plus a Context-based DialogBuilder factory.
 */
package app.core;

import android.content.Context;

public interface AdProvider {
    DialogBuilder createProvider(Context context);

    boolean isAvailable();
}
