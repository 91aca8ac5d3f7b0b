/*
 * Runnable that loads the URL WebUtil returns for the host's owner into the WebView that WebUtil
 * returns for that same owner.
 */
package app.core;

/**
 * 在WebView中加载页面地址
 */
public class WebLoadRunnable implements Runnable {
    public final FirstPacketDownloadListener host;

    public WebLoadRunnable(FirstPacketDownloadListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        WebUtil.getWebView(host.owner).loadUrl(WebUtil.getUrl(host.owner));
    }
}
