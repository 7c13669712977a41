/*
 * Asks the Google Pay repository whether Google Pay is available and dispatches the answer as
 * GooglePayAvailabilityResult.
 */
package com.galrotro.listingdetail.presentation

internal suspend fun ListingDetailEffects.requestGooglePayAvailability(
    dispatch: (request: ListingDetailMessage.GooglePay.GooglePayAvailabilityResult) -> Unit,
) {
    val isGooglePayAvailable = googlePayRepository.isGooglePayAvailable()
    dispatch(
        ListingDetailMessage.GooglePay.GooglePayAvailabilityResult(
            isGooglePayAvailable,
        )
    )
}
