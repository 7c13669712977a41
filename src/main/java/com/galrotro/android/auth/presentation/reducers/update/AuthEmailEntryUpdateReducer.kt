/*
 * Reduces email-entry messages: showing the landing page is tracked, continuing with an email
 * either reuses an OTP whose timer is running or asks for an SMS code, and the sent or failed
 * replies update the OTP state. The otpRequest field carries the reason for a request in flight:
 * continueWithEmail sets it to EmailEntry before the request effect runs, and the SmsOtpSent reply
 * reads it to choose between staying on the screen and navigating. Every reply, success or
 * failure, clears otpRequest again. AccountNotFound sends the email to sign-up and drops all OTP
 * state.
 */
package com.galrotro.android.auth.presentation.reducers.update

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.AuthModel
import com.galrotro.android.auth.presentation.AuthNavRoute
import com.galrotro.android.auth.presentation.AuthNavigationRequest
import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.OtpChannel
import com.galrotro.android.auth.presentation.OtpFlowState
import com.galrotro.android.auth.presentation.OtpRequestOrigin
import com.galrotro.android.auth.presentation.credentialSource
import com.galrotro.android.auth.presentation.effect.AuthEmailEntryEffects
import com.galrotro.android.auth.presentation.effect.AuthTrackerEffects
import com.galrotro.android.auth.presentation.effect.asAuthEffect
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.oolong.core.utility.commit

import dev.zacsweers.metro.Inject
import oolong.Effect

/**
 * Handles only the EmailEntry subset of AuthMessage; the result pair is the next model and the
 * effect to run.
 */
internal interface AuthEmailEntryUpdateReducer : UpdateReducer<AuthMessage.EmailEntry, AuthMessage, AuthModel> {
    operator fun invoke(
        model: AuthModel,
        message: AuthMessage.EmailEntry,
    ): Pair<AuthModel, Effect<AuthMessage>>

