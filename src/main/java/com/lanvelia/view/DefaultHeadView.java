/*
 * Inflates its layout into itself and keeps the three text views found there in public fields.
 * setSignedDay formats a day count into a string resource, the two setters attach click listeners
 * to the entries, and release detaches them.
 */
package com.lanvelia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;

/**
 * Plain task-list header: the signed-in day count and the exchange-coin and sync-step entries.
 */
public class DefaultHeadView extends FrameLayout {

    public TextView signTextView;

    public TextView exchangeCoinView;

    public TextView syncStepView;

    public DefaultHeadView(Context context) {
        super(context);
        // Passing this with attachToRoot true makes the inflated views children of this frame, so
        // the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.money_sdk_layout_default_head, this, true);
        signTextView = findViewById(R.id.tv_sign);
        exchangeCoinView = findViewById(R.id.exchange_coin);
        syncStepView = findViewById(R.id.sync_step_view);
    }

    public void setSignedDay(int days) {
        // The day count fills the first format specifier of the resource string, formatted in the
        // default locale.
        signTextView.setText(String.format(getContext().getString(R.string.fragment_tast_sign_days_tips), days));
    }

    public void setExchangeCoinViewListener(View.OnClickListener listener) {
        exchangeCoinView.setOnClickListener(listener);
    }

    public void setSyncStepViewListener(View.OnClickListener listener) {
        syncStepView.setOnClickListener(listener);
    }

    /** Drops the click listeners the fragment set, so the view holds nothing of it. */
    public void release() {
        exchangeCoinView.setOnClickListener(null);
        syncStepView.setOnClickListener(null);
    }
}
