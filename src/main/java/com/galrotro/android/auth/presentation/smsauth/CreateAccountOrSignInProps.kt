/*
 * Bundles an email step's optional message, error and prefilled email with its loading flag, plus
 * callbacks for continuing with a string, screen shown and edits.
 */
package com.galrotro.android.auth.presentation.smsauth

import androidx.compose.runtime.Immutable
import com.galrotro.android.auth.presentation.AuthUiMessage

@Immutable
public data class CreateAccountOrSignInProps(
    val message: AuthUiMessage?,
    val error: AuthUiMessage?,
    val prefillEmail: String?,
    val isLoading: Boolean,
    val onContinue: (String) -> Unit,
    val onScreenShown: () -> Unit,
    val onEmailChanged: () -> Unit,
)
