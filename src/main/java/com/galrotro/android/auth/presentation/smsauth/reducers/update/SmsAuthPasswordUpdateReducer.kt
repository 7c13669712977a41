/*
 * Turns each password message of the SMS auth flow into a new model plus an effect to run. Direct
 * password login and the two-factor path share the PasswordChallenge state. A stored loginToken
 * makes submit use the two-factor password call, and its absence makes submit use plain
 * email-and-password authentication. Submitting marks the challenge as in progress. A failure
 * message then puts an error on the challenge and clears the submitting flag, and editing the
 * field clears that error again. Most branches pair the model change with a tracking effect,
 * batched with the auth call where there is one.
 */
package com.galrotro.android.auth.presentation.smsauth.reducers.update

import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.smsauth.OtpFlowState
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.auth.presentation.smsauth.SmsAuthModel
import com.galrotro.android.auth.presentation.smsauth.SmsAuthNavRoute
import com.galrotro.android.auth.presentation.smsauth.SmsAuthNavigationRequest
import com.galrotro.android.auth.presentation.smsauth.effect.SmsAuthPasswordEffects
import com.galrotro.android.auth.presentation.smsauth.effect.SmsAuthTrackerEffects
import com.galrotro.android.auth.presentation.smsauth.effect.asSmsAuthEffect
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.java.tracker.TsmEnumUserLoginItemItemType
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.oolong.core.utility.commit
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

internal interface SmsAuthPasswordUpdateReducer : UpdateReducer<SmsAuthMessage.Password, SmsAuthMessage, SmsAuthModel> {
  operator fun invoke(
    model: SmsAuthModel,
    message: SmsAuthMessage.Password,
  ): Pair<SmsAuthModel, Effect<SmsAuthMessage>>

