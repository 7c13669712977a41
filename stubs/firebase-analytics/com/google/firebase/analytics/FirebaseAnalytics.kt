// Stand-in for Firebase Analytics (com.google.firebase.analytics), which no registry here serves: only what the app calls.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

/**
 * Offline analytics: it keeps the collection flag and user id the app sets, and drops every event.
 * Nothing is sent anywhere.
 */
public class FirebaseAnalytics private constructor() {

    @Volatile
    private var collectionEnabled: Boolean = true

    @Volatile
    private var userId: String? = null

    public fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    public fun setUserId(id: String?) {
        userId = id
    }

    /** Accepts the event and sends nothing. */
    public fun logEvent(name: String, params: Bundle?) {
    }

    public companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        /** One process-wide instance, as with the real library. */
        @JvmStatic
        public fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
