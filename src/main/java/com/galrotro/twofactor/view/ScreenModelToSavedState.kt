/*
 * Snapshots the screen model into saved state: the chosen verification method, the code input with
 * its pristine flag, and any code already sent.
 */
package com.galrotro.twofactor.view

import com.galrotro.twofactor.presentation.Model

object ScreenModelToSavedState {
    operator fun invoke(
        model: Model,
    ): TwoFactorVerificationComposables.SavedState? {
        // When successOrNull gives no method, null is returned and nothing is saved.
        return model.asyncVerificationMethod.successOrNull()?.let { method ->
            TwoFactorVerificationComposables.SavedState(
                verificationMethod = method,
                verificationCodeInput = model.verificationCodeInput.currentValue,
                verificationCodePristine = model.verificationCodeInput.pristine,
                verificationCodeSent = model.asyncSentVerificationCode.successOrNull(),
            )
        }
    }
}
