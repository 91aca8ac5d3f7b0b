/*
 * Float progress value layered on StatefulProperty's status field; markFinished sets that status
 * to 2.
 */
package app.core;

public class ProgressState extends StatefulProperty {
    public float value = 0;

    public void setValue(int value) {
        // Stores the value and calls notifyChanged when status is 0 or the value differs, running
        // updateStatus first if status is 1. For example, with status 2 and value 5, setValue(5)
        // does nothing.
        if (status == 0 || this.value != value) {
            this.value = value;
            if (status == 1) {
                updateStatus();
            }
            notifyChanged();
        }
    }

    @Override
    public void reset() {
        super.reset();
        value = 0;
    }

    public void markFinished() {
        this.status = 2;
    }
}
