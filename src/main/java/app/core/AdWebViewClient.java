/*
 * Routes links in an ad list web view by scheme. Payment and shopping app links go out as VIEW
 * intents started by the owning AdListActivity, links ending in .apk go to the activity's a(url)
 * method, and other web links load in this same view. Every URL is reported as handled, so the
 * WebView never loads one by itself.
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

import com.mob68.ad.AdListActivity;

public class AdWebViewClient extends WebViewClient {
    public final AdListActivity activity;

    public AdWebViewClient(AdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // Cancels the load on any certificate error, so the page is not shown.
        handler.cancel();
        super.onReceivedSslError(view, handler, error);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("weixin://")) {//微信
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            activity.startActivity(intent);
            return true;
        }
        // Starting the Alipay intent can throw when no app handles it; the exception is caught and
        // a dialog with an install button (AlipayOpenClickListener) is shown instead.
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {//支付宝
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (Exception e) {
                new AlertDialog.Builder(activity).setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", new AlipayOpenClickListener(this)).setNegativeButton("取消", null).show();
            }
            return true;
        }
        // The Taobao intent is sent only when AdListActivity.a accepts the package. Otherwise
        // control falls through, and because the URL does not start with http it reaches the final
        // return true and nothing loads.
        if (url.startsWith("taobao://")) {//淘宝
            if (AdListActivity.a(activity, activity, "com.taobao.taobao")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                activity.startActivity(intent);
                return true;
            }
        }
        // Any http or https URL ending in .apk goes to the activity, and any other web URL loads
        // in place.
        if (url.startsWith("http") || url.startsWith("https")) {
            if (url.endsWith(".apk")) {
                activity.a(url);
            } else {
                if (Build.VERSION.SDK_INT < 11)
                    view.loadUrl(url);
                else {
                    view.loadUrl(url);
                }
            }
            return true;
        }
        return true;
    }
}
