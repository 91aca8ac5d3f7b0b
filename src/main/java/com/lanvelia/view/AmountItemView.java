/*
 * Builds, in code, a tile with an amount line, a coin line below it and a small corner label, and
 * offers setters for their text, colours and visibility. The constructor creates each TextView
 * with a generated id, links them through constraint layout params and adds them. The measure
 * override ties height to width.
 */
package com.lanvelia.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.global.util.MachineUtil;

public final class AmountItemView extends ConstraintLayout {
   public static final AmountItemView.Companion companion = new AmountItemView.Companion();
   public final TextView coinView;
   public final TextView moneyView;
   public final TextView onlyNewView;

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Height is 70 percent of the width, truncated, and reuses the width spec's mode: a 300 px
      // width gives a 210 px height.
      super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int)(MeasureSpec.getSize(widthMeasureSpec) * 0.7), MeasureSpec.getMode(widthMeasureSpec)));
   }

   public final void setCoin(String text) {
      this.coinView.setText((CharSequence)text);
   }

   /**
    * True gives both texts one colour and the selected background; false greys them and sets the
    * unselected background. The label's colours are not touched.
    */
   public final void setExchangable(boolean value) {
      if (value) {
         this.moneyView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.money_sdk_color_FC6A4B));
         this.coinView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.money_sdk_color_FC6A4B));
         this.setBackgroundResource(R.drawable.money_sdk_bg_amount);
      } else {
         this.moneyView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.money_sdk_color_999999));
         this.coinView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.money_sdk_color_999999));
         this.setBackgroundResource(R.drawable.money_sdk_bg_amount_unselected);
      }

   }

   public final void setMoney(String text) {
      this.moneyView.setText((CharSequence)text);
   }

   public final void setOnlyNewShow(boolean value) {
      this.onlyNewView.setVisibility(value ? 0 : 8);
   }

   public AmountItemView(Context context) {
      super(context);
      TextView textView = new TextView(context);
      // Generated ids let the constraints below refer to each sibling.
      textView.setId(View.generateViewId());
      textView.setTextSize(20.0F);
      textView.setTextColor(ContextCompat.getColor(context, R.color.money_sdk_color_FC6A4B));
      this.moneyView = textView;
      textView = new TextView(context);
      textView.setId(View.generateViewId());
      textView.setTextSize(13.0F);
      textView.setTextColor(ContextCompat.getColor(context, R.color.money_sdk_color_FC6A4B));
      // The coin line starts hidden, and setCoin changes only its text, not its visibility.
      textView.setVisibility(View.GONE);
      this.coinView = textView;
      textView = new TextView(context);
      textView.setId(View.generateViewId());
      textView.setTextSize(10.0F);
      textView.setTextColor(ContextCompat.getColor(context, R.color.money_sdk_color_white));
      textView.setBackgroundResource(R.drawable.money_sdk_bg_amount_corner);
      // The label gets 5 dp padding on left and right and 1 dp on top and bottom. left is reused
      // as scratch: first 5, then 1, then the 5 dp pixel value.
      int left = 5;
      int airPadding = MachineUtil.dp2px((float)left);
      int padding = MachineUtil.dp2px((float)left);
      left = 1;
      int top = MachineUtil.dp2px((float)left);
      int bottom = MachineUtil.dp2px((float)left);
      left = padding;
      int gravity = 17;
      textView.setGravity(gravity);
      // setPadding takes left, top, right, bottom, so airPadding is the right padding.
      textView.setPadding(left, top, airPadding, bottom);
      textView.setText(context.getText(R.string.money_sdk_only_new));
      this.onlyNewView = textView;
      android.support.constraint.ConstraintLayout.LayoutParams params = new android.support.constraint.ConstraintLayout.LayoutParams(-2, -2);
      params.startToStart = 0;
      params.topToTop = 0;
      params.endToEnd = 0;
      // top is reused to hold the coin view's id for the money line's bottom constraint.
      top = this.coinView.getId();
      // Money and coin are constrained to each other, bottom to top, forming a vertical chain.
      // Both lines set the same chain style.
      params.bottomToTop = top;
      params.bottomMargin = MachineUtil.dp2px(6.0F);
      params.verticalChainStyle = 2;
      this.moneyView.setLayoutParams((android.view.ViewGroup.LayoutParams)params);
      params = new android.support.constraint.ConstraintLayout.LayoutParams(-2, -2);
      params.startToStart = 0;
      params.endToEnd = 0;
      params.topToBottom = this.moneyView.getId();
      params.bottomToBottom = 0;
      params.verticalChainStyle = 2;
      this.coinView.setLayoutParams((android.view.ViewGroup.LayoutParams)params);
      params = new android.support.constraint.ConstraintLayout.LayoutParams(-2, -2);
      // The label has only end and top constraints, so it is pinned to a corner independently of
      // the chain.
      params.endToEnd = 0;
      params.topToTop = 0;
      this.onlyNewView.setLayoutParams((android.view.ViewGroup.LayoutParams)params);
      // Children draw in the order they are added, so the label is drawn above the other two.
      this.addView((View)this.moneyView);
      this.addView((View)this.coinView);
      this.addView((View)this.onlyNewView);
   }

   public static final class Companion {
      public Companion() {
      }
   }
}
