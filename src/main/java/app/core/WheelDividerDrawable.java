/*
 * Background for a wheel picker: fills the bounds with a background color and draws two horizontal
 * divider lines, one lineSpacing apart, around the row at index lineCount / 2.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.module.library.widget.wheel.WheelView;

public class WheelDividerDrawable extends WheelColorDrawable {

    public Paint backgroundPaint;
    public Paint linePaint;
    public int lineCount, lineSpacing;


    public WheelDividerDrawable(int width, int height, WheelView.WheelStyle colorItem, int dividerCount, int lineSpacing) {
        super(width, height, colorItem);
        lineCount = dividerCount;
        this.lineSpacing = lineSpacing;
        initPaints();
    }

    /**
     * Style fields set to -1 take defaults: a white background, stroke width 3 and
     * ColorPalette.BLUE_LIGHT. Opaque white is also -1 as an int, so a white line color gets the
     * default too.
     */
    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(colorItem.backgroundColor == -1 ? Color.WHITE : colorItem.backgroundColor);

        linePaint = new Paint();
        linePaint.setStrokeWidth(colorItem.lineWidth == -1 ? 3 : colorItem.lineWidth);
        linePaint.setColor(colorItem.lineColor == -1 ? ColorPalette.BLUE_LIGHT : colorItem.lineColor);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(0, 0, width, height, backgroundPaint);

        // With zero spacing only the background is drawn.
        if (lineSpacing != 0) {
            // Integer division picks the row: lineCount 5 and lineSpacing 40 put the lines at y 80
            // and 120.
            canvas.drawLine(0, lineCount / 2 * lineSpacing, width,
                    lineSpacing * (lineCount / 2),
                    linePaint);

            canvas.drawLine(0,
                    (lineCount / 2 + 1) * lineSpacing, width,
                    (lineCount / 2 + 1) * lineSpacing, linePaint);
        }
    }
}
