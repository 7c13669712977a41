/*
 * Carries an EventId and a numeric party id, does not implement PartiesOverviewMessage, and prints
 * itself as "RemoveGuests(...)".
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.identifier.EventId

data class `PartiesOverviewMessage$Navigation$SubNavigation$RemoveGuests`(
    val eventId: EventId,
    val partyId: Long,
) {
    override fun toString(): String = "RemoveGuests(eventId=$eventId, partyId=$partyId)"
}
