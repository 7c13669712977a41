/*
 * Carries an event, a hidden flag and optional promotions to the EventInfoWindow destination, and
 * compares and hashes by all three fields.
 */
package com.galrotro.contract.navigation.destination

import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.domain.common.model.event.Event

public class EventInfoWindowNavDestination(
    public val event: Event,
    public val isHiddenEvent: Boolean,
    public val promotions: EventPromotions?
) : AppDestination {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventInfoWindowNavDestination) return false
        return event == other.event &&
            isHiddenEvent == other.isHiddenEvent &&
            promotions == other.promotions
    }

    override fun hashCode(): Int {
        var result = event.hashCode()
        result = 31 * result + isHiddenEvent.hashCode()
        // Null promotions contribute 0, so two instances with equal event and flag but no
        // promotions hash alike and compare equal.
        result = 31 * result + (promotions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventInfoWindowNavDestination(event=$event, isHiddenEvent=$isHiddenEvent, promotions=$promotions)"
    }
}
