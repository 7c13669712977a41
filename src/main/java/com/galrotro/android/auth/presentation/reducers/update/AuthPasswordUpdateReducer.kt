/*
 * Reduces the password step's messages. The challenge is entered in two ways: a user choice clears
 * loginToken and leads to a plain password login, while PasswordLoginRequired stores the token and
 * leads to the two-factor password login. OnSubmitPassword reads that token to pick the call and
 * marks the challenge as submitting; the failure, reset-sent and OneTimePasswordRequired replies
 * then update or leave the challenge. Several click messages build a domain message from
 * model.email and reduce it again through invoke, and do nothing when the email is null. The
 * challenge state holds the shown error and the isSubmitting flag.
 */
package com.galrotro.android.auth.presentation.reducers.update

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.AuthModel
import com.galrotro.android.auth.presentation.AuthNavRoute
import com.galrotro.android.auth.presentation.AuthNavigationRequest
import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.OtpFlowState
import com.galrotro.android.auth.presentation.effect.AuthPasswordEffects
import com.galrotro.android.auth.presentation.effect.AuthTrackerEffects
import com.galrotro.android.auth.presentation.effect.asAuthEffect
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.java.tracker.TsmEnumUserLoginItemItemType
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.oolong.core.utility.commit

import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch

/**
 * Handles only the Password subset of AuthMessage; the result pair is the next model and the
 * effect to run.
 */
internal interface AuthPasswordUpdateReducer : UpdateReducer<AuthMessage.Password, AuthMessage, AuthModel> {
    operator fun invoke(
        model: AuthModel,
        message: AuthMessage.Password,
    ): Pair<AuthModel, Effect<AuthMessage>>

