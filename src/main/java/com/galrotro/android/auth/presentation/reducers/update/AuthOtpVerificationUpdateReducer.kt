package com.galrotro.android.auth.presentation.reducers.update

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.AuthModel
import com.galrotro.android.auth.presentation.AuthNavRoute
import com.galrotro.android.auth.presentation.AuthNavigationRequest
import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.OtpChannel
import com.galrotro.android.auth.presentation.OtpFlowState
import com.galrotro.android.auth.presentation.OtpRequestOrigin
import com.galrotro.android.auth.presentation.clearCodeAndError
import com.galrotro.android.auth.presentation.credentialSource
import com.galrotro.android.auth.presentation.effect.AuthEmailEntryEffects
import com.galrotro.android.auth.presentation.effect.AuthOtpVerificationEffects
import com.galrotro.android.auth.presentation.effect.AuthTrackerEffects
import com.galrotro.android.auth.presentation.effect.asAuthEffect
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.java.tracker.TsmEnumUserLoginItemItemType
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.oolong.core.utility.commit

import dev.zacsweers.metro.Inject

import kotlin.Pair

import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

internal interface AuthOtpVerificationUpdateReducer : UpdateReducer<AuthMessage.OtpVerification, AuthMessage, AuthModel> {
    operator fun invoke(
        model: AuthModel,
        message: AuthMessage.OtpVerification,
    ): Pair<AuthModel, Effect<AuthMessage>>

