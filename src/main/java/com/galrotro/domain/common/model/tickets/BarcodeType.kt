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
