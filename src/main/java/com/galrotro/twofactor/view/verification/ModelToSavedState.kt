/*
 * Converts the verification model into the screen's saved state; nothing is saved until the
 * verification methods have loaded successfully.
 */
package com.galrotro.twofactor.view.verification

import com.galrotro.twofactor.presentation.verification.Model

/**
 * The sent code stays null unless its send succeeded.
 */
internal fun Model.toSavedState(): TwoFactorVerificationComposables.SavedState? =
    asyncVerificationMethod.successOrNull()?.let { method ->
        TwoFactorVerificationComposables.SavedState(
            verificationMethod = method,
            verificationCodeInput = verificationCodeInput.currentValue,
            verificationCodePristine = verificationCodeInput.pristine,
            verificationCodeSent = asyncSentVerificationCode.successOrNull(),
        )
    }
