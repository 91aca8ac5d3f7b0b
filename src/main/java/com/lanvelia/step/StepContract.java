/*
 * The step view and presenter are joined through setPresenter. getStep pairs with onStepGot, and
 * exStep, which takes a step count, pairs with onStepEx.
 */
package com.lanvelia.step;

import com.lanvelia.data.ExStepResult;
import com.lanvelia.data.Step;

/**
 * Step contract: the view receives today's steps and exchange results; the presenter loads steps
 * and exchanges them.
 */
public interface StepContract {

    interface View {
        void onStepGot(Step step);

        void onStepEx(ExStepResult exStepResult);

        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        void getStep();

        void exStep(int step);
    }
}
