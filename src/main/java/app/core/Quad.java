/*
 * Holds four x,y corner points as mutable floats. A Quad can be created empty, from explicit
 * coordinates, or at one random point.
 */
package app.core;

import java.util.Random;

public class Quad {
    public float x1;
    public float x2;
    public float x3;
    public float x4;
    public float y1;
    public float y2;
    public float y3;
    public float y4;

    public Quad() {
    }

    public static Quad create() {
        return new Quad();
    }

    public static Quad of(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        // Arguments alternate x and y for each corner, in the same order as the constructor.
        return new Quad(x1, y1, x2, y2, x3, y3, x4, y4);
    }

    // All four corners share one random point inside the given bounds.
    public static Quad randomQuad(float minX, float minY, float maxX, float maxY) {
        // nextInt needs a positive bound, so maxX - minX and maxY - minY must each truncate to at
        // least 1 or it throws IllegalArgumentException. For example, bounds 10 to 20 give x in
        // 10..19. A new Random is created for each axis.
        float x = new Random().nextInt((int) (maxX - minX)) + minX;
        float y = new Random().nextInt((int) (maxY - minY)) + minY;
        return of(x, y, x, y, x, y, x, y);
    }

    public Quad(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
        this.x4 = x4;
        this.y4 = y4;
    }
}
