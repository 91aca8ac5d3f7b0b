/*
 * Dialog whose whole content is one centred TextView built in code; setTimeText and showTime both
 * put the given time into a fixed two-line message, and a touch outside closes the dialog.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.lanvelia.global.util.MachineUtil;

/**
 * Tells that the treasure box is not ready yet and counts down the time left until it opens.
 */
public final class CountdownView extends Dialog {
    public final TextView timeView;

    public CountdownView(Activity activity) {
        super(activity);
        timeView = new TextView(activity);
        timeView.setGravity(Gravity.CENTER);
        timeView.setTextColor(Color.parseColor("#333333"));
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        // 24 dp is converted to pixels so that the padding has the same physical size on every
        // screen density.
        int padding = MachineUtil.dp2px(24);
        timeView.setPadding(padding, padding, padding, padding);
        setContentView(timeView);
        setCanceledOnTouchOutside(true);
    }

    public final void setTimeText(String time) {
        showTime(time);
    }

    public final void showTime(String time) {
        // The caller formats the time, and it is inserted as given.
        timeView.setText("宝箱还未到开启时间\n" + time + " 后可开启");
    }
}
