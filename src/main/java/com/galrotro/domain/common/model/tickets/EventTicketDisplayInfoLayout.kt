package com.galrotro.domain.common.model.tickets

import com.galrotro.domain.common.model.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = EventTicketDisplayInfoLayoutSerializer::class)
enum class EventTicketDisplayInfoLayout(override val apiValue: String) : ApiEnum<EventTicketDisplayInfoLayout> {
  PERFORMER_IMAGE("performer_image"),
  LAYERED_IMAGE("layered_image"),
  NO_IMAGE("no_image"),
  TWO_LOGO("two_logo"),
  UNKNOWN("unknown");

  companion object {
    /**
     * Utility lookup method for mapping string API values to enum types
     * the [ApiEnumSerializer] can be responsible for this, but this gives you the option
     * to call this method directly.
     */
    fun getEnumForValue(apiName: String): EventTicketDisplayInfoLayout {
      // The match is exact and case-sensitive. Any value not listed here maps to UNKNOWN instead
      // of throwing.
      return values().find { it.apiValue == apiName } ?: UNKNOWN
    }
  }
}
