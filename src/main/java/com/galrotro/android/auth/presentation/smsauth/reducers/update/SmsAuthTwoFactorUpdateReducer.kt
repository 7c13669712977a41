/*
 * Handles two-factor login messages for the SMS auth screen by returning a new model paired with
 * the effects to run. A two-factor error from login is the entry point. It saves the login token
 * and credential source name in the model and moves `otpFlowState` into `TwoFactorAuth`. From
 * there the user either submits a code, resends the SMS or switches to backup codes, which
 * disables two-factor through `BackupCode`. Later messages read what earlier ones stored. So code
 * submission only proceeds after `TwoFactorAuthRequired` has set `credentialSourceName`, and most
 * branches only change state when `otpFlowState` is the subtype they expect.
 */
package com.galrotro.android.auth.presentation.smsauth.reducers.update

import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.smsauth.OtpFlowState
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.auth.presentation.smsauth.SmsAuthModel
import com.galrotro.android.auth.presentation.smsauth.SmsAuthNavRoute
import com.galrotro.android.auth.presentation.smsauth.SmsAuthNavigationRequest
import com.galrotro.android.auth.presentation.smsauth.effect.SmsAuthTrackerEffects
import com.galrotro.android.auth.presentation.smsauth.effect.asSmsAuthEffect
import com.galrotro.android.auth.presentation.smsauth.effect.SmsAuthTwoFactorEffects
import com.galrotro.android.auth.presentation.smsauth.toTsmEnumUserTwofaMode
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.oolong.core.UpdateReducer
import oolong.Effect
import oolong.Next
import oolong.effect.batch
import oolong.effect.none

/**
 * Narrows the generic update reducer to `TwoFactor` messages, while results may carry any
 * `SmsAuthMessage`.
 */
internal interface SmsAuthTwoFactorUpdateReducer : UpdateReducer<SmsAuthMessage.TwoFactor, SmsAuthMessage, SmsAuthModel> {
  operator fun invoke(
    model: SmsAuthModel,
    message: SmsAuthMessage.TwoFactor
  ): Next<SmsAuthModel, SmsAuthMessage>

