/*
 * Builds JSON adapters for class types by reflection. createAdapter takes an instance provider
 * from ConstructorConstructor and a name-to-binding map from getBoundFields, and wraps both in
 * FieldsTypeAdapter. getBoundFields walks the class and each superclass below Object and keeps the
 * fields the FieldDescriptor admits in at least one direction. It resolves their generic types
 * against the requested type and binds every JSON name through createBoundField. FieldsTypeAdapter
 * reads by looking up each incoming name in that map and writes by iterating the map in insertion
 * order.
 */
package app.core;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.stream.JsonWriter;

public final class ReflectiveTypeAdapterFactory implements AdapterFactory {
  public final ConstructorConstructor constructorConstructor;
  public final FieldNamingStrategy fieldNamingPolicy;
  public final FieldDescriptor excluder;
  public final JsonAdapterFactory jsonAdapterFactory;

  public final ReflectionAccessor reflectionAccessor = ReflectionAccessor.getInstance();

  public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
      FieldNamingStrategy fieldNamingPolicy, FieldDescriptor excluder,
      JsonAdapterFactory jsonAdapterFactory) {
    this.constructorConstructor = constructorConstructor;
    this.fieldNamingPolicy = fieldNamingPolicy;
    this.excluder = excluder;
    this.jsonAdapterFactory = jsonAdapterFactory;
  }

  /**
   * Returns true when the field takes part in the given direction.
   */
  public boolean excludeField(Field f, boolean serialize) {
    return excludeField(f, serialize, excluder);
  }

  /**
   * The field passes only when neither its declared type's class nor the field itself is excluded.
   * Excluding the type class alone is enough to return false.
   */
  public static boolean excludeField(Field f, boolean serialize, FieldDescriptor excluder) {
    return !excluder.excludeClass(f.getType(), serialize) && !excluder.excludeField(f, serialize);
  }

  /**
   * Without SerializedKey, the naming strategy gives a single name. With SerializedKey("a",
   * alternate {"b", "c"}), the result is [a, b, c], with the primary name first.
   */
  public final List<String> getFieldNames(Field f) {
    SerializedKey annotation = f.getAnnotation(SerializedKey.class);
    if (annotation == null) {
      String name = fieldNamingPolicy.translateName(f);
      return Collections.singletonList(name);
    }

    String serializedName = annotation.value();
    String[] alternates = annotation.alternate();
    if (alternates.length == 0) {
      return Collections.singletonList(serializedName);
    }

    List<String> fieldNames = new ArrayList<String>(alternates.length + 1);
    fieldNames.add(serializedName);
    for (String alternate : alternates) {
      fieldNames.add(alternate);
    }
    return fieldNames;
  }

  @Override
  public <T> JsonAdapter2<T> createAdapter(final Gson gson, final TypeToken<T> type) {
    Class<? super T> raw = type.getRawType();

    if (!Object.class.isAssignableFrom(raw)) {
      return null; // it's a primitive!
    }

    // The provider is fetched once per adapter and then used for every read.
    final Provider<T> constructor = constructorConstructor.get(type);
    return new FieldsTypeAdapter<T>(constructor, getBoundFields(gson, type, raw));
  }

  /**
   * An adapter named by TypeAdapterBinding takes precedence over the one Gson supplies for the
   * field type. jsonAdapterPresent records which of the two was used.
   */
  public final BoundField createBoundField(
      final Gson gson, final Field field, final String name,
      final TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
    final boolean isPrimitive = PrimitiveTypes.isPrimitiveType(fieldType.getRawType());

    final TypeAdapterBinding annotation = field.getAnnotation(TypeAdapterBinding.class);
    JsonAdapter2<?> mapped = null;
    if (annotation != null) {
      mapped = jsonAdapterFactory.createAdapter(constructorConstructor, gson, fieldType, annotation);
    }
    final boolean jsonAdapterPresent = mapped != null;
    if (mapped == null) mapped = gson.getAdapter(fieldType);

    final JsonAdapter2<?> typeAdapter = mapped;
    return new ReflectiveFieldBinding(this, name, serialize, deserialize, field, jsonAdapterPresent, typeAdapter, gson, fieldType, isPrimitive);
  }

  public final Map<String, BoundField> getBoundFields(Gson context, TypeToken<?> type, Class<?> raw) {
    Map<String, BoundField> result = new LinkedHashMap<String, BoundField>();
    // Interfaces have no instance fields to bind, so they get an empty map.
    if (raw.isInterface()) {
      return result;
    }

    Type declaredType = type.getType();
    while (raw != Object.class) {
      Field[] fields = raw.getDeclaredFields();
      for (Field field : fields) {
        // True here means the field is included, so a field dropped for both directions is skipped
        // and never made accessible.
        boolean serialize = excludeField(field, true);
        boolean deserialize = excludeField(field, false);
        if (!serialize && !deserialize) {
          continue;
        }
        reflectionAccessor.makeAccessible(field);
        // Resolves type variables against the requested type, so for a Box<String> a field
        // declared as T is bound as String.
        Type fieldType = GsonTypes.resolve(type.getType(), raw, field.getGenericType());
        List<String> fieldNames = getFieldNames(field);
        BoundField previous = null;
        for (int i = 0, size = fieldNames.size(); i < size; ++i) {
          String name = fieldNames.get(i);
          // Only the primary name writes; alternates are read-only. serialize stays false for
          // every later name of this field.
          if (i != 0) serialize = false;
          BoundField boundField = createBoundField(context, field, name,
              TypeToken.get(fieldType), serialize, deserialize);
          BoundField replaced = result.put(name, boundField);
          // previous keeps the first binding that one of this field's names displaced.
          if (previous == null) previous = replaced;
        }
        if (previous != null) {
          // Two fields mapping to the same name throw, including a subclass and a superclass field
          // that both use "id", because every level shares the one map.
          throw new IllegalArgumentException(declaredType
              + " declares multiple JSON fields named " + previous.name);
        }
      }
      // Moves to the superclass, resolved against the current type so its type arguments carry
      // over.
      type = TypeToken.get(GsonTypes.resolve(type.getType(), raw, raw.getGenericSuperclass()));
      raw = type.getRawType();
    }
    return result;
  }

  /**
   * Holds a JSON name and whether it is read and written. Subclasses implement the reflective
   * access.
   */
  abstract static class BoundField {
    public final String name;
    public final boolean serialized;
    public final boolean deserialized;

    public BoundField(String name, boolean serialized, boolean deserialized) {
      this.name = name;
      this.serialized = serialized;
      this.deserialized = deserialized;
    }
    public abstract boolean isSerialized(Object value) throws IOException, IllegalAccessException;
    public abstract void writeField(JsonWriter writer, Object value) throws IOException, IllegalAccessException;
    public abstract void readField(JsonReader2 reader, Object value) throws IOException, IllegalAccessException;
  }

  public static final class FieldsTypeAdapter<T> extends JsonAdapter2<T> {
    public final Provider<T> constructor;
    public final Map<String, BoundField> boundFields;

    public FieldsTypeAdapter(Provider<T> constructor, Map<String, BoundField> boundFields) {
      this.constructor = constructor;
      this.boundFields = boundFields;
    }

    @Override
    public T read(JsonReader2 in) throws IOException {
      // A JSON null returns null without constructing an instance.
      if (in.peek() == JsonToken2.NULL) {
        in.nextNull();
        return null;
      }

      // The instance is created before any member is read, so members absent from the JSON keep
      // whatever the provider set.
      T instance = constructor.get();

      try {
        in.beginObject();
        while (in.hasNext()) {
          String name = in.nextName();
          BoundField field = boundFields.get(name);
          // Unknown names and write-only bindings are skipped with skipValue so the reader stays
          // aligned on the next name.
          if (field == null || !field.deserialized) {
            in.skipValue();
          } else {
            field.readField(in, instance);
          }
        }
      } catch (IllegalStateException e) {
        // Reader state errors, such as a token of the wrong type, surface as JsonParseException2.
        throw new JsonParseException2(e);
      } catch (IllegalAccessException e) {
        // Fields were made accessible in getBoundFields, so an access failure is treated as
        // impossible.
        throw new AssertionError(e);
      }
      in.endObject();
      return instance;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }

      out.beginObject();
      try {
        // Output follows map insertion order: the requested class's fields come before its
        // superclasses' fields.
        for (BoundField boundField : boundFields.values()) {
          // Each binding decides per value whether its name and value are written.
          if (boundField.isSerialized(value)) {
            out.name(boundField.name);
            boundField.writeField(out, value);
          }
        }
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      }
      out.endObject();
    }
  }
}
