/*
 * Opens a tapped link from the upload flow in a custom tab. When the model is loaded it wraps
 * message.url in a CustomTabNavDestination and returns the navigate effect. The model itself is
 * never changed.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.contract.navigation.destination.CustomTabNavDestination
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none

public sealed interface ResultsUgcUrlTappedUpdateReducer : UpdateReducer<BulkTicketSaleMessage.Results.UgcUrlTapped, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Results.UgcUrlTapped): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(
        private val effects: BulkTicketSaleEffects,
    ) : ResultsUgcUrlTappedUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Results.UgcUrlTapped,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // The loaded value is discarded, and the check only stops taps made before loading
            // from navigating.
            model.loadedOrNull() ?: return model to none()

            val navigation = CustomTabNavDestination(message.url)
            val uriEffect = effects.navigate(navigation)

            // The original model is returned, not a copy, since the tap changes no state.
            return model to uriEffect
        }
    }
}
