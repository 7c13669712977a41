// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), which no registry here serves: only what the app calls.
package com.google.firebase.messaging

import android.os.Bundle

/** A received push message; its key/value payload is [data]. */
public class RemoteMessage(private val bundle: Bundle) {

    /** The string entries of the message bundle. */
    public val data: Map<String, String>
        get() = bundle.keySet().mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()
}
