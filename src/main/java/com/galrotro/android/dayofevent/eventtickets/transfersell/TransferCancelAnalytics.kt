/*
 * Hooks invoked when a transfer cancel succeeds or fails.
 */
package com.galrotro.android.dayofevent.eventtickets.transfersell

interface TransferCancelAnalytics {
    fun onTransferCancelSuccess()
    fun onTransferCancelError()
}
