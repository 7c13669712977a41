/*
 * Confirms a payment selection identified by token. It looks the method up in the payment methods
 * store and emits a does-not-exist failure when no token matches. Otherwise it hands the method to
 * the acceptance delegate and converts any acceptance failure into a confirmation failure through
 * the mapper. A None result means the confirmation succeeded.
 */
package com.galrotro.android.payment.domain.workflow

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.domain.boundary.PaymentSelectionAcceptanceDelegate
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.failure.domain.PaymentSelectionConfirmationDomain

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap

public interface PaymentSelectionConfirmationWorkflow {

  public fun confirm(token: String): SingleFlatMap<Option<PaymentMethod>, Option<PaymentSelectionConfirmationDomain.Failure>>

  public class Impl(
    public val paymentMethodsStore: RxPaymentMethodsStore,
    public val delegatedPaymentSelectionAcceptanceWorkflow: PaymentSelectionAcceptanceDelegate,
    public val paymentConfirmationFailureMapper: PaymentSelectionConfirmationDomain.Mapper,
  ) : PaymentSelectionConfirmationWorkflow {

    override fun confirm(token: String): SingleFlatMap<Option<PaymentMethod>, Option<PaymentSelectionConfirmationDomain.Failure>> {
      // With duplicate tokens the first matching entry in the stored list wins. An empty list, or
      // no match, yields None.
      val possiblePaymentMethods = paymentMethodsStore
        .list()
        .map { paymentMethods ->
          Option.fromNullable(paymentMethods.firstOrNull { it.token == token })
        }
      // An error emitted by the store's Single propagates straight to the subscriber without
      // running this mapping function.
      return SingleFlatMap<Option<PaymentMethod>, Option<PaymentSelectionConfirmationDomain.Failure>>(
        possiblePaymentMethods
      ) { possiblePaymentMethod ->
        when (possiblePaymentMethod) {
          is None -> Single.just<Option<PaymentSelectionConfirmationDomain.Failure>>(
            Some(PaymentSelectionConfirmationDomain.Failure.PaymentMethodDoesNotExist)
          )
          is Some -> {
            // A None from the delegate passes through as success. Only Some values go through
            // fromAcceptanceFailure.
            delegatedPaymentSelectionAcceptanceWorkflow
              .acceptPaymentMethod(possiblePaymentMethod.t)
              .map { possibleFailure ->
                when (possibleFailure) {
                  is None -> None
                  is Some -> {
                    Some(
                      paymentConfirmationFailureMapper
                        .fromAcceptanceFailure(possibleFailure.t)
                    )
                  }
                }
              }
          }
        }
      }
    }
  }
}
