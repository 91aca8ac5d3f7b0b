/*
 * Success half of a step upload: it reads the reporter's listener at the time the answer arrives
 * and hands it the upload data. With no listener, the answer is dropped.
 */
package app.core;

import com.lanvelia.data.UploadStepData;

import io.reactivex.functions.Consumer;

/**
 * Hands the step upload's answer to the reporter's listener, if it still has one.
 */
public final class StepUploadConsumer implements Consumer<UploadStepData> {
    public final RewardStepReporter reporter;

    public StepUploadConsumer(RewardStepReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void accept(UploadStepData data) {
        UploadCallback listener = RewardStepReporter.getListener(reporter);
        if (listener != null) {
            listener.onUploadStep(data);
        }
    }
}
