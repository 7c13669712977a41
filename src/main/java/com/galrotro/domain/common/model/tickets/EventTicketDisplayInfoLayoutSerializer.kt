/*
 * Binds ApiEnumSerializer to EventTicketDisplayInfoLayout, giving it getEnumForValue, which maps
 * unmatched API strings to UNKNOWN.
 */
package com.galrotro.domain.common.model.tickets

import com.galrotro.domain.common.model.ApiEnumSerializer

object EventTicketDisplayInfoLayoutSerializer : ApiEnumSerializer<EventTicketDisplayInfoLayout>(
  EventTicketDisplayInfoLayout.Companion::getEnumForValue,
  EventTicketDisplayInfoLayout::class,
)
