/*
 * TextWatcher that shows the activity's account field in bold while the watched text is non-empty.
 */
package app.core;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.main.ExchangeActivity;

/**
 * Shows the Alipay account in bold once something is typed, like the name field.
 */
public final class AccountWatcher implements TextWatcher {
    public final ExchangeActivity activity;

    public AccountWatcher(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null or zero-length text counts as empty and brings back the normal style.
        boolean isEmpty = s == null || s.length() == 0;
        // The cast assumes the account view exists in the activity's layout and is an EditText;
        // otherwise the cast or setTypeface throws.
        EditText account = (EditText) activity._$_findCachedViewById(R.id.account);
        account.setTypeface(Typeface.defaultFromStyle(isEmpty ? Typeface.NORMAL : Typeface.BOLD));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
