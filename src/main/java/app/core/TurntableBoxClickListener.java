/*
 * Click handler for one extra-award box on a TurntableFragment. It records a click stat with the
 * box's level. Then, if the view is selected and the box is still clickable, it shows the extra
 * dialog for that index, marks the box as used and refreshes the boxes.
 */
package app.core;

import android.view.View;

import com.lanvelia.data.Turntable2DetailRoundTableRespExtAwardCell;
import com.lanvelia.stat.StatObject;
import com.lanvelia.stat.StatUtil;
import com.lanvelia.turntable.TurntableFragment;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TurntableBoxClickListener implements View.OnClickListener {

    public final TurntableFragment fragment;
    public final int index;

    public TurntableBoxClickListener(TurntableFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View it) {
        StatUtil util = StatUtil.get();
        StatObject[] objects = new StatObject[1];
        List cells = fragment.extAwardCells;
        Turntable2DetailRoundTableRespExtAwardCell cell;
        int level;
        // A missing cell list or a null cell reports level 0; an index past the end of the list
        // throws IndexOutOfBoundsException from get.
        if (cells != null && (cell = (Turntable2DetailRoundTableRespExtAwardCell) cells.get(index)) != null) {
            level = cell.times;
        } else {
            level = 0;
        }
        objects[0] = new StatObject("level", level);
        util.record("spin_baoxiang_click", objects);

        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // Unboxing throws if the stored flag is null.
        if (it.isSelected() && (Boolean) fragment.mBoxClickableList.get(index)) {
            fragment.showExtraDialog(index);
            // The flag is cleared before refreshBox, so a second click does not open the dialog
            // again.
            fragment.mBoxClickableList.set(index, false);
            fragment.refreshBox(true);
        }

    }
}
