/*
 * Holds the optional display pieces of an event ticket pointer, decoded from JSON with
 * kotlinx.serialization and passable between Android components as a Parcelable. Through
 * EventTicketDisplayInfoProvider, callers read its layouts, styles, titles and meta without
 * knowing this concrete class.
 */
package com.galrotro.domain.common.model.mytickets

import android.os.Parcelable
import com.galrotro.domain.common.model.rally.MetaItem
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoProvider
import com.galrotro.domain.common.model.tickets.EventTicketLayout
import com.galrotro.domain.common.model.tickets.EventTicketLayoutSerializer
import com.galrotro.domain.common.model.tickets.EventTicketLayoutStyles
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON lacking any key still decodes; the snake_case names are
 * the wire keys, and layouts use a custom serializer.
 */
@Serializable
@Parcelize
data class EventTicketPointerDisplayInfo(
    @Serializable(with = EventTicketLayoutSerializer::class)
    override val layouts: EventTicketLayout? = null,
    @SerialName("layout_styles")
    override val layoutStyles: EventTicketLayoutStyles? = null,
    override val title: TitleMetadata? = null,
    @SerialName("short_title")
    override val shortTitle: TitleMetadata? = null,
    @SerialName("ticket_meta")
    override val meta: List<MetaItem>? = null,
) : EventTicketDisplayInfoProvider, Parcelable
