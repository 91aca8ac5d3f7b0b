/*
 * Dialog that shows the rule layout; touching outside it cancels it, and its close button
 * dismisses it.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.walk.moneycome.bodyhealth.R;

/** The scratch cards' rules, closed by its button or outside. */
public final class RuleDialog extends Dialog {

    public RuleDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scratch_rule);
        setCanceledOnTouchOutside(true);
        // The close button can only be found after setContentView has inflated the layout, so this
        // must come after it.
        findViewById(R.id.scratch_rule_close).setOnClickListener(v -> dismiss());
    }
}
