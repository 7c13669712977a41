/*
 * Effects for the confirmation screen. Fulfilling an order returns a suspend effect that calls the
 * repository and turns its Either result into a success or failure message for the runtime.
 * Effects declared on the provided interface are supplied by the helper's proxy.
 */
package com.galrotro.android.selltransferconfirmation.presentation

import com.galrotro.android.selltransferconfirmation.core.repository.SellTransferConfirmationRepository
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Every member of SellTransferConfirmationProvidedEffects is delegated to the proxy from
 * providedEffectsHelper; only fulfillOrder is defined here.
 */
@Inject
internal class SellTransferConfirmationEffects(
    private val repository: SellTransferConfirmationRepository,
    providedEffectsHelper: ProvidedEffectsHelper<SellTransferConfirmationProvidedEffects>,
) : SellTransferConfirmationProvidedEffects by providedEffectsHelper.proxied() {

    /**
     * Calling this only builds the effect; the repository call runs when the runtime invokes the
     * lambda, and exactly one message is dispatched per run.
     */
    fun fulfillOrder(
        orderDisplayId: String,
    ): suspend CoroutineScope.((SellTransferConfirmationMessage) -> Unit) -> Unit = { dispatch ->
        repository.fulfillOrder(orderDisplayId, "").fold(
            ifLeft = { failure -> dispatch(SellTransferConfirmationMessage.FulfillmentFailure(failure.failure)) },
            ifRight = { dispatch(SellTransferConfirmationMessage.FulfillmentSuccess) },
        )
    }
}
