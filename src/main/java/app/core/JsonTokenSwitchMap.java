/*
 * Holds a lookup from each JsonTokenType ordinal to a fixed case number, filled once when the
 * class is initialized.
 */
package app.core;

public class JsonTokenSwitchMap {

    // Maps token ordinals to the case numbers used by switch statements.
    public static final int[] $SwitchMap$app$core$JsonTokenType = new int[JsonTokenType.values().length];

    static {
        // Each entry sits in its own try block, so a constant that is absent at run time skips
        // only that entry. Ordinals that are not mapped stay 0. For example, BEGIN_OBJECT reads 2,
        // while a token outside the six listed reads 0.
        try {
            $SwitchMap$app$core$JsonTokenType[JsonTokenType.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$JsonTokenType[JsonTokenType.BEGIN_OBJECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$JsonTokenType[JsonTokenType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$JsonTokenType[JsonTokenType.NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$JsonTokenType[JsonTokenType.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$JsonTokenType[JsonTokenType.NULL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
