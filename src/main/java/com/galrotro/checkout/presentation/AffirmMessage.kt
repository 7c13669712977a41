/*
 * Affirm messages sent into the checkout message stream: a learn-more click, and an eligibility
 * update that carries one of four EligibilityState cases.
 */
package com.galrotro.checkout.presentation

internal sealed class AffirmMessage : CheckoutMessage {

    data class EligibilityUpdated(val state: EligibilityState) : AffirmMessage()
    internal object LearnMoreClicked : AffirmMessage()

    sealed class EligibilityState {
        class EligibleWithFetchedMessaging(val offer: String) : EligibilityState()
        object EligibleWithDefaultMessaging : EligibilityState()
        /**
         * This case is a class with no fields rather than an object, so two instances are never
         * equal.
         */
        class EligibleButDisabledByError : EligibilityState()
        object Ineligible : EligibilityState()
    }
}
