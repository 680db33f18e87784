/*
 * Robolectric tests for what MainActivity sends back to the page after a UPI payment, and for file
 * picking through its WebChromeClient. JUnit makes a new test instance per test, so each test gets
 * a fresh activity from the field initialisers. pay follows the fixed upi: link, answers the
 * started intent as the payment app would, and returns the last JavaScript evaluated; event builds
 * the exact paymentResponse dispatch the page is expected to get. The file test runs the chooser
 * twice, once picked and once cancelled, with one callback collecting both answers.
 */
package com.torlavel.mubaiworldapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentAndUploadTest {
    /**
     * Its tr (T100) and am (250.00) are the defaults the results below fall back to.
     */
    private static final String UPI = "upi://pay?pa=shop@bank&pn=Shop&tr=T100&am=250.00";

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);

    // Follows a upi: link from the page, answers it as the payment app, and returns what the page was told.
    private String pay(int resultCode, Intent answer) {
        assertTrue(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, UPI));
        // The result is matched to the intent just started, so pay must follow a fresh link each
        // time it is called.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, resultCode, answer);
        return shadowOf(activity.webView).getLastEvaluatedJavascript();
    }

    private static String event(String status, String txnRef, String message, String amount) {
        return "window.dispatchEvent(new CustomEvent('paymentResponse', {detail: {status: \"" + status
                + "\", txnRef: \"" + txnRef + "\", message: \"" + message + "\", amount: \"" + amount + "\"}}));";
    }

    @Test
    public void aPaymentAppsAnswerIsToldToThePage() {
        // The value of txnRef keeps everything after its first '=', so "txnRef=TX=1" gives "TX=1";
        // the amount comes from the link.
        Intent answer = new Intent().putExtra("response", "txnId=1&responseCode=00&Status=SUCCESS&txnRef=TX=1");
        assertEquals(event("SUCCESS", "TX=1", "Payment Successful", "250.00"), pay(Activity.RESULT_OK, answer));
    }

    @Test
    public void failedSubmittedAndExtrasOnlyAnswers() {
        assertEquals(event("FAILED", "T100", "Payment failed", "250.00"),
                pay(Activity.RESULT_OK, new Intent().putExtra("response", "Status=FAILURE&txnRef=T100")));
        assertEquals(event("FAILED", "T100", "Payment submitted", "250.00"),
                pay(Activity.RESULT_CANCELED, new Intent().putExtra("response", "status=submitted")));
        // With no response string, the status and ApprovalRefNo extras are used, and ApprovalRefNo
        // becomes the txnRef.
        Intent extrasOnly = new Intent().putExtra("status", "Failure").putExtra("ApprovalRefNo", "A7");
        assertEquals(event("FAILED", "A7", "Payment failed", "250.00"), pay(Activity.RESULT_CANCELED, extrasOnly));
        assertEquals(event("CANCELLED", "T100", "Payment cancelled or failed", "99.00"),
                pay(Activity.RESULT_CANCELED, new Intent().setData(Uri.parse("upi://pay?Status=&am=99.00#done"))));
    }

    @Test
    public void anAnswerWithoutDataFollowsTheResultCode() {
        // With no answer, RESULT_OK counts as success with the link's txnRef but an empty amount.
        assertEquals(event("SUCCESS", "T100", "Payment Successful", ""), pay(Activity.RESULT_OK, null));
        // With no answer, a cancel gives empty txnRef and amount.
        assertEquals(event("CANCELLED", "", "Payment cancelled", ""), pay(Activity.RESULT_CANCELED, null));
    }

    @Test
    public void thePickedFileReachesThePage() {
        List<Uri[]> received = new ArrayList<>();
        // Collects each answer in call order, so received.get(1) belongs to the second chooser.
        ValueCallback<Uri[]> callback = received::add;
        Intent picker = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            public boolean isCaptureEnabled() {
                return false;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }

            public Intent createIntent() {
                return picker;
            }
        };
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        Uri photo = Uri.parse("content://media/external/images/1");

        // Returning true takes the callback over; the started intent is the one createIntent gave.
        assertTrue(chrome.onShowFileChooser(activity.webView, callback, params));
        assertEquals(picker, shadow.getNextStartedActivityForResult().intent);
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, received.get(0));
        // The stored callback is cleared once answered, so it cannot be called a second time.
        assertNull(activity.filePathCallback);

        chrome.onShowFileChooser(activity.webView, callback, params);
        shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
        // A cancelled pick must still answer the callback, with null.
        assertNull(received.get(1));
    }
}
