package com.aldabex.mobile.auth

import android.os.Build

/**
 * One extension of the certificate request: SEQUENCE { OID, OCTET STRING { UTF8String text } }.
 * The OIDs sit under a UUID arc (2.25, X.667), which needs no registration.
 */
internal abstract class AttestationClaim(oid: String, text: String) {
    val value: ByteArray = Asn1Encoder.tlv(
        0x30,
        Asn1Encoder.oid(oid) + Asn1Encoder.tlv(0x04, Asn1Encoder.tlv(0x0C, text.toByteArray(Charsets.UTF_8)))
    )

    companion object {
        const val CLAIM_ARC = "2.25.216086174432380924155406151935218893591"
    }
}

/** The platform the key was made on. */
internal class PlatformClaim : AttestationClaim("$CLAIM_ARC.1", "android")

/** Manufacturer, model and API level of the device. */
internal class DeviceInfoClaim :
    AttestationClaim("$CLAIM_ARC.2", "${Build.MANUFACTURER} ${Build.MODEL} ${Build.VERSION.SDK_INT}")

/** The device's Android security patch level. */
internal class SecurityLevelClaim : AttestationClaim("$CLAIM_ARC.3", Build.VERSION.SECURITY_PATCH ?: "")
