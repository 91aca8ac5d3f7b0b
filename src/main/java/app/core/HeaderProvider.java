/*
 * Supplies optional extra request headers for a given RequestType and may return null.
 */
package app.core;

import android.support.annotation.Nullable;

import java.util.Map;

public interface HeaderProvider {
  @Nullable
  Map<? extends String, ? extends String> getHeaders(RequestType requestType);
}
