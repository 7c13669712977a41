/*
 * Matches event-ticket links with a single numeric path under the event tickets authority.
 * extractOnMatch runs its block in a MatchContext only on a match and otherwise returns null.
 */
package com.galrotro.eventtickets.view

import android.content.UriMatcher
import android.net.Uri
import com.galrotro.android.constants.Constants

sealed class EventTicketsUriMatcher : UriMatcher(UriMatcher.NO_MATCH) {

    object EventTickets : EventTicketsUriMatcher() {
        init {
            // "#" matches one numeric segment, and code 0 is the value extractOnMatch tests.
            addURI(Constants.GalroTroUris.EVENT_TICKETS.authority, "#", 0)
        }

        inline fun <T> extractOnMatch(
            uri: Uri,
            onMatch: MatchContext<EventTickets>.() -> T,
        ): T? {
            return if (match(uri) == 0) {
                MatchContext(matcher = this, uri = uri).onMatch()
            } else {
                null
            }
        }
    }

    data class MatchContext<Matcher : EventTicketsUriMatcher>(
        val matcher: Matcher,
        val uri: Uri,
    )
}
