/*
 * Single shared placeholder object whose toString returns fixed text.
 */
package app.core;

public final class UnitObject {
    public static
    final UnitObject INSTANCE = new UnitObject();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
