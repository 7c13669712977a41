/*
 * Places repository that never performs a lookup. Initialize does nothing and autocomplete reports
 * itself unavailable. Every query gets an empty prediction list, and any place id gets
 * PlaceDetails with all four fields null.
 */
package com.galrotro.android.googleplaces.data.repository

import android.app.Application
import com.galrotro.android.googleplaces.core.entity.PlaceDetails
import com.galrotro.android.googleplaces.core.entity.PlaceSuggestion
import com.galrotro.android.googleplaces.core.repository.GooglePlacesRepository

class NoopGooglePlacesRepository : GooglePlacesRepository {
    fun initialize(application: Application) = Unit

    fun isAddressAutocompleteAvailable() = false

    override suspend fun getPlacesAutocompletePredictions(query: String): List<PlaceSuggestion> =
        emptyList()

    override suspend fun getPlaceDetails(placeId: String): PlaceDetails =
        PlaceDetails(null, null, null, null)
}
