package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.contract.CrashReporter

import dev.zacsweers.metro.Inject

interface BulkTicketSaleSummaryScreenViewReducer {
    /**
     * Metro supplies all three constructor arguments, so each needs a binding in the graph.
     */
    @Inject
    class Impl(
        val crashReporter: CrashReporter,
        // Injected but not kept by this implementation
        summaryEventViewReducer: BulkTicketSaleSummaryEventViewReducer,
        val summaryButtonViewReducer: BulkTicketSaleSummaryButtonViewReducer
    ) : BulkTicketSaleSummaryScreenViewReducer
}
