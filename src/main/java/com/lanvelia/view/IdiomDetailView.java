/*
 * Builds three stacked full-width text views in code: the word, its pronunciation, and a block of
 * labelled lines. setData fills them from an IdiomDetail, adding one line for each non-empty field
 * in a fixed order and skipping null or empty ones.
 */
package com.lanvelia.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvelia.data.IdiomDetail;

/**
 * One idiom's card on the detail page: the word, its pronunciation, meaning, origin, example,
 * similar and opposite words.
 */
public class IdiomDetailView extends LinearLayout {
    private final TextView wordView;
    private final TextView pronunciationView;
    private final TextView textView;

    public IdiomDetailView(Context context) {
        this(context, null);
    }

    public IdiomDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        wordView = line(22, "#333333");
        pronunciationView = line(14, "#FF6314");
        textView = line(14, "#666666");
    }

    /**
     * Each call appends a new row at the bottom of this vertical layout, so the order of calls in
     * the constructor sets the order on screen.
     */
    private TextView line(int size, String color) {
        TextView view = new TextView(getContext());
        view.setTextSize(size);
        view.setTextColor(Color.parseColor(color));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setData(IdiomDetail detail) {
        wordView.setText(detail.getWord());
        pronunciationView.setText(detail.getPronunciation());
        StringBuilder text = new StringBuilder();
        append(text, "释义", detail.getInterpretation());
        append(text, "出处", detail.getOrigin());
        append(text, "例句", detail.getExample());
        append(text, "近义词", detail.getSimilarWord());
        append(text, "反义词", detail.getAntonymWord());
        textView.setText(text.toString());
    }

    /**
     * Writes the label, a full-width colon, the value and a newline. For example, a similar word W
     * becomes the line 近义词：W, so the block ends with a newline whenever any field is present.
     */
    private static void append(StringBuilder text, String label, String value) {
        if (value != null && !value.isEmpty()) {
            text.append(label).append("：").append(value).append('\n');
        }
    }
}
