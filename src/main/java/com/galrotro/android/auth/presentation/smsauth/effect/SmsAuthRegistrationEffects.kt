package com.galrotro.android.auth.presentation.smsauth.effect

import arrow.core.Either
import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.auth.presentation.effect.executeWithMinimumDelay
import com.galrotro.android.auth.presentation.failure.toUiErrorPair
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the registration effect for the SMS auth flow.
 */
internal class SmsAuthRegistrationEffects(
    private val authLoginRepository: AuthLoginRepository,
    @Suppress("UnusedPrivateProperty")
    private val smsAuthProvidedEffects: ProvidedEffectsHelper,
) {

    internal val providedEffects = smsAuthProvidedEffects.proxied<SmsAuthProvidedEffects>()

    /**
     * Nothing runs when this is called. The repository is hit only when the returned lambda runs,
     * and each run sends exactly one message, on failure or success.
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
            authLoginRepository.register(
                email = email,
                firstName = firstName,
                lastName = lastName,
                password = password,
                phoneNumber = phoneNumber,
                promoCode = promoCode,
            )
        }
        val message = when (response) {
            is Either.Left -> {
                // A failure becomes an error text plus its display duration in milliseconds. It
                // keeps the submitted email, while success takes the email from the response.
                val (errorMessage, duration) = response.a.toUiErrorPair()
                SmsAuthMessage.Registration.RegistrationFailed(
                    message = errorMessage,
                    email = email,
                    durationMillis = duration,
                )
            }
            is Either.Right -> SmsAuthMessage.Completion.RegistrationAuthenticated(
                email = response.b.email,
            )
        }

        messagePump(message)
    }
}
