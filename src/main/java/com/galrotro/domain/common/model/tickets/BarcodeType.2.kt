package com.galrotro.domain.common.model.tickets

fun BarcodeType.canRotate(): Boolean =
    this == BarcodeType.ROTATING || this == BarcodeType.ENHANCED_ROTATING || this == BarcodeType.FORTRESS_ROTATING

/**
 * Exhaustive when with no else, so a new BarcodeType entry fails to compile until classified here;
 * null is not renderable.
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
