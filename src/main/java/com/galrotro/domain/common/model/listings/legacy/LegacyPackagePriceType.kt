package com.galrotro.domain.common.model.listings.legacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The price category of a legacy package.
 */
@Serializable
enum class LegacyPackagePriceType {
    @SerialName("VIP") VIP,
    /**
     * A hyphenated wire name cannot be a Kotlin constant, so SerialName maps it explicitly.
     */
    @SerialName("VIP-NON-SGO") VIP_NON_SGO,
    @SerialName("Bundle") BUNDLE,
    @SerialName("Prime") PRIME,
}
