/*
 * Gathers the state and callbacks for every step of the SMS sign-in flow into one immutable value.
 * Because it is a data class, equality compares the lambdas by reference, so a new lambda makes
 * instances unequal.
 */
package com.galrotro.android.auth.presentation.smsauth

import androidx.compose.runtime.Immutable
import com.galrotro.android.auth.presentation.AuthUiMessage

@Immutable
public data class SmsAuthProps(
    val createAccountOrSignIn: CreateAccountOrSignInProps,
    val otpVerification: OtpVerificationProps,
    val passwordLogin: PasswordLoginProps,
    val twoFactorAuth: TwoFactorAuthProps,
    val backupCode: BackupCodeProps,
    val signUp: SignUpProps,
    val signUpError: AuthUiMessage?,
    val isRegistering: Boolean,
    val onClickLogIn: () -> Unit,
    val navigationRequest: SmsAuthNavigationRequest?,
    val onNavigationConsumed: () -> Unit,
    val onFinished: () -> Unit,
    val onClose: () -> Unit,
)
