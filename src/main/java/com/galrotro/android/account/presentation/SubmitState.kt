/*
 * Password-change submission outcome; PasswordMismatch carries no failure, unlike Error, which
 * wraps a FailureDomain.
 */
package com.galrotro.android.account.presentation

import com.galrotro.domain.common.failure.FailureDomain

sealed interface SubmitState {
    data object Loading : SubmitState
    data object Success : SubmitState
    data class Error(val failure: FailureDomain<*>) : SubmitState
    data object PasswordMismatch : SubmitState
    data object None : SubmitState
}
