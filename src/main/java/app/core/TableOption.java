/*
 * Kept at runtime, so that db, tbl and version can be read from the entity class by reflection.
 */
package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the big-data table (database, table, version) an entity class is reported into.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TableOption {
    String db();

    String tbl();

    int version();
}
