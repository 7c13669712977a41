/*
 * Rebuilds the screen model from optional saved state, mapping back the fields that
 * ScreenModelToSavedState stores. The contextual preference is always taken from the preferred
 * method given at construction, never from the saved state.
 */
package com.galrotro.twofactor.view

import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.presentation.Async
import com.galrotro.twofactor.presentation.Model
import com.galrotro.validation.presentation.model.ValidatedInput

class ScreenSavedStateToModel(
    private val preferredVerificationMethod: TwoFactorVerificationNavDestination.PreferredVerificationMethod
) {
    operator fun invoke(state: TwoFactorVerificationComposables.SavedState?): Model {
        // This when is used as a value with no else branch, so it must cover every preferred
        // method and needs a new branch whenever one is added.
        val contextualPreference = when (preferredVerificationMethod) {
            TwoFactorVerificationNavDestination.PreferredVerificationMethod.SMS -> Model.ContextualPreference.PreferSMS
            TwoFactorVerificationNavDestination.PreferredVerificationMethod.EMAIL -> Model.ContextualPreference.PreferEmail
        }

        return if (state != null) {
            // The restored method counts as loaded, and the code counts as sent only if one was
            // saved. Verification success always starts uninitialized, and the input keeps its
            // saved text and pristine flag.
            Model(
                contextualPreference = contextualPreference,
                asyncVerificationMethod = Async.Success(state.verificationMethod),
                asyncSentVerificationCode = state.verificationCodeSent?.let { Async.Success(it) } ?: Async.Uninitialized,
                asyncSuccessfulVerification = Async.Uninitialized,
                verificationCodeInput = ValidatedInput.Impl(state.verificationCodeInput, null, pristine = state.verificationCodePristine)
            )
        } else {
            // With no saved state, every async value starts uninitialized and the code input is
            // freshly created.
            Model(
                contextualPreference = contextualPreference,
                asyncVerificationMethod = Async.Uninitialized,
                asyncSentVerificationCode = Async.Uninitialized,
                asyncSuccessfulVerification = Async.Uninitialized,
                verificationCodeInput = ValidatedInput.create()
            )
        }
    }
}
