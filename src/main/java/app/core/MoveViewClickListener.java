/*
 * Relays each click, with the same view, to the handler reached through the stored GameMoveView.
 */
package app.core;

import android.view.View;

import com.cmcm.cmgame.view.GameMoveView;

public class MoveViewClickListener implements View.OnClickListener {

    public final GameMoveView moveView;

    public MoveViewClickListener(GameMoveView moveView) {
        this.moveView = moveView;
    }

    @Override
    public void onClick(View view) {
        GameMoveView.a(moveView).onClick(view);
    }
}
