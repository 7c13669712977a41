/*
 * Holds the IDs a checkout deeplink opens; Args is not Parcelable, and only marketName may be
 * null.
 */
package com.galrotro.contract.navigation.destination

/**
 * Deeplink for Checkout
 */
data class CheckoutDeeplinkNavDestination(
    val args: Args,
) : AppDestination {
    data class Args(
        val eventId: String,
        val listingId: String,
        val marketName: String?,
    )
}
