// Stand-in for the mini-games SDK's game screen: shows the game's name and the app's panel over it, reports state and play time.
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.SdkInfo;

public class H5GameActivity extends Activity {
    public static final String EXTRA_ID = "game_id";
    public static final String EXTRA_NAME = "game_name";

    public String gameId;
    public FrameLayout root;
    private long playStart;
    private long playedMs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameId = getIntent().getStringExtra(EXTRA_ID);
        root = new FrameLayout(this);
        // Only the game's name is shown in the middle of the screen; the SDK's screen runs the
        // game itself as a web page.
        TextView title = new TextView(this);
        title.setId(android.R.id.title);
        title.setText(getIntent().getStringExtra(EXTRA_NAME));
        title.setTextSize(22);
        root.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        playStart = SystemClock.elapsedRealtime();
        if (SdkInfo.viewController != null) {
            SdkInfo.viewController.showIn(root);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        playedMs += SystemClock.elapsedRealtime() - playStart;
        if (SdkInfo.gameStateCallback != null) {
            SdkInfo.gameStateCallback.onGameStateChanged(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (SdkInfo.viewController != null) {
            SdkInfo.viewController.detach();
        }
        if (SdkInfo.exitInfoCallback != null) {
            SdkInfo.exitInfoCallback.onResult(gameId);
        }
        if (SdkInfo.playTimeCallback != null) {
            SdkInfo.playTimeCallback.onResult(gameId, (int) (playedMs / 1000));
        }
    }
}
