/*
 * Opens the Affirm pre-approval screen by navigating to its destination, which is built with no
 * arguments and takes nothing from the request.
 */
package com.galrotro.checkout.presentation

import com.galrotro.contract.navigation.destination.AffirmPreApprovalNavDestination

internal class CheckoutEffectsOpenAffirmModal(
    private val effects: CheckoutEffects,
    private val request: CheckoutMessage.Navigation.Request.OpenAffirmModal,
) {
    operator fun invoke() {
        effects.navigator.navigate(AffirmPreApprovalNavDestination())
    }
}
