package com.google.firebase.messaging;

import java.util.UUID;

import unnamed.BackgroundTask;

/**
 * Stand-in for Firebase Cloud Messaging's client: no FCM server is reached here, so this install's token
 * is made once at random, as FCM issues one.
 */
public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public BackgroundTask getToken() {
        return new BackgroundTask(token, null);
    }
}
