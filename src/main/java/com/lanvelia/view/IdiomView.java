/*
 * Lays out three centred 22 sp text cells in a row: the two question words and, between them, the
 * answer gap with its own text and background colours. setWords, setIdiom, clear and onResume all
 * empty the gap; only setInputData fills it.
 */
package com.lanvelia.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Idiom-chain board: the question's first and second word with a gap between them that shows the
 * answer the user picked.
 */
public class IdiomView extends LinearLayout {
    private final TextView word1View;
    private final TextView inputView;
    private final TextView word2View;

    public IdiomView(Context context) {
        this(context, null);
    }

    public IdiomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        word1View = cell(Color.parseColor("#333333"));
        inputView = cell(Color.parseColor("#FF6314"));
        word2View = cell(Color.parseColor("#333333"));
        inputView.setBackgroundColor(Color.parseColor("#FFF1E0"));
        // The minimum width keeps an empty gap visible as a blank slot; 48 dp is 96 px at a
        // density of 2.
        inputView.setMinWidth((int) (48 * getResources().getDisplayMetrics().density));
    }

    private TextView cell(int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(22);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setWords(String word1, String word2) {
        word1View.setText(word1);
        word2View.setText(word2);
        // A new question must not show the previous answer, so the gap is emptied along with
        // setting the words.
        inputView.setText("");
    }

    public void setIdiom(String word1, String word2) {
        setWords(word1, word2);
    }

    /** Shows the picked answer in the gap. */
    public void setInputData(String input) {
        inputView.setText(input);
    }

    /** Empties the gap again for the next try. */
    public void onResume() {
        inputView.setText("");
    }

    /**
     * Empties both words and, through setWords, the gap as well.
     */
    public void clear() {
        setWords("", "");
    }

}
