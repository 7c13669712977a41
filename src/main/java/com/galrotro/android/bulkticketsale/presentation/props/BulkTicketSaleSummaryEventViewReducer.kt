package com.galrotro.android.bulkticketsale.presentation.props

interface BulkTicketSaleSummaryEventViewReducer {
    /**
     * Takes no constructor arguments, so it can be created without injection.
     */
    class Impl : BulkTicketSaleSummaryEventViewReducer
}
