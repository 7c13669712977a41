/*
 * Maps values in an Rx chain, with one Function class that picks its step from [type] and reads
 * [input] as a different object for each step. Type 1 takes the refreshing flag and uses the
 * controller's network service to build a new instance with type 2. That instance turns the next
 * network status into false when offline, or into the stored flag otherwise. Type 0 reads a
 * listings and geometry pair.
 */
package com.galrotro.maps.mapbox

import com.galrotro.android.contract.NetworkStatus
import com.galrotro.maps.model.response.MapGeometryResponse

import io.reactivex.functions.Function

// Shared Rx mapping function; [type] selects which mapping step runs.
internal class LegacyListingMapperFunction : Function<Any, Any> {

    private val input: Any
    private val type: Int

    constructor(input: Any, type: Int) {
        this.input = input
        this.type = type
    }

    override fun apply(input: Any): Any {
        if (type != 0 && type != 1) {
            (this.input as Boolean)
            val status = input as NetworkStatus?
            // Not refreshing while offline.
            return if (!status!!.isConnected) false else this.input
        } else if (type == 1){
            val isRefreshing = input as Boolean
            val controller = this.input as LegacyListingsPackagesControllerImpl
            // take(1L) reads only the next status and then completes, so each refresh flag yields
            // exactly one result.
            return controller.networkStatusService.statusUpdates().take(1L)
                .map(LegacyListingMapperFunction(isRefreshing, 2))
        } else {
            (this.input as LegacyListingToBucketMapperImpl)
            val pair = input as Pair<*, *>
            pair.first as List<*>
            pair.second as MapGeometryResponse
            // No pricing helper is available, so the listings can't be mapped.
            throw NullPointerException()
        }
    }

}
