/*
 * Enumerates the discovery list option flags, each serialized under the snake_case JSON name on
 * its entry.
 */
package com.galrotro.api.model.discovery

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DiscoveryListOption {
    @SerialName("datetime_filter")
    FILTER_DATE_TIME,

    @SerialName("location_filter")
    FILTER_LOCATION,

    @SerialName("login_required")
    LOGIN_REQUIRED,
}
