package com.galrotro.domain.common.model.listings

import kotlinx.serialization.Serializable

/**
 * Constant names are the serialized values, so renaming one changes the wire format.
 */
@Serializable
enum class DealQualityBucket {
    AMAZING,
    GREAT,
    GOOD,
    OKAY,
    SOSO,
    BAD,
    AWFUL,
    NONE,
    PACKAGE,
    PRIME,
}

/**
 * The API's numeric bucket code, the inverse of the API-to-bucket mapping: AMAZING is 0 through
 * PRIME at 9.
 */
fun DealQualityBucket.toApiLong(): Long = when (this) {
    DealQualityBucket.AMAZING -> 0L
    DealQualityBucket.GREAT -> 1L
    DealQualityBucket.GOOD -> 2L
    DealQualityBucket.OKAY -> 3L
    DealQualityBucket.SOSO -> 4L
    DealQualityBucket.BAD -> 5L
    DealQualityBucket.AWFUL -> 6L
    DealQualityBucket.NONE -> 7L
    DealQualityBucket.PACKAGE -> 8L
    DealQualityBucket.PRIME -> 9L
}
