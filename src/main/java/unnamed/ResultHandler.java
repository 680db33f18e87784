/*
 * Handles results for MainActivity, and the mode fixed at construction picks the path. Mode 2
 * sends the outcome to the WebView file chooser callback. Other modes parse a payment app's reply
 * into a status, transaction reference and amount, then report it to the activity. A successful
 * token task stores the token in private shared preferences.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.torlavel.mubaiworldapp.MainActivity;
import com.torlavel.mubaiworldapp.MyFirebaseMessagingService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

// Handles activity results, file chooser results and FCM token results.
public final class ResultHandler implements ValueListener, TaskCompleteListener, ActivityResultListener, ResultObserver {

    /**
     * In handleResult, 2 routes the outcome to the file chooser path and every other value to
     * payment handling.
     */
    public final byte mode;
    public final MainActivity activity;


    public ResultHandler(MainActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void handleResult(Object result) {
        switch (mode) {
            case 2:
                onFileChooserResult((ActivityOutcome) result);
                break;
            default:
                onActivityResult((ActivityOutcome) result);
        }
    }


    private void onFileChooserResult(ActivityOutcome result) {
        // The pending chooser request is answered once, then cleared. A result that arrives with
        // no pending callback is ignored.
        if (activity.filePathCallback != null) {
            Uri[] uris = WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data);
            ValueCallback<Uri[]> callback = activity.filePathCallback;
            if (callback != null) {
                callback.onReceiveValue(uris);
            }
            activity.filePathCallback = null;
        }
    }


    private void onActivityResult(ActivityOutcome result) {
        int resultCode = result.resultCode;
        Intent data = result.data;

        // Query parameters of the original payment request. They are the fallback source for the
        // transaction reference and amount.
        LinkedHashMap<String, String> params = activity.queryParams;

        boolean hasPaymentData = false;
        String rawData = null;

        // The reply is looked for in this order: the response extra, the Status extra, the data
        // string, then the data URI. A blank response extra falls through to the next source, but
        // a blank Status is kept and later counts as no reply.
        String responseStr = data != null ? data.getStringExtra("response") : null;
        if (responseStr == null || StringUtilsKt.isBlank(responseStr)) {
            responseStr = data != null ? data.getStringExtra("Status") : null;
            if (responseStr == null) {
                responseStr = data != null ? data.getDataString() : null;
                if (responseStr == null) {
                    Uri uri = data != null ? data.getData() : null;
                    responseStr = uri != null ? uri.toString() : null;
                }
            }
        }
        if (responseStr != null && !StringUtilsKt.isBlank(responseStr)) {
            rawData = responseStr;
            hasPaymentData = true;
        }
        BaseBundle extras = data != null ? data.getExtras() : null;
        // With no reply text and no extras, only the result code is left. RESULT_OK reports
        // success with the request's reference, or an empty one, and any other code reports a
        // cancellation.
        if (!hasPaymentData && (extras == null || extras.isEmpty())) {
            if (resultCode == Activity.RESULT_OK) {
                String txnRef = params.get("tr");
                if (txnRef == null) txnRef = params.get("txnref");
                if (txnRef == null) txnRef = params.get("order_id");
                if (txnRef == null) txnRef = "";
                MainActivity.reportPaymentResult(activity, "SUCCESS", txnRef, "Payment Successful", 8);
            } else {
                MainActivity.reportPaymentResult(activity, "CANCELLED", null, "Payment cancelled", 10);
            }
            return;
        }
        if (rawData == null) rawData = "";
        LinkedHashMap<String, String> parsedParams = new LinkedHashMap<>();
        if (!StringUtilsKt.isBlank(rawData)) {
            List<String> partsList = StringUtilsKt.split(StringUtilsKt.contains(rawData, "?") ? StringUtilsKt.cleanQuery(StringUtilsKt.afterQuestionMark(rawData)) : rawData, new String[]{"&"}, 6);

            for (String pair : partsList) {
                List<String> kv = StringUtilsKt.split(pair, new String[]{"="}, 2);
                // Pieces that do not split into exactly two parts are skipped. Keys are trimmed
                // and lowercased, and values are trimmed and URL-decoded.
                if (kv.size() == 2) {
                    String key = StringUtilsKt.trim(kv.get(0)).toString().toLowerCase(Locale.ROOT);
                    String value = Uri.decode(StringUtilsKt.trim(kv.get(1)).toString());
                    if (key.length() > 0) parsedParams.put(key, value);
                }
            }
        }
        if (extras != null) {
            for (String key : extras.keySet()) {
                String value = extras.getString(key);
                // Extras that are not strings fall back to their toString form.
                if (value == null) {
                    Object raw = extras.get(key);
                    value = raw != null ? raw.toString() : null;
                }
                if (value != null && !StringUtilsKt.isBlank(value)) {
                    // putIfAbsent lets values parsed from the reply text win over extras with the
                    // same lowercased key. Blank extras are never added.
                    parsedParams.putIfAbsent(key.toLowerCase(Locale.ROOT), value);
                }
            }
        }

        String status = parsedParams.get("status");
        status = status != null ? status.toUpperCase(Locale.ROOT) : "";

        String dataResponseCode = parsedParams.get("responsecode");
        if (dataResponseCode == null) dataResponseCode = "";

        String txnref = parsedParams.get("txnref");
        // The reference is taken from the reply first, then from the request, with the reply's
        // txnid used only when neither has one.
        if (txnref == null) txnref = parsedParams.get("approvalrefno");
        if (txnref == null) txnref = params.get("tr");
        if (txnref == null) txnref = params.get("txnref");
        if (txnref == null) txnref = params.get("order_id");
        if (txnref == null) txnref = parsedParams.get("txnid");
        if (txnref == null) txnref = "";

        String am = parsedParams.get("am");
        if (am == null) am = parsedParams.get("amount");
        if (am == null) am = params.get("am");
        if (am == null) am = params.get("amount");
        if (am == null) am = "";
        // Success means status SUCCESS or a responsecode of 00 or 0. RESULT_OK also counts as
        // success unless status contains FAIL or equals CANCELLED, so RESULT_OK with status
        // SUBMITTED or an empty status is reported as success.
        boolean isSuccess = status.equals("SUCCESS") || dataResponseCode.equals("00") || dataResponseCode.equals("0");
        if (!isSuccess && resultCode == Activity.RESULT_OK && !StringUtilsKt.contains(status, "FAIL") && !status.equals("CANCELLED")) {
            isSuccess = true;
        }
        boolean isSubmitted = status.equals("SUBMITTED");
        boolean isFailed = StringUtilsKt.contains(status, "FAIL") || status.equals("FAILURE");
        if (isSuccess) {
            activity.dispatchPaymentResponse("SUCCESS", txnref, "Payment Successful", am);
            return;
        }
        // This branch is reached only when the result code was not RESULT_OK, and a submitted
        // payment is then reported as FAILED.
        if (isSubmitted) {
            activity.dispatchPaymentResponse("FAILED", txnref, "Payment submitted", am);
            return;
        }
        if (isFailed) {
            activity.dispatchPaymentResponse("FAILED", txnref, "Payment failed", am);
        } else {
            // Every other status, including an empty one or CANCELLED, is reported as a
            // cancellation.
            activity.dispatchPaymentResponse("CANCELLED", txnref, "Payment cancelled or failed", am);
        }
    }


    @Override
    public void onTaskComplete(BackgroundTask task) {
        // The token is saved only when the task succeeded with a non-empty result. The write uses
        // apply, so it completes asynchronously.
        if (task.isSuccessful()) {
            CharSequence tokenCs = (CharSequence) task.getResult();
            if (tokenCs != null && tokenCs.length() != 0) {
                String token = (String) task.getResult();
                SharedPreferences prefs = activity.getSharedPreferences(MyFirebaseMessagingService.PREFS_NAME, Context.MODE_PRIVATE);
                prefs.edit().putString(MyFirebaseMessagingService.KEY_FCM_TOKEN, token).apply();
            }
        }
    }

}
