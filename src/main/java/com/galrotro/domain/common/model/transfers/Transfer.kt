/*
 * Holds one ticket transfer record that is decoded from serialized data with snake_case keys and
 * passed between Android components as a Parcelable. Dates go through LocalDateSerializer, the
 * recipient through TransferRecipientSerializer, and the BigDecimal amounts through a contextual
 * serializer, which must be registered in the serializers module used for decoding.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcelable

import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.model.SgUser
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup

import java.math.BigDecimal
import java.util.Date

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Event and ticket group each have a single form and a list form, all defaulting to null. When
 * their keys are missing, pricePerTicket decodes as zero and acknowledgements as an empty list.
 */
@Serializable
@Parcelize
data class Transfer(
    @JvmField var id: Long,
    @Serializable(with = LocalDateSerializer::class)
    @SerialName("created_at")
    @JvmField var createdAt: Date?,

    @JvmField var quantity: Int,
    @Contextual
    @SerialName("price_per_ticket")
    @JvmField var pricePerTicket: BigDecimal? = BigDecimal.ZERO,

    @Contextual
    @JvmField var total: BigDecimal?,
    @JvmField var sender: SgUser?,
    @Serializable(with = TransferRecipientSerializer::class)
    @JvmField var recipient: TransferRecipient?,
    @JvmField var signature: String?,
    @JvmField var event: Event? = null,
    @JvmField var events: List<Event>? = null,
    @SerialName("main_events")
    @JvmField var mainEvents: List<Event>? = null,
    @SerialName("ticket_group")
    @JvmField var ticketGroup: TicketGroup? = null,
    @SerialName("ticket_groups")
    @JvmField var ticketGroups: List<TicketGroup>? = null,
    @JvmField var status: TransferStatus?,

    @JvmField var acknowledgements: List<Acknowledgement>? = emptyList(),
) : Parcelable
