/*
 * Defines the serializable destinations of an email-based sign-in flow; each data-class route
 * carries the entered email, while Email and Finish carry no data.
 */
package com.galrotro.android.auth.presentation.smsauth

import com.galrotro.domain.common.model.auth.TwoFactorAuthMode
import kotlinx.serialization.Serializable

@Serializable
sealed class SmsAuthNavRoute {

    @Serializable
    data object Email : SmsAuthNavRoute()

    @Serializable
    data class PasswordLogin(val email: String) : SmsAuthNavRoute()

    @Serializable
    data class TwoFactorAuth(
        val email: String,
        val twoFactorAuthMode: TwoFactorAuthMode,
        val phoneNumberLastFour: String?,
    ) : SmsAuthNavRoute()

    @Serializable
    data class OtpVerification(
        val email: String,
        val phoneLastTwoDigits: String?,
    ) : SmsAuthNavRoute()

    @Serializable
    data class SignUp(val email: String) : SmsAuthNavRoute()

    @Serializable
    data class BackupCode(val email: String) : SmsAuthNavRoute()

    @Serializable
    data object Finish : SmsAuthNavRoute()
}
