/*
 * Converts a ticket layout between a JSON array and EventTicketLayout. Reading turns each array
 * element into an EventTicketDisplayInfoLayout through the Gson context. Writing emits each
 * entry's apiValue in list order.
 */
package com.galrotro.domain.common.model.tickets

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class EventTicketLayoutTypeAdapter : JsonDeserializer<EventTicketLayout>, JsonSerializer<EventTicketLayout> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EventTicketLayout {
        // Gson's asJsonArray throws when the JSON is not an array, so a malformed layout still
        // fails as a whole and only individual entries are tolerated.
        val array = json.asJsonArray

        // Entries that fail to deserialize fall back to UNKNOWN instead of failing the whole layout
        val list = array.map {
            try {
                context.deserialize<Any?>(it, EventTicketDisplayInfoLayout::class.java) as EventTicketDisplayInfoLayout
            } catch (e: Exception) {
                EventTicketDisplayInfoLayout.UNKNOWN
            }
        }

        return EventTicketLayout(list)
    }

    override fun serialize(src: EventTicketLayout, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonArray().apply {
            // Output order matches list order, and UNKNOWN entries created while reading are
            // written like any other entry.
            src.list.forEach {
                add(it.apiValue)
            }
        }
    }
}
