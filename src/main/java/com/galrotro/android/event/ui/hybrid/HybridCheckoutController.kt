/*
 * Declares two operations for implementers: starting checkout for a chosen listing with its map,
 * venue and tracking context, and setting an Ada-warning-acked flag from a boolean.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.ui.activities.GAEventActivity
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.java.tracker.TsmEnumCheckoutListingsDisplayOrientation
import com.galrotro.java.tracker.TsmEnumCheckoutSortType
import com.galrotro.maps.model.response.MapGeometryResponse

interface HybridCheckoutController {

    /**
     * The fragment, activity, venue config, map geometry and view name may be null, so
     * implementations must handle each being absent; the listing and both tracking enums are
     * required.
     */
    fun startCheckout(
        fragment: HybridMapboxUiEventFragment?,
        activity: GAEventActivity?,
        froListing: Listing,
        venueConfig: VenueConfig?,
        froMapGeometry: MapGeometryResponse?,
        sourceViewName: String?,
        sourceOrientation: TsmEnumCheckoutListingsDisplayOrientation,
        sourceSortType: TsmEnumCheckoutSortType
    )

    fun setAdaWarningAcked(checked: Boolean)

    /**
     * The empty companion gives other code a name to hang extension members on.
     */
    companion object
}
