/*
 * Takes one ApiErrorsResponseApiError and a list of them, returning Unit; every call throws
 * NullPointerException.
 */
package com.galrotro.android.dayofevent.transfer

import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError

internal class SendTransferLambda5 : Function2<ApiErrorsResponseApiError, List<ApiErrorsResponseApiError>, Unit> {
  override fun invoke(error: ApiErrorsResponseApiError, apiErrors: List<ApiErrorsResponseApiError>) {
        throw NullPointerException()
      }
}
