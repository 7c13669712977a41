// Stand-in for Firebase Instance ID (com.google.firebase.iid), which no registry here serves: only what the app calls.
package com.google.firebase.iid

/** Offline instance ID: no token is ever issued. */
public class FirebaseInstanceId private constructor() {

    /** Null: there is no server to issue a token. */
    public fun getToken(): String? = null

    public companion object {
        private val INSTANCE = FirebaseInstanceId()

        @JvmStatic
        public fun getInstance(): FirebaseInstanceId = INSTANCE
    }
}
