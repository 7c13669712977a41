/*
 * Declares the side effects the browse list can ask its host to perform. These cover navigation to
 * another browse list, an event, a performer, a venue, login, connected services or a deep link.
 * They also cover sharing an event or performer and opening the location or date range picker.
 * Every method returns a OneShotSideEffect typed on the list's Message.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.BrowseListQuery
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.oolong.core.effects.ProvidedEffects

public interface BrowseListProvidedEffects : ProvidedEffects {
    /**
     * Opens another browse list from a full query, while the overload below opens one by slug
     * instead. Both pass along the current city, location name and date filter selection.
     */
    public fun navigateToBrowseList(
        title: String,
        query: BrowseListQuery,
        initialCity: BrowseCityLocation?,
        initialLocationName: String?,
        dateFilterSelection: DateFilter,
    ): OneShotSideEffect<Message>

    public fun navigateToBrowseList(
        title: String,
        slug: String,
        initialCity: BrowseCityLocation?,
        initialLocationName: String?,
        dateFilterSelection: DateFilter,
    ): OneShotSideEffect<Message>

    public fun navigateToEvent(
        eventId: EventId,
    ): OneShotSideEffect<Message>

    /**
     * Performers and venues are identified by raw Long ids, while events use EventId.
     */
    public fun navigateToPerformer(
        performerId: Long,
    ): OneShotSideEffect<Message>

    public fun navigateToVenue(
        venueId: Long,
    ): OneShotSideEffect<Message>

    public fun navigateToLogin(): OneShotSideEffect<Message>

    public fun navigateToConnectedServices(): OneShotSideEffect<Message>

    public fun navigateToDeepLink(
        url: String,
    ): OneShotSideEffect<Message>

    public fun shareEvent(
        event: Event,
    ): OneShotSideEffect<Message>

    public fun sharePerformer(
        performer: Performer,
    ): OneShotSideEffect<Message>

    public fun showLocationPicker(): OneShotSideEffect<Message>

    /**
     * Either initial bound may be null.
     */
    public fun showDateRangePicker(
        initialStartMillis: Long?,
        initialEndMillis: Long?,
    ): OneShotSideEffect<Message>
}
