/*
 * Implements both AdListener2 load callbacks with empty bodies, so it can be passed wherever a
 * listener is required but nothing should happen when an ad loads.
 */
package app.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class NoOpAdListener implements AdListener2 {
    @Override
    public void onAdLoaded(@Nullable Context context, @NonNull AdRequest3 adRequest, @Nullable AdStatus status, @Nullable AdError3 error) {
    }

    @Override
    public void onAdLoadedWithMessage(@Nullable Context context, @NonNull AdRequest3 adRequest, @Nullable AdStatus status, @Nullable AdError3 error, String message) {
    }
}
