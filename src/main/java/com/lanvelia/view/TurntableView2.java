/*
 * Draws a fuller prize wheel: a shadowed outer ring with a dot at each sector boundary, sectors in
 * alternating colours, a type icon in the ring for each sector, then either a radial text label or
 * a scaled goods image, and finally divider lines. setParts stores the list, derives the count and
 * a float sector angle, asks ImageLoader for goods images with a BitmapLoadListener holding this
 * view and the part, and redraws. onMeasure sizes the view from the screen width and precomputes
 * the radii and rectangles that onDraw reuses. onDraw draws a goods image only once part.bitmap is
 * non-null.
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
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.data.Turntable2DetailRoundTableRespCell;
import com.lanvelia.global.glide.ImageLoader;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.MachineUtil;

import app.core.BitmapLoadListener;
import app.core.AdSdkManager2;

import java.util.List;

public class TurntableView2 extends View {
    public int width;
    public int height;
    public int innerRadius;
    public int iconSize;
    public int ringWidth;
    public int offset;//外环偏移值

    public int itemCount;
    public int dotSize;

    public Paint bgPaint;

    public Paint ringPaint;
    public Paint dotPaint;//指示点
    public Paint evenPaint;
    public Paint oddPaint;
    public Paint textPaint;
    public Paint dividerPaint;

    /**
     * Kept as a float so the sectors add up to the full 360 degrees without a truncation gap.
     */
    public float sweepAngle;

    /**
     * arcRect, iconRect and imageRect are allocated once in init and refilled in onMeasure or
     * onDraw instead of being created on each frame.
     */
    public RectF arcRect;

    public Rect iconRect;

    /**
     * onDraw uses index 0 for cash and goods types, index 2 for the ad type and index 1 for all
     * other types.
     */
    @SuppressLint("ResourceType")
    public Bitmap[] iconBitmaps = {
            BitmapFactory.decodeStream(AdSdkManager2.getInstance().getApplication().getResources().openRawResource(R.drawable.ic_turntable_type_gift))
            , BitmapFactory.decodeStream(AdSdkManager2.getInstance().getApplication().getResources().openRawResource(R.drawable.ic_turntable_type_gold))
            , BitmapFactory.decodeStream(AdSdkManager2.getInstance().getApplication().getResources().openRawResource(R.drawable.ic_turntable_type_ad))
    };

    /**
     * Set in onMeasure to a quarter of outerRadius; goods images are scaled so their longer side
     * equals it.
     */
    public int maxImageSize;
    public int textGap;
    public Rect imageRect;

    public List<Turntable2DetailRoundTableRespCell> parts;
    public int outerRadius;

    public TurntableView2(Context context) {
        super(context);
        init();
    }

    public final void init() {
        dotSize = MachineUtil.dp2px(10);
        iconSize = MachineUtil.dp2px(34);
        ringWidth = MachineUtil.dp2px(48);
        // The ring and everything inside it are pulled inward from the view edge by one dot
        // diameter.
        offset = dotSize;
        textGap = MachineUtil.dp2px(3);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.parseColor("#FFFAB9"));
        bgPaint.setStyle(Paint.Style.FILL);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(Color.parseColor("#FFFAF2"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        // The shadow follows the stroked ring, so it falls on both sides of the band.
        ringPaint.setShadowLayer(MachineUtil.dp2px(7), 0, 0, Color.parseColor("#5c6F1414"));

        evenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        evenPaint.setColor(Color.parseColor("#FFF1D5"));
        evenPaint.setStyle(Paint.Style.FILL);

        oddPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        oddPaint.setColor(Color.parseColor("#FFC344"));
        oddPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN1451.ttf"));
        textPaint.setTextSize(MachineUtil.sp2px(22));

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(Color.parseColor("#FA962D"));
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setStrokeWidth(MachineUtil.dp2px(1.5f));

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor("#E5E1DB"));
        dotPaint.setStyle(Paint.Style.FILL);

        arcRect = new RectF();
        iconRect = new Rect();
        imageRect = new Rect();
    }

    /**
     * Only goods and goods-fragment parts that have a configObj and a non-empty image URL are
     * requested, each at 200 by 200.
     */
    public final void loadImages() {
        for (int i = 0; i < parts.size(); i++) {
            Turntable2DetailRoundTableRespCell part = parts.get(i);
            if (part.type == Turntable2DetailRoundTableRespCell.TurntableType.GOOD.getType()
                    || part.type == Turntable2DetailRoundTableRespCell.TurntableType.GOOD_FRAGMENT.getType()) {
                if (part.configObj != null) {
                    String path = part.getImageUrl();
                    if (!TextUtils.isEmpty(path)) {
                        ImageLoader.get().load(getContext(), path, 200, 200, new BitmapLoadListener(this, part));

                    }
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke centred on innerRadius spans from width/2 - ringWidth - offset to width/2 -
        // offset, so its inner edge meets the outerRadius disc drawn next.
        canvas.drawCircle(width / 2, height / 2, innerRadius, ringPaint);
        canvas.drawCircle(width / 2, height / 2, outerRadius, bgPaint);

        if (itemCount <= 0) {
            return;
        }

        // The whole canvas is turned 180 degrees for the rest of onDraw, so sector 0 begins at 6
        // o'clock in screen terms.
        canvas.rotate(180, width / 2, height / 2);
        for (int i = 0; i < itemCount; i++) {
            Turntable2DetailRoundTableRespCell part = parts.get(i);
            Paint pot;
            // Even and odd sectors alternate fill paints, and the shared textPaint colour is
            // switched to match before the label is drawn.
            if (i % 2 == 0) {
                pot = evenPaint;
                textPaint.setColor(Color.parseColor("#F99036"));
            } else {
                pot = oddPaint;
                textPaint.setColor(Color.parseColor("#FFFFFF"));
            }

            int type = part.type;
            Bitmap iconBitmap;
            if (type == Turntable2DetailRoundTableRespCell.TurntableType.CASH.getType()) {
                iconBitmap = iconBitmaps[0];
            } else if (type == Turntable2DetailRoundTableRespCell.TurntableType.GOOD.getType()
                    || type == Turntable2DetailRoundTableRespCell.TurntableType.GOOD_FRAGMENT.getType()) {
                iconBitmap = iconBitmaps[0];
            } else {
                if (type == Turntable2DetailRoundTableRespCell.TurntableType.AD.getType()) {
                    iconBitmap = iconBitmaps[2];
                } else {
                    iconBitmap = iconBitmaps[1];
                }
            }

            // arcRect bounds the same circle as outerRadius, so the sectors exactly cover the
            // background disc.
            canvas.drawArc(arcRect, 270 + sweepAngle * i, sweepAngle, true, pot);

            canvas.save();
            canvas.rotate(sweepAngle * i, width / 2, height / 2);
            // The dot sits at y = ringWidth/2 + offset, the ring's mid-line; after the
            // sector-start rotation it marks each sector boundary.
            canvas.drawCircle(width / 2, ringWidth / 2 + offset, dotSize / 2, dotPaint);
            canvas.rotate(sweepAngle / 2, width / 2, height / 2);
            if (type == Turntable2DetailRoundTableRespCell.TurntableType.GOOD.getType()
                    || type == Turntable2DetailRoundTableRespCell.TurntableType.GOOD_FRAGMENT.getType()) {
                if (part.bitmap != null) {
                    int w = part.bitmap.getWidth();
                    int h = part.bitmap.getHeight();
                    // The longer side is scaled to maxImageSize: a 200x100 bitmap with
                    // maxImageSize 90 gives scale 0.45, so aw 90 and ah 45.
                    float scale = maxImageSize * 1.0f / Math.max(w, h);
                    int ah = (int) (h * scale);
                    int aw = (int) (w * scale);
                    EliudLog.d("TurntableView2", "缩放后图片的大小：" + aw + "*" + ah);
                    imageRect.left = (width - aw) / 2;
                    // The image starts a quarter ringWidth below the ring's inner edge, plus half
                    // the text size.
                    imageRect.top = ringWidth * 5 / 4 + offset + (int) (textPaint.getTextSize() / 2);
                    imageRect.right = (width - aw) / 2 + aw;
                    imageRect.bottom = ringWidth * 5 / 4 + offset + (int) (textPaint.getTextSize() / 2) + ah;
                    canvas.save();
                    // Flipping the image about its own centre cancels the 180-degree turn applied
                    // to the whole canvas.
                    canvas.rotate(180, imageRect.centerX(), imageRect.centerY());
                    canvas.drawBitmap(part.bitmap, null, imageRect, null);
                    canvas.restore();
                }
            }
            // Drawn after the half-sweep rotation, so the icon sits in the ring on the sector's
            // bisector.
            canvas.drawBitmap(iconBitmap, null, iconRect, null);
            canvas.restore();

            if (type != Turntable2DetailRoundTableRespCell.TurntableType.GOOD.getType()
                    && type != Turntable2DetailRoundTableRespCell.TurntableType.GOOD_FRAGMENT.getType()) {
                //            绘制文字
                canvas.save();
                String text = part.mainTitle + part.scTitle;
                float textWidth = textPaint.measureText(text);
                // The first rotation aligns the canvas with the sector bisector; the 90-degree
                // turn about a point on the centre line, ringWidth*5/4 + textWidth/2 + textGap +
                // offset from the top, makes the horizontally centred text run along the radius.
                canvas.rotate(sweepAngle * i + sweepAngle / 2.0f, width / 2, height / 2);
                canvas.rotate(90, width / 2, ringWidth * 5 / 4 + textWidth / 2 + textGap + offset);
                canvas.drawText(text, width / 2 - textWidth / 2, ringWidth * 5 / 4 + textWidth / 2 + textPaint.getTextSize() / 2 + offset, textPaint);
                canvas.restore();
            }
        }

        //分割线
        for (int i = 0; i < itemCount; i++) {
            canvas.save();
            canvas.rotate(sweepAngle * i, width / 2, height / 2);
            canvas.drawLine(width / 2, ringWidth + offset, width / 2, height / 2, dividerPaint);
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming measure specs are ignored; the side is the screen width times 274/180, so a
        // 1080-pixel screen gives 1644.
        width = MachineUtil.getScreenWidth() * 274 / 180;
        height = width;
        setMeasuredDimension(width, height);

        // ringWidth and offset must be set by init first, because both radii and every rectangle
        // below are derived from them.
        innerRadius = width / 2 - ringWidth / 2 - offset;
        outerRadius = width / 2 - ringWidth - offset;

        arcRect.left = ringWidth + offset;
        arcRect.top = ringWidth + offset;
        arcRect.right = width - ringWidth - offset;
        arcRect.bottom = height - ringWidth - offset;

        iconRect.left = width / 2 - iconSize / 2;
        iconRect.top = ringWidth / 2 - iconSize / 2 + offset;
        iconRect.right = width / 2 + iconSize / 2;
        iconRect.bottom = ringWidth / 2 + iconSize / 2 + offset;

        maxImageSize = outerRadius / 4;
    }

    public void setParts(List<Turntable2DetailRoundTableRespCell> parts) {
        itemCount = parts.size();
        // An empty list gives Infinity here without an exception, and onDraw returns before using
        // it.
        sweepAngle = 360.0f / itemCount;
        this.parts = parts;
        // loadImages iterates this.parts, so the list must be stored before the call.
        loadImages();
        invalidate();
    }

    public TurntableView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TurntableView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
