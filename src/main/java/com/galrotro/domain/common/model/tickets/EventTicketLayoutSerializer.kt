/*
 * Encodes an EventTicketLayout as a plain list of layout entries, delegating each element to
 * EventTicketDisplayInfoLayoutSerializer, so the wrapper adds no object or field name to the
 * output.
 */
package com.galrotro.domain.common.model.tickets

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object EventTicketLayoutSerializer : KSerializer<EventTicketLayout> {
    private val delegate = ListSerializer(EventTicketDisplayInfoLayoutSerializer)

    /**
     * Reusing the list descriptor makes formats treat this type as a list rather than a class with
     * a list property.
     */
    override val descriptor: SerialDescriptor = delegate.descriptor
    override fun deserialize(decoder: Decoder) = EventTicketLayout(delegate.deserialize(decoder))
    override fun serialize(encoder: Encoder, value: EventTicketLayout) {
        delegate.serialize(encoder, value.list)
    }
}
