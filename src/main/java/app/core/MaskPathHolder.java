/*
 * Builds, once at construction, a path animation and an opacity animation for each mask shape and
 * keeps them in lists parallel to the shapes, so index i in every list refers to the same mask.
 */
package app.core;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the mask shapes together with the path and opacity animations created from them.
 */
public class MaskPathHolder {
    public final List<MaskShape> shapes;
    public final List<Pair3<PathData, Path>> paths;
    public final List<Pair3<Integer, Integer>> opacities;

    public MaskPathHolder(List<MaskShape> shapes) {
        this.shapes = shapes;
        // Both lists are presized to the shape count; an empty shapes list leaves them empty.
        paths = new ArrayList<>(shapes.size());
        opacities = new ArrayList<>(shapes.size());
        for (int i = 0; i < shapes.size(); i++) {
            paths.add(shapes.get(i).getMaskPath().createAnimation());
            opacities.add(shapes.get(i).getOpacity().createAnimation());
        }
    }

    /**
     * These getters return the held lists themselves, so changes made by callers are seen by this
     * holder.
     */
    public List<Pair3<PathData, Path>> getPaths() {
        return paths;
    }

    public List<MaskShape> getShapes() {
        return shapes;
    }

    public List<Pair3<Integer, Integer>> getOpacities() {
        return opacities;
    }
}
