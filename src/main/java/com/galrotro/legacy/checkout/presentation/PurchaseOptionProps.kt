/*
 * Bundles the Affirm, Google Pay and add-card button states, Affirm promo props, saved-card flag,
 * payment requirement and an overriding configuration with the click callbacks, so one immutable
 * value describes the purchase options. The ButtonState subtype carries visibility, while enabling
 * and click listening are separate flags.
 */
package com.galrotro.legacy.checkout.presentation

data class PurchaseOptionProps(
    val affirm: ButtonState,
    val affirmPromoProps: AffirmPromoProps,
    val googlePay: ButtonState,
    val addCreditSlashDebitCardButton: ButtonState,
    val hasACardSaved: Boolean,
    val requirements: Requirements,
    val overridingConfiguration: Configuration,
    val onCheckoutButtonClick: () -> Unit,
    val onAffirmClick: () -> Unit,
    val onGooglePayClick: () -> Unit,
    val onAddCreditCardClick: () -> Unit,
    val onEditListingClick: () -> Unit,
) {

    sealed class Configuration {
        object GPayReadyToCheckout : Configuration()
        object AddonsPendingInteraction : Configuration()
        object AffirmSelected : Configuration()
        object None : Configuration()
    }

    sealed class Requirements {
        object FreeAndPaymentMethodRequired : Requirements()
        object PaymentRequired : Requirements()
        object Free : Requirements()
    }

    /**
     * Shown and Hidden carry the same two flags, so a hidden button can still be enabled and
     * listening; only the subtype decides visibility.
     */
    sealed class ButtonState {
        abstract val isEnabled: Boolean
        abstract val isListeningForClicks: Boolean
        data class Shown(override val isEnabled: Boolean, override val isListeningForClicks: Boolean) : ButtonState()
        data class Hidden(override val isEnabled: Boolean, override val isListeningForClicks: Boolean) : ButtonState()
    }

    companion object {
        /**
         * This is a getter, so each read builds a new instance: every button is hidden and
         * listening, only Affirm is disabled, and all callbacks do nothing.
         */
        val defaultProps: PurchaseOptionProps
            get() = PurchaseOptionProps(
                ButtonState.Hidden(isEnabled = false, isListeningForClicks = true),
                AffirmPromoProps(true, null, null) {},
                ButtonState.Hidden(isEnabled = true, isListeningForClicks = true),
                ButtonState.Hidden(isEnabled = true, isListeningForClicks = true),
                hasACardSaved = false,
                requirements = Requirements.PaymentRequired,
                overridingConfiguration = Configuration.None,
                {},
                {},
                {},
                {},
                {},
            )
    }
}
