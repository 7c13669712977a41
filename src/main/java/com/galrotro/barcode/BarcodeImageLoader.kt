/*
 * Writes and reads a custom barcode URI for event tickets. generateBarcodeUri picks the value to
 * encode, which is either the stored barcode value or, for rotating types with scan protection,
 * that value with a time-based one-time password appended. It stores the value and the type name
 * as the URI's two path segments. BarcodeImageLoader.load reads those segments back, encodes the
 * value with the renderer's writer and copies the resulting bit matrix into a black-and-white
 * bitmap.
 */
package com.galrotro.barcode

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.Base64
import com.galrotro.android.ClientId
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.EventTicket
import com.google.zxing.BarcodeFormat
import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordConfig
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordGenerator
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Loads barcode bitmaps from URIs with the path '/<value>/<barcode-type>',
 * which is parsed into a [BarcodeValueType].
 */
class BarcodeImageLoader(
    private val barcodeRenderer: BarcodeRenderer,
) {
    fun load(data: Uri): Bitmap {
        // Only exactly two path segments are accepted. An unknown type name makes valueOf throw
        // IllegalArgumentException, which is rethrown as IOException, so every malformed URI fails
        // the same way.
        val info = try {
            val elements = data.pathSegments
            when (elements.size != 2) {
                true -> throw IOException("Invalid barcode URI; size != 2")
                false -> Unit
            }

            BarcodeValueType(value = elements[0], type = BarcodeType.valueOf(elements[1]))
        } catch (e: IllegalArgumentException) {
            throw IOException("Invalid barcode URI", e)
        }

        val value = info.value
        // Only QR and PDF417 types can be drawn. The other types map to null, and error() then
        // throws an IllegalStateException, which is not wrapped in IOException.
        val format = when (info.type) {
            BarcodeType.QRCODE,
            BarcodeType.QRCODE_TM,
            BarcodeType.ROTATING,
            BarcodeType.ENHANCED_ROTATING,
            BarcodeType.FORTRESS_ROTATING -> com.google.zxing.BarcodeFormat.QR_CODE

            BarcodeType.PDF417 -> com.google.zxing.BarcodeFormat.PDF_417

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
                    // A renderer 600 wide and 400 high requests a 400 by 400 QR code, while PDF417
                    // keeps the full 600 by 400.
                    val side = min(width, height)
                    side to side
                }
                else -> width to height
            }
            // Hints are stored as pairs and are spread into a map for each call.
            val hints = when (format) {
                BarcodeFormat.PDF_417 -> BarcodeRenderer.pdf417EncodingHints
                BarcodeFormat.QR_CODE -> BarcodeRenderer.qrEncodingHints
                else -> null
            }?.let { mapOf(*it.toTypedArray()) }

            val matrix = renderer.multiformatWriter.encode(value, format, renderWidth, renderHeight, hints)
            // The bitmap takes the matrix's own dimensions, which need not equal the requested
            // size.
            val matrixWidth = matrix.width
            val matrixHeight = matrix.height
            val pixels = IntArray(matrixWidth * matrixHeight)
            for (y in 0 until matrixHeight) {
                // Pixels are stored row by row, so in a 400-wide matrix the cell (5, 2) is at
                // index 2 * 400 + 5 = 805.
                val offset = y * matrixWidth
                for (x in 0 until matrixWidth) {
                    pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
            return bitmap
        } catch (e: Throwable) {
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

fun generateBarcodeUri(
    ticket: EventTicket,
    scanProtectionEnabled: Boolean,
    deviceId: String,
    clientId: ClientId,
    sgid: String,
): Uri? {
    val barcode = ticket.renderableBarcode ?: return null
    // create the barcode generator in case we need it
    val generator =
        BarcodeGenerator(
            barcode = barcode,
            asClient = scanProtectionEnabled,
            serverClientDiff = ticket.serverClientDiff,
            deviceId = deviceId,
            clientId = clientId,
        )

    val builder = Uri.Builder()
        .scheme("barcode")
        .authority(ticket.id)

    val barcodeValue = when (barcode.type) {
        BarcodeType.ROTATING,
        BarcodeType.FORTRESS_ROTATING,
        BarcodeType.ENHANCED_ROTATING,
        -> {
            if (scanProtectionEnabled) {
                // Time-based one-time password from the hex encoded secret, on server time
                val timestamp = System.currentTimeMillis() + ticket.serverClientDiff
                // When no refresh interval is set, the step falls back to 30 seconds, and the code
                // changes at every step.
                val refreshInterval = barcode.refreshInterval?.toLong() ?: 30L
                // These types need a non-null otpSecret when scan protection is on. The secret is
                // read as hex, two characters per byte, so "0aff" gives the bytes 0x0A and 0xFF.
                val secret = barcode.otpSecret!!
                    .chunked(2)
                    .map { it.toInt(16).toByte() }
                    .toByteArray()
                val config = TimeBasedOneTimePasswordConfig(
                    timeStep = refreshInterval,
                    timeStepUnit = TimeUnit.SECONDS,
                    codeDigits = 6,
                    hmacAlgorithm = HmacAlgorithm.SHA1,
                )
                // The password is computed at server time, which is the device clock plus
                // serverClientDiff.
                val otp = TimeBasedOneTimePasswordGenerator(secret, config).generate(timestamp)
                // Enhanced rotating adds a third part: a JSON object encoded in Base64, with the
                // line breaks from Base64.DEFAULT removed. A missing rotation timestamp is sent as
                // an empty string. The result is "<value>_<otp>_<base64>".
                if (barcode.type == BarcodeType.ENHANCED_ROTATING) {
                    val cardToken = barcode.value
                    val json = barcode.serverRotationTimestamp ?: ""
                    val jwt = barcode.serverRotationSignature
                    val base64String =
                        buildJsonObject {
                            put("c", generator.clientId.toString())
                            put("t", json)
                            put("s", jwt)
                            put("b", deviceId)
                            put("v", "c")
                            put("u", sgid)
                        }.toString()
                            .encodeToByteArray()
                            .let { bytes ->
                                Base64.encodeToString(bytes, Base64.DEFAULT)
                            }
                            .replace("\n", "")
                    "${cardToken}_${otp}_$base64String"
                } else {
                    "${barcode.value}_$otp"
                }
            } else {
                barcode.value
            }
        }

        BarcodeType.QRCODE,
        BarcodeType.QRCODE_TM,
        BarcodeType.PDF417,
        BarcodeType.SECURE_ENTRY,
        -> barcode.value

        BarcodeType.PLACEHOLDER,
        BarcodeType.PENDING,
        BarcodeType.UNKNOWN,
        -> null
    }

    // appendPath percent-encodes the value, so a '/' produced by Base64 stays inside one segment,
    // and pathSegments decodes it again. load's valueOf needs the type's toString to equal its
    // enum name.
    builder.appendPath(barcodeValue)

    // Encode the barcode type at the end
    builder.appendPath(barcode.type.toString())

    return builder.build()
}
