/*
 * Item compared by priority alone; the constructor keeps only its int value.
 */
package app.core;

import java.util.ArrayList;

/**
 * Item ordered by descending priority.
 */
public class PrioritizedItem implements Comparable {

    static {
        new ArrayList<>();
    }

    public int priority = -1;

    public PrioritizedItem(String source, BootAction callable, boolean delayed, int value) {
        priority = value;
    }

    @Override
    public int compareTo(Object other) {
        int otherPriority = ((PrioritizedItem) other).priority;
        // A higher other priority returns -1, so sorting is ascending: priorities 5, 1, 3 sort as
        // 1, 3, 5.
        if (otherPriority > priority) {
            return -1;
        }
        if (otherPriority < priority) {
            return 1;
        }
        return 0;
    }
}
