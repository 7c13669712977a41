/*
 * Venue link response decoded from snake_case JSON keys and parcelable across Android components,
 * where a missing venue_id key decodes as null.
 */
package com.galrotro.android.dayofevent.venue.link.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class EventVenueLinkResponse(
    @SerialName("event_id") val eventId: String,
    @SerialName("venue_id") val venueId: String? = null,
    val status: Int
) : Parcelable
