/*
 * A Gson adapter that reads with the adapter for the declared type and, when writing, may switch
 * to the adapter for the value's runtime class. The Gson instance supplies that runtime adapter,
 * and the declared adapter is kept whenever the runtime one would be plain reflection.
 */
package app.core;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

public final class RuntimeTypeAdapter<T> extends JsonAdapter2<T> {

    public final Gson factory;
    public final JsonAdapter2<T> delegate;
    public final Type type;

    public RuntimeTypeAdapter(Gson context, JsonAdapter2<T> delegate,
                              Type type) {
        this.factory = context;
        this.delegate = delegate;
        this.type = type;
    }


    @Override
    public T read(JsonReader2 in) throws IOException {
        // Reading always uses the declared type's adapter, because no value exists yet whose
        // runtime class could be checked.
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        JsonAdapter2<T> chosen = delegate;
        Type runtimeType = this.getRuntimeType(type, value);
        // The types are compared by reference, so a runtime class equal to the declared one keeps
        // the delegate without a lookup.
        if (runtimeType != type) {
            TypeToken<?> runtimeTypeToken = TypeToken.get(runtimeType);
            chosen = (JsonAdapter2<T>) factory.getAdapter(runtimeTypeToken);
            // A custom adapter for the declared type beats a reflective one for the subclass. For
            // example, a field declared Animal with a registered adapter, holding a Dog that has
            // none, is still written by the Animal adapter.
            if (chosen instanceof ReflectiveTypeAdapterFactory.Adapter
                    && !(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                chosen = delegate;
            }
        }
        chosen.write(out, value);
    }

    public final Type getRuntimeType(Type declaredType, Object value) {
        if (value == null) {
            return declaredType;
        }
        // Object, type variables and any plain Class are replaced by the value's class, so a
        // Number field holding 5 becomes Integer.class; parameterized types such as List<String>
        // stay as declared.
        if (declaredType == Object.class || declaredType instanceof TypeVariable || declaredType instanceof Class) {
            return value.getClass();
        }
        return declaredType;
    }
}
