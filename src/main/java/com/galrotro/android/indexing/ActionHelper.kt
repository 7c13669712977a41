/*
 * Builds Firebase App Indexing view actions for events and venues, each pointing at a base HTTP
 * URI with the item's id appended.
 */
package com.galrotro.android.indexing

import com.google.firebase.appindexing.Action
import com.google.firebase.appindexing.builders.Actions
import com.galrotro.android.constants.Constants
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.Venue

object ActionHelper {

    @JvmStatic
    fun fromEvent(event: Event): Action {
        // For example, id 42 adds the path segment "42" to the EVENT base URI, and the event title
        // becomes the action's name.
        val uri = Constants.HttpUris.EVENT.buildUpon()
            .appendPath(event.id.toString()).build()

        return Actions.newView(event.title, uri.toString())
    }

    @JvmStatic
    fun fromVenue(venue: Venue): Action {
        // Same as fromEvent, but it uses the VENUE base URI and the venue name.
        val uri = Constants.HttpUris.VENUE.buildUpon()
            .appendPath(venue.id.toString()).build()

        return Actions.newView(venue.name, uri.toString())
    }
}
