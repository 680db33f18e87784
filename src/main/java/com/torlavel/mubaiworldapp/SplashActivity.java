/*
 * Shows the splash layout, colors the status bar blue and the navigation bar white, and animates
 * the logo in. The icon contrast for each bar is picked from its background brightness. The bar
 * styling sits in a try block whose exceptions are ignored, so the logo animation and the
 * one-second DispatchRunnable post still run. A controller chosen by SDK level applies light or
 * dark icons.
 */
package com.torlavel.mubaiworldapp;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import unnamed.BaseActivity;
import unnamed.DispatchRunnable;
import unnamed.StringUtils;
import unnamed.SystemBarsController;
import unnamed.SystemBarsControllerApi26;
import unnamed.SystemBarsControllerApi30;
import unnamed.SystemBarsControllerApi35;
import unnamed.SystemBarsControllerLegacy;
import unnamed.ViewDispatchRunnable;

public final class SplashActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // ── Status Bar & Navigation Bar colors + proper contrast icons ──
        try {
            String splashBg = "#077FFA";
            String navBarBg = "#FFFFFF";

            // parseColorSafe tries the hex string and falls back to its first argument. For the
            // status bar, that fallback is parsed from the same literal before the call.
            int splashBgColor = parseColorSafe(Color.parseColor(splashBg), splashBg);
            int navBarBgColor = parseColorSafe(Color.WHITE, navBarBg);

            getWindow().setStatusBarColor(splashBgColor);
            getWindow().setNavigationBarColor(navBarBgColor);

            // Calculate luminance to determine if icons should be light or dark
            boolean isSbLight = isLightColor(splashBgColor);
            boolean isNvLight = isLightColor(navBarBgColor);

            Window window = getWindow();
            getWindow().getDecorView();
            int sdk = Build.VERSION.SDK_INT;
            SystemBarsController controller;
            // The SystemBarsController implementation is picked by API level: 35 and up, 30 and
            // up, 26 and up, or older.
            if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                controller = new SystemBarsControllerApi35(window);
            } else if (sdk >= Build.VERSION_CODES.R) {
                controller = new SystemBarsControllerApi30(window);
            } else if (sdk >= Build.VERSION_CODES.O) {
                controller = new SystemBarsControllerApi26(window);
            } else {
                controller = new SystemBarsControllerLegacy(window);
            }
            
            // true -> Dark icons (for light backgrounds)
            // false -> Light icons (for dark backgrounds)
            controller.setLightStatusBars(isSbLight);
            controller.setLightNavigationBars(isNvLight);

        } catch (Exception ignored) {}
        // ── Logo zoom + fade animation ──
        ImageView logo = findViewById(R.id.ivSplashLogo);
        // The logo starts invisible at 75% size, then fades in while growing to 105% over 900 ms.
        // The end action is bound to the logo itself.
        logo.setAlpha(0f);
        logo.setScaleX(0.75f);
        logo.setScaleY(0.75f);
        logo.animate()
                .alpha(1f)
                .scaleX(1.05f)
                .scaleY(1.05f)
                .setDuration(900)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(new ViewDispatchRunnable(logo, (byte) 1))
                .start();

        // This runs 1000 ms later on the main thread, 100 ms after the 900 ms animation would
        // finish.
        new Handler(Looper.getMainLooper()).postDelayed(
                new DispatchRunnable(this, (byte) 9),
                1000
        );
    }

    /**
     * Helper to parse hex color safely.
     */
    public static int parseColorSafe(int defaultColor, String hexColor) {
        try {
            // Input is trimmed and gets a leading "#" if it lacks one, so "077FFA" parses like
            // "#077FFA". Any parse failure returns defaultColor.
            String cleaned = StringUtils.trim(hexColor).toString();
            if (cleaned.startsWith("#")) {
                cleaned = StringUtils.trim(hexColor).toString();
            } else {
                cleaned = "#" + StringUtils.trim(hexColor).toString();
            }
            return Color.parseColor(cleaned);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    /**
     * Helper to check luminance of an int color.
     */
    public static boolean isLightColor(int color) {
        // Brightness is weighted RGB. #077FFA gives (0.299·7 + 0.587·127 + 0.114·250)/255 ≈ 0.41,
        // so darkness ≈ 0.59 and the result is false, meaning light icons. White gives darkness 0,
        // so the result is true, meaning dark icons.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness < 0.5;
    }
}
