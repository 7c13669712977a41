/*
 * Records in the tutorial repository that the smart pricing tutorial has been viewed.
 */
package com.galrotro.android.bulkticketsale.presentation

internal class BulkTicketSaleMarkTutorialAsViewed(private val effects: BulkTicketSaleEffects) {
    suspend operator fun invoke() {
        effects.tutorialRepository.setSmartPricingTutorialViewed()
    }
}
