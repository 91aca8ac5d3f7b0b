/*
 * Maps a slot name to a position id unchanged, and turns null into "". All three methods give the
 * same result. Example: "splash" gives "splash" and null gives "". An empty id makes
 * AdLoader3.loadAd answer dismissAd at once.
 */
package app.core;

/**
 * Gives the ad position id of an ad slot (AdSlot). The mediation placements (MediationManager)
 * are keyed by the slot name itself, so the position id of a slot is its name.
 */
public final class AdPositionIds {
    public static final AdPositionIds INSTANCE = new AdPositionIds();

    public static String getPositionId(String slot) {
        return slot == null ? "" : slot;
    }

    public static String getPosition(String slot) {
        return getPositionId(slot);
    }

    public static String getId(String slot) {
        return getPositionId(slot);
    }
}
