/*
 * Reads the ApproxOpeningPriceM4 experiment assignment and reports it in a MarketPriceFlagRead
 * message.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.experimentation.core.model.Experiment

internal class BulkTicketSaleReadMarketPriceFlag(private val effects: BulkTicketSaleEffects) {
    suspend operator fun invoke(sendMessage: (BulkTicketSaleMessage) -> Unit) {
        val enabled = effects.getExperimentAssignment(Experiment.ApproxOpeningPriceM4)
        // The assignment result is passed on unchanged as isTreatment.
        sendMessage(BulkTicketSaleMessage.MarketPriceFlagRead(isTreatment = enabled))
    }
}
