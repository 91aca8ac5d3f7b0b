/*
 * Item-click adapter for WheelView that forwards a click to the wheel's own item listener, if one
 * is set.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.module.library.widget.wheel.WheelView;

public class WheelItemClickListener implements AdapterView.OnItemClickListener {

    public final WheelView wheelView;

    public WheelItemClickListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (WheelView.getItemClickListener(wheelView) != null) {
            // The clicked position and view arguments are ignored. The listener gets the wheel's
            // current position and selection item.
            WheelView.getItemClickListener(wheelView).onItemSelected(wheelView.getCurrentPosition(), wheelView.getSelectionItem());
        }
    }
}
