/*
 * Models the checkout call-to-action button as a closed set of variants, each with loading and
 * enabled flags plus the callbacks or data that its button kind needs. AddCard bundles an activity
 * result contract with its params and passes the resulting PaymentMethod to onPaymentMethodAdded.
 * UseCard pairs its click handler with CtaPriceAndMarketProps.
 */
package com.galrotro.checkout.presentation.props

import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.checkout.presentation.AddPaymentMethodActivityResultContract

sealed class CtaButtonProps {

    abstract val isLoading: Boolean
    abstract val isEnabled: Boolean

    data class Affirm(
        override val isLoading: Boolean,
        override val isEnabled: Boolean,
        val adProps: AffirmAdProps,
        val onPayWithAffirmClicked: () -> Unit
    ) : CtaButtonProps()

    data class AddCard(
        override val isLoading: Boolean,
        override val isEnabled: Boolean,
        val activityResultContract: AddPaymentMethodActivityResultContract,
        val addPaymentMethodParams: AddPaymentMethodActivityResultContract.Params,
        val onPaymentMethodAdded: (PaymentMethod) -> Unit,
    ) : CtaButtonProps()

    data class Edit(
        val onEditListingClicked: () -> Unit
    ) : CtaButtonProps() {
        /**
         * Edit is never disabled or loading. Both values are fixed in the class body rather than
         * taken from the constructor, so they are left out of equals, hashCode and copy.
         */
        override val isEnabled: Boolean = true
        override val isLoading: Boolean
            get() = false
    }

    data class UseCard(
        val ctaPriceAndMarketProps: CtaPriceAndMarketProps,
        override val isLoading: Boolean,
        override val isEnabled: Boolean,
        val onPayWithCardClicked: () -> Unit
    ) : CtaButtonProps()

    data class GPay(
        val onPayWithGPay: () -> Unit,
        override val isLoading: Boolean,
        override val isEnabled: Boolean,
    ) : CtaButtonProps()

    /**
     * The empty companion lets extension members be attached as CtaButtonProps.name.
     */
    companion object
}
