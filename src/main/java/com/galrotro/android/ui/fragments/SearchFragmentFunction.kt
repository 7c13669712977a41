/*
 * One function object that maps its input differently depending on the integer given at
 * construction. It casts the untyped input to the type its branch expects, then returns a Boolean,
 * a value, Unit or an Observable. An input of the wrong type for the chosen branch fails with
 * ClassCastException.
 */
package com.galrotro.android.ui.fragments

import arrow.core.Option

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galrotro.android.ui.animation.feature.ReentrantAnimatorController
import com.galrotro.android.ui.views.model.venue.VenueWithEventsViewModel
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.TrackedVenue
import com.galrotro.api.model.response.PaginatedEventsResponse
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ApiAvailability
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.domain.common.model.venue.Venue

import io.reactivex.Observable

/**
 * Mapping and filtering functions shared by several screens, selected by [classId].
 */
class SearchFragmentFunction(private val classId: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (classId) {
            0 -> (o as Option<*>).isDefined()
            1 -> {
                val availability: ApiAvailability = (o as ListingsResponse).availability
                // Gives false only when isAvailableForSale is false and hasRemediation is true.
                availability.isAvailableForSale || !availability.hasRemediation
            }
            2 -> (o as ListingsResponse).listings.isEmpty()
            3 -> (o as ListingsResponse).listings.isNotEmpty()
            // An empty Option maps to "" so this branch never returns null.
            4 -> (o as Option<*>).orNull() as String? ?: ""
            // An empty Option gives null; a held value that isn't an AuthUser throws on the cast.
            5 -> (o as Option<*>).orNull() as AuthUser?
            6 -> (o as Option<*>).orNull() as AuthUser?
            7 -> {
                // The cast only checks the type; the value is dropped and Unit returned.
                o as ReentrantAnimatorController
                Unit
            }
            8 -> {
                o as BottomSheetBehavior<*>
                Unit
            }
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> ((o as Pair<*, *>).first as Option<*>).isDefined()
            14 -> (o as Pair<*, *>).first as Option<*>
            // Emits each list element as its own item.
            15 -> Observable.fromIterable(o as List<Any>)
            16 -> {
                // Destructuring takes the TrackedVenue's first component, whose id is the result.
                val (venue) = o as TrackedVenue
                venue.id
            }
            17 -> Unit
            18 -> Unit
            19 -> Unit
            20 -> Unit
            // Passes the Boolean through unchanged.
            21 -> o as Boolean
            22 -> {
                o as Boolean
                Unit
            }
            23 -> {
                // False when the venue has no stats, so the venue is filtered out.
                val stats: Venue.VenueStats = (o as VenueWithEventsViewModel).trackedVenue.venue.stats ?: return false
                // Stats with eventCount 0 also give false, so only a positive count keeps the
                // venue.
                stats.eventCount > 0
            }
            24 -> {
                val (response, trackedIds) = o as Pair<PaginatedEventsResponse, List<Long>>
                // Marks an event tracked when its id is in the list, e.g. ids [5, 9] mark only
                // events 5 and 9.
                response.events.map { event: Event -> TrackedEvent(event, trackedIds.contains(event.id)) }
            }
            25 -> o as List<*>
            // Wraps the venue with an empty event list, false and two zeros.
            26 -> VenueWithEventsViewModel(o as TrackedVenue, ArrayList(), false, 0, 0)
            27 -> o as List<*>
            28 -> {
                val (first, second) = o as Pair<Collection<Any?>, Iterable<Any?>>
                // The second collection comes first: ([a], [b, c]) gives [b, c, a].
                second + first
            }
            else -> Observable.fromIterable(o as List<Any>)
        }
    }
}
