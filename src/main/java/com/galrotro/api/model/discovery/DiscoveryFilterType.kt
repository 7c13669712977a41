package com.galrotro.api.model.discovery

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This enumerates the discovery filters. Each filter is mapped to a specific DiscoveryListOption.
 */
@Serializable
public enum class DiscoveryFilterType(@JvmField public val discoveryListOption: DiscoveryListOption) {
    /**
     * The wire name is fixed by SerialName, so renaming a constant keeps JSON compatible.
     */
    @SerialName("location_filter")
    LOCATION(DiscoveryListOption.FILTER_LOCATION),

    @SerialName("datetime_filter")
    DATE_TIME(DiscoveryListOption.FILTER_DATE_TIME),
}
