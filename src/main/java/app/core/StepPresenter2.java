/*
 * Results of getStep() reach the screen through StepListener's onStepGot.
 */
package app.core;

/**
 * The match screen's step model (StepPresenterImpl): asks the server for today's steps.
 */
public interface StepPresenter2 {
    void getStep();
}
