/*
 * Lists the serializable destinations of the sign-in flow, each carrying its screen's arguments,
 * mostly the email being authenticated. The sealed class keeps the set closed, so a `when` over a
 * route can cover every case.
 */
package com.galrotro.android.auth.presentation

import com.galrotro.domain.common.model.auth.TwoFactorAuthMode
import kotlinx.serialization.Serializable

/**
 * Both the parent and each subtype are annotated, so kotlinx.serialization can encode any route
 * through the parent type.
 */
@Serializable
sealed class AuthNavRoute {
    @Serializable
    data object Email : AuthNavRoute()

    @Serializable
    data class SignUp(
        val email: String,
        val isCompletingSignUp: Boolean,
    ) : AuthNavRoute()

    @Serializable
    data class PasswordLogin(
        val email: String,
    ) : AuthNavRoute()

    @Serializable
    data class TwoFactorAuth(
        val email: String,
        val twoFactorAuthMode: TwoFactorAuthMode,
        val phoneNumberLastFour: String?,
    ) : AuthNavRoute()

    @Serializable
    data class BackupCode(
        val email: String,
    ) : AuthNavRoute()

    @Serializable
    data class OtpVerification(
        val email: String,
        val phoneLastTwoDigits: String?,
    ) : AuthNavRoute()

    @Serializable
    data object Finish : AuthNavRoute()
}
