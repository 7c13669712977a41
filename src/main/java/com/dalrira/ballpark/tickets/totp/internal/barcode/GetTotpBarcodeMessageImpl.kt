package com.dalrira.ballpark.tickets.totp.internal.barcode

import com.dalrira.ballpark.tickets.totp.internal.impl.RefreshOnExpireTotpFlowProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Generates Barcodes with TOTP digit and generation timestamp on the fly.
 *
 */
internal class GetTotpBarcodeMessageImpl(
    private val flowProvider:RefreshOnExpireTotpFlowProvider
) {
    private val includeTimestamp = true

    private val lazyLogger = lazy {
        LoggerFactory.getLogger(GetTotpBarcodeMessageImpl::class.java)
    }
    val logger: Logger by lazyLogger
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * The barcode message for [baseBarcodeMessage], with TOTP fields added when [secret] is given.
     */
    operator fun invoke(baseBarcodeMessage: String?, secret: String?): Flow<String> =
        getBarcodeMessageFlow(secret, baseBarcodeMessage)

    private fun getBarcodeMessageFlow(ticketIdentifierVisual:String?, baseBarcodeMessage:String?):Flow<String> = flow {
        if (ticketIdentifierVisual.isNullOrBlank()) {
            // No ticket identifier visual: pass the base barcode message through unchanged.
            emit(baseBarcodeMessage?:"")
        } else if (baseBarcodeMessage.isNullOrBlank()) {
            // Base barcode message is broken
            lazyLogger.value.error("GetTotpBarcodeMessage received null or empty baseBarcodeMessage")
            // The output is an empty message here, even though a ticket identifier was given.
            emit("")
        } else {
            // Break the base barcode message into parts by parsing it.
            val baseBarcodeMessageFields = baseBarcodeMessage.split("|")
                .associate {
                    // A field without "=" maps its whole text to null. Any text after a second "="
                    // is dropped, and a repeated key keeps its last value.
                    val part = it.split("=")
                    part.getOrNull(0) to part.getOrNull(1)
                }

            // The whole message is used only as the identifier in the log line.
            val barcodeBusinessIdentifier = baseBarcodeMessageFields["TBN"]
                    ?: baseBarcodeMessage

            emitAll(
                flowProvider.totps(ticketIdentifierVisual).map { totpDetails ->
                    lazyLogger.value.info("Generated Barcode TOTP for ticket $barcodeBusinessIdentifier")
                    StringBuilder().apply {
                        append(baseBarcodeMessage)
                        append("|TOTP=${totpDetails.totpDigits}")
                        if (includeTimestamp) {
                            // Integer division truncates milliseconds to whole seconds, so 12999
                            // becomes 12.
                            append("|T=${totpDetails.generatedTimeMillis/1000}")
                        }
                    }.toString()
                }.catch { error ->
                    // Fall back to the base barcode message when TOTP generation fails.
                    lazyLogger.value.error("Failed to generate Barcode TOTP", error)
                    // Only failures before this point are caught. After the fallback is emitted
                    // the refreshing flow has ended, so no further TOTP updates follow.
                    emit(baseBarcodeMessage)
                }
            )
        }
    }.flowOn(dispatcher)
}
