/*
 * UI state for the account screen: loading, or content with email, submit state and two callbacks.
 */
package com.galrotro.android.account.presentation

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.galrotro.domain.common.constraint.ProtectedString

@Immutable
@Stable
sealed interface Props {
    @Stable
    data object Loading : Props

    @Immutable
    @Stable
    data class Content(
        val userEmail: String,
        val submitState: SubmitState,
        val onSubmit: (
            oldPassword: ProtectedString,
            newPassword: ProtectedString,
            confirmPassword: ProtectedString
        ) -> Unit,
        val onInputChanged: () -> Unit
    ) : Props
}
