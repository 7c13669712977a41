/*
 * Recovers from a failed TOTP generation by logging the cause through the message implementation's
 * logger, then emitting a fixed fallback string to the collector.
 */
package com.dalrira.ballpark.tickets.sdk.flow

import com.dalrira.ballpark.tickets.totp.internal.barcode.GetTotpBarcodeMessageImpl
import kotlinx.coroutines.flow.FlowCollector

internal class TotpErrorHandler(
    private val messageImpl: GetTotpBarcodeMessageImpl,
    private val message: String
) {

    // Logs the failure and emits the fallback message instead.
    suspend fun handle(collector: FlowCollector<in String>, cause: Throwable) {
        messageImpl.logger.error("TOTP generation failed", cause)
        collector.emit(message)
    }
}
