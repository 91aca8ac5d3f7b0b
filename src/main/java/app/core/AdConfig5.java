/*
 * Plain holder of three values, each set once by the constructor and left public and mutable.
 */
package app.core;

/**
 * What an app ad call asks of the mediation layer besides the position id: the native layout
 * (adSlot) and the game the ad is shown for (stat fields of the load).
 */
public class AdConfig5 {
    public AdRequest adSlot;
    public String gameId;
    public String gameName;

    public AdConfig5(AdRequest adSlot, String gameId, String gameName) {
        this.adSlot = adSlot;
        this.gameId = gameId;
        this.gameName = gameName;
    }
}
