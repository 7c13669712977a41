package com.galrotro.android.messaging

import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.messaging.notification.CloudMessaging

class CloudMessagingImpl(
    reporter: CrashReporter
) : CloudMessaging {

    /**
     * BehaviorRelay replays the latest token to each new subscriber; it holds nothing until the
     * first fetch or update arrives.
     */
    val fcmTokenUpdates: BehaviorRelay<String> = BehaviorRelay.create()

    /**
     * Each read builds a new listener object, but all of them publish into this same relay.
     */
    val fcmTokenUpdateListener: FcmTokenUpdateListener
        get() = object : FcmTokenUpdateListener {
            override fun onFcmTokenUpdated(token: String) {
                fcmTokenUpdates.accept(token)
            }
        }

    init {
        // Fetch the current FCM token, reporting failures and publishing the token on success
        FirebaseMessaging.getInstance().token
            .addOnFailureListener { exception -> reporter.logException(exception) }
            .addOnSuccessListener { token -> fcmTokenUpdates.accept(token) }
    }

    companion object {
        // Errors that occur when Firebase fails a token operation due to an underlying failure with the FCM service
        // itself, not our code.
        @JvmField
        val KNOWN_FCM_INFRASTRUCTURE_ERRORS = setOf(
            "FIS_AUTH_ERROR",
            "SERVICE_NOT_AVAILABLE",
            "INTERNAL_SERVER_ERROR",
            "InternalServerError"
        )
    }
}
