/*
 * Builds the full set of auth screen props from one AuthModel snapshot. For each sub-screen it
 * derives the error, loading and input state from the current OtpFlowState, and it wires each user
 * callback to emit an AuthMessage through onMessageEmit. Only one flow variant exists at a time,
 * so each sub-screen reads flow fields only when flow is its own variant. Otherwise it falls back
 * to null, false, an empty string or 0. Callbacks capture values computed during the call, such as
 * the OTP channel, so they reflect the model as of that call. The nested factory returns a new
 * Impl after reading six sub-reducer bindings.
 */
package com.galrotro.android.auth.presentation.props

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.AuthModel
import com.galrotro.android.auth.presentation.AuthProps
import com.galrotro.android.auth.presentation.BackupCodeProps
import com.galrotro.android.auth.presentation.CreateAccountOrSignInProps
import com.galrotro.android.auth.presentation.OtpChannel
import com.galrotro.android.auth.presentation.OtpFlowState
import com.galrotro.android.auth.presentation.OtpRequestOrigin
import com.galrotro.android.auth.presentation.OtpVerificationProps
import com.galrotro.android.auth.presentation.PasswordLoginProps
import com.galrotro.android.auth.presentation.SignUpProps
import com.galrotro.android.auth.presentation.TwoFactorAuthProps
import com.galrotro.domain.common.constraint.ProtectedString
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck

/**
 * Single-method contract: turn a model into props, with messages going out only through the given
 * callback.
 */
interface AuthViewReducer {
    /**
     * Building the props emits nothing by itself; onMessageEmit runs only when a callback inside
     * the returned props is invoked.
     */
    operator fun invoke(
        model: AuthModel,
        onMessageEmit: (AuthMessage) -> Unit,
    ): AuthProps

