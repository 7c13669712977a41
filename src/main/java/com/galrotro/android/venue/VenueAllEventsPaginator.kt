/*
 * Declares a venue events paginator whose venue and pass type are set before loading, with results
 * exposed through a shared holder.
 */
package com.galrotro.android.venue

import com.galrotro.android.contract.Paginator
import com.galrotro.android.rx.paginator.RxGalroTroPaginator

interface VenueAllEventsPaginator : Paginator {

    val holder: RxGalroTroPaginator.PaginatedHolder<Any>

    fun setVenueId(venueId: Long)

    fun setPassType(passType: String?)

    data class ViewModel(
        val events: List<Any>,
        val metas: List<Any>,
    )
}
