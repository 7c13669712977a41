/*
 * Defines the two listing states. toString returns the same lower-case text that SerialName uses
 * in JSON.
 */
package com.galrotro.domain.common.model.listing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Marketplace listing statuses.
 */
@Serializable
enum class MarketplaceListingStatus(val serializedName: String) {
    @SerialName("open")
    OPEN("open"),
    @SerialName("closed")
    CLOSED("closed");

    override fun toString(): String = serializedName
}
