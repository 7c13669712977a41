/*
 * Lists the barcode formats with their API strings, which are converted through
 * BarcodeTypeSerializer; UNKNOWN is the one constant with no API value.
 */
package com.galrotro.domain.common.model.tickets

import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = BarcodeTypeSerializer::class)
enum class BarcodeType(override val apiValue: String?) : NullableApiEnum<BarcodeType> {
    QRCODE("qrcode"),
    QRCODE_TM("qrcode_tm"),
    PDF417("pdf417"),
    SECURE_ENTRY("secure_entry"),
    FORTRESS_ROTATING("fortress_client_rotating"),
    ROTATING("rotating"),
    ENHANCED_ROTATING("enhanced_rotating"),
    PLACEHOLDER("placeholder"),
    PENDING("pending"),
    UNKNOWN(null),
}

/**
 * Only ROTATING, ENHANCED_ROTATING and FORTRESS_ROTATING return true.
 */
fun BarcodeType.canRotate(): Boolean =
    this == BarcodeType.ROTATING || this == BarcodeType.ENHANCED_ROTATING || this == BarcodeType.FORTRESS_ROTATING

/**
 * The receiver may be null. The when is exhaustive over every constant plus null, so adding a
 * BarcodeType without placing it in a branch fails to compile.
 */
fun BarcodeType?.isRenderable(): Boolean = when (this) {
    BarcodeType.QRCODE,
    BarcodeType.QRCODE_TM,
    BarcodeType.PDF417,
    BarcodeType.ROTATING,
    BarcodeType.ENHANCED_ROTATING,
    BarcodeType.SECURE_ENTRY,
    BarcodeType.FORTRESS_ROTATING -> true

    BarcodeType.PLACEHOLDER,
    BarcodeType.PENDING,
    null,
    BarcodeType.UNKNOWN -> false
}
