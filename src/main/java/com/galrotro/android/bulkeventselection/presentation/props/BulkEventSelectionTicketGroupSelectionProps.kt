/*
 * Models the ticket group selection screen as a sealed hierarchy, so a renderer can branch
 * exhaustively on its state. The three Initialized variants repeat the same search fields and
 * callbacks. Each adds only its own payload: groupings when loaded, error props on failure,
 * nothing while loading.
 */
package com.galrotro.android.bulkeventselection.presentation.props

import com.galrotro.android.bulkticketsale.presentation.props.BulkErrorProps

/**
 * Props for the ticket group selection screen: not yet initialized, loading, loaded or failed.
 * Every initialized state carries the search fields and the screen callbacks.
 */
public sealed interface BulkEventSelectionTicketGroupSelectionProps {
    /**
     * Carries no search fields or callbacks, so nothing can be reported from this state.
     */
    public data object Uninitialized : BulkEventSelectionTicketGroupSelectionProps

    @Suppress("ktlint:standard:max-line-length")
    public sealed interface Initialized : BulkEventSelectionTicketGroupSelectionProps {
        public val performerDescription: String
        public val section: String
        /**
         * Row and seat range may be null, but performer description and section are always
         * present.
         */
        public val row: String?
        public val startSeat: String?
        public val endSeat: String?
        public val onShown: () -> Unit
        /**
         * Takes the total event count, the same first argument that onSearchResultsReturned and
         * onUserToggledEvent receive.
         */
        public val onSearchFieldFocused: (totalEventCount: Int) -> Unit
    }

    /**
     * Here onShown is narrowed to TicketGroupSelectionShownCallback, which is still a () -> Unit
     * and so satisfies the interface property.
     */
    @Suppress("ktlint:standard:max-line-length")
    public data class Loading(
        override val performerDescription: String,
        override val section: String,
        override val row: String?,
        override val startSeat: String?,
        override val endSeat: String?,
        override val onShown: TicketGroupSelectionShownCallback,
        override val onSearchFieldFocused: (totalEventCount: Int) -> Unit,
        val onSearchResultsReturned: (totalEventCount: Int, resultCount: Int) -> Unit,
    ) : Initialized

    /**
     * Only this state lets the user toggle an event, reported by id and its new checked value.
     */
    @Suppress("ktlint:standard:max-line-length")
    public data class Loaded(
        val performerVenueGroupingProps: BulkEventSelectionPerformerVenueGroupingProps,
        override val performerDescription: String,
        override val section: String,
        override val row: String?,
        override val startSeat: String?,
        override val endSeat: String?,
        override val onShown: () -> Unit,
        override val onSearchFieldFocused: (totalEventCount: Int) -> Unit,
        val onSearchResultsReturned: (totalEventCount: Int, resultCount: Int) -> Unit,
        val onUserToggledEvent: (eventId: Long, checked: Boolean, totalEventCount: Int) -> Unit,
    ) : Initialized

    @Suppress("ktlint:standard:max-line-length")
    public data class Failure(
        val errorProps: BulkErrorProps,
        override val performerDescription: String,
        override val section: String,
        override val row: String?,
        override val startSeat: String?,
        override val endSeat: String?,
        override val onShown: () -> Unit,
        override val onSearchFieldFocused: (totalEventCount: Int) -> Unit,
        val onSearchResultsReturned: (totalEventCount: Int, resultCount: Int) -> Unit,
    ) : Initialized
}
