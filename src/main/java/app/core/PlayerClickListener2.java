/*
 * Click handler wrapping a com.pw.player.f instance, with every step inside a catch-all block. It
 * logs and reads a boolean from the player. Next it runs one of several branches chosen by static
 * checks on the player. Last it calls two more player methods, passing that boolean to the final
 * one.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

public class PlayerClickListener2 implements View.OnClickListener {
    public final com.pw.player.f player;

    public PlayerClickListener2(com.pw.player.f player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        try {
            DebugLog.logInfoTagged(com.pw.player.f.G(), XorStringUtil.xorDecode(""));
            // Captured once before the branches run and reused both in the branch conditions and
            // in the final call.
            boolean playing = com.pw.player.f.h(player);
            if (com.pw.player.f.a(com.pw.player.f.i(player))) {
                // A null or empty string from this accessor hides the first view and shows the
                // second.
                if (TextUtils.isEmpty(com.pw.player.f.j(player))) {
                    com.pw.player.f.f(player).setVisibility(View.GONE);
                    com.pw.player.f.k(player).setVisibility(View.VISIBLE);
                }
                if (com.pw.player.f.l(player)) {
                    player.D();
                } else if (TextUtils.isEmpty(com.pw.player.f.j(player)) || !playing) {
                    com.pw.player.f.m(player);
                }
            } else if (TextUtils.isEmpty(com.pw.player.f.j(player)) || !playing) {
                com.pw.player.f.m(player);
            }
            player.m();
            com.pw.player.f.e(player).a(null, playing);
        } catch (Throwable e) {
            DebugLog.logError(com.pw.player.f.G(), XorStringUtil.xorDecode("") + e.toString());
        }
    }
}
