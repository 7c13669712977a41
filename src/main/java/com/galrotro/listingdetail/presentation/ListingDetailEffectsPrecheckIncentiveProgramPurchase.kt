package com.galrotro.listingdetail.presentation

import java.util.ArrayList

internal suspend fun ListingDetailEffects.precheckIncentiveProgramPurchase(
    eventId: String,
    eventTaxonomyIds: ArrayList<Long>
) {
    // Returns and dispatches nothing. The outcome is held only by the incentive program
    // repository.
    incentiveProgramRepository.precheckPurchase(listingId = eventId, taxonomyIds = eventTaxonomyIds)
}
