package com.dalrira.ballpark.tickets.totp.external.barcode

/**
 * Standard barcode settings: 8-digit HMAC-SHA512 codes every 30 seconds, refreshed at least every
 * five seconds.
 */
object DefaultConfigAction : (GetTotpBarcodeMessageBuilder) -> Unit {

    override fun invoke(builder: GetTotpBarcodeMessageBuilder) {
        builder.hmacSha512Config = GetTotpBarcodeMessageBuilder.HmacSha512Config
        builder.totpFlowConfig = GetTotpBarcodeMessageBuilder.TotpFlowConfig
    }
}
