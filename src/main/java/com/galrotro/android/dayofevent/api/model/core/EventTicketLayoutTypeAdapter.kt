/*
 * Converts, for Gson, between a JSON array of layout identifiers and EventTicketLayout. Reading
 * parses each element into EventTicketDisplayInfoLayout, one entry per element in order. Writing
 * emits each layout's apiValue as an array.
 */
package com.galrotro.android.dayofevent.api.model.core

import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoLayout
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class EventTicketLayoutTypeAdapter : JsonDeserializer<EventTicketLayout>, JsonSerializer<EventTicketLayout> {
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): EventTicketLayout {
    val ticketLayouts = ArrayList<EventTicketDisplayInfoLayout>()
    // asJsonArray throws when the element is not an array, and that failure is not caught here.
    json.asJsonArray.forEach {
      // Entries that fail to parse (including nulls) fall back to UNKNOWN
      val ticketLayout = try {
        context.deserialize<Any>(it, EventTicketDisplayInfoLayout::class.java) as EventTicketDisplayInfoLayout
      } catch (e: Exception) {
        EventTicketDisplayInfoLayout.UNKNOWN
      }
      ticketLayouts.add(ticketLayout)
    }

    return EventTicketLayout(ticketLayouts)
  }

  override fun serialize(
    src: EventTicketLayout,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ): JsonElement {
    val ticketDisplayInfoLayouts = JsonArray()
    src.list.forEach {
      // An entry read as UNKNOWN is written as UNKNOWN's apiValue, so the unparsed input value is
      // not restored.
      ticketDisplayInfoLayouts.add(it.apiValue)
    }

    return ticketDisplayInfoLayouts
  }
}
