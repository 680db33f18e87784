/*
 * Robolectric tests of SplashActivity: its bar colours and logo animation, its hand-off to
 * MainActivity after a second, its static colour helpers, and the flag-based system bar
 * controllers on a real decor view.
 */
package com.torlavel.mubaiworldapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.SystemBarsController;
import unnamed.SystemBarsControllerApi26;
import unnamed.SystemBarsControllerLegacy;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchColoursTheBarsAnimatesTheLogoAndOpensMainAfterASecond() {
        // Only create runs, so the logo is still at its starting state of alpha 0 and scale 0.75.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity splash = controller.get();
        View logo = splash.findViewById(R.id.ivSplashLogo);
        assertEquals(0f, logo.getAlpha(), 0f);
        assertEquals(0.75f, logo.getScaleX(), 0f);
        Window window = splash.getWindow();
        assertEquals(0xFF077FFA, window.getStatusBarColor());
        assertEquals(Color.WHITE, window.getNavigationBarColor());
        // Light icons on the blue status bar, dark ones on the white navigation bar.
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                window.getInsetsController().getSystemBarsAppearance());

        // Robolectric's clock runs on through the logo's animations (900 ms and 150 ms) as it idles.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself, so Back does not return to it.
        assertTrue(splash.isFinishing());
        assertEquals(1f, logo.getAlpha(), 0f);
        assertEquals(1f, logo.getScaleX(), 0f);
    }

    @Test
    public void colourHelpers() {
        // Surrounding spaces are trimmed and a hex value without '#' is read as an opaque colour;
        // text that does not parse returns the first argument.
        assertEquals(0xFF077FFA, SplashActivity.parseColorSafe(Color.RED, " 077FFA "));
        assertEquals(Color.RED, SplashActivity.parseColorSafe(Color.RED, "#blue"));
        assertTrue(SplashActivity.isLightColor(Color.WHITE));
        assertFalse(SplashActivity.isLightColor(0xFF077FFA));
    }

    @Test
    public void olderControllersSetAndClearTheDecorFlags() {
        Window window = Robolectric.setupActivity(SplashActivity.class).getWindow();
        View decor = window.getDecorView();
        SystemBarsController legacy = new SystemBarsControllerLegacy(window);
        legacy.setLightStatusBars(true);
        // The legacy navigation setter does nothing, so only the status flag ends up set.
        legacy.setLightNavigationBars(true);
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility()
                & (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));

        // Works on the same decor view, so it starts from the flags left by the legacy controller;
        // the mask hides any other flags.
        SystemBarsController api26 = new SystemBarsControllerApi26(window);
        api26.setLightNavigationBars(true);
        api26.setLightStatusBars(false);
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, decor.getSystemUiVisibility()
                & (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
    }
}
