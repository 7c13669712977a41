/*
 * Builds a registration effect: it registers a new account through the login repository and
 * reports the outcome as exactly one SmsAuthMessage through the message pump. A failure becomes
 * RegistrationFailed, built from the UI error pair and the email that was entered. A success
 * becomes RegistrationAuthenticated, carrying the email the repository returned.
 */
package com.galrotro.android.auth.presentation.smsauth.effect

import arrow.core.Either
import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.auth.presentation.effect.executeWithMinimumDelay
import com.galrotro.android.auth.presentation.failure.toUiErrorPair
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import kotlinx.coroutines.CoroutineScope

internal class SmsAuthRegistrationEffects(
    private val authLoginRepository: AuthLoginRepository,
    @Suppress("UnusedPrivateProperty")
    private val smsAuthProvidedEffects: ProvidedEffectsHelper<SmsAuthProvidedEffects>,
) {

    /**
     * Exposed so callers can reach the provided SMS auth effects through the helper's proxied
     * instance.
     */
    internal val providedEffects: SmsAuthProvidedEffects = smsAuthProvidedEffects.proxied()

    /**
     * Nothing runs when register is called; the returned suspend lambda starts the repository call
     * only when the effect runner invokes it with a scope and a message pump.
     */
    fun register(
        email: String,
        firstName: String,
        lastName: String,
        password: ProtectedString,
        phoneNumber: String?,
        promoCode: String?,
    ): suspend CoroutineScope.((SmsAuthMessage) -> Unit) -> Unit = {
            messagePump ->

        val response = executeWithMinimumDelay(600L) {
            // addPasswordToken is always null on this path, so registration here relies only on
            // the entered password.
            authLoginRepository.register(
                email = email,
                firstName = firstName,
                lastName = lastName,
                password = password,
                phoneNumber = phoneNumber,
                promoCode = promoCode,
                addPasswordToken = null,
            )
        }
        val message = when (response) {
            is Either.Left -> {
                // The pair destructures with the message first and the code second, so swapping
                // these names would swap the fields.
                val (errorMessage, errorCode) = response.a.toUiErrorPair()
                // The email stored here is the one the user typed, because a failed response has
                // no account email to return.
                SmsAuthMessage.Registration.RegistrationFailed(
                    errorCode = errorCode,
                    emailUsername = email,
                    errorMessage = errorMessage,
                )
            }
            is Either.Right -> SmsAuthMessage.Completion.RegistrationAuthenticated(
                emailUsername = response.b.email,
            )
        }

        messagePump(message)
    }
}
