/*
 * Defines each message that the auth screens and their logic exchange. The messages are grouped by
 * screen into nested sealed classes for the email entry, OTP verification, password, registration,
 * completion and two-factor steps, plus a few top-level OAuth and navigation messages. Because the
 * hierarchy is sealed, a when over AuthMessage can be exhaustive, so a new message forces each
 * such when to handle it. Several data classes override hashCode and toString but keep the
 * generated equals, so those overrides read only the fields that equals compares, or constants.
 */
package com.galrotro.android.auth.presentation

import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.domain.common.model.auth.TwoFactorAuthMode
import com.galrotro.domain.common.model.error.auth.AuthApiErrorData
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.java.tracker.TsmEnumUserTwofaMode

sealed class AuthMessage {

    /**
     * Messages related to sending an OTP code for password-less login
     */
    sealed class EmailEntry : AuthMessage() {
        data object LandingPageShown : EmailEntry()
        data class ContinueWithEmail(val email: String) : EmailEntry()
        data class UserClickedContinue(val email: String) : EmailEntry()
        /**
         * clientToken and phoneLastTwoDigits may be null. isResend marks a repeated send, so two
         * sends that differ only in it are unequal.
         */
        data class SmsOtpSent(
            val email: String,
            val clientToken: ProtectedString?,
            val phoneLastTwoDigits: String?,
            val isResend: Boolean,
            val canUsePassword: Boolean,
        ) : EmailEntry()
        /**
         * Both error fields are nullable, so handlers must cope with a failure that has neither a
         * message nor a code.
         */
        data class SmsOtpRequestFailed(val errorMessage: String?, val errorCode: Long?) : EmailEntry()
        data object EmailFieldChanged : EmailEntry()

        data class AccountNotFound(val email: String) : EmailEntry()
    }

    /**
     * Messages related to the OTP code screen for password-less login
     */
    sealed class OtpVerification : AuthMessage() {
        data object EmailOtpScreenShown : OtpVerification()
        data object SmsOtpScreenShown : OtpVerification()
        /**
         * hashCode is 31 times the email's hash plus the code's hash, so hashes 2 and 5 give 67.
         * The printed code text is whatever ProtectedString's own toString yields.
         */
        data class OnSubmitOtpCode(val code: ProtectedString, val email: String) : OtpVerification() {
            override fun hashCode(): Int = email.hashCode() * 31 + code.hashCode()
            override fun toString(): String = "OnSubmitOtpCode(email=$email, code=$code)"
        }
        data class OtpLoginFailed(
            val errorMessage: String?,
            val errorCode: Long?,
            val credentialSource: TsmEnumUserLoginCredentialSource,
        ) : OtpVerification()
        data class EmailOneTimePasswordRequestFailed(val email: String, val errorMessage: String?) : OtpVerification()
        data class EmailOneTimePasswordSent(
            val email: String,
            val clientToken: ProtectedString?,
            val isResend: Boolean,
            val canUsePassword: Boolean,
        ) : OtpVerification()
        data class UserClickedResendEmailOtp(val email: String) : OtpVerification()
        data class UserClickedResendSms(val email: String) : OtpVerification()
        data class UserClickedSendToEmail(val email: String) : OtpVerification()
        data class UserClickedSendToPhone(val email: String) : OtpVerification()
        data class OtpCodeChanged(val newCode: String) : OtpVerification()
        data class OtpCodeFieldChanged(val code: String) : OtpVerification()
        /**
         * Shares its simple name with TwoFactor.UserClickedUseAnotherAccount, but the two are
         * distinct types, so a when branch must name the enclosing class.
         */
        data object UserClickedUseAnotherAccount : OtpVerification()
        /**
         * Carries the raw code as a plain String, together with an OtpChannel.
         */
        data class UserSubmittedOtp(val channel: OtpChannel, val code: String) : OtpVerification()
    }

    /**
     * As a data object it has a single instance, equal only to itself, and toString gives its
     * name.
     */
    data object NavigationConsumed : AuthMessage()

    /**
     * Result of the OAuth screen: the authorization code and the values that came back with it
     * on the callback URI.
     */
    data class OAuthCallback(
        val code: ProtectedString,
        val accountType: String?,
        val credentialSource: String?,
        val twofaMode: String?,
        val isSignup: Boolean,
    ) : AuthMessage()

    /** The OAuth screen closed without a code. */
    data object OAuthCancelled : AuthMessage()

    /**
     * Messages related to the password login screen
     */
    sealed class Password : AuthMessage() {
        /**
         * hashCode weighs the email first and the login token second, and toString lists them in
         * that order. equals still compares both in declaration order.
         */
        data class PasswordLoginRequired(val loginToken: ProtectedString, val email: String) : Password() {
            override fun hashCode(): Int = email.hashCode() * 31 + loginToken.hashCode()
            override fun toString(): String = "PasswordLoginRequired(email=$email, loginToken=$loginToken)"
        }
        /**
         * Each null field counts as 0, so with both fields null the result is just MANUAL_INPUT's
         * hash. Adding that constant never changes equality.
         */
        data class PasswordLoginFailed(val errorMessage: String?, val errorCode: Long?) : Password() {
            // The credential source of a password login is always manual input
            override fun hashCode(): Int =
                ((errorMessage?.hashCode() ?: 0) * 31 + (errorCode?.hashCode() ?: 0)) * 31 +
                    TsmEnumUserLoginCredentialSource.MANUAL_INPUT.hashCode()
            /**
             * The printed credentialSource is not a property; it is the same constant for every
             * instance.
             */
            override fun toString(): String = "PasswordLoginFailed(errorMessage=$errorMessage, errorCode=$errorCode, credentialSource=${TsmEnumUserLoginCredentialSource.MANUAL_INPUT})"
        }
        data class OnForgotPassword(val email: String) : Password()
        data class OnSubmitPassword(val password: ProtectedString) : Password()
        data object PasswordFieldChanged : Password()
        data class UserClickedUsePassword(val email: String) : Password()
        data object PasswordResetSent : Password()
        data class UserClickedLoginFromPassword(val password: String) : Password()
        data object UserClickedForgotPasswordFromPassword : Password()
        data object UserClickedCreatePasswordFromOtp : Password()
        /**
         * The fields are ordered errorCode, existingEmail, errorMessage, so positional
         * construction and destructuring follow that order.
         */
        data class OneTimePasswordRequired(
            val errorCode: Long?,
            val existingEmail: String,
            val errorMessage: String?,
        ) : Password()
    }

