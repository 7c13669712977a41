package com.galrotro.android.dayofevent.widgets.directions.google

import io.reactivex.Maybe
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Google Maps Directions web service; origin and destination are "lat,lng" strings.
 */
internal interface GoogleMapsDirectionsService {
  @GET("directions/json")
  fun getDirections(
    @Query("origin") origin: String,
    @Query("destination") destination: String,
    @Query("mode") mode: String,
  ): Maybe<GoogleMapsDirections>
}
