/*
 * Callback contract for an answered AdRequest3. Both forms always carry the request and may carry
 * a status and an error; the second form also carries a message.
 */
package app.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/** Told when an AdRequest3 is answered. */
public interface AdListener2 {

    void onAdLoaded(@Nullable Context context, @NonNull AdRequest3 adRequest, @Nullable AdStatus status, @Nullable AdError3 error);

    void onAdLoadedWithMessage(@Nullable Context context, @NonNull AdRequest3 adRequest, @Nullable AdStatus status, @Nullable AdError3 error, String message);
}
