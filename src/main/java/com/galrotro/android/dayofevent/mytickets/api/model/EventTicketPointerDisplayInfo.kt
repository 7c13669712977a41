/*
 * Holds the display details for an event ticket as data that is both JSON-serializable and
 * Android-parcelable, so the same object can be decoded from the API and passed between
 * components. Every property is nullable and defaults to null, so a JSON object missing any key
 * still decodes.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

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

@Parcelize
@Serializable
data class EventTicketPointerDisplayInfo(
    @Serializable(with = EventTicketLayoutSerializer::class)
    override val layouts: EventTicketLayout? = null,
    @SerialName("layout_styles") override val layoutStyles: EventTicketLayoutStyles? = null,
    override val title: TitleMetadata? = null,
    @SerialName("short_title") override val shortTitle: TitleMetadata? = null,
    @SerialName("ticket_meta") override val meta: List<MetaItem>? = null,
) : EventTicketDisplayInfoProvider, Parcelable
