/*
 * Maps an optional payment to its payment-method-required flag. None stays None, so the caller
 * decides the default.
 */
package com.galrotro.legacy.checkout.presentation

import arrow.core.Option
import com.galrotro.api.model.checkout.PurchasePayment

private object SetupSubscriptionsPaymentRequired : Function1<Option<PurchasePayment>, Option<Boolean>> {
    override fun invoke(option: Option<PurchasePayment>): Option<Boolean> {
        return option.map(PurchasePayment::paymentMethodRequired)
    }
}
