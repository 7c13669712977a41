/*
 * Extends Paginator with a holder of event-list snapshots and setters for an optional city
 * location and a performer id.
 */
package com.galrotro.android.performer.explore

import com.galrotro.android.contract.Paginator
import com.galrotro.android.rx.paginator.RxGalroTroPaginator
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.event.Event

interface ExploreEventsPaginator : Paginator {
    val holder: RxGalroTroPaginator.PaginatedHolder<ViewModel>
    fun setCityLocation(cityLocation: CityLocation?)
    fun setPerformerId(performerId: Long)

    data class ViewModel(val events: List<Event>)
}
