/*
 * Kept at runtime so that report code can read index and isNull by reflection; isNull defaults to
 * false, so a column is not empty unless it says so.
 */
package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Places a field in a report line: its column index and whether it may be empty.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ColumnOption {
    int index();

    boolean isNull() default false;
}
