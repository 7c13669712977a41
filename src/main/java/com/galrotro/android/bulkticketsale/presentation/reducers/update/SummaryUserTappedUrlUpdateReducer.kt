/*
 * Opens a tapped summary link in a custom tab for a loaded bulk ticket sale. The model stays
 * unchanged and the only result is a navigation effect; any other model state throws.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.contract.navigation.destination.CustomTabNavDestination
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect

interface SummaryUserTappedUrlUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.Summary.UserTappedUrl, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Summary.UserTappedUrl): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    class Impl(
        private val effects: BulkTicketSaleEffects,
    ) : SummaryUserTappedUrlUpdateReducer {
        override fun invoke(
            currentModel: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Summary.UserTappedUrl,
        ) = when (currentModel) {
            is BulkTicketSaleModel.Loaded -> {
                // The message's URL goes to CustomTabNavDestination as is, with nothing changed or
                // checked here.
                currentModel to effects
                    .navigate(
                        CustomTabNavDestination(
                            url = message.url,
                        ),
                    )
            }
            else -> {
                // Throws IllegalStateException instead of opening the link when the sale is not
                // loaded.
                error("Attempted to open URL in custom tab on a non-loaded model")
            }
        }
    }
}