  class Impl(
    private val effects: SmsAuthPasswordEffects,
    private val trackerEffects: SmsAuthTrackerEffects,
  ) : SmsAuthPasswordUpdateReducer {
    override fun invoke(
      model: SmsAuthModel,
      message: SmsAuthMessage.Password,
    ): Pair<SmsAuthModel, Effect<SmsAuthMessage>> {
      return when (message) {
        is SmsAuthMessage.Password.UserClickedUsePassword -> {
          // Choosing password from the OTP screen drops any loginToken, so a later submit takes
          // the plain email-and-password path, not the two-factor one.
          commit(
            model.copy(
              otpFlowState = OtpFlowState.PasswordChallenge(null, false),
              loginToken = null,
              navigationRequest = SmsAuthNavigationRequest.newInstance(route = SmsAuthNavRoute.PasswordLogin(email = message.email)),
            ),
            trackerEffects
              .loginItemClick(TsmEnumUserLoginItemItemType.CONTINUE_WITH_PASSWORD).asSmsAuthEffect(),
          )
        }

        is SmsAuthMessage.Password.PasswordLoginRequired -> {
          // The token from the message is kept in the model; OnSubmitPassword checks for it to
          // pick the two-factor password call.
          commit(
            model.copy(
              loginToken = message.loginToken,
              otpFlowState = OtpFlowState.PasswordChallenge(null, false),
              navigationRequest = SmsAuthNavigationRequest.newInstance(route = SmsAuthNavRoute.PasswordLogin(email = message.email)),
            ),
            trackerEffects
              .onUserTwofaVerifyShowActionEffectService
              .userTwofaVerifyShowEffect().asSmsAuthEffect(),
          )
        }

        is SmsAuthMessage.Password.OnSubmitPassword -> {
          // Without a stored email there is nothing to authenticate, so the message is ignored:
          // the model stays the same and no effect runs.
          val email = model.email ?: return Pair(model, none())
          val loginToken = model.loginToken
          // Example: with loginToken set, the password is checked as a second factor for that
          // token; with it null, the password and email are sent as a first-factor login.
          val authEffect = if (loginToken != null) {
            effects.authenticateTwoFaPassword(loginToken, message.password)
          } else {
            effects.authenticatePassword(message.password, email)
          }
          val loginEffect = trackerEffects.loginSubmit(
            TsmEnumUserLoginCredentialSource.MANUAL_INPUT,
            email,
            model.trackerContext.loginOrigin,
          ).asSmsAuthEffect()
          // The two-factor path also reports a verify-submit event, so it batches three effects
          // instead of two.
          val effect = if (loginToken != null) {
            batch(
              trackerEffects.onUserTwofaVerifySubmitActionEffectService.userTwofaVerifySubmitEffect().asSmsAuthEffect(),
              loginEffect,
              authEffect,
            )
          } else {
            batch(loginEffect, authEffect)
          }
          // Whatever otpFlowState was there is replaced by a challenge with no error and
          // isSubmitting true.
          Pair(
            model.copy(otpFlowState = OtpFlowState.PasswordChallenge(null, true)),
            effect,
          )
        }

        is SmsAuthMessage.Password.PasswordFieldChanged -> {
          // Only a PasswordChallenge with an error changes: the error is cleared and isSubmitting
          // is kept. An error-free challenge is returned as the same instance, and every other
          // state passes through unchanged.
          Pair(
            model.copy(
              otpFlowState = when (val s = model.otpFlowState) {
                is OtpFlowState.Otp ->
                  s
                is OtpFlowState.PasswordChallenge ->
                  s.takeIf { s.error == null }
                    ?: s.copy(error = null, isSubmitting = s.isSubmitting)
                is OtpFlowState.TwoFactorAuth ->
                  s
                is OtpFlowState.BackupCode ->
                  s
                null ->
                  s
              },
            ),
            none(),
          )
        }

        is SmsAuthMessage.Password.OnForgotPassword ->
          Pair(
            model,
            batch(
              trackerEffects.loginItemClick(TsmEnumUserLoginItemItemType.FORGOT_PASSWORD).asSmsAuthEffect(),
              effects.resetPassword(message.email),
            ),
          )

        is SmsAuthMessage.Password.PasswordResetSent -> {
          // The reset confirmation is shown through the challenge's error slot, so it appears only
          // while a PasswordChallenge is active; other states ignore it.
          commit(
            model.copy(
              otpFlowState = when (val s = model.otpFlowState) {
                is OtpFlowState.Otp ->
                  s
                is OtpFlowState.PasswordChallenge ->
                  s.copy(error = AuthUiMessage.HardCoded(AuthUiMessage.HardCodedMessageType.PASSWORD_RESET_SENT))
                is OtpFlowState.TwoFactorAuth ->
                  s
                is OtpFlowState.BackupCode ->
                  s
                null ->
                  s
              },
            ),
          )
        }

        is SmsAuthMessage.Password.PasswordLoginFailed -> {
          val uiMessage = AuthUiMessage.fromErrorOrGeneric(message.errorMessage)
          // A missing error code is tracked as 0 and a missing message as an empty string.
          val effect = trackerEffects
            .loginError(
              errorCode = message.errorCode ?: 0L,
              errorMessage = message.errorMessage ?: "",
              credentialSource = TsmEnumUserLoginCredentialSource.MANUAL_INPUT,
              origin = model.trackerContext.loginOrigin,
              twofaMode = null,
            ).asSmsAuthEffect()
          // Only a PasswordChallenge records the failure, with isSubmitting set back to false so
          // the form can be sent again. The tracker event is returned whatever the state.
          Pair(
            model.copy(
              otpFlowState = when (val s = model.otpFlowState) {
                is OtpFlowState.Otp ->
                  s
                is OtpFlowState.PasswordChallenge ->
                  s.copy(
                    error = uiMessage,
                    isSubmitting = false,
                  )
                is OtpFlowState.TwoFactorAuth ->
                  s
                is OtpFlowState.BackupCode ->
                  s
                null ->
                  s
              },
            ),
            effect,
          )
        }
      }
    }
  }
}
