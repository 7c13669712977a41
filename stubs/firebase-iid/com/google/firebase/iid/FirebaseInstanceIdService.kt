// Stand-in for Firebase Instance ID (com.google.firebase.iid), which no registry here serves: only what the app calls.
package com.google.firebase.iid

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Service told when the instance ID token changes; offline, it never changes. */
public open class FirebaseInstanceIdService : Service() {

    public open fun onTokenRefresh() {
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
