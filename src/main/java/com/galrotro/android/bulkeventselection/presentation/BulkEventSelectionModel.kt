/*
 * Holds the screen state as two independent parts: the list of seat-set groupings, and the
 * ticket-group detail for one chosen grouping. Each part moves through its own sealed states of
 * uninitialized, loading, loaded or failure. Every initialized ticket-group state keeps the
 * performer-venue key, the seat-set key and the optional domain id, so code can read which
 * grouping was requested without checking whether it is still loading, loaded or failed.
 */
package com.galrotro.android.bulkeventselection.presentation

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.sales.BulkPerformerVenueGrouping
import com.galrotro.domain.common.model.sales.BulkPerformerVenueGroupingAbbreviated

data class BulkEventSelectionModel(
    val seatSetSelectionModel: SeatSetSelectionModel,
    val ticketGroupSelectionModel: TicketGroupSelectionModel,
) {
    sealed interface SeatSetSelectionModel {
        data object Uninitialized : SeatSetSelectionModel
        data object Loading : SeatSetSelectionModel

        data class Loaded(
            val performerVenueGroupings: List<BulkPerformerVenueGroupingAbbreviated>,
            val includesUnavailableDomains: Boolean,
        ) : SeatSetSelectionModel

        data class Failure(
            val failure: GalroTroRestrictedApiFailureDomain.Failure,
        ) : SeatSetSelectionModel
    }

    sealed interface TicketGroupSelectionModel {
        data object Uninitialized : TicketGroupSelectionModel

        sealed interface Initialized : TicketGroupSelectionModel {
            val performerVenueGroupingKey: String
            val seatSetGroupingKey: String
            val domainId: String?
        }

        data class Loading(
            override val performerVenueGroupingKey: String,
            override val seatSetGroupingKey: String,
            override val domainId: String?,
        ) : Initialized

        /**
         * Lists the seat-set key before the performer-venue key, unlike Loading and Failure, so
         * any positional construction must follow this order; it holds one full grouping rather
         * than the abbreviated list.
         */
        data class Loaded(
            override val seatSetGroupingKey: String,
            override val performerVenueGroupingKey: String,
            override val domainId: String?,
            val performerVenueGroupings: BulkPerformerVenueGrouping,
        ) : Initialized

        data class Failure(
            override val performerVenueGroupingKey: String,
            override val seatSetGroupingKey: String,
            override val domainId: String?,
            val failure: GalroTroRestrictedApiFailureDomain.Failure,
        ) : Initialized
    }
}
