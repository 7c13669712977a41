/*
 * Declares the side effects the performer screen can start, which open or dismiss the trust
 * explainers and handle their clicks. Each method builds a suspending block that runs in a
 * CoroutineScope and reports back only through its emit callback. openVerifiedPerformerExplainer
 * and openBuyerGuaranteeExplainer may emit only Navigation messages, while the rest may emit any
 * PerformerMessage.
 */
package com.galrotro.performer.presentation.effect

import com.galrotro.android.trustsignals.presentation.VerifiedPerformerExplainerConfig
import com.galrotro.oolong.core.effects.ProvidedEffects
import com.galrotro.performer.presentation.logic.PerformerMessage

import kotlinx.coroutines.CoroutineScope

interface PerformerProvidedEffects : ProvidedEffects {
    fun openVerifiedPerformerExplainer(
        config: VerifiedPerformerExplainerConfig
    ): suspend CoroutineScope.(
        emit: (PerformerMessage.Navigation) -> Unit
    ) -> Unit

    fun onLearnMoreClicked(
    ): suspend CoroutineScope.(
        emit: (PerformerMessage) -> Unit
    ) -> Unit

    /**
     * The clicked link arrives as a plain string uri and is the only input this effect takes.
     */
    fun verifiedPerformerLinkClicked(
        uri: String
    ): suspend CoroutineScope.(
        emit: (PerformerMessage) -> Unit
    ) -> Unit

    fun verifiedPerformerDismissed(
    ): suspend CoroutineScope.(
        emit: (PerformerMessage) -> Unit
    ) -> Unit

    fun openBuyerGuaranteeExplainer(
    ): suspend CoroutineScope.(
        emit: (PerformerMessage.Navigation) -> Unit
    ) -> Unit

    fun openVerifiedByGalroTroExplainer(
    ): suspend CoroutineScope.(
        emit: (PerformerMessage) -> Unit
    ) -> Unit

    fun buyerGuaranteeDismissed(
    ): suspend CoroutineScope.(
        emit: (PerformerMessage) -> Unit
    ) -> Unit

    fun verifiedByGalroTroDismissed(
    ): suspend CoroutineScope.(
        emit: (PerformerMessage) -> Unit
    ) -> Unit
}
