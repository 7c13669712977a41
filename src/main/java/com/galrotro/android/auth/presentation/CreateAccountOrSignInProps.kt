/*
 * Holds the email step's message, error, optional prefilled email and loading flag, plus callbacks
 * for continue, screen shown and email edits.
 */
package com.galrotro.android.auth.presentation

public data class CreateAccountOrSignInProps(
  public val message: AuthUiMessage?,
  public val error: AuthUiMessage?,
  public val prefillEmail: String?,
  public val isLoading: Boolean,
  public val onContinueClick: (String) -> Unit,
  public val onScreenShown: () -> Unit,
  public val onEmailChanged: () -> Unit,
)
