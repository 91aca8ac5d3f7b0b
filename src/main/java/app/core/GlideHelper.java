/*
 * Wraps Glide.with for a Context or a FragmentActivity and casts the request manager it returns to
 * GlideRequestManager, so callers get that type directly.
 */
package app.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideHelper {
    @NonNull
    public static GlideRequestManager with(@NonNull Context context)
    {
        return (GlideRequestManager) Glide.with(context);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull FragmentActivity activity)
    {
        return (GlideRequestManager) Glide.with(activity);
    }
}
