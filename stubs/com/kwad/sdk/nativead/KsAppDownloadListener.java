// Stand-in for the Kuaishou SDK's app download listener.
package com.kwad.sdk.nativead;

public interface KsAppDownloadListener {
    void onIdle();

    void onDownloadFinished();

    void onInstalled();

    void onProgressUpdate(int progress);
}