    /** Projects [AuthModel] into [AuthProps]. */
    class Impl : AuthViewReducer {
        override operator fun invoke(
            model: AuthModel,
            onMessageEmit: (AuthMessage) -> Unit,
        ): AuthProps {
            // flow may be null; every derivation below treats null the same as a variant that does
            // not match.
            val flow = model.otpFlowState

            // Only an Otp error reaches the email entry screen, so a PasswordChallenge error, for
            // example, shows only through passwordLogin.
            val activeError = when (flow) {
                is OtpFlowState.Otp -> flow.error
                is OtpFlowState.TwoFactorAuth,
                is OtpFlowState.PasswordChallenge,
                is OtpFlowState.BackupCode,
                null,
                -> null
            }

            // Arguments are positional, so their order must match the constructor. The fourth is
            // true only while model.otpRequest equals OtpRequestOrigin.EmailEntry.
            val createAccountOrSignIn = CreateAccountOrSignInProps(
                model.message,
                activeError,
                model.email,
                model.otpRequest == OtpRequestOrigin.EmailEntry,
                { email: String ->
                    onMessageEmit(AuthMessage.EmailEntry.UserClickedContinue(email))
                },
                {
                    onMessageEmit(AuthMessage.EmailEntry.LandingPageShown)
                },
                {
                    onMessageEmit(AuthMessage.EmailEntry.EmailFieldChanged)
                },
            )

            // Non-null only while the flow is the Otp variant; every OTP field below falls back
            // when it is null.
            val flowOtp = flow as? OtpFlowState.Otp
            // Fallback order is the flow's channel, then model.lastOtpChannel, then Sms. For
            // example, a PasswordChallenge flow with lastOtpChannel Email gives Email, and with
            // both null it gives Sms.
            val otpVerificationChannel = flowOtp?.channel
                ?: model.lastOtpChannel
                ?: OtpChannel.Sms

            val otpError = flowOtp?.error
            // Also true during a channel switch, so with flow null and otpRequest ChannelSwitch
            // the code field shows loading.
            val isCodeLoading = flowOtp?.isSubmitting == true ||
                model.otpRequest == OtpRequestOrigin.ChannelSwitch

            // Picks the timestamp of the chosen channel, so on the Email channel the email send
            // time is used even if an SMS was sent later.
            val lastSentAtMillis = when (otpVerificationChannel) {
                OtpChannel.Sms -> model.lastSmsOtpSentAtMillis
                OtpChannel.Email -> model.lastEmailOtpSentAtMillis
            }

            // Positional arguments again. The code defaults to an empty string outside the Otp
            // flow. The submit callback wraps the code in ProtectedString and puts the email
            // second in the message.
            val otpVerification = OtpVerificationProps(
                otpVerificationChannel,
                otpError,
                isCodeLoading,
                flowOtp?.code ?: "",
                lastSentAtMillis,
                model.phoneLastTwoDigits,
                model.canSendSmsOtp,
                model.canUsePassword,
                model.isPostSignUpVerification,
                { email: String, code: String ->
                    onMessageEmit(AuthMessage.OtpVerification.OnSubmitOtpCode(ProtectedString(code), email))
                },
                { origin: String ->
                    when (otpVerificationChannel) {
                        // The resend message follows the channel resolved above, not one chosen at
                        // click time.
                        OtpChannel.Sms -> onMessageEmit(AuthMessage.OtpVerification.UserClickedResendSms(origin))
                        OtpChannel.Email -> onMessageEmit(AuthMessage.OtpVerification.UserClickedResendEmailOtp(origin))
                    }
                },
                { origin: String ->
                    when (otpVerificationChannel) {
                        // Switching goes to the other channel: the SMS screen asks for email and
                        // the email screen asks for phone.
                        OtpChannel.Sms -> onMessageEmit(AuthMessage.OtpVerification.UserClickedSendToEmail(origin))
                        OtpChannel.Email -> onMessageEmit(AuthMessage.OtpVerification.UserClickedSendToPhone(origin))
                    }
                },
                {
                    // Creating a password from the OTP screen is a Password message, not an
                    // OtpVerification one.
                    onMessageEmit(AuthMessage.Password.UserClickedCreatePasswordFromOtp)
                },
                { code: String ->
                    onMessageEmit(AuthMessage.OtpVerification.OtpCodeFieldChanged(code))
                },
                {
                    // The screen shown follows the channel picked above.
                    when (otpVerificationChannel) {
                        OtpChannel.Sms -> onMessageEmit(AuthMessage.OtpVerification.SmsOtpScreenShown)
                        OtpChannel.Email -> onMessageEmit(AuthMessage.OtpVerification.EmailOtpScreenShown)
                    }
                },
                { code: String ->
                    onMessageEmit(AuthMessage.OtpVerification.UserSubmittedOtp(otpVerificationChannel, code))
                },
                // The auth flow has no message or tracker for the OTP screen's UX events, so
                // they go nowhere.
                {},
                {},
                { _, _ -> },
                null,
            )

            // Only the PasswordChallenge variant supplies a password error.
            val passwordError = when (flow) {
                is OtpFlowState.Otp,
                is OtpFlowState.TwoFactorAuth,
                is OtpFlowState.BackupCode,
                null,
                -> null
                is OtpFlowState.PasswordChallenge -> flow.error
            }

            // Whether the password screen is active depends on a login token being present, not on
            // flow, so it can be active while flow is another variant.
            val activePassword = model.loginToken != null
            // Shows submitting only during a PasswordChallenge that is itself submitting; every
            // other case is false.
            val passwordSubmitting = when (flow) {
                is OtpFlowState.Otp,
                is OtpFlowState.TwoFactorAuth,
                is OtpFlowState.BackupCode,
                null,
                -> false
                is OtpFlowState.PasswordChallenge -> flow.isSubmitting
            }

            val passwordLogin = PasswordLoginProps(
                activePassword,
                passwordError,
                passwordSubmitting,
                { password: String ->
                    onMessageEmit(AuthMessage.Password.UserClickedLoginFromPassword(password))
                },
                { email: String ->
                    onMessageEmit(AuthMessage.Password.OnForgotPassword(email))
                },
                {
                    onMessageEmit(AuthMessage.Password.PasswordFieldChanged)
                },
            )

            // Non-null only in the TwoFactorAuth variant. The error, submitting flag, code and
            // resend count fall back to null, false, an empty string and 0.
            val flowTwoFactor = flow as? OtpFlowState.TwoFactorAuth

            val twoFactorError = flowTwoFactor?.error
            val twoFactorSubmitting = flowTwoFactor?.isSubmitting == true

            // The field-change callback ignores its first string and forwards only the code.
            // Outside two-factor the resend count is 0.
            val twoFactorAuth = TwoFactorAuthProps(
                twoFactorError,
                twoFactorSubmitting,
                flowTwoFactor?.code ?: "",
                flowTwoFactor?.resendCount ?: 0,
                { code: String ->
                    onMessageEmit(AuthMessage.TwoFactor.UserClickedVerifyTwoFactor(code))
                },
                { email: String ->
                    onMessageEmit(AuthMessage.TwoFactor.UserClickedUseBackupCodes(email))
                },
                {
                    onMessageEmit(AuthMessage.TwoFactor.UserClickedResendTwoFactorSms)
                },
                { _: String, code: String ->
                    onMessageEmit(AuthMessage.TwoFactor.TwoFactorCodeFieldChanged(code))
                },
                { twoFactorAuthMode ->
                    onMessageEmit(AuthMessage.TwoFactor.TwoFactorAuthScreenShown(twoFactorAuthMode))
                },
            )

            // Non-null only in the BackupCode variant, which supplies the error and the submitting
            // flag below.
            val flowBackupCode = flow as? OtpFlowState.BackupCode

            val backupCodeError = flowBackupCode?.error
            val backupCodeSubmitting = flowBackupCode?.isSubmitting == true

            val backupCode = BackupCodeProps(
                backupCodeError,
                backupCodeSubmitting,
                { code: String ->
                    onMessageEmit(AuthMessage.TwoFactor.UserClickedVerifyBackupCode(code))
                },
                {
                    onMessageEmit(AuthMessage.TwoFactor.BackupCodeFieldChanged)
                },
            )

            // Sign-up is active while an add-password token exists, whatever the flow variant.
            val signUpActive = model.addPasswordToken != null
            // The submit callback passes the form's fields on unchanged as one sign-up message.
            val signUp = SignUpProps(
                signUpActive,
                {
                    onMessageEmit(AuthMessage.Registration.SignUpPageShown)
                },
                { email, firstName, lastName, password, phoneNumber, promoCode ->
                    onMessageEmit(
                        AuthMessage.Registration.OnSubmitSignUp(email, firstName, lastName, password, phoneNumber, promoCode)
                    )
                },
                { localeString: String ->
                    onMessageEmit(AuthMessage.Registration.ShowTermsOfUse(localeString))
                },
                { localeString: String ->
                    onMessageEmit(AuthMessage.Registration.ShowPrivacyPolicy(localeString))
                },
            )

            // The registering flag is true when model.isRegistering is set or when the OTP request
            // came from PostRegistration. The navigation request is passed through as is, and the
            // next callback emits NavigationConsumed.
            return AuthProps(
                createAccountOrSignIn,
                otpVerification,
                passwordLogin,
                twoFactorAuth,
                backupCode,
                signUp,
                model.signUpError,
                model.isRegistering || model.otpRequest == OtpRequestOrigin.PostRegistration,
                {
                    onMessageEmit(
                        AuthMessage.Registration.SignUpErrorDismissed
                    )
                },
                model.navigationRequest,
                {
                    onMessageEmit(
                        AuthMessage.NavigationConsumed
                    )
                },
                {
                    onMessageEmit(
                        AuthMessage.Completion.UserFinishedAuth
                    )
                },
                {
                    onMessageEmit(
                        AuthMessage.Completion.UserClosedAuth
                    )
                },
            )
        }

        /**
         * Provider whose invoke reads each DoubleCheck value and then returns a new Impl, which
         * receives none of those sub-reducers.
         */
        @Deprecated("")
        internal class MetroFactory(
            val createAccountOrSignInViewReducer: DoubleCheck<CreateAccountOrSignInViewReducer>,
            val otpVerificationViewReducer: DoubleCheck<OtpVerificationViewReducer>,
            val passwordLoginViewReducer: DoubleCheck<PasswordLoginViewReducer>,
            val twoFactorAuthViewReducer: DoubleCheck<TwoFactorAuthViewReducer>,
            val backupCodeViewReducer: DoubleCheck<BackupCodeViewReducer>,
            val signUpViewReducer: DoubleCheck<SignUpViewReducer>,
        ) : Provider<Impl> {
            override fun invoke(): Impl {
                // Resolves every sub-reducer binding before building the reducer.
                createAccountOrSignInViewReducer.value
                otpVerificationViewReducer.value
                passwordLoginViewReducer.value
                twoFactorAuthViewReducer.value
                backupCodeViewReducer.value
                signUpViewReducer.value
                return Impl()
            }
        }
    }
}
