// Stand-in for the mini-games SDK's game list view: one row per game the stand-in host holds; a row starts the game.
package com.cmcm.cmgame;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcm.cmgame.activity.H5GameActivity;

import app.core.SdkInfo;

public class GameInfoClassifyView extends LinearLayout {
    /** The games this host holds: id and name. */
    public static final String[][] GAMES = {
        {"fengkuangxiaoxingxing", "疯狂消星星"},
        {"xiaoxiaole", "开心消消乐"},
        {"paopaolong", "泡泡龙"},
    };

    public GameInfoClassifyView(Context context) {
        this(context, null);
    }

    public GameInfoClassifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Rows come from the fixed GAMES table, one plain text row each, whereas the SDK's view
        // lists the games its server supplies.
        for (String[] game : GAMES) {
            TextView row = new TextView(context);
            row.setText(game[1]);
            row.setTag(game[0]);
            row.setTextSize(18);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(48, 40, 48, 40);
            row.setOnClickListener(v -> startGame(context, game[0], game[1]));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private static void startGame(Context context, String id, String name) {
        if (SdkInfo.gameClickCallback != null) {
            SdkInfo.gameClickCallback.onGameClick(name, id);
        }
        context.startActivity(new Intent(context, H5GameActivity.class)
            .putExtra(H5GameActivity.EXTRA_ID, id)
            .putExtra(H5GameActivity.EXTRA_NAME, name));
    }
}
