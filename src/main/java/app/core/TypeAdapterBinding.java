package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 适配器类型绑定
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface TypeAdapterBinding {
    /**
     * 绑定的适配器类型
     */
    Class<?> value();

    /**
     * 默认null安全
     */
    boolean nullSafe() default true;
}
