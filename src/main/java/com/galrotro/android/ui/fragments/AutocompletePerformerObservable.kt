package com.galrotro.android.ui.fragments

/**
 * Sends the same arguments in the same order as AutocompleteEventObservable, but to the performer
 * autocomplete service.
 */
internal class AutocompletePerformerObservable(
    private val autocompleteFragment: AutocompleteFragment,
) : ((Pair<String?, String?>) -> Any?) {
    override fun invoke(adIdAndroidId: Pair<String?, String?>): Any? {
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
