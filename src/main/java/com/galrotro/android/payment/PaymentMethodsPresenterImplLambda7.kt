/*
 * Forwards each API error from a failed response into the presenter's error relay, wrapped as a
 * present PaymentMethodsError.
 */
package com.galrotro.android.payment

import arrow.core.Some

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.paymentmethodsui.PaymentMethodsError

class PaymentMethodsPresenterImplLambda7(
  private val impl: PaymentMethodsPresenterImpl
) : (Any?, Any?) -> Any? {
  override fun invoke(response: Any?, errors: Any?): Any? {
    val apiErrorsResponse = response as ApiErrorsResponseApiError
    val list = errors as List<ApiError>
    // Emits once per error, in list order, and an empty list emits nothing. response is only cast,
    // so it must be an ApiErrorsResponseApiError.
    for (apiError in list) {
      val errorRelay = impl.errorRelay
      val paymentMethodsError = PaymentMethodsError(null, apiError)
      errorRelay.accept(Some(paymentMethodsError))
    }
    return Unit
  }
}
