/*
 * Builds a Uri from a base string and a second string.
 */
package app.core;

import android.net.Uri;

public interface UriBuilder
{
    /**
     * 由两个字符串参数构建 Uri
     */
    public Uri buildUri(String baseUri, String uri);
}
