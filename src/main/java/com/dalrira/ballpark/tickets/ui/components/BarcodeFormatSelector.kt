/*
 * Maps the two supported barcode kinds to ZXing formats and flags PDF417.
 */
package com.dalrira.ballpark.tickets.ui.components

import com.google.zxing.BarcodeFormat

enum class BarcodeFormatSelector(val format: BarcodeFormat) {
    PDF417(BarcodeFormat.PDF_417),
    QR(BarcodeFormat.QR_CODE);

    val isPdf417 get() = format == BarcodeFormat.PDF_417
}
