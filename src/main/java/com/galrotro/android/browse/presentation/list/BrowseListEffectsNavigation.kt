/*
 * Turns a Destination into the navigation effect BrowseListEffects should run, choosing by
 * destination type. List destinations first need a query built from them, and anything that cannot
 * be resolved yields the no-op none() effect.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.Destination
import com.galrotro.domain.common.model.browse.toListQuery
import kotlinx.coroutines.CoroutineScope
import oolong.effect.none

fun BrowseListEffects.navigateToDestination(
    destination: Destination?,
    location: BrowseCityLocation?,
    browseTransactionId: String?,
    browseSelectedDate: DateFilter
): suspend CoroutineScope.((Message) -> Unit) -> Any? {
    // Only BrowseList passes on location, transaction id and selected date; the other cases need
    // just an id or a URL.
    return when (destination) {
        is Destination.Event -> navigateToEvent(destination.id)
        is Destination.Performer -> navigateToPerformer(destination.id)
        is Destination.Venue -> navigateToVenue(destination.id)
        is Destination.Url -> navigateToDeepLink(destination.url)
        is Destination.BrowseList -> navigateToListDestination(destination, location, browseTransactionId, browseSelectedDate)
        // Unknown and null both fall back to none(), so no navigation starts.
        Destination.Unknown -> none()
        null -> none()
    }
}

fun BrowseListEffects.navigateToListDestination(
    destination: Destination?,
    location: BrowseCityLocation?,
    browseTransactionId: String?,
    browseSelectedDate: DateFilter
): suspend CoroutineScope.((Message) -> Unit) -> Any? {
    // The safe cast lets any Destination be passed; a non-list value gives none() instead of
    // throwing.
    val listDestination = destination as? Destination.BrowseList ?: return none()
    // If no query can be built from the destination, navigation is skipped.
    val query = listDestination.toListQuery() ?: return none()
    val sourceTitle = listDestination.name.orEmpty()
    return navigateToBrowseList(
        sourceTitle,
        query,
        location,
        browseTransactionId,
        browseSelectedDate
    )
}
