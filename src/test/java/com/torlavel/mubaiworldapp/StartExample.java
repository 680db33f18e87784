/*
 * Runs the app's start under Robolectric and prints what happens instead of asserting: the
 * splash's status bar colour, whether the splash has finished after a second, and the first URL
 * MainActivity loads.
 */
package com.torlavel.mubaiworldapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app's start under Robolectric, its host: the launcher's splash, then the main screen that it opens.
 * Left out of the default test run; run it with mvn -B test -Dtest=StartExample.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The mask drops alpha so %06X prints six hex digits: 0xFF077FFA prints 077FFA.
        System.out.printf("Splash shown, status bar #%06X%n", splash.getWindow().getStatusBarColor() & 0xFFFFFF);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Uses the intent the splash started, so MainActivity gets whatever extras the splash set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Splash finished: " + splash.isFinishing() + "; shown: " + main.getClass().getSimpleName());
        System.out.println("WebView loads " + shadowOf(main.webView).getLastLoadedUrl());
    }
}
