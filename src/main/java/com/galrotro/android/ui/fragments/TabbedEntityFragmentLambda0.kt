/*
 * Maps one input to a result picked by classId. Ids 0, 7, 9 and 12 only cast the input, and 1 to 4
 * ignore it and give Unit. Id 5 tests a venue for events, 6 builds tracked events, 8 wraps a venue
 * in an empty view model, and 10, 13 and 14 join the two halves of a Pair. Id 11 and any other id
 * turn a list into an Observable. Input of the wrong type fails with ClassCastException at the
 * cast.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.ui.views.model.venue.VenueWithEventsViewModel
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.TrackedVenue
import com.galrotro.api.model.response.PaginatedEventsResponse
import io.reactivex.Observable
import java.util.ArrayList
import kotlin.jvm.functions.Function1

/**
 * Shared single-argument function whose behaviour is selected by [classId].
 */
class TabbedEntityFragmentLambda0(private val classId: Byte) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (classId.toInt()) {
            0 -> o as Boolean

            1 -> Unit

            2 -> Unit

            3 -> Unit

            4 -> Unit

            5 -> {
                val model = o as VenueWithEventsViewModel
                // False when the venue has no stats; true only when there is
                // at least one event.
                model.trackedVenue.venue.stats?.let { it.eventCount > 0 } == true
            }

            6 -> {
                val pair = o as Pair<*, *>
                val response = pair.first as PaginatedEventsResponse
                val subscribedIds = pair.second as List<Any?>
                // Each event is marked as subscribed when its id is in the second list. For
                // example, ids [7] with events 7 and 8 give the flags true and false.
                response.events.map { event -> TrackedEvent(event, subscribedIds.contains(event.id)) }
            }

            7 -> o as List<*>

            8 -> VenueWithEventsViewModel(o as TrackedVenue, ArrayList(), false, 0, 0)

            9 -> o as List<*>

            10 -> {
                // The second list comes first, so Pair([a], [b]) gives [b, a].
                val pair = o as Pair<*, *>
                (pair.second as Iterable<Any?>) + (pair.first as Iterable<Any?>)
            }

            11 -> Observable.fromIterable(o as List<Any>)

            12 -> o as List<*>

            13 -> {
                val pair = o as Pair<*, *>
                (pair.second as Iterable<Any?>) + (pair.first as Iterable<Any?>)
            }

            14 -> {
                val pair = o as Pair<*, *>
                (pair.second as Iterable<Any?>) + (pair.first as Iterable<Any?>)
            }

            else -> Observable.fromIterable(o as List<Any>)
        }
    }
}
