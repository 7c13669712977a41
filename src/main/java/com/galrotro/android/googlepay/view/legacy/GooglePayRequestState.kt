/*
 * Models a Google Pay request: open, closed, succeeded with payment data, or failed either with a
 * Status or with no known cause.
 */
package com.galrotro.android.googlepay.view.legacy

import com.google.android.gms.common.api.Status
import com.galrotro.android.googlepay.GooglePayPaymentData

sealed class GooglePayRequestState {

    data object Open : GooglePayRequestState()

    data object Closed : GooglePayRequestState()

    data class Success(val paymentData: GooglePayPaymentData) : GooglePayRequestState()

    data object FailureUnknown : GooglePayRequestState()

    data class Failure(val status: Status) : GooglePayRequestState()
}
