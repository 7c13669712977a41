// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), which no registry here serves: only what the app calls.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

/** Offline messaging: there is no service to register with, so no token is issued. */
public class FirebaseMessaging private constructor() {

    /** Fails with SERVICE_NOT_AVAILABLE, as the real library does when FCM cannot be reached. */
    public val token: Task<String>
        get() = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    public companion object {
        private val INSTANCE = FirebaseMessaging()

        @JvmStatic
        public fun getInstance(): FirebaseMessaging = INSTANCE
    }
}
