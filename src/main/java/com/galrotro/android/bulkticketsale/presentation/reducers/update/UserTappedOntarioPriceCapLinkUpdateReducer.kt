/*
 * Turns a tap on the Ontario price cap link into a navigation effect that opens the message's url
 * in a custom tab, leaving the model as it was.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.UserTappedOntarioPriceCapLink
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.contract.navigation.destination.CustomTabNavDestination
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect

public interface UserTappedOntarioPriceCapLinkUpdateReducer :
    UpdateReducer<UserTappedOntarioPriceCapLink, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: UserTappedOntarioPriceCapLink): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(
        private val effects: BulkTicketSaleEffects,
    ) : UserTappedOntarioPriceCapLinkUpdateReducer {
        // Unlike the sibling reducers, this one does not check for a Loaded model. Whatever state
        // arrives is returned untouched, paired with the single navigate effect from the injected
        // BulkTicketSaleEffects.
        override fun invoke(
            model: BulkTicketSaleModel,
            message: UserTappedOntarioPriceCapLink,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> =
            model to effects.navigate(destination = CustomTabNavDestination(url = message.url))
    }
}
