/*
 * Forwards each download event to the listener its ServiceLocator2 holds at event time, so a
 * listener set or cleared later takes effect. When no listener is set, the event is dropped.
 */
package app.core;

import com.ss.android.socialbase.downloader.f.c_2;

public class DownloadListenerProxy implements DownloadEventListener {
    public final ServiceLocator2 owner;

    public DownloadListenerProxy(ServiceLocator2 owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadEvent(c_2 info, com.ss.android.socialbase.downloader.d.a error, int status) {
        if (ServiceLocator2.getListener(this.owner) != null) {
            ServiceLocator2.getListener(this.owner).onDownloadEvent(info, error, status);
        }
    }
}
