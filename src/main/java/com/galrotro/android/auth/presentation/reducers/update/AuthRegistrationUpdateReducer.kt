/*
 * Turns each sign-up screen message into the next auth model and the effects to run. The reducer
 * has no state of its own, so every result depends only on the model and message it is given. A
 * submit takes one of three paths: register with an add-password token, request only an OTP for an
 * email already registered without a password, or a plain registration. Submitting a repeat
 * passwordless email and the PasswordlessRegistered message both use requestOneTimePassword. It
 * maps that request's failure messages to Registration.PostRegistrationOtpRequestFailed, so they
 * come back into this reducer. Facts for later messages live in the returned model, such as
 * passwordlessRegisteredEmail, which a later submit reads.
 */
package com.galrotro.android.auth.presentation.reducers.update

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.AuthMessage.EmailEntry
import com.galrotro.android.auth.presentation.AuthMessage.OtpVerification
import com.galrotro.android.auth.presentation.AuthMessage.Registration
import com.galrotro.android.auth.presentation.AuthModel
import com.galrotro.android.auth.presentation.AuthNavRoute
import com.galrotro.android.auth.presentation.AuthNavigationRequest
import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.OtpRequestOrigin
import com.galrotro.android.auth.presentation.effect.AuthEmailEntryEffects
import com.galrotro.android.auth.presentation.effect.AuthOtpVerificationEffects
import com.galrotro.android.auth.presentation.effect.AuthRegistrationEffects
import com.galrotro.android.auth.presentation.effect.AuthTrackerEffects
import com.galrotro.android.auth.presentation.effect.asAuthEffect
import com.galrotro.java.tracker.TsmEnumRegisterUiOrigin
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.oolong.core.utility.commit
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch
import oolong.effect.map
import java.util.Locale

/**
 * Limits the generic update reducer to Registration messages; the pair it returns holds the next
 * model and the effect to run.
 */
internal interface AuthRegistrationUpdateReducer : UpdateReducer<Registration, AuthMessage, AuthModel> {
  operator fun invoke(
    model: AuthModel,
    message: Registration,
  ): Pair<AuthModel, Effect<AuthMessage>>

