/*
 * Combines a mapping Function and a filtering Predicate in one class, where classId picks the
 * branch and receiver is a captured value whose type depends on the branch: selected marker
 * listings, a property reference, the fragment or a listing id. apply rebuilds selected-marker
 * listings or reads a TrackingError out of a pair, while test matches listings by id or checks the
 * bottom sheet state.
 */
package com.galrotro.android.event.ui.hybrid

import arrow.core.Option
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.maps.hybrid.HybridSelectedMarkerListings
import com.galrotro.maps.mapbox.hybrid.HybridMapView
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import kotlin.reflect.KProperty1

class HybridMapboxUiEventFragmentLambda2(val receiver: Any?, val classId: Int) : Predicate<Any>, Function<Any, Any> {
    override fun apply(p0: Any): Any {
        when (classId) {
            0 -> {
                val markerListings = receiver as HybridSelectedMarkerListings
                val listings = p0 as Option<List<Listing>>
                // Keeps the receiver's zoom and swaps in the new listings; None becomes null
                // listings.
                return HybridSelectedMarkerListings(listings.orNull(), markerListings.zoom)
            }
            else -> {
                return (receiver as KProperty1<Pair<*, *>, TrackingError>).invoke(p0 as Pair<*, *>)
            }
        }
    }

    override fun test(p0: Any): Boolean {
        when (classId) {
            0 -> {
                val fragment = receiver as HybridMapboxUiEventFragment
                val listing = p0 as Listing
                // requireNotNull throws IllegalStateException while the fragment state is unset.
                return listing.id == requireNotNull(fragment.fragmentState).lastClickedListingId
            }
            1 -> {
                val fragment = receiver as HybridMapboxUiEventFragment
                p0 as HybridMapView.InteractionType
                // The interaction value is not inspected; only its type is enforced by the cast.
                return fragment.listingListBottomSheetBehavior.state == HybridEventVerticalListingsBehavior.PositionalState.HALF_EXPANDED
            }
            else -> {
                val listingToExpand = receiver as String
                return (p0 as Listing).id == listingToExpand
            }
        }
    }
}
