package com.galrotro.android.googleplaces.core.repository

import com.galrotro.android.googleplaces.core.entity.PlaceDetails
import com.galrotro.android.googleplaces.core.entity.PlaceSuggestion

/**
 * Address lookups for the payout form; GooglePlacesRepositoryImpl hands them to the Places SDK client.
 */
public interface GooglePlacesRepository {

  public suspend fun getPlacesAutocompletePredictions(searchText: String): List<PlaceSuggestion>

  public suspend fun getPlaceDetails(placeID: String): PlaceDetails
}