    @Inject
    class Impl(
        private val otpVerificationEffects: AuthOtpVerificationEffects,
        private val emailEntryEffects: AuthEmailEntryEffects,
        private val trackerEffects: AuthTrackerEffects,
    ) : AuthOtpVerificationUpdateReducer {

        override operator fun invoke(
            model: AuthModel,
            message: AuthMessage.OtpVerification,
        ): Pair<AuthModel, Effect<AuthMessage>> = when (message) {
            is AuthMessage.OtpVerification.EmailOtpScreenShown -> handleOtpScreenShown(model, OtpChannel.Email)
            is AuthMessage.OtpVerification.SmsOtpScreenShown -> handleOtpScreenShown(model, OtpChannel.Sms)

            is AuthMessage.OtpVerification.OnSubmitOtpCode -> {
                // Only the OTP step can submit; the channel of that step picks the check.
                val flow = model.otpFlowState as? OtpFlowState.Otp
                val clientToken = model.oneTimePasswordClientToken
                val authEffect = when (flow?.channel) {
                    OtpChannel.Sms -> otpVerificationEffects.authenticateSmsOtp(message.code, message.email)
                    // An emailed code is checked against the client token of its request.
                    OtpChannel.Email -> clientToken?.let {
                        otpVerificationEffects.authenticateEmailOtp(message.email, it, message.code)
                    }
                    null -> null
                }
                if (flow == null || authEffect == null) {
                    commit(model)
                } else {
                    commit(
                        model.copy(otpFlowState = flow.copy(error = null, isSubmitting = true)),
                        batch(
                            trackerEffects.onUserLoginSubmitActionEffectService.userLoginSubmitEffect(
                                flow.channel.credentialSource,
                                message.email,
                                model.trackerContext.loginOrigin,
                            ).asAuthEffect(),
                            authEffect,
                        ),
                    )
                }
            }

            // A filled-in code is submitted for the entered email.
            is AuthMessage.OtpVerification.UserSubmittedOtp -> model.email
                ?.let { invoke(model, AuthMessage.OtpVerification.OnSubmitOtpCode(ProtectedString(message.code), it)) }
                ?: commit(model)

            is AuthMessage.OtpVerification.OtpLoginFailed -> {
                // The code is cleared so a fresh one can be typed; the failure is tracked in every
                // state, with 0 and an empty text for a missing code or message.
                val otpFlowState = when (val current = model.otpFlowState) {
                    is OtpFlowState.Otp -> current.copy(
                        code = "",
                        error = AuthUiMessage.fromErrorOrGeneric(message.errorMessage),
                        isSubmitting = false,
                    )
                    is OtpFlowState.TwoFactorAuth,
                    is OtpFlowState.PasswordChallenge,
                    is OtpFlowState.BackupCode,
                    null,
                    -> current
                }
                commit(
                    model.copy(otpFlowState = otpFlowState),
                    trackerEffects.onUserLoginErrorActionEffectService.userLoginErrorEffect(
                        errorCode = message.errorCode ?: 0L,
                        errorMessage = message.errorMessage.orEmpty(),
                        credentialSource = message.credentialSource,
                        uiOrigin = model.trackerContext.loginOrigin,
                        twofaMode = null,
                    ).asAuthEffect(),
                )
            }

            is AuthMessage.OtpVerification.EmailOneTimePasswordRequestFailed -> {
                val error = AuthUiMessage.fromErrorOrGeneric(message.errorMessage)
                // Only an Otp state receives the error; with no flow yet, a blank Email OTP state
                // is created so the error has somewhere to show.
                val otpFlowState = when (val current = model.otpFlowState) {
                    is OtpFlowState.Otp -> current.copy(error = error, isSubmitting = false)
                    is OtpFlowState.TwoFactorAuth,
                    is OtpFlowState.PasswordChallenge,
                    is OtpFlowState.BackupCode,
                    -> current
                    null -> OtpFlowState.Otp(OtpChannel.Email, "", error, false)
                }
                commit(model.copy(otpRequest = null, otpFlowState = otpFlowState))
            }

            is AuthMessage.OtpVerification.EmailOneTimePasswordSent -> {
                val sentModel = model.copy(
                    email = message.email,
                    otpRequest = null,
                    otpFlowState = OtpFlowState.Otp(OtpChannel.Email, "", null, false),
                    oneTimePasswordClientToken = message.clientToken,
                    lastEmailOtpSentAtMillis = System.currentTimeMillis(),
                    lastOtpChannel = OtpChannel.Email,
                    // Email entry always asks for SMS, so an emailed code there means the account
                    // has no phone to send to.
                    canSendSmsOtp = model.canSendSmsOtp && model.otpRequest != OtpRequestOrigin.EmailEntry,
                    canUsePassword = message.canUsePassword,
                )
                // A resend, or a switch made on the OTP screen itself, stays on that screen.
                if (message.isResend || model.otpRequest == OtpRequestOrigin.ChannelSwitch) {
                    commit(sentModel)
                } else {
                    commit(
                        sentModel.copy(
                            isPostSignUpVerification = model.otpRequest == OtpRequestOrigin.PostRegistration,
                            navigationRequest = AuthNavigationRequest.newInstance(
                                AuthNavRoute.OtpVerification(
                                    email = message.email,
                                    phoneLastTwoDigits = model.phoneLastTwoDigits,
                                ),
                            ),
                        ),
                        trackerEffects.loginShow(
                            model.trackerContext.loginOrigin,
                            TsmEnumUserLoginCredentialSource.EMAIL_OTP,
                        ).asAuthEffect(),
                    )
                }
            }

            // A resend clears the typed code and error and keeps the channel.
            is AuthMessage.OtpVerification.UserClickedResendEmailOtp -> commit(
                model.copy(otpFlowState = model.otpFlowState.clearCodeAndError()),
                batch(
                    trackerEffects.onUserLoginItemClickActionEffectService
                        .userLoginItemClickEffect(TsmEnumUserLoginItemItemType.REQUEST_NEW_CODE).asAuthEffect(),
                    otpVerificationEffects.requestEmailOneTimePassword(message.email, isResend = true),
                ),
            )

            is AuthMessage.OtpVerification.UserClickedResendSms -> commit(
                model.copy(otpFlowState = model.otpFlowState.clearCodeAndError()),
                batch(
                    trackerEffects.onUserLoginItemClickActionEffectService
                        .userLoginItemClickEffect(TsmEnumUserLoginItemItemType.REQUEST_NEW_CODE).asAuthEffect(),
                    emailEntryEffects.requestSmsOneTimePassword(message.email, isResend = true),
                ),
            )

            // Switching channel requests a first code on the other channel from the OTP screen.
            is AuthMessage.OtpVerification.UserClickedSendToEmail -> commit(
                model.copy(otpRequest = OtpRequestOrigin.ChannelSwitch),
                batch(
                    trackerEffects.onUserLoginItemClickActionEffectService
                        .userLoginItemClickEffect(TsmEnumUserLoginItemItemType.USE_EMAIL_OTP).asAuthEffect(),
                    otpVerificationEffects.requestEmailOneTimePassword(message.email),
                ),
            )

            is AuthMessage.OtpVerification.UserClickedSendToPhone -> commit(
                model.copy(otpRequest = OtpRequestOrigin.ChannelSwitch),
                batch(
                    trackerEffects.onUserLoginItemClickActionEffectService
                        .userLoginItemClickEffect(TsmEnumUserLoginItemItemType.USE_SMS_OTP).asAuthEffect(),
                    emailEntryEffects.requestSmsOneTimePassword(message.email),
                ),
            )

            is AuthMessage.OtpVerification.OtpCodeChanged -> changeCode(model, message.newCode)
            is AuthMessage.OtpVerification.OtpCodeFieldChanged -> changeCode(model, message.code)

            // Leaving for another account drops the OTP step and its token and returns to the
            // email step.
            is AuthMessage.OtpVerification.UserClickedUseAnotherAccount -> commit(
                model.copy(
                    otpRequest = null,
                    otpFlowState = null,
                    oneTimePasswordClientToken = null,
                    navigationRequest = AuthNavigationRequest.newInstance(AuthNavRoute.Email),
                ),
                trackerEffects.onUserLoginItemClickActionEffectService
                    .userLoginItemClickEffect(TsmEnumUserLoginItemItemType.INTERSTITIAL_ANOTHER_ACCOUNT).asAuthEffect(),
            )
        }

        /**
         * Stores the typed code and clears a shown error; other steps are left as they are.
         */
        private fun changeCode(model: AuthModel, code: String): Pair<AuthModel, Effect<AuthMessage>> =
            when (val current = model.otpFlowState) {
                is OtpFlowState.Otp -> commit(model.copy(otpFlowState = current.copy(code = code, error = null)))
                is OtpFlowState.TwoFactorAuth,
                is OtpFlowState.PasswordChallenge,
                is OtpFlowState.BackupCode,
                null,
                -> commit(model)
            }

        /**
         * Static, so the handler can run without an Impl or its injected effects, and Java can
         * call it as a static method.
         */
        companion object {
            /**
             * Handles the OTP screen being shown. When the flow is already in an OTP stage for
             * the same [channel], the model is returned unchanged; otherwise the flow enters a
             * fresh OTP stage for [channel]. No effect is produced in either case.
             */
            @JvmStatic
            fun handleOtpScreenShown(
                model: AuthModel,
                channel: OtpChannel,
            ): Pair<AuthModel, oolong.effect.Effect<AuthMessage>> = when (val flow = model.otpFlowState) {
                is OtpFlowState.Otp -> when (channel) {
                    // For the same channel, the existing Otp state is kept as it is, not reset to
                    // a blank one.
                    flow.channel -> model to none()
                    else -> OtpFlowState.Otp(channel, "", null, false).run {
                        // The model's last channel is set to match the new flow state, so the two
                        // never disagree.
                        model.copy(otpFlowState = this, lastOtpChannel = this.channel) to none()
                    }
                }
                is OtpFlowState.PasswordChallenge,
                is OtpFlowState.TwoFactorAuth,
                is OtpFlowState.BackupCode,
                null -> OtpFlowState.Otp(channel, "", null, false).run {
                    // Any non-OTP stage, or no stage at all, is replaced by a blank Otp state.
                    model.copy(otpFlowState = this, lastOtpChannel = this.channel) to none()
                }
            }
        }
    }
}
