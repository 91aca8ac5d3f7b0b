/*
 * Draws the coin bitmap on a white background, either fixed at the top-left or, when followPath is
 * set, placed and turned along a circle centred at (100, 100) with radius 50. A repeating 2-second
 * animator drives a progress value from 0 to 1 through CoinPathUpdateListener and updateProgress,
 * and onDraw turns that value into a distance along the circle. The animator starts in the
 * constructor, is restarted on attach if it is not running, and is cancelled on detach.
 */
package com.zallalin.gamemodule.animator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.walk.moneycome.bodyhealth.R;
import app.core.CoinPathUpdateListener;

public class CoinPathView extends View {

    public Path circlePath;
    public PathMeasure pathMeasure;
    public Path segmentPath;
    public Paint paint;
    public Bitmap coinBitmap;

    public Float progress;
    public float[] position = new float[2];
    public float[] tangent = new float[2];

    public boolean followPath = false;

    private ValueAnimator animator;


    public CoinPathView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // 初始化金币图片
        coinBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.game_coin);

        // 初始化画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(Color.BLACK);

        // 初始化路径段
        segmentPath = new Path();

        // 创建圆形路径
        circlePath = new Path();
        // The circumference is 2π·50 ≈ 314.16, which is the length that pathMeasure reports.
        circlePath.addCircle(100f, 100f, 50f, Path.Direction.CW);

        // 获取路径测量器
        pathMeasure = new PathMeasure(circlePath, true);

        // 动画
        animator = ValueAnimator.ofFloat(0f, 1f);
        // Repeats with no end, one lap every 2 s; the default accelerate-decelerate interpolator
        // makes each lap speed up and then slow down.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new CoinPathUpdateListener(this));
        animator.setDuration(2000);
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching after a detach restarts the cancelled animator from 0.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    // Used by the animator's update listener
    public static Float updateProgress(CoinPathView view, Float progress) {
        // Only stores the value for the next onDraw and returns it; no redraw is requested here.
        view.progress = progress;
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 白色背景
        canvas.drawColor(Color.WHITE);

        if (followPath) {
            // Example: progress 0.5 gives end ≈ 157, half way round the circle.
            float end = pathMeasure.getLength() * progress;

            // 截取路径段
            segmentPath.reset();
            pathMeasure.getSegment(0f, end, segmentPath, true);

            Matrix matrix = new Matrix();
            // The matrix moves the bitmap to the point at distance end and rotates it to match the
            // path's tangent there.
            pathMeasure.getMatrix(end, matrix, PathMeasure.POSITION_MATRIX_FLAG | PathMeasure.TANGENT_MATRIX_FLAG);
            // Shifts the bitmap back by half its size so its centre sits on the path; a 64×64
            // bitmap moves by (-32, -32), and odd sizes are truncated by integer division.
            matrix.preTranslate(-coinBitmap.getWidth() / 2, -coinBitmap.getHeight() / 2);

            canvas.drawBitmap(coinBitmap, matrix, paint);
        } else {
            // Without path following, the coin is drawn unrotated at the view's top-left corner.
            canvas.drawBitmap(coinBitmap, 0f, 0f, paint);
        }

    }
}
