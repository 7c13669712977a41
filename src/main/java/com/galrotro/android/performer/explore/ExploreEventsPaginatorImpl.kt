/*
 * Loads a performer's events for the explore screen in a single request, narrowed to a chosen city
 * location when it has coordinates. The holder starts PENDING and is shared with the paginator.
 * The paginator's request lambda builds the call, and its mapping lambda merges the responses into
 * a ViewModel. setPerformerId must come before loading, while setting the city location reloads
 * the paginator at once.
 */
package com.galrotro.android.performer.explore

import com.galrotro.android.rx.util.toV1
import com.galrotro.android.rx.paginator.RxGalroTroPaginator
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.request.RequestState
import com.galrotro.api.model.response.PaginatedEventsResponse
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.hasLatLon
import com.galrotro.domain.common.model.event.Event
import kotlin.properties.Delegates
import rx.Observable

class ExploreEventsPaginatorImpl(
    private val rxSchedulerFactory: RxSchedulerFactory,
    public val galroTroApiV2: GalroTroApiV2,
) : ExploreEventsPaginator {
    override val holder: RxGalroTroPaginator.PaginatedHolder<ExploreEventsPaginator.ViewModel> = RxGalroTroPaginator.PaginatedHolder<ExploreEventsPaginator.ViewModel>().apply { state.call(RequestState.PENDING) }

    /**
     * Stays -1 until setPerformerId is called, and that value is sent as is if loading starts
     * first.
     */
    private var performerId: Long = -1L

    /**
     * Every assignment reloads the paginator, even one with the same value or null. The initial
     * null does not, so no request fires during construction.
     */
    @set:JvmName("updateCityLocation")
    private var cityLocation: CityLocation? by Delegates.observable(null) { _, _: CityLocation?, _: CityLocation? -> paginator.reload() }

    public val paginator: RxGalroTroPaginator<PaginatedEventsResponse, ExploreEventsPaginator.ViewModel> = RxGalroTroPaginator(
        holder,
        rxSchedulerFactory.api(),
        rxSchedulerFactory.main(),
        { responses, _ ->
            // Events come from a single request; no further pages are requested
            if (responses.isEmpty()) {
                // With no location, or one without lat/lon, null coordinates are sent with
                // geoPoint true. Otherwise the location's lat and lon go out with geoPoint null.
                val range = cityLocation?.range
                val lat: Double?
                val lon: Double?
                val geoPoint: Boolean?
                val validLocation = cityLocation?.let { it.hasLatLon() }
                if (validLocation == true) {
                    lat = cityLocation?.location?.lat
                    lon = cityLocation?.location?.lon
                    geoPoint = null
                } else {
                    lat = null
                    lon = null
                    geoPoint = true
                }
                // The range gets "mi" appended, and a null range is passed as null.
                galroTroApiV2.apiService.events(null, performerId, null, 1, 2, lat, lon, range?.plus("mi"), geoPoint, null, false).toV1()
            } else {
                null
            }
        },
        {
            // Flattens the events of every response into one list and skips responses whose events
            // are null.
            Observable.from(it)
                .collect<ArrayList<Event>>({ ArrayList() }, { list, response -> response.events?.let { events -> list.addAll(events) } })
                .toSingle().map { ExploreEventsPaginator.ViewModel(it) }
        }
    )

    override fun loadMore() {
        paginator.loadMore()
    }

    override fun reload() {
        paginator.reload()
    }

    override fun setPerformerId(performerId: Long) {
        this.performerId = performerId
    }

    override fun hasContent(): Boolean = holder.content.hasValue()

    override fun setCityLocation(location: CityLocation?) {
        this.cityLocation = location
    }
}