  /**
   * `effects` builds the auth-call effects (authenticate, resend, disable) and `trackerEffects`
   * builds the analytics effects that are batched alongside them.
   */
  class Impl(
    private val effects: SmsAuthTwoFactorEffects,
    private val trackerEffects: SmsAuthTrackerEffects,
  ) : SmsAuthTwoFactorUpdateReducer {

    override fun invoke(
      model: SmsAuthModel,
      message: SmsAuthMessage.TwoFactor
    ): Next<SmsAuthModel, SmsAuthMessage> {
      // Each branch returns `Next`, either through `commit` or by pairing with `to`, so every
      // message yields exactly one model and one effect, possibly `none()`.
      return when (message) {
        is SmsAuthMessage.TwoFactor.TwoFactorAuthRequired -> {
          // Without an email there is no route to build, so the message is dropped: no navigation,
          // no state change and no effect.
          val email = model.email ?: return model.commit()

          // Navigation and the fresh `TwoFactorAuth` state share the same mode from the error
          // data; the state always starts empty, with no error, not submitting and `resendCount`
          // 0.
          model.copy(
            navigationRequest = SmsAuthNavigationRequest.newInstance(
              SmsAuthNavRoute.TwoFactorAuth(
                email = email,
                twoFactorAuthMode = message.authApiErrorData.twoFactorAuthMode,
                phoneNumberLastFour = message.authApiErrorData.twoFAPhoneNumberLastFour
              )
            ),
            otpFlowState = OtpFlowState.TwoFactorAuth(
              twoFactorAuthMode = message.authApiErrorData.twoFactorAuthMode,
              code = "",
              error = null,
              isSubmitting = false,
              resendCount = 0
            ),
            loginToken = message.authApiErrorData.loginToken,
            // Kept so the code submission can resolve the credential source later
            credentialSourceName = message.credentialSource.serializedName
          ).commit()
        }

        is SmsAuthMessage.TwoFactor.UserClickedUseBackupCodes -> {
          // Backup codes can only be reached from an active `TwoFactorAuth` state with a known
          // mode; otherwise the click is ignored.
          val twofaViewState =
            model.otpFlowState as? OtpFlowState.TwoFactorAuth ?: return model.commit()
          val twoFactorAuthMode = twofaViewState.twoFactorAuthMode ?: return model.commit()

          // The tracking effect is sent only when the mode maps to a tracker enum; a mode that
          // maps to null still navigates, just untracked.
          model.copy(
            navigationRequest = SmsAuthNavigationRequest.newInstance(SmsAuthNavRoute.BackupCode(email = message.email)),
            otpFlowState = OtpFlowState.BackupCode(
              twoFactorAuthMode = twoFactorAuthMode,
              error = null,
              isSubmitting = false
            )
          ).commit(
            twoFactorAuthMode.toTsmEnumUserTwofaMode()?.let { mode ->
              trackerEffects.onUserTwofaDisableShowActionEffectService.userTwofaDisableShowEffect(mode).asSmsAuthEffect()
            } ?: none()
          )
        }

        is SmsAuthMessage.TwoFactor.OnSubmitBackupCode -> {
          // Submission is ignored unless the backup code screen state is active, which also
          // guarantees a non-null mode for tracking.
          val backupCodeState =
            model.otpFlowState as? OtpFlowState.BackupCode ?: return model.commit()

          // `isSubmitting` stays true until `DisableTwoFactorAuthFailure` resets it, or until
          // `TwoFactorAuthDisabled` navigates away.
          val updatedModel = model.copy(
            otpFlowState = backupCodeState.copy(
              error = null,
              isSubmitting = true
            )
          )

          val submitEvent = backupCodeState.twoFactorAuthMode.toTsmEnumUserTwofaMode()?.let { mode ->
            trackerEffects.onUserTwofaDisableSubmitActionEffectService.userTwofaDisableSubmitEffect(mode).asSmsAuthEffect()
          } ?: none()

          // Uses the `loginToken` saved by `TwoFactorAuthRequired`; the backup code comes from the
          // message, not the model.
          updatedModel to oolong.effect.batch(
            submitEvent,
            effects.disableTwoFactorAuth(
              loginToken = model.loginToken,
              backupCode = message.backupCode
            )
          )
        }

        is SmsAuthMessage.TwoFactor.BackupCodeFieldChanged -> {
          // The `let { null }` yields null whether or not an error was set, so editing always
          // clears the error; other states pass through unchanged.
          val updatedOtpFlowState = when (val currentOtpFlowState = model.otpFlowState) {
            is OtpFlowState.BackupCode -> currentOtpFlowState.copy(
              error = currentOtpFlowState.error?.let { null } // Clear out any error once the field changes
            )

            else -> currentOtpFlowState
          }

          model.copy(
            otpFlowState = updatedOtpFlowState,
          ).commit()
        }

        is SmsAuthMessage.TwoFactor.UserClickedResendTwoFactorSms -> {
          // Code and error are only reset in `TwoFactorAuth`, but the resend effect is issued
          // whatever the current state is.
          when (val currentOtpFlowState = model.otpFlowState) {
            is OtpFlowState.TwoFactorAuth -> model.copy(
              otpFlowState = currentOtpFlowState.copy(
                code = "",
                error = null
              )
            )

            else -> model
          }.commit(effects.resendTwoFactorSms(loginToken = model.loginToken))
        }

        is SmsAuthMessage.TwoFactor.ResendTwoFactorSmsSucceeded -> {
          // Only a successful resend bumps the counter, for example 0 to 1 after the first resend;
          // failures leave it unchanged.
          val updatedOtpFlowState = when (val currentOtpFlowState = model.otpFlowState) {
            is OtpFlowState.TwoFactorAuth -> currentOtpFlowState.copy(
              resendCount = currentOtpFlowState.resendCount + 1
            )

            else -> currentOtpFlowState
          }
          model.copy(otpFlowState = updatedOtpFlowState).commit()
        }

        is SmsAuthMessage.TwoFactor.ResendTwoFactorSmsFailed -> {
          // The error is computed even when the state is not `TwoFactorAuth`, where it is then
          // discarded.
          val error = AuthUiMessage.fromErrorOrGeneric(message.errorMessage)
          val updatedOtpFlowState = when (val currentOtpFlowState = model.otpFlowState) {
            is OtpFlowState.TwoFactorAuth -> currentOtpFlowState.copy(
              error = error,
            )

            else -> currentOtpFlowState
          }
          model.copy(otpFlowState = updatedOtpFlowState).commit()
        }

        is SmsAuthMessage.TwoFactor.TwoFactorCodeChanged -> {
          // Typing replaces the code and clears any earlier error, so a failed attempt's message
          // disappears once the user edits.
          val updatedOtpFlowState = when (val currentOtpFlowState = model.otpFlowState) {
            is OtpFlowState.TwoFactorAuth -> currentOtpFlowState.copy(
              code = message.newCode,
              error = null
            )

            else -> currentOtpFlowState
          }
          model.copy(otpFlowState = updatedOtpFlowState).commit()
        }

        is SmsAuthMessage.TwoFactor.TwoFactorAuthScreenShown -> {
          // Re-showing the screen keeps the typed code and `resendCount`; only the show event is
          // tracked again.
          if (model.otpFlowState is OtpFlowState.TwoFactorAuth) {
            // Already in the two-factor state, only track the screen view
            model.commit(
              trackerEffects.onUserTwofaVerifyShowActionEffectService.userTwofaVerifyShowEffect().asSmsAuthEffect()
            )
          } else {
            // When the screen appears without prior state, it is seeded from the message's mode;
            // the same show event is tracked as in the other branch.
            model.copy(
              otpFlowState = OtpFlowState.TwoFactorAuth(
                twoFactorAuthMode = message.twoFactorAuthMode,
                code = "",
                error = null,
                isSubmitting = false,
                resendCount = 0
              )
            ).commit(
              trackerEffects.onUserTwofaVerifyShowActionEffectService.userTwofaVerifyShowEffect().asSmsAuthEffect()
            )
          }
        }

        is SmsAuthMessage.TwoFactor.OnSubmitTwoFactorCode -> {
          // Both conditions depend on `TwoFactorAuthRequired` having run first; otherwise the
          // submit is ignored.
          if (model.otpFlowState is OtpFlowState.TwoFactorAuth && model.credentialSourceName != null) {
            // Resolves the stored serialized name back to the tracker enum; a name matching no
            // enum value also drops the submit.
            val credentialSource =
              TsmEnumUserLoginCredentialSource.values().find { it.serializedName == model.credentialSourceName }

            if (credentialSource == null) {
              model.commit()

            } else {
              // Only set the two-factor being loading
              val updatedOtpFlowState = when (val currentOtpFlowState = model.otpFlowState!!) {
                is OtpFlowState.TwoFactorAuth -> currentOtpFlowState.copy(
                  error = null,
                  isSubmitting = true
                )
                // unreachable because of the above if statement, the Kotlin compiler doesn't know
                else -> return model.commit()
              }

              // Two tracking effects go out alongside the auth call: the two-factor verify submit
              // and a generic login submit tagged with the resolved credential source.
              val uiUserTwofaVerifySubmitActionEffect =
                trackerEffects.onUserTwofaVerifySubmitActionEffectService.userTwofaVerifySubmitEffect().asSmsAuthEffect()
              val loginEffect = trackerEffects.loginSubmit(
                credentialSource = credentialSource,
                email = model.email,
                origin = model.trackerContext.loginOrigin,
              ).asSmsAuthEffect()
              // The mode sent to authentication is read from the current state, not from the
              // message, so it matches what `TwoFactorAuthRequired` or the screen-shown message
              // stored.
              model.copy(
                otpFlowState = updatedOtpFlowState
              ).commit(
                oolong.effect.batch(
                  uiUserTwofaVerifySubmitActionEffect,
                  loginEffect,
                  effects.authenticateTwoFactorAuthCode(
                    loginToken = model.loginToken,
                    twoFaCode = message.code,
                    credentialSource = credentialSource,
                    twoFactorAuthMode = updatedOtpFlowState.twoFactorAuthMode
                  )
                )
              )
            }
          } else {
            model.commit()
          }
        }

        is SmsAuthMessage.TwoFactor.TwoFactorAuthDisabled -> {
          // On success the flow returns to the Email route with a hard-coded notice; the mode is
          // reported only if the backup code state is still active, otherwise tracking gets null.
          val backupCodeState = model.otpFlowState as? OtpFlowState.BackupCode
          model.copy(
            navigationRequest = SmsAuthNavigationRequest.newInstance(SmsAuthNavRoute.Email),
            message = AuthUiMessage.HardCoded(AuthUiMessage.HardCodedMessageType.TWO_FACTOR_AUTH_DISABLED),
          ).commit(
            trackerEffects.onUserTwofaDisableSuccessActionEffectService.userTwofaDisableSuccessEffect(
              twofaMode = backupCodeState?.twoFactorAuthMode?.let { mode ->
                mode.toTsmEnumUserTwofaMode()
              }
            ).asSmsAuthEffect()
          )
        }

        is SmsAuthMessage.TwoFactor.DisableTwoFactorAuthFailure -> {
          // Missing error fields are tracked as code 0 and an empty message, while the UI error is
          // built separately from the possibly null message.
          val error = AuthUiMessage.fromErrorOrGeneric(message.errorMessage)
          val backupCodeState = model.otpFlowState as? OtpFlowState.BackupCode

          // Only the backup code state is updated: submitting stops so the user can retry, and the
          // error is shown.
          val updatedOtpFlowState = when (val currentOtpFlowState = model.otpFlowState) {
            is OtpFlowState.BackupCode -> currentOtpFlowState.copy(
              isSubmitting = false,
              error = error
            )

            else -> currentOtpFlowState
          }

          model.copy(
            otpFlowState = updatedOtpFlowState
          ).commit(
            trackerEffects.onUserTwofaDisableErrorActionEffectService.userTwofaDisableErrorEffect(
              errorCode = message.errorCode ?: 0L,
              errorMessage = message.errorMessage ?: "",
              twofaMode = backupCodeState?.twoFactorAuthMode?.let { mode ->
                mode.toTsmEnumUserTwofaMode()
              },
            ).asSmsAuthEffect()
          )
        }

        is SmsAuthMessage.TwoFactor.TwoFactorAuthFailed -> {
          // The login error is tracked with the credential source and mode carried by the message
          // itself, not with those stored in the model.
          val error = AuthUiMessage.fromErrorOrGeneric(message.errorMessage)
          val loginErrorEffect = trackerEffects.loginError(
            errorCode = message.errorCode ?: 0,
            errorMessage = message.errorMessage.orEmpty(),
            credentialSource = message.credentialSource,
            twofaMode = message.twofaMode,
            origin = model.trackerContext.loginOrigin
          ).asSmsAuthEffect()
          // Only `TwoFactorAuth` is reset, clearing the code so the user re-enters it. The `when`
          // lists every subtype and null with no `else`, so adding a new `OtpFlowState` subtype
          // fails compilation here until it is handled.
          val updatedOtpFlowState = when (val currentOtpFlowState = model.otpFlowState) {
            is OtpFlowState.TwoFactorAuth -> currentOtpFlowState.copy(
              code = "",
              isSubmitting = false,
              error = error
            )

            is OtpFlowState.BackupCode -> currentOtpFlowState
            is OtpFlowState.Otp -> currentOtpFlowState
            is OtpFlowState.PasswordChallenge -> currentOtpFlowState
            null -> null
          }
          model.copy(
            otpFlowState = updatedOtpFlowState,
          ).commit(loginErrorEffect)
        }
      }
    }
  }
}

// Pairs the model with its effect, none() when there is no effect.
private fun SmsAuthModel.commit(effect: Effect<SmsAuthMessage> = none()): Next<SmsAuthModel, SmsAuthMessage> = this to effect
