/*
 * Routes link navigation inside a FullscreenVideoLayout's web view. WeChat, Alipay and Taobao app
 * links are opened as external ACTION_VIEW intents, and every other URL goes to the layout's
 * handleUrl. shouldOverrideUrlLoading returns true on every path, so the WebView never loads a
 * navigated URL itself. The Alipay branch shows an install prompt when starting the intent throws.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mob68.ad.FullscreenVideoLayout;

/**
 * WebViewClient for FullscreenVideoLayout.
 */
public class AdWebViewClient2 extends WebViewClient {

    public final FullscreenVideoLayout layout;

    public AdWebViewClient2(FullscreenVideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("weixin://")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            layout.context.startActivity(intent);
            return true;
        }

        // Any URL starting with "alipay" takes this branch, because that test also matches
        // "alipays:". If no activity can open it, startActivity throws and the dialog offers
        // installation through AlipayClickListener.
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                layout.context.startActivity(intent);
            } catch (Exception e) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(layout.context)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", new AlipayClickListener(this))
                        .setNegativeButton("取消", null);
                dialog.show();
            }
            return true;
        }

        if (url.startsWith("taobao://") && FullscreenVideoLayout.isAppInstalled(layout, layout.context, "com.taobao.taobao")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            layout.context.startActivity(intent);
            return true;
        }

        // APK links go to handleUrl whatever their scheme.
        if (url.endsWith(".apk")) {
            layout.handleUrl(url);
            return true;
        }

        // Because "https" starts with "http", this test means the URL does not start with "http".
        // Every other custom scheme is handed to the layout here.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            layout.handleUrl(url);
            return true;
        }

        if (!url.startsWith("http") && !url.startsWith("https")) {
            int sdkInt = Build.VERSION.SDK_INT;
            view.loadUrl(url);
            return true;
        }

        // Plain http and https pages also go to handleUrl instead of loading in place.
        layout.handleUrl(url);
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
