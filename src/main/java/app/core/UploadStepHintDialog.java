/*
 * Shows a step upload hint: the steps to upload, their money value and the steps already
 * exchanged, with every text filled at construction. The upload and close buttons get
 * DialogClickListener and DismissClickListener3, both built with this dialog. setListener stores a
 * click listener, which the static getListener exposes.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class UploadStepHintDialog extends Dialog {
    public View.OnClickListener listener;

    public UploadStepHintDialog(Context context, int uploadStep, int uploadedStep) {
        super(context, R.style.custom_dialog);
        Intrinsics.checkParameterIsNotNull(context, "context");
        View dialogRootView = LayoutInflater.from(context).inflate(R.layout.dialog_upload_step_hint, null, false);
        setContentView(dialogRootView);
        TextView stepNumTv = findViewById(R.id.stepNumTv);
        Intrinsics.checkExpressionValueIsNotNull(stepNumTv, "stepNumTv");
        stepNumTv.setText(String.valueOf(uploadStep) + "步");
        TextView stepGoldTv = findViewById(R.id.stepGoldTv);
        Intrinsics.checkExpressionValueIsNotNull(stepGoldTv, "stepGoldTv");
        kotlin.jvm.internal.StringCompanionObject stringCompanion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
        // The value is steps / 10 / 10000, so 25000 steps gives 0.25 and the text "=0.25元"; %.2f
        // rounds to two decimals using the default locale's number format.
        Object[] objArr = {((float) uploadStep) * 1.0f / 10.0f / 10000.0f};
        String stepHintFormat = String.format("=%.2f元", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull(stepHintFormat, "java.lang.String.format(format, *args)");
        stepGoldTv.setText(stepHintFormat);
        TextView hasUploadTv = findViewById(R.id.hasUploadTv);
        Intrinsics.checkExpressionValueIsNotNull(hasUploadTv, "hasUploadTv");
        hasUploadTv.setText("已兑换步数：" + uploadedStep + " 步");
        final TextView uploadStepTv = findViewById(R.id.uploadStepTv);
        uploadStepTv.setOnClickListener(new DialogClickListener(this));
        final AppCompatImageView closeIv = findViewById(R.id.closeIv);
        closeIv.setOnClickListener(new DismissClickListener3(this));
    }

    public static final View.OnClickListener getListener(UploadStepHintDialog dialog) {
        return dialog.listener;
    }

    /**
     * INVISIBLE hides the hint but keeps its layout space, so the rest of the dialog does not
     * shift.
     */
    public final void setHintVisible(boolean showHint) {
        int visible = showHint ? View.VISIBLE : View.INVISIBLE;
        final TextView hintTv = findViewById(R.id.hintTv);
        Intrinsics.checkExpressionValueIsNotNull(hintTv, "hintTv");
        hintTv.setVisibility(visible);
    }

    /**
     * A null listener is rejected by the Kotlin null check.
     */
    public final void setListener(View.OnClickListener onClickListener) {
        Intrinsics.checkParameterIsNotNull(onClickListener, "listener");
        listener = onClickListener;
    }
}
