/*
 * Binds one Java field to JSON by reflection for the reflective adapter factory. readField reads a
 * value through typeAdapter and sets it on the target. writeField gets the field value and writes
 * it either through typeAdapter or through a RuntimeTypeAdapter that wraps it with the Gson
 * instance and the declared type. isSerialized decides whether the field is written at all.
 */
package app.core;

import java.io.IOException;
import java.lang.reflect.Field;
import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

/**
 * 反射字段绑定
 */
public class ReflectiveFieldBinding extends ReflectiveTypeAdapterFactory.BoundField {
    public final ReflectiveTypeAdapterFactory context;
    public final Field field;
    public final boolean usesTypeAdapter;
    public final JsonAdapter2 typeAdapter;
    public final Gson constructorFactory;
    public final TypeToken typeToken;
    public final boolean skipNull;

    public ReflectiveFieldBinding(ReflectiveTypeAdapterFactory context, String name, boolean serialized,
                                  boolean deserialized, Field field, boolean usesTypeAdapter,
                                  JsonAdapter2 typeAdapter, Gson constructorFactory, TypeToken typeToken,
                                  boolean skipNull) {
        super(name, serialized, deserialized);

        this.context = context;

        this.field = field;
        this.usesTypeAdapter = usesTypeAdapter;
        this.typeAdapter = typeAdapter;

        this.constructorFactory = constructorFactory;
        this.typeToken = typeToken;
        this.skipNull = skipNull;
    }

    @Override
    public boolean isSerialized(Object value) throws IOException, IllegalAccessException {
        if (!this.serialized) {
            return false;
        } else {
            // A field whose value is the very object being serialized is skipped. For example, an
            // object whose field refers back to itself is not written, which avoids endless
            // recursion.
            return this.field.get(value) != value;
        }
    }

    @Override
    public void readField(JsonReader2 reader, Object target) throws IOException, IllegalAccessException {
        Object fieldValue = this.typeAdapter.read(reader);
        // With skipNull false, a JSON null overwrites the field with null. With skipNull true, the
        // field keeps its prior value. Setting null on a primitive field through reflection throws
        // IllegalArgumentException.
        if (fieldValue != null || !this.skipNull) {
            this.field.set(target, fieldValue);
        }
    }

    @Override
    public void writeField(JsonWriter writer, Object source) throws IOException, IllegalAccessException {
        Object fieldValue = this.field.get(source);
        // When usesTypeAdapter is false, a new RuntimeTypeAdapter is built on each write from the
        // Gson instance, the field's adapter and the declared type.
        JsonAdapter2 adapter = this.usesTypeAdapter
                ? this.typeAdapter
                : new RuntimeTypeAdapter(this.constructorFactory, this.typeAdapter, this.typeToken.getType());
        adapter.write(writer, fieldValue);
    }
}
