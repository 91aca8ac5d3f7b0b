/*
 * One-method contract for dispatching a request with its state event, a cache-hit flag and
 * metadata.
 */
package app.core;

import android.support.annotation.RestrictTo;

@RestrictTo(value = RestrictTo.Scope.LIBRARY_GROUP)
public interface RequestDispatcher {

    void dispatch(RequestSource request,
                  RequestState.Event callback,
                  boolean cacheHit,
                  CountMap metaData);
}
