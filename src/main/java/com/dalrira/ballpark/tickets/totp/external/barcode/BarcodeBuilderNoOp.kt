/*
 * Barcode builder action that does nothing and leaves the builder exactly as given.
 */
package com.dalrira.ballpark.tickets.totp.external.barcode

public object BarcodeBuilderNoOp : (GetTotpBarcodeMessageBuilder) -> Unit {

    override fun invoke(builder: GetTotpBarcodeMessageBuilder) {
        // No-op
    }
}
