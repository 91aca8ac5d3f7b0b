/*
 * Drives a rolling text banner on a LinearTransitionLayout. Each handled message drops the older
 * of two shown items and appends a new text view built from the layout's name list. It then
 * schedules the next message three seconds later, so once started it keeps cycling.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.module.lotteryticket.widget.LinearTransitionLayout;

public class MarqueeHandler extends Handler {
    public final LinearTransitionLayout layout;

    public MarqueeHandler(LinearTransitionLayout linearTransitionLayout) {
        this.layout = linearTransitionLayout;
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Only message 0 removes a view, and only when exactly two children are present, which
        // keeps the newest one.
        if (message.what == 0 && this.layout.getChildCount() == 2) {
            this.layout.removeViewAt(0);
        }
        // The index wraps after four items, and the modulo below keeps it inside the name list.
        // For example, with three names, index 3 picks name 0. An empty name list throws on the
        // modulo.
        if (this.layout.currentIndex == 4) {
            this.layout.currentIndex = 0;
        }
        TextView itemView = LinearTransitionLayout.createItemView(this.layout);
        itemView.setText(((String) LinearTransitionLayout.getNames(this.layout).get(this.layout.currentIndex % LinearTransitionLayout.getNames(this.layout).size())) + "\" 等100位用户获得1000000奖励");
        this.layout.addView(itemView);
        // Message 0 is scheduled before the index is advanced, and the handler posts to itself
        // with no stop condition here.
        sendEmptyMessageDelayed(0, 3000);
        this.layout.currentIndex++;
    }
}
