package com.galrotro.android.messaging

/**
 * Broadcasted when the device's FCM token is updated. The [token] may be the same or different than the previous token.
 */
fun interface FcmTokenUpdateListener {
    /**
     * As a fun interface, a lambda can implement this listener directly.
     */
    fun onFcmTokenUpdated(token: String)
}
