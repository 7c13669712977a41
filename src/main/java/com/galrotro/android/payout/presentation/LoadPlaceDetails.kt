/*
 * Fetches details for one place ID from the places repository and dispatches them as an
 * autocompleted address field update.
 */
package com.galrotro.android.payout.presentation

internal suspend fun getPlaceDetails(
    effects: PayoutEffects,
    placeId: String,
    dispatch: (PayoutMessage) -> Unit,
) {
    val placeDetails = effects.placesRepository
        .getPlaceDetails(placeId)
    dispatch(PayoutMessage.FieldUpdateMessage.OnPlaceAutocompleted(placeDetails))
}
