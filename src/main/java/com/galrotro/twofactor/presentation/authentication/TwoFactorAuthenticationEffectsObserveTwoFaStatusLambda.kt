/*
 * Suspends while collecting the observed auth user flow and dispatches one message for each
 * emitted value.
 */
package com.galrotro.twofactor.presentation.authentication

internal class TwoFactorAuthenticationEffectsObserveTwoFaStatusLambda(private val effects: TwoFactorAuthenticationEffects) {
    suspend operator fun invoke(dispatch: (Message) -> Unit): Unit =
        effects.observeAuthUserLogic().collect(TwoFactorAuthenticationEffectsObserveTwoFaStatusCollector(dispatch))
}
