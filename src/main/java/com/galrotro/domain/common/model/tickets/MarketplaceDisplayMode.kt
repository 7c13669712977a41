/*
 * Lists how a marketplace may be displayed; each constant is read from its own hyphenated or
 * lowercase JSON string.
 */
package com.galrotro.domain.common.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MarketplaceDisplayMode {
    @SerialName("required-first")
    REQUIRED_FIRST,
    @SerialName("opt-in")
    OPT_IN,
    @SerialName("none")
    NONE,
}
