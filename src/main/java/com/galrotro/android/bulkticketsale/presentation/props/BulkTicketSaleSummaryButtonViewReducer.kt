package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.contract.CrashReporter

import dev.zacsweers.metro.Inject

interface BulkTicketSaleSummaryButtonViewReducer {
    /**
     * Metro builds this class through its constructor, supplying the CrashReporter.
     */
    @Inject
    class Impl(
        val crashReporter: CrashReporter
    ) : BulkTicketSaleSummaryButtonViewReducer
}
