/*
 * Maps a KClass to the boxed Java class when it stands for a primitive, so int yields
 * java.lang.Integer, and returns any non-primitive class unchanged. It matches on the primitive's
 * Java type name.
 */
package app.core

import kotlin.reflect.KClass

inline val <T: kotlin.Any> KClass<T>.javaObjectType: Class<T>
    get() {
        val javaType = this.java;

        if (!javaType.isPrimitive) {
            return javaType;
        }

        // void also counts as primitive here and maps to java.lang.Void. The unchecked cast
        // restores Class<T> for every branch.
        return when {
            "boolean" == javaType.name -> java.lang.Boolean::class.java;
            "char" == javaType.name -> java.lang.Character::class.java;
            "byte" == javaType.name -> java.lang.Byte::class.java;
            "short" == javaType.name -> java.lang.Short::class.java;
            "int" == javaType.name -> java.lang.Integer::class.java;
            "float" == javaType.name -> java.lang.Float::class.java;
            "long" == javaType.name -> java.lang.Long::class.java;
            "double" == javaType.name -> java.lang.Double::class.java;
            "void" == javaType.name -> java.lang.Void::class.java;
            else -> javaType;
        } as Class<T>;
    }
