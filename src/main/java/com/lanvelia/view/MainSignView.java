/*
 * Inflates a header card that shows a signed-days message, a total amount and a coin count. It
 * hands the signed-day count to a SignProgressView. Callers fill it through updateSign,
 * setTotalAmount and setTotalCoin, after setting the video listener.
 */
package com.lanvelia.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import app.core.SignInManager;

public class MainSignView extends FrameLayout {

    public Context context;

    public ConstraintLayout container;

    public TextView signTextView;

    public TextView amountTextView;

    public TextView coinsTextView;

    public SignProgressView progressView;

    public RelativeLayout taskSignLayout;

    /**
     * The shorter constructors all chain to the four-argument one. That constructor sets context
     * before initViews, which reads it to load the font.
     */
    public MainSignView(Context context) {
        this(context, null);
        this.context = context;
    }

    public MainSignView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public MainSignView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        this.context = context;
    }

    public MainSignView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.money_sdk_layout_main_header, this, true);

        container = view.findViewById(R.id.container);

        signTextView = view.findViewById(R.id.tv_sign);
        coinsTextView = view.findViewById(R.id.fragment_task_tv_coins);
        amountTextView = view.findViewById(R.id.fragment_task_tv_amount);
        progressView = view.findViewById(R.id.fragment_task_sign_view);
        taskSignLayout = view.findViewById(R.id.task_sign_layout);

        // The font file is loaded from assets each time a view is built. Both number fields share
        // the same Typeface.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "dinpro/DINPro_Medium.ttf");
        amountTextView.setTypeface(typeface);
        coinsTextView.setTypeface(typeface);
    }

    public void updateSign(int index, boolean isAni) {
        // The tip text comes from a format string filled with the signed-day count from
        // SignInManager.
        String sign_days_tips = String.format(context.getString(R.string.fragment_tast_sign_days_tips), SignInManager.getSignedDays());
        SpannableStringBuilder builder = new SpannableStringBuilder(sign_days_tips);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF4B36"));
        // The span covers exactly one character, the one before the last. For a message of length
        // 10, it colours index 8 only. A message shorter than 2 characters would make setSpan
        // throw.
        builder.setSpan(redSpan, sign_days_tips.length() - 2, sign_days_tips.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        signTextView.setText(builder);

        int signedDay = SignInManager.getSignedDays();
        // The listener is passed at the moment this is called, so setOnSeeVideoListener must come
        // before updateSign for the progress view to receive it.
        progressView.bind(signedDay, videoListener, isAni);
    }

    public SignProgressView.OnSeeVideoListener videoListener;

    public void setOnSeeVideoListener(SignProgressView.OnSeeVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setTotalAmount(String amount) {
        // The amount string is shown as is, with "≈" before it and "元" after it.
        amountTextView.setText("" + "≈" + amount + "元");
    }

    public void setTotalCoin(int amount) {
        coinsTextView.setText("" + amount);
    }
}
