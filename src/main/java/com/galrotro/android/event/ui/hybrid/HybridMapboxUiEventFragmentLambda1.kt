/*
 * Bundles several unrelated RxJava mapping functions into one Function whose branch is picked by
 * classId, the number fixed at construction. apply casts its untyped input to the shape the chosen
 * branch expects, so a value of the wrong type fails with ClassCastException. The branches turn a
 * list into an Observable, match an expanded listing against a list, unwrap mapped or optional
 * listings, and build a Firebase App Indexing view action for an event.
 */
package com.galrotro.android.event.ui.hybrid

import arrow.core.Option
import arrow.core.toOption
import com.google.firebase.appindexing.builders.Actions
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.constants.Constants
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.hybrid.HybridSelectedMarkerListings
import com.galrotro.maps.mapbox.hybrid.HybridMappedListings
import io.reactivex.Observable
import io.reactivex.functions.Function

class HybridMapboxUiEventFragmentLambda1(val classId: Int) : Function<Any, Any> {
    override fun apply(p0: Any): Any {
        when (classId) {
            0 -> {
                val listings = p0 as List<*>
                return Observable.fromIterable(listings)
            }
            1 -> {
                val (listingToExpand, listings) = p0 as Pair<Option<Listing>, List<Listing>>
                val listing = listingToExpand.orNull()
                // Looks the listing up by id instead of returning the expanded one, so the result
                // is the instance from the current list; it is None when nothing is expanded or no
                // id matches.
                return listing?.let { expanded -> listings.find { it.id == expanded.id } }.toOption()
            }
            2 -> {
                val pair = p0 as Pair<*, *>
                return Pair(pair.first, pair.second)
            }
            3 -> {
                return (p0 as HybridMappedListings).listings
            }
            4 -> {
                // A null list becomes an empty list.
                return p0 as List<Listing>? ?: emptyList<Listing>()
            }
            5 -> {
                p0 as Triple<*, *, *>
                return true
            }
            6 -> {
                val event = p0 as Event
                // The URI is the event base URI with the event id added as one path segment, so id
                // 42 gives the base followed by /42.
                val uri = Constants.HttpUris.EVENT.buildUpon().appendPath(event.id.toString()).build()
                return Actions.newView(event.title, uri.toString())
            }
            7 -> {
                return p0 as List<*>
            }
            8 -> {
                return (p0 as Option<HybridSelectedMarkerListings>).orNull() as Any
            }
            else -> {
                return (p0 as HybridSelectedMarkerListings?).toOption()
            }
        }
    }
}
