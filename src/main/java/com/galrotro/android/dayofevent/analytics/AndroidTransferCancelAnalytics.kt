package com.galrotro.android.dayofevent.analytics

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics

/**
 * Logs the outcome of cancelling a transfer or listing as a "Transfer Send" / "Cancel" event,
 * labelled success or failure like the send outcome.
 */
class AndroidTransferCancelAnalytics(val analytics: Analytics) : TransferCancelAnalytics {
    override fun onTransferCancelSuccess() {
        analytics.logEvent("Transfer Send", "Cancel", label = "success")
    }

    override fun onTransferCancelError() {
        analytics.logEvent("Transfer Send", "Cancel", label = "failure")
    }
}
