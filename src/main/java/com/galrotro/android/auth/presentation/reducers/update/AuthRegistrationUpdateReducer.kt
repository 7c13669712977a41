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
import com.galrotro.java.tracker.TsmEnumRegisterUiOrigin
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.oolong.core.utility.commit
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch
import oolong.effect.map

/**
 * Handles every Registration message and returns the next AuthModel together with an optional
 * effect.
 */
internal interface AuthRegistrationUpdateReducer : UpdateReducer<Registration, AuthMessage, AuthModel> {
  @Inject
  class Impl(
    private val effects: AuthRegistrationEffects,
    private val trackerEffects: AuthTrackerEffects,
    private val emailEntryEffects: AuthEmailEntryEffects,
    private val otpVerificationEffects: AuthOtpVerificationEffects,
  ) : AuthRegistrationUpdateReducer {
    override fun invoke(
      model: AuthModel,
      message: Registration,
    ): Pair<AuthModel, Effect<AuthMessage>?> {
      // Brings providedEffects into scope so onShowTermsOfUse and onShowPrivacyPolicy below
      // resolve against it.
      return with(effects.providedEffects) {
        when (message) {
          is Registration.SignUpPageShown -> commit(
            model,
            trackerEffects.onUserRegisterShowActionEffectService.userRegisterShowEffect(
              trackerOrigin = model.trackerContext.registerOrigin,
              email = model.email,
            ),
          )

          is Registration.OnSubmitSignUp -> {
            val isRegisterEmailSameAsPasswordlessEmail = model.passwordlessRegisteredEmail.equals(message.email, ignoreCase = true)
            // The token is read into a local so the checked non-null value is the one passed to
            // register.
            val addPasswordToken = model.addPasswordToken
            // The token check comes first, so a held token always leads to register, even when the
            // email also matches the passwordless one.
            if (addPasswordToken != null) {
              commit(
                model.copy(
                  uiMessage = null,
                  isLoading = true,
                ),
                batch(
                  listOf(
                    trackerEffects.onUserRegisterSubmitActionEffectService.userRegisterSubmitEffect(model.trackerContext.registerOrigin),
                    effects.register(
                      email = message.email,
                      firstName = message.firstName,
                      lastName = message.lastName,
                      password = message.password,
                      phone = message.phoneNumber,
                      promoCode = message.promoCode,
                      addPasswordToken = addPasswordToken,
                    ),
                  ),
                ),
              )
            } else if (isRegisterEmailSameAsPasswordlessEmail) {
              // This email was already registered passwordlessly, so register is not called again
              // and only an OTP is requested. isSendingOtp is set instead of isLoading. The
              // request is delayed by 600 ms.
              commit(
                model.copy(
                  uiMessage = null,
                  otpRequestOrigin = OtpRequestOrigin.PostRegistration,
                  isSendingOtp = true,
                ),
                batch(
                  listOf(
                    trackerEffects.onUserRegisterSubmitActionEffectService.userRegisterSubmitEffect(model.trackerContext.registerOrigin),
                    requestOneTimePassword(
                      delayMillis = 600L,
                      hasPhoneNumber = message.phoneNumber != null,
                      email = message.email,
                    ),
                  ),
                ),
              )
            } else {
              // With no token and a different email, this is a plain registration that passes a
              // null token.
              commit(
                model.copy(
                  uiMessage = null,
                  isLoading = true,
                ),
                batch(
                  listOf(
                    trackerEffects.onUserRegisterSubmitActionEffectService.userRegisterSubmitEffect(model.trackerContext.registerOrigin),
                    effects.register(
                      email = message.email,
                      firstName = message.firstName,
                      lastName = message.lastName,
                      password = message.password,
                      phone = message.phoneNumber,
                      promoCode = message.promoCode,
                      addPasswordToken = null,
                    ),
                  ),
                ),
              )
            }
          }

          is Registration.PasswordlessRegistered -> {
            // Storing passwordlessRegisteredEmail makes a later submit with the same email take
            // the OTP-only branch instead of registering again. The OTP request starts with no
            // delay.
            commit(
              model.copy(
                email = message.email,
                otpRequestOrigin = OtpRequestOrigin.PostRegistration,
                isLoading = false,
                passwordlessRegisteredEmail = message.email,
                isSendingOtp = true,
              ),
              requestOneTimePassword(0L, message.hadPhoneNumber, message.email),
            )
          }

          is Registration.PostRegistrationOtpRequestFailed -> commit(
            model.copy(
              uiMessage = AuthUiMessage.fromErrorOrGeneric(message.errorMessage),
              otpRequestOrigin = null,
            ),
          )

          is Registration.ShowTermsOfUse -> Pair(model, onShowTermsOfUse(message.localeString))
          is Registration.ShowPrivacyPolicy -> Pair(model, onShowPrivacyPolicy(message.localeString))
          is Registration.SignUpClickedLogIn -> commit(
            model.copy(
              email = message.email,
              uiMessage = null,
              navigationRequest = AuthNavigationRequest.newInstance(AuthNavRoute.Email),
            ),
          )

          is Registration.RegistrationFailed -> commit(
            model.copy(
              uiMessage = AuthUiMessage.fromErrorOrGeneric(message.errorMessage),
              isLoading = false,
            ),
            trackerEffects.onUserRegisterErrorActionEffectService.userRegisterErrorEffect(
              emailUsername = message.emailUsername,
              errorCode = message.errorCode ?: 0L,
              errorLabel = message.errorMessage.orEmpty(),
              registerUiOrigin = model.trackerContext.registerOrigin?.let { registerOrigin ->
                TsmEnumRegisterUiOrigin.values().firstOrNull { it.serializedName == registerOrigin.serializedName }
              },
            ),
          )
        }
      }
    }

    /**
     * Requests the OTP by SMS when a phone number was given and by email otherwise. Either
     * request's failure is re-sent as Registration.PostRegistrationOtpRequestFailed, which clears
     * otpRequestOrigin and shows the error. All other messages pass through unchanged.
     */
    fun requestOneTimePassword(
      delayMillis: Long,
      hasPhoneNumber: Boolean,
      email: String,
    ) = if (hasPhoneNumber) {
      emailEntryEffects.requestSmsOneTimePassword(
        email = email,
        delayMillis = delayMillis,
      )
    } else {
      otpVerificationEffects.requestEmailOneTimePassword(
        email = email,
        delayMillis = delayMillis,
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
