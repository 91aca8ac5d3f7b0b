/*
 * ActionCallback that ignores start; stop asks the fragment's presenter to cancel with the
 * open-box game type.
 */
package app.core;

import com.module.homelibrary.HomeStepFragment;

/**
 * The box's reward video: when it ends (or none could be shown) the open-box game is finished,
 * which pays the box.
 */
public final class HomeStepVideoCallback implements ActionCallback {
    public final StepOpenListener listener;

    public HomeStepVideoCallback(StepOpenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        ResultCallback presenter = HomeStepFragment.access$getGameValuePresenter$p(listener.fragment);
        // A fragment with no presenter yet gets no cancel call, and the box is not paid then.
        if (presenter != null) {
            presenter.onCancel(GameType.INSTANCE.getOpenbox());
        }
    }
}
