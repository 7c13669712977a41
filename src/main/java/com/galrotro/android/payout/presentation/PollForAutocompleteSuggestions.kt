/*
 * Turns a stream of address queries into autocomplete results. Null queries are dropped, input is
 * debounced, and each settled query is looked up in the places repository.
 */
package com.galrotro.android.payout.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun pollForAutocompleteSuggestions(
    effects: PayoutEffects,
    queries: Flow<String?>,
    dispatch: (PayoutMessage) -> Unit,
) {
    queries
        .filterNotNull()
        .debounce(750)
        .collectLatest { query ->
            val places = effects.placesRepository
                .getPlacesAutocompletePredictions(query)

            dispatch(
                PayoutMessage.FieldUpdateMessage.OnAddressAutocompleteResult(
                    places,
                )
            )
        }
}
