/*
 * Parses a string event id, converts it with toLegacyEventIdOrDefault, and navigates synchronously
 * to the event screen without launching a coroutine.
 */
package com.galrotro.android.browse.view

import com.galrotro.contract.navigation.destination.EventScreenNavDestination
import com.galrotro.domain.common.identifier.EventId

internal fun BrowseFragment.eventNavigation(eventId: String) {
    dependencies.navigator.navigate(
        EventScreenNavDestination(
            EventId.fromString(eventId).toLegacyEventIdOrDefault(),
        ),
    )
}
