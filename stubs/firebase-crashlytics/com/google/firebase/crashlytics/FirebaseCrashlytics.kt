// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), which no registry here serves: only what the app calls.
package com.google.firebase.crashlytics

import android.util.Log

/**
 * Local crash reporting: messages and exceptions go to logcat, custom keys and the user id are
 * kept in memory. Nothing is uploaded.
 */
public class FirebaseCrashlytics {

    private val customKeys = LinkedHashMap<String, String>()

    @Volatile
    private var collectionEnabled: Boolean = false

    @Volatile
    private var userId: String = ""

    public fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    public fun log(message: String) {
        Log.d(TAG, message)
    }

    public fun recordException(throwable: Throwable) {
        Log.w(TAG, "Recorded exception", throwable)
    }

    public fun setCustomKey(key: String, value: Boolean) {
        synchronized(customKeys) { customKeys[key] = value.toString() }
    }

    public fun setCustomKey(key: String, value: String) {
        synchronized(customKeys) { customKeys[key] = value }
    }

    public fun setUserId(identifier: String) {
        userId = identifier
    }

    private companion object {
        const val TAG = "FirebaseCrashlytics"
    }
}
