/*
 * Implements a scratch card. An off-screen maskBitmap, sized in onSizeChanged, gets the cover
 * image and prize text (drawPrizeInfo) once per reset. Touches build scratchPath, and finishStroke
 * draws it into the mask with a CLEAR paint, punching transparent holes. Each finished stroke and
 * clearAll call startRevealCheck, which hands the content bounds to a ScratchTask; getClearedRatio
 * counts transparent pixels of a bitmap. fadeOut runs a one-time alpha animation guarded by
 * isFading, which resetScratch clears again.
 */
package com.module.scratchlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.MachineUtil;
import com.lanvelia.utils.TypefaceUtil;

import app.core.ScratchAnimationListener;
import app.core.ScratchTask;

import com.walk.moneycome.bodyhealth.R;

/**
 * 刮刮乐
 */
public class NewScratchView extends View {

    /**
     * Within this class only onScratchStart is invoked, from onTouchDown once per gesture, until
     * onTouchUp resets isScratching.
     */
    public interface RevealListener {

        /**
         * 开始刮奖回调
         */
        void onScratchStart(NewScratchView _this);

        /**
         * 刮过程中回调
         */
        void onScratchProgress(NewScratchView _this, float progress);

        /**
         * 刮结束回调
         */
        void onScratchEnd(NewScratchView _this);
    }

    /**
     * Compared exactly with 1F in isRevealed and with 0.5F in fadeOutIfRevealed; this class sets
     * it only back to 0, in resetScratch.
     */
    public float progress; // 刮开面积，1表示全刮开，0表示全没刮开

    public float lastX, lastY;
    public int coverResId;

    /**
     * Off-screen layer the cover is painted on and scratched out of; recreated on every size
     * change at the view's new size.
     */
    public Bitmap maskBitmap;
    public Bitmap coverBitmap;
    public Canvas maskCanvas;

    public Path scratchPath;
    public Path circlePath;

    // 刮奖画笔
    public Paint erasePaint;
    public Paint bitmapPaint;

    public Paint coverPaint;
    /**
     * 用户是否正在刮奖
     */
    public boolean isScratching;
    public RevealListener revealListener;
    /**
     * Count of ScratchTask launches; startRevealCheck launches only while it is 0 or 1.
     */
    public int pendingCount = 0;
    public boolean coverDrawn = false;
    public boolean isFading = false;
    public int rewardResId;
    public Bitmap rewardBitmap;
    public float amount;
    public Paint textPaint;
    public Rect rewardSrcRect;
    public Rect rewardDstRect;
    public Bitmap smallBgBitmap;

    public NewScratchView(Context context) {
        super(context);
        initView();
    }

    public NewScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewScratchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 全选涂抹信息, 并触发计算个百分比, 可用于快速完成刮奖
     */
    public void clearAll() {

        // The cleared rectangle works out to the content bounds: xStart equals left and the size
        // is width by height, e.g. padding 10 on a 300-wide view clears x 10 to 290.
        int[] bounds = getBounds();
        int left = bounds[0];
        int top = bounds[1];
        int right = bounds[2];
        int bottom = bounds[3];
        int width = right - left;
        int height = bottom - top;
        int wCenter = width / 2;
        int hCenter = height / 2;
        int xStart = left + wCenter - wCenter;
        int yStart = top + hCenter - hCenter;
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        maskCanvas.drawRect(xStart, yStart, width + xStart, height + yStart, paint);
        startRevealCheck();
        invalidate();
    }

    /**
     * 重置图层数据
     */
    public void resetScratch() {
        coverDrawn = false;
        isScratching = false;
        invalidate();
        // The reset of progress and isFading is delayed by 200 ms and skipped when progress is
        // already 0; until it runs, isRevealed may still be true and touches are ignored.
        if (progress != 0F) {
            postDelayed(() -> {
                progress = 0F;
                isFading = false;
            }, 200);
        }
    }

    /**
     * 判断是否刮开完成
     */
    public boolean isRevealed() {
        return progress == 1F;
    }

    /**
     * 刮开面积过半时渐隐
     */
    public void fadeOutIfRevealed() {
        if (progress >= 0.5F) {
            fadeOut();
        }
    }

    /**
     * Returns left, top, right and bottom of the area inside the padding; e.g. a 300x200 view with
     * padding 10 gives [10, 10, 290, 190].
     */
    public int[] getBounds() {

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();

        int realWidth = getWidth() - left - right;
        int realHeight = getHeight() - top - bottom;

        return new int[]{left, top, left + realWidth, top + realHeight};
    }

    public int getColor() {
        return erasePaint.getColor();
    }

    public Paint getErasePaint() {
        return erasePaint;
    }

