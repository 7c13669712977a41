/*
 * Turns an optional payment-required flag into payment-method updates that are pushed to the view
 * through the presenter.
 */
package com.galrotro.legacy.checkout.presentation

import arrow.core.Option
import arrow.core.getOrElse

private class SetupSubscriptionsPaymentMethodView(private val presenter: CheckoutSummaryPresenterImpl) :
    (Option<Boolean>) -> Unit {
    override fun invoke(maybePaymentRequired: Option<Boolean>) {
        // An absent flag counts as not required.
        val isPaymentMethodRequired = maybePaymentRequired.getOrElse { false }

        presenter.sendToView { view: CheckoutSummaryUIView ->
            if (isPaymentMethodRequired) {
                // Google Pay touch is enabled only on the required path, before the view is marked
                // as required.
                view.enableGooglePayTouch()
                view.setPaymentMethodRequired()
            } else {
                view.setPaymentMethodNotRequired()
            }
        }
    }
}
