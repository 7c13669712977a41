/*
 * Declares the asynchronous hook that accepts a chosen payment method, emitting None when accepted
 * or Some failure when rejected.
 */
package com.galrotro.android.payment.domain.boundary

import arrow.core.Option

import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.failure.domain.PaymentSelectionAcceptanceFailureDomain

import io.reactivex.Single

public interface PaymentSelectionAcceptanceDelegate {

  public fun acceptPaymentMethod(paymentMethod: PaymentMethod): Single<Option<PaymentSelectionAcceptanceFailureDomain.Failure>>

}
