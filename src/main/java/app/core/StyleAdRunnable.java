/*
 * Runnable that reads every field of the loader's owner and passes them, together with the
 * loader's holder, to SplashDispatcher.showAdInternal.
 */
package app.core;

public class StyleAdRunnable implements Runnable{
    public final StyleAdLoader loader;

    public StyleAdRunnable(StyleAdLoader holder) {
        this.loader = holder;
    }

    @Override
    public void run() {
        StyleAdLoader currentHolder = this.loader;
        StyleAdOwner owner = currentHolder.owner;
        // Fields are read when run() executes, not when the runnable is built.
        SplashDispatcher.showAdInternal(
                owner.host,
                owner.slotId,
                owner.params,
                owner.container,
                owner.extras,
                owner.listener,
                currentHolder.holder,
                owner.timeout
        );
    }
}
