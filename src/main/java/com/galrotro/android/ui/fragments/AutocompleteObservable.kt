/*
 * Builds the general autocomplete request from the fragment's current state and the pair of
 * identifiers passed in, returning the service's Single. It follows the same argument layout as
 * the event, performer and venue requests, but passes 3 rather than 20 for the second constant and
 * also sends the raw values of every supported result type.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.api.model.response.AutocompleteResponse
import io.reactivex.Single

import com.galrotro.api.model.autocomplete.SupportedAutoCompleteTypes

internal class AutocompleteObservable(
    private val autocompleteFragment: AutocompleteFragment,
) : ((Pair<String?, String?>) -> Single<AutocompleteResponse>) {
    /**
     * Fragment state is read at each invocation, so a retried request picks up whatever query and
     * location the fragment holds at that moment.
     */
    override fun invoke(advertisingId: Pair<String?, String?>): Single<AutocompleteResponse> {
        return autocompleteFragment
            .autocompleteService
            .autocomplete(
                advertisingId.first,
                advertisingId.second,
                autocompleteFragment.fragmentState.query,
                autocompleteFragment.fragmentState.latitude,
                autocompleteFragment.fragmentState.longitude,
                1,
                3,
                autocompleteFragment.fragmentState.geoIp,
                autocompleteFragment.isUserInput,
                SupportedAutoCompleteTypes.rawValues,
            )
    }
}
