/*
 * Static access to the scratch pictures. setIconList passes the icon list to ScratchIconFactory's
 * Companion, and the cover getters build URIs of drawables in the app's own package.
 */
package app.common;

import com.lanvelia.data.ScratchCardIcon;

import java.util.List;

import app.core.AppContext;

/**
 * The scratch cards' pictures: the icon list the server gave (laid out on the cards by
 * ScratchIconFactory) and the covers to scratch off, a plain and a gold one, from the app's art.
 */
public final class ScratchIconStore {

    private ScratchIconStore() {
    }

    public static void setIconList(List<ScratchCardIcon> icons) {
        ScratchIconFactory.Companion.setIconList(icons);
    }

    /** Cover of a plain card. */
    public static String getCardBackgroundMap() {
        return cover("scratch_card_cover");
    }

    /** Cover of a gold card (card type 2). */
    public static String getCardBackgroundTwoMap() {
        return cover("scratch_card_cover_gold");
    }

    private static String cover(String drawable) {
        return "android.resource://" + AppContext.getApplication().getPackageName() + "/drawable/" + drawable;
    }
}
