/*
 * Renderable view state: a loading placeholder, or content with emails, visibility flags, submit
 * and resend states, and action callbacks.
 */
package com.galrotro.android.account.presentation.changeemail

sealed interface Props {
    data object Loading : Props

    data class Content(
        val currentEmail: String,
        val showCurrentEmail: Boolean,
        val isVerificationVisible: Boolean,
        val showDeeplinkError: Boolean,
        val verificationEmail: String,
        val resendState: ResendState,
        val submitState: SubmitState,
        val onSubmit: (String) -> Unit,
        val onResendClick: () -> Unit,
        val onResendSuccessShown: () -> Unit,
        val onInputChanged: () -> Unit,
    ) : Props
}
