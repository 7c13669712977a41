/*
 * Models a My Tickets content item of the event tickets pointer kind that can be serialized and
 * parcelled, carrying pointer data and supplying event ticket content through
 * EventTicketContentProvider.
 */
package com.galrotro.domain.common.model.mytickets

import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.EventTicketContentProvider
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name event_tickets_pointer becomes this class's type name, and rawStyleType is read
 * from the style_type key, falling back to null when that key is missing.
 */
@Serializable
@SerialName("event_tickets_pointer")
@Parcelize
data class MyTicketsBuzzfeedContentEventTicketsPointer(
    override val id: String,
    override var localMetadata: MyTicketsBuzzfeedContent.LocalMetadata?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
    override val data: MyTicketsEventTicketPointerData,
    @SerialName("style_type") override val rawStyleType: String? = null
) : MyTicketsBuzzfeedContent(), Parcelable, EventTicketContentProvider
