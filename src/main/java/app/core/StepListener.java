/*
 * Callback pair of the step model; onError receives a model object, not an error.
 */
package app.core;

import com.lanvelia.data.Step;

/**
 * Hears the step model: onError hands over the model itself when it is created, onStepGot today's steps.
 */
public interface StepListener {
    void onError(StepPresenter2 model);

    void onStepGot(Step step);
}
