/*
 * AdPlacements resets the ad state that stays shared across test classes, and is meant to be
 * called at the end of a test. It holds no state of its own; forget performs the reset.
 */
package testsupport;

import app.core.AdManager4;
import app.core.DownloadManagerImpl;
import app.core.EventCursor;
import app.core.MediationManager;

/**
 * Makes the app ask the mediation gateway (the backend stand-in) afresh for its placements.
 * MediationManager and EventCursor live on across test classes in one sandbox, while Robolectric
 * drops the main looper's queue and resets its clock after each test: an earlier test that ended
 * before its placement answer ran leaves "loading" set (and its waiting requests queued) for good,
 * and a native ad an earlier test loaded stays kept in AdManager4 for its position.
 */
public final class AdPlacements {

    private AdPlacements() {
    }

    /** Lets this test's own placement request end, then drops the placements, any stale load and kept native ads. */
    public static void forget() {
        try {
            // Waiting on an empty task submitted to the download executor lets work queued ahead
            // of it run first. A failure here becomes a test failure.
            DownloadManagerImpl.getInstance().executor.submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Runs the main-looper callbacks those answers posted, before the state they would write
        // is cleared.
        Wait.idle();
        // Clearing both the loading flag and the placements makes the next test issue a new
        // placement request.
        MediationManager.setLoading(MediationManager.getInstance(), false);
        MediationManager.setPlacements(MediationManager.getInstance(), null);
        EventCursor.instance = null;
        // The keys are copied to an array first, because release may change the map while it is
        // being walked.
        for (String adId : AdManager4.getInstance().ads.keySet().toArray(new String[0])) {
            AdManager4.getInstance().release(adId);
        }
    }
}
