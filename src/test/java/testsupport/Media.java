/*
 * Makes Robolectric's MediaPlayer give every sound the same made-up media info.
 */
package testsupport;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Lets MediaPlayer.create work for any sound (the coin sound of the reward dialogs): Robolectric
 * returns null for media it has no info about.
 */
public final class Media {

    private Media() {
    }

    public static void allow() {
        // Every data source gets a 500 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }
}
