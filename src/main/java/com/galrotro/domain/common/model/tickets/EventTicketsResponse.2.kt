package com.galrotro.domain.common.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import com.galrotro.domain.common.model.notification.EventTicketNotificationResponse
import com.galrotro.domain.common.model.order.OrderStatus
import com.galrotro.domain.common.model.party.PartiesResponse
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.Venue
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import java.util.Date

@Serializable(with = EventTicketsResponse.`$serializer`::class)
public data class EventTicketsResponse(
    @SerialName("id")
    private val _id: String? = null,
    @SerialName("event_id")
    @Serializable(StringAsNumberSerializer::class)
    private val _eventId: String? = null,
    @SerialName("meta")
    public val meta: Meta? = null,
    @SerialName("actions")
    private val _actions: List<Action>? = null,
    @SerialName("display_info")
    public val displayInfo: EventTicketDisplayInfo? = null,
    @SerialName("schedule")
    override val schedule: Schedule,
    @SerialName("ticket_groups")
    public val ticketGroups: EventTicketGroups? = null,
    @SerialName("passes")
    public val passes: EventTicketGroups? = null,
    @SerialName("order_statuses")
    private val _orderStatuses: List<OrderStatus>? = null,
    @SerialName("outgoing_transfers")
    public val outgoingTransfers: EventTicketsOutgoingTransfers? = null,
    @SerialName("listings")
    public val listings: EventTicketListings? = null,
    @SerialName("venue")
    override val venue: Venue? = null,
    @SerialName("notifications")
    public val notifications: List<EventTicketNotificationResponse>,
    @SerialName("transfer_initiation_transfers")
    public val transferInitiationTransfers: TransferInitiationTransfers? = null,
    @SerialName("sync_timestamp")
    @Serializable(UtcIso8601DateSerializer::class)
    public val syncTimestamp: Date? = null,
    @SerialName("parties")
    public val parties: PartiesResponse? = null,
    @SerialName("mlb_account_linking_data")
    public val mlbAccountLinkingData: EventTicketsMlbAccountLinkingData? = null,
    @SerialName("ticket_view_acknowledgements")
    public val ticketViewAcknowledgements: TicketViewAcknowledgements? = null,
) : Parcelable, EventTicketContent {
    // A missing id reads as an empty string, so callers cannot tell absent from blank.
    public val id: String
        get() = _id.orEmpty()

    public val actions: List<Action>
        get() = _actions.orEmpty()

    public val orderStatuses: List<OrderStatus>
        get() = _orderStatuses.orEmpty()

    public val partiesStatus: PartiesStatus
        get() {
            val localParties = parties ?: return PartiesStatus.Disabled

            // Creation requires no existing parties and canCreateParty exactly true. A null or
            // false flag with no parties falls through to Disabled.
            return if (localParties.data.isNullOrEmpty() && localParties.canCreateParty == true) {
                PartiesStatus.Creation
            } else if (!localParties.data.isNullOrEmpty()) {
                // Only the first party is exposed when there are several.
                PartiesStatus.Manage(localParties.data.first())
            } else {
                PartiesStatus.Disabled
            }
        }

    // Fields are written in constructor order. Each nullable object gets a 0/1 presence int first,
    // then its body only when the int is 1. Anything reading this parcel must consume the same
    // sequence. Adding, removing or reordering a field shifts every value after it.
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString takes null directly, so the two string fields need no presence flag.
        parcel.writeString(_id)
        parcel.writeString(_eventId)
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
        if (_actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written after the presence flag. A null list writes only 0, while an
            // empty list writes 1 then 0, so the two stay distinct.
            parcel.writeInt(_actions.size)
            _actions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (displayInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            displayInfo.writeToParcel(parcel, flags)
        }
        // Schedule is non-null, so it is written with no presence flag.
        schedule.writeToParcel(parcel, flags)
        if (ticketGroups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ticketGroups.writeToParcel(parcel, flags)
        }
        if (passes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            passes.writeToParcel(parcel, flags)
        }
        if (_orderStatuses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_orderStatuses.size)
            _orderStatuses.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (outgoingTransfers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            outgoingTransfers.writeToParcel(parcel, flags)
        }
        if (listings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            listings.writeToParcel(parcel, flags)
        }
        if (venue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            venue.writeToParcel(parcel, flags)
        }
        // Notifications is non-null, so there is no presence flag, only a count followed by the
        // elements. An empty list writes a single 0.
        parcel.writeInt(notifications.size)
        notifications.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (transferInitiationTransfers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            transferInitiationTransfers.writeToParcel(parcel, flags)
        }
        // writeSerializable handles null itself, so this date needs no separate presence flag.
        parcel.writeSerializable(syncTimestamp)
        if (parties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parties.writeToParcel(parcel, flags)
        }
        if (mlbAccountLinkingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mlbAccountLinkingData.writeToParcel(parcel, flags)
        }
        if (ticketViewAcknowledgements == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ticketViewAcknowledgements.writeToParcel(parcel, flags)
        }
    }

    @OptIn(InternalSerializationApi::class)
    public object `$serializer` : GeneratedSerializer<EventTicketsResponse> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.galrotro.domain.common.model.tickets.EventTicketsResponse",
            this,
            18,
        ).apply {
            addElement("id", true)
            addElement("event_id", true)
            addElement("meta", true)
            addElement("actions", true)
            addElement("display_info", true)
            // Schedule is the only element marked non-optional, matching the required-bit check
            // after decoding.
            addElement("schedule", false)
            addElement("ticket_groups", true)
            addElement("passes", true)
            addElement("order_statuses", true)
            addElement("outgoing_transfers", true)
            addElement("listings", true)
            addElement("venue", true)
            // Marked optional even though the property is non-null. Absence is covered by the
            // empty-list fallback in deserialize.
            addElement("notifications", true)
            addElement("transfer_initiation_transfers", true)
            addElement("sync_timestamp", true)
            addElement("parties", true)
            addElement("mlb_account_linking_data", true)
            addElement("ticket_view_acknowledgements", true)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            // The list serializers are built lazily once in the companion object and shared by
            // every call.
            val childSerializers = childSerializers
            return arrayOf(
                String.serializer().nullable,
                StringAsNumberSerializer.nullable,
                Meta.serializer().nullable,
                childSerializers[3]!!.value.nullable,
                EventTicketDisplayInfo.serializer().nullable,
                Schedule.serializer(),
                EventTicketGroups.serializer().nullable,
                EventTicketGroups.serializer().nullable,
                childSerializers[8]!!.value.nullable,
                EventTicketsOutgoingTransfers.serializer().nullable,
                EventTicketListings.serializer().nullable,
                Venue.serializer().nullable,
                childSerializers[12]!!.value,
                TransferInitiationTransfers.serializer().nullable,
                UtcIso8601DateSerializer.nullable,
                PartiesResponse.serializer().nullable,
                EventTicketsMlbAccountLinkingData.serializer().nullable,
                TicketViewAcknowledgements.serializer().nullable,
            )
        }

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): EventTicketsResponse {
            val descriptor = descriptor
            val input = decoder.beginStructure(descriptor)
            var done = false
            var index = 0
            val childSerializers = childSerializers
            var id: String? = null
            var eventId: String? = null
            var meta: Meta? = null
            var actions: List<Action>? = null
            var displayInfo: EventTicketDisplayInfo? = null
            var schedule: Schedule? = null
            var ticketGroups: EventTicketGroups? = null
            var passes: EventTicketGroups? = null
            var orderStatuses: List<OrderStatus>? = null
            var outgoingTransfers: EventTicketsOutgoingTransfers? = null
            var listings: EventTicketListings? = null
            var venue: Venue? = null
            var notifications: List<EventTicketNotificationResponse>? = null
            var transferInitiationTransfers: TransferInitiationTransfers? = null
            var syncTimestamp: Date? = null
            var parties: PartiesResponse? = null
            var mlbAccountLinkingData: EventTicketsMlbAccountLinkingData? = null
            var ticketViewAcknowledgements: TicketViewAcknowledgements? = null
            while (!done) {
                // A return of -1 means no more elements. Any index outside 0 to 17 falls to the
                // else branch and fails with UnknownFieldException.
                val index2 = input.decodeElementIndex(descriptor)
                when (index2) {
                    -1 -> done = true

                    0 -> {
                        // Each branch sets only its own bit, so a key seen twice simply sets the
                        // same bit again.
                        id = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                        index = index or 0x1
                    }

                    1 -> {
                        // Uses the same StringAsNumberSerializer as the property annotation, so
                        // decoding matches the declared field format.
                        eventId = input.decodeNullableSerializableElement(descriptor, 1, StringAsNumberSerializer, eventId)
                        index = index or 0x2
                    }

                    2 -> {
                        meta = input.decodeNullableSerializableElement(descriptor, 2, Meta.serializer(), meta)
                        index = index or 0x4
                    }

                    3 -> {
                        // The shared list serializer is typed as KSerializer<Any>, so the result
                        // is cast back to the element list type.
                        actions = input.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            childSerializers[3]!!.value,
                            actions,
                        ) as List<Action>?
                        index = index or 0x8
                    }

                    4 -> {
                        displayInfo = input.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            EventTicketDisplayInfo.serializer(),
                            displayInfo,
                        )
                        index = index or 0x10
                    }

                    5 -> {
                        schedule = input.decodeSerializableElement(descriptor, 5, Schedule.serializer(), schedule)
                        index = index or 0x20
                    }

                    6 -> {
                        ticketGroups = input.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            EventTicketGroups.serializer(),
                            ticketGroups,
                        )
                        index = index or 0x40
                    }

                    7 -> {
                        passes = input.decodeNullableSerializableElement(descriptor, 7, EventTicketGroups.serializer(), passes)
                        index = index or 0x80
                    }

                    8 -> {
                        orderStatuses = input.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            childSerializers[8]!!.value,
                            orderStatuses,
                        ) as List<OrderStatus>?
                        index = index or 0x100
                    }

                    9 -> {
                        outgoingTransfers = input.decodeNullableSerializableElement(
                            descriptor,
                            9,
                            EventTicketsOutgoingTransfers.serializer(),
                            outgoingTransfers,
                        )
                        index = index or 0x200
                    }

                    10 -> {
                        listings = input.decodeNullableSerializableElement(descriptor, 10, EventTicketListings.serializer(), listings)
                        index = index or 0x400
                    }

                    11 -> {
                        venue = input.decodeNullableSerializableElement(descriptor, 11, Venue.serializer(), venue)
                        index = index or 0x800
                    }

                    12 -> {
                        // Decoded with a non-nullable serializer, unlike the other optional
                        // elements, because the property itself is non-null.
                        notifications = input.decodeSerializableElement(
                            descriptor,
                            12,
                            childSerializers[12]!!.value,
                            notifications,
                        ) as List<EventTicketNotificationResponse>
                        index = index or 0x1000
                    }

                    13 -> {
                        transferInitiationTransfers = input.decodeNullableSerializableElement(
                            descriptor,
                            13,
                            TransferInitiationTransfers.serializer(),
                            transferInitiationTransfers,
                        )
                        index = index or 0x2000
                    }

                    14 -> {
                        syncTimestamp = input.decodeNullableSerializableElement(descriptor, 14, UtcIso8601DateSerializer, syncTimestamp)
                        index = index or 0x4000
                    }

                    15 -> {
                        parties = input.decodeNullableSerializableElement(descriptor, 15, PartiesResponse.serializer(), parties)
                        index = index or 0x8000
                    }

                    16 -> {
                        mlbAccountLinkingData = input.decodeNullableSerializableElement(
                            descriptor,
                            16,
                            EventTicketsMlbAccountLinkingData.serializer(),
                            mlbAccountLinkingData,
                        )
                        index = index or 0x10000
                    }

                    17 -> {
                        ticketViewAcknowledgements = input.decodeNullableSerializableElement(
                            descriptor,
                            17,
                            TicketViewAcknowledgements.serializer(),
                            ticketViewAcknowledgements,
                        )
                        index = index or 0x20000
                    }

                    else -> throw UnknownFieldException(index2)
                }
            }
            // endStructure runs before the required-field check, so a missing schedule is reported
            // only after the whole object has been read.
            input.endStructure(descriptor)
            // "schedule" is the only required element
            if ((index and 0x20) != 0x20) {
                // Reports the elements whose bits are missing from index against the required mask
                // 0x20.
                throwMissingFieldException(index, 0x20, descriptor)
            }
            // Notifications has no constructor default but is marked optional in the descriptor.
            // When it is absent it becomes an empty list here, never null.
            return EventTicketsResponse(
                _id = id,
                _eventId = eventId,
                meta = meta,
                _actions = actions,
                displayInfo = displayInfo,
                schedule = schedule!!,
                ticketGroups = ticketGroups,
                passes = passes,
                _orderStatuses = orderStatuses,
                outgoingTransfers = outgoingTransfers,
                listings = listings,
                venue = venue,
                notifications = notifications ?: emptyList(),
                transferInitiationTransfers = transferInitiationTransfers,
                syncTimestamp = syncTimestamp,
                parties = parties,
                mlbAccountLinkingData = mlbAccountLinkingData,
                ticketViewAcknowledgements = ticketViewAcknowledgements,
            )
        }

        override fun serialize(encoder: Encoder, value: EventTicketsResponse) {
            val descriptor = descriptor
            val output = encoder.beginStructure(descriptor)
            // Field encoding is delegated to the class's generated write$Self function. This
            // object only opens and closes the structure.
            EventTicketsResponse.`write$Self$com_galrotro_domain_common_galrotro_domain_common_release`(value, output, descriptor)
            output.endStructure(descriptor)
        }

        /**
         * The class has no type parameters, so there are no parameter serializers.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    }

    // Entries are indexed by descriptor position: 3 is actions, 8 is order_statuses and 12 is
    // notifications. Moving an element in the descriptor requires moving its entry here too.
    private companion object {
        // Serializers of the list elements, by descriptor index; null where not needed.
        @Suppress("UNCHECKED_CAST")
        private val childSerializers: Array<Lazy<KSerializer<Any>>?> = arrayOf(
            null,
            null,
            null,
            lazy { ListSerializer(Action.serializer()) as KSerializer<Any> },
            null,
            null,
            null,
            null,
            lazy { ListSerializer(OrderStatus.serializer()) as KSerializer<Any> },
            null,
            null,
            null,
            lazy { ListSerializer(EventTicketNotificationResponse.serializer()) as KSerializer<Any> },
            null,
            null,
            null,
            null,
            null,
        )
    }
}
