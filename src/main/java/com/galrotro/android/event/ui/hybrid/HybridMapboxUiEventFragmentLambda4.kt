/*
 * Combines pairs of RxJava values through one BiFunction chosen by classId. Branch 0 builds the
 * UI's view lists from all listings plus the listings of the selected marker, if there is one.
 * Every other branch pairs its two inputs in the given order after checking each against the type
 * it expects. Some branches put the Event first and others second, so the code that consumes each
 * pair must destructure it in the matching order.
 */
package com.galrotro.android.event.ui.hybrid

import arrow.core.Option
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridUiPresentation
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.hybrid.HybridSelectedMarkerListings
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import io.reactivex.functions.BiFunction

class HybridMapboxUiEventFragmentLambda4(val classId: Int) : BiFunction<Any, Any, Any> {
    override fun apply(p0: Any, p1: Any): Any {
        when (classId) {
            0 -> {
                val response = p0 as List<Listing>
                val eventMarkerListings = p1 as Option<HybridSelectedMarkerListings>
                // When the marker selection is None or has null listings, the second list is null.
                return HybridUiPresentation.ListingsViewLists(
                    response,
                    eventMarkerListings.orNull()?.listings,
                )
            }
            // The casts only enforce the types, and both values pass into the new Pair unchanged.
            1 -> return Pair(p0 as Event?, p1 as Option<*>?)
            2 -> return Pair(p0 as Event?, p1 as Set<*>?)
            3 -> return Pair(p0 as Event?, p1 as Option<*>?)
            4 -> return Pair(p0 as Event?, p1 as Option<*>?)
            5 -> return Pair(p0 as Event?, p1 as ListingsResponse?)
            6 -> return Pair(p0 as TrackingError?, p1 as Event?)
            7 -> return Pair(p0 as Event?, p1 as ListingsResponse?)
            8 -> return Pair(p0 as Event?, p1 as RequestState?)
            9 -> return Pair(p0 as ListingsResponse?, p1 as Event?)
            10 -> return Pair(p0 as ListingsResponse?, p1 as Event?)
            11 -> return Pair(p0 as Event?, p1 as ListingsResponse?)
            12 -> return Pair(p0 as PricingOption?, p1 as List<*>?)
            13 -> return Pair(p0 as CurrentMinMaxPrice?, p1 as List<*>?)
            14 -> return Pair(p0 as Set<*>?, p1 as List<*>?)
            else -> {
                return Pair(p0 as Event?, p1 as PricingOption?)
            }
        }
    }
}
