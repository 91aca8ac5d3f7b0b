/*
 * WebView client for an ad player page. After each page load it records a result based on the
 * player's status (1, 2 or 3). That result also depends on whether a deep link is set, whether the
 * target package is installed or downloading, and whether the loaded URL differs from the target
 * URL. SSL errors are cancelled, and every URL navigation is intercepted and handed to the player
 * instead of loading in the WebView. All player state is read and written through AdConfig2's
 * static accessors.
 */
package app.core;

import android.content.Context;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pw.player.AdConfig2;

public class PlayerWebViewClient extends WebViewClient {
    public final AdConfig2 player;
    public final Context context;

    public PlayerWebViewClient(AdConfig2 player, Context context) {
        this.player = player;
        this.context = context;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Status 1 stores a result URL. Without a deep link, the checks run in order (installed,
        // then downloading, then URL mismatch), and the first match wins.
        if (AdConfig2.getStatus(player) == 1) {
            if (TextUtils.isEmpty(AdConfig2.getDeepLink(player))) {
                if (DeviceInfo.isPackageInstalled(context, AdConfig2.getPackageName(player))) {
                    if (InstallChecker.getInstance().isInstalled(AdConfig2.getPackageName(player))) {
                        AdConfig2.setResultUrl(player, XorStringUtil.xorDecode(""));
                    } else {
                        // This branch is reached when the package manager reports the package but
                        // InstallChecker does not; it stores an empty result URL.
                        AdConfig2.setResultUrl(player, "");
                    }
                } else if (ApkDownloader.getInstance().getStatus(context, AdConfig2.getPackageName(player)) == 1) {
                    AdConfig2.setResultUrl(player, XorStringUtil.xorDecode(""));
                } else if (!url.equals(AdConfig2.getTargetUrl())) {
                    AdConfig2.setResultUrl(player, XorStringUtil.xorDecode(""));
                }
            } else if (!url.equals(AdConfig2.getTargetUrl())) {
                // With a deep link set, the result changes only when the loaded URL differs from
                // the target URL.
                AdConfig2.setResultUrl(player, XorStringUtil.xorDecode(""));
            }
        }

        // Fetched before the status check, so it is read even when status is not 2. Its values
        // become the extra arguments of each event result below.
        RemoteConfig config = UpdateManager.getInstance().getConfigStore();

        // Status 2 records an event result under EVENT_TAG, using the same order of checks as
        // status 1. The flag is 1 only when both install checks pass.
        if (AdConfig2.getStatus(player) == 2) {
            if (TextUtils.isEmpty(AdConfig2.getDeepLink(player))) {
                if (DeviceInfo.isPackageInstalled(context, AdConfig2.getPackageName(player))) {
                    if (InstallChecker.getInstance().isInstalled(AdConfig2.getPackageName(player))) {
                        AdConfig2.setEventResult(player, AdConfig2.EVENT_TAG, 1,
                                config.getBlockList(), config.getOffsetDays());
                    } else {
                        AdConfig2.setEventResult(player, AdConfig2.EVENT_TAG, 0,
                                "", config.getOffsetDays());
                    }
                } else if (ApkDownloader.getInstance().getStatus(context, AdConfig2.getPackageName(player)) == 1) {
                    AdConfig2.setEventResult(player, AdConfig2.EVENT_TAG, 0,
                            config.getWindowSize(), config.getBufferSize());
                } else if (!url.equals(AdConfig2.getTargetUrl())) {
                    AdConfig2.setEventResult(player, AdConfig2.EVENT_TAG, 0,
                            config.getMaxCount(), config.getMinCount());
                }
            } else {
                // With a deep link set, the shorter overload is used, passing only the offset
                // hours and tag.
                AdConfig2.setEventResult(player, AdConfig2.EVENT_TAG,
                        config.getOffsetHours(), config.getTag());
            }
        }

        // Status 3 records only a close event, and only when no deep link is set and the page is
        // not the target URL.
        if (AdConfig2.getStatus(player) == 3
                && TextUtils.isEmpty(AdConfig2.getDeepLink(player))
                && !url.equals(AdConfig2.getTargetUrl())) {
            AdConfig2.setEventResult(player, AdConfig2.CLOSE_TOKEN, XorStringUtil.xorDecode(""));
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The handler is cancelled for every kind of SSL error, so the page never loads over that
        // certificate; any exception is only logged.
        try {
            error.getPrimaryError();
            // never proceed past a certificate error
            handler.cancel();
        } catch (Throwable e) {
            DebugLog.logInfoTagged(AdConfig2.getLogTag(),
                    XorStringUtil.xorDecode("") + e.toString());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        DebugLog.logInfoTagged(AdConfig2.getLogTag(), XorStringUtil.xorDecode("") + url);

        try {
            // Once the player is closed, URLs are not passed on, but they are still consumed by
            // the return below.
            if (!AdConfig2.isClosed(player)) {
                // Scheme URLs notify the end page before passing the URL. HTTP, download, close
                // and event URLs only pass the URL. All other URLs pass the URL first and then
                // notify the end page.
                if (url.startsWith(AdConfig2.SCHEME_PREFIX)) {
                    player.notifyEndPage();
                    player.notifyEndPageWithUrl(url);
                } else if (url.startsWith(AdConfig2.HTTP_PREFIX)
                        || url.contains(AdConfig2.DOWNLOAD_TOKEN)
                        || url.contains(AdConfig2.CLOSE_TOKEN)
                        || url.startsWith(AdConfig2.EVENT_TAG)) {
                    player.notifyEndPageWithUrl(url);
                } else {
                    player.notifyEndPageWithUrl(url);
                    player.notifyEndPage();
                }
            }
        } catch (Exception e) {
            DebugLog.logInfoTagged(AdConfig2.getLogTag(),
                    XorStringUtil.xorDecode("") + e.toString());
        }
        // Returning true keeps the WebView from loading any URL itself.
        return true;
    }
}
