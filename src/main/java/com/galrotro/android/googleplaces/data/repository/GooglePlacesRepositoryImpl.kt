/*
 * Turns typed address text into place suggestions, and a suggestion's id into address parts,
 * through the Places SDK client. The client is lateinit and set from outside. Each SDK task is
 * awaited with kotlinx.coroutines await, which suspends the caller and rethrows a failed task's
 * exception.
 */
package com.galrotro.android.googleplaces.data.repository

import kotlinx.coroutines.tasks.await

@dev.zacsweers.metro.Inject
@dev.zacsweers.metro.ContributesBinding(scope = com.galrotro.android.di.application.ApplicationGraph::class, binding = dev.zacsweers.metro.binding<com.galrotro.android.googleplaces.core.repository.GooglePlacesRepository>())
public class GooglePlacesRepositoryImpl : com.galrotro.android.googleplaces.core.repository.GooglePlacesRepository {

  /**
   * Assigned by GooglePlacesAppInitializer at startup; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  public lateinit var client: com.google.android.libraries.places.api.net.PlacesClient

  public override suspend fun getPlacesAutocompletePredictions(searchText: kotlin.String): kotlin.collections.List<com.galrotro.android.googleplaces.core.entity.PlaceSuggestion> {
    // A fresh token per call makes every query its own autocomplete session.
    val sessionToken = com.google.android.libraries.places.api.model.AutocompleteSessionToken.newInstance()
    val builderInstance = com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest.builder()
    val builder = builderInstance.setQuery(searchText)
    val sessionTokenAppliedBuilder = builder.setSessionToken(sessionToken)
    // Predictions are limited to the United States, Canada and Mexico and to address-type places.
    val filterByCountriesBuilder = sessionTokenAppliedBuilder.setCountries("US", "CA", "MX")
    val predictionRequest = filterByCountriesBuilder.setTypesFilter(kotlin.collections.listOf(com.google.android.libraries.places.api.model.PlaceTypes.ADDRESS)).build()
    val task = client.findAutocompletePredictions(predictionRequest)
    val response = task.await()
    val predictions = response.autocompletePredictions
    // requireNonNull throws if a prediction lacks an id; getFullText(null) returns the text
    // without any styling spans.
    return predictions.map(transform = { prediction ->
      com.galrotro.android.googleplaces.core.entity.PlaceSuggestion(id = java.util.Objects.requireNonNull(prediction.placeId), displayValue = java.util.Objects.requireNonNull(prediction.getFullText(null).toString()))
    })
  }

  public override suspend fun getPlaceDetails(placeID: kotlin.String): com.galrotro.android.googleplaces.core.entity.PlaceDetails {
    val builderInstance = com.google.android.libraries.places.api.net.FetchPlaceRequest.builder(placeID, kotlin.collections.listOf(com.google.android.libraries.places.api.model.Place.Field.ADDRESS_COMPONENTS))
    val request = builderInstance.build()
    val response = client.fetchPlace(request).await()
    val address = response.place.addressComponents
    // If the place has no components, list is null and every field below ends up null.
    val list = address?.asList()
    val streetNumber = list?.find(predicate = { component -> component.types.contains(element = "street_number") })?.name
    val streetName = list?.find(predicate = { component -> component.types.contains(element = "route") })?.name
    // Number and route join with one space; if either is missing the street stays null rather than
    // partial.
    val fullStreetAddress = if (streetNumber != null && streetName != null) {
      "${streetNumber} ${streetName}"
    } else {
      null
    }
    // City falls back to the sublocality when no locality component exists.
    val city = list?.find(predicate = { component -> component.types.contains(element = "locality") })?.name ?: list?.find(predicate = { component -> component.types.contains(element = "sublocality") })?.name
    // State takes the component's short name, the abbreviated form, while the other fields use the
    // full name.
    val state = list?.find(predicate = { component -> component.types.contains(element = "administrative_area_level_1") })?.shortName
    val zipCode = list?.find(predicate = { component -> component.types.contains(element = "postal_code") })?.name
    return com.galrotro.android.googleplaces.core.entity.PlaceDetails(streetAddress = fullStreetAddress, locality = city, region = state, postalCode = zipCode)
  }
}
