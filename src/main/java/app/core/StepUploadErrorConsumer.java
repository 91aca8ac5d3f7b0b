/*
 * Error half of a step upload: it logs the error under the RewardStepReporter tag, then passes its
 * message to the reporter's listener if one is set.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed step upload and tells the reporter's listener.
 */
public final class StepUploadErrorConsumer implements Consumer<Throwable> {
    public final RewardStepReporter reporter;

    public StepUploadErrorConsumer(RewardStepReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void accept(Throwable error) {
        EliudLog.e("RewardStepReporter", error);
        UploadCallback listener = RewardStepReporter.getListener(reporter);
        if (listener != null) {
            // String.valueOf turns a null message into the text "null".
            listener.onStepError(String.valueOf(error.getMessage()));
        }
    }
}
