/*
 * Builds a deferred registration effect that calls the repository once and reports the outcome
 * through the message callback it is given. A non-null password selects the password registration,
 * and a null password selects the passwordless one. Each branch passes its call through
 * executeWithMinimumDelay with 600L and folds the resulting Either into one AuthMessage. Failures
 * in either branch become RegistrationFailed, built from the toUiErrorPair title and description
 * plus the email.
 */
package com.galrotro.android.auth.presentation.effect

import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.failure.toUiErrorPair
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

internal class AuthRegistrationEffects @Inject constructor(
    private val authLoginRepository: AuthLoginRepository,
    effectsHelper: ProvidedEffectsHelper<AuthProvidedEffects>,
) {
    val providedEffects: AuthProvidedEffects = effectsHelper.proxied()

    /**
     * Nothing runs until the returned lambda is invoked in a CoroutineScope with a message sink,
     * so the arguments are only captured here. addPasswordToken is used only when a password is
     * present.
     */
    fun register(
        email: String,
        firstName: String,
        lastName: String,
        password: ProtectedString?,
        phoneNumber: String?,
        promoCode: String?,
        addPasswordToken: AccessToken?,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = { message ->
        val either = if (password != null) {
            // Inside this branch password is smart-cast to non-null, which lets it go straight to
            // register.
            executeWithMinimumDelay(600L) {
                authLoginRepository.register(
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                    password = password,
                    phoneNumber = phoneNumber,
                    promoCode = promoCode,
                    addPasswordToken = addPasswordToken
                )
            }.fold(
                ifLeft = { error ->
                    val (title, description) = error.toUiErrorPair()
                    AuthMessage.Registration.RegistrationFailed(description, email, title)
                },
                ifRight = {
                    AuthMessage.Completion.RegistrationAuthenticated(it.email)
                }
            )
        } else {
            // On success, the second argument of PasswordlessRegistered records whether a phone
            // number was supplied: "+15550100" gives true and null gives false.
            executeWithMinimumDelay(600L) {
                authLoginRepository.registerPasswordless(
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                    phoneNumber = phoneNumber,
                    promoCode = promoCode,
                )
            }.fold(
                ifLeft = { error ->
                    val (title, description) = error.toUiErrorPair()
                    AuthMessage.Registration.RegistrationFailed(description, email, title)
                },
                ifRight = {
                    AuthMessage.Registration.PasswordlessRegistered(email, phoneNumber != null)
                }
            )
        }
        message(either)
    }
}
