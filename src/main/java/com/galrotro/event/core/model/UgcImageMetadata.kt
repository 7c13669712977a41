/*
 * Carries event details for an image as a kotlinx.serialization record.
 */
package com.galrotro.event.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so input missing any of these snake_case keys still decodes.
 */
@Serializable
public data class UgcImageMetadata(
    @SerialName(value = "event_id")
    val eventId: Int? = null,
    @SerialName(value = "event_title")
    val eventTitle: String? = null,
    @SerialName(value = "event_short_title")
    val eventShortTitle: String? = null,
    @SerialName(value = "event_datetime_utc")
    val eventDatetimeUtcSeconds: Long? = null,
)
