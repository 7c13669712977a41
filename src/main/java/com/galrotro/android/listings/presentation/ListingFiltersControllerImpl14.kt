/*
 * Writes a log line under the controller's TAG with the unfiltered listing count and the active
 * filters, reading a pair whose first slot is a pair led by a ListingsResponse.
 */
package com.galrotro.android.listings.presentation

import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.domain.common.model.listings.ListingsResponse

internal class ListingFiltersControllerImpl14(private val this_0 : ListingFiltersControllerImpl) : (Pair<*, *>) -> Unit {

    override fun invoke(pair: Pair<*, *>): Unit  {
        ListingFiltersControllerImpl.TAG.let { tag ->
            ("Listings pre-filtered, count: " + ((pair.first as Pair<*, *>).first as ListingsResponse).listings.size + ", filters: " + pair.second).let {
                this_0.logger.d(tag, it)
            }
        }
    }
}