    /**
     * effects performs the password, two-factor password and reset calls; trackerEffects builds
     * every analytics event here.
     */
    @Inject
    class Impl(
        private val effects: AuthPasswordEffects,
        private val trackerEffects: AuthTrackerEffects,
    ) : AuthPasswordUpdateReducer {

        // Three branches call invoke again with a message whose branch does not recurse, so the
        // recursion is always one level deep.
        override operator fun invoke(
            model: AuthModel,
            message: AuthMessage.Password,
        ): Pair<AuthModel, Effect<AuthMessage>> = when (message) {
            is AuthMessage.Password.UserClickedUsePassword -> commit(
                model.copy(
                    email = message.email,
                    otpFlowState = OtpFlowState.PasswordChallenge(null, false),
                    loginToken = null,
                    navigationRequest = AuthNavigationRequest.newInstance(AuthNavRoute.PasswordLogin(email = message.email)),
                ),
                trackerEffects.onUserLoginItemClickActionEffectService
                    .userLoginItemClickEffect(TsmEnumUserLoginItemItemType.CONTINUE_WITH_PASSWORD).asAuthEffect(),
            )

            // The OTP screen's password fallback is the same step for the entered email.
            is AuthMessage.Password.UserClickedCreatePasswordFromOtp -> model.email
                ?.let { invoke(model, AuthMessage.Password.UserClickedUsePassword(it)) }
                ?: commit(model)

            is AuthMessage.Password.PasswordLoginRequired -> commit(
                // The challenge's token sends the password to the two-factor password login.
                model.copy(
                    email = message.email,
                    loginToken = message.loginToken,
                    otpFlowState = OtpFlowState.PasswordChallenge(null, false),
                    navigationRequest = AuthNavigationRequest.newInstance(AuthNavRoute.PasswordLogin(email = message.email)),
                ),
                trackerEffects.onUserTwofaVerifyShowActionEffectService.userTwofaVerifyShowEffect().asAuthEffect(),
            )

            is AuthMessage.Password.OnSubmitPassword -> {
                // Without an email a submit is dropped and isSubmitting is not set.
                val email = model.email
                // A submit without an email leaves the model unchanged and sends neither the
                // tracker event nor any authentication call.
                if (email == null) {
                    commit(model)
                } else {
                    // The token is set only by PasswordLoginRequired and cleared by
                    // UserClickedUsePassword and OneTimePasswordRequired, so it shows which way
                    // the challenge was entered.
                    val loginToken = model.loginToken
                    // The login-submit event is built once and shared by both paths, and it always
                    // reports manual input as the source.
                    val loginSubmit = trackerEffects.onUserLoginSubmitActionEffectService.userLoginSubmitEffect(
                        TsmEnumUserLoginCredentialSource.MANUAL_INPUT,
                        email,
                        model.trackerContext.loginOrigin,
                    ).asAuthEffect()
                    // A login token is present only after PasswordLoginRequired, so the password
                    // goes to the two-factor call, with its own verify-submit event.
                    val effect = if (loginToken != null) {
                        // The two-factor call takes the token and the password, but not the email.
                        batch(
                            trackerEffects.onUserTwofaVerifySubmitActionEffectService.userTwofaVerifySubmitEffect().asAuthEffect(),
                            loginSubmit,
                            effects.authenticateTwoFaPassword(loginToken, message.password),
                        )
                    } else {
                        // The plain call takes the password first and the email second, the
                        // reverse of the tracker's argument order.
                        batch(loginSubmit, effects.authenticatePassword(message.password, email))
                    }
                    // A fresh challenge replaces whatever state was there, error included; a
                    // submit while in an Otp state, for example, ends up as
                    // PasswordChallenge(null, true).
                    commit(model.copy(otpFlowState = OtpFlowState.PasswordChallenge(null, true)), effect)
                }
            }

            is AuthMessage.Password.UserClickedLoginFromPassword ->
                invoke(model, AuthMessage.Password.OnSubmitPassword(ProtectedString(message.password)))

            is AuthMessage.Password.PasswordFieldChanged -> {
                // Typing clears a shown error but keeps isSubmitting.
                when (val current = model.otpFlowState) {
                    is OtpFlowState.PasswordChallenge ->
                        if (current.error != null) commit(model.copy(otpFlowState = current.copy(error = null))) else commit(model)
                    is OtpFlowState.Otp,
                    is OtpFlowState.TwoFactorAuth,
                    is OtpFlowState.BackupCode,
                    null,
                    -> commit(model)
                }
            }

            is AuthMessage.Password.OnForgotPassword -> commit(
                model,
                batch(
                    trackerEffects.onUserLoginItemClickActionEffectService
                        .userLoginItemClickEffect(TsmEnumUserLoginItemItemType.FORGOT_PASSWORD).asAuthEffect(),
                    effects.resetPassword(message.email),
                ),
            )

            is AuthMessage.Password.UserClickedForgotPasswordFromPassword -> model.email
                ?.let { invoke(model, AuthMessage.Password.OnForgotPassword(it)) }
                ?: commit(model)

            is AuthMessage.Password.PasswordResetSent -> {
                // The reset confirmation uses the challenge's error slot, so it shows only there.
                when (val current = model.otpFlowState) {
                    is OtpFlowState.PasswordChallenge -> commit(
                        model.copy(
                            otpFlowState = current.copy(
                                error = AuthUiMessage.HardCoded(AuthUiMessage.HardCodedMessageType.PASSWORD_RESET_SENT),
                            ),
                        ),
                    )
                    is OtpFlowState.Otp,
                    is OtpFlowState.TwoFactorAuth,
                    is OtpFlowState.BackupCode,
                    null,
                    -> commit(model)
                }
            }

            is AuthMessage.Password.PasswordLoginFailed -> {
                // Only the challenge gets the error and isSubmitting reset; the failure is tracked
                // in every state, with 0 and an empty text for a missing code or message.
                val otpFlowState = when (val current = model.otpFlowState) {
                    is OtpFlowState.PasswordChallenge -> current.copy(
                        error = AuthUiMessage.fromErrorOrGeneric(message.errorMessage),
                        isSubmitting = false,
                    )
                    is OtpFlowState.Otp,
                    is OtpFlowState.TwoFactorAuth,
                    is OtpFlowState.BackupCode,
                    null,
                    -> current
                }
                // The failure is tracked with MANUAL_INPUT and twofaMode null even when the
                // two-factor password call failed, so tracking does not tell the two paths apart.
                commit(
                    model.copy(otpFlowState = otpFlowState),
                    trackerEffects.onUserLoginErrorActionEffectService.userLoginErrorEffect(
                        errorCode = message.errorCode ?: 0L,
                        errorMessage = message.errorMessage.orEmpty(),
                        credentialSource = TsmEnumUserLoginCredentialSource.MANUAL_INPUT,
                        uiOrigin = model.trackerContext.loginOrigin,
                        twofaMode = null,
                    ).asAuthEffect(),
                )
            }

            is AuthMessage.Password.OneTimePasswordRequired -> commit(
                // The account must verify with a one-time code: the password step is left and the
                // email step shows the reason, with the email filled in to continue.
                model.copy(
                    email = message.existingEmail,
                    message = AuthUiMessage.fromErrorOrGeneric(message.errorMessage),
                    otpFlowState = null,
                    loginToken = null,
                    navigationRequest = AuthNavigationRequest.newInstance(AuthNavRoute.Email),
                ),
                trackerEffects.onUserLoginErrorActionEffectService.userLoginErrorEffect(
                    errorCode = message.errorCode ?: 0L,
                    errorMessage = message.errorMessage.orEmpty(),
                    credentialSource = TsmEnumUserLoginCredentialSource.MANUAL_INPUT,
                    uiOrigin = model.trackerContext.loginOrigin,
                    twofaMode = null,
                ).asAuthEffect(),
            )
        }
    }
}
