/*
 * Defines every message the bulk event selection screen can receive as one sealed interface, so a
 * when over it can be exhaustive. Data classes carry user input, counts or load results, and data
 * objects mark events with no payload.
 */
package com.galrotro.android.bulkeventselection.presentation

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.sales.BulkPerformerVenueGrouping
import com.galrotro.domain.common.model.sales.BulkPerformerVenueGroupingAbbreviated
import com.galrotro.domain.common.model.sales.BulkPerformerVenueGroupingResponse
import com.galrotro.domain.common.model.sales.BulkSeatSetGroupingResponse

sealed interface BulkEventSelectionMessage {
    /**
     * Carries the event id, its new checked state and the total event count at the moment of the
     * toggle.
     */
    data class UserToggledEvent(
        val eventId: Long,
        val checked: Boolean,
        val totalEventCount: Int,
    ) : BulkEventSelectionMessage

    data class SearchFieldFocused(val totalEventCount: Int) : BulkEventSelectionMessage
    data class SearchResultsReturned(val totalEventCount: Int, val resultCount: Int) : BulkEventSelectionMessage

    data class TicketGroupSelectionScreenShown(val eventCount: Int) : BulkEventSelectionMessage
    data class UserTappedSeatSetGrouping(val args: BulkEventSelectionProps.SeatSetGroupingArgs?) : BulkEventSelectionMessage

    data class PerformerVenueGroupingsShown(
        val performerVenueGroupings: List<BulkPerformerVenueGroupingAbbreviated>,
    ) : BulkEventSelectionMessage

    /**
     * Sent by the effects when the repository returns Right, and the paired FailedToLoad message
     * is sent on Left, so exactly one of the two follows each load.
     */
    data class PerformerVenueGroupingLoaded(
        val response: BulkPerformerVenueGroupingResponse,
    ) : BulkEventSelectionMessage

    data class PerformerVenueGroupingFailedToLoad(
        val failure: GalroTroRestrictedApiFailureDomain.Failure,
    ) : BulkEventSelectionMessage

    data class SeatSetGroupingLoaded(
        val response: BulkSeatSetGroupingResponse,
    ) : BulkEventSelectionMessage

    data class SeatSetGroupingFailedToLoad(
        val failure: GalroTroRestrictedApiFailureDomain.Failure,
    ) : BulkEventSelectionMessage

    data object UserTappedRetryLoadingPerformerVenueGroupings : BulkEventSelectionMessage

    /**
     * Carries no grouping keys or domain id, so any seat set reload after it must take them from
     * state already held.
     */
    data object UserTappedRetryLoadingSeatSets : BulkEventSelectionMessage

    data object SeatSetSelectionScreenShown : BulkEventSelectionMessage
}
