/*
 * Builds a POST request whose body is the given bytes labelled application/json. build runs the
 * base prepare step before using the inherited builder and tag, then wraps the result in
 * HttpRequest3.
 */
package app.core;

/**
 * 发送json参数的请求
 */
public class JsonPostRequest extends RequestBuilderBase<JsonPostRequest> {

    public byte[] body;

    public JsonPostRequest setBody(byte[] body) {
        this.body = body;
        return this;
    }

    public HttpRequest3 build() {
        super.prepare();
        HttpRequest2.Builder builder = this.builder;
        builder.post(RequestBody2.create(ContentType.parse("application/json; charset=utf-8"), body));
        builder.tag(tag);
        HttpRequest2 httpRequest = builder.build();
        return new HttpRequest3(httpRequest);
    }
}
