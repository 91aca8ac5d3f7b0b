/*
 * Draws a circular prize wheel: a background disc, then one pie sector per item, coloured by the
 * item's type, with that type's icon turned to the middle of its sector. setSectorConfig stores
 * the item count and the config list, derives a whole-degree sector angle and asks for a redraw.
 * onMeasure records a square size taken from the width, and onDraw reads all of these shared
 * fields. Nothing past the background call is drawn until a positive item count has been set.
 */
package com.lanvelia.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.data.TurntableConfig;
import com.lanvelia.global.util.MachineUtil;

import app.core.AdSdkManager2;

import java.util.List;

public class TurntableView extends View {
    public int width;
    public int height;
    public int inset;
    public int giftWidth;
    public int goldWidth;
    public int iconOffset;

    public Paint bgPaint;

    public Paint goldPaint;

    public Paint giftPaint;

    public Paint textPaint;

    /**
     * Whole degrees per sector from 360 / itemCount, so it truncates: 7 items give 51, and the
     * sectors then cover only 357 of 360 degrees.
     */
    public int sweepAngle;

    /**
     * onDraw calls configs.get(i) for every index below this count, so configs must hold at least
     * itemCount entries.
     */
    public int itemCount;
    /**
     * Decoded from raw drawable resources through the application's Resources for each new view;
     * index 0 is drawn for type-0 configs, index 1 for every other type.
     */
    @SuppressLint("ResourceType")
    public Bitmap[] iconBitmaps = {
            BitmapFactory.decodeStream(AdSdkManager2.getInstance().getApplication().getResources().openRawResource(R.drawable.money_sdk_ic_gold))
            , BitmapFactory.decodeStream(AdSdkManager2.getInstance().getApplication().getResources().openRawResource(R.drawable.money_sdk_ic_gift_box))
    };
    public List<TurntableConfig.ConfigColumn> configs;

    /**
     * Each of the three constructors calls init, so the paints and pixel sizes exist before any
     * draw.
     */
    public TurntableView(Context context) {
        super(context);
        init();
    }

    public final void init() {
        inset = MachineUtil.dp2px(8);
        giftWidth = MachineUtil.dp2px(44);
        goldWidth = MachineUtil.dp2px(50);
        iconOffset = MachineUtil.dp2px(37);
        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#FFFAB9"));
        bgPaint.setStyle(Paint.Style.FILL);

        goldPaint = new Paint();
        goldPaint.setColor(Color.parseColor("#FECA6A"));
        goldPaint.setStyle(Paint.Style.FILL);

        giftPaint = new Paint();
        giftPaint.setColor(Color.parseColor("#FFECA3"));
        giftPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(MachineUtil.dp2px(14));
        textPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemCount <= 0) {
            return;
        }

        // Sectors sit inside a box inset on every side, so the full-size background disc shows as
        // a rim around them.
        RectF area = new RectF(inset, inset, width - inset, height - inset);
        canvas.drawCircle(width / 2, height / 2, width / 2, bgPaint);
        for (int i = 0; i < itemCount; i++) {
            Paint pot;
            Bitmap iconBitmap;
            Rect iconSrc;
            if (configs.get(i).getType() == 0) {
                pot = goldPaint;
                iconBitmap = iconBitmaps[0];
                // The icon box is laid out once in unrotated space, centred horizontally with its
                // bottom at a quarter of the height; for width 400 and goldWidth 150 it spans x
                // 125 to 275 and ends at y 100.
                iconSrc = new Rect((width - goldWidth) / 2, height / 4 - iconOffset, (width + goldWidth) / 2, height / 4);
            } else {
                pot = giftPaint;
                iconBitmap = iconBitmaps[1];
                iconSrc = new Rect((width - giftWidth) / 2, height / 4 - iconOffset, (width + giftWidth) / 2, height / 4);
            }
            // Canvas angles run clockwise from 3 o'clock, so 270 puts sector 0 at 12 o'clock and
            // each later sector follows clockwise.
            canvas.drawArc(area, 270 + sweepAngle * i, sweepAngle, true, pot);
            canvas.save();
            // Rotating by the sector start plus half a sweep about the centre moves the 12 o'clock
            // icon onto the sector's bisector; save/restore stops rotations piling up across
            // iterations.
            canvas.rotate(sweepAngle * i + sweepAngle / 2, width / 2, height / 2);
            canvas.drawBitmap(iconBitmap, null, iconSrc, null);
            canvas.restore();
        }
    }

    public void setSectorConfig(int itemCount, List<TurntableConfig.ConfigColumn> configs) {
        this.itemCount = itemCount;
        // itemCount must be non-zero, since integer 360 / 0 throws ArithmeticException.
        this.sweepAngle = 360 / itemCount;
        this.configs = configs;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        // Height copies the width so the wheel stays square; the measured dimension itself comes
        // from super.onMeasure.
        height = width;
    }

    public TurntableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TurntableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
