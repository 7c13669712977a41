package com.galrotro.barcode

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.galrotro.domain.common.model.tickets.BarcodeType
import java.io.IOException
import kotlin.math.min

/**
 * Loads barcode bitmaps from URIs with the path '/<value>/<barcode-type>',
 * which is parsed into a [BarcodeValueType].
 */
class BarcodeImageLoader(
    private val barcodeRenderer: BarcodeRenderer,
) {
    fun load(data: Uri): Bitmap {
        val info = try {
            val elements = data.pathSegments
            // Exactly two path segments are required, value first, then type, as in
            // /abc123/QRCODE.
            when (elements.size != 2) {
                true -> throw IOException("Invalid barcode URI; size != 2")
                false -> Unit
            }

            // valueOf throws IllegalArgumentException for an unknown type name, rewrapped below as
            // IOException.
            BarcodeValueType(value = elements[0], type = BarcodeType.valueOf(elements[1]))
        } catch (e: IllegalArgumentException) {
            throw IOException("Invalid barcode URI", e)
        }

        val value = info.value
        val format = when (info.type) {
            BarcodeType.QRCODE,
            BarcodeType.QRCODE_TM,
            BarcodeType.ROTATING,
            BarcodeType.ENHANCED_ROTATING,
            BarcodeType.FORTRESS_ROTATING -> com.google.zxing.BarcodeFormat.QR_CODE

            BarcodeType.PDF417 -> com.google.zxing.BarcodeFormat.PDF_417

            // These types give null, so error() throws IllegalStateException before the try,
            // bypassing crashReporter.
            BarcodeType.SECURE_ENTRY,
            BarcodeType.PLACEHOLDER,
            BarcodeType.PENDING,
            BarcodeType.UNKNOWN,
            -> null
        } ?: error("Unable to map barcode type to format")

        val renderer = barcodeRenderer
        try {
            val height = renderer.height
            val width = renderer.width
            // QR codes are rendered as a square fitting the renderer bounds
            val (renderWidth, renderHeight) = when (format) {
                BarcodeFormat.QR_CODE -> {
                    // 600x400 bounds give a 400x400 QR code.
                    val side = min(width, height)
                    side to side
                }
                else -> width to height
            }
            val hints = when (format) {
                BarcodeFormat.PDF_417 -> BarcodeRenderer.pdf417EncodingHints
                BarcodeFormat.QR_CODE -> BarcodeRenderer.qrEncodingHints
                else -> null
            }?.let { mapOf(*it.toTypedArray()) }

            val matrix = renderer.multiformatWriter.encode(value, format, renderWidth, renderHeight, hints)
            val matrixWidth = matrix.width
            val matrixHeight = matrix.height
            // The bitmap follows the matrix's own size, not the requested width and height.
            val pixels = IntArray(matrixWidth * matrixHeight)
            for (y in 0 until matrixHeight) {
                val offset = y * matrixWidth
                for (x in 0 until matrixWidth) {
                    pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
            return bitmap
        } catch (e: Throwable) {
            // Report, then rethrow so callers still see the failure.
            renderer.crashReporter.failsafe(e)
            throw e
        }
    }

    companion object {
        /**
         * @property value The barcode content
         * @property type A valid reference to a [BarcodeType]
         */
        private data class BarcodeValueType(val value: String, val type: BarcodeType)
    }
}
