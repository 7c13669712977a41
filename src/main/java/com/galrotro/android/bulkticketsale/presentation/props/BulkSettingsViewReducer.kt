package com.galrotro.android.bulkticketsale.presentation.props

import dev.zacsweers.metro.Inject

internal interface BulkSettingsViewReducer {
    /**
     * Metro builds this through constructor injection, supplying the seat selection reducer.
     */
    @Inject
    class Impl(
        private val seatSelectionViewReducer: BulkTicketSaleSeatSelectionViewReducer,
    ) : BulkSettingsViewReducer
}
