/*
 * Handles the email-entry stage of the SMS sign-in flow: showing the landing page, submitting an
 * email, editing the field, and the results of an SMS one-time-password request. Submitting an
 * email either reuses a code whose timer is still running and jumps to verification, or sets
 * isRequestingOtp and asks the effects for a new SMS code. SmsOtpSent, AccountNotFound and
 * SmsOtpRequestFailed each reset that flag. A successful send stores the client token, send time,
 * last two phone digits and channel, and the next submission with the same email reads back the
 * channel and digits.
 */
package com.galrotro.android.auth.presentation.smsauth.reducers.update

import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.OtpChannel
import com.galrotro.android.auth.presentation.smsauth.OtpFlowState
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.auth.presentation.smsauth.SmsAuthModel
import com.galrotro.android.auth.presentation.smsauth.SmsAuthNavRoute
import com.galrotro.android.auth.presentation.smsauth.SmsAuthNavigationRequest
import com.galrotro.android.auth.presentation.smsauth.effect.SmsAuthEmailEntryEffects
import com.galrotro.android.auth.presentation.smsauth.effect.SmsAuthTrackerEffects
import com.galrotro.android.auth.presentation.smsauth.effect.asSmsAuthEffect
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.oolong.core.utility.commit
import oolong.Next
import oolong.effect.none

