package com.galrotro.android.ui.fragments

/**
 * Passes the pair's values in order, with the query, coordinates and geo-IP read from
 * fragmentState at call time. It sends 20 where AutocompleteObservable sends 3.
 */
internal class AutocompleteEventObservable(
    private val autocompleteFragment: AutocompleteFragment,
) : ((Pair<String?, String?>) -> Any?) {
    override fun invoke(adIdAndroidId: Pair<String?, String?>): Any? {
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