    // 擦除模式, 橡皮擦, 把绘制的路径背景用透明色替换
    public void setEraseMode() {
        getErasePaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    // 图层的渐隐动画，只执行一次
    public final void fadeOut() {
        if (!isFading) {
            isFading = true;
            AlphaAnimation alphaAnimation = new AlphaAnimation(1F, 0F);
            alphaAnimation.setDuration(500);
            alphaAnimation.setAnimationListener(new ScratchAnimationListener(this));
            startAnimation(alphaAnimation);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The cover is scaled separately in x and y to fill the view, e.g. a 200x100 bitmap on a
        // 600x300 view gets scale 3 and 3; with differing aspect ratios it is stretched.
        if (coverBitmap != null) {
            if (!coverDrawn) {
                Matrix matrix = new Matrix();
                matrix.setScale(1f * getWidth() / coverBitmap.getWidth(), 1f * getHeight() / coverBitmap.getHeight());
                maskCanvas.drawBitmap(coverBitmap, matrix, coverPaint);
                drawPrizeInfo(maskCanvas);
                coverDrawn = true;
            }
        }
        // The mask goes on screen first, then the stroke in progress, which scratchPath holds only
        // until finishStroke bakes it into the mask.
        canvas.drawBitmap(maskBitmap, 0, 0, bitmapPaint);
        canvas.drawPath(scratchPath, erasePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new empty mask replaces the old one, so scratches made before a size change are lost,
        // and coverDrawn = false makes onDraw repaint the cover.
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        coverDrawn = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning false once fully revealed lets the gesture go elsewhere; otherwise true keeps
        // the move and up events coming, and the parent is barred from intercepting until up or
        // cancel.
        if (isRevealed()) {
            return false;
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                onTouchDown(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                onTouchUp();
                invalidate();
                break;
        }
        return true;
    }

    public void setAmount(float value) {
        this.amount = value;
    }

    /**
     * 设置刮图片的资源
     *
     * @param resId 资源ID
     */
    public void setCoverResId(int resId) {
        // Decodes only when the id changes, so passing the initial value 0 decodes nothing and the
        // same id set twice decodes once.
        if (this.coverResId != resId) {
            this.coverResId = resId;
            coverBitmap = BitmapFactory.decodeResource(getResources(), coverResId);
        }
    }

    /**
     * 设置刮奖监听
     *
     * @param listener 监听回调
     */
    public void setRevealListener(RevealListener listener) {
        this.revealListener = listener;
    }

    /**
     * Must run before the cover is first drawn, since drawPrizeInfo draws rewardBitmap from
     * rewardSrcRect into rewardDstRect; the source rectangle spans the whole bitmap.
     */
    public void setRewardResId(int resId) {
        if (this.rewardResId != resId) {
            this.rewardResId = resId;
            rewardBitmap = BitmapFactory.decodeResource(getResources(), rewardResId);
            rewardSrcRect.set(0, 0, rewardBitmap.getWidth(), rewardBitmap.getHeight());
        }
    }

    public void setStrokeWidth(int touchLevel) {
        // Width is 12 px per level; initView's level 18 gives 216.
        erasePaint.setStrokeWidth(touchLevel * 12F);
    }

    public final void onTouchDown(float x, float y) {

        // Each gesture starts a fresh path at the touch point, and lastX/lastY become the anchor
        // for the first curve.
        scratchPath.reset();
        scratchPath.moveTo(x, y);
        lastX = x;
        lastY = y;

        EliudLog.i("ScratchView", "touch_start " + isScratching);
        if (!isScratching && revealListener != null) {
            isScratching = true;
            revealListener.onScratchStart(this);
        }
    }

    public final void onTouchMove(float x, float y) {

        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);

        // 移动距离过小时不加入笔迹
        if (dx >= 4F || dy >= 4F) {
            // A move from (100,100) to (108,100) adds a curve with control (100,100) ending at the
            // midpoint (104,100), then finishStroke bakes it in; a move to (102,103) would have
            // been ignored.
            scratchPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
            finishStroke();
        }

        circlePath.reset();
        circlePath.addCircle(lastX, lastY, 30, Path.Direction.CW);
    }

    public final void onTouchUp() {
        EliudLog.i("ScratchView", "touch_up " + isScratching);
        // Clearing isScratching lets the next touch-down call onScratchStart again.
        isScratching = false;
        finishStroke();
    }

    public final void finishStroke() {
        // The line to the last point completes the curve, which stops at a midpoint, and drawing
        // with the CLEAR paint makes those mask pixels transparent. The path then restarts at the
        // last point so the next segment joins on, and a reveal check is queued.
        scratchPath.lineTo(lastX, lastY);
        maskCanvas.drawPath(scratchPath, erasePaint);
        circlePath.reset();

        scratchPath.reset();
        scratchPath.moveTo(lastX, lastY);
        startRevealCheck();
    }

    public final void initView() {

        circlePath = new Path();

        erasePaint = new Paint();
        erasePaint.setAntiAlias(true);
        erasePaint.setDither(true);
        erasePaint.setColor(0xFFFF0000);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.BEVEL);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);

        setStrokeWidth(18);

        coverPaint = new Paint();

        scratchPath = new Path(); // 路径
        bitmapPaint = new Paint(Paint.DITHER_FLAG);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(MachineUtil.sp2px(16));
        rewardSrcRect = new Rect();
        rewardDstRect = new Rect();

        smallBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ggk_pic_small_bg);

        // Gives erasePaint a CLEAR mode, so strokes drawn with it into the mask remove pixels
        // rather than paint the color set above.
        setEraseMode();
    }

