/*
 * Install callback that, when an install fails, has AppWallManager show its dialog for the owning
 * manager.
 */
package app.core;

public class ActionCallback2 implements ApkDownloader.InstallCallback {

    public final AppWallManager owner;

    public ActionCallback2(AppWallManager owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure() {
        AppWallManager.showDialogOf(owner);
    }
}
