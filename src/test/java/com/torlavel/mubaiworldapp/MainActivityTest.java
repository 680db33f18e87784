/*
 * Robolectric tests that drive MainActivity through the WebViewClient installed on its webView
 * field. Each test starts the activity with open or with buildActivity, gets the client from the
 * WebView's shadow, and calls the client's callbacks directly with hand-made requests and errors.
 * The checks read the visibility of the progress bar and the error layout, the shadow's record of
 * loads, reloads and JavaScript, the activities it started, and the activity's swipeRefreshLayout
 * and queryParams fields. Time-based behaviour is checked by advancing the main looper's clock.
 */
package com.torlavel.mubaiworldapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity open(Intent intent) {
        // setup runs create, start and resume, so the first page load has begun when this returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static WebViewClient client(MainActivity activity) {
        return shadowOf(activity.webView).getWebViewClient();
    }

    // What the engine hands the client for a load of a main frame or a sub-frame.
    static WebResourceRequest request(String url, boolean mainFrame) {
        // The proxy answers getUrl with the parsed URL and every other method with the mainFrame
        // flag, so only getUrl and boolean getters such as isForMainFrame can be called on it.
        return (WebResourceRequest) Proxy.newProxyInstance(MainActivityTest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : mainFrame);
    }

    private static int visibility(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void loadsHomeOrTargetUrlAndAFinishedPageEndsTheLoad() {
        MainActivity activity = open(null);
        assertEquals(activity.getString(R.string.home_url), shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, visibility(activity, R.id.progressBar));

        // An about:blank finish does not count as the end of the load, so the progress bar stays
        // visible.
        client(activity).onPageFinished(activity.webView, "about:blank");
        assertEquals(View.VISIBLE, visibility(activity, R.id.progressBar));

        activity.swipeRefreshLayout.setRefreshing(true);
        // A real page finish hides the progress bar, stops the refresh spinner and injects the
        // script checked below.
        client(activity).onPageFinished(activity.webView, "https://example.com/");
        assertEquals(View.GONE, visibility(activity, R.id.progressBar));
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
        assertTrue(shadowOf(activity.webView).getLastEvaluatedJavascript().contains("footer-bottom-fix"));
        // 30 s is when an unfinished load times out (see aLoadThatDoesNotFinishTimesOut), so the
        // error layout staying hidden shows that the finished page stopped the timeout.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(View.GONE, visibility(activity, R.id.layoutError));

        // A target_url extra replaces the home URL as the first page.
        MainActivity opened = open(new Intent().putExtra("target_url", "https://example.com/offers"));
        assertEquals("https://example.com/offers", shadowOf(opened.webView).getLastLoadedUrl());
    }

    @Test
    public void loadErrorsShowTheErrorLayoutAndRetryReloads() {
        MainActivity activity = open(null);
        WebViewClient client = client(activity);
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        };
        // An error in a sub-frame, such as an ad frame, leaves the page shown.
        client.onReceivedError(activity.webView, request("https://ads.example.com/frame", false), error);
        assertEquals(View.GONE, visibility(activity, R.id.layoutError));
        client.onReceivedError(activity.webView, request("https://example.com/", true), error);
        assertEquals(View.VISIBLE, visibility(activity, R.id.layoutError));

        // A new page start hides an earlier error.
        client.onPageStarted(activity.webView, "https://example.com/", null);
        assertEquals(View.GONE, visibility(activity, R.id.layoutError));
        SslErrorHandler handler = new SslErrorHandler();
        // The test passes null as the SslError, so this path must not read it; the handler has to
        // be cancelled, not proceeded.
        client.onReceivedSslError(activity.webView, handler, null);
        assertTrue(shadowOf(handler).wasCancelCalled());
        assertEquals(View.VISIBLE, visibility(activity, R.id.layoutError));

        // Retry reloads the current page rather than loading a new URL, hence the count of reload
        // calls.
        activity.findViewById(R.id.btnRetry).performClick();
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
    }

    @Test
    public void aLoadThatDoesNotFinishTimesOut() {
        MainActivity activity = open(null);
        // The clock starts at setup; 29 s plus 1 s reaches the 30 s limit exactly, which marks the
        // boundary on both sides.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertEquals(View.GONE, visibility(activity, R.id.layoutError));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, visibility(activity, R.id.layoutError));
        assertEquals(View.GONE, visibility(activity, R.id.progressBar));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pullToRefreshReloads() {
        // Real draw traversals and native graphics lay out and draw the views as on a device, so
        // the drag acts on measured views.
        ShadowView.setUseRealDrawTraversals(true);
        MainActivity activity = open(null);
        SwipeRefreshLayout layout = activity.swipeRefreshLayout;
        // obtain takes down time, event time, action, x, y and meta state; the drag runs from y 10
        // to 1000 in 20 px steps, well past any trigger distance.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 20; y <= 1000; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 50, 1000, 0));
        // Lets the refresh callback posted to the main looper run before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(layout.isRefreshing());
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
    }

    @Test
    public void linksStayInTheWebViewOrGoToOtherApps() {
        MainActivity activity = open(null);
        ShadowActivity shadow = shadowOf(activity);
        WebViewClient client = client(activity);
        // An ordinary https link in the main frame is left to the WebView, so no activity is
        // started.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, request("https://example.com/shop", true)));
        assertEquals(null, shadow.getNextStartedActivity());

        // Overriding with true means the WebView does not load the tel: URL; the activity opens it
        // as ACTION_VIEW instead.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "tel:+911234567890"));
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:+911234567890", dial.getDataString());

        String upi = "upi://pay?pa=shop@bank&pn=My%20Shop&tr=T100&am=250.00";
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, upi));
        ShadowActivity.IntentForResult pay = shadow.getNextStartedActivityForResult();
        assertEquals(upi, pay.intent.getDataString());
        // The UPI query is parsed into queryParams with percent-decoding: "My%20Shop" becomes "My
        // Shop".
        assertEquals(Map.of("pa", "shop@bank", "pn", "My Shop", "tr", "T100", "am", "250.00"), activity.queryParams);
    }
}