    /**
     * Draws into maskCanvas, so the prize text is scratched away along with the cover. The amount
     * starts where the measured label ends, 2 dp lower; amount is a float, so 5 shows as "5.0元".
     */
    public final void drawPrizeInfo(Canvas canvas) {
        textPaint.setColor(Color.parseColor("#CE3027"));
        textPaint.setTextSize(MachineUtil.sp2px(20));
        String content = amount + "元";
        int paddingLeftRight = MachineUtil.dp2px(18);
        int paddingTop = MachineUtil.dp2px(50);
        textPaint.setFakeBoldText(true);
        canvas.drawText("本次刮卡最大奖：", paddingLeftRight, paddingTop, textPaint);
        float fixedLabelTextWidth = textPaint.measureText("本次刮卡最大奖：");
        // This typeface stays on textPaint for the lines below and for later calls.
        textPaint.setTypeface(TypefaceUtil.getTypefaceDIN1451());
        textPaint.setTextSize(MachineUtil.sp2px(30));
        canvas.drawText(content, paddingLeftRight + fixedLabelTextWidth, paddingTop + MachineUtil.dp2px(2), textPaint);

        int nodeStartPosX = MachineUtil.dp2px(28);
        int nodeStartPosY = getHeight() - MachineUtil.dp2px(17) - smallBgBitmap.getHeight();
        canvas.drawBitmap(smallBgBitmap, nodeStartPosX, nodeStartPosY, textPaint);

        /**画后面的文字*/
        textPaint.setColor(Color.parseColor("#ff803434"));
        textPaint.setTextSize(MachineUtil.sp2px(16));
        textPaint.setFakeBoldText(false);
        float leftLabelTextWidth = textPaint.measureText("刮中3个");
        float rightLabelTextWidth = textPaint.measureText("图案得最大奖");
        int rewardSize = MachineUtil.dp2px(30);
        float totalWith = rewardSize + leftLabelTextWidth + rightLabelTextWidth;
        // The row of left text, reward image and right text is centered: on a 600-wide view with a
        // total width of 300 it starts at x 150.
        int centerPosXStart = (int) (getWidth() / 2 - totalWith / 2);
        // The baseline sits inside the banner: 17 dp above the bottom edge plus half the
        // difference between banner height and text size.
        int textPosY = getHeight() - MachineUtil.dp2px(17) - (smallBgBitmap.getHeight() - MachineUtil.sp2px(16)) / 2;
        canvas.drawText("刮中3个", centerPosXStart, textPosY, textPaint);

        int rewardImagePosX = (int) (centerPosXStart + leftLabelTextWidth);
        int rewardImagePosY = getHeight() - MachineUtil.dp2px(17) - smallBgBitmap.getHeight() / 2 - rewardSize / 2;
        rewardDstRect.set(rewardImagePosX, rewardImagePosY, rewardImagePosX + rewardSize, rewardImagePosY + rewardSize);
        canvas.drawBitmap(rewardBitmap, rewardSrcRect, rewardDstRect, textPaint);
        canvas.drawText("图案得最大奖", rewardImagePosX + rewardSize, textPosY, textPaint);
    }

    public final void startRevealCheck() {
        // Skipped once fully revealed or while no listener is set; the task gets the content
        // bounds as x, y, width and height.
        if (!isRevealed() && revealListener != null) {

            int[] bounds = getBounds();
            int startX = bounds[0];
            int startY = bounds[1];
            int w = bounds[2] - startX;
            int h = bounds[3] - startY;
            // Starts a task only while pendingCount is 0 or 1, raising it each time; at 2 or more
            // it only logs.
            if (pendingCount > 1) {
                EliudLog.i("ScratchView", "Count greater than 1");
            } else {
                pendingCount++;
                new ScratchTask(this).execute(startX, startY, w, h);
            }
        }
    }

    /**
     * 获取透明像素的比例
     */
    public float getClearedRatio(Bitmap bitmap) {

        // Every pixel whose alpha is zero counts. For example, 40 transparent pixels out of 100
        // give 0.4.
        if (bitmap == null) {
            return 0F;
        }

        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        int len = pixels.length;
        int pixelAlphaZeroSize = 0;
        for (int i = 0; i < len; i++) {
            if (Color.alpha(pixels[i]) == 0) {
                pixelAlphaZeroSize++;
            }
        }

        // Recycles the bitmap it was given, so callers must pass one they no longer need, such as
        // a copy rather than maskBitmap itself.
        bitmap.recycle();

        return pixelAlphaZeroSize * 1F / len;
    }
}