  /**
   * Metro builds this through its Inject annotation; the four effect holders are its only
   * dependencies.
   */
  @Inject
  class Impl(
    private val effects: AuthRegistrationEffects,
    private val trackerEffects: AuthTrackerEffects,
    private val emailEntryEffects: AuthEmailEntryEffects,
    private val otpVerificationEffects: AuthOtpVerificationEffects,
  ) : AuthRegistrationUpdateReducer {
    // Tracker effects are passed through asAuthEffect so that every branch returns an Effect of
    // AuthMessage.
    override operator fun invoke(
      model: AuthModel,
      message: Registration,
    ): Pair<AuthModel, Effect<AuthMessage>> {
      // Runs the when with effects.providedEffects as the receiver, so its members can be called
      // here without a qualifier.
      return with(effects.providedEffects) {
        // This when is the return value and has no else branch, so it must cover every
        // Registration subtype; a new subtype will not compile until it gets a branch here.
        when (message) {
          is Registration.SignUpPageShown -> commit(
            model,
            trackerEffects.onUserRegisterShowActionEffectService.userRegisterShowEffect(
              uiOrigin = model.trackerContext.registerOrigin,
              emailUsername = model.email,
            ).asAuthEffect(),
          )

          is Registration.OnSubmitSignUp -> {
            val isRegisterEmailSameAsPasswordlessEmail = model.passwordlessRegisteredEmail.equals(message.email, ignoreCase = true)
            // Copied into a local so the null check below smart-casts it to non-null for register.
            val addPasswordToken = model.addPasswordToken
            // The token is checked first, so a token wins even when the email also matches the
            // passwordless one.
            if (addPasswordToken != null) {
              // Clears any old error and sets isRegistering while the submit is tracked and
              // register runs with the token. RegistrationFailed and PasswordlessRegistered both
              // set isRegistering back to false.
              commit(
                model.copy(
                  signUpError = null,
                  isRegistering = true,
                ),
                batch(
                  listOf(
                    trackerEffects.onUserRegisterSubmitActionEffectService.userRegisterSubmitEffect(model.trackerContext.registerOrigin).asAuthEffect(),
                    effects.register(
                      email = message.email,
                      firstName = message.firstName,
                      lastName = message.lastName,
                      password = message.password,
                      phoneNumber = message.phoneNumber?.rawValue,
                      promoCode = message.promoCode,
                      addPasswordToken = addPasswordToken,
                    ),
                  ),
                ),
              )
            } else if (isRegisterEmailSameAsPasswordlessEmail) {
              // This email was already registered passwordlessly, so register is not called again
              // and only an OTP is requested. otpRequest is set instead of isRegistering. The
              // request is delayed by 600 ms.
              commit(
                model.copy(
                  signUpError = null,
                  otpRequest = OtpRequestOrigin.PostRegistration,
                ),
                batch(
                  listOf(
                    trackerEffects.onUserRegisterSubmitActionEffectService.userRegisterSubmitEffect(model.trackerContext.registerOrigin).asAuthEffect(),
                    requestOneTimePassword(
                      delayMillis = 600L,
                      hasPhoneNumber = message.phoneNumber != null,
                      email = message.email,
                    ),
                  ),
                ),
              )
            } else {
              // A plain sign-up: it matches the token branch except that addPasswordToken is null.
              commit(
                model.copy(
                  signUpError = null,
                  isRegistering = true,
                ),
                batch(
                  listOf(
                    trackerEffects.onUserRegisterSubmitActionEffectService.userRegisterSubmitEffect(model.trackerContext.registerOrigin).asAuthEffect(),
                    effects.register(
                      email = message.email,
                      firstName = message.firstName,
                      lastName = message.lastName,
                      password = message.password,
                      phoneNumber = message.phoneNumber?.rawValue,
                      promoCode = message.promoCode,
                      addPasswordToken = null,
                    ),
                  ),
                ),
              )
            }
          }

          is Registration.PasswordlessRegistered -> {
            // Saves the email both as the current email and as passwordlessRegisteredEmail, so a
            // later submit with the same address in any case takes the OTP-only path. It also
            // stops the registering state and requests the OTP with no minimum delay, using the
            // phone number flag carried by the message.
            commit(
              model.copy(
                email = message.email,
                otpRequest = OtpRequestOrigin.PostRegistration,
                isRegistering = false,
                passwordlessRegisteredEmail = message.email,
              ),
              requestOneTimePassword(0L, message.hadPhoneNumber, message.email),
            )
          }

          is Registration.PostRegistrationOtpRequestFailed -> commit(
            model.copy(
              signUpError = AuthUiMessage.fromErrorOrGeneric(message.errorMessage),
              otpRequest = null,
            ),
          )

          is Registration.ShowTermsOfUse -> Pair(model, onShowTermsOfUse(message.localeString))
          is Registration.ShowPrivacyPolicy -> Pair(model, onShowPrivacyPolicy(message.localeString))
          is Registration.SignUpClickedLogIn -> commit(
            model.copy(
              email = message.email,
              signUpError = null,
              navigationRequest = AuthNavigationRequest.newInstance(AuthNavRoute.Email),
            ),
          )

          is Registration.RegistrationFailed -> commit(
            model.copy(
              signUpError = AuthUiMessage.fromErrorOrGeneric(message.errorMessage),
              isRegistering = false,
            ),
            trackerEffects.onUserRegisterErrorActionEffectService.userRegisterErrorEffect(
              email = message.emailUsername,
              errorCode = message.errorCode ?: 0L,
              errorMessage = message.errorMessage.orEmpty(),
              uiOrigin = model.trackerContext.registerOrigin?.let { registerOrigin ->
                TsmEnumRegisterUiOrigin.values().firstOrNull { it.serializedName == registerOrigin.serializedName }
              },
            ).asAuthEffect(),
          )

          // The sign-up screen's error is dismissed by the user.
          is Registration.SignUpErrorDismissed -> commit(model.copy(signUpError = null))

          // Without a locale from the screen, the pages open in the device's language.
          is Registration.UserClickedTermsOfService -> Pair(model, onShowTermsOfUse(Locale.getDefault().toLanguageTag()))
          is Registration.UserClickedPrivacyPolicy -> Pair(model, onShowPrivacyPolicy(Locale.getDefault().toLanguageTag()))
        }
      }
    }

    /**
     * Requests the OTP by SMS when a phone number was given and by email otherwise. Either
     * request's failure is re-sent as Registration.PostRegistrationOtpRequestFailed, which clears
     * otpRequest and shows the error. All other messages pass through unchanged.
     */
    fun requestOneTimePassword(
      delayMillis: Long,
      hasPhoneNumber: Boolean,
      email: String,
    ) = if (hasPhoneNumber) {
      // When a phone number was given, the OTP goes by SMS. delayMillis is passed on as the
      // minimum delay: 600 ms after a repeat submit and 0 ms after PasswordlessRegistered.
      emailEntryEffects.requestSmsOneTimePassword(
        email = email,
        minimumDelayMillis = delayMillis,
      )
    } else {
      // With no phone number, the OTP goes by email. Failure messages from either request are
      // rewritten by asSignUpScreenFailure.
      otpVerificationEffects.requestEmailOneTimePassword(
        email = email,
        minimumDelayMillis = delayMillis,
      )
    }.map(::asSignUpScreenFailure)

    // Reports failed OTP requests as failures of the sign-up screen
    private fun asSignUpScreenFailure(message: AuthMessage): AuthMessage = when (message) {
      is EmailEntry.SmsOtpRequestFailed -> Registration.PostRegistrationOtpRequestFailed(message.errorMessage)
      is OtpVerification.EmailOneTimePasswordRequestFailed -> Registration.PostRegistrationOtpRequestFailed(message.errorMessage)
      else -> message
    }
  }
}
