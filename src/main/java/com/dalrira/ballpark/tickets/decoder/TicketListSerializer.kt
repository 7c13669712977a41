/*
 * Decodes a JSON array of tickets one element at a time, logging and dropping any element that
 * fails to decode rather than failing the whole list. Encoding delegates to the standard list
 * serializer, so the output is a plain array.
 */
package com.dalrira.ballpark.tickets.decoder

import com.dalrira.ballpark.tickets.domain.Ticket
import com.dalrira.ballpark.tickets.logger as ticketsLogger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray
import org.slf4j.Logger

/**
 * Serializer capable of skipping invalid values in a list
 */
class TicketListSerializer : KSerializer<List<Ticket>> {

    private val logger: Logger = ticketsLogger.value

    private val ticketSerializer = Ticket.serializer()
    private val listSerializer = ListSerializer(ticketSerializer)
    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun deserialize(decoder: Decoder): List<Ticket> {
        // This cast throws ClassCastException with any non-JSON format, so the serializer works
        // only with a JSON decoder.
        decoder as JsonDecoder

        val element = decoder.decodeJsonElement()
        // Throws if the element is not an array; an empty array yields an empty list.
        val array = element.jsonArray
        val tickets = ArrayList<Ticket>()

        array.forEach { node ->
            val ticket = try {
                // Uses the decoder's own Json configuration, so its settings apply to each
                // element.
                decoder.json.decodeFromJsonElement(ticketSerializer, node)
            } catch (e: SerializationException) {
                logger.error("Error parsing ticket: $node, error: ${e.message}", e)
                null
            }

            if(ticket != null) {
                tickets.add(ticket)
            }
        }

        return tickets
    }

    override fun serialize(encoder: Encoder, value: List<Ticket>) {
        listSerializer.serialize(encoder, value)
    }
}
