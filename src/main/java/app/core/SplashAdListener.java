/*
 * Forwards three callbacks to static helpers on the wrapped splashAd. a() and b() pass 1 and 2
 * along with different constants. c() cancels the object returned by n.a(splashAd), if any, and
 * then calls onSkip on the splash listener when one is set.
 */
package app.core;

public class SplashAdListener implements com.pw.bu.a.n.a {
    public final com.pw.bu.a.n splashAd;


    public SplashAdListener(com.pw.bu.a.n splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void a() {
        com.pw.bu.a.n.a(splashAd, 1, com.pw.player.h.j);

    }

    @Override
    public void b() {
        com.pw.bu.a.n.a(splashAd, 2, com.pw.player.h.k);

    }

    @Override
    public void c() {
        // Both the object to cancel and the listener are fetched twice and null-checked before
        // use.
        if (com.pw.bu.a.n.a(splashAd) != null) {
            com.pw.bu.a.n.a(splashAd).cancel();
        }

        if (com.pw.bu.a.n.b(splashAd).getSplashAdListener() != null) {
            com.pw.bu.a.n.b(splashAd).getSplashAdListener().onSkip();

        }
    }
}
