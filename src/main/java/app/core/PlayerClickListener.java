/*
 * Sends any click on the attached view to the player's click handler with its click target and
 * true. Which view was clicked is ignored.
 */
package app.core;

import android.view.View;

public class PlayerClickListener implements View.OnClickListener {
    public final com.pw.player.Player player;

    public PlayerClickListener(com.pw.player.Player player)
    {
        this.player = player;
    }

    @Override
    public void onClick(View view)
    {
        com.pw.player.Player.getClickHandler(player).onClick(com.pw.player.Player.getClickTarget(player), true);
    }
}
