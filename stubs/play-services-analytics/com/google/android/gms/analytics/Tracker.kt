// Stand-in for Google Play services Analytics (com.google.android.gms.analytics), which no registry here serves: only what the app calls.
package com.google.android.gms.analytics

/**
 * Keeps the values set on it (sent with every later hit in the real library) and drops hits.
 */
public class Tracker internal constructor() {

    private val values = HashMap<String, String?>()

    public fun set(key: String, value: String?) {
        synchronized(values) { values[key] = value }
    }

    public fun setScreenName(screenName: String?) {
        set("&cd", screenName)
    }

    public fun enableAdvertisingIdCollection(enabled: Boolean) {
        set("&ate", if (enabled) "1" else "0")
    }

    /** Drops the hit: nothing is sent. */
    public fun send(params: Map<String, String>) {
    }
}
