/*
 * Fetches a venue's events page by page from the API on the api scheduler and delivers them on the
 * main scheduler. The request lambda reads venueId and passType each time it runs, so setter calls
 * affect only requests built afterwards; hasContent and loadMore just forward to the paginator,
 * and each response becomes a ViewModel of its events and metas.
 */
package com.galrotro.android.venue

import com.galrotro.android.rx.paginator.RxGalroTroPaginator
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiV2

internal class VenuePopularEventsPaginatorImpl(
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val galroTroApiV2: GalroTroApiV2,
) : VenuePopularEventsPaginator {

    /**
     * Declared above paginator because the paginator takes this holder while being constructed.
     */
    override val holder: RxGalroTroPaginator.PaginatedHolder<*> = RxGalroTroPaginator.PaginatedHolder<Any>()

    private val paginator: RxGalroTroPaginator<Any> = RxGalroTroPaginator(
        paginatedHolder = holder,
        scheduler = rxSchedulerFactory.api(),
        observeScheduler = rxSchedulerFactory.main(),
        produceCallable = {
            galroTroApiV2.getVenueEvents(
                id = venueId.toString(),
                passType = passType,
                page = (it + 1).toString(),
            )
        },
        produceFunction = { response, _ ->
            VenuePopularEventsPaginator.ViewModel(response.events, response.metas)
        },
    )

    override fun hasContent(): Boolean = paginator.hasContent()

    override fun loadMore() {
        paginator.loadMore()
    }

    /**
     * Stays -1 until setVenueId runs, so a load before then sends id "-1".
     */
    private var venueId: Long = -1

    override fun setVenueId(venueId: Long) {
        this.venueId = venueId
    }

    private var passType: String? = null

    override fun setPassType(passType: String?) {
        this.passType = passType
    }
}
