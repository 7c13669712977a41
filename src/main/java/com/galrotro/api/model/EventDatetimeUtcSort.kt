/*
 * Defines the two sort orders for the event's UTC datetime, each carrying the same string as its
 * serialized name.
 */
package com.galrotro.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EventDatetimeUtcSort(val serializedName: String) {
    @SerialName("event.datetime_utc.asc")
    ASCENDING("event.datetime_utc.asc"),
    @SerialName("event.datetime_utc.desc")
    DESCENDING("event.datetime_utc.desc")
}
