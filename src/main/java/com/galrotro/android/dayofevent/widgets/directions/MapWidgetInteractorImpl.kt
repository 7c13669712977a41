/*
 * Fetches one route between two points from either the Mapbox navigation service or a Google
 * directions API, as an RxJava Maybe that completes empty when either point is null. The Mapbox
 * branch turns the transit type into a routing profile and starts an asynchronous call that is
 * cancelled on disposal. It then emits the route with the shortest duration. The Google branch
 * wraps the API's result in the shared MapRoute type, and both branches share one five-second
 * timeout.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class MapWidgetInteractorImpl(private val googleMapsDirectionsApi: GoogleMapsDirectionsApi) : MapWidgetInteractor {
    override fun getRoute(
        source: MapWidgetInteractor.Source,
        context: Context,
        transitType: TransitType,
        origin: Point?,
        destination: Point?
    ): Maybe<MapRoute> {
        val maybe: Maybe<MapRoute> = when (source) {
            MapWidgetInteractor.Source.MAPBOX -> Maybe.create { emitter ->
                if (origin == null || destination == null) {
                    emitter.onComplete()
                    return@create
                }

                val profile = when (transitType) {
                    TransitType.CAR -> DirectionsCriteria.PROFILE_DRIVING_TRAFFIC
                    // Mapbox has no transit profile, so PUBLIC_TRANS gives null, which falls into
                    // the elvis branch and fails with IllegalArgumentException.
                    TransitType.PUBLIC_TRANS -> null
                    TransitType.WALKING -> DirectionsCriteria.PROFILE_WALKING
                } ?: let {
                    emitter.tryOnError(IllegalArgumentException("Can only pass CAR or WALKING here"))
                    return@create
                }

                val navigationRoute = NavigationRoute.builder(context)
                    .accessToken(Mapbox.getAccessToken()!!)
                    .origin(origin)
                    .destination(destination)
                    .profile(profile)
                    .build()

                // Disposal, including the disposal done by the timeout below, cancels the HTTP
                // call that is still in flight.
                emitter.setCancellable { navigationRoute.cancelCall() }

                navigationRoute.getRoute(object : Callback<DirectionsResponse> {
                    override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                        // tryOnError drops the error when the downstream is already disposed,
                        // rather than sending it to the global RxJava error handler.
                        emitter.tryOnError(t)
                    }

                    override fun onResponse(call: Call<DirectionsResponse>, response: Response<DirectionsResponse>) {
                        // Only a non-null body with at least one route succeeds; a null body or an
                        // empty route list ends in "No route found".
                        if (response.body() != null && !response.body()?.routes()?.isEmpty()!!) {
                            // Pick the fastest route
                            val route = response.body()!!.routes().apply {
                                if (size > 1) {
                                    // The sort is ascending, so durations 900 and 600 become 600,
                                    // 900 and first() picks the 600-second route.
                                    sortBy { it.duration() }
                                }
                            }.first()
                            emitter.onSuccess(MapRoute.Mapbox(route))
                            return
                        }
                        emitter.tryOnError(IllegalStateException("No route found"))
                    }
                })
            }

            MapWidgetInteractor.Source.GOOGLE -> if (origin != null && destination != null) {
                googleMapsDirectionsApi.getDirections(
                    origin.latitude(), origin.longitude(),
                    destination.latitude(), destination.longitude()
                ).map<MapRoute> { MapRoute.Google(it) }
            } else {
                Maybe.empty()
            }
        }

        // If neither branch finishes within 5 seconds, a TimeoutException is emitted on the
        // computation scheduler.
        return maybe.timeout(5, TimeUnit.SECONDS, Schedulers.computation())
    }
}
