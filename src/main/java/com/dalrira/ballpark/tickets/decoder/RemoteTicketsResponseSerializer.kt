/*
 * Converts between RemoteTicketsResponse and a structured object with "event" and "tickets" fields
 * for kotlinx.serialization. Reading loops over the element indices the decoder reports, so the
 * fields may come in any order. A missing event fails, while missing tickets become an empty list.
 * Writing emits event and then tickets, using the same element serializers as reading.
 * Serialization exceptions in either direction are logged and rethrown.
 */
package com.dalrira.ballpark.tickets.decoder

import com.dalrira.ballpark.tickets.domain.Ticket
import com.dalrira.ballpark.tickets.domain.TicketEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer
import org.slf4j.Logger

object RemoteTicketsResponseSerializer : KSerializer<RemoteTicketsResponse> {
    private val logger: Logger = com.dalrira.ballpark.tickets.logger.value

    /**
     * Element order fixes the indices, with event at 0 and tickets at 1, and both deserialize and
     * serialize depend on that mapping.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("RemoteTicketsResponse") {
        element("event", serializer<TicketEvent>().descriptor)
        element("tickets", serializer<List<Ticket>>().descriptor)
    }

    override fun deserialize(decoder: Decoder): RemoteTicketsResponse {
        return try {
            decoder.decodeStructure(descriptor) {
                var event: TicketEvent? = null
                // Tickets start as an empty list so an absent field is tolerated, but event starts
                // null so that its absence can be detected.
                var tickets: List<Ticket> = emptyList()

                // Runs until the decoder returns DECODE_DONE, and a field that appears twice in
                // the input overwrites its earlier value.
                while (true) {
                    when (val idx = decodeElementIndex(descriptor)) {
                        0 -> {
                            event = decodeSerializableElement(
                                descriptor = descriptor,
                                index = 0,
                                deserializer = TicketEvent.serializer()
                            )
                        }
                        1 -> {
                            tickets = decodeSerializableElement(
                                descriptor = descriptor,
                                index = 1,
                                deserializer = TicketListSerializer()
                            )
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> error("Unexpected index: $idx")
                    }
                }

                // A missing event throws a plain Exception, which is not a SerializationException,
                // so the catch below does not log it.
                RemoteTicketsResponse(
                    event = event ?: throw Exception("Unable to find any event in result"),
                    tickets = tickets
                )
            }
        } catch (e: SerializationException) {
            // The original exception is rethrown after logging, so callers still see the failure
            // unchanged.
            val errorMessage = "Error deserializing TicketsResponse: ${e.message}"
            logger.error(errorMessage, e)
            throw e
        }
    }

    override fun serialize(encoder: Encoder, value: RemoteTicketsResponse) {
        try {
            encoder.encodeStructure(descriptor) {
                // Writes index 0 before index 1, matching the order declared in the descriptor.
                encodeSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    serializer = TicketEvent.serializer(),
                    value = value.event
                )
                encodeSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    serializer = TicketListSerializer(),
                    value = value.tickets
                )
            }
        } catch (e: SerializationException) {
            val errorMessage = "Error serializing TicketsResponse: ${e.message}"
            logger.error(errorMessage, e)
            throw e
        }
    }
}