    /**
     * effects issues the SMS OTP request and trackerEffects builds the analytics events attached
     * to commits.
     */
    @Inject
    class Impl(
        private val effects: AuthEmailEntryEffects,
        private val trackerEffects: AuthTrackerEffects,
    ) : AuthEmailEntryUpdateReducer {

        // ContinueWithEmail and UserClickedContinue share continueWithEmail, so both take the same
        // reuse-or-request path.
        override operator fun invoke(
            model: AuthModel,
            message: AuthMessage.EmailEntry,
        ): Pair<AuthModel, Effect<AuthMessage>> = when (message) {
            is AuthMessage.EmailEntry.LandingPageShown -> commit(
                model,
                trackerEffects.onUserLoginSplashShowActionEffectService
                    .userLoginSplashShowEffect(model.trackerContext.loginSplashOrigin)
                    .asAuthEffect(),
            )

            is AuthMessage.EmailEntry.ContinueWithEmail -> continueWithEmail(model, message.email)
            is AuthMessage.EmailEntry.UserClickedContinue -> continueWithEmail(model, message.email)

            is AuthMessage.EmailEntry.SmsOtpSent -> {
                // A fresh empty Sms state replaces any code or error typed for a previous OTP, and
                // the resend timer starts when the sent message is reduced.
                val sentModel = model.copy(
                    email = message.email,
                    otpRequest = null,
                    otpFlowState = OtpFlowState.Otp(OtpChannel.Sms, "", null, false),
                    oneTimePasswordClientToken = message.clientToken,
                    lastSmsOtpSentAtMillis = System.currentTimeMillis(),
                    phoneLastTwoDigits = message.phoneLastTwoDigits,
                    lastOtpChannel = OtpChannel.Sms,
                    canSendSmsOtp = true,
                    canUsePassword = message.canUsePassword,
                )
                // A resend, or a switch made on the OTP screen itself, stays on that screen.
                if (message.isResend || model.otpRequest == OtpRequestOrigin.ChannelSwitch) {
                    // Only the stored values change: no navigation request and no tracker event,
                    // so the screen already shown picks up the new Sms state.
                    commit(sentModel)
                } else {
                    // isPostSignUpVerification reads model.otpRequest, not sentModel's, because
                    // sentModel already has otpRequest cleared and would always give false.
                    commit(
                        sentModel.copy(
                            isPostSignUpVerification = model.otpRequest == OtpRequestOrigin.PostRegistration,
                            navigationRequest = AuthNavigationRequest.newInstance(
                                AuthNavRoute.OtpVerification(
                                    email = message.email,
                                    phoneLastTwoDigits = message.phoneLastTwoDigits,
                                ),
                            ),
                        ),
                        trackerEffects.loginShow(
                            model.trackerContext.loginOrigin,
                            TsmEnumUserLoginCredentialSource.SMS_OTP,
                        ).asAuthEffect(),
                    )
                }
            }

            is AuthMessage.EmailEntry.SmsOtpRequestFailed -> {
                // The same message object is used whether an existing Otp state is updated or a
                // new one is created.
                val error = AuthUiMessage.fromErrorOrGeneric(message.errorMessage)
                // Only an Otp state receives the error; with no flow yet, a blank Sms OTP state is
                // created so the error has somewhere to show.
                val otpFlowState = when (val current = model.otpFlowState) {
                    is OtpFlowState.Otp -> current.copy(error = error, isSubmitting = false)
                    is OtpFlowState.TwoFactorAuth,
                    is OtpFlowState.PasswordChallenge,
                    is OtpFlowState.BackupCode,
                    -> current
                    // The created state has the Sms channel, an empty code and isSubmitting false,
                    // matching the state SmsOtpSent would create.
                    null -> OtpFlowState.Otp(OtpChannel.Sms, "", error, false)
                }
                // otpRequest is cleared in every case, so a later sent reply no longer sees this
                // request's origin.
                commit(model.copy(otpRequest = null, otpFlowState = otpFlowState))
            }

            is AuthMessage.EmailEntry.EmailFieldChanged -> {
                // Only an Otp error is cleared; the same model is kept when there is none.
                when (val current = model.otpFlowState) {
                    is OtpFlowState.Otp ->
                        if (current.error != null) commit(model.copy(otpFlowState = current.copy(error = null))) else commit(model)
                    is OtpFlowState.TwoFactorAuth,
                    is OtpFlowState.PasswordChallenge,
                    is OtpFlowState.BackupCode,
                    null,
                    -> commit(model)
                }
            }

            is AuthMessage.EmailEntry.AccountNotFound -> {
                // An unknown account drops any message and OTP state, then routes to sign-up with
                // the entered email.
                commit(
                    model.copy(
                        email = message.email,
                        message = null,
                        otpRequest = null,
                        otpFlowState = null,
                        navigationRequest = AuthNavigationRequest.newInstance(
                            AuthNavRoute.SignUp(email = message.email, isCompletingSignUp = false),
                        ),
                    ),
                )
            }
        }

        /**
         * Continuing again with the same email reuses an OTP whose timer is still running instead
         * of requesting a new one. A different email forgets everything sent for the earlier one.
         */
        private fun continueWithEmail(
            model: AuthModel,
            email: String,
        ): Pair<AuthModel, Effect<AuthMessage>> {
            val isSameEmail = model.email.equals(email, ignoreCase = true)
            if (isSameEmail) {
                // The last channel wins if its timer is running; otherwise the first OtpChannel
                // entry with a running timer is used. For example, an expired Email timer with a
                // running Sms timer gives Sms.
                val activeChannel = model.lastOtpChannel?.takeIf { model.isTimerActive(it) }
                    ?: OtpChannel.entries.firstOrNull { model.isTimerActive(it) }
                // With no running timer, a same-email continue falls through and requests a new
                // code like any other.
                if (activeChannel != null) {
                    // Reuse keeps the stored client token and timestamps, puts an empty Otp state
                    // on the chosen channel and sends no request; only the screen show is tracked,
                    // with that channel's credential source.
                    return commit(
                        model.copy(
                            message = null,
                            otpFlowState = OtpFlowState.Otp(activeChannel, "", null, false),
                            navigationRequest = AuthNavigationRequest.newInstance(
                                AuthNavRoute.OtpVerification(
                                    email = email,
                                    phoneLastTwoDigits = model.phoneLastTwoDigits,
                                ),
                            ),
                        ),
                        trackerEffects.loginShow(model.trackerContext.loginOrigin, activeChannel.credentialSource).asAuthEffect(),
                    )
                }
            }
            // The same email keeps the token, send times, phone digits and last channel, so the
            // timers keep counting. A different email clears all of these, so nothing from the
            // earlier email can be reused.
            val requestingModel = if (isSameEmail) {
                model.copy(email = email, message = null, otpRequest = OtpRequestOrigin.EmailEntry)
            } else {
                model.copy(
                    email = email,
                    message = null,
                    otpRequest = OtpRequestOrigin.EmailEntry,
                    otpFlowState = null,
                    oneTimePasswordClientToken = null,
                    lastSmsOtpSentAtMillis = null,
                    lastEmailOtpSentAtMillis = null,
                    phoneLastTwoDigits = null,
                    lastOtpChannel = null,
                )
            }
            // The first code is always asked for by SMS. Its SmsOtpSent reply sees EmailEntry
            // rather than ChannelSwitch and so navigates to verification, unless it is marked as a
            // resend.
            return commit(requestingModel, effects.requestSmsOneTimePassword(email))
        }
    }
}
