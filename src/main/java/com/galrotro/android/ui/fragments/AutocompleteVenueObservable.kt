package com.galrotro.android.ui.fragments

import com.galrotro.api.model.response.AutocompleteResponse
import io.reactivex.Single

/**
 * Builds the venue-search request from the identifier pair and the fragment's current search
 * state, returning the venue autocomplete service's Single. Its argument layout and fixed
 * constants match the event and performer requests, so only the service differs. Because state is
 * read at invocation, a retry uses the latest query and location.
 */
internal class AutocompleteVenueObservable(
    private val autocompleteFragment: AutocompleteFragment,
) : ((Pair<String?, String?>) -> Single<AutocompleteResponse>) {
    /**
     * The pair's first and second values are passed through unchanged as the service's first two
     * arguments.
     */
    override fun invoke(adIdAndroidId: Pair<String?, String?>): Single<AutocompleteResponse> {
        return autocompleteFragment
            .venueAutocompleteService
            .venueAutocomplete(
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
