/*
 * Keeps a short history of played games as a JSON list in preferences, with the oldest entry
 * first. recordPlay reads the history, moves the game to the end or appends it, trims the list to
 * six entries, writes it back and broadcasts a change notice. getRecentGames returns the newest
 * entries from the end of the list.
 */
package app.core;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.bean.PlayGameBean;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;

public class LastPlayedGames {

    /**
     * Returns the three newest games by default.
     */
    public static List<PlayGameBean> getRecentGames() {
        return getRecentGames(3);
    }

    public static List<PlayGameBean> getRecentGames(int count) {
        try {
            String gameStr = PreferenceStore2.getString("LASTPLAY_GAMELIST", "");
            // A missing or empty string, or any parse error, yields a new empty list. A stored
            // JSON null yields null.
            if (!TextUtils.isEmpty(gameStr)) {
                Gson gson = new Gson();
                List<PlayGameBean> recentGames = gson.fromJson(gameStr, new PlayGameTypeToken().getType());
                // Keeps the tail of the list because new plays are appended. For example, with six
                // stored and count 3, entries 3 to 5 are returned, as a subList view backed by the
                // parsed list.
                if (recentGames != null && recentGames.size() > count) {
                    int size = recentGames.size();
                    return recentGames.subList(size - count, size);
                }
                return recentGames;
            }
        } catch (Exception e) {
            Log.e("gamesdk_GameData", "fetch last play games error", e);
        }
        return new ArrayList<>();
    }

    public static void recordPlay(String gameId, int playStatus) {
        // Plays with a status below 5, and plays with no id, are ignored.
        if (gameId != null && (playStatus >= 5)) {
            // Reads up to the six newest entries, the same limit as the trim below.
            List<PlayGameBean> gameQueue = getRecentGames(6);

            if (!gameQueue.isEmpty()) {
                int index = -1;
                for (int i = 0; i < gameQueue.size(); i++) {
                    if (TextUtils.equals(gameQueue.get(i).getGameId(), gameId)) {
                        index = i;
                        break;
                    }
                }
                // A game that is already present is removed first, so it appears only once and
                // moves to the newest slot with a fresh time.
                if (index != -1) {
                    gameQueue.remove(index);
                }
                PlayGameBean playGameBean = new PlayGameBean();
                playGameBean.setGameId(gameId);
                playGameBean.setLastPlayTime(System.currentTimeMillis());
                gameQueue.add(playGameBean);
            } else {
                PlayGameBean playGameBean = new PlayGameBean();
                playGameBean.setGameId(gameId);
                playGameBean.setLastPlayTime(System.currentTimeMillis());
                gameQueue.add(playGameBean);
            }
            // Each call adds exactly one entry, so a single removal keeps the cap. For example,
            // six entries plus a new game make seven, and the oldest, at index 0, is dropped.
            if (gameQueue.size() > 6) {
                gameQueue.remove(0);
            }
            if (gameQueue.size() > 0) {
                String gameStr = new Gson().toJson(gameQueue);
                PreferenceStore2.putString("LASTPLAY_GAMELIST", gameStr);
                // The broadcast is sent only when a context is available; the preference write
                // happens either way.
                if (AppConfig.getContext() != null) {
                    LocalBroadcastManager.getInstance(AppConfig.getContext())
                            .sendBroadcast(new Intent("cmgamesdk_notifychange"));
                }

                for (PlayGameBean bean : gameQueue) {
                    Log.d("gamesdk_GameData", "gameId: " + bean.getGameId());
                }
            }
        }
    }
}
