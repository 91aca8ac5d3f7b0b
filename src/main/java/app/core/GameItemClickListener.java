/*
 * Click handler for a game list item: when the game has a name it launches the game with an
 * hp_list action record of tab, title, row and column, then lets the holder handle the click.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.do_.do__2;

/**
 * 游戏item的监听
 */
public class GameItemClickListener implements View.OnClickListener {
    public final GameListAdapter.ViewHolder holder;
    public final GameInfo gameInfo;

    public GameItemClickListener(GameListAdapter.ViewHolder holder, GameInfo gameInfo) {
        this.holder = holder;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(gameInfo.getName())) {
            if (GameLauncher.shouldIgnoreClick()) {
                // Returning here also skips handleClick below, whereas an unnamed game skips only
                // the launch.
                return;
            }
            do__2 actionInfo = new do__2("hp_list", GameListAdapter.ViewHolder.getTabId(holder), holder.getTitle(),
                    holder.getRow(), holder.getColumn());
            GameLauncher.launch(gameInfo, actionInfo);
        }
        GameListAdapter.ViewHolder.handleClick(holder);
    }
}
