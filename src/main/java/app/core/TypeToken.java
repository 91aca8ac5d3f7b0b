package app.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Types;

/**
 * Equality and hash use the canonicalized type, so tokens for equal types compare equal whichever
 * constructor built them.
 */
public class TypeToken<T> {

    public final Type type;

    public final Class<? super T> rawType;
    public final int hash;

    /**
     * Derives the represented type from the type parameter of the subclass.
     */
    public TypeToken() {
        // Works only through a subclass that supplies a type argument, for example new
        // TypeToken<List<String>>() {}; otherwise getSuperclassTypeArgument throws.
        this.type = getSuperclassTypeArgument(getClass());
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        this.hash = type.hashCode();
    }

    /**
     * Returns the raw (non-generic) type for this type.
     */
    public final Class<? super T> getRawType() {
        return rawType;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken<?>
                && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }

    /**
     * Gets type from super class's type parameter.
     */
    public static Type getSuperclassTypeArgument(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A plain Class here means the subclass gave no type argument, so there is nothing to
        // read.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // Only the first type argument is used.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    /**
     * Constructs a type token for {@code type}.
     */
    public TypeToken(Type type) {
        // A null type fails here, before canonicalize or hashCode are reached.
        Preconditions.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }


    /**
     * Returns a type token for the given type.
     */
    public static TypeToken<?> get(Type type) {
        return new TypeToken<Object>(type);
    }

    /**
     * Returns a type token for the given class.
     */
    public static <T> TypeToken<T> get(Class<T> type) {
        return new TypeToken<T>(type);
    }

    public final Type getType() {
        return type;
    }
}
