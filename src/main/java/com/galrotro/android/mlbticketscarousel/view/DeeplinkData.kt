package com.galrotro.android.mlbticketscarousel.view

/**
 * Buyer details handed to the MLB tickets screen for its deep links: the buyer's email address
 * and the ticket group's loyalty id, either of which may be missing.
 */
data class DeeplinkData(
    val emailAddress: String?,
    val loyaltyId: String?,
)
