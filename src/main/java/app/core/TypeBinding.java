/*
 * Pairs a TypeAdapterFactory with a Type and reports that Type from getType. apply sends the
 * request through transform, which returns its input as is, and then returns the same request
 * object it was given.
 */
package app.core;

import java.lang.reflect.Type;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;

/**
 * 原样返回请求的适配器
 */
public class TypeBinding implements JsonAdapter {
    public final TypeAdapterFactory factory;
    public final Type type;

    public TypeBinding(TypeAdapterFactory factory, Type type) {
        this.factory = factory;
        this.type = type;
    }

    @Override
    public Object apply(Request2 request) {
        transform(request);
        return request;
    }

    @Override
    public Type getType() {
        return type;
    }

    public Request2<Object> transform(Request2<Object> request2) {
        return request2;
    }
}
