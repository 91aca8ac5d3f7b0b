/*
 * Switches the typeface of the ExchangeActivity name field as its text changes: bold when it holds
 * any text, normal when it is empty. Only onTextChanged acts, and the other two TextWatcher
 * callbacks do nothing.
 */
package app.core;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.main.ExchangeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ExchangeNameWatcher implements TextWatcher {
    public final ExchangeActivity activity;

    public ExchangeNameWatcher(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null sequence counts as empty, so clearing the field brings back the normal style.
        boolean isEmpty = s == null || s.length() == 0;
        if (!isEmpty) {
            // The view is looked up again on every change through the activity's cached lookup,
            // and the Kotlin check throws if the name view is missing.
            EditText name = (EditText) activity._$_findCachedViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(name, "name");
            name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            EditText name = (EditText) activity._$_findCachedViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(name, "name");
            name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
