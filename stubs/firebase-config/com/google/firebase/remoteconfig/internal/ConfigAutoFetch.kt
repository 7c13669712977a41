// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here serves: only what the app calls.
package com.google.firebase.remoteconfig.internal

import java.net.HttpURLConnection

/** Would read config-update notifications from [connection]; this stand-in reads nothing. */
public class ConfigAutoFetch(private val connection: HttpURLConnection) {
    public fun listenForNotifications() {
    }
}
