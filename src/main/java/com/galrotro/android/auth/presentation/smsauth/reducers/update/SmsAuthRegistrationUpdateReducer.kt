/*
 * Turns each sign-up message of the SMS auth flow into a model update plus the effects to run.
 * Submitting sets isRegistering and batches the registration call with a submit tracking event. A
 * later RegistrationFailed message clears isRegistering, stores a UI error in signUpError and
 * reports the error to the tracker. Terms and privacy messages leave the model as it is and pass
 * the locale to the provided effects. Switching to log in carries the email over to the email
 * route.
 */
package com.galrotro.android.auth.presentation.smsauth.reducers.update

import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.auth.presentation.smsauth.SmsAuthModel
import com.galrotro.android.auth.presentation.smsauth.SmsAuthNavRoute
import com.galrotro.android.auth.presentation.smsauth.SmsAuthNavigationRequest
import com.galrotro.android.auth.presentation.smsauth.effect.SmsAuthRegistrationEffects
import com.galrotro.android.auth.presentation.smsauth.effect.SmsAuthTrackerEffects
import com.galrotro.android.auth.presentation.smsauth.effect.asSmsAuthEffect
import com.galrotro.java.tracker.TsmEnumRegisterUiOrigin
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.oolong.core.utility.commit
import oolong.Effect
import oolong.effect.batch

internal interface SmsAuthRegistrationUpdateReducer : UpdateReducer<SmsAuthMessage.Registration, SmsAuthMessage, SmsAuthModel> {
  operator fun invoke(
    model: SmsAuthModel,
    message: SmsAuthMessage.Registration,
  ): Pair<SmsAuthModel, Effect<SmsAuthMessage>>

  class Impl(
    private val effects: SmsAuthRegistrationEffects,
    private val trackerEffects: SmsAuthTrackerEffects,
  ) : SmsAuthRegistrationUpdateReducer {
    override fun invoke(
      model: SmsAuthModel,
      message: SmsAuthMessage.Registration,
    ): Pair<SmsAuthModel, Effect<SmsAuthMessage>> {
      return when (message) {
        is SmsAuthMessage.Registration.SignUpPageShown -> {
          commit(
            model,
            trackerEffects
              .onUserRegisterShowActionEffectService
              .userRegisterShowEffect(
                model.trackerContext.registerOrigin,
                model.email,
              ).asSmsAuthEffect(),
          )
        }

        is SmsAuthMessage.Registration.OnSubmitSignUp -> {
          // isRegistering stays true until a RegistrationFailed message resets it. The phone
          // number is sent as its raw value, or null when none was given.
          commit(
            model.copy(isRegistering = true),
            batch(
              trackerEffects.onUserRegisterSubmitActionEffectService.userRegisterSubmitEffect(model.trackerContext.registerOrigin).asSmsAuthEffect(),
              effects.register(
                email = message.email,
                firstName = message.firstName,
                lastName = message.lastName,
                password = message.password,
                phoneNumber = message.phoneNumber?.rawValue,
                promoCode = message.promoCode,
              ),
            ),
          )
        }

        is SmsAuthMessage.Registration.ShowTermsOfUse -> {
          Pair(model, effects.providedEffects.onShowTermsOfUse(message.localeString))
        }

        is SmsAuthMessage.Registration.ShowPrivacyPolicy -> {
          Pair(model, effects.providedEffects.onShowPrivacyPolicy(message.localeString))
        }

        is SmsAuthMessage.Registration.SignUpClickedLogIn -> {
          // Any earlier sign-up error is cleared so the email screen does not inherit it, and the
          // typed email is carried over.
          commit(
            model.copy(
              email = message.email,
              signUpError = null,
              navigationRequest = SmsAuthNavigationRequest.newInstance(SmsAuthNavRoute.Email),
            ),
          )
        }

        is SmsAuthMessage.Registration.RegistrationFailed -> {
          // Registering stops so the form can be retried, and the error text becomes the message
          // shown on the sign-up screen.
          val updatedModel = model.copy(
            isRegistering = false,
            signUpError = AuthUiMessage.fromErrorOrGeneric(message.errorMessage),
          )
          // The tracker expects the register origin as its own enum type, matched by serialized name
          val origin = model.trackerContext.registerOrigin?.let { registerOrigin ->
            TsmEnumRegisterUiOrigin.values().firstOrNull { it.serializedName == registerOrigin.serializedName }
          }
          // If registerOrigin is null, or no tracker enum has the same serialized name, origin is
          // null. A missing error code is sent as 0 and a missing message as an empty string.
          commit(
            updatedModel,
            trackerEffects.onUserRegisterErrorActionEffectService.userRegisterErrorEffect(
              message.emailUsername,
              message.errorCode ?: 0L,
              message.errorMessage ?: "",
              origin,
            ).asSmsAuthEffect(),
          )
        }
      }
    }
  }
}
