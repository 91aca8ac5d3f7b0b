/*
 * Receives start and stop events, each with non-null StateInfo.
 */
package app.core;

import android.support.annotation.NonNull;

public interface StateListener2 {

    void onStart(@NonNull StateInfo info);

    void onStop(@NonNull StateInfo info);
}
