/*
 * UriBuilder that asks an IDownloadFileProvider service for the Uri of a named file under a root.
 */
package app.core;

import android.net.Uri;
import android.os.RemoteException;

public final class RemoteUriResolver implements UriBuilder {
    public final IDownloadFileProvider service;

    public RemoteUriResolver(IDownloadFileProvider service) {
        this.service = service;
    }

    @Override
    public Uri buildUri(String rootStr, String name) {
        // A RemoteException from the service is printed and turned into a null result, so callers
        // must handle null.
        try {
            return service.getFileUri(rootStr, name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

}
