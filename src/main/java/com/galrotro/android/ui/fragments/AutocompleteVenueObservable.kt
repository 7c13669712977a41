package com.galrotro.android.ui.fragments

/**
 * Sends the same arguments as the performer variant, but to the venue service. Values come from
 * fragmentState on every invoke.
 */
internal class AutocompleteVenueObservable(
    private val autocompleteFragment: AutocompleteFragment,
) : ((Pair<String?, String?>) -> Any?) {
    override fun invoke(adIdAndroidId: Pair<String?, String?>): Any? {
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
