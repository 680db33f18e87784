/*
 * WebView client that reports page events back to MainActivity. Navigation choices go to the
 * activity's shouldHandleUrl; load and SSL errors post the same ActivityTask (byte 4) to the UI
 * thread; page start hides the error layout. When a real page (not about: or data:) is committed
 * or finished, it calls finishLoading and injects a style that removes bottom safe-area padding.
 * Finishing also stops the refresh spinner, flushes cookies, sets pageFinished and cancels the
 * activity's pending timeoutRunnable. It reads several lateinit-style activity fields and throws
 * if any of them is still unset.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlavel.mubaiworldapp.MainActivity;

public final class MainWebViewClient extends WebViewClient {

    public final MainActivity activity;
    /**
     * Flushed after each page finish so that cookies set by the page are written to storage.
     */
    public final CookieManager cookieManager;

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);

        // The legacy error callback has no frame information, so every error it reports posts the
        // error task.
        activity.runOnUiThread(new ActivityTask(activity, (byte) 4));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning false lets the WebView load the URL itself; a non-null URL is left to the
        // activity to decide.
        if (url != null) {
            return activity.shouldHandleUrl(url);
        } else {
            return false;
        }
    }

    /**
     * Request-based form of the method above: a null request, null Uri or null string returns
     * false, so the WebView loads normally.
     */
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        String url = null;
        if (request != null) {
            Uri uri = request.getUrl();
            if (uri != null) {
                url = uri.toString();
                if (url != null) {
                    return activity.shouldHandleUrl(url);
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        if (handler != null) {
            // Cancelling stops the load instead of going on past the certificate error; the null
            // check avoids a NullPointerException before the error task is posted.
            handler.cancel();
        }
        activity.runOnUiThread(new ActivityTask(activity, (byte) 4));
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);

        // Errors for subresources such as images or scripts are ignored; only main-frame failures,
        // or a request that is null, post the error task.
        if (webResourceRequest != null && !webResourceRequest.isForMainFrame()) {
            return;
        }
        activity.runOnUiThread(new ActivityTask(activity, (byte) 4));
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);

        View errorLayout = activity.layoutError;
        if (errorLayout == null) {
            // If layoutError was never assigned, this throws; the throw null after it ensures the
            // method cannot go on either way.
            KotlinChecks.throwUninitialized("layoutError");
            throw null;
        }
        // Hides any earlier error screen as soon as a new load starts, so a retry does not show
        // stale error content.
        errorLayout.setVisibility(View.GONE);
    }

    // Fix bottom navigation padding
    @Override
    public void onPageCommitVisible(WebView webView, String url) {
        super.onPageCommitVisible(webView, url);

        if (url != null) {
            // Internal pages such as about:blank or data: content are skipped, so placeholder
            // loads do not end the loading state or get the script.
            boolean isAboutUrl = StringUtils.startsWith(url, "about:", false);
            boolean isDataUrl = StringUtils.startsWith(url, "data:", false);
            if (!isAboutUrl && !isDataUrl) {
                // Ends the loading state at first paint, before onPageFinished, so content shows
                // as soon as it is visible.
                activity.finishLoading();

                // The script checks for an element with id footer-bottom-fix before adding one, so
                // running it again here and in onPageFinished adds only one style tag.
                String js = "(function() {\n    var style = document.getElementById('footer-bottom-fix');\n    if (!style) {\n        style = document.createElement('style');\n        style.id = 'footer-bottom-fix';\n        style.innerHTML = `\n            :root {\n                --safe-area-inset-bottom: 0px !important;\n                --ion-safe-area-bottom: 0px !important;\n            }\n            body {\n                padding-bottom: 0px !important;\n            }\n            .footer, .bottom-nav, .bottom-navigation, .bottom-bar, footer, .app-bottom-nav, .tab-bar, [class*=\"bottom-nav\"], [class*=\"footer\"] {\n                padding-bottom: 0px !important;\n                margin-bottom: 0px !important;\n            }\n        `;\n        (document.head || document.documentElement).appendChild(style);\n    }\n})();";
                WebView webViewToUse = activity.webView;
                if (webViewToUse == null) {
                    KotlinChecks.throwUninitialized("webView");
                    throw null;
                }
                // The injected script's result is not needed, so no callback is passed.
                webViewToUse.evaluateJavascript(js, null);
            }
        }
    }

    public MainWebViewClient(MainActivity activity, CookieManager cookieManager) {
        super();
        this.activity = activity;
        this.cookieManager = cookieManager;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);

        SwipeRefreshLayout layoutToUse = activity.swipeRefreshLayout;

        if (layoutToUse == null) {
            KotlinChecks.throwUninitialized("swipeRefreshLayout");
            throw null;
        }
        // Stops the pull-to-refresh indicator for every finished load, including about: and data:
        // URLs.
        layoutToUse.setRefreshing(false);

        this.cookieManager.flush();

        if (url != null) {
            boolean isAboutUrl = StringUtils.startsWith(url, "about:", false);
            boolean isDataUrl = StringUtils.startsWith(url, "data:", false);
            if (!isAboutUrl && !isDataUrl) {
                // Marking the page finished and removing timeoutRunnable from mainHandler stop the
                // load timeout from firing after a real page has loaded.
                activity.pageFinished = true;
                activity.mainHandler.removeCallbacks(activity.timeoutRunnable);
                activity.finishLoading();

                String js = "(function() {\n    var style = document.getElementById('footer-bottom-fix');\n    if (!style) {\n        style = document.createElement('style');\n        style.id = 'footer-bottom-fix';\n        style.innerHTML = `\n            :root {\n                --safe-area-inset-bottom: 0px !important;\n                --ion-safe-area-bottom: 0px !important;\n            }\n            body {\n                padding-bottom: 0px !important;\n            }\n            .footer, .bottom-nav, .bottom-navigation, .bottom-bar, footer, .app-bottom-nav, .tab-bar, [class*=\"bottom-nav\"], [class*=\"footer\"] {\n                padding-bottom: 0px !important;\n                margin-bottom: 0px !important;\n            }\n        `;\n        (document.head || document.documentElement).appendChild(style);\n    }\n})();";

                WebView webViewToUse = activity.webView;
                if (webViewToUse == null) {
                    KotlinChecks.throwUninitialized("webView");
                    throw null;
                }
                // Injected again on finish in case the document was replaced after commit; the id
                // check keeps it from adding a second style.
                webViewToUse.evaluateJavascript(js, null);
            }
        }
    }

}
