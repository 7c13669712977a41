/*
 * Turns each two-factor login message into a new AuthModel and the effects to run next, with
 * tracking effects batched in alongside the work effects. A TwoFactorAuthRequired message stores
 * the challenge's login token, the credential source name and a fresh TwoFactorAuth flow state,
 * then navigates to the code screen. Typing, SMS resend and submit messages act only while the
 * model is in the OtpFlowState they expect; in any other state they return the model with its flow
 * state unchanged. Choosing backup codes moves the flow to BackupCode, whose submit asks for
 * two-factor auth to be disabled. Disabling, or leaving for another account, clears the token and
 * routes back to the email step, and screen callback messages are rewritten into equivalent
 * messages and passed back through invoke.
 */
package com.galrotro.android.auth.presentation.reducers.update

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.AuthModel
import com.galrotro.android.auth.presentation.AuthNavRoute
import com.galrotro.android.auth.presentation.AuthNavigationRequest
import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.OtpFlowState
import com.galrotro.android.auth.presentation.toTsmEnumUserTwofaMode
import com.galrotro.android.auth.presentation.effect.AuthTrackerEffects
import com.galrotro.android.auth.presentation.effect.AuthTwoFactorEffects
import com.galrotro.android.auth.presentation.effect.asAuthEffect
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.oolong.core.utility.commit
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

/**
 * Reducer contract for the TwoFactor subset of AuthMessage. The returned effect is typed over the
 * whole AuthMessage, so the effects it starts may report back with any auth message.
 */
internal interface AuthTwoFactorUpdateReducer : UpdateReducer<AuthMessage.TwoFactor, AuthMessage, AuthModel> {
  /**
   * Returns the next model paired with the effect to run; a message that does not fit the current
   * state comes back with the model unchanged.
   */
  operator fun invoke(
    model: AuthModel,
    message: AuthMessage.TwoFactor,
  ): Pair<AuthModel, Effect<AuthMessage>>

