/*
 * Outcome of the latest submit: idle, in flight, succeeded, failed with a domain failure, or
 * mismatched passwords.
 */
package com.galrotro.android.account.presentation.changepassword

import com.galrotro.domain.common.failure.FailureDomain

sealed interface SubmitState {
  data object None : SubmitState
  data object Loading : SubmitState
  data object Success : SubmitState
  data class Error(val failure: FailureDomain<*>) : SubmitState
  data object PasswordMismatch : SubmitState
}
