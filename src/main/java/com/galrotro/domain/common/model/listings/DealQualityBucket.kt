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
