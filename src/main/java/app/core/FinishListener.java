/*
 * Event listener that calls finish on its PageController when onFinished fires.
 */
package app.core;

public class FinishListener implements EventBus.EventListener {
    public final PageController target;

    public FinishListener(PageController target) {
        this.target = target;
    }

    @Override
    public void onFinished() {
        target.finish();
    }
}
