package com.galrotro.barcode

import android.net.Uri
import android.util.Base64
import com.galrotro.android.ClientId
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.EventTicket
import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordConfig
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordGenerator
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Builds a "barcode" URI whose authority is the ticket id and whose path is the encoded barcode
 * value followed by the barcode type name. Returns null when the ticket has no renderable barcode.
 */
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
            // Without scan protection, rotating types fall back to the static value and no
            // one-time password is generated.
            if (scanProtectionEnabled) {
                // Time-based one-time password from the hex encoded secret, on server time
                val timestamp = System.currentTimeMillis() + ticket.serverClientDiff
                // Falls back to a 30-second step when no interval is given.
                val refreshInterval = barcode.refreshInterval?.toLong() ?: 30L
                // Parses the secret as hex pairs, so "0aff" becomes bytes 0x0a and 0xff (-1 as a
                // signed byte). A null secret or non-hex text throws here.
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
                val otp = TimeBasedOneTimePasswordGenerator(secret, config).generate(timestamp)
                if (barcode.type == BarcodeType.ENHANCED_ROTATING) {
                    val cardToken = barcode.value
                    // A missing rotation timestamp is sent as an empty string rather than being
                    // omitted.
                    val json = barcode.serverRotationTimestamp ?: ""
                    val jwt = barcode.serverRotationSignature
                    val base64String =
                        buildJsonObject {
                            put("c", generator.clientId.value)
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

        // These types have no scannable value.
        BarcodeType.PLACEHOLDER,
        BarcodeType.PENDING,
        BarcodeType.UNKNOWN,
        -> null
    }

    // appendPath percent-encodes the segment, so Base64 characters such as '/' stay inside this
    // one path segment.
    builder.appendPath(barcodeValue)

    // Encode the barcode type at the end
    builder.appendPath(barcode.type.toString())

    return builder.build()
}
