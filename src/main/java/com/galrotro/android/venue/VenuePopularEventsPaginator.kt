/*
 * Paginator contract for a venue's events: callers set the venue id and pass type, then load pages
 * whose events and metas lists collect in the exposed holder.
 */
package com.galrotro.android.venue

import com.galrotro.android.contract.Paginator
import com.galrotro.android.rx.paginator.RxGalroTroPaginator

public interface VenuePopularEventsPaginator : Paginator {
    public val holder: RxGalroTroPaginator.PaginatedHolder<*>

    public data class ViewModel(
        public val events: List<*>,
        public val metas: List<*>,
    )

    public fun setVenueId(venueId: Long)
    public fun setPassType(passType: String?)

    public companion object
}
