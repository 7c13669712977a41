/*
 * Pages through a venue's events by calling the events pager endpoint with the current venue id
 * and pass type, and publishes the results into the shared holder. The setters only store values
 * that the request lambda reads each time a page is fetched, so they must be called before
 * loadMore for the new values to take effect.
 */
package com.galrotro.android.venue

import com.galrotro.android.rx.paginator.RxGalroTroPaginator
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiV2

class VenueAllEventsPaginatorImpl(
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val galroTroApiV2: GalroTroApiV2,
) : VenueAllEventsPaginator {

    private var passType: String? = null

    override val holder: RxGalroTroPaginator.PaginatedHolder<Any> = RxGalroTroPaginator.PaginatedHolder()

    override fun hasContent(): Boolean = paginator.hasContent()

    override fun loadMore() {
        paginator.loadMore()
    }

    /**
     * Stays -1 until setVenueId is called, and -1 is what gets sent if loading starts first.
     */
    private var venueId: Long = -1

    override fun setPassType(passType: String?) {
        this.passType = passType
    }

    override fun setVenueId(venueId: Long) {
        this.venueId = venueId
    }

    /**
     * Kotlin initializes properties in declaration order, so holder, venueId and passType must
     * stay above this line; otherwise a null holder would be passed here.
     */
    private val paginator = RxGalroTroPaginator(holder,
        rxSchedulerFactory.api(),
        rxSchedulerFactory.main(),
        request = { page ->
            val limit = when (page) {
                1 -> {
                    10
                }

                else -> {
                    30
                }
            }
            val eventsPagerMeta = galroTroApiV2.eventsPagerMeta(
                venueId = venueId,
                limit = limit,
                exactPage = page,
                lackPass = passType
            )
            eventsPagerMeta
        },
        requestResultTransform = { viewModel ->
            Pair(viewModel.data.events, viewModel.data.meta)
        }
    )
}
