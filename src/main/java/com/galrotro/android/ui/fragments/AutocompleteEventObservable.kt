/*
 * Builds the event-search request for the fragment's autocomplete flow: when invoked with a pair
 * of identifiers, it calls the fragment's event autocomplete service and returns its Single.
 * Query, coordinates, geoIp and the user-input flag are read from the fragment at call time, not
 * when the object is built.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.api.model.response.AutocompleteResponse
import io.reactivex.Single

internal class AutocompleteEventObservable(
    private val autocompleteFragment: AutocompleteFragment,
) : ((Pair<String?, String?>) -> Single<AutocompleteResponse>) {
    /**
     * The pair's first and second values become the service's first two arguments unchanged, and
     * the numeric arguments are fixed constants.
     */
    override fun invoke(adIdAndroidId: Pair<String?, String?>): Single<AutocompleteResponse> {
        return autocompleteFragment
            .eventAutocompleteService
            .eventAutocomplete(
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
