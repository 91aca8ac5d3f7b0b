/*
 * Builds a non-cancelable, undimmed popup in code. It is a rounded gradient card holding a title,
 * an amount line that may carry a coin icon, an image and a rounded action button, stacked above a
 * close icon. setContent creates and adds the whole view tree, so it has to run before the popup
 * is shown. show does nothing when there is no owner activity or it is finishing. The action
 * button and the close icon each get their own dismiss listener built with this dialog.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
public class PopupDialog extends Dialog {
    public View.OnClickListener confirmClickListener;
    public View.OnClickListener closeClickListener;

    /**
     * The res argument becomes iconRes, which replaces the default coin drawable when it is
     * greater than 0.
     */
    public PopupDialog(Context context, int res) {
        super(context, R.style.win_sdk_no_dim_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        iconRes = res;
    }

    /**
     * Leaves iconRes at 0, so the default coin drawable is used.
     */
    public PopupDialog(Context context) {
        super(context, R.style.win_sdk_no_dim_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public int iconRes;

    public static View.OnClickListener getConfirmClickListener(PopupDialog dialog) {
        return dialog.confirmClickListener;
    }

    public static View.OnClickListener getCloseClickListener(PopupDialog dialog) {
        return dialog.closeClickListener;
    }

    public PopupDialog setConfirmClickListener(View.OnClickListener onClickListener) {
        confirmClickListener = onClickListener;
        return this;
    }

    public PopupDialog setCloseClickListener(View.OnClickListener onClickListener) {
        closeClickListener = onClickListener;
        return this;
    }

    /**
     * icon goes to the middle ImageView and color fills the action button. showCoin picks a 16sp
     * bold amount with a leading drawable; otherwise the amount is plain 13sp text.
     */
    public void setContent(String title, String gold,int icon, String content, int color, boolean showCoin) {
        Context context = getContext();

        // 整个弹窗布局
        FrameLayout frameLayout = new FrameLayout(context);
        TextView titleTV = new TextView(context);
        titleTV.setTextSize(22f);
        titleTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTV.setTextColor(Color.parseColor(""));
        titleTV.setText(title);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Children of the card are placed by top margin and centred horizontally: title at 30dp,
        // amount at 62dp, image at 84dp and button at 190dp.
        titleParams.topMargin = DeviceUtils.dpToPx(context, 30);
        titleParams.gravity = Gravity.CENTER_HORIZONTAL;
        frameLayout.addView(titleTV, titleParams);

        TextView goldTV = new TextView(context);
        goldTV.setGravity(Gravity.CENTER);
        goldTV.setText(gold);
        if (showCoin) {
            goldTV.setTextSize(16f);
            goldTV.setTextColor(Color.parseColor(""));
            goldTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            //place icon before text
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.win_sdk_coin);
            // A positive iconRes replaces the default coin; 0 keeps it.
            if (iconRes > 0) {
                drawable = ContextCompat.getDrawable(context, iconRes);
            }
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
                // minimum size; with empty bounds nothing would be drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                goldTV.setCompoundDrawables(drawable, null, null, null);
                goldTV.setCompoundDrawablePadding(DeviceUtils.dpToPx(context, 2));
            }
        } else {
            goldTV.setTextSize(13f);
            goldTV.setTextColor(Color.parseColor(""));
        }
        FrameLayout.LayoutParams goldParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        goldParams.topMargin = DeviceUtils.dpToPx(context, 62);
        goldParams.gravity = Gravity.CENTER_HORIZONTAL;
        frameLayout.addView(goldTV, goldParams);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(icon);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.topMargin = DeviceUtils.dpToPx(context, 84);
        imageParams.gravity = Gravity.CENTER_HORIZONTAL;
        frameLayout.addView(imageView, imageParams);

        TextView contentTV = new TextView(context);
        contentTV.setTextSize(15f);
        contentTV.setTextColor(Color.parseColor(""));
        contentTV.setText(content);
        contentTV.setGravity(Gravity.CENTER);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The 200 px radius exceeds half the button height at usual densities (40dp is 120 px at
        // density 3), so the ends become fully round.
        gradientDrawable.setCornerRadius(200f);
        gradientDrawable.setColor(color);
        contentTV.setBackground(gradientDrawable);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(DeviceUtils.dpToPx(context, 168), DeviceUtils.dpToPx(context, 40));
        contentParams.topMargin = DeviceUtils.dpToPx(context, 190);
        contentParams.gravity = Gravity.CENTER_HORIZONTAL;
        frameLayout.addView(contentTV, contentParams);
        contentTV.setOnClickListener(new DismissOnClickListener(this));

        GradientDrawable gradientDrawable1 = new GradientDrawable();
        // 设置渐变色
        gradientDrawable1.setColors(new int[]{Color.parseColor(""), Color.parseColor("#FDEBE2")});
        // The card radius is converted from 25dp, while the button radius above is a raw pixel
        // value.
        gradientDrawable1.setCornerRadius(DeviceUtils.dpToPx(context, 25));
        frameLayout.setBackground(gradientDrawable1);

        ImageView closeIV = new ImageView(context);
        closeIV.setImageResource(R.drawable.win_sdk_app_wall_dialog_close);
        // LinearLayout params are used because the close icon and the card are children of the
        // vertical LinearLayout built below.
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.topMargin = DeviceUtils.dpToPx(context, 32);
        closeParams.gravity = Gravity.CENTER_HORIZONTAL;
        closeIV.setOnClickListener(new DismissClickListener5(this));
        // Fixed 260 by 252dp card; the children's top margins above are measured inside this box.
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(DeviceUtils.dpToPx(context, 260), DeviceUtils.dpToPx(context, 252));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(frameLayout, imageViewParams);
        linearLayout.addView(closeIV, closeParams);

        // addContentView appends to the window content, so a second setContent call stacks a
        // second copy of the layout.
        addContentView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void show() {
        Activity activity = getOwnerActivity();
        // Skips showing when no owner activity is set or it is finishing, so no window is added
        // for an activity that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.show();
    }
}
