/*
 * Builds the performer-search request by calling the fragment's performer autocomplete service
 * with the identifier pair and the fragment's current query, coordinates, geoIp and user-input
 * flag. It uses the same fixed constants as the event and venue requests, and because state is
 * read at invocation, each call reflects the fragment as it is then.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.api.model.response.AutocompleteResponse
import io.reactivex.Single

internal class AutocompletePerformerObservable(
    private val autocompleteFragment: AutocompleteFragment,
) : ((Pair<String?, String?>) -> Single<AutocompleteResponse>) {
    /**
     * The pair's two values are forwarded in order as the first two service arguments.
     */
    override fun invoke(adIdAndroidId: Pair<String?, String?>): Single<AutocompleteResponse> {
        return autocompleteFragment
            .performerAutocompleteService
            .performerAutocomplete(
                adIdAndroidId.first,
                adIdAndroidId.second,
                autocompleteFragment.fragmentState.query,
                autocompleteFragment.fragmentState.latitude,
                autocompleteFragment.fragmentState.longitude,
                1,
                20,
                autocompleteFragment.fragmentState.geoIp,
                autocompleteFragment.isUserInput,
            )
    }
}
