/*
 * Tables that map enum constants to small case numbers, indexed by each constant's ordinal(), so
 * code can switch on the number instead of the constant. Each array is sized to its enum's
 * values(), and any ordinal not assigned here keeps the default 0.
 */
package app.core;

/**
 * Lookup tables mapping mask modes and layer types to switch case indices.
 */
public class LayerSwitchMaps {
    /**
     * Subtract maps to 1, Intersect to 2, Add to 3.
     */
    public static final int[] $SwitchMap$app$core$MaskShape$MaskMode = new int[MaskShape.MaskMode.values().length];
    public static final int[] $SwitchMap$app$core$LayerModel$LayerType;

    static {
        // Each assignment sits in its own try block, so if a constant cannot be found at run time,
        // NoSuchFieldError leaves only that slot at 0 and the class still initializes.
        try {
            $SwitchMap$app$core$MaskShape$MaskMode[MaskShape.MaskMode.MaskModeSubtract.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$app$core$MaskShape$MaskMode[MaskShape.MaskMode.MaskModeIntersect.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$app$core$MaskShape$MaskMode[MaskShape.MaskMode.MaskModeAdd.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        // Layer types map to 1 through 7, in the order Shape, PreComp, Solid, Image, Null, Text,
        // Unknown.
        $SwitchMap$app$core$LayerModel$LayerType = new int[LayerModel.LayerType.values().length];
        try {
            $SwitchMap$app$core$LayerModel$LayerType[LayerModel.LayerType.Shape.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$app$core$LayerModel$LayerType[LayerModel.LayerType.PreComp.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$app$core$LayerModel$LayerType[LayerModel.LayerType.Solid.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$app$core$LayerModel$LayerType[LayerModel.LayerType.Image.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$app$core$LayerModel$LayerType[LayerModel.LayerType.Null.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$app$core$LayerModel$LayerType[LayerModel.LayerType.Text.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$app$core$LayerModel$LayerType[LayerModel.LayerType.Unknown.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
    }
}
