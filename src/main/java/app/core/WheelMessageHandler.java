/*
 * Receives messages about the selection of a WheelView and notifies its listeners. A message with
 * what 256 gives the item listener the current position and item. Then the join listener, if set,
 * gets the list found by mapping the current position to a key in the join keys and looking that
 * key up in the join list.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import com.module.library.widget.wheel.WheelView;

import java.util.List;

public class WheelMessageHandler extends Handler {
    public final WheelView wheelView;

    public WheelMessageHandler(WheelView wheelView) {
        // The no-argument Handler binds to the current thread's Looper, so it must be created on a
        // thread that has one.
        super();
        this.wheelView = wheelView;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other what value is ignored.
        if (msg.what == 256) {
            if (WheelView.getOnItemSelectedListener(wheelView) != null) {
                WheelView.getOnItemSelectedListener(wheelView).onItemSelected(wheelView.getCurrentPosition(), wheelView.getSelectionItem());
            }
            if (WheelView.getOnJoinListener(wheelView) != null) {
                // An empty join list is an error only when a join listener is registered.
                if (WheelView.getJoinList(wheelView).isEmpty()) {
                    throw new ApiException("JoinList is error.");
                }
                WheelView.getOnJoinListener(wheelView).onJoin((List) WheelView.getJoinList(wheelView).get(WheelView.getJoinKeys(wheelView).get(wheelView.getCurrentPosition())));
            }
        }
    }
}
