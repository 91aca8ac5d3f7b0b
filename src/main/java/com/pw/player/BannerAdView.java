/*
 * Lays out an 80 dp tall banner ad row: a square icon on the left, a title and a one-line
 * description to its right, a call-to-action button on the right edge, and a small ad-choice image
 * in the bottom-right corner. Children are placed relative to one another by resource id. The icon
 * and button are therefore added before the title and description whose rules refer to them.
 * Getters expose each child so a caller can fill in images, text and click handling after
 * construction.
 */
package com.pw.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import com.pw.view.SquareImageView;

import app.core.DeviceInfo;

public class BannerAdView extends RelativeLayout {
    public SquareImageView iconView;
    public TextView descView;
    public TextView titleView;
    public TextView buttonView;
    public ImageView adChoiceView;

    public BannerAdView(Context context) {
        this(context, null);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        // 16 dp is the base unit; the layout also uses half of it (8 dp) and three quarters of it
        // (12 dp).
        int margin = DeviceInfo.dpToPx(context, 16);

        // Initialize icon view
        iconView = new SquareImageView(context);
        // Ids must be set before the later RIGHT_OF, LEFT_OF and BELOW rules read them through
        // getId.
        iconView.setId(R.id.win_sdk_banner_layout_icon_id);
        iconView.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams iconParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        // The icon's height is bounded by the 80 dp row minus the 16 dp top and bottom margins,
        // which leaves 48 dp.
        iconParams.topMargin = margin;
        iconParams.leftMargin = margin;
        iconParams.bottomMargin = margin;
        addView(iconView, iconParams);

        // Initialize button view
        buttonView = new TextView(context);
        buttonView.setId(R.id.win_sdk_banner_layout_button_id);
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        buttonView.setTextColor(Color.parseColor(""));
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setText("");

        GradientDrawable buttonDrawable = new GradientDrawable();
        // The large corner radius rounds the button's ends. The two colors form a linear gradient,
        // which GradientDrawable runs top to bottom by default.
        buttonDrawable.setCornerRadius(100);
        buttonDrawable.setColors(new int[]{
                Color.parseColor(""),
                Color.parseColor("")
        });
        buttonDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        buttonView.setBackground(buttonDrawable);

        LayoutParams buttonParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        buttonParams.rightMargin = margin;
        // Pinned to the right edge and centered vertically, so the title and description can be
        // bounded by its left side.
        buttonParams.addRule(ALIGN_PARENT_RIGHT);
        buttonParams.addRule(CENTER_VERTICAL);
        addView(buttonView, buttonParams);

        // Initialize title view
        titleView = new TextView(context);
        titleView.setId(R.id.win_sdk_banner_layout_title_id);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.parseColor(""));
        titleView.setText("app");

        LayoutParams titleParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        titleParams.leftMargin = margin;
        titleParams.topMargin = DeviceInfo.dpToPx(context, 18);
        // Kept between the icon and the button so a long title cannot run under either; it sits 18
        // dp from the top.
        titleParams.addRule(RIGHT_OF, iconView.getId());
        titleParams.addRule(LEFT_OF, buttonView.getId());
        addView(titleView, titleParams);

        // Initialize description view
        descView = new TextView(context);
        descView.setId(R.id.win_sdk_banner_layout_desc_id);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        descView.setTextColor(Color.parseColor(""));
        // A long description is cut to one line ending in an ellipsis.
        descView.setEllipsize(TextUtils.TruncateAt.END);
        descView.setMaxLines(1);
        descView.setText("~~~");

        LayoutParams descParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        descParams.leftMargin = margin;
        descParams.rightMargin = margin / 2;
        descParams.topMargin = margin / 2;
        // Below the title and between the icon and the button, with 8 dp of space before the
        // button.
        descParams.addRule(BELOW, titleView.getId());
        descParams.addRule(LEFT_OF, buttonView.getId());
        descParams.addRule(RIGHT_OF, iconView.getId());
        addView(descView, descParams);

        // Initialize ad choice view
        adChoiceView = new ImageView(context);
        // Integer arithmetic on pixels: at 3x density the margin is 48 px, so the image is 36 px
        // square, with an 18 px bottom margin and a 24 px right margin.
        int adChoiceSize = margin * 3 / 4;
        LayoutParams adChoiceParams = new LayoutParams(adChoiceSize, adChoiceSize);
        adChoiceParams.addRule(ALIGN_PARENT_BOTTOM);
        adChoiceParams.addRule(ALIGN_PARENT_RIGHT);
        adChoiceParams.rightMargin = margin / 2;
        adChoiceParams.bottomMargin = adChoiceSize / 2;
        addView(adChoiceView, adChoiceParams);

        // Set root view properties
        LayoutParams rootParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                DeviceInfo.dpToPx(context, 80)
        );
        // Requests full width and 80 dp height from the parent; a parent that adds the banner with
        // its own params replaces these.
        setLayoutParams(rootParams);
        setBackgroundColor(Color.parseColor(""));
    }

    public ImageView getAdChoiceView() {
        return adChoiceView;
    }

    public TextView getButtonView() {
        return buttonView;
    }

    public TextView getDescView() {
        return descView;
    }

    public SquareImageView getIconView() {
        return iconView;
    }

    public TextView getTitleView() {
        return titleView;
    }
}
