/*
 * Fetches pages of performer recommendations seeded by up to three performer ids, optionally near
 * a city location. The paginator's request lambda builds each page request from the next page
 * number derived from earlier responses. All received responses are merged into one ViewModel in
 * the shared holder. setPerformerIds must run before the first load, and changing the city
 * location triggers a reload.
 */
package com.galrotro.android.performer.explore

import com.galrotro.android.rx.CallMapper
import com.galrotro.android.rx.paginator.RxGalroTroPaginator
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.paginator.getNextPageFromPaginatedResponses
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.Recommendation
import com.galrotro.api.model.request.RequestState
import com.galrotro.api.model.response.PaginatedRecommendationsResponse
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.hasLatLon
import kotlin.properties.Delegates
import rx.Observable

class ExploreRecommendationsPaginatorImpl(
    private val rxSchedulerFactory: RxSchedulerFactory,
    public val galroTroApiV2: GalroTroApiV2,
) : ExploreRecommendationsPaginator {

    /**
     * Reading this before setPerformerIds throws, and the request lambda indexes [0]. The list
     * must therefore be set and non-empty before any page is requested.
     */
    private lateinit var performerIds: List<Long>

    override val holder: RxGalroTroPaginator.PaginatedHolder<ExploreRecommendationsPaginator.ViewModel> = RxGalroTroPaginator.PaginatedHolder<ExploreRecommendationsPaginator.ViewModel>().apply { state.call(RequestState.PENDING) }

    /**
     * Any assignment reloads the paginator, but the initial null does not.
     */
    private var cityLocation: CityLocation? by Delegates.observable(null) { _, _: CityLocation?, _: CityLocation? -> paginator.reload() }

    public val paginator: RxGalroTroPaginator<PaginatedRecommendationsResponse, ExploreRecommendationsPaginator.ViewModel> = RxGalroTroPaginator(
        holder,
        rxSchedulerFactory.api(),
        rxSchedulerFactory.main(),
        { responses, _ ->
            val nextPage = getNextPageFromPaginatedResponses(responses)
            // When there is no next page, no request is built for this call.
            if (nextPage != null) {
                val range = cityLocation?.range
                val lat: Double?
                val lon: Double?
                val geoPoint: Boolean?
                val validLocation = cityLocation?.let { it.hasLatLon() }
                // Coordinates are sent, with geoPoint null, only when the location has lat/lon.
                // Otherwise geoPoint true is sent with no coordinates.
                if (validLocation == true) {
                    lat = cityLocation?.location?.lat
                    lon = cityLocation?.location?.lon
                    geoPoint = null
                } else {
                    lat = null
                    lon = null
                    geoPoint = true
                }

                val filterBy: String?
                val firstPerformerId: Long?
                val secondPerformerId: Long?
                val thirdPerformerId: Long?
                if (performerIds.size == 1) {
                    filterBy = "exclude-seed"
                    firstPerformerId = performerIds[0]
                    secondPerformerId = null
                    thirdPerformerId = null
                } else {
                    filterBy = null
                    firstPerformerId = performerIds[0]
                    secondPerformerId = if (performerIds.size > 1) performerIds[1] else null
                    thirdPerformerId = if (performerIds.size > 2) performerIds[2] else null
                }

                CallMapper.fromCallCompat(
                    galroTroApiV2.apiService.performerRecommendations(
                        nextPage,
                        10,
                        lat,
                        lon,
                        range?.plus("mi"),
                        "unique-performers",
                        filterBy,
                        firstPerformerId.toString(),
                        secondPerformerId?.toString(),
                        thirdPerformerId?.toString(),
                        geoPoint
                    )
                )
            } else {
                null
            }
        },
        {
            // Concatenates recommendations across all responses in their order and skips null
            // lists, so each page adds to the same ViewModel.
            Observable.from(it)
                .collect<ArrayList<Recommendation>>({ ArrayList() }, { list, response -> response.recommendations?.let { recommendations -> list.addAll(recommendations) } })
                .toSingle().map { ExploreRecommendationsPaginator.ViewModel(it) }
        }
    )

    override fun loadMore() {
        paginator.loadMore()
    }

    override fun reload() {
        paginator.reload()
    }

    override fun hasContent(): Boolean = holder.content.hasValue()

    override fun setPerformerIds(performerIds: List<Long>) {
        this.performerIds = performerIds
    }
}
