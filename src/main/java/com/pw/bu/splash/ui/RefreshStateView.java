/*
 * Shows a centered network-error placeholder: an icon, a message asking the user to retry because
 * the network failed, and a retry button below. All constructors end in initView, which builds the
 * vertical group. The retry TextView is kept in a field so setOnRefreshOnClickListener can attach
 * the caller's handler after construction.
 */
package com.pw.bu.splash.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import app.core.DeviceInfo;

public class RefreshStateView extends FrameLayout {

    /**
     * Assigned in initView during construction, so the listener setter can be used as soon as the
     * view exists.
     */
    public TextView wb_refresh;

    public RefreshStateView(Context context) {
        this(context,null);
    }

    public RefreshStateView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RefreshStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){

        LinearLayout lly_holder = new LinearLayout(context);
        lly_holder.setOrientation(LinearLayout.VERTICAL);
        //icon
        ImageView img_empty = new ImageView(context);
        img_empty.setImageResource(R.drawable.win_sdk_refresh);
        LinearLayout.LayoutParams img_lllps = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        img_lllps.gravity  =Gravity.CENTER_HORIZONTAL;
        lly_holder.addView(img_empty,img_lllps);
        //desc
        TextView tv_desc = new TextView(context);
        tv_desc.setTextSize(15);
        tv_desc.setTextColor(Color.parseColor(""));
        tv_desc.setText("网络开小差了，请重试");
        LinearLayout.LayoutParams tv_lllps = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tv_lllps.topMargin = DeviceInfo.dpToPx(context,11);
        tv_lllps.gravity = Gravity.CENTER_HORIZONTAL;
        lly_holder.addView(tv_desc,tv_lllps);

        //wb_refresh
        wb_refresh = new TextView(context);
        wb_refresh.setTextSize(14);
        wb_refresh.setTextColor(Color.parseColor(""));
        wb_refresh.setBackgroundResource(R.drawable.win_sdk_bg_refresh);
        wb_refresh.setText("");
        wb_refresh.setGravity(Gravity.CENTER);
        // The retry button has a fixed size of 80 by 26 dp and sits 14 dp below the message, with
        // its text centered on the background drawable.
        LinearLayout.LayoutParams wb_refresh_lllps = new LinearLayout.LayoutParams(DeviceInfo.dpToPx(context,80),DeviceInfo.dpToPx(context,26));
        wb_refresh_lllps.topMargin = DeviceInfo.dpToPx(context,14);
        wb_refresh_lllps.gravity = Gravity.CENTER_HORIZONTAL;
        lly_holder.addView(wb_refresh,wb_refresh_lllps);

        //add
        LayoutParams l_flps = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        l_flps.gravity = Gravity.CENTER;
        // Unlike the empty-state view there is no bottom margin, so the group sits at the exact
        // center.
        addView(lly_holder, l_flps);
    }

    /**
     * Replaces any earlier handler on the retry button; passing null removes it.
     */
    public void setOnRefreshOnClickListener(View.OnClickListener onRefreshOnClickListener) {
        wb_refresh.setOnClickListener(onRefreshOnClickListener);
    }
}
