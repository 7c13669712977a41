/*
 * Triggers a listings refresh on the map data controller and returns Unit as its untyped result.
 */
package com.galrotro.android.event.ui.listing.vertical

import com.galrotro.maps.listings.MapDataController

public class RefreshListingsFunction(private val mapDataController: MapDataController): () -> Any {
    override fun invoke(): Any {
        mapDataController.refreshListings()
        return Unit
    }
}
