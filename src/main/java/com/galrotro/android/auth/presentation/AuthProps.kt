/*
 * Bundles the props for each auth step with sign-up state, a pending navigation request and its
 * consume callback, and the finish and close actions.
 */
package com.galrotro.android.auth.presentation

public data class AuthProps(
  public val createAccountOrSignIn: CreateAccountOrSignInProps,
  public val otpVerification: OtpVerificationProps,
  public val passwordLogin: PasswordLoginProps,
  public val twoFactorAuth: TwoFactorAuthProps,
  public val backupCode: BackupCodeProps,
  public val signUp: SignUpProps,
  public val signUpError: AuthUiMessage?,
  public val isRegistering: Boolean,
  public val onClickLogIn: () -> Unit,
  public val navigationRequest: AuthNavigationRequest?,
  public val onNavigationConsumed: () -> Unit,

  public val onFinished: () -> Unit,
  public val onClose: () -> Unit,
)
