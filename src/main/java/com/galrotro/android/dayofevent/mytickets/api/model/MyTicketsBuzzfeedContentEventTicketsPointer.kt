/*
 * A data record that kotlinx.serialization can decode and Android can parcel, filling the members
 * of both MyTicketsBuzzfeedContent and EventTicketContentProvider; rawStyleType reads the
 * "style_type" key and stays null when that key is missing.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.EventTicketContentProvider
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses this name as the class's type discriminator when it is handled
 * polymorphically.
 */
@SerialName("event_tickets_pointer")
@Serializable
@Parcelize
data class MyTicketsBuzzfeedContentEventTicketsPointer(
    override val id: String,
    override var localMetadata: LocalMetadata?,
    override val meta: MetaDefault?,
    override val data: MyTicketsEventTicketPointerData,
    @SerialName("style_type")
    override val rawStyleType: String? = null,
) : MyTicketsBuzzfeedContent(),
    EventTicketContentProvider
