/*
 * Background for a wheel picker. It always fills the full bounds, and only when shadowHeight is
 * not 0 it adds a middle band with edge lines, top and bottom gradient shadows and left and right
 * borders. shadowHeight serves as both the row height and the shadow height, and itemHeight / 2 is
 * the number of rows above the band.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;

import com.module.library.widget.wheel.WheelView;

/**
 * 轮子选择的背景
 */
public class WheelDrawer extends WheelColorDrawable {

  /**
   * Opaque dark first, then two fully transparent stops, so each shadow is darkest at its outer
   * edge and fades toward the middle.
   */
  public static final int[] gradientColors = new int[]{ 0xff111111, 0x00aaaaaa, 0x00aaaaaa};
  public int itemHeight;
  public int shadowHeight;
  /**
   * The top shadow runs top to bottom and the bottom one bottom to top, which puts the opaque end
   * at the outer edge in both cases.
   */
  public GradientDrawable topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
  public GradientDrawable bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gradientColors);
  public Paint bgPaint;
  public Paint borderPaint;
  public Paint linePaint;
  public Paint separatorPaint;

  public WheelDrawer(int width, int height, WheelView.Style colorItem, int itemHeight, int shadowHeight) {
    super(width, height, colorItem);
    this.itemHeight = itemHeight;
    this.shadowHeight = shadowHeight;
    initPaints();
  }

  private void initPaints() {
    bgPaint = new Paint();
    // -1 is read as "no colour set" and switches to GRAY_LIGHT, so opaque white (which is also -1)
    // can't be chosen as the background.
    bgPaint.setColor(colorItem.backgroundColor == -1 ? ColorPalette.GRAY_LIGHT : colorItem.backgroundColor);

    separatorPaint = new Paint();
    separatorPaint.setColor(ColorPalette.GRAY_BORDER);

    linePaint = new Paint();
    linePaint.setColor(ColorPalette.GRAY_MID);
    linePaint.setStrokeWidth(2);

    borderPaint = new Paint();
    // Stroke widths are centred on the line, so the borders drawn at x=0 and x=width show only
    // about 3 of these 6 pixels inside the bounds.
    borderPaint.setStrokeWidth(6);
    borderPaint.setColor(ColorPalette.GRAY_DARK);
  }

  @Override
  public void draw(Canvas canvas) {
    // 背景
    canvas.drawRect(0, 0, width, height, bgPaint);

    // With shadowHeight 0, only the background is drawn.
    if(shadowHeight != 0) {
      // 中间灰色区域
      canvas.drawRect(0, shadowHeight * (itemHeight / 2), width, shadowHeight * (itemHeight / 2 + 1), separatorPaint);

      // 上下边界
      canvas.drawLine(0, shadowHeight * (itemHeight / 2), width, shadowHeight * (itemHeight / 2), linePaint);
      // itemHeight / 2 uses integer division: itemHeight 5 and shadowHeight 40 give 5 / 2 = 2, so
      // the band and its edge lines run from y=80 to y=120.
      canvas.drawLine(0, shadowHeight * (itemHeight / 2 + 1), width, shadowHeight * (itemHeight / 2 + 1), linePaint);

      // 顶部 阴影
      topShadow.setBounds(0, 0, width, shadowHeight);
      // The shadow is shadowHeight tall, the same height as the band, and is painted over the
      // background at the top edge.
      topShadow.draw(canvas);

      // 底部 阴影
      bottomShadow.setBounds(0, height - shadowHeight, width, height);
      // The bottom shadow is anchored to height instead of the band, so it stays on the bottom
      // edge whatever itemHeight is.
      bottomShadow.draw(canvas);

      // 左边边框
      canvas.drawLine(0, 0, 0, height, borderPaint);

      // 右边边框
      canvas.drawLine(width, 0, width, height, borderPaint);
    }
  }
}
