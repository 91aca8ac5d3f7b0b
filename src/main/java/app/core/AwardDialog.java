/*
 * Shows a wheel award as a dialog pinned to the top of the screen, with the cell's image and main
 * title. The constructor inflates the layout, fills it through bindData, moves the window to the
 * top, then attaches a click listener and a dismiss listener that both get this dialog. Touching
 * outside and the back key do not close it, so only code can dismiss it. show records a stat event
 * each time it appears. dismissListener is held here for others to read through
 * getDismissListener.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvelia.R$id;
import com.lanvelia.R$layout;
import com.lanvelia.R$style;
import com.lanvelia.data.Turntable2ProcessUaStatus;
import com.lanvelia.global.glide.ImageLoader;
import com.lanvelia.global.glide.ImageOptions;
import com.lanvelia.stat.OperationStatUtil;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AwardDialog extends Dialog {

    public final Turntable2ProcessUaStatus.Cell cell;

    public final DialogListener getDismissListener() {
        return dismissListener;
    }

    public AwardDialog(final Context context, final Turntable2ProcessUaStatus.Cell cell) {
        // The style passed to Dialog controls the window look; the content view is set right
        // after.
        super(context, R$style.money_sdk_EliudDialog);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.cell = cell;
        setCanceledOnTouchOutside(false);
        setContentView(LayoutInflater.from(context).inflate(R$layout.dialog_turntable_good_fragment, null, false));
        // bindData has to run after setContentView, because its findViewById calls only find views
        // once the layout is inflated.
        bindData();
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Gravity.TOP puts the dialog at the top instead of the centre, and it only takes effect
        // once the changed attributes are written back through setAttributes.
        attributes.gravity = Gravity.TOP;
        Window window2 = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window2, "window");
        window2.setAttributes(attributes);
        ((ConstraintLayout) findViewById(R$id.getFragmentLayout)).setOnClickListener(new ShareDialogClickListener(this));
        setOnDismissListener(new DialogDismissListener2(this));
    }

    @Override
    public void show() {
        super.show();
        new HashMap();
        OperationStatUtil.get().record("wheel_sharddialog_show", "30067");
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public DialogListener dismissListener;

    /**
     * Fills the image and title from the cell; with a null cell the layout keeps its inflated
     * defaults.
     */
    public final void bindData() {
        Turntable2ProcessUaStatus.Cell cell = this.cell;
        if (cell != null) {
            String imageUrl = cell.goodFragment.getImageUrl();
            // The image is loaded only when a URL exists, but the title is always set, so a null
            // mainTitle leaves the name view empty.
            if (imageUrl != null) {
                ImageOptions options = new ImageOptions();
                options.url = imageUrl;
                ImageLoader.get().load(getContext(), (ImageView) findViewById(R$id.goodImage), options);
            }
            TextView textView = (TextView) findViewById(R$id.goodName);
            Intrinsics.checkExpressionValueIsNotNull(textView, "goodName");
            textView.setText(cell.mainTitle);
        }
    }

    /**
     * Passing null throws at once, so a stored listener is never replaced with null through this
     * setter.
     */
    public final void setDismissListener(DialogListener dialogListener) {
        Intrinsics.checkParameterIsNotNull(dialogListener, "onDialogListener");
        dismissListener = dialogListener;
    }

    /**
     * Left empty so the back key never closes the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    public static final class Companion {

        public Companion() {
        }


        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public interface DialogListener {
        void onDismiss();
    }
}
