/*
 * Callback contract with three events for a step upload, delivering the upload data, a step result
 * or an error string.
 */
package app.core;

import com.lanvelia.data.UploadStepData;

public interface UploadCallback extends MarkerInterface2 {

    void onUploadStep(UploadStepData uploadStepData);

    void onStepResult(ProgressListener2 data);

    void onStepError(String s);
}
