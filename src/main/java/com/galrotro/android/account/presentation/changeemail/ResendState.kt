/*
 * Resend progress: idle, in flight, sent to an address, or failed with a display message.
 */
package com.galrotro.android.account.presentation.changeemail

sealed interface ResendState {
    data object Idle : ResendState

    data object Loading : ResendState

    data class Success(
        val email: String,
    ) : ResendState

    data class Error(
        val errorMessage: String,
    ) : ResendState
}