  /**
   * Built by dependency injection. effects supplies the login-token requests (authenticate, resend
   * SMS, disable two-factor), and trackerEffects supplies the on…ActionEffectService members used
   * for tracking.
   */
  @Inject
  public class Impl(
    private val effects: AuthTwoFactorEffects,
    private val trackerEffects: AuthTrackerEffects,
  ) : AuthTwoFactorUpdateReducer {
    override operator fun invoke(
      model: AuthModel,
      message: AuthMessage.TwoFactor,
    ): Pair<AuthModel, Effect<AuthMessage>> {
      // with(trackerEffects) brings the tracking services into scope for every branch. Each branch
      // returns explicitly, so the block never produces a value of its own.
      return with(trackerEffects) {
        // These three values are read from the incoming model, so branches see them as they were
        // before any copy made below.
        val trackerContext = model.trackerContext
        val email = model.email
        val loginToken = model.loginToken

        when (message) {
          is AuthMessage.TwoFactor.TwoFactorAuthRequired -> {
            // The route to the code screen needs the email, so without one the message is dropped
            // and the model is kept as it is.
            email ?: return commit(model)
            val details = message.authApiErrorData
            // Builds a fresh TwoFactorAuth state, so a repeated challenge also restarts the code,
            // the error and resendCount at 0.
            return model.copy(
              loginToken = details.loginToken,
              credentialSourceName = message.credentialSource.serializedName,
              otpFlowState = OtpFlowState.TwoFactorAuth(
                twoFactorAuthMode = details.twoFactorAuthMode,
                code = "",
                error = null,
                isSubmitting = false,
                resendCount = 0,
              ),
              navigationRequest = AuthNavigationRequest.newInstance(
                AuthNavRoute.TwoFactorAuth(
                  email = email,
                  twoFactorAuthMode = details.twoFactorAuthMode,
                  phoneNumberLastFour = details.twoFAPhoneNumberLastFour,
                ),
              ),
            ).let { commit(it) }
          }

          is AuthMessage.TwoFactor.UserClickedUseBackupCodes -> {
            // Backup codes can only be chosen from the code screen; the mode found there is
            // carried over into the BackupCode state.
            val twofaMode = (model.otpFlowState as? OtpFlowState.TwoFactorAuth)?.twoFactorAuthMode

            if (twofaMode == null) {
              return commit(model)
            }

            // toTsmEnumUserTwofaMode may yield null, and in that case no tracking effect is sent,
            // only none().
            val tracker = twofaMode.toTsmEnumUserTwofaMode()?.let { tsmTwofaMode ->
              onUserTwofaDisableShowActionEffectService.userTwofaDisableShowEffect(
                twofaMode = tsmTwofaMode,
              ).asAuthEffect()
            } ?: none()

            // The BackupCode route takes its email from the message, not from the model.
            return model.copy(
              otpFlowState = OtpFlowState.BackupCode(
                twoFactorAuthMode = twofaMode,
                error = null,
                isSubmitting = false,
              ),
              navigationRequest = AuthNavigationRequest.newInstance(
                AuthNavRoute.BackupCode(
                  email = message.email,
                ),
              ),
            ).let { commit(it, tracker) }
          }

          is AuthMessage.TwoFactor.OnSubmitBackupCode -> {
            // Submitting a backup code only makes sense while the flow is in BackupCode.
            val otpFlow = (model.otpFlowState as? OtpFlowState.BackupCode) ?: return commit(model)
            // Without the token from the two-factor challenge there is nothing to disable.
            loginToken ?: return commit(model)

            // Tracking is skipped, as above, when the mode has no tracker equivalent.
            val tracker = otpFlow.twoFactorAuthMode.toTsmEnumUserTwofaMode()?.let { tsmTwofaMode ->
              onUserTwofaDisableSubmitActionEffectService.userTwofaDisableSubmitEffect(
                twofaMode = tsmTwofaMode,
              ).asAuthEffect()
            } ?: none()

            // isSubmitting stays true until a DisableTwoFactorAuthFailure resets it below, or
            // until TwoFactorAuthDisabled clears the whole flow.
            return model.copy(
              otpFlowState = otpFlow.copy(
                error = null,
                isSubmitting = true,
              ),
            ) to batch(
              tracker,
              effects.disableTwoFactorAuth(
                loginToken = loginToken,
                backupCode = message.backupCode,
              ),
            )
          }

          is AuthMessage.TwoFactor.BackupCodeFieldChanged -> {
            // The typed backup code itself is not kept on the model; this branch only clears an
            // error shown in the BackupCode state.
            val newOtpFlowState = when (val it = model.otpFlowState) {
              is OtpFlowState.Otp,
              is OtpFlowState.PasswordChallenge,
              is OtpFlowState.TwoFactorAuth,
              null,
              -> {
                // do nothing
                it
              }

              is OtpFlowState.BackupCode -> {
                // clear a previous error once the user edits the code
                if (it.error == null) {
                  it
                } else {
                  it.copy(
                    error = null,
                  )
                }
              }
            }

            return model.copy(
              otpFlowState = newOtpFlowState,
            ) to none()
          }

          is AuthMessage.TwoFactor.UserClickedResendTwoFactorSms -> {
            // Resending is acted on only in the TwoFactorAuth state; there the code typed so far
            // is dropped.
            val newOtpFlowState = when (val it = model.otpFlowState) {
              is OtpFlowState.Otp,
              is OtpFlowState.PasswordChallenge,
              is OtpFlowState.BackupCode,
              null,
              -> {
                // do nothing
                it
              }

              is OtpFlowState.TwoFactorAuth -> {
                // clear the entered code and error before a new SMS is sent
                it.copy(
                  code = "",
                  error = null,
                )
              }
            }

            // Without the token from the two-factor challenge no SMS can be requested.
            loginToken ?: return commit(model.copy(otpFlowState = newOtpFlowState))

            // The request is sent with the challenge token; its result comes back as one of the
            // two messages handled next.
            return model.copy(
              otpFlowState = newOtpFlowState,
            ) to effects.resendTwoFactorSms(loginToken = loginToken)
          }

          // Matched without is, so this message is a single object with no data.
          AuthMessage.TwoFactor.ResendTwoFactorSmsSucceeded -> {
            val newOtpFlowState = when (val it = model.otpFlowState) {
              is OtpFlowState.Otp,
              is OtpFlowState.PasswordChallenge,
              is OtpFlowState.BackupCode,
              null,
              -> {
                // do nothing
                it
              }

              is OtpFlowState.TwoFactorAuth -> {
                // Counts successful resends, for example 0 to 1 after the first one; a failed
                // resend leaves the count as it was.
                it.copy(
                  resendCount = it.resendCount + 1,
                )
              }
            }

            return model.copy(
              otpFlowState = newOtpFlowState,
            ) to none()
          }

          is AuthMessage.TwoFactor.ResendTwoFactorSmsFailed -> {
            // The text to show is derived from the message's errorMessage before the state is
            // looked at.
            val uiMessage = AuthUiMessage.fromErrorOrGeneric(message.errorMessage)

            val newOtpFlowState = when (val it = model.otpFlowState) {
              is OtpFlowState.Otp,
              is OtpFlowState.PasswordChallenge,
              is OtpFlowState.BackupCode,
              null,
              -> {
                // do nothing
                it
              }

              is OtpFlowState.TwoFactorAuth -> {
                // Only the error is set; the code was already cleared when the resend was clicked.
                it.copy(
                  error = uiMessage,
                )
              }
            }

            return model.copy(
              otpFlowState = newOtpFlowState,
            ) to none()
          }

          is AuthMessage.TwoFactor.TwoFactorCodeChanged -> {
            // Keeps the typed code in the model and clears any earlier error so it disappears
            // while the user edits.
            val newOtpFlowState = when (val it = model.otpFlowState) {
              is OtpFlowState.Otp,
              is OtpFlowState.PasswordChallenge,
              is OtpFlowState.BackupCode,
              null,
              -> {
                // do nothing
                it
              }

              is OtpFlowState.TwoFactorAuth -> {
                // store the typed code and clear a previous error
                it.copy(
                  code = message.newCode,
                  error = null,
                )
              }
            }

            return model.copy(
              otpFlowState = newOtpFlowState,
            ) to none()
          }

          is AuthMessage.TwoFactor.TwoFactorAuthScreenShown -> {
            // Showing the screen creates a TwoFactorAuth state, with the mode from the message,
            // only when none exists yet. Both paths send the same verify-show tracking effect.
            when (model.otpFlowState) {
              is OtpFlowState.Otp,
              is OtpFlowState.PasswordChallenge,
              is OtpFlowState.BackupCode,
              null,
              -> {
                return model.copy(
                  otpFlowState = OtpFlowState.TwoFactorAuth(
                    twoFactorAuthMode = message.twoFactorAuthMode,
                    code = "",
                    error = null,
                    isSubmitting = false,
                    resendCount = 0,
                  ),
                ) to onUserTwofaVerifyShowActionEffectService.userTwofaVerifyShowEffect().asAuthEffect()
              }

              is OtpFlowState.TwoFactorAuth -> {
                // An existing TwoFactorAuth state is kept, so the typed code and resendCount
                // survive the screen being shown again.
                return model to onUserTwofaVerifyShowActionEffectService.userTwofaVerifyShowEffect().asAuthEffect()
              }
            }
          }

          is AuthMessage.TwoFactor.OnSubmitTwoFactorCode -> {
            // look up the tracker credential source by the serialized name stored on the model
            val credentialSource = model.let { auth ->
              auth.credentialSourceName?.let {
                // Reverses the serializedName stored by TwoFactorAuthRequired with a linear scan
                // over the enum; a name that matches no value gives null.
                TsmEnumUserLoginCredentialSource.values().firstOrNull { it.serializedName == auth.credentialSourceName }
              }
            }

            // if the credential source or the challenge token can't be determined, do nothing
            credentialSource ?: return model to none()
            // These early exits return model to none() directly instead of going through commit.
            loginToken ?: return model to none()

            // The code can only be submitted from the TwoFactorAuth state; any other state ends
            // the branch here.
            val otpFlow = when (val it = model.otpFlowState) {
              is OtpFlowState.Otp,
              is OtpFlowState.PasswordChallenge,
              is OtpFlowState.BackupCode,
              null,
              -> {
                // do nothing
                return model to none()
              }

              is OtpFlowState.TwoFactorAuth -> {
                it
              }
            }

            // Three effects run together: verify-submit tracking, login-submit tracking with the
            // source, email and origin, and the authentication request. The code sent is
            // message.code, not the code stored in the flow state.
            return model.copy(
              otpFlowState = otpFlow.copy(
                error = null,
                isSubmitting = true,
              ),
            ) to batch(
              onUserTwofaVerifySubmitActionEffectService.userTwofaVerifySubmitEffect().asAuthEffect(),
              onUserLoginSubmitActionEffectService.userLoginSubmitEffect(
                source = credentialSource,
                emailUsername = email,
                origin = trackerContext.loginOrigin,
              ).asAuthEffect(),
              effects.authenticateTwoFactorAuthCode(
                loginToken = loginToken,
                twoFaCode = message.code,
                credentialSource = credentialSource,
                twoFactorAuthMode = otpFlow.twoFactorAuthMode,
              ),
            )
          }

          is AuthMessage.TwoFactor.TwoFactorAuthDisabled -> {
            // The mode for tracking is null when the flow is not BackupCode or the mode does not
            // map; it is passed on as null either way.
            val twofaMode = (model.otpFlowState as? OtpFlowState.BackupCode)?.twoFactorAuthMode?.let { twofaMode ->
              twofaMode.toTsmEnumUserTwofaMode()
            }

            // The token, flow state and credential source are all cleared, and the user is sent
            // back to the email step with a fixed disabled notice.
            return commit(
              model.copy(
                message = AuthUiMessage.HardCoded(AuthUiMessage.HardCodedMessageType.TWO_FACTOR_AUTH_DISABLED),
                otpFlowState = null,
                loginToken = null,
                credentialSourceName = null,
                navigationRequest = AuthNavigationRequest.newInstance(AuthNavRoute.Email),
              ),
              onUserTwofaDisableSuccessActionEffectService.userTwofaDisableSuccessEffect(
                twofaMode = twofaMode,
              ).asAuthEffect(),
            )
          }

          is AuthMessage.TwoFactor.DisableTwoFactorAuthFailure -> {
            // The error text is built from the message for the BackupCode state below.
            val uiMessage = AuthUiMessage.fromErrorOrGeneric(message.errorMessage)

            val twofaMode = (model.otpFlowState as? OtpFlowState.BackupCode)?.twoFactorAuthMode?.let { twofaMode ->
              twofaMode.toTsmEnumUserTwofaMode()
            }

            // Only a BackupCode state takes the error; isSubmitting is turned off there so the
            // user can try again.
            val newOtpFlowState = when (val it = model.otpFlowState) {
              is OtpFlowState.Otp,
              is OtpFlowState.PasswordChallenge,
              is OtpFlowState.TwoFactorAuth,
              null,
              -> {
                // do nothing
                it
              }

              is OtpFlowState.BackupCode -> {
                it.copy(
                  error = uiMessage,
                  isSubmitting = false,
                )
              }
            }

            // Missing error details are tracked as code 0 and an empty message.
            return commit(
              model.copy(
                otpFlowState = newOtpFlowState,
              ),
              onUserTwofaDisableErrorActionEffectService.userTwofaDisableErrorEffect(
                errorCode = message.errorCode ?: 0L,
                errorMessage = message.errorMessage ?: "",
                twofaMode = twofaMode,
              ).asAuthEffect(),
            )
          }

          is AuthMessage.TwoFactor.TwoFactorAuthFailed -> {
            // The error text is applied to the code screen below.
            val uiMessage = AuthUiMessage.fromErrorOrGeneric(message.errorMessage)

            // The tracked credential source and mode come from the failure message, not from the
            // model.
            val tracker = onUserLoginErrorActionEffectService.userLoginErrorEffect(
              errorCode = message.errorCode ?: 0L,
              errorMessage = message.errorMessage ?: "",
              credentialSource = message.credentialSource,
              uiOrigin = trackerContext.loginOrigin,
              twofaMode = message.twofaMode,
            ).asAuthEffect()

            // On a failed code the entered code is emptied, the error is shown and the submit
            // state is released.
            val newOtpFlowState = when (val it = model.otpFlowState) {
              is OtpFlowState.Otp,
              is OtpFlowState.PasswordChallenge,
              is OtpFlowState.BackupCode,
              null,
              -> {
                // do nothing
                it
              }

              is OtpFlowState.TwoFactorAuth -> {
                // reset the PIN code if failed auth
                it.copy(
                  code = "",
                  error = uiMessage,
                  isSubmitting = false,
                )
              }
            }

            // Only the tracking effect is returned; nothing is retried.
            return model.copy(
              otpFlowState = newOtpFlowState,
            ) to tracker
          }

          // The screens' own callbacks go through the same steps as the messages above.
          is AuthMessage.TwoFactor.TwoFactorCodeFieldChanged ->
            return invoke(model, AuthMessage.TwoFactor.TwoFactorCodeChanged(message.code))

          is AuthMessage.TwoFactor.UserClickedVerifyTwoFactor -> {
            // Needs the email for the submit message; without one the click is dropped.
            email ?: return commit(model)
            // Wraps the raw code in ProtectedString and re-enters invoke, so the submit rules
            // above apply to it.
            return invoke(model, AuthMessage.TwoFactor.OnSubmitTwoFactorCode(ProtectedString(message.code), email))
          }

          is AuthMessage.TwoFactor.UserClickedUseBackupCode -> {
            // Without an email the BackupCode route could not be built, so the click is dropped.
            email ?: return commit(model)
            // Re-enters invoke, so the switch to backup codes follows the same rules as
            // UserClickedUseBackupCodes.
            return invoke(model, AuthMessage.TwoFactor.UserClickedUseBackupCodes(email))
          }

          is AuthMessage.TwoFactor.UserClickedVerifyBackupCode ->
            return invoke(model, AuthMessage.TwoFactor.OnSubmitBackupCode(ProtectedString(message.code)))

          is AuthMessage.TwoFactor.UserClickedUseAnotherAccount -> {
            // Leaving the challenge drops its token and returns to the email step.
            return commit(
              model.copy(
                otpFlowState = null,
                loginToken = null,
                credentialSourceName = null,
                navigationRequest = AuthNavigationRequest.newInstance(AuthNavRoute.Email),
              ),
            )
          }
        }
      }
    }
  }
}