internal interface SmsAuthEmailEntryUpdateReducer :
    UpdateReducer<SmsAuthMessage.EmailEntry, SmsAuthMessage, SmsAuthModel> {
    operator fun invoke(
        model: SmsAuthModel,
        entry: SmsAuthMessage.EmailEntry,
    ): Next<SmsAuthModel, SmsAuthMessage>

    class Impl(
        internal val effects: SmsAuthEmailEntryEffects,
        internal val trackerEffects: SmsAuthTrackerEffects,
    ) : SmsAuthEmailEntryUpdateReducer {

        override fun invoke(
            model: SmsAuthModel,
            entry: SmsAuthMessage.EmailEntry,
        ): Next<SmsAuthModel, SmsAuthMessage> {
            // Each branch yields a Next pair of the updated model and an effect, built either with
            // commit or with none().
            return when (entry) {
                is SmsAuthMessage.EmailEntry.LandingPageShown -> commit(
                    model,
                    trackerEffects.onUserLoginSplashShowActionEffectService.userLoginSplashShowEffect(
                        origin = model.trackerContext.loginSplashOrigin,
                    ).asSmsAuthEffect(),
                )

                is SmsAuthMessage.EmailEntry.ContinueWithEmail -> {
                    // If the user hits continue again with the same email, reuse an OTP
                    // whose timer is still active instead of requesting a new one.
                    val otpFlowState = if (model.email.equals(entry.email, ignoreCase = true)) {
                        // Prefers the channel of the last sent code if its timer is still running;
                        // otherwise it takes the first OtpChannel entry, in declaration order,
                        // whose timer runs. For example, lastOtpChannel = Email with an expired
                        // Email timer and a running Sms timer picks Sms.
                        val activeChannel = model.lastOtpChannel
                            ?.takeIf { model.isTimerActive(it) }
                            ?: OtpChannel.entries.firstOrNull { model.isTimerActive(it) }

                        if (activeChannel != null) {
                            // This return leaves invoke at once. model.email stays as stored even
                            // when entry.email differs only in letter case, while the route gets
                            // entry.email and the stored phone digits.
                            return commit(
                                model.copy(
                                    otpFlowState = OtpFlowState.Otp.empty(activeChannel),
                                    navigationRequest = SmsAuthNavigationRequest.newInstance(
                                        SmsAuthNavRoute.OtpVerification(
                                            email = entry.email,
                                            phoneLastTwoDigits = model.phoneLastTwoDigits,
                                        ),
                                    ),
                                ),
                                trackerEffects.loginShow(
                                    origin = model.trackerContext.loginOrigin,
                                    credentialSource = when (activeChannel) {
                                        // The tracked credential source follows the reused
                                        // channel, so it can be EMAIL_OTP here.
                                        OtpChannel.Sms -> TsmEnumUserLoginCredentialSource.SMS_OTP
                                        OtpChannel.Email -> TsmEnumUserLoginCredentialSource.EMAIL_OTP
                                    },
                                ).asSmsAuthEffect(),
                            )
                        } else {
                            // Same email but no running timer: a new, non-resend SMS code is
                            // requested, and the earlier send timestamps and last channel are
                            // kept.
                            model.copy(
                                email = entry.email,
                                isRequestingOtp = true,
                            ) to effects.requestSmsOneTimePassword(entry.email, isResend = false)
                        }
                    } else {
                        // A different email drops both send timestamps, the phone digits and the
                        // last channel, so codes sent for the previous address cannot be reused.
                        model.copy(
                            email = entry.email,
                            isRequestingOtp = true,
                            lastSmsOtpSentAtMillis = null,
                            lastEmailOtpSentAtMillis = null,
                            phoneLastTwoDigits = null,
                            lastOtpChannel = null,
                        ) to effects.requestSmsOneTimePassword(entry.email, isResend = false)
                    }
                    // Holds the model-and-effect pair from whichever branch above ran, and becomes
                    // the result for this message.
                    otpFlowState
                }

                is SmsAuthMessage.EmailEntry.EmailFieldChanged -> {
                    // Only clear error state for Otp type
                    val otpFlowState = when (model.otpFlowState) {
                        is OtpFlowState.Otp -> {
                            // An Otp state with no error is left alone, so typing does not produce
                            // a new model copy.
                            if (model.otpFlowState.error != null) {
                                model.otpFlowState.copy(
                                    error = null,
                                )
                            } else {
                                null
                            }
                        }

                        is OtpFlowState.BackupCode,
                        is OtpFlowState.PasswordChallenge,
                        is OtpFlowState.TwoFactorAuth,
                        null,
                        -> null
                    }

                    // A new model is built only when an error was cleared; otherwise the same
                    // model instance comes back, with no effect in either case.
                    if (otpFlowState != null) {
                        model.copy(
                            otpFlowState = otpFlowState,
                        ) to none()
                    } else {
                        model to none()
                    }
                }

                is SmsAuthMessage.EmailEntry.SmsOtpSent -> {
                    // Every successful send, first or resend, starts from an empty code on the SMS
                    // channel, which discards any typed digits and any error.
                    val newOtpFlowState = OtpFlowState.Otp.empty(OtpChannel.Sms)

                    // Wall-clock time stored as lastSmsOtpSentAtMillis; the email send timestamp
                    // is not touched here.
                    val currentTimeMillis = System.currentTimeMillis()

                    // Both branches store the token, send time, phone digits and Sms as the last
                    // channel. Only the first send adds navigation and the SMS_OTP login-show
                    // tracking event.
                    if (entry.isResend) {
                        // Resend - stay on the current screen
                        commit(
                            model.copy(
                                isRequestingOtp = false,
                                otpFlowState = newOtpFlowState,
                                oneTimePasswordClientToken = entry.clientToken,
                                lastSmsOtpSentAtMillis = currentTimeMillis,
                                phoneLastTwoDigits = entry.phoneLastTwoDigits,
                                lastOtpChannel = OtpChannel.Sms,
                            ),
                        )
                    } else {
                        // First send - navigate to OTP verification screen
                        commit(
                            model.copy(
                                isRequestingOtp = false,
                                otpFlowState = newOtpFlowState,
                                navigationRequest = SmsAuthNavigationRequest.newInstance(
                                    SmsAuthNavRoute.OtpVerification(
                                        email = entry.email,
                                        phoneLastTwoDigits = entry.phoneLastTwoDigits,
                                    ),
                                ),
                                oneTimePasswordClientToken = entry.clientToken,
                                lastSmsOtpSentAtMillis = currentTimeMillis,
                                phoneLastTwoDigits = entry.phoneLastTwoDigits,
                                lastOtpChannel = OtpChannel.Sms,
                            ),
                            trackerEffects.loginShow(
                                model.trackerContext.loginOrigin,
                                TsmEnumUserLoginCredentialSource.SMS_OTP,
                            ).asSmsAuthEffect(),
                        )
                    }
                }

                is SmsAuthMessage.EmailEntry.AccountNotFound -> {
                    // An unknown email clears the message and the OTP state and routes to sign-up
                    // with that email, with no effect.
                    commit(
                        model.copy(
                            message = null,
                            isRequestingOtp = false,
                            otpFlowState = null,
                            navigationRequest = SmsAuthNavigationRequest
                                .newInstance(SmsAuthNavRoute.SignUp(entry.email)),
                        ),
                    )
                }

                is SmsAuthMessage.EmailEntry.SmsOtpRequestFailed -> {
                    val error = AuthUiMessage.fromErrorOrGeneric(entry.errorMessage)
                    // An existing Otp state keeps its channel and code and gets the error.
                    // Two-factor, password-challenge and backup-code states are returned
                    // unchanged, so the error is not attached to them.
                    val otpFlowState = when (val current = model.otpFlowState) {
                        is OtpFlowState.Otp -> {
                            current.copy(
                                error = error,
                            )
                        }

                        is OtpFlowState.TwoFactorAuth,
                        is OtpFlowState.PasswordChallenge,
                        is OtpFlowState.BackupCode,
                        -> current

                        // With no flow state yet, as on a failed first request, an SMS Otp state
                        // is created to hold the error, with an empty code and isSubmitting false.
                        null -> OtpFlowState.Otp(
                            channel = OtpChannel.Sms,
                            code = "",
                            error = error,
                            isSubmitting = false,
                        )
                    }
                    // isRequestingOtp is reset to false whatever the flow state is, and no effect
                    // is emitted.
                    commit(model.copy(isRequestingOtp = false, otpFlowState = otpFlowState))
                }
            }
        }
    }
}
