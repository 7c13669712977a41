package com.galrotro.barcode

import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.pdf417.encoder.Dimensions
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.galrotro.android.contract.CrashReporter

/**
 * Renders barcodes into a width by height area; also the base for other renderers. The
 * zxingEncoder argument is not kept as a property.
 */
open class BarcodeRenderer(
    val width: Int,
    val height: Int,
    val multiformatWriter: MultiFormatWriter,
    zxingEncoder: ZXingEncoder,
    val crashReporter: CrashReporter,
) {
    companion object {
        /**
         * Medium error correction and zero margin, so there is no quiet zone around the symbol.
         */
        val qrEncodingHints = listOf(
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
            EncodeHintType.MARGIN to 0,
        )

        /**
         * Default PDF417 dimensions, also with no margin.
         */
        val pdf417EncodingHints = listOf(
            EncodeHintType.PDF417_DIMENSIONS to Dimensions(2, 30, 2, 30),
            EncodeHintType.MARGIN to 0,
        )
    }
}
