/*
 * Starts an incentive program purchase precheck for the event, passing taxonomy ids as strings, so
 * 42 becomes "42".
 */
package com.galrotro.listingdetail.presentation

import com.galrotro.domain.common.identifier.EventId

internal suspend fun ListingDetailEffects.precheckIncentiveProgramPurchase(
    eventId: EventId,
    eventTaxonomyIds: List<Long>
) {
    incentiveProgramRepository.precheckPurchase(eventId = eventId, eventTaxonomyIds = eventTaxonomyIds.map { it.toString() })
}
