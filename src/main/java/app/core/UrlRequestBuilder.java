/*
 * Collects query parameters and, when the request is built, appends them to the URL before handing
 * it to the shared request builder.
 */
package app.core;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class UrlRequestBuilder extends RequestBuilderBase<UrlRequestBuilder> {

    public UrlRequestBuilder addParam(String str, String str2) {
        // The map is created on the first parameter. LinkedHashMap keeps insertion order, and a
        // repeated key replaces the earlier value but keeps its position.
        if (this.params == null) {
            this.params = new LinkedHashMap<>();
        }
        this.params.put(str, str2);
        return this;
    }

    public final String appendParams(String str, Map<String, String> map) {
        if (!(str == null || map == null || map.isEmpty())) {
            Uri.Builder buildUpon = Uri.parse(str).buildUpon();
            for (String str2 : map.keySet()) {
                buildUpon.appendQueryParameter(str2, map.get(str2));
            }
            str = buildUpon.build().toString();
        }
        return str;
    }

    public HttpRequest3 build() {
        prepare();
        Map<String, String> map = this.params;
        if (map != null) {
            this.url = appendParams(this.url, map);
        }
        HttpRequest2.Builder builder = this.requestBuilder;
        // The shared builder is reset before the URL is set, so no earlier request's state carries
        // over.
        builder.reset();
        builder.url(this.url);
        return new HttpRequest3(builder.build());
    }
}
