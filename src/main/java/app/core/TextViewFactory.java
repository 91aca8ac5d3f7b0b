/*
 * Supplies views for a ViewSwitcher in the turntable fragment. Each call makes a new single-line
 * TextView at 12sp in a fixed colour, with overlong text cut off by an ellipsis at the end.
 */
package app.core;

import android.text.TextUtils;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lanvelia.turntable.TurntableFragment;

public final class TextViewFactory implements ViewSwitcher.ViewFactory {
    public final TurntableFragment fragment;

    public TextViewFactory(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final TextView makeView() {
        TextView textView = new TextView(this.fragment.getAvailableActivity());
        textView.setTextSize(12.0f);
        textView.setTextColor(-16777216);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }
}
