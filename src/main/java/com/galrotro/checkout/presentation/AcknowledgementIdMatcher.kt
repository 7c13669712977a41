package com.galrotro.checkout.presentation

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

// Matches an existing acknowledgement that is explicit and has the same id as the toggled one.
private class AcknowledgementIdMatcher(private val owner: CheckoutMessage.UserToggledAcknowledgement) : (Acknowledgement) -> Boolean {
    /**
     * Implicit acknowledgements never match, even when their id equals the toggled one.
     */
    override fun invoke(old: Acknowledgement): Boolean {
        return old is Acknowledgement.Explicit && owner.acknowledgement.id == old.id
    }
}
