/*
 * Click listener that dismisses the given UploadStepHintDialog on any click.
 */
package app.core;

import android.view.View;

/**
 * 点击后关闭弹窗
 */
public final class DismissClickListener3 implements View.OnClickListener {

    public final UploadStepHintDialog dialog;

    public DismissClickListener3(UploadStepHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
