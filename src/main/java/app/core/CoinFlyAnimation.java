/*
 * Animates a coin image in two stages: an 80 ms drop of 20 dp, then a 400 ms flight along a
 * quadratic curve to the layout's destination point. Both animators are started in the same run
 * call, and the flight's 330 ms start delay is what places it after the drop. Each listener is
 * given this task, so it can reach the view, the layout and the holder through the public fields.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.lanvelia.global.util.MachineUtil;
import com.module.scratchlibrary.CoinFlyFrameLayout;

public final class CoinFlyAnimation implements Runnable {

    public CoinFlyAnimation(ImageView view, CoinFlyFrameLayout layout, IntValueHolder listener) {
        this.view = view;
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        // The drop distance in pixels; it is used again below as the y offset where the curve
        // begins.
        int offset = MachineUtil.dp2px(20.0F);
        // The start position is read once, before either animation moves the view, and is passed
        // to the drop listener as fixed values.
        float l = view.getLeft();
        float t = view.getTop();
        ValueAnimator downAnimator = ValueAnimator.ofFloat(0.0f, offset);
        downAnimator.setDuration(80L);
        downAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        downAnimator.addUpdateListener(new CoinDropUpdateListener(this, l, t));
        downAnimator.addListener(new CoinDropListener(this));
        downAnimator.start();
        // The curve starts where the drop ends: the same x, with y moved down by the drop
        // distance. For example, top 500 and an offset of 60 start the curve at y 560.
        float l2 = l;
        float t2 = t + offset;
        // Control point of the curve lies a random distance toward the destination
        float midX;
        // On each axis the control point stays between start and destination, provided
        // randomBelow returns less than the distance it is given; for example, start x 300 and
        // destination x 100 keep midX between 100 and 300.
        if (l2 > layout.getDestLocation()[0]) {
            midX = l2 - layout.randomBelow((int)(l2 - (float)layout.getDestLocation()[0]));
        } else {
            midX = l2 + layout.randomBelow((int)((float)layout.getDestLocation()[0] - l2));
        }

        float midY;
        // The same choice applies on the y axis: with t2 at 560 and a destination y of 100, midY
        // is 560 minus a random amount below the truncated distance, 460.
        if (t2 > layout.getDestLocation()[1]) {
            midY = t2 - layout.randomBelow((int)(t2 - (float)layout.getDestLocation()[1]));
        } else {
            midY = t2 + layout.randomBelow((int)((float)layout.getDestLocation()[1] - t2));
        }
        Path path = new Path();
        path.moveTo(l2, t2);
        path.quadTo(midX, midY, (float)layout.getDestLocation()[0], (float)layout.getDestLocation()[1]);
        // forceClosed is false, so only the open curve is measured and the animated value runs
        // from 0 to the curve's real length.
        PathMeasure pathMeasure = new PathMeasure(path, false);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(400L);
        // The 330 ms delay is longer than the 80 ms drop, which leaves a 250 ms pause between the
        // end of the drop and the start of the flight.
        valueAnimator.setStartDelay(330L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // A single two-float buffer is handed to the path listener once and shared across all of
        // its updates.
        float[] currentPoint = new float[2];
        valueAnimator.addUpdateListener(new CoinFlyPathUpdateListener(this, pathMeasure, currentPoint));
        valueAnimator.addListener(new CoinPathListener(this));
        valueAnimator.start();
    }

    public final ImageView view;
    public final CoinFlyFrameLayout layout;
    public final IntValueHolder listener;
}
