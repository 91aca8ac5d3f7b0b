/*
 * Shows a centered empty-state placeholder: an icon above a message saying there are no tasks
 * right now and suggesting the user earn coins in other task scenes. All three constructors chain
 * to the three-argument one, which calls initView, so a view inflated from XML and one created in
 * code get the same layout.
 */
package com.pw.bu.splash.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import app.core.DeviceInfo;

public class EmptyStateView extends FrameLayout {

    public EmptyStateView(Context context) {
        this(context,null);
    }

    public EmptyStateView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EmptyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){

        LinearLayout lly_holder = new LinearLayout(context);
        lly_holder.setOrientation(LinearLayout.VERTICAL);
        //icon
        ImageView img_empty = new ImageView(context);
        img_empty.setImageResource(R.drawable.win_sdk_empty);
        // The vertical holder stacks the icon and text, each centered horizontally within it.
        LinearLayout.LayoutParams img_lllps = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        img_lllps.gravity  =Gravity.CENTER_HORIZONTAL;
        lly_holder.addView(img_empty,img_lllps);
        //desc
        TextView tv_desc = new TextView(context);
        tv_desc.setTextSize(15);
        tv_desc.setTextColor(Color.parseColor(""));
        tv_desc.setText("当前暂无任务，建议先前往其他任务场景赚取金币");
        LinearLayout.LayoutParams tv_lllps = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // 11 dp gap between the icon and the message.
        tv_lllps.topMargin = DeviceInfo.dpToPx(context,11);
        tv_lllps.gravity = Gravity.CENTER_HORIZONTAL;
        lly_holder.addView(tv_desc,tv_lllps);

        //add
        LayoutParams l_flps = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        l_flps.gravity = Gravity.CENTER;
        // The 20 dp bottom margin lifts the centered group slightly above the true center of the
        // frame.
        l_flps.bottomMargin = DeviceInfo.dpToPx(context,20);
        addView(lly_holder, l_flps);
    }
}
