package com.galrotro.android.notificationhub.presentation

/**
 * Holds a claim code that requires authentication before it can be redeemed.
 */
internal data class PendingAuthClaim(val messageId: String, val code: String)
