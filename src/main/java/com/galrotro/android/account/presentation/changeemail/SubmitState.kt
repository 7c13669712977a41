/*
 * Outcome of submitting a new email: nothing yet, in flight, done, rejected as empty, or failed
 * with a domain failure.
 */
package com.galrotro.android.account.presentation.changeemail

import com.galrotro.domain.common.failure.FailureDomain

sealed interface SubmitState {
    data object None : SubmitState

    data object Loading : SubmitState

    data object Success : SubmitState

    data object EmptyEmail : SubmitState

    data class Error(
        val failure: FailureDomain<*>,
    ) : SubmitState
}