    sealed class Registration : AuthMessage() {
        data object SignUpPageShown : Registration()
        data object SignUpErrorDismissed : Registration()
        data object UserClickedTermsOfService : Registration()
        data object UserClickedPrivacyPolicy : Registration()
        data class PasswordlessRegistered(val email: String, val hadPhoneNumber: Boolean) : Registration()
        data class PostRegistrationOtpRequestFailed(val errorMessage: String?) : Registration()
        data class ShowTermsOfUse(val localeString: String) : Registration()
        data class ShowPrivacyPolicy(val localeString: String) : Registration()

        /**
         * @param email - email the user entered, passed along to the log-in screen.
         */
        data class SignUpClickedLogIn(val email: String) : Registration()

        /**
         * password, phoneNumber and promoCode are each nullable, so a sign-up can be submitted
         * without any of them.
         */
        data class OnSubmitSignUp(
            val email: String,
            val firstName: String,
            val lastName: String,
            val password: ProtectedString?,
            val phoneNumber: PhoneNumber?,
            val promoCode: String?,
        ) : Registration()

        data class RegistrationFailed(
            val errorCode: Long?,
            val emailUsername: String,
            val errorMessage: String?,
        ) : Registration() {
            /**
             * Mixes emailUsername, then errorMessage, then errorCode, counting each null field as
             * 0. toString prints them in the same order, which differs from the declaration order.
             */
            override fun hashCode(): Int =
                (emailUsername.hashCode() * 31 + (errorMessage?.hashCode() ?: 0)) * 31 + (errorCode?.hashCode() ?: 0)
            override fun toString(): String = "RegistrationFailed(emailUsername=$emailUsername, errorMessage=$errorMessage, errorCode=$errorCode)"
        }
    }

    sealed class Completion : AuthMessage() {
        data object UserClosedAuth : Completion()

        data object UserFinishedAuth : Completion()

        /**
         * addPasswordToken defaults to null, so callers that have none can leave it out. twofaMode
         * and emailUsername may also be null.
         */
        data class LoginAuthenticated(
            val emailUsername: String?,
            val credentialSource: TsmEnumUserLoginCredentialSource,
            val twofaMode: TsmEnumUserTwofaMode?,
            val addPasswordToken: AccessToken? = null,
        ) : Completion()

        data class RegistrationAuthenticated(
            val emailUsername: String?,
        ) : Completion()
    }

    sealed class TwoFactor : AuthMessage() {
        data class TwoFactorAuthScreenShown(val twoFactorAuthMode: TwoFactorAuthMode) : TwoFactor()
        data class TwoFactorAuthFailed(
            val errorMessage: String?,
            val errorCode: Long?,
            val credentialSource: TsmEnumUserLoginCredentialSource,
            val twofaMode: TsmEnumUserTwofaMode?,
        ) : TwoFactor()
        data object UserClickedResendTwoFactorSms : TwoFactor()
        data object ResendTwoFactorSmsSucceeded : TwoFactor()
        data class ResendTwoFactorSmsFailed(val errorMessage: String?) : TwoFactor()
        /**
         * Carries the AuthApiErrorData and the credential source of the login that needs the
         * second factor.
         */
        data class TwoFactorAuthRequired(
            val authApiErrorData: AuthApiErrorData,
            val credentialSource: TsmEnumUserLoginCredentialSource,
        ) : TwoFactor()
        data class DisableTwoFactorAuthFailure(val errorMessage: String?, val errorCode: Long?) : TwoFactor()
        data class TwoFactorCodeChanged(val newCode: String) : TwoFactor()
        /**
         * Uses the same hash scheme as OnSubmitOtpCode: 31 times the email's hash plus the code's
         * hash.
         */
        data class OnSubmitTwoFactorCode(val code: ProtectedString, val email: String) : TwoFactor() {
            override fun hashCode(): Int = email.hashCode() * 31 + code.hashCode()
            override fun toString(): String = "OnSubmitTwoFactorCode(email=$email, code=$code)"
        }
        data object BackupCodeFieldChanged : TwoFactor()
        /**
         * Unlike OnSubmitTwoFactorCode, it carries no email, so its generated equals compares the
         * backup code alone.
         */
        data class OnSubmitBackupCode(val backupCode: ProtectedString) : TwoFactor()
        data class UserClickedUseBackupCodes(val email: String) : TwoFactor()
        data object TwoFactorAuthDisabled : TwoFactor()
        data class TwoFactorCodeFieldChanged(val code: String) : TwoFactor()
        data class UserClickedVerifyTwoFactor(val code: String) : TwoFactor()
        data object UserClickedUseBackupCode : TwoFactor()
        data object UserClickedUseAnotherAccount : TwoFactor()
        data class UserClickedVerifyBackupCode(val code: String) : TwoFactor()
    }
}
