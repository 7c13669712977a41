/*
 * Turns a tapped explicit acknowledgement into a UserToggledAcknowledgement message and hands it
 * to the dispatch function.
 */
package com.galrotro.checkout.presentation

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

private class AcknowledgementToggle(private val dispatch: (CheckoutMessage) -> Unit) : (Acknowledgement.Explicit) -> Unit {
    override fun invoke(
        acknowledgement: Acknowledgement.Explicit
    ) = dispatch(
        CheckoutMessage.UserToggledAcknowledgement(acknowledgement)
    )
}
