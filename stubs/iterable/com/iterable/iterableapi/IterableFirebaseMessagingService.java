// Stand-in for the Iterable Android SDK (com.iterable.iterableapi), which no registry here serves: only what the app calls.
package com.iterable.iterableapi;

import android.content.Context;

/**
 * Only the static entry point the app forwards pushes to. The message is typed as Object because
 * Firebase Messaging is not on this build's classpath; nothing is shown or tracked.
 */
public final class IterableFirebaseMessagingService {
    private IterableFirebaseMessagingService() {
    }

    /** Returns false: the stand-in never handles a push. */
    public static boolean handleMessageReceived(Context context, Object remoteMessage) {
        return false;
    }
}
