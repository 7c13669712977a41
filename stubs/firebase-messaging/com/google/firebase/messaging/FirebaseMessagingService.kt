// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), which no registry here serves: only what the app calls.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Service that would receive push messages and new tokens; offline, neither arrives. */
public open class FirebaseMessagingService : Service() {

    public open fun onMessageReceived(message: RemoteMessage) {
    }

    public open fun onNewToken(token: String) {
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
