/*
 * Discards any purchase precheck held by the incentive program repository.
 */
package com.galrotro.listingdetail.presentation

internal suspend fun ListingDetailEffects.clearIncentiveProgramPurchasePrecheck() {
    incentiveProgramRepository.clearPurchasePrecheck()
}
