/*
 * Carries an event's prefetch flag, schedule, display info, event id and venue as
 * EventTicketContent, encodable both as JSON and as an Android Parcel.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.Venue
import com.galrotro.domain.common.model.tickets.EventTicketContent
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys display_info and event_id map to the camel-case properties; eventId goes through
 * StringAsNumberSerializer instead of default String coding, and only prefetch and eventId are
 * non-null.
 */
@Parcelize
@Serializable
public data class MyTicketsEventTicketPointerData(
    val prefetch: Boolean,
    override val schedule: Schedule?,
    @SerialName("display_info")
    override val displayInfo: EventTicketPointerDisplayInfo?,
    @SerialName("event_id")
    @Serializable(with = StringAsNumberSerializer::class)
    override val eventId: String,
    override val venue: Venue?,
) : EventTicketContent, Parcelable
