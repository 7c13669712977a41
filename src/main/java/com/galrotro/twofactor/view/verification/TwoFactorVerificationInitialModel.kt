/*
 * Returns a factory that builds the screen's starting Model, either fresh or from a saved state.
 * The contextual preference always comes from the navigation argument, never from the saved state,
 * while the other fields are restored only when a saved state is passed.
 */
package com.galrotro.twofactor.view.verification

import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination.PreferredVerificationMethod
import com.galrotro.presentation.Async
import com.galrotro.twofactor.presentation.verification.Model
import com.galrotro.validation.presentation.model.ValidatedInput

internal fun initializeModel(preference: PreferredVerificationMethod): (TwoFactorVerificationComposables.SavedState?) -> Model {
    return {
        val contextualPreference = preference.toContextualPreference()

        // Restoring: the verification method counts as already loaded, a sent code is Success only
        // when one was saved, and submission starts over as Uninitialized so no earlier submit
        // result is replayed.
        if (it != null) {
            val sentMethod = it.verificationCodeSent
            val verificationCodeSent = if (sentMethod != null) Async.Success(sentMethod) else Async.Uninitialized
            val verificationCodeFailure = Async.Uninitialized

            Model(
                contextualPreference = contextualPreference,
                asyncVerificationMethod = Async.Success(it.verificationMethod),
                asyncSentVerificationCode = verificationCodeSent,
                asyncSubmitVerificationCode = verificationCodeFailure,
                verificationCodeInput = ValidatedInput.Impl(
                    it.verificationCodeInput,
                    null,
                    it.verificationCodePristine,
                )
            )
        } else {
            // No saved state: every async step is Uninitialized and the code input starts from
            // ValidatedInput.create().
            Model(
                contextualPreference = contextualPreference,
                asyncVerificationMethod = Async.Uninitialized,
                asyncSentVerificationCode = Async.Uninitialized,
                asyncSubmitVerificationCode = Async.Uninitialized,
                verificationCodeInput = ValidatedInput.create(),
            )
        }
    }
}
