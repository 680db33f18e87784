/*
 * Hosts the site in a WebView with pull to refresh, a 30 second load timeout and an error screen.
 * onCreate configures the view and its callbacks, arms the timeout through startLoading, then
 * loads either the target_url extra or the home page. shouldHandleUrl decides per URL whether the
 * WebView keeps the link, and it starts the payment app with a request code. Answers from the file
 * chooser and the payment app return through onActivityResult to ResultHandler instances.
 * dispatchPaymentResponse and reportPaymentResult turn a payment answer into a paymentResponse
 * event in the page.
 */
package com.torlavel.mubaiworldapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ActivityOutcome;
import unnamed.ActivityTask;
import unnamed.BaseActivity;
import unnamed.MainWebViewClient;
import unnamed.ResultHandler;
import unnamed.StringUtilsKt;

/**
 * Shows the site in a WebView with pull to refresh and an error screen, hands app and payment links to
 * other apps, and tells the page the payment app's answer.
 */
public final class MainActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to route an answer: 1 goes to the file chooser
     * handler and 2 to the payment handler.
     */
    private static final int FILE_CHOOSER_REQUEST = 1;
    private static final int UPI_REQUEST = 2;
    // A load that has not finished by then shows the error layout.
    private static final long LOAD_TIMEOUT_MS = 30_000;

    public WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * ActivityTask, in another package, reads layoutError, swipeRefreshLayout and pageFinished, so
     * these fields stay public.
     */
    public View layoutError;
    private View progressBar;
    /**
     * Posts to the main looper, so the timeout runs on the UI thread, where views may be changed.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One instance is kept so that startLoading can remove a pending timeout before it posts a new
     * one.
     */
    public final Runnable timeoutRunnable = new ActivityTask(this, (byte) 3);
    /**
     * startLoading clears this flag, and ActivityTask type 3 skips the error screen once it is
     * true.
     */
    public boolean pageFinished;
    /**
     * onShowFileChooser stores the WebView's callback here until the chooser's result comes back.
     */
    public ValueCallback<Uri[]> filePathCallback;
    // The parameters of the last upi: link, for the payment app's answer.
    public final LinkedHashMap<String, String> queryParams = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.webView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        layoutError = findViewById(R.id.layoutError);
        progressBar = findViewById(R.id.progressBar);

        // Settings and clients are set before the first loadUrl, so the first page already runs
        // with JavaScript, DOM storage and these callbacks.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new MainWebViewClient(this, CookieManager.getInstance()));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Returning true tells the WebView that the app will answer through the stored
                // callback.
                filePathCallback = callback;
                startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
                return true;
            }
        });
        // Pull to refresh and the retry button share reload, so both rearm the timeout.
        swipeRefreshLayout.setOnRefreshListener(this::reload);
        findViewById(R.id.btnRetry).setOnClickListener(v -> reload());

        // A target_url extra, when present, replaces the home page as the first page to load.
        String targetUrl = getIntent().getStringExtra("target_url");
        // startLoading runs before loadUrl, so the timeout is already armed for the first load.
        startLoading();
        webView.loadUrl(targetUrl != null ? targetUrl : getString(R.string.home_url));

        // The messaging token request reports to ResultHandler type 0 when it completes.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new ResultHandler(this, (byte) 0));
    }

    private void reload() {
        startLoading();
        webView.reload();
    }

    /**
     * Resets the finished flag, shows progress and restarts the timeout. Removing the earlier post
     * first matters: a reload at 20 seconds fires its timeout at 50 seconds, and the first load's
     * timeout at 30 seconds never runs.
     */
    private void startLoading() {
        pageFinished = false;
        progressBar.setVisibility(View.VISIBLE);
        mainHandler.removeCallbacks(timeoutRunnable);
        mainHandler.postDelayed(timeoutRunnable, LOAD_TIMEOUT_MS);
    }

    public void finishLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * True when the app takes the link itself: a upi: link goes to a payment app for a result, other
     * schemes but the web's to the system. Web links stay in the WebView.
     */
    public boolean shouldHandleUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("upi".equalsIgnoreCase(scheme)) {
            // Cleared first, so the answer sees only the parameters of this link.
            queryParams.clear();
            String query = StringUtilsKt.cleanQuery(StringUtilsKt.afterQuestionMark(url));
            for (String pair : StringUtilsKt.split(query, new String[]{"&"}, 0)) {
                List<String> kv = StringUtilsKt.split(pair, new String[]{"="}, 2);
                // Only pairs that split into a name and a value are kept. Values are
                // percent-decoded, so tn=Hi%20there stores Hi there.
                if (kv.size() == 2) {
                    queryParams.put(kv.get(0), Uri.decode(kv.get(1)));
                }
            }
            // Started for a result, so the payment app's answer comes back through
            // onActivityResult with UPI_REQUEST.
            startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), UPI_REQUEST);
            return true;
        }
        // A missing scheme and http, https, about or data in any case stay in the WebView. A tel:
        // or mailto: link falls through to the system.
        if (scheme == null || scheme.matches("(?i)https?|about|data")) {
            return false;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        return true;
    }

    public void dispatchPaymentResponse(String status, String txnRef, String message, String amount) {
        // JSONObject.quote wraps each value in quotes and escapes it, so quotes or newlines in the
        // message stay inside their string literal, and null becomes an empty string literal. With
        // status SUCCESS the page's paymentResponse listener reads event.detail.status as SUCCESS.
        String detail = "{status: " + JSONObject.quote(status) + ", txnRef: " + JSONObject.quote(txnRef)
                + ", message: " + JSONObject.quote(message) + ", amount: " + JSONObject.quote(amount) + "}";
        webView.evaluateJavascript(
                "window.dispatchEvent(new CustomEvent('paymentResponse', {detail: " + detail + "}));", null);
    }

    // The default-argument form: bit 2 of defaults gives txnRef its default; amount is never passed.
    public static void reportPaymentResult(MainActivity activity, String status, String txnRef, String message, int defaults) {
        // With defaults 2 or 3 the given txnRef is replaced by an empty string. With 0 or 1 it is
        // kept.
        if ((defaults & 2) != 0) {
            txnRef = "";
        }
        activity.dispatchPaymentResponse(status, txnRef, message, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code gets its own ResultHandler type, with the result code and intent
        // wrapped in an ActivityOutcome. Other codes are ignored.
        if (requestCode == FILE_CHOOSER_REQUEST) {
            new ResultHandler(this, (byte) 2).handleResult(new ActivityOutcome(resultCode, data));
        } else if (requestCode == UPI_REQUEST) {
            new ResultHandler(this, (byte) 1).handleResult(new ActivityOutcome(resultCode, data));
        }
    }
}
